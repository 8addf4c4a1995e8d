/*
 * Visits every home button in pages. For each one it checks the button is visible, taps it, finds
 * the page under its fragment tag with a view, presses back, and checks that the tag is gone.
 * Every round begins again from home, so a back press that failed to return there breaks the next
 * button's visibility check.
 */
package vic.tools.random.pick

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class HomeTest : AppTest() {

    /**
     * Maps each home button id to the tag its opened fragment is registered under, which page(tag)
     * looks up.
     */
    private val pages = mapOf(
        R.id.home_lay_btn_list_draw to "FRG_RANDOM_LIST_DRAW_TAG",
        R.id.home_lay_btn_double_list_draw to "FRG_LIST_COMBINATION_TAG",
        R.id.home_lay_btn_circle_pick to "FRG_RANDOM_WHEEL_TAG",
        R.id.home_lay_btn_group_list to "FRG_GROUP_LIST_TAG",
        R.id.home_lay_btn_dice_roller to "FRG_DICE_ROLLER_TAG",
        R.id.home_lay_btn_number to "FRG_RANDOM_NUMBER_TAG",
        R.id.home_lay_btn_q_and_a to "FRG_Q_AND_A_TAG",
        R.id.home_lay_btn_quick_draw to "FRG_QUICK_DRAW_TAG",
        R.id.home_lay_btn_card_draw to "FRG_CARD_DRAW_TAG",
        R.id.home_lay_btn_setting to "FRG_SETTING_TAG"
    )

    @Test
    fun eachHomeButtonOpensItsPageAndBackLeavesIt() {
        for ((button, tag) in pages) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(button).visibility)
            click(button)
            val page = page(tag)
            assertNotNull("$tag opened", page)
            assertNotNull("$tag has a view", page!!.view)
            activity.onBackPressed()
            // One second for the back transition before checking that the fragment was removed.
            idle(1000)
            assertNull("$tag closed", page(tag))
        }
    }
}
