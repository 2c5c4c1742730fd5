// Stands in for Play asset delivery's listener registry: the registered state listeners and their updates.
package V1;

import androidx.emoji2.text.s_2;

import com.google.android.play.core.assetpacks.bn;

import java.util.HashSet;
import java.util.Set;

import listener.StateListener;

public final class r_2 {

    public final s_2 a = new s_2("AssetPackServiceListenerRegistry");
    public final Set<StateListener> d = new HashSet<>();
    // Non-null while listeners are registered (the real one holds its broadcast receiver).
    public Object e;

    // Starts or stops listening as the set of listeners fills or empties.
    public synchronized void a() {
        e = d.isEmpty() ? null : this;
    }

    // Hands one state update to every registered listener.
    public void b(bn state) {
        Set<StateListener> listeners;
        synchronized (this) {
            listeners = new HashSet<>(d);
        }
        for (StateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }
}
