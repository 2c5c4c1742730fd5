/*
 * Returns true only when the database opens and sqlite_master lists at least one table. A null
 * database, any exception or an empty schema all give false.
 */
package db;

import android.database.Cursor;

import app.quiz.AccessKeyDatabaseHelper;
import net.sqlcipher.database.SQLiteDatabase;

import com.welvodor.epstopikreading.EPSR_Pad;

/**
 * Checks a freshly unpacked data set: its access_keys.db (in the folder after folderNum) must
 * open with the access key just stored from pass.txt and list its tables.
 */
public final class DatabaseVerifier {
    public final EPSR_Pad activity;

    public DatabaseVerifier(EPSR_Pad activity) {
        this.activity = activity;
    }

    public final boolean verify() {
        AccessKeyDatabaseHelper helper = new AccessKeyDatabaseHelper(activity);
        try {
            SQLiteDatabase database = helper.openDatabase();
            // A null database counts as a failed check rather than an error.
            if (database == null) {
                return false;
            }
            Cursor cursor = database.rawQuery("select name from sqlite_master where type = ?", new String[]{"table"});
            // moveToFirst is true only if at least one table row came back.
            boolean hasTables = cursor.moveToFirst();
            cursor.close();
            return hasTables;
        } catch (Exception e) {
            return false;
        } finally {
            // The helper is closed on every path, including the early return and the caught
            // exception.
            helper.close();
        }
    }
}
