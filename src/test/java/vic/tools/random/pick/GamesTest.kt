/*
 * Drives the dice roller, random number, quick draw and card draw pages through their home
 * buttons, input dialogs and play buttons. enter fills a dialog's field, clears the toast record
 * and taps save, and refused then asserts that the dialog stayed open with the empty-value toast.
 * Results are read from result areas built as rows of LinearLayouts, which cells flattens in row
 * order. Fixed idles after play give the draw's animation time before views are read.
 */
package vic.tools.random.pick

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dice roller, random number, quick draw and card draw pages. */
class GamesTest : AppTest() {

    /**
     * The newest dialog Robolectric recorded must still be showing, so a dismissed dialog fails
     * here instead of being read.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue("dialog shown", it.isShowing) }

    /** Types [value] into the open dialog's [edit] and taps its [save]; returns the dialog. */
    private fun enter(edit: Int, save: Int, value: String): Dialog {
        val d = dialog()
        d.findViewById<EditText>(edit).apply { text.clear(); append(value) }
        // Cleared before the tap, so a toast left over from an earlier entry cannot satisfy
        // refused.
        ShadowToast.reset()
        d.findViewById<View>(save).performClick()
        // Gives the save handler 100 ms before the caller checks whether the dialog closed.
        idle(100)
        return d
    }

    private fun refused(d: Dialog) {
        assertTrue("dialog stays open", d.isShowing)
        // Empty, zero and "00" input all get this same message in the tests below.
        assertEquals(activity.getString(R.string.dialog_error_null_messages), ShadowToast.getTextOfLatestToast())
    }

    /** The views laid out in rows of [area] (a LinearLayout of LinearLayouts). */
    private fun cells(area: Int): List<View> = activity.findViewById<LinearLayout>(area).let { rows ->
        (0 until rows.childCount).flatMap { r ->
            (rows.getChildAt(r) as LinearLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
        }
    }

    @Test
    fun diceRollerRollsTheCountSetInItsDialog() {
        click(R.id.home_lay_btn_dice_roller)
        click(R.id.dice_roller_lay_btn_dice_count)
        refused(enter(R.id.dialog_set_dice_count_edit_value, R.id.dialog_set_dice_count_btn_save, ""))
        // "00" is refused like an empty field, so a string of zeros does not pass as a count.
        refused(enter(R.id.dialog_set_dice_count_edit_value, R.id.dialog_set_dice_count_btn_save, "00"))
        val d = enter(R.id.dialog_set_dice_count_edit_value, R.id.dialog_set_dice_count_btn_save, "3")
        assertFalse(d.isShowing)
        // A valid count closes the dialog and is written into the page's count label.
        assertEquals("3", activity.findViewById<TextView>(R.id.dice_roller_txt_dice_count_value).text.toString())

        click(R.id.dice_roller_fab_btn_play)
        // 1.5 s lets the roll settle before the faces are read.
        idle(1500)
        val dice = cells(R.id.dice_roller_lay_show_result_area)
        assertEquals(3, dice.size)
        val faces = listOf(R.drawable.img_dice_one, R.drawable.img_dice_two, R.drawable.img_dice_three,
            R.drawable.img_dice_four, R.drawable.img_dice_five, R.drawable.img_dice_six)
        // Each die's pip value comes from the drawable its background was created from: the index
        // in faces plus one. For example, img_dice_four gives index 3, so 4. A drawable missing
        // from faces gives 0 and fails the range check.
        val values = dice.map { faces.indexOf(shadowOf((it as ImageView).background).createdFromResId) + 1 }
        values.forEach { assertTrue("face $it in 1..6", it in 1..6) }
        // The total label must be the sum of the faces, for example "13" for 2, 5 and 6.
        assertEquals(values.sum().toString(), activity.findViewById<TextView>(R.id.dice_roller_txt_show_dice_result).text.toString())
    }

    @Test
    fun randomNumberWithoutRepeatDrawsEachValueOnceAndRefusesEmptyOrZero() {
        click(R.id.home_lay_btn_number)
        click(R.id.random_number_lay_btn_min_area)
        enter(R.id.dialog_set_number_edit_value, R.id.dialog_set_number_btn_save, "1")
        click(R.id.random_number_lay_btn_max_area)
        refused(enter(R.id.dialog_set_number_edit_value, R.id.dialog_set_number_btn_save, ""))
        assertFalse(enter(R.id.dialog_set_number_edit_value, R.id.dialog_set_number_btn_save, "5").isShowing)
        click(R.id.random_number_lay_btn_target_count_area)
        // The target count dialog refuses "0", "00" and an empty field before it accepts 5.
        refused(enter(R.id.dialog_set_target_count_edit_value, R.id.dialog_set_target_count_btn_save, "0"))
        refused(enter(R.id.dialog_set_target_count_edit_value, R.id.dialog_set_target_count_btn_save, "00"))
        refused(enter(R.id.dialog_set_target_count_edit_value, R.id.dialog_set_target_count_btn_save, ""))
        assertFalse(enter(R.id.dialog_set_target_count_edit_value, R.id.dialog_set_target_count_btn_save, "5").isShowing)
        val repeat = activity.findViewById<CheckBox>(R.id.random_number_checkbox_repeat)
        // Tapping the repeat row flips the checkbox. Two taps leave it unchecked, so this draw
        // does not repeat values.
        click(R.id.random_number_lay_btn_repeat_area)
        assertTrue(repeat.isChecked)
        click(R.id.random_number_lay_btn_repeat_area)
        assertFalse(repeat.isChecked)
        assertEquals("1", activity.findViewById<TextView>(R.id.random_number_txt_min_value).text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.random_number_txt_max_value).text.toString())
        assertEquals("5", activity.findViewById<TextView>(R.id.random_number_txt_target_count_value).text.toString())

        click(R.id.random_number_fab_btn_play)
        waitUntil("five results") { cells(R.id.random_number_lay_show_result_area).size == 5 }
        idle(1500)
        val shown = cells(R.id.random_number_lay_show_result_area).map { (it as TextView).text.toString() }
        // With min 1, max 5, five targets and no repeats, the only possible draw is each of 1 to 5
        // once, so the sorted results must be exactly that list.
        assertEquals(listOf("1", "2", "3", "4", "5"), shown.sorted())
        // A width above zero shows that the result cells were given a layout size.
        assertTrue("results have a size", cells(R.id.random_number_lay_show_result_area).all { it.layoutParams.width > 0 })

        // a recreated activity (rotation) shows the same draw again
        controller.recreate()
        idle(1500)
        // Compared without sorting, so the recreated activity must restore the same order, not
        // just the same values.
        assertEquals(shown, cells(R.id.random_number_lay_show_result_area).map { (it as TextView).text.toString() })
    }

