package modules.app.client.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.data.AppEntry;

@Dao
public interface ShortcutDao {
    /**
     * Room's LiveData runs this query again whenever shortcut_table changes.
     */
    @Query("SELECT * FROM shortcut_table")
    LiveData<List<AppEntry>> getAll();

    @Insert
    void add(AppEntry entry);

    /**
     * An id with no row deletes nothing.
     */
    @Query("DELETE FROM shortcut_table WHERE id = :id")
    void delete(int id);

    /** Opens the database, creating the table on first use; returns the number of shortcuts. */
    @Query("SELECT COUNT(*) FROM shortcut_table")
    int initialize();
}
