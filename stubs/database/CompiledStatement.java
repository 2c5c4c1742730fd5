// Stand-in for androidx.sqlite.db.SupportSQLiteStatement (Room internals only).
package database;

public interface CompiledStatement {
    int executeUpdateDelete();
}
