/*
 * Room generates the implementation from these annotations, and ListRepository passes each of its
 * calls to one method here.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * Room access to list_data_table. Every call blocks: run it off the main thread.
 */
@Dao
interface ListDataDao {

    /**
     * Ascending id gives the same order on every read, including the backup file.
     */
    @Query("SELECT * FROM list_data_table ORDER BY id ASC")
    fun getAll(): List<ListData>

    @Query("SELECT * FROM list_data_table WHERE key_name = :keyName LIMIT 1")
    fun findByTitle(keyName: String): ListData?

    @Query("SELECT * FROM list_data_table WHERE id = :id LIMIT 1")
    fun findById(id: Int): ListData?

    @Insert
    fun insert(listData: ListData): Long

    /**
     * With no WHERE clause this removes every row, as both imports do before they reinsert.
     */
    @Query("DELETE FROM list_data_table")
    fun deleteAll()

    @Update
    fun update(listData: ListData): Int

    @Delete
    fun delete(listData: ListData): Int
}
