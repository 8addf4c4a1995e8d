/*
 * Drives the drawing pages as a user would. Each test saves lists through saveList, recording
 * their titles in order, opens a page from the home screen, and works its count and list picker
 * dialogs by clicks. openDialog waits for a newly shown dialog, and pickList checks that the
 * picker offers exactly the saved titles in save order before choosing one. setCount types and
 * saves a value, leaving the caller to check whether the dialog closed. Results are read back from
 * the rows the page adds to its result areas, from RecyclerView rows or from the result dialog,
 * and are compared as sets because the draws are random.
 */
package vic.tools.random.pick

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** List draw, list combination, wheel, groups and Q&A, each from its home button with saved lists. */
class DrawTest : AppTest() {

    /**
     * Five fruits and six colours: the cut-off checks below rely on these sizes, where a count of
     * 9 becomes 6 on list draw and 5 groups on the groups page.
     */
    private val fruits = listOf("apple", "banana", "cherry", "grape", "lemon")
    private val colours = listOf("red", "green", "blue", "black", "white", "pink")

    /**
     * Titles in the order saved. pickList expects the picker's radio buttons in exactly this
     * order, so this list is cleared whenever the repository is.
     */
    private val saved = mutableListOf<String>()

    private fun save(title: String, items: List<String>) {
        saveList(title, *items.toTypedArray())
        saved += title
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Opens a page from its home button and waits until it shows its first list. */
    private fun openPage(button: Int, nameView: Int, name: String) {
        click(button)
        // The page loads its first list asynchronously, so the name view is polled until it shows
        // it.
        waitUntil("$name shown") { text(nameView) == name }
    }

    /** Clicks [button] and returns the dialog it shows. */
    private fun openDialog(button: Int): Dialog {
        // The previous dialog is kept so that one still showing is not taken for the new one; the
        // comparison is by identity.
        val before = ShadowDialog.getLatestDialog()
        click(button)
        waitUntil("dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** Chooses the list [title] in the picker dialog that [button] opens. */
    private fun pickList(button: Int, title: String) {
        val dialog = openDialog(button)
        val group = dialog.findViewById<RadioGroup>(R.id.dialog_list_select_radio_group)
        val radios = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        // Order matters here: the picker must list every saved title in save order, not merely
        // contain them.
        assertEquals(saved, radios.map { it.text.toString() })
        click(radios.first { it.text == title })
        click(dialog.findViewById<View>(R.id.dialog_list_select_btn_save))
        // Saving a choice closes the picker.
        assertFalse(dialog.isShowing)
    }

    /** Types [value] into the count dialog that [button] opens and saves it; returns the dialog. */
    private fun setCount(button: Int, edit: Int, save: Int, value: String): Dialog {
        val dialog = openDialog(button)
        dialog.findViewById<EditText>(edit).setText(value)
        // The dialog is returned whether it is open or closed, and callers check isShowing to see
        // whether the value was accepted.
        click(dialog.findViewById<View>(save))
        return dialog
    }

    /**
     * One name per child row of area. Each row must contain a TextView with that id, or
     * findViewById returns null and the call throws.
     */
    private fun names(area: ViewGroup, id: Int): List<String> =
        (0 until area.childCount).map { area.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun listDrawDrawsTheSampleCountWithoutRepeatsFromTheChosenList() {
        save("Fruits", fruits)
        save("Colours", colours)
        openPage(R.id.home_lay_btn_list_draw, R.id.list_draw_txt_list_name, "Fruits")
        // Picking Colours replaces Fruits, the list the page opened with.
        pickList(R.id.list_draw_lay_btn_default_check, "Colours")
        waitUntil("Colours chosen") { text(R.id.list_draw_txt_list_name) == "Colours" }

        // an empty or zero count is refused: the dialog stays open
        for (zero in listOf("0", "00")) {
            val refused = setCount(R.id.list_draw_lay_btn_sample_count, R.id.dialog_list_draw_set_sample_count_edit_value,
                R.id.dialog_list_draw_set_sample_count_btn_save, zero)
            assertTrue(refused.isShowing)
            // A refused dialog stays open, so it is dismissed by hand before the next openDialog.
            refused.dismiss()
        }
        setCount(R.id.list_draw_lay_btn_sample_count, R.id.dialog_list_draw_set_sample_count_edit_value,
            R.id.dialog_list_draw_set_sample_count_btn_save, "4")
        assertEquals("4", text(R.id.list_draw_txt_sample_count_value))
        // Repeats start unchecked, so the draw below must not repeat an item.
        assertFalse(activity.findViewById<CheckBox>(R.id.list_draw_checkbox_repeat).isChecked)

        val area = activity.findViewById<ViewGroup>(R.id.list_draw_lay_auto_add_item_area)
        click(R.id.list_draw_fab_btn_play)
        // The draw completes within the idle time of click, so the rows are read right after it.
        val drawn = names(area, R.id.custom_list_pick_add_item_txt_name)
        assertEquals(4, drawn.size)
        // Four names that still number four as a set proves there are no repeats.
        assertEquals("no item twice: $drawn", 4, drawn.toSet().size)
        assertTrue("from Colours: $drawn", colours.containsAll(drawn))
        assertTrue(visible(R.id.list_draw_fab_btn_share))

        // without repeats a count above the list size is cut to it: every item once
        setCount(R.id.list_draw_lay_btn_sample_count, R.id.dialog_list_draw_set_sample_count_edit_value,
            R.id.dialog_list_draw_set_sample_count_btn_save, "9")
        // Worked example: 9 is asked, Colours has 6 items, so 6 is shown right after saving.
        assertEquals("6", text(R.id.list_draw_txt_sample_count_value))
        click(R.id.list_draw_fab_btn_play)
        // Both sides are sorted because the draw order is random.
        assertEquals(colours.sorted(), names(area, R.id.custom_list_pick_add_item_txt_name).sorted())
    }

    @Test
    fun listCombinationPairsTheTwoChosenLists() {
        save("Fruits", fruits)
        // Colours is cut to red, green and blue, making it the shorter list at three items against
        // five.
        save("Colours", colours.take(3))
        // The page opens with the first saved list, Fruits, already in the second slot.
        openPage(R.id.home_lay_btn_double_list_draw, R.id.list_combination_txt_sample_list_name_two, "Fruits")
        pickList(R.id.list_combination_lay_btn_sample_list_one, "Fruits")
        pickList(R.id.list_combination_lay_btn_sample_list_two, "Colours")
        waitUntil("Colours as list two") { text(R.id.list_combination_txt_sample_list_name_two) == "Colours" }
        assertEquals("Fruits", text(R.id.list_combination_txt_sample_list_name_one))

        // one item from each list
        click(R.id.list_combination_fab_btn_play)
        val one = names(activity.findViewById(R.id.list_combination_lay_auto_add_item_area_one), R.id.custom_list_pick_add_item_txt_name)
        val two = names(activity.findViewById(R.id.list_combination_lay_auto_add_item_area_two), R.id.custom_list_pick_add_item_txt_name)
        assertEquals(1, one.size)
        assertEquals(1, two.size)
        assertTrue(fruits.containsAll(one))
        assertTrue(colours.take(3).containsAll(two))

        // fully allocated: as many pairs as the shorter list, each of its items once, no fruit twice
        click(R.id.list_combination_lay_btn_fully_allocated_area)
        // Clicking the area toggles the checkbox and shows the fully allocated rows area.
        assertTrue(activity.findViewById<CheckBox>(R.id.list_combination_checkbox_fully_allocated).isChecked)
        assertTrue(visible(R.id.list_combination_lay_full_allocate))
        click(R.id.list_combination_fab_btn_play)
        val rows = activity.findViewById<ViewGroup>(R.id.list_combination_lay_auto_add_item_area_full_allocate)
        val firsts = names(rows, R.id.list_combination_fully_title_one)
        val seconds = names(rows, R.id.list_combination_fully_title_two)
        // Worked example: three colours against five fruits gives three pairs, with each colour
        // once and three distinct fruits.
        assertEquals(colours.take(3).sorted(), seconds.sorted())
        assertEquals(3, firsts.toSet().size)
        assertTrue(fruits.containsAll(firsts))
        assertTrue(visible(R.id.list_combination_fab_btn_share))
    }

    @Test
    fun listCombinationNeverDrawsBlankEntries() {
        // Four letters plus eight blank entries of one to eight spaces. Because blanks are two
        // thirds of the list, 60 plays would very likely hit one if blanks were ever drawn.
        save("Spaced", listOf("a", "b", "c", "d") + List(8) { " ".repeat(it + 1) })
        openPage(R.id.home_lay_btn_double_list_draw, R.id.list_combination_txt_sample_list_name_one, "Spaced")
        val one = activity.findViewById<ViewGroup>(R.id.list_combination_lay_auto_add_item_area_one)
        val two = activity.findViewById<ViewGroup>(R.id.list_combination_lay_auto_add_item_area_two)
        // a draw equal to the last one is drawn again: the blank entries stay out of that draw too
        repeat(60) {
            click(R.id.list_combination_fab_btn_play)
            val drawn = names(one, R.id.custom_list_pick_add_item_txt_name) + names(two, R.id.custom_list_pick_add_item_txt_name)
            assertTrue("drawn $drawn", drawn.all { it in listOf("a", "b", "c", "d") })
        }
    }

    @Test
    fun playStaysHiddenWhileOneOfTheTwoListsIsEmpty() {
        save("Empty", emptyList())
        save("Fruits", fruits)
        // Each entry is a List of four ids, destructured through the standard library's component1
        // to component4 for lists.
        for ((home, picker, name, play) in listOf(
            listOf(R.id.home_lay_btn_double_list_draw, R.id.list_combination_lay_btn_sample_list_two,
                R.id.list_combination_txt_sample_list_name_two, R.id.list_combination_fab_btn_play),
            listOf(R.id.home_lay_btn_q_and_a, R.id.list_q_and_a_lay_btn_list_answer,
                R.id.list_q_and_a_txt_answer_list_name, R.id.list_q_and_a_fab_btn_play))) {
            // Empty was saved first, so this slot opens on it. The picker then puts Fruits in the
            // slot while the other slot stays on Empty.
            openPage(home, name, "Empty")
            pickList(picker, "Fruits")
            waitUntil("Fruits chosen") { text(name) == "Fruits" }
            // Extra idle time lets any pending visibility change land before the check.
            idle(500)
            assertFalse("the other list is empty", visible(play))
        }
    }

    @Test
    fun pickersOpenWhenNoListIsChosenYet() {
        val repository = GlobalContext.get().koin.get<data.ListRepository>()
        for ((home, picker, play) in listOf(
            Triple(R.id.home_lay_btn_list_draw, R.id.list_draw_lay_btn_default_check, R.id.list_draw_fab_btn_play),
            Triple(R.id.home_lay_btn_double_list_draw, R.id.list_combination_lay_btn_sample_list_one, R.id.list_combination_fab_btn_play),
            Triple(R.id.home_lay_btn_circle_pick, R.id.wheel_lay_btn_default_check, R.id.wheel_fab_btn_play),
            Triple(R.id.home_lay_btn_q_and_a, R.id.list_q_and_a_lay_btn_list_question, R.id.list_q_and_a_fab_btn_play),
            Triple(R.id.home_lay_btn_card_draw, R.id.card_draw_lay_btn_default_check, R.id.card_draw_fab_btn_play))) {
            // Clearing runs on a worker thread and is joined, so each page starts with no lists at
            // all; saved is reset to match.
            Thread { repository.clear() }.apply { start() }.join()
            saved.clear()
            click(home)
            idle(500)
            // With no list at all, the play button stays hidden.
            assertFalse(visible(play))
            // a list saved while the page is open (as through "edit list") is chosen in the picker
            save("Fruits", fruits)
            pickList(picker, "Fruits")
            // Play appears once the chosen list has loaded.
            waitUntil("Fruits chosen") { visible(play) }
        }
    }

    @Test
    fun questionAndAnswerShowsAQuestionThenItsAnswerInTheDialog() {
        val questions = listOf("q1", "q2", "q3")
        val answers = listOf("a1", "a2", "a3")
        save("Answers", answers)
        save("Questions", questions)
        // Answers was saved first, so both slots start on it; the answer name is waited for here
        // and the question name just after.
        openPage(R.id.home_lay_btn_q_and_a, R.id.list_q_and_a_txt_answer_list_name, "Answers")
        waitUntil("question list shown") { text(R.id.list_q_and_a_txt_question_list_name) == "Answers" }
        // each choice reloads both lists; play only after both have come back
        val names = listOf(R.id.list_q_and_a_txt_question_list_name, R.id.list_q_and_a_txt_answer_list_name)
            .map { activity.findViewById<TextView>(it) }
        for ((button, title) in listOf(R.id.list_q_and_a_lay_btn_list_question to "Questions", R.id.list_q_and_a_lay_btn_list_answer to "Answers")) {
            // Blanking both names first makes the wait see fresh texts from the reload rather than
            // the ones already shown.
            names.forEach { it.text = "" }
            pickList(button, title)
            waitUntil("both lists reloaded") { names.all { it.text.isNotEmpty() } }
        }
        assertEquals(listOf("Questions", "Answers"), names.map { it.text.toString() })

        click(R.id.list_q_and_a_fab_btn_play)
        val question = text(R.id.list_q_and_a_txt_question_show)
        assertTrue("question $question", question in questions)
        val dialog = openDialog(R.id.list_q_and_a_lay_question_area)
        val answer = dialog.findViewById<TextView>(R.id.dialog_q_and_a_txt_answer).text.toString()
        // Answers pair with questions by index, so q2 shown means a2 in the dialog.
        assertEquals(answers[questions.indexOf(question)], answer)
        click(dialog.findViewById<View>(R.id.dialog_q_and_a_btn_confirm))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun wheelSpinsToOneItemOfTheList() {
        save("Fruits", fruits)
        openPage(R.id.home_lay_btn_circle_pick, R.id.wheel_txt_list_name, "Fruits")
        assertTrue(visible(R.id.wheel_fab_btn_play))
        val before = ShadowDialog.getLatestDialog()
        click(R.id.wheel_fab_btn_play)
        // Idling moves the looper clock forward, so the spin finishes without real waiting.
        idle(6000) // the longest spin lasts 5.5 s
        val dialog = ShadowDialog.getLatestDialog()
        // A new dialog that is showing proves the spin ended with a result.
        assertTrue(dialog !== before && dialog.isShowing)
        val result = dialog.findViewById<TextView>(R.id.dialog_circle_txt_result).text.toString()
        assertTrue("result $result", result in fruits)
        assertTrue(visible(R.id.wheel_fab_btn_share))
        click(dialog.findViewById<View>(R.id.dialog_circle_result_btn_confirm))
        assertFalse(dialog.isShowing)
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp") // a tablet: every group row fits on screen under the title bar
    fun groupsSplitEveryItemOnceIntoTheSetCount() {
        save("Fruits", fruits)
        openPage(R.id.home_lay_btn_group_list, R.id.list_group_txt_list_name, "Fruits")
        setCount(R.id.list_group_lay_btn_group_count, R.id.dialog_set_list_group_count_edit_value,
            R.id.dialog_set_list_group_count_btn_save, "2")
        assertEquals("2", text(R.id.list_group_txt_group_count_value))
        val zero = setCount(R.id.list_group_lay_btn_group_count, R.id.dialog_set_list_group_count_edit_value,
            R.id.dialog_set_list_group_count_btn_save, "00")
        assertTrue("a zero count is refused", zero.isShowing)
        zero.dismiss()
        // The refused value leaves the shown count at 2.
        assertEquals("2", text(R.id.list_group_txt_group_count_value))
        click(R.id.list_group_lay_btn_fully_allocated_area)
        assertTrue(activity.findViewById<CheckBox>(R.id.list_group_checkbox_fully_allocated).isChecked)

        val recycler = activity.findViewById<RecyclerView>(R.id.list_group_recycle_view)
        // Texts of the given view in each attached row. Rows without that view are skipped, so
        // each call counts only the rows that have it.
        fun rows(id: Int) = (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(id) }
            .map { it.text.toString() }
        click(R.id.list_group_fab_btn_play)
        assertTrue(visible(R.id.list_group_recycle_view))
        // Worked example: five fruits split into two groups, and every fruit appears once across
        // the item rows.
        assertEquals(2, rows(R.id.tvP).size)
        assertEquals(fruits.sorted(), rows(R.id.tvC).sorted())

        // a count above the item count is cut to it: one item per group
        setCount(R.id.list_group_lay_btn_group_count, R.id.dialog_set_list_group_count_edit_value,
            R.id.dialog_set_list_group_count_btn_save, "9")
        click(R.id.list_group_fab_btn_play)
        // Worked example: 9 groups for 5 fruits shows 5 after play, with one fruit per group.
        assertEquals("5", text(R.id.list_group_txt_group_count_value))
        assertEquals(5, rows(R.id.tvP).size)
        assertEquals(fruits.sorted(), rows(R.id.tvC).sorted())
    }

    @Test
    fun groupsShareItemsAsTheyAre() {
        // Items with a percent sign and digits check that the shared text carries them literally.
        save("Sale", listOf("50% off", "2 for 1"))
        openPage(R.id.home_lay_btn_group_list, R.id.list_group_txt_list_name, "Sale")
        click(R.id.list_group_fab_btn_play)
        click(R.id.list_group_fab_btn_share)
        // The share starts a chooser that is recorded on the application's shadow; the send intent
        // itself sits in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, "50% off" in shared && "2 for 1" in shared)
    }
}
