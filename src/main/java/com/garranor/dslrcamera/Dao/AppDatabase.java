/*
 * Declares the Room database with its two tables, ItemDataApi and UnlockItems, at schema version
 * 1, and exposes a DAO for each. DatabaseProvider builds it once and hands the same instance to
 * every caller.
 */
package com.garranor.dslrcamera.Dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.ItemDataDao;
import app.data.dao.UnlockItemsDao;

import com.garranor.dslrcamera.model.ItemDataApi;
import com.garranor.dslrcamera.model.UnlockItems;

@Database(entities = {ItemDataApi.class, UnlockItems.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemDataDao itemDataDao();

    public abstract UnlockItemsDao unlockItemsDao();

    /**
     * One database instance per process.
     */
    public static final class DatabaseProvider {
        /**
         * volatile, so a thread that sees the field set also sees the fully built database.
         */
        private static volatile AppDatabase instance;

        private DatabaseProvider() {
        }

        public static AppDatabase getInstance(Context context) {
            if (instance == null) {
                synchronized (DatabaseProvider.class) {
                    // Checked again under the lock because two threads can both pass the first
                    // check; only one of them builds.
                    if (instance == null) {
                        // The application context is kept rather than the caller's, so the
                        // database does not hold on to an activity.
                        instance = Room.databaseBuilder(context.getApplicationContext(),
                                AppDatabase.class, "neon_art_database").build();
                    }
                }
            }
            return instance;
        }
    }
}
