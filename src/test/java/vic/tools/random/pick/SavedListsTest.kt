/*
 * Exercises the saved lists pages reached from settings: list data, add, edit, copy, delete and
 * sample lists. Each test checks both what the pages show and what Room stores. db runs one
 * repository call on a new thread and rethrows its failure on the test thread, and stored reads
 * one list by title. rows reads the list data page's RecyclerView into a map of title to item
 * count text, and rowAction taps a row to reveal its buttons before pressing one. Items are stored
 * as a JSON array string, so expected content is built with JSONArray in item order.
 */
package vic.tools.random.pick

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/** The saved lists page (settings -> list data), the add, edit and sample list pages. */
// a tall screen, so every saved list's row is laid out below the list data page's input area
@Config(qualifiers = "h1200dp")
class SavedListsTest : AppTest() {

    /** Runs [block] on the repository off the main thread (Room refuses the main thread). */
    private fun <T> db(block: (data.ListRepository) -> T): T {
        // Result carries a failure out of the worker thread. After join, the value written there
        // is visible here, and getOrThrow rethrows so the test fails on the caller's thread.
        var result: Result<T>? = null
        val repository = GlobalContext.get().koin.get<data.ListRepository>()
        Thread { result = runCatching { block(repository) } }.apply { start() }.join()
        return result!!.getOrThrow()
    }

    private fun stored(title: String): ListData? = db { it.findByTitle(title) }

    /**
     * The page must be open with a view: the !! and requireView throw instead of returning a view
     * from a missing page.
     */
    private fun view(tag: String, id: Int): View = page(tag)!!.requireView().findViewById(id)

    private fun openListData() {
        click(R.id.home_lay_btn_setting)
        click(view("FRG_SETTING_TAG", R.id.setting_lat_btn_list_data_area))
        // Waits until the list data fragment has created its view before the test touches it.
        waitUntil("list data page") { page("FRG_LIST_DATA_TAG")?.view != null }
    }

