/*
 * Lazily wraps the helper's writable database in a single DbHandle held in an AtomicReference.
 * open must run before beginUse, which throws if the handle is missing or its database has been
 * closed.
 */
package db.statement;

import android.database.sqlite.SQLiteOpenHelper;

import sqlite.DbHandle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens one database through its helper and hands out its handle.
 */
public class DatabaseSession {
    public final SQLiteOpenHelper helper;
    public final AtomicReference handle = new AtomicReference();

    public DatabaseSession(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Opens the database on the first call; later calls keep the same handle.
     */
    public void open() {
        if (handle.get() == null) {
            // compareAndSet keeps the first handle stored if two threads reach this line together.
            handle.compareAndSet(null, new DbHandle(helper.getWritableDatabase()));
        }
    }

    /**
     * Checks that the handle may be used: open() must have run and the database must be open.
     */
    public void beginUse() {
        DbHandle dbHandle = (DbHandle) handle.get();
        if (dbHandle == null || !dbHandle.database.isOpen()) {
            throw new IllegalStateException("Database is not open.");
        }
    }
}
