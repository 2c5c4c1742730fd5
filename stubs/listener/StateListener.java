// Stands in for Play asset delivery's AssetPackStateUpdateListener.
package listener;

import com.google.android.play.core.assetpacks.bn;

public interface StateListener {
    void onStateUpdate(bn state);
}
