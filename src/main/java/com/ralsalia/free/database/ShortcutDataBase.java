/*
 * Declares the Room database whose only data access object is ShortcutDao.
 */
package com.ralsalia.free.database;

import androidx.room.RoomDatabase;

import modules.app.client.database.ShortcutDao;

public abstract class ShortcutDataBase extends RoomDatabase {
    public abstract ShortcutDao shortcutDao();
}
