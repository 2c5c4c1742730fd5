// Stand-in for an unidentified library callback (library internals only).
package app.core;

public interface Callback {
    void activate();
}
