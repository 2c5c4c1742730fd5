// Stands in for Play asset delivery's asset-pack service client on a device without the Play Store: every pack is reported not available.
package assets;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

import W0.j_2;

public class DownloadClient {

    // AssetPackErrorCode.PACK_UNAVAILABLE
    public static final int PACK_UNAVAILABLE = -2;

    // getPackStates
    public Task fetch(List<String> packNames, SetupRequestCallback mapper, Map<String, Long> installedVersions) {
        return Tasks.forException(new j_2(PACK_UNAVAILABLE));
    }
}
