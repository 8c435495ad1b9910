/*
 * Declares Room access to the UnlockItems table: a suspending insert that aborts on a key
 * conflict, and a suspending read of every row with no filter or ordering.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garranor.dslrcamera.model.UnlockItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface UnlockItemsDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Object insert(UnlockItems unlockItems, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM UnlockItems")
    Object getAll(Continuation<? super List<UnlockItems>> continuation);

}
