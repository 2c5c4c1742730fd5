// Stand-in for an unidentified library animated drawable (library internals only).
package drawable;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
    public void setRunning(boolean running) {
    }
}
