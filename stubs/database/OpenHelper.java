// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (Room internals only).
package database;

public interface OpenHelper {
    WritableDb getWritableDatabase();
}
