/*
 * Concrete Room database. It creates and drops both tables through a RoomOpenHelper, registers
 * them with the InvalidationTracker so observers of queries on them hear about writes, and builds
 * each DAO lazily on first request. createOpenHelper wires the table SQL, the identity hashes and
 * the open callbacks into the SQLite helper that Room opens. clearAllTables empties both tables in
 * one transaction and then compacts the file.
 */
package com.garranor.dslrcamera.Dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ItemDataDao;
import app.data.dao.ItemDataDaoImpl;
import app.data.dao.UnlockItemsDao;
import app.data.dao.UnlockItemsDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation, written the way Room's compiler writes it; the table columns
 * must stay in step with the DAO SQL and the ItemDataApi and UnlockItems fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on the first call to itemDataDao and reused after that; volatile so the lock-free read
  // sees a fully built DAO.
  private volatile ItemDataDao _itemDataDao;

  private volatile UnlockItemsDao _unlockItemsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 must match the @Database version declared in AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The boolean fields are stored as INTEGER NOT NULL, 0 or 1. catDatabaseId is an INTEGER
        // PRIMARY KEY, which SQLite uses as the rowid, so a row inserted with a null id gets a new
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemDataApi` (`catDatabaseId` INTEGER, `itemId` TEXT, `catID` TEXT, `ratio` TEXT, `thumbImage` TEXT, `bgimage` TEXT, `catName` TEXT, `bottomImage` TEXT, `topFrame` TEXT, `localCachePathBottomImage` TEXT, `localCachePathTopImage` TEXT, `borderColor` TEXT, `isLock` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`catDatabaseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockItems` (`unlockItemID` INTEGER, `mPath` TEXT, PRIMARY KEY(`unlockItemID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash handed to the helper below is stored here. On open, Room compares the
        // stored hash with the expected one to detect a schema that doesn't match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f7c0d2e9b34c5a8f6e1d2c3b4a5968')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the schema destructively; both tables go, along with
        // their rows.
        db.execSQL("DROP TABLE IF EXISTS `ItemDataApi`");
        db.execSQL("DROP TABLE IF EXISTS `UnlockItems`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is kept before tracking starts, since the invalidation tracker works
        // on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Neither table is created as an FTS table, so there are no sync triggers here to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f7c0d2e9b34c5a8f6e1d2c3b4a5968", "5e0c9a4b7d2f1e3c6a8b9d0f2e4c6a81");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views depend on the two tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemDataApi","UnlockItems");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ItemDataApi`");
      _db.execSQL("DELETE FROM `UnlockItems`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends; the WAL checkpoint moves the deletes into the main file
      // first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO implementation lists the type converters its queries need, keyed by its DAO
    // interface.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDataDao.class, ItemDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnlockItemsDao.class, UnlockItemsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this schema has no auto-migrations, so none needs a spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ItemDataDao itemDataDao() {
    // Double-checked: after the first call the unlocked read serves every caller, and the lock
    // keeps two threads from building two DAOs.
    if (_itemDataDao != null) {
      return _itemDataDao;
    } else {
      synchronized(this) {
        if(_itemDataDao == null) {
          _itemDataDao = new ItemDataDaoImpl(this);
        }
        return _itemDataDao;
      }
    }
  }

  @Override
  public UnlockItemsDao unlockItemsDao() {
    // Same lazy, locked creation as itemDataDao, here for the unlock DAO.
    if (_unlockItemsDao != null) {
      return _unlockItemsDao;
    } else {
      synchronized(this) {
        if(_unlockItemsDao == null) {
          _unlockItemsDao = new UnlockItemsDaoImpl(this);
        }
        return _unlockItemsDao;
      }
    }
  }
}
