// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery (Room internals only).
package database;

public class SimpleQuery {
    public SimpleQuery(String sql) {
    }
}
