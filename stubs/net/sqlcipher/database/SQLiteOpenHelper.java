// Stands in for SQLCipher's net.sqlcipher.database.SQLiteOpenHelper: the subclasses open their files through SQLiteDatabase.openDatabase themselves.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    /**
     * Drops its arguments and never calls onCreate or onUpgrade, which SQLCipher's helper calls
     * when it opens the file.
     */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    // The helper itself opens no database (getWritableDatabase is never called), so there is none to close.
    public synchronized void close() {
    }
}
