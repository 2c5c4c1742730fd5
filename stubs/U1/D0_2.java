// Stands in for Play asset delivery's asset-pack service client (shrunk name): a fetch reports each pack failed, as not available.
package U1;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.play.core.assetpacks.bn;

import java.util.ArrayList;
import java.util.HashMap;

import V1.r_2;
import W0.j_2;
import assets.DownloadClient;

public final class D0_2 extends DownloadClient {

    // AssetPackStatus.FAILED
    private static final int FAILED = 5;

    private final r_2 registry;

    D0_2(r_2 registry) {
        this.registry = registry;
    }

    // fetch: the registered listeners hear FAILED on the main thread, and the task fails.
    public Task b(ArrayList<String> packNames, HashMap<String, Long> installedVersions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String packName : packNames) {
                registry.b(new bn(FAILED, 0L, 0L));
            }
        });
        return Tasks.forException(new j_2(PACK_UNAVAILABLE));
    }
}
