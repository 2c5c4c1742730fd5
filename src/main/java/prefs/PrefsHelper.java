/*
 * Every read and write goes through getString and setPref on the private InformationForm file; the
 * alias methods add nothing of their own. Folder paths are built under the app's files directory
 * from a folder number. The static folderNum decides what getDataPath and getAudioDirectory
 * return, so it must be set before they are called. The class also holds small helpers for joining
 * lists, checking the network and showing the update dialog.
 */
package prefs;

import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.quiz.RateAppClickListener;

/**
 * The app's plain settings in the "InformationForm" preference file, the number of the current
 * data folder and the folders built from it. The getters and setters below are one getter and
 * one setter under the names the callers use.
 */
public final class PrefsHelper {

    /**
     * Number of the data folder in use. MyAudio loads it from FolderNum; a finished setup moves it
     * on by one. It must stay numeric, since callers add one to it.
     */
    public static String folderNum = "0";

    public PrefsHelper() {
    }

    /** A missing value reads as "", and a missing TextSize reads as "18". */
    public static String getString(Context context, String key) {
        // MODE_PRIVATE keeps the file readable only by this app.
        String value = context.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString(key, "");
        // An empty stored value is treated like a missing one, so TextSize stored as "" reads back
        // as "18".
        if (TextUtils.equals(value, "") || TextUtils.equals(value, null)) {
            // Only the key TextSize has a default; every other missing key gives "".
            value = TextUtils.equals(key, "TextSize") ? "18" : "";
        }
        return value;
    }

    /**
     * Each alias returns exactly what getString returns for the same key.
     */
    public static String getPref(Context context, String key) { return getString(context, key); }
    public static String getValue(Context context, String key) { return getString(context, key); }
    public static String getPreference(Context context, String key) { return getString(context, key); }
    public static String get(Context context, String key) { return getString(context, key); }
    public static String getSetting(Context context, String key) { return getString(context, key); }
    public static String readSetting(Context context, String key) { return getString(context, key); }
    public static String loadString(Context context, String key) { return getString(context, key); }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * getString later in the same process already sees the new value.
     */
    public static void setPref(Context context, String key, String value) {
        context.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Each alias writes exactly as setPref does.
     */
    public static void putPref(Context context, String key, String value) { setPref(context, key, value); }
    public static void putString(Context context, String key, String value) { setPref(context, key, value); }
    public static void putValue(Context context, String key, String value) { setPref(context, key, value); }
    public static void saveString(Context context, String key, String value) { setPref(context, key, value); }
    public static void savePreference(Context context, String key, String value) { setPref(context, key, value); }
    public static void setPreference(Context context, String key, String value) { setPref(context, key, value); }
    public static void setValue(Context context, String key, String value) { setPref(context, key, value); }
    public static void put(Context context, String key, String value) { setPref(context, key, value); }

    /** Serial numbers joined with commas for "SerialNo IN (...)", e.g. [3, 7] gives "3,7". */
    public static String joinValues(ArrayList list) {
        // An empty list gives "".
        StringBuilder joined = new StringBuilder();
        // The raw ArrayList accepts any items, and each is appended through its toString, so a
        // null item appears as the text null.
        for (Object item : list) {
            // A comma goes before every item except the first, so the result has no trailing
            // comma.
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(item);
        }
        return joined.toString();
    }

    /**
     * Each alias returns exactly what joinValues returns.
     */
    public static String joinIds(ArrayList list) { return joinValues(list); }
    public static String toCommaList(ArrayList list) { return joinValues(list); }
    public static String toIdList(ArrayList list) { return joinValues(list); }
    public static String buildIdList(ArrayList list) { return joinValues(list); }
    public static String joinList(ArrayList list) { return joinValues(list); }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when no network is active or the active one is not connected.
        return info != null && info.isConnected();
    }

    /**
     * Alias of isNetworkAvailable.
     */
    public static boolean isConnected(Context context) { return isNetworkAvailable(context); }

    /** Data folder N under the app's files folder, created if missing, ending in a separator. */
    public static String getFolderPath(Context context, String folderNumber) {
        // For example, folder number "3" gives the path filesDir/3/.
        File folder = new File(context.getFilesDir(), folderNumber);
        // The path is returned whether or not mkdirs created anything.
        folder.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return folder.getAbsolutePath() + File.separator;
    }

    /** Folder the zip parts of content version N are downloaded into. */
    public static String getPath(Context context, String version) { return getFolderPath(context, version); }

    /** The databases live in the current data folder. */
    public static String getDataPath(Context context) { return getFolderPath(context, folderNum); }
    /**
     * Alias of getDataPath.
     */
    public static String getDataDirectory(Context context) { return getDataPath(context); }

    /** The audio clips live in the current data folder, next to the databases. */
    public static String getAudioDirectory(Context context) { return getFolderPath(context, folderNum); }

    /** Asks the user to update the app from its store page; finishActivity closes the screen after. */
    public static void setFlag(AppCompatActivity activity, boolean finishActivity) {
        // One listener object is given to both buttons, together with finishActivity. The dialog
        // is shown at once, and this method does not wait for the answer.
        RateAppClickListener listener = new RateAppClickListener(activity, finishActivity);
        new AlertDialog.Builder(activity).setTitle("Info!").setIcon(R.drawable.ic_dialog_info)
                .setMessage("Please, update this app on Google Play Store.")
                .setPositiveButton("Update", listener).setNegativeButton("Cancel", listener).show();
    }
}
