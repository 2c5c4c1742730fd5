// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller (library internals only).
package scroll;

public class FlingState {
    public long startTime;
    public long endTime;
    public long lastTime;
    public float ratio;
    public int duration;
    public float scale;

    public float interpolate(long time) {
        // Always 0, unlike AutoScrollHelper's ramp, which varies with time.
        return 0f;
    }
}
