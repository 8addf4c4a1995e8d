/*
 * Robolectric tests that obtain each view model through Koin from the test activity and check what
 * its LiveData publishes after a call. waitUntil polls for the asynchronous result before any
 * assertion. List tests first insert rows through the Koin ListRepository on a worker thread, then
 * read them back through ListShuffleViewModel and ListDrawViewModel.
 */
package vic.tools.random.pick

import data.ListRepository
import listdraw.ListDrawViewModel
import listshuffle.ListShuffleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import quickdraw.QuickDrawViewModel
import randomnumber.RandomNumberViewModel
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.util.concurrent.Executors

class ViewModelsTest : AppTest() {

    /** Stores a list off the main thread (Room refuses it) and gives its id. */
    private fun store(title: String): Int = Executors.newSingleThreadExecutor().submit<Int> {
        // get() blocks until the insert finishes, so the returned id is valid before the next
        // store or load.
        GlobalContext.get().koin.get<ListRepository>().insert(ListData(title, "[\"$title 1\"]", false, 1L, 1L)).toInt()
    }.get()

    @Test
    fun koinBuildsEveryViewModelThePagesAndMainActivityAskFor() {
        val asked = listOf(
            RandomNumberViewModel::class, QuickDrawViewModel::class, ListShuffleViewModel::class, ListDrawViewModel::class,
            app.ui.list.ListViewModel::class, app.ui.listadd.ListAddViewModel::class, listedit.ListEditViewModel::class,
            app.picker.BackupViewModel::class, pick.viewmodel.ListViewModel::class
        )
        // getViewModel fails if Koin has no definition for a class. The class's simple name is the
        // assertion message, so a failure names the missing model.
        for (clazz in asked) assertTrue(clazz.simpleName, clazz.isInstance(activity.getViewModel(clazz)))
    }

    @Test
    fun randomNumbersAreDistinctInRangeAndTheCountIsCutToTheRange() {
        val vm = activity.getViewModel(RandomNumberViewModel::class)
        vm.generate(3, 12, 6)
        waitUntil("six numbers") { vm.resultList.value != null }
        val six = vm.resultList.value!!.map { it.toInt() }
        // For 3..12 with count 6, six distinct values give a set of size 6; any repeat would
        // shrink it.
        assertEquals(6, six.toSet().size)
        assertTrue(six.toString(), six.all { it in 3..12 })
        vm.generate(-2, 2, 9)
        // resultList is already non-null from the first call, so the wait keys on the size leaving
        // 6. For -2..2 only five values exist, so a requested 9 is cut to 5.
        waitUntil("five numbers") { vm.resultList.value!!.size != 6 }
        assertEquals((-2..2).toSet(), vm.resultList.value!!.map { it.toInt() }.toSet())
        assertEquals(5, vm.resultList.value!!.size)
    }

    @Test
    fun quickDrawLaysOutTotalTilesWithExactlyTargetHits() {
        val vm = activity.getViewModel(QuickDrawViewModel::class)
        vm.startDraw(1, 12, 3)
        waitUntil("tiles") { vm.drawResult().value != null }
        val tiles = vm.drawResult().value!!
        // For startDraw(1, 12, 3): 12 tiles in all, 3 of them 1 and the other 9 of them 0. The
        // first argument is not checked here.
        assertEquals(12, tiles.size)
        assertEquals(3, tiles.count { it == 1 })
        assertEquals(9, tiles.count { it == 0 })
    }

    @Test
    fun twoListSlotsLoadByIdAndFallBackToTheFirstList() {
        val fruits = store("Fruits")
        store("Animals")
        val colours = store("Colours")
        val vm = activity.getViewModel(ListShuffleViewModel::class)
        vm.loadList(colours, true)
        // There is no list with id 9999, so slot two falls back to the first stored list, Fruits.
        vm.loadList(9999, false)
        vm.loadAllLists()
        waitUntil("both slots") { vm.listOneData().value != null && vm.listTwoData().value != null && vm.allListsData().value != null }
        assertEquals("Colours", vm.listOneData().value!!.keyName)
        assertEquals(fruits, vm.listTwoData().value!!.id)
        // All lists come back in insertion order.
        assertEquals(listOf("Fruits", "Animals", "Colours"), vm.allListsData().value!!.map { it.keyName })

        val draw = activity.getViewModel(ListDrawViewModel::class)
        // The missing id falls back to the first list here too.
        draw.queryListById(9999)
        waitUntil("list draw fallback") { draw.getCurrentList().value != null }
        assertEquals("Fruits", draw.getCurrentList().value!!.keyName)
    }
}
