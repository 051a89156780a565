/*
 * Hands out compiled SQL statements built from the subclass's buildSql() and reuses one cached
 * statement for a single holder at a time. inUse acts as the lock: acquireStatement takes it with
 * compareAndSet and compiles the cached statement on first use. releaseStatement frees the lock
 * only when it is given that same cached object. A caller that never releases the cached statement
 * leaves inUse set, so every later call compiles a new one.
 */
package db.statement;

import sqlite.DbHandle;
import sqlite.StatementWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

// Keeps one compiled statement for reuse; while it is taken, callers get a freshly compiled one.
public abstract class StatementCache {
    public final DatabaseSession database;
    public final AtomicBoolean inUse;
    /**
     * volatile, so a statement compiled by one thread is visible to the next thread that takes
     * inUse.
     */
    public volatile StatementWrapper statement;

    public StatementCache(final DatabaseSession database) {
        this.database = database;
        this.inUse = new AtomicBoolean(false);
    }

    public final StatementWrapper acquireStatement() {
        StatementWrapper result;
        this.database.open();
        // compareAndSet lets only one caller move inUse from false to true, so two holders never
        // share the cached statement.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                final String sql = this.buildSql();
                final DatabaseSession database = this.database;
                database.open();
                database.beginUse();
                final DbHandle dbHandle = (DbHandle) database.handle.get();
                this.statement = new StatementWrapper(
                        dbHandle.database.compileStatement(sql)
                );
            }
            result = this.statement;
        } else {
            // Callers that lose get a separate statement compiled on each call. Releasing it
            // changes nothing, because it is not the cached one.
            final String sql = this.buildSql();
            final DatabaseSession database = this.database;
            database.open();
            database.beginUse();
            final DbHandle dbHandle = (DbHandle) database.handle.get();
            result = new StatementWrapper(dbHandle.database.compileStatement(sql));
        }
        return result;
    }

    public abstract String buildSql();

    public final void releaseStatement(final StatementWrapper statementWrapper) {
        // The check compares identity, so any wrapper other than the cached one leaves inUse
        // unchanged.
        if (statementWrapper == this.statement) {
            this.inUse.set(false);
        }
    }
}
