/*
 * Implements UnlockItemsDao on a RoomDatabase with one insertion adapter and one one-shot query.
 * insert writes a single row inside a transaction using INSERT OR ABORT, so a row whose key
 * already exists makes the call throw and roll back. getAll reads the whole table through a pooled
 * query, maps each row's id and path to an UnlockItems object, and releases the cursor and
 * statement once the list is built.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garranor.dslrcamera.model.UnlockItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnlockItemsDaoImpl implements UnlockItemsDao {
  // Database used for the insert transaction and the getAll query.
  public final RoomDatabase __db;

  // Adapter whose insert binds an entity and runs the ABORT insert; it is built once and reused on
  // every call.
  public final EntityInsertionAdapter<UnlockItems> __insertionAdapterOfUnlockItems;

  public UnlockItemsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnlockItems = new EntityInsertionAdapter<UnlockItems>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: a conflicting key fails the statement instead of replacing or skipping the
        // row.
        return "INSERT OR ABORT INTO `UnlockItems` (`unlockItemID`,`mPath`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnlockItems entity) {
        // Null fields bind SQL NULL; otherwise the boxed id is widened to long and the path is
        // bound as text, at positions matching the column list.
        if (entity.getUnlockItemID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUnlockItemID());
        }
        if (entity.getMPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMPath());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert on the write path inside a transaction; a thrown constraint error skips
  // setTransactionSuccessful, so the row is rolled back and the error reaches the suspended
  // caller.
  @Override
  public Object insert(final UnlockItems unlockItems, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnlockItems.insert(unlockItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until every UnlockItems row is read; an empty table returns an empty list.
  @Override
  public Object getAll(final Continuation<? super List<UnlockItems>> $completion) {
    final String _sql = "SELECT * FROM UnlockItems";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnlockItems>>() {
      @Override
      @NonNull
      public List<UnlockItems> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before the loop; a missing column throws.
          final int _cursorIndexOfUnlockItemID = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockItemID");
          final int _cursorIndexOfMPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mPath");
          final List<UnlockItems> _result = new ArrayList<UnlockItems>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnlockItems _item;
            final Integer _tmpUnlockItemID;
            // NULL values stay null instead of collapsing to 0 or an empty path.
            if (_cursor.isNull(_cursorIndexOfUnlockItemID)) {
              _tmpUnlockItemID = null;
            } else {
              _tmpUnlockItemID = _cursor.getInt(_cursorIndexOfUnlockItemID);
            }
            final String _tmpMPath;
            if (_cursor.isNull(_cursorIndexOfMPath)) {
              _tmpMPath = null;
            } else {
              _tmpMPath = _cursor.getString(_cursorIndexOfMPath);
            }
            // Arguments are passed by position: the id first, then the path.
            _item = new UnlockItems(_tmpUnlockItemID,_tmpMPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled statement are released after the single run, even when
          // mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }
}
