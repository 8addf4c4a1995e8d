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

    // Insert without a result, as the restore path adds each entry of a backup.
    fun add(listData: ListData) {
        dao.insert(listData)
    }

    fun clear() {
        dao.deleteAll()
    }

    // Number of stored lists with this list's title.
    fun count(listData: ListData): Int = dao.countByTitle(listData.keyName)

    // The stored list with this title, or null when there is none.
    fun exists(title: String): ListData? = dao.findByTitle(title)

    // Number of stored rows with this list's id (0 when it is no longer stored).
    fun countUsages(listData: ListData): Int = dao.countById(listData.id)

    // Rows changed, matched by id.
    fun update(listData: ListData): Int = dao.update(listData)

    // Rows removed, matched by id.
    fun delete(listData: ListData): Int = dao.delete(listData)
}
