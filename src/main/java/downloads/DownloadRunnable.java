/*
 * The steps run in strict order: every part is downloaded, then the parts are joined, deleted and
 * unpacked. FolderNum and PrefsHelper.folderNum move to version only after all of that, so a
 * failure at any step leaves the current folder in use. Part i is fetched from the base address
 * plus names[i] and streamed into targets[i]. Both lists must hold at least count entries.
 */
package downloads;

import app.quiz.LazySourceWrapper;

import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.S_SetupDbs;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.quiz.SecurePrefs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import prefs.PrefsHelper;

/**
 * The setup download: fetches the zip parts from the address in R.string.download_url into their
 * target files, joins them into dbs_paid.zip, unpacks it with the stored zip password into the
 * folder of the new version and makes that folder the current one. Progress goes to the screen's
 * handler as message 1, a network failure as 4, any other failure as 10 and success as 3.
 */
public final class DownloadRunnable implements Runnable {
    public final S_SetupDbs activity;
    public final ArrayList<String> names;
    public final String version;
    public final ArrayList<File> targets;
    public final int count;

    public DownloadRunnable(S_SetupDbs activity, ArrayList<String> names, String version, ArrayList<File> targets, int count) {
        this.activity = activity;
        this.names = names;
        this.version = version;
        this.targets = targets;
        this.count = count;
    }

    @Override
    public final void run() {
        try {
            OkHttpClient client = new OkHttpClient();
            // One progress object serves all parts; partsDone tells which part the bytes belong
            // to.
            DownloadProgress progress = new DownloadProgress(count, activity);
            for (int i = 0; i < count; i++) {
                // The counter is set before the request. With count 4, the third part starts as 2
                // parts done.
                progress.partsDone = i;
                Request request = new Request.Builder().url(activity.getString(R.string.download_url) + names.get(i)).build();
                // try-with-resources closes the response even when the status check below throws.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status throws IllegalStateException, which the last catch
                        // reports as message 10, not as network failure 4.
                        throw new IllegalStateException("Download Error! (" + response.code() + ")");
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(targets.get(i)))) {
                        // The whole body is copied into the part's file, and the sink is closed
                        // before the next part begins.
                        sink.writeAll(new LazySourceWrapper(response.body(), progress).source());
                    }
                }
            }
            // getPath calls getFolderPath, so the joined zip lands in the same version folder that
            // it is unpacked into.
            File zip = new File(PrefsHelper.getPath(activity, version), "dbs_paid.zip");
            S_SetupDbs.mergeFiles(targets, zip);
            // The part files are removed only after the merge has returned.
            for (File part : targets) {
                part.delete();
            }
            // The password is a stored secret; without it unpacking fails and the setup ends in
            // the error message below.
            new ZipFile(zip, new SecurePrefs(activity).getDecryptedString("zip_pass").toCharArray()).extractAll(PrefsHelper.getFolderPath(activity, version));
            zip.delete();
            // The saved FolderNum and the static folderNum change together, so getDataPath in this
            // run and on the next launch both point at the new folder.
            PrefsHelper.putString(activity, "FolderNum", version);
            PrefsHelper.folderNum = version;
            // finishSetup runs before success message 3 is sent.
            activity.finishSetup();
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(3, "Download Complete!"));
        } catch (ZipException e) {
            e.printStackTrace();
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(10, "Unable to complete the setup."));
        } catch (IOException e) {
            e.printStackTrace();
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(4, ""));
        } catch (Exception e) {
            e.printStackTrace();
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(10, "Unable to complete the setup."));
        }
    }
}
