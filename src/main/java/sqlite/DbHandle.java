/*
 * Holds an open SQLiteDatabase in a public final field that is set once, at construction.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database.
 */
public final class DbHandle {
    public final SQLiteDatabase database;

    public DbHandle(SQLiteDatabase database) {
        this.database = database;
    }
}