    @Test
    fun quickDrawOfSixWithTwoTargetsEndsWhenBothAreFound() {
        click(R.id.home_lay_btn_quick_draw)
        click(R.id.quick_draw_lay_btn_total_count)
        // The total count and the target count use the same dialog ids. Both "0" and "00" are
        // refused for the total.
        refused(enter(R.id.dialog_set_quick_draw_edit, R.id.dialog_set_quick_draw_btn_save, "0"))
        refused(enter(R.id.dialog_set_quick_draw_edit, R.id.dialog_set_quick_draw_btn_save, "00"))
        enter(R.id.dialog_set_quick_draw_edit, R.id.dialog_set_quick_draw_btn_save, "6")
        click(R.id.quick_draw_lay_btn_num_target)
        enter(R.id.dialog_set_quick_draw_edit, R.id.dialog_set_quick_draw_btn_save, "2")

        click(R.id.quick_draw_fab_btn_play)
        waitUntil("six tiles") { cells(R.id.quick_draw_lay_show_result_area).size == 6 }
        idle(1000)
        val tiles = cells(R.id.quick_draw_lay_show_result_area)
        // Tiles tagged "1" are the targets. With 6 tiles and 2 targets set, exactly two must carry
        // the tag.
        val hits = tiles.filter { it.tag == "1" }
        assertEquals(2, hits.size)
        // Each tap gets 600 ms to reveal its tile. Finding the second target should end the game
        // and show the game over dialog.
        hits.forEach { click(it); idle(600) }
        val over = dialog()
        assertNotNull(over.findViewById<View>(R.id.dialog_gave_over_btn_confirm))
        over.findViewById<View>(R.id.dialog_gave_over_btn_confirm).performClick()
        idle(100)
        assertFalse(over.isShowing)
        // Confirming the game over dialog empties the board.
        assertEquals(0, cells(R.id.quick_draw_lay_show_result_area).size)
    }

    @Test
    fun cardDrawDealsEachItemOfTheListOnce() {
        saveList("Fruit", "apple", "pear", "plum")
        click(R.id.home_lay_btn_card_draw)
        // Play becoming visible is taken as the sign that the stored list has loaded.
        waitUntil("the list loads") {
            activity.findViewById<View>(R.id.card_draw_fab_btn_play).visibility == View.VISIBLE
        }
        click(R.id.card_draw_fab_btn_play)
        waitUntil("three cards") { cells(R.id.card_draw_draw_lay_show_result_area).size == 3 }
        idle(1000)
        // Each card is tapped, its text is read from the result dialog, and the dialog is
        // confirmed before the next tap. The sorted results must match the three saved items, so
        // each item was dealt exactly once.
        val dealt = cells(R.id.card_draw_draw_lay_show_result_area).map { card ->
            click(card)
            idle(600)
            val d = dialog()
            val text = d.findViewById<TextView>(R.id.dialog_circle_txt_result).text.toString()
            d.findViewById<View>(R.id.dialog_circle_result_btn_confirm).performClick()
            idle(100)
            text
        }
        assertEquals(listOf("apple", "pear", "plum"), dealt.sorted())
        // After the last card, the newest dialog is the finish dialog.
        assertNotNull("finish dialog", dialog().findViewById<View>(R.id.dialog_gave_over_btn_confirm))
    }
}
