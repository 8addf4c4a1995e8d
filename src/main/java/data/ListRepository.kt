package data

import dao.ListDataDao
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * The one repository over the list table. Every member blocks on Room, so callers run it on an io
 * scheduler or another background thread.
 */
class ListRepository(private val dao: ListDataDao) {

    fun getAll(): List<ListData> = dao.getAll()

    fun findByTitle(title: String): ListData? = dao.findByTitle(title)

    fun findById(id: Int): ListData? = dao.findById(id)

    // The new row id, greater than 0 on success.
    fun insert(listData: ListData): Long = dao.insert(listData)

    fun clear() {
        dao.deleteAll()
    }

    // Rows changed, matched by id.
    fun update(listData: ListData): Int = dao.update(listData)

    // Rows removed, matched by id.
    fun delete(listData: ListData): Int = dao.delete(listData)
}