    /** The rows the list data page shows: title to item count. */
    private fun rows(): Map<String, String> {
        val list = view("FRG_LIST_DATA_TAG", R.id.list_data_recycleView) as RecyclerView
        // Only children the RecyclerView has laid out are read, hence the tall screen. If two rows
        // shared a title, associate would keep the later one.
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.list_data_add_txt_title).text.toString() to
                it.findViewById<TextView>(R.id.list_data_add_txt_contain).text.toString()
        }
    }

    /** Taps the row of [title] (shows its actions), then the action [id]. */
    private fun rowAction(title: String, id: Int) {
        // The rows appear after the list loads, so the test waits for the title before searching
        // the children.
        waitUntil("row $title") { title in rows() }
        val list = view("FRG_LIST_DATA_TAG", R.id.list_data_recycleView) as RecyclerView
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.list_data_add_txt_title).text.toString() == title }
        click(row)
        // A row's action buttons are hidden until the row is tapped.
        assertTrue("row actions shown", row.findViewById<View>(id).isShown)
        click(row.findViewById<View>(id))
    }

    private fun createFromListData(title: String) {
        // The title typed here decides whether create opens the add page or shows an error on this
        // page.
        view("FRG_LIST_DATA_TAG", R.id.list_data_edit_input).let { (it as EditText).setText(title) }
        click(view("FRG_LIST_DATA_TAG", R.id.list_data_btn_create))
    }

    /** Adds one row per item on the add page and types the item into it. */
    private fun addRows(vararg items: String) {
        val area = view("FRG_LIST_ADD_TAG", R.id.list_add_lay_dynamic_input_area) as ViewGroup
        for (item in items) {
            click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_add))
            // Each tap on add appends a row at the end, so the last child is the row just added.
            area.getChildAt(area.childCount - 1)
                .findViewById<EditText>(R.id.dialog_list_add_txt_list_item_content).setText(item)
        }
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun createListWithTwoItemsShowsItInListData() {
        openListData()
        createFromListData("Fruits")
        waitUntil("add page") { page("FRG_LIST_ADD_TAG")?.view != null }
        assertEquals("Fruits", (view("FRG_LIST_ADD_TAG", R.id.list_add_txt_name_value) as TextView).text.toString())

        addRows("apple", "banana", "pear")
        val area = view("FRG_LIST_ADD_TAG", R.id.list_add_lay_dynamic_input_area) as ViewGroup
        // the row's delete button (its last child) carries the row's id
        click((area.getChildAt(1) as ViewGroup).let { it.getChildAt(it.childCount - 1) })
        // Deleting the middle row ("banana") leaves two rows.
        waitUntil("row removed") { area.childCount == 2 }
        // The remaining rows renumber, so the former third row now reads "2.".
        assertEquals("2.", area.getChildAt(1).findViewById<TextView>(R.id.dialog_list_add_txt_list_item_count).text.toString())
        click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_save))

        waitUntil("add page closed") { page("FRG_LIST_ADD_TAG") == null }
        // Saving closes the add page. The new row reports 2 items, and Room holds apple and pear
        // in order.
        waitUntil("new list shown") { rows()["Fruits"] == "2" }
        assertEquals(JSONArray(listOf("apple", "pear")).toString(), stored("Fruits")!!.listContain)
    }

    @Test
    fun editRenamesAndChangesAnItemAndStoresIt() {
        saveList("Fruits", "apple", "pear")
        openListData()
        rowAction("Fruits", R.id.list_data_lay_btn_edit)
        waitUntil("edit page") { page("FRG_LIST_EDIT_TAG")?.view != null }
        val area = view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_dynamic_input_area) as ViewGroup
        // The edit page opens with one input row per stored item.
        assertEquals(2, area.childCount)

        click(view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_btn_title_name_area))
        // The new title is typed into the title dialog and takes effect only when its save is
        // tapped.
        dialog().findViewById<EditText>(R.id.dialog_add_list_txt_title_name).setText("Fruit basket")
        click(dialog().findViewById<View>(R.id.dialog_add_list_btn_save))
        waitUntil("renamed") {
            (view("FRG_LIST_EDIT_TAG", R.id.list_edit_txt_name_value) as TextView).text.toString() == "Fruit basket"
        }
        // The second item, pear, is replaced by plum before saving.
        area.getChildAt(1).findViewById<EditText>(R.id.dialog_list_add_txt_list_item_content).setText("plum")
        click(view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_btn_save))

        // Saving under a new title leaves one record: "Fruit basket" holds apple and plum, and
        // "Fruits" is gone from storage and from the list data rows.
        waitUntil("edit stored") { stored("Fruit basket") != null }
        assertEquals(JSONArray(listOf("apple", "plum")).toString(), stored("Fruit basket")!!.listContain)
        assertNull(stored("Fruits"))
        waitUntil("list data shows the new name") { "Fruit basket" in rows() && "Fruits" !in rows() }
    }

    @Test
    fun editPageRefusesTakenTitleAndFewerThanTwoItems() {
        saveList("Fruits", "apple", "pear")
        saveList("Colours", "red", "blue")
        openListData()
        rowAction("Fruits", R.id.list_data_lay_btn_edit)
        waitUntil("edit page") { page("FRG_LIST_EDIT_TAG")?.view != null }

        click(view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_btn_title_name_area))
        val titleDialog = dialog()
        // "Colours" is taken, so the title dialog stays open with the taken-title toast and the
        // page keeps "Fruits".
        titleDialog.findViewById<EditText>(R.id.dialog_add_list_txt_title_name).setText("Colours")
        click(titleDialog.findViewById<View>(R.id.dialog_add_list_btn_save))
        waitUntil("taken title refused") {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.list_add_add_same_key_title)
        }
        assertTrue(titleDialog.isShowing)
        assertEquals("Fruits", (view("FRG_LIST_EDIT_TAG", R.id.list_edit_txt_name_value) as TextView).text.toString())

        val area = view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_dynamic_input_area) as ViewGroup
        // Blanking one of the two items leaves fewer than two, so save is refused with a toast.
        // Half a second later, both stored records are unchanged.
        area.getChildAt(1).findViewById<EditText>(R.id.dialog_list_add_txt_list_item_content).setText("")
        click(view("FRG_LIST_EDIT_TAG", R.id.list_edit_lay_btn_save))
        assertEquals(activity.getString(R.string.list_add_add_content_need_more_than_two), ShadowToast.getTextOfLatestToast())
        idle(500)
        assertEquals(JSONArray(listOf("apple", "pear")).toString(), stored("Fruits")!!.listContain)
        assertEquals(JSONArray(listOf("red", "blue")).toString(), stored("Colours")!!.listContain)
    }

    @Test
    fun deleteThroughConfirmDialogRemovesTheList() {
        saveList("Fruits", "apple", "pear")
        saveList("Colours", "red", "blue")
        openListData()
        rowAction("Fruits", R.id.list_data_lay_btn_delete)
        assertTrue(dialog().isShowing)
        // The confirm dialog names the list being deleted.
        assertTrue(dialog().findViewById<TextView>(R.id.dialog_list_data_delete_item_txt_contain).text.contains("Fruits"))
        click(dialog().findViewById<View>(R.id.dialog_list_data_delete_item_btn_delete))

        waitUntil("row removed") { "Fruits" !in rows() }
        assertNull(stored("Fruits"))
        assertEquals(setOf("Colours"), rows().keys)
        // After deleting, only "Colours" remains in storage and in the rows, and the success toast
        // is shown.
        assertEquals(activity.getString(R.string.list_data_delete_list_data_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun copyUnderANewTitleAndRefuseATakenOne() {
        saveList("Fruits", "apple", "pear")
        openListData()
        rowAction("Fruits", R.id.list_data_lay_btn_copy)
        val copy = dialog()
        val name = copy.findViewById<EditText>(R.id.dialog_copy_list_edit_list_name)

        // Copying under the list's own title is refused, and the copy dialog stays open.
        name.setText("Fruits")
        click(copy.findViewById<View>(R.id.dialog_copy_list_btn_copy))
        waitUntil("taken title refused") {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.list_add_add_same_key_title)
        }
        assertTrue(copy.isShowing)

        // A free title closes the dialog and adds a row with 2 items whose stored content equals
        // the original's.
        name.setText("Fruits again")
        click(copy.findViewById<View>(R.id.dialog_copy_list_btn_copy))
        waitUntil("copy shown") { rows()["Fruits again"] == "2" }
        assertFalse(copy.isShowing)
        assertEquals(stored("Fruits")!!.listContain, stored("Fruits again")!!.listContain)
    }

    @Test
    fun sampleListIsStoredUnderItsDefaultName() {
        openListData()
        click(view("FRG_LIST_DATA_TAG", R.id.list_data_lay_btn_sample_list_data))
        waitUntil("sample page") { page("FRG_SAMPLE_LIST_DATA_TAG")?.view != null }
        // The yes or no sample opens a dialog with its default name already filled in. Creating
        // stores the string array yes_or_no_default_list under that name, in order, and closes the
        // sample page.
        click(view("FRG_SAMPLE_LIST_DATA_TAG", R.id.sample_list_lay_btn_yes_or_no))
        val name = activity.getString(R.string.sample_list_yes_or_no_name)
        assertEquals(name, dialog().findViewById<EditText>(R.id.dialog_create_def_list_edit_list_name).text.toString())
        click(dialog().findViewById<View>(R.id.dialog_create_def_list_btn_create))

        waitUntil("sample page closed") { page("FRG_SAMPLE_LIST_DATA_TAG") == null }
        val items = activity.resources.getStringArray(R.array.yes_or_no_default_list)
        assertEquals(JSONArray(items.toList()).toString(), stored(name)!!.listContain)
        waitUntil("sample list shown") { rows()[name] == "${items.size}" }
    }

    @Test
    fun bonusSampleListsOpenThroughTheAdDialog() {
        openListData()
        click(view("FRG_LIST_DATA_TAG", R.id.list_data_lay_btn_sample_list_data))
        waitUntil("sample page") { page("FRG_SAMPLE_LIST_DATA_TAG")?.view != null }
        val truth = view("FRG_SAMPLE_LIST_DATA_TAG", R.id.sample_list_lay_btn_truth)
        // Bonus sample lists such as truth start hidden.
        assertFalse(truth.isShown)

        click(view("FRG_SAMPLE_LIST_DATA_TAG", R.id.sample_list_data_lay_btn_bonus_list))
        val adDialog = dialog()
        // Leave closes the ad dialog and keeps the bonus lists hidden. Confirm on a second try
        // reveals them.
        click(adDialog.findViewById<View>(R.id.dialog_ad_btn_leave))
        assertFalse(adDialog.isShowing)
        assertFalse(truth.isShown)

        click(view("FRG_SAMPLE_LIST_DATA_TAG", R.id.sample_list_data_lay_btn_bonus_list))
        click(dialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        assertTrue(truth.isShown)
    }

    @Test
    fun takenOrEmptyTitleOnListDataOpensNothing() {
        saveList("Fruits", "apple", "pear")
        openListData()
        val error = view("FRG_LIST_DATA_TAG", R.id.list_data_txt_error) as TextView

        // An empty title shows the empty-title error text on the list data page itself.
        createFromListData("")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.list_add_title_empty), error.text.toString())

        createFromListData("Fruits")
        // The taken-title error arrives after a wait. Half a second later, the add page has still
        // not opened.
        waitUntil("taken title error") { error.text.toString() == activity.getString(R.string.list_add_add_same_key_title) }
        assertEquals(View.VISIBLE, error.visibility)
        idle(500)
        assertNull(page("FRG_LIST_ADD_TAG"))
    }

    @Test
    fun addPageRefusesEmptyTitleFewerThanTwoItemsAndMoreThanTheCap() {
        openListData()
        createFromListData("Solo")
        waitUntil("add page") { page("FRG_LIST_ADD_TAG")?.view != null }

        // Saving with no rows gives the empty-content toast. One filled row plus one blank row
        // gives the fewer-than-two toast.
        click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_save))
        assertEquals(activity.getString(R.string.list_add_add_content_empty), ShadowToast.getTextOfLatestToast())
        addRows("only", "")
        click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_save))
        assertEquals(activity.getString(R.string.list_add_add_content_need_more_than_two), ShadowToast.getTextOfLatestToast())

        click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_title_name_area))
        val titleDialog = dialog()
        // A blank title is refused in the title dialog, which stays open while the page keeps
        // "Solo". Nothing is stored, and the add page stays open.
        titleDialog.findViewById<EditText>(R.id.dialog_add_list_txt_title_name).setText("")
        click(titleDialog.findViewById<View>(R.id.dialog_add_list_btn_save))
        assertEquals(activity.getString(R.string.list_add_title_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(titleDialog.isShowing)
        assertEquals("Solo", (view("FRG_LIST_ADD_TAG", R.id.list_add_txt_name_value) as TextView).text.toString())
        idle(500)
        assertTrue(db { it.getAll() }.isEmpty())
        assertTrue(page("FRG_LIST_ADD_TAG") != null)

        // rows stop at the list's item cap
        titleDialog.dismiss()
        val area = view("FRG_LIST_ADD_TAG", R.id.list_add_lay_dynamic_input_area) as ViewGroup
        // Two rows already exist from addRows, so the loop taps add the cap minus two times to
        // reach ListConfig.maxItemCount() rows. One more tap adds nothing and shows the maximum
        // toast, formatted with the cap.
        repeat(app.config.ListConfig.maxItemCount() - area.childCount) { click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_add)) }
        assertEquals(app.config.ListConfig.maxItemCount(), area.childCount)
        click(view("FRG_LIST_ADD_TAG", R.id.list_add_lay_btn_add))
        assertEquals(app.config.ListConfig.maxItemCount(), area.childCount)
        assertEquals(activity.getString(R.string.list_add_add_content_maximum, app.config.ListConfig.maxItemCount()), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sampleDialogRefusesAnEmptyName() {
        openListData()
        click(view("FRG_LIST_DATA_TAG", R.id.list_data_lay_btn_sample_list_data))
        waitUntil("sample page") { page("FRG_SAMPLE_LIST_DATA_TAG")?.view != null }
        click(view("FRG_SAMPLE_LIST_DATA_TAG", R.id.sample_list_lay_btn_breakfast))
        // An empty name in the sample dialog is refused with the empty-title toast. The dialog
        // stays open and nothing is stored.
        dialog().findViewById<EditText>(R.id.dialog_create_def_list_edit_list_name).setText("")
        click(dialog().findViewById<View>(R.id.dialog_create_def_list_btn_create))
        assertEquals(activity.getString(R.string.list_add_title_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)
        idle(500)
        assertTrue(db { it.getAll() }.isEmpty())
    }
}
