// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase (Room internals only).
package database;

public interface WritableDb {
    boolean inTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    void endTransaction();
}
