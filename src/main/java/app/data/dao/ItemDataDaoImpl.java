/*
 * Implements ItemDataDao against a RoomDatabase by pairing each DAO method with a SQL statement or
 * adapter built once in the constructor. The writes insertAll, update, deleteAll and
 * updateLockState run through CoroutinesRoom.execute inside an explicit transaction, which commits
 * only if the statement finishes without throwing. Both reads share the same cursor-to-object
 * mapping: column indexes are looked up by name, each nullable text or integer column becomes null
 * or its value, and the two flag columns are read as integers where nonzero means true.
 * getItemsByCategory re-runs its query whenever the ItemDataApi table is invalidated, while
 * getItemsByCategorySync runs once per call.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garranor.dslrcamera.model.ItemDataApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDataDaoImpl implements ItemDataDao {
  // Database that every adapter, shared statement, transaction and query in this class runs
  // against; it is fixed for the object's lifetime.
  public final RoomDatabase __db;

  // Adapter used by insertAll: its INSERT OR REPLACE statement overwrites any existing row whose
  // key conflicts with an incoming one instead of failing.
  public final EntityInsertionAdapter<ItemDataApi> __insertionAdapterOfItemDataApi;

  public final EntityInsertionAdapter<ItemDataApi> __insertionAdapterOfItemDataApi_1;

  public final EntityDeletionOrUpdateAdapter<ItemDataApi> __deletionAdapterOfItemDataApi;

  // Adapter used by update(); it rewrites all fourteen columns of the row whose catDatabaseId
  // matches the entity's.
  public final EntityDeletionOrUpdateAdapter<ItemDataApi> __updateAdapterOfItemDataApi;

  // Shared statement for deleteAll; acquire hands out a reusable compiled statement and release
  // must return it after each use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for updateLockState; it has two placeholders, the flag first and the itemId
  // second, and is bound fresh on every call.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLockState;

  // Builds all adapters and shared statements up front so each DAO call only binds values and
  // executes.
  public ItemDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemDataApi = new EntityInsertionAdapter<ItemDataApi>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column list and placeholder order define the positions the bind method below must
        // follow: position 1 is catDatabaseId and position 14 is isSelected.
        return "INSERT OR REPLACE INTO `ItemDataApi` (`catDatabaseId`,`itemId`,`catID`,`ratio`,`thumbImage`,`bgimage`,`catName`,`bottomImage`,`topFrame`,`localCachePathBottomImage`,`localCachePathTopImage`,`borderColor`,`isLock`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement, one field per placeholder in the same order as the
      // column list; shifting any position would store values in the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ItemDataApi entity) {
        // Each nullable field binds SQL NULL when absent; otherwise the boxed Integer id is
        // widened to long and the string fields are bound as text.
        if (entity.getCatDatabaseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCatDatabaseId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getCatID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatID());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatio());
        }
        if (entity.getThumbImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbImage());
        }
        if (entity.getBgimage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBgimage());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCatName());
        }
        if (entity.getBottomImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBottomImage());
        }
        if (entity.getTopFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTopFrame());
        }
        if (entity.getLocalCachePathBottomImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalCachePathBottomImage());
        }
        if (entity.getLocalCachePathTopImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalCachePathTopImage());
        }
        if (entity.getBorderColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBorderColor());
        }
        // Flags are stored as integers: true binds 1 and false binds 0, which matches the read
        // path where any nonzero value maps back to true.
        final int _tmp = entity.isLock() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isSelected() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
      }
    };
    this.__insertionAdapterOfItemDataApi_1 = new EntityInsertionAdapter<ItemDataApi>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `ItemDataApi` (`catDatabaseId`,`itemId`,`catID`,`ratio`,`thumbImage`,`bgimage`,`catName`,`bottomImage`,`topFrame`,`localCachePathBottomImage`,`localCachePathTopImage`,`borderColor`,`isLock`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ItemDataApi entity) {
        if (entity.getCatDatabaseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCatDatabaseId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getCatID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatID());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatio());
        }
        if (entity.getThumbImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbImage());
        }
        if (entity.getBgimage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBgimage());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCatName());
        }
        if (entity.getBottomImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBottomImage());
        }
        if (entity.getTopFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTopFrame());
        }
        if (entity.getLocalCachePathBottomImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalCachePathBottomImage());
        }
        if (entity.getLocalCachePathTopImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalCachePathTopImage());
        }
        if (entity.getBorderColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBorderColor());
        }
        final int _tmp = entity.isLock() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isSelected() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
      }
    };
    this.__deletionAdapterOfItemDataApi = new EntityDeletionOrUpdateAdapter<ItemDataApi>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ItemDataApi` WHERE `catDatabaseId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ItemDataApi entity) {
        if (entity.getCatDatabaseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCatDatabaseId());
        }
      }
    };
    this.__updateAdapterOfItemDataApi = new EntityDeletionOrUpdateAdapter<ItemDataApi>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets every column, including the key itself, and then matches the row by catDatabaseId;
        // OR ABORT makes a constraint violation throw, which rolls back the caller's transaction.
        return "UPDATE OR ABORT `ItemDataApi` SET `catDatabaseId` = ?,`itemId` = ?,`catID` = ?,`ratio` = ?,`thumbImage` = ?,`bgimage` = ?,`catName` = ?,`bottomImage` = ?,`topFrame` = ?,`localCachePathBottomImage` = ?,`localCachePathTopImage` = ?,`borderColor` = ?,`isLock` = ?,`isSelected` = ? WHERE `catDatabaseId` = ?";
      }

      // Binds the fourteen SET values in column order and then a fifteenth value for the WHERE
      // clause.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ItemDataApi entity) {
        if (entity.getCatDatabaseId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCatDatabaseId());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        if (entity.getCatID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCatID());
        }
        if (entity.getRatio() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRatio());
        }
        if (entity.getThumbImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbImage());
        }
        if (entity.getBgimage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBgimage());
        }
        if (entity.getCatName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCatName());
        }
        if (entity.getBottomImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBottomImage());
        }
        if (entity.getTopFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTopFrame());
        }
        if (entity.getLocalCachePathBottomImage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocalCachePathBottomImage());
        }
        if (entity.getLocalCachePathTopImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLocalCachePathTopImage());
        }
        if (entity.getBorderColor() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBorderColor());
        }
        final int _tmp = entity.isLock() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isSelected() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        // The WHERE placeholder gets the entity's own id, so the key is rewritten to the same
        // value. For example, an entity with id 7 runs SET catDatabaseId = 7 ... WHERE
        // catDatabaseId = 7. A null id binds NULL, and "= NULL" matches no row, so nothing
        // changes.
        if (entity.getCatDatabaseId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCatDatabaseId());
        }
      }
    };
    // Unconditional delete of every ItemDataApi row; it has no placeholders to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ItemDataApi";
        return _query;
      }
    };
    // Lock update keyed by itemId rather than catDatabaseId, so every row sharing that itemId
    // changes together.
    this.__preparedStmtOfUpdateLockState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ItemDataApi SET isLock = ? WHERE itemId = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a built-in SQLite type through plain bind and get calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Passing true to CoroutinesRoom.execute runs the callable on the database's write path and
  // suspends the caller until it finishes or throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block, so it is returned to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The begin, mark-successful and end sequence means a throw before
        // setTransactionSuccessful rolls the delete back.
        __db.beginTransaction();
        try {
          // Removes every row; on an already empty table it completes and commits with no effect.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction, committing only if setTransactionSuccessful ran; otherwise the
          // work is rolled back.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction, so a failure on any element rolls back every
  // earlier insert from the same call. An empty list commits without writing anything.
  @Override
  public Object insertAll(final ArrayList<ItemDataApi> itemDataList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter: an element whose key already exists overwrites the stored
          // row, and a later duplicate in the same list wins over an earlier one.
          __insertionAdapterOfItemDataApi.insert(itemDataList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the UPDATE adapter for a single entity inside a transaction; if no row has the entity's
  // catDatabaseId, the call completes without changing anything.
  @Override
  public Object update(final ItemDataApi itemData, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity with the fifteen-position bind and executes the statement
          // once.
          __updateAdapterOfItemDataApi.handle(itemData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns LiveData that delivers the current rows for the category and re-delivers whenever the
  // ItemDataApi table changes; the statement is bound once and reused for each re-run.
  @Override
  public LiveData<List<ItemDataApi>> getItemsByCategory(final String catType) {
    // With one bound value, IN (?) matches rows whose catName equals catType, and a null catType
    // matches nothing. When itemId values are text they sort as strings: ids 9, 10 and 2 come back
    // as 9, 2, 10.
    final String _sql = "SELECT * FROM ItemDataApi WHERE catName IN (?) ORDER BY itemId DESC";
    // Takes a pooled query object sized for one argument; it stays bound for the LiveData's
    // lifetime and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catType);
    }
    // The invalidation tracker watches only the ItemDataApi table and re-runs the callable after
    // writes to it; passing false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ItemDataApi"}, false, new Callable<List<ItemDataApi>>() {
      @Override
      @Nullable
      public List<ItemDataApi> call() throws Exception {
        // Opens a cursor for the bound query; the finally block closes it even if mapping throws,
        // but leaves the statement open so the next re-run can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, before the row loop; a missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfCatDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "catDatabaseId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfCatID = CursorUtil.getColumnIndexOrThrow(_cursor, "catID");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
          final int _cursorIndexOfBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgimage");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfTopFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "topFrame");
          final int _cursorIndexOfLocalCachePathBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localCachePathBottomImage");
          final int _cursorIndexOfLocalCachePathTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localCachePathTopImage");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Pre-sizes the list to the cursor's row count; zero matching rows yields an empty list
          // rather than null.
          final List<ItemDataApi> _result = new ArrayList<ItemDataApi>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemDataApi _item;
            final Integer _tmpCatDatabaseId;
            // A NULL id stays null instead of becoming 0, which getInt would return for a NULL
            // column.
            if (_cursor.isNull(_cursorIndexOfCatDatabaseId)) {
              _tmpCatDatabaseId = null;
            } else {
              _tmpCatDatabaseId = _cursor.getInt(_cursorIndexOfCatDatabaseId);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpCatID;
            if (_cursor.isNull(_cursorIndexOfCatID)) {
              _tmpCatID = null;
            } else {
              _tmpCatID = _cursor.getString(_cursorIndexOfCatID);
            }
            final String _tmpRatio;
            if (_cursor.isNull(_cursorIndexOfRatio)) {
              _tmpRatio = null;
            } else {
              _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
            }
            final String _tmpThumbImage;
            if (_cursor.isNull(_cursorIndexOfThumbImage)) {
              _tmpThumbImage = null;
            } else {
              _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
            }
            final String _tmpBgimage;
            if (_cursor.isNull(_cursorIndexOfBgimage)) {
              _tmpBgimage = null;
            } else {
              _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpBottomImage;
            if (_cursor.isNull(_cursorIndexOfBottomImage)) {
              _tmpBottomImage = null;
            } else {
              _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            }
            final String _tmpTopFrame;
            if (_cursor.isNull(_cursorIndexOfTopFrame)) {
              _tmpTopFrame = null;
            } else {
              _tmpTopFrame = _cursor.getString(_cursorIndexOfTopFrame);
            }
            final String _tmpLocalCachePathBottomImage;
            if (_cursor.isNull(_cursorIndexOfLocalCachePathBottomImage)) {
              _tmpLocalCachePathBottomImage = null;
            } else {
              _tmpLocalCachePathBottomImage = _cursor.getString(_cursorIndexOfLocalCachePathBottomImage);
            }
            final String _tmpLocalCachePathTopImage;
            if (_cursor.isNull(_cursorIndexOfLocalCachePathTopImage)) {
              _tmpLocalCachePathTopImage = null;
            } else {
              _tmpLocalCachePathTopImage = _cursor.getString(_cursorIndexOfLocalCachePathTopImage);
            }
            final String _tmpBorderColor;
            if (_cursor.isNull(_cursorIndexOfBorderColor)) {
              _tmpBorderColor = null;
            } else {
              _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
            }
            final boolean _tmpIsLock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLock);
            // Any nonzero stored value reads as true; for example, 2 becomes true and 0 becomes
            // false.
            _tmpIsLock = _tmp != 0;
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            // Constructor arguments must keep the same order as the fourteen columns, since the
            // values are passed by position.
            _item = new ItemDataApi(_tmpCatDatabaseId,_tmpItemId,_tmpCatID,_tmpRatio,_tmpThumbImage,_tmpBgimage,_tmpCatName,_tmpBottomImage,_tmpTopFrame,_tmpLocalCachePathBottomImage,_tmpLocalCachePathTopImage,_tmpBorderColor,_tmpIsLock,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable object is finalized, because every
      // table invalidation re-runs the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending variant of the category read: it queries once, returns the list, and adds
  // no ordering.
  @Override
  public Object getItemsByCategorySync(final String catType,
      final Continuation<? super List<ItemDataApi>> $completion) {
    // Without ORDER BY, the row order is whatever SQLite returns and is not guaranteed to match
    // getItemsByCategory.
    final String _sql = "SELECT * FROM ItemDataApi WHERE catName IN (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catType);
    }
    // A cancellation signal is created for this call and handed to CoroutinesRoom.execute together
    // with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction; the mapping below is identical to the
    // LiveData version.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemDataApi>>() {
      @Override
      @NonNull
      public List<ItemDataApi> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCatDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "catDatabaseId");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfCatID = CursorUtil.getColumnIndexOrThrow(_cursor, "catID");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfThumbImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbImage");
          final int _cursorIndexOfBgimage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgimage");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bottomImage");
          final int _cursorIndexOfTopFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "topFrame");
          final int _cursorIndexOfLocalCachePathBottomImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localCachePathBottomImage");
          final int _cursorIndexOfLocalCachePathTopImage = CursorUtil.getColumnIndexOrThrow(_cursor, "localCachePathTopImage");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isLock");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<ItemDataApi> _result = new ArrayList<ItemDataApi>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemDataApi _item;
            final Integer _tmpCatDatabaseId;
            if (_cursor.isNull(_cursorIndexOfCatDatabaseId)) {
              _tmpCatDatabaseId = null;
            } else {
              _tmpCatDatabaseId = _cursor.getInt(_cursorIndexOfCatDatabaseId);
            }
            final String _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            }
            final String _tmpCatID;
            if (_cursor.isNull(_cursorIndexOfCatID)) {
              _tmpCatID = null;
            } else {
              _tmpCatID = _cursor.getString(_cursorIndexOfCatID);
            }
            final String _tmpRatio;
            if (_cursor.isNull(_cursorIndexOfRatio)) {
              _tmpRatio = null;
            } else {
              _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
            }
            final String _tmpThumbImage;
            if (_cursor.isNull(_cursorIndexOfThumbImage)) {
              _tmpThumbImage = null;
            } else {
              _tmpThumbImage = _cursor.getString(_cursorIndexOfThumbImage);
            }
            final String _tmpBgimage;
            if (_cursor.isNull(_cursorIndexOfBgimage)) {
              _tmpBgimage = null;
            } else {
              _tmpBgimage = _cursor.getString(_cursorIndexOfBgimage);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpBottomImage;
            if (_cursor.isNull(_cursorIndexOfBottomImage)) {
              _tmpBottomImage = null;
            } else {
              _tmpBottomImage = _cursor.getString(_cursorIndexOfBottomImage);
            }
            final String _tmpTopFrame;
            if (_cursor.isNull(_cursorIndexOfTopFrame)) {
              _tmpTopFrame = null;
            } else {
              _tmpTopFrame = _cursor.getString(_cursorIndexOfTopFrame);
            }
            final String _tmpLocalCachePathBottomImage;
            if (_cursor.isNull(_cursorIndexOfLocalCachePathBottomImage)) {
              _tmpLocalCachePathBottomImage = null;
            } else {
              _tmpLocalCachePathBottomImage = _cursor.getString(_cursorIndexOfLocalCachePathBottomImage);
            }
            final String _tmpLocalCachePathTopImage;
            if (_cursor.isNull(_cursorIndexOfLocalCachePathTopImage)) {
              _tmpLocalCachePathTopImage = null;
            } else {
              _tmpLocalCachePathTopImage = _cursor.getString(_cursorIndexOfLocalCachePathTopImage);
            }
            final String _tmpBorderColor;
            if (_cursor.isNull(_cursorIndexOfBorderColor)) {
              _tmpBorderColor = null;
            } else {
              _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
            }
            final boolean _tmpIsLock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLock);
            _tmpIsLock = _tmp != 0;
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new ItemDataApi(_tmpCatDatabaseId,_tmpItemId,_tmpCatID,_tmpRatio,_tmpThumbImage,_tmpBgimage,_tmpCatName,_tmpBottomImage,_tmpTopFrame,_tmpLocalCachePathBottomImage,_tmpLocalCachePathTopImage,_tmpBorderColor,_tmpIsLock,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Because the query runs only once, the pooled statement is released together with the
          // cursor instead of waiting for finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets one flag on every row whose itemId matches, without loading the entities. For example,
  // itemId "item-42" with isLock true runs SET isLock = 1 WHERE itemId = 'item-42'.
  @Override
  public Object updateLockState(final String itemId, final boolean isLock,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockState.acquire();
        // Positions follow the SQL text: 1 is the flag converted to 1 or 0, and 2 is the itemId.
        int _argIndex = 1;
        final int _tmp = isLock ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null itemId binds NULL, and "itemId = NULL" matches no rows, so the call changes
        // nothing.
        if (itemId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, itemId);
        }
        // The transaction starts only after binding, so it wraps just the execution; a throw there
        // rolls back before the statement is released.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLockState.release(_stmt);
        }
      }
    }, $completion);
  }
}
