/*
 * Tests the rules of the Room DAOs on the database from AppDatabase.DatabaseProvider: catalogue
 * rows by category, replacement on a repeated key, lock updates by itemId, and a unique key in the
 * unlock table.
 */
package com.garranor.dslrcamera

import android.database.sqlite.SQLiteConstraintException
import android.os.Looper
import com.garranor.dslrcamera.Dao.AppDatabase
import com.garranor.dslrcamera.model.ItemDataApi
import com.garranor.dslrcamera.model.UnlockItems
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val database = AppDatabase.DatabaseProvider.getInstance(RuntimeEnvironment.getApplication())
    private val items = database.itemDataDao()

    /**
     * The first argument is the row key, read back as catDatabaseId; only the key, itemId,
     * category and lock vary.
     */
    private fun item(key: Int, itemId: String, catName: String = "NeonArts", isLock: Boolean = false) =
        ItemDataApi(key, itemId, "1", "1:1", "thumb$key", "bg", catName, "", "", "", "", "#FFFFFF", isLock, false)

    private fun byCategory(catName: String) = runBlocking { items.getItemsByCategorySync(catName) }

    @Test
    fun catalogueRules() = runBlocking {
        // The database may already hold rows, so it is cleared first.
        items.deleteAll()
        items.insertAll(arrayListOf(item(1, "a1"), item(2, "c3"), item(3, "b2"), item(4, "x", "Other")))

        var live: List<ItemDataApi>? = null
        items.getItemsByCategory("NeonArts").observeForever { live = it }
        // LiveData delivers on the main looper, so the looper is idled until the first value
        // arrives.
        while (live == null) shadowOf(Looper.getMainLooper()).idle()
        // Keys 1, 2 and 3 come back as c3, b2, a1: ordered by itemId, descending, not by key.
        assertEquals(listOf("c3", "b2", "a1"), live!!.map { it.itemId })

        // A repeated key replaces the whole row.
        items.insertAll(arrayListOf(item(1, "a1", "Other")))
        // Key 1 has moved to Other, which leaves NeonArts without a1.
        assertEquals(setOf("c3", "b2"), byCategory("NeonArts").map { it.itemId }.toSet())
        assertEquals(setOf("x", "a1"), byCategory("Other").map { it.itemId }.toSet())

        // updateLockState changes every row with that itemId, whatever its key.
        items.insertAll(arrayListOf(item(5, "b2", "Other")))
        items.updateLockState("b2", true)
        val all = byCategory("NeonArts") + byCategory("Other")
        // Keys 3 and 5 share itemId b2, so both are locked.
        assertEquals(setOf(3, 5), all.filter { it.isLock }.map { it.catDatabaseId }.toSet())

        // update matches by key, so row 2 is locked.
        items.update(item(2, "c3", isLock = true))
        assertTrue(byCategory("NeonArts").first { it.catDatabaseId == 2 }.isLock)

        items.deleteAll()
        assertTrue(byCategory("NeonArts").isEmpty() && byCategory("Other").isEmpty())
    }

    @Test
    fun unlockInsertWithRepeatedKeyFailsAndKeepsTheFirst() = runBlocking {
        val unlocked = database.unlockItemsDao()
        unlocked.insert(UnlockItems(7, "first"))
        try {
            unlocked.insert(UnlockItems(7, "second"))
            fail("a repeated key must fail")
        } catch (expected: SQLiteConstraintException) {
        }
        // Filtering on key 7 leaves out other rows; its path is still the first one.
        assertEquals(listOf("first"), unlocked.getAll().filter { it.unlockItemID == 7 }.map { it.mPath })
    }
}
