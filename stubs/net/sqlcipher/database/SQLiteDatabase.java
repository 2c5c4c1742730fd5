// Stands in for SQLCipher's net.sqlcipher.database.SQLiteDatabase over android.database.sqlite on plain (unencrypted) files: the password is taken but not used, and loadLibs does nothing.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

public final class SQLiteDatabase {

    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    // SQLCipher loads its native libraries here; plain SQLite needs none.
    public static void loadLibs(Context context) {
    }

    // The password is not used: the file is opened as plain SQLite. The factory is always null here.
    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void close() {
        database.close();
    }
}
