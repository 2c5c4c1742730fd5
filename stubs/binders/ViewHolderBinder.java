// Stand-in for an unidentified library view binder (library internals only).
package binders;

public class ViewHolderBinder {
    public static Object lock;

    public void update(boolean animate) {
    }
}
