/*
 * Implements the shortcut DAO over Room. Inserts and deletes run in a transaction on the calling
 * thread, and the count query runs directly. The full list comes back as LiveData, which Room's
 * invalidation tracker queries again whenever shortcut_table changes. The constructor builds the
 * insert adapter and the shared delete statement once, and every later call reuses them.
 */
package modules.app.client.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.AppEntry;

/**
 * Room DAO implementation for shortcut_table, written in the form that Room generates.
 */
public final class ShortcutDao_Impl implements ShortcutDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppEntry> __insertionAdapterOfAppEntry;
    /**
     * One delete statement is shared across calls; the acquire/release pair in delete controls its
     * reuse.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ShortcutDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppEntry = new EntityInsertionAdapter<AppEntry>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint makes the statement fail
                // with an error instead of replacing the existing row.
                return "INSERT OR ABORT INTO `shortcut_table` (`id`,`appName`,`packageName`,`appIcon`,`selected`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppEntry value) {
                // Placeholders are 1-based and follow the column order in createQuery; each
                // nullable field binds NULL when it is null.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.appName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.appName);
                }
                if (value.packageName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.packageName);
                }
                if (value.appIcon == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindBlob(4, value.appIcon);
                }
                // selected is stored as 1 or 0, and getAll reads any nonzero value back as true.
                stmt.bindLong(5, value.selected ? 1 : 0);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM shortcut_table WHERE id = ?";
            }
        };
    }

    @Override
    public void add(AppEntry entry) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppEntry.insert(entry);
            // Without this mark, endTransaction rolls the insert back, which is what happens when
            // insert throws.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int id) {
        __db.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens, and the finally block returns the
        // statement to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            // Deleting an id that has no row changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public LiveData<List<AppEntry>> getAll() {
        // This query object lives as long as the LiveData's callable and is released only in its
        // finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shortcut_table", 0);
        // The callable runs again each time shortcut_table is invalidated; false means no
        // transaction wraps the read.
        return __db.getInvalidationTracker().createLiveData(new String[]{"shortcut_table"}, false, new Callable<List<AppEntry>>() {
            @Override
            public List<AppEntry> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name on each run, so the order of SELECT * does not
                    // matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    // An empty table gives an empty list, never null.
                    final List<AppEntry> _result = new ArrayList<AppEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AppEntry _item = new AppEntry();
                        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
                        _item.appName = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
                        _item.packageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                        _item.appIcon = _cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getBlob(_cursorIndexOfAppIcon);
                        _item.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to Room once the callable itself is garbage-collected.
                _statement.release();
            }
        });
    }

    @Override
    public int initialize() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM shortcut_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row; the fallback of 0 covers a cursor that has none.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
