/*
 * Three callbacks: index change, state change, and index-plus-float progress.
 */
package app.favorites;

public interface ValueListener {
    void onIndexChanged(int sourceIndex);

    void onStateChanged(int sourceIndex);

    void onProgressChanged(int sourceIndex, float actionItem);
}
