/*
 * Gives static access to User.db in the directory from PrefsHelper.getDataPath; constructing the
 * helper is what sets that directory for openUserDatabase.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import prefs.PrefsHelper;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

    public static String dataPath = "";

    public UserDatabaseHelper(Context context) {
        super(context, "User.db", null, 2);
        dataPath = PrefsHelper.getDataPath(context);
    }

    /**
     * Opens read-write without creating the file, returning null when opening throws
     * SQLiteException, for example when User.db has not been copied yet.
     */
    public static SQLiteDatabase openUserDatabase() {
        SQLiteDatabase database = null;
        try {
            database = SQLiteDatabase.openDatabase(dataPath + "User.db", null, 0);
            database.disableWriteAheadLogging();
        } catch (SQLiteException e) {
            // database is somehow not available.
        }
        return database;
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
