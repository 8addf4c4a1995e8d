/*
 * Robolectric tests of the settings screen; each test starts from the home screen's settings
 * button and drives the UI through helpers inherited from AppTest (click, page, idle, waitUntil
 * and the current activity). The rate and share rows are checked through the intents the shadow
 * application records. The style row is checked through the ad gate and the theme of the
 * MainActivity that the saved choice starts. The language row is checked through the activity it
 * recreates.
 */
package vic.tools.random.pick

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.billing.BillingCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vic.tools.random.pick.contain.ui.activity.MainActivity
import java.util.Locale

class SettingsTest : AppTest() {

    /**
     * Each test starts only once BillingCache.isAdEnabled() turns true, so the billing state that
     * throughAdGate branches on is already known.
     */
    @Before
    fun purchasesChecked() = waitUntil("purchases checked") { BillingCache.isAdEnabled() }

    /** Runs [open] (a tap that calls openAfterAdCheck) and confirms the ad dialog as a user would, tapping again while no ad is loaded. */
    private fun throughAdGate(open: () -> Unit) {
        open()
        // A premium user gets no ad dialog, so there is nothing to confirm.
        if (BillingCache.isPremium()) return
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        // The first confirm can find no interstitial yet and answer with this toast. idle() lets
        // the posted load callback run, and the tap and confirm are then repeated so the gate
        // passes.
        if (ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ad_load_not_yet)) {
            idle() // the confirm started the interstitial load
            open()
            click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        }
    }

    /**
     * Resolves colorPrimary through the activity's theme with references followed, so data holds
     * the final colour int rather than a resource id.
     */
    private fun colorPrimary(activity: MainActivity): Int =
        TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }.data

    @Test
    fun settingsRateAndShareStartStoreAndSendIntents() {
        click(R.id.home_lay_btn_setting)
        // The displayed version is pinned, so a version bump must update this string.
        assertEquals("1.2.8", activity.findViewById<android.widget.TextView>(R.id.setting_txt_version).text.toString())
        val app = shadowOf(RuntimeEnvironment.getApplication())

        click(R.id.setting_lay_btn_give_stars_area)
        // nextStartedActivity pops the recorded intents in order, so each click is followed by
        // exactly one read.
        val rate = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", rate.dataString)

        click(R.id.setting_lay_btn_share_this_app)
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer APIs, but it still returns the
        // wrapped ACTION_SEND intent.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${activity.packageName}"))
        // backup is offered below Android 11 only
        assertEquals(View.GONE, activity.findViewById<View>(R.id.setting_lat_btn_backup_area).visibility)
    }

    @Test
    fun styleChosenAndSavedIsTheRestartedActivitysTheme() {
        click(R.id.home_lay_btn_setting)
        throughAdGate { click(R.id.setting_lat_btn_style_setting_area) }
        assertNotNull("style page opened", page("FRG_STYLE_SETTING_TAG"))
        assertTrue("saved style (original) checked", activity.findViewById<RadioButton>(R.id.style_set_original).isChecked)

        click(R.id.style_set_gray)
        click(R.id.style_setting_lay_btn_save)
        // Lets queued main-looper work run after save so the restart intent has been recorded
        // before it is read.
        idle(1000)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)

        // The restart intent is turned into a real activity so that its theme reflects the saved
        // style. The finally block tears it down even when an assertion fails.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        try {
            assertEquals(0xFF616161.toInt(), colorPrimary(restarted.get()))
            // The old activity keeps its previous primary colour, which shows the style takes
            // effect only in the restarted activity.
            assertTrue(0xFF616161.toInt() != colorPrimary(activity))
        } finally {
            restarted.pause().stop().destroy()
        }
    }

    @Test
    fun languageChosenIsTheRecreatedActivitysLocaleAndCheckedButton() {
        click(R.id.home_lay_btn_setting)
        click(R.id.setting_lat_btn_language_setting_area)
        assertNotNull("language page opened", page("FRG_LANGUAGE_SETTING_TAG"))
        val german = activity.findViewById<RadioButton>(R.id.language_german)
        assertEquals(Locale.GERMANY.displayName, german.text.toString())
        assertFalse(german.isChecked)

        // The old reference is kept so the identity check can show the click replaced the activity
        // instead of updating it in place.
        val before = activity
        click(german)
        assertFalse("activity recreated", before === activity)
        assertEquals(Locale.GERMANY, activity.resources.configuration.locales[0])
        // Reading a framework string proves the new configuration reached resource lookup, not
        // just the locale object.
        assertEquals("resources in German", "Abbrechen", activity.getString(android.R.string.cancel))
        val group = activity.findViewById<RadioGroup>(R.id.language_set_radio_group)
        assertEquals(R.id.language_german, group.checkedRadioButtonId)
    }
}
