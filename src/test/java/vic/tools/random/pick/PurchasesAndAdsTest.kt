/*
 * Covers billing and ads: the daily action count that flags interstitials, the upgrade page with
 * its product prices and buy flow, reloading missing product details, premium state after
 * remove_ads is bought, interstitial use-up, and the ad gate dialog. State is kept in
 * BillingCache, in the activity's settings (ad count and count date) and in the BillingClient
 * purchase marks. clearMarks wipes the marks after every test, so a purchase cannot leak into the
 * next test.
 */
package vic.tools.random.pick

import android.view.View
import android.widget.TextView
import app.billing.BillingCache
import app.billing.ProductId
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import vic.tools.random.pick.contain.ui.activity.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PurchasesAndAdsTest : AppTest() {

    @After
    fun clearMarks() = BillingClient.clearPurchasesForTest()

    /**
     * isAdEnabled turning true is taken as the purchase check having finished. Tests that need ads
     * wait for it first.
     */
    private fun purchasesChecked() = waitUntil("purchases checked") { BillingCache.isAdEnabled() }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Formats as yyyy-MM-dd in the default locale, the form countDate is compared with below.
     */
    private fun day(millis: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

    @Test
    fun dailyActionCountFlagsInterstitialsOnScheduleAndResetsOnANewDay() {
        purchasesChecked()
        val settings = activity.settings
        click(R.id.home_lay_btn_number)
        click(R.id.random_number_fab_btn_play)
        assertEquals(1, settings.adCount())
        // The first counted action of the day flags an interstitial.
        assertTrue("count 1 flags", activity.isInterstitialPending)
        click(R.id.random_number_fab_btn_play)
        // While a flag is pending, further plays do not raise the count.
        assertEquals("a pending flag is not counted past", 1, settings.adCount())
        click(R.id.random_number_lay_btn_back)
        // Leaving the page shows the flagged interstitial and clears the flag.
        assertFalse("back shows the flagged interstitial once", activity.isInterstitialPending)

        // Each case sets the count one below and counts one action. Counts 5, 50 and 1000 flag,
        // while 7 and 55 do not. showPendingInterstitial clears any flag before the next case.
        for ((count, flags) in listOf(5 to true, 7 to false, 50 to true, 55 to false, 1000 to true)) {
            settings.setAdCount(count - 1)
            activity.countAction()
            assertEquals(count, settings.adCount())
            assertEquals("count $count flags", flags, activity.isInterstitialPending)
            activity.showPendingInterstitial()
        }
        activity.countAction()
        // At 1000 another action leaves the count at 1000.
        assertEquals("the count stops at 1000", 1000, settings.adCount())

        // With yesterday stored as the count date and a count of 30, the next action starts a new
        // day. The count restarts, this action makes it 1, the date becomes today, and count 1
        // flags.
        settings.setCountDate(day(System.currentTimeMillis() - 24 * 3600 * 1000L))
        settings.setAdCount(30)
        activity.countAction()
        assertEquals("a new day starts at 0, this action is 1", 1, settings.adCount())
        assertEquals(day(System.currentTimeMillis()), settings.countDate())
        assertTrue(activity.isInterstitialPending)
    }

    @Test
    fun upgradePageShowsStandInPricesAndBuyingLeavesTheAppUnpaid() {
        purchasesChecked()
        // Both product details must be loaded before the upgrade page can show prices.
        waitUntil("product details") { BillingCache.productDetailsList().size == 2 }
        click(R.id.home_lay_btn_setting)
        idle(1100)
        assertEquals("settings banner loads", View.VISIBLE, activity.findViewById<View>(R.id.setting_add_adView).visibility)
        click(R.id.setting_lat_btn_app_upgrade)
        assertNotNull(page("FRG_APP_UPGRADE_TAG"))
        // Both price labels show "XXX 0.00", the formatted price taken from the loaded product
        // details.
        assertEquals("XXX 0.00", text(R.id.app_upgrade_txt_remove_ads_price))
        assertEquals("XXX 0.00", text(R.id.app_upgrade_txt_item_limit_price))

        ShadowLog.clear()
        click(R.id.app_upgrade_btn_remove_ads)
        click(R.id.app_upgrade_btn_item_limit)
        // Logs were cleared first, so only the two buys' purchase update lines are counted. Each
        // must report User canceled.
        val answers = ShadowLog.getLogsForTag("BillingClientLifecycle").filter { it.msg.startsWith("onPurchasesUpdated:") }
        assertEquals("each buy ran the flow and got the not-paid answer", 2, answers.count { it.msg.contains("User canceled") })
        idle(1000)
        // A canceled flow grants neither premium nor the extended list limit.
        assertFalse(BillingCache.isPremium())
        assertFalse(BillingCache.isListLimitExtended())
    }

    @Test
    fun withoutProductDetailsUpgradeShowsNetworkHintAndReloads() {
        waitUntil("product details") { BillingCache.productDetailsList().size == 2 }
        // With no product details, the upgrade button shows the network hint instead of opening
        // the page and starts a reload, which the test waits for before the button works.
        BillingCache.setProductDetails(HashMap())
        click(R.id.home_lay_btn_setting)
        click(R.id.setting_lat_btn_app_upgrade)
        assertEquals(activity.getString(R.string.network_error_hint), ShadowToast.getTextOfLatestToast())
        assertNull(page("FRG_APP_UPGRADE_TAG"))
        waitUntil("product details reloaded") { BillingCache.productDetailsList().size == 2 }
        click(R.id.setting_lat_btn_app_upgrade)
        assertNotNull(page("FRG_APP_UPGRADE_TAG"))
    }

    @Test
    fun removeAdsBoughtMakesPremiumWithNoBannerNoCountAndNoAdGate() {
        // The purchase is marked, the old activity is torn down and a new one is built, so the
        // startup purchase check finds remove_ads.
        BillingClient.markPurchasedForTest(ProductId.remove_ads.id)
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("premium") { BillingCache.isPremium() }
        idle(100)
        click(R.id.home_lay_btn_setting)
        idle(1100)
        assertEquals("home banner", View.GONE, activity.findViewById<View>(R.id.home_adView).visibility)
        assertEquals("settings banner", View.GONE, activity.findViewById<View>(R.id.setting_add_adView).visibility)
        activity.countAction()
        // Premium skips action counting, so the count stays 0.
        assertEquals("no action counting", 0, activity.settings.adCount())
        click(R.id.setting_lat_btn_style_setting_area)
        assertNotNull("style opens without the ad dialog", page("FRG_STYLE_SETTING_TAG"))
        // No dialog was ever recorded, so the style page opened without the ad gate.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aShownInterstitialIsNotShownAgain() {
        purchasesChecked()
        idle()
        // After idling an interstitial is ready. Showing it uses it up, and the next call returns
        // false until idling lets another one load.
        assertTrue(activity.showInterstitialAd(activity))
        assertFalse("the shown ad is used up until the next one loads", activity.showInterstitialAd(activity))
        idle()
        assertTrue("the next ad loaded", activity.showInterstitialAd(activity))
    }

    @Test
    fun adGateOpensItsPageOnlyThroughAnInterstitial() {
        purchasesChecked()
        click(R.id.home_lay_btn_setting)
        click(R.id.setting_lat_btn_style_setting_area)
        val dialog = ShadowDialog.getLatestDialog()
        // Leave closes the gate without opening the page. Confirm shows the interstitial, and the
        // page opens after it.
        click(dialog.findViewById<View>(R.id.dialog_ad_btn_leave))
        assertFalse(dialog.isShowing)
        assertNull("leave does not open the page", page("FRG_STYLE_SETTING_TAG"))

        click(R.id.setting_lat_btn_style_setting_area)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        // No toast means the interstitial was already loaded when confirm was tapped.
        assertNull("the interstitial loaded after the purchase check shows, no not-loaded hint", ShadowToast.getTextOfLatestToast())
        assertNotNull(page("FRG_STYLE_SETTING_TAG"))
    }
}
