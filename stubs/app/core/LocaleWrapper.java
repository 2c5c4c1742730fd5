// Stand-in for androidx.core.os.LocaleListPlatformWrapper (library internals only).
package app.core;

import android.os.LocaleList;

public class LocaleWrapper {
    public LocaleList localeList;
}
