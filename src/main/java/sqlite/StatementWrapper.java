/*
 * Carries one compiled SQLiteStatement in a public final field; the tests compare wrapper
 * instances by identity to tell a reused statement from a newly compiled one.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement handed out by StatementCache.
 */
public final class StatementWrapper {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }
}
