/*
 * Opens the app's main SQLCipher question database, picking one of two bundled files from the
 * FontStyle preference. It also copies the bundled databases from assets into the data directory
 * when the chosen file is missing. The constructor sets the static dbName and dbPath and loads the
 * native libraries. Both copyAssetsIfMissing and openDatabase depend on those values, so a helper
 * must be constructed first.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import prefs.PrefsHelper;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static String dbPath = "";
    public static String dbName = "";
    public final Context context;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, dbName, null, 2);
        this.context = context;
        // A missing preference reads as the empty string.
        String fontStyle = context.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("FontStyle", "");
        if (TextUtils.equals(fontStyle, "") || TextUtils.equals(fontStyle, null)) {
            fontStyle = "";
        }
        if (TextUtils.equals("FontStyle", "TextSize") && (TextUtils.equals(fontStyle, "") || TextUtils.equals(fontStyle, null))) {
            fontStyle = "18";
        }
        // UnicodeAuto, UnicodeManual or no setting selects the Uni file; any other stored value
        // selects the Zaw file. For example, UnicodeManual gives EPSTOPIK_Reading_Uni.db.
        if (TextUtils.equals(fontStyle, "UnicodeAuto") || TextUtils.equals(fontStyle, "UnicodeManual") || TextUtils.equals(fontStyle, "")) {
            dbName = "EPSTOPIK_Reading_Uni.db";
        } else {
            dbName = "EPSTOPIK_Reading_Zaw.db";
        }
        // Used as a prefix with no separator added, both when opening and when copying.
        dbPath = PrefsHelper.getDataDirectory(context);
        SQLiteDatabase.loadLibs(context);
    }

    public final SQLiteDatabase openDatabase() {
        Context context = this.context;
        try {
            // The password is the stored key without its characters at index 7 and 8
            return database = SQLiteDatabase.openDatabase(dbPath + dbName, new SecurePrefs(context).getDecryptedString("key_4").substring(0, 7) + new SecurePrefs(context).getDecryptedString("key_4").substring(9), null, 0);
        } catch (SQLiteException e) {
            boolean spellingEnabled = MyAudio.spellingEnabled;

            // The exception is rethrown as an Error carrying only its message, so a catch
            // (Exception) in a caller will not stop it.
            throw new Error(e.getMessage());
        }
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * Copies one asset byte for byte, in 1 KB chunks, to dbPath plus the same name.
     * FileOutputStream replaces any file already there.
     */
    public final void copyAsset(String assetName) throws IOException {
        InputStream inputStream = this.context.getAssets().open(assetName);
        String outputFileName = dbPath + assetName;
        FileOutputStream outputStream = new FileOutputStream(outputFileName);
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = inputStream.read(buffer);
            // read returns -1 at end of stream. A return of 0 also ends the loop here.
            if (bytesRead <= 0) {
                break;
            }
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public final void copyAssetsIfMissing() throws IOException {
        String dbFile = dbPath + dbName;
        // Only the currently selected file is checked. When it is missing, all four assets are
        // copied, replacing any copies of the others already present.
        if (!new File(dbFile).exists()) {
            try {
                copyAsset("EPSTOPIK_Reading_Uni.db");
                copyAsset("EPSTOPIK_Reading_Zaw.db");
                copyAsset("User.db");
                copyAsset("Voc.db");
            } catch (IOException e) {

                // An IOException from any of the four copies becomes an Error with the same
                // message.
                throw new Error(e.getMessage());
            }
        }
    }
}
