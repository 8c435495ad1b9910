/*
 * Declares the Room data access contract for ItemDataApi rows. It offers a bulk insert that
 * replaces conflicting rows, a full delete, a per-row update, a lock-flag update keyed by itemId,
 * and two category lookups. One lookup is observable LiveData ordered by itemId descending and the
 * other is a one-shot suspending read. Methods taking a Continuation are Kotlin suspend functions
 * seen from Java.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garranor.dslrcamera.model.ItemDataApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ItemDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(ArrayList<ItemDataApi> itemDataList, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM ItemDataApi WHERE catName IN (:catType) ORDER BY itemId DESC")
    LiveData<List<ItemDataApi>> getItemsByCategory(String catType);

    @Query("DELETE FROM ItemDataApi")
    Object deleteAll(Continuation<? super Unit> continuation);

    @Query("SELECT * FROM ItemDataApi WHERE catName IN (:catType) ")
    Object getItemsByCategorySync(String catType, Continuation<? super List<ItemDataApi>> continuation);

    @Query("UPDATE ItemDataApi SET isLock = :isLock WHERE itemId = :itemId")
    Object updateLockState(String itemId, boolean isLock, Continuation<? super Unit> continuation);

    @Update
    Object update(ItemDataApi itemData, Continuation<? super Unit> continuation);
}
