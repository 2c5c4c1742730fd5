// Stands in for Play asset delivery's AssetPackManager implementation (shrunk names) on a device without the Play Store.
package U1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import V1.b_2;
import V1.r_2;
import listener.StateListener;

public final class A0_2 extends assets.SetupRepository implements a_2 {

    public final w_2 a;
    public final r_2 b;
    public final b_2 c;
    public final Object d = new Object();
    public final H_2 e = new H_2();
    public final Object f = new Object();
    public final Handler g = new Handler(Looper.getMainLooper());
    public boolean h;
    public final V_2.Provider i;
    public final V_2.Provider j;

    A0_2(Context context, w_2 storage, r_2 registry, Executor executor) {
        super(new V_2.Provider(executor), new V_2.Provider(new D0_2(registry)), storage);
        this.a = storage;
        this.b = registry;
        this.c = new b_2(context);
        this.i = serviceProvider;
        this.j = executorProvider;
    }

    static A0_2 create(Context context) {
        Executor executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "AssetPackManager");
            thread.setDaemon(true);
            return thread;
        });
        return new A0_2(context.getApplicationContext(), new w_2(), new r_2(), executor);
    }

    // unregisterListener
    public synchronized void a(StateListener listener) {
        synchronized (b) {
            b.a.f("unregisterListener");
            b.d.remove(listener);
            b.a();
        }
    }
}
