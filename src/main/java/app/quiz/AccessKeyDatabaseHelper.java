/*
 * Opens a separate SQLCipher database, access_keys.db, from a folder chosen in preferences, using
 * the password stored in SecurePrefs under "access_key". The constructor sets the shared static
 * folder path and loads the native libraries, so a helper must be built before openDatabase is
 * called. close shuts the opened database first and then the helper itself.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import prefs.PrefsHelper;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class AccessKeyDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so each new helper overwrites it for every instance. The file name is appended with
     * no separator, so this value must already end with one.
     */
    public static String accessPath = "";
    public final Context context;
    public SQLiteDatabase database;

    public AccessKeyDatabaseHelper(Context context) {
        super(context, "access_keys.db", null, 2);
        database = null;
        this.context = context;
        // Uses the folder one past folderNum, so "2" gives folder "3". A non-numeric folderNum
        // throws NumberFormatException.
        accessPath = PrefsHelper.getFolderPath(context, String.valueOf(Integer.parseInt(PrefsHelper.folderNum) + 1));
        // SQLCipher needs its native libraries loaded before any database can be opened.
        SQLiteDatabase.loadLibs(context);
    }

    public final SQLiteDatabase openDatabase() {
        try {
            // If the open throws the caught SQLiteException, database keeps its earlier value,
            // which is null until an open succeeds, so callers must handle a null result.
            database = SQLiteDatabase.openDatabase(accessPath + "access_keys.db", new SecurePrefs(context).getDecryptedString("access_key"), null, 0);
        } catch (SQLiteException ignored) {
        }
        return database;
    }

    @Override
    public final synchronized void close() {
        // Null when openDatabase has never succeeded.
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
}
