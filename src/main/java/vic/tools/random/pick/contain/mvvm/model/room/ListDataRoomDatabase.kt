/*
 * Room database over the ListData table that hands out its DAO. getDatabase builds one shared
 * instance on first call with double-checked locking; @Volatile lets other threads see the stored
 * instance.
 */
package vic.tools.random.pick.contain.mvvm.model.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ListDataDao

@Database(entities = [ListData::class], version = 1, exportSchema = false)
abstract class ListDataRoomDatabase : RoomDatabase() {
    abstract fun getListDataDao(): ListDataDao

    companion object {
        @Volatile
        private var INSTANCE: ListDataRoomDatabase? = null

        fun getDatabase(context: Context): ListDataRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The application context is used so the process-wide instance holds no
                // shorter-lived context such as an Activity.
                val instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            ListDataRoomDatabase::class.java, "list_data_database"
                        ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
