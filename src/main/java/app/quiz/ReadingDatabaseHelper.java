/*
 * Opens and seeds the quiz SQLite files kept under the directory from PrefsHelper.getDataPath. The
 * constructor picks the Unicode or Zaw reading database from the FontStyle preference and stores
 * the name and directory in static fields, which openReadingDatabase later combines without any
 * instance. copyDatabasesIfMissing copies four bundled assets into that directory when the chosen
 * file is absent. reopenDatabase fills the instance field that close releases.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import prefs.PrefsHelper;

public final class ReadingDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so the latest constructed helper decides the directory and file that every caller of
     * openReadingDatabase uses.
     */
    public static String dataPath = "";
    public static String dbName = "";
    public SQLiteDatabase database;
    public final String uniDbName = "EPSTOPIK_Reading_Uni.db";
    public final String zawDbName = "EPSTOPIK_Reading_Zaw.db";
    public final String userDbName = "User.db";
    public final Context context;

    public ReadingDatabaseHelper(Context context) {
        super(context, dbName, null, 2);
        this.context = context;
        String currentFontStyle = PrefsHelper.getPreference(context, "FontStyle");
        // The two Unicode styles and an empty value select the Unicode file; any other style
        // selects the Zaw file.
        if (TextUtils.equals(currentFontStyle, "UnicodeAuto") ||
                TextUtils.equals(currentFontStyle, "UnicodeManual") ||
                TextUtils.equals(currentFontStyle, "")) {
            dbName = uniDbName;
        } else {
            dbName = zawDbName;
        }
        dataPath = PrefsHelper.getDataPath(context);
    }

    public static SQLiteDatabase openReadingDatabase() {
        SQLiteDatabase database = null;
        try {
            // Flags 0 opens read-write without creating, so a missing file throws SQLiteException
            // and the method returns null. The name is appended directly to dataPath, which
            // therefore must end with a separator.
            database = SQLiteDatabase.openDatabase(dataPath + dbName, null, 0);
            database.disableWriteAheadLogging();
        } catch (SQLiteException e) {
            // database is somehow not available.
        }
        return database;
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Streams the asset in 1024-byte chunks to a file of the same name in dataPath, overwriting
     * any existing file; an IOException is rethrown unchecked through sneakyThrow.
     */
    public void copyAsset(String assetName) {
        try {
            InputStream myInput = context.getAssets().open(assetName);
            String outFileName = dataPath + assetName;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public void copyDatabasesIfMissing() throws IOException {
        File myPath = new File(dataPath + dbName);
        // Only the currently chosen file is tested; if it is absent, all four assets are copied,
        // replacing any of the others already there.
        if (!myPath.exists()) {
            copyAsset(uniDbName);
            copyAsset(zawDbName);
            copyAsset(userDbName);
            copyAsset("Voc.db");
        }
    }

    public void reopenDatabase() throws java.sql.SQLException {
        database = SQLiteDatabase.openDatabase(dataPath + dbName, null, 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
