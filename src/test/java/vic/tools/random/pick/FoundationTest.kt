/*
 * Checks list storage twice: directly through the ListRepository taken from the Koin container,
 * and through ListAddViewModel, whose result LiveData reports one status per save. Each repository
 * call is handed to a new single-thread executor, and the test thread blocks on its future until
 * Room has answered. Tests seem to start from an empty table, since one insert makes getAll return
 * one row.
 */
package vic.tools.random.pick

import app.ui.listadd.ListAddViewModel
import data.ListRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.util.concurrent.Executors

class FoundationTest : AppTest() {

    /**
     * A getter, so every use asks Koin again instead of holding one instance.
     */
    private val repo get() = GlobalContext.get().koin.get<ListRepository>()

    /** Room refuses the main thread: run repository calls as the app does, off it. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun repositoryInsertsFindsCountsAndClearsThroughRoom() {
        val id = io { repo.insert(ListData("Fruits", "[\"apple\",\"pear\"]", false, 1L, 1L)) }
        assertTrue(id > 0)
        val found = io { repo.findByTitle("Fruits") }!!
        // insert hands back a Long row id, while the entity's id is an Int, hence the conversion
        // before comparing.
        assertEquals(id.toInt(), found.id)
        assertEquals("[\"apple\",\"pear\"]", found.listContain)
        assertNull(io { repo.findByTitle("Animals") })
        assertEquals(1, io { repo.getAll().size })
        io { repo.clear() }
        assertEquals(0, io { repo.getAll().size })
    }

    @Test
    fun addListStoresANewTitleAndRefusesATakenOne() {
        val vm = activity.getViewModel(ListAddViewModel::class)
        val results = ArrayList<Int>()
        vm.result.observeForever { results.add(it.status) }
        vm.addContain("Fruits", "[\"apple\"]", 5L)
        waitUntil("first save") { results.size == 1 }
        vm.addContain("Fruits", "[\"pear\"]", 6L)
        waitUntil("second save") { results.size == 2 }
        // Status 0 is the stored first save and -1 is the second one, refused because "Fruits" is
        // taken. The single stored row keeps the first save's items.
        assertEquals(listOf(0, -1), results)
        val stored = io { repo.getAll() }
        assertEquals(1, stored.size)
        assertEquals("[\"apple\"]", stored[0].listContain)
    }
}
