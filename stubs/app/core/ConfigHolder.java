// Stand-in for androidx.core.os.LocaleListCompat (library internals only).
package app.core;

public class ConfigHolder {
    public Object wrapper;
}
