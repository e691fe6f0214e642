/*
 * Implements the shortcut Room database at schema version 1 with a single shortcut_table.
 * createOpenHelper supplies a delegate that creates, drops, opens and validates that table, then
 * wraps it in a framework SQLite helper. clearAllTables empties the table, and the invalidation
 * tracker watches only shortcut_table. shortcutDao lazily builds one ShortcutDao_Impl per database
 * instance.
 */
package com.ralsalia.free.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import modules.app.client.database.ShortcutDao;
import modules.app.client.database.ShortcutDao_Impl;

public final class ShortcutDataBase_Impl extends ShortcutDataBase {
    /**
     * Volatile, so the unsynchronized first read in shortcutDao sees a fully published instance
     * created on another thread.
     */
    public volatile ShortcutDao _shortcutDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Only selected is NOT NULL. id is the primary key and accepts null, and in SQLite
                // a null INTEGER PRIMARY KEY is assigned a row id automatically.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_table` (`id` INTEGER, `appName` TEXT, `packageName` TEXT, `appIcon` BLOB, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table holds the identity hash, which Room compares on
                // later opens to detect a schema that no longer matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc3737fc1a89d8d3dff2e49f666c4ddb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `shortcut_table`");
                // Registered callbacks are only checked for null here and none is invoked, so a
                // null entry throws NullPointerException.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker initialized before the
                // callbacks run, so callbacks see this database ready for use.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsShortcutTable = new HashMap<String, TableInfo.Column>(5);
                // Each Column gives the name, SQL type, not-null flag and primary key position. id
                // at position 1 is the only key column, matching the CREATE statement.
                _columnsShortcutTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsShortcutTable.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsShortcutTable.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                _columnsShortcutTable.put("appIcon", new TableInfo.Column("appIcon", "BLOB", false, 0, null, 1));
                _columnsShortcutTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShortcutTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShortcutTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShortcutTable = new TableInfo("shortcut_table", _columnsShortcutTable, _foreignKeysShortcutTable, _indicesShortcutTable);
                final TableInfo _existingShortcutTable = TableInfo.read(_db, "shortcut_table");
                // Any difference in columns, types, nullability, keys, foreign keys or indices
                // fails validation. The message then prints the expected and found table
                // descriptions.
                if (!_infoShortcutTable.equals(_existingShortcutTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "shortcut_table(com.ralsalia.free.database.Shortcut).\n"
                            + " Expected:\n" + _infoShortcutTable + "\n"
                            + " Found:\n" + _existingShortcutTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cc3737fc1a89d8d3dff2e49f666c4ddb", "2e9a805a31180c64135fe5f1e998fcb4");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context stops here with IllegalArgumentException before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory must be the framework one
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        // The helper opens the database named in the configuration and passes every lifecycle
        // event to the delegate above.
        return new FrameworkSQLiteOpenHelper(context, name, _openHelper, false);
    }

    @Override
    public void clearAllTables() {
        // Clearing is blocking work, so main-thread calls are rejected here.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shortcut_table`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even if the DELETE fails. It then forces a
            // full WAL checkpoint so the deletions reach the main database file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only shortcut_table is observed. With no shadow or view tables, a write to it is the
        // only change that invalidates queries.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "shortcut_table");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ShortcutDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ShortcutDao shortcutDao() {
        // The fast path returns an existing DAO without locking. The second null check inside
        // synchronized keeps two threads from building separate instances.
        if (_shortcutDao != null) {
            return _shortcutDao;
        } else {
            synchronized(this) {
                if(_shortcutDao == null) {
                    _shortcutDao = new ShortcutDao_Impl(this);
                }
                return _shortcutDao;
            }
        }
    }
}
