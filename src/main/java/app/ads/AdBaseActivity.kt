/*
 * Open base activity giving subclasses a per-user locale and theme, a shared toast, ads and a
 * permission fallback dialog. Before onCreate, attachBaseContext wraps the context in the locale
 * stored in AppSettings; onCreate then creates the toast and forces the saved theme overlay.
 * Banner and interstitial display is skipped when BillingCache reports premium or ads disabled. A
 * loaded interstitial is cached in a field, and each show request starts loading the next one.
 * AppSettings and AppTools are injected through Koin.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import app.billing.BillingCache
import app.config.LanguageOptions
import config.ThemeColor
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import app.locale.LocaleContextWrapper
import org.koin.android.ext.android.inject
import settings.AppSettings
import tools.AppTools
import util.PermissionHelper
import vic.tools.random.pick.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Locale

open class AdBaseActivity : AppCompatActivity() {

    /**
     * Last loaded interstitial; null until a load succeeds, again after a load fails, and once the
     * ad it holds has been shown.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created in onCreate, so a showToast call before onCreate would hit an uninitialized lateinit
     * property.
     */
    private lateinit var mToast: Toast
    /**
     * Dialog built by showPermissionDialog, kept so the button handler can dismiss it.
     */
    var activeDialog: Dialog? = null
    var isInterstitialPending: Boolean = false
    private val logTag: String = this::class.java.simpleName
    /**
     * Both are injected lazily through Koin; settings is first read in attachBaseContext, before
     * onCreate runs.
     */
    val appTools: AppTools by inject()
    val settings: AppSettings by inject()
    private val defaultNumber: Int = 1
    private val defaultText: String = ""

    /**
     * Runs before onCreate, so the activity's resources resolve in the locale chosen by
     * createLocaleContext.
     */
    protected override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createLocaleContext(newBase))
    }

    // Picks the locale stored in the settings; unknown tags fall back to English.
    private fun createLocaleContext(context: Context): LocaleContextWrapper {
        // An empty saved tag keeps the device default instead of English. Any other tag must equal
        // an option's toLanguageTag() exactly: a tag equal to italianLocale().toLanguageTag()
        // yields italianLocale(). The first matching branch wins.
        val savedLanguage = settings.languageTag
        val locale: Locale = when {
            savedLanguage == "" -> Locale.getDefault()
            savedLanguage == LanguageOptions.filipinoLocale().toLanguageTag() -> LanguageOptions.filipinoLocale()
            savedLanguage == LanguageOptions.italianLocale().toLanguageTag() -> LanguageOptions.italianLocale()
            savedLanguage == LanguageOptions.frenchLocale().toLanguageTag() -> LanguageOptions.frenchLocale()
            savedLanguage == LanguageOptions.spanishLocale().toLanguageTag() -> LanguageOptions.spanishLocale()
            savedLanguage == LanguageOptions.portugueseLocale().toLanguageTag() -> LanguageOptions.portugueseLocale()
            savedLanguage == LanguageOptions.russianLocale().toLanguageTag() -> LanguageOptions.russianLocale()
            savedLanguage == LanguageOptions.hindiLocale().toLanguageTag() -> LanguageOptions.hindiLocale()
            savedLanguage == LanguageOptions.thaiLocale().toLanguageTag() -> LanguageOptions.thaiLocale()
            savedLanguage == LanguageOptions.indonesiaLocale().toLanguageTag() -> LanguageOptions.indonesiaLocale()
            savedLanguage == LanguageOptions.vietnamLocale().toLanguageTag() -> LanguageOptions.vietnamLocale()
            savedLanguage == LanguageOptions.germanLocale().toLanguageTag() -> LanguageOptions.germanLocale()
            savedLanguage == LanguageOptions.japanLocale().toLanguageTag() -> LanguageOptions.japanLocale()
            savedLanguage == LanguageOptions.chineseLocale().toLanguageTag() -> LanguageOptions.chineseLocale()
            savedLanguage == LanguageOptions.chineseChinaLocale().toLanguageTag() -> LanguageOptions.chineseChinaLocale()
            savedLanguage == LanguageOptions.koreaLocale().toLanguageTag() -> LanguageOptions.koreaLocale()
            else -> Locale.ENGLISH
        }
        return LocaleContextWrapper.wrap(context, locale)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toast must exist before any showToast call, because showToast cancels it first.
        initToast()
        applyAppTheme()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            updateLocaleForLegacy()
        }
    }

    private fun updateLocaleForLegacy() {
        createLocaleContext(this)
    }

    /**
     * Maps the saved style index to a theme overlay applied with force, so its attributes replace
     * the base theme's. An unknown index, or any exception while reading it, falls back to
     * R.style.AppTheme.
     */
    private fun applyAppTheme() {
        try {
            when (settings.getStyleIndex()) {
                ThemeColor.DEEP_BLUE_COLOR.value() -> theme.applyStyle(R.style.AppThemeBlue, true)
                ThemeColor.DEEP_GREEN_COLOR.value() -> theme.applyStyle(R.style.AppThemeGreen, true)
                ThemeColor.LIME_GREEN_COLOR.value() -> theme.applyStyle(R.style.AppThemeLime, true)
                ThemeColor.DEEP_ORANGE_COLOR.value() -> theme.applyStyle(R.style.AppThemeOrange, true)
                ThemeColor.DEEP_GRAY_COLOR.value() -> theme.applyStyle(R.style.AppThemeGray, true)
                else -> theme.applyStyle(R.style.AppTheme, true)
            }
        } catch (ex: Exception) {
            theme.applyStyle(R.style.AppTheme, true)
        }
    }

    private fun initToast() {
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
    }

    /**
     * Does nothing for premium users or when ads are disabled. The view becomes visible only once
     * an ad loads or records an impression; a failed load leaves its visibility unchanged.
     */
    open fun loadBannerAd(adView: AdView) {
        if (BillingCache.isPremium()) return
        if (!BillingCache.isAdEnabled()) return
        MobileAds.initialize(this)
        val adRequest = AdRequest.Builder().build()
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
            override fun onAdImpression() {
                adView.visibility = View.VISIBLE
            }
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {}
        })
        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        adView.loadAd(adRequest)
    }

    /**
     * Retries only a non-null banner whose visibility is GONE, not INVISIBLE; the premium and
     * ads-enabled checks still apply inside loadBannerAd.
     */
    open fun reloadBannerIfHidden(adView: AdView?) {
        if (adView != null && adView.visibility == View.GONE) loadBannerAd(adView)
    }

    /**
     * Loads a full-page ad for the unit id in R.string.ad_lay_ID_full_page, with no premium check
     * here. The callback parameter shadows the field, so the field is set through
     * this@AdBaseActivity.
     */
    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this, getString(R.string.ad_lay_ID_full_page), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failed load also drops any earlier cached ad.
                    interstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@AdBaseActivity.interstitialAd = interstitialAd
                    // Each loaded ad gets its own callback, which drops only that ad once shown.
                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {}
                        override fun onAdShowedFullScreenContent() {
                            if (this@AdBaseActivity.interstitialAd === interstitialAd) this@AdBaseActivity.interstitialAd = null
                        }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                    })
                }
            })
    }

    /**
     * Shows a non-cancelable, full-width, centered dialog on a transparent background. Both
     * buttons share one listener that dispatches on view id. Each call creates a new dialog and
     * replaces the activeDialog reference.
     */
    fun showPermissionDialog() {
        activeDialog = Dialog(this).apply {
            setContentView(R.layout.custom_dialog_permission_limit)
            setCancelable(false)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        val yesBtn: Button? = activeDialog?.findViewById(R.id.permission_limit_btn_yes)
        val noBtn: Button? = activeDialog?.findViewById(R.id.permission_limit_btn_no)
        val buttonClickListener = View.OnClickListener { v -> onPermissionDialogClick(v) }
        yesBtn?.setOnClickListener(buttonClickListener)
        noBtn?.setOnClickListener(buttonClickListener)
        activeDialog?.show()
    }

    private fun onPermissionDialogClick(v: View) {
        when (v.id) {
            // Opens this app's details screen in system settings through a package-scheme URI. A
            // failure to start it is swallowed, and the finally block dismisses the dialog in
            // every case.
            R.id.permission_limit_btn_yes -> try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            } catch (e: Exception) {
            } finally {
                activeDialog?.dismiss()
            }
            R.id.permission_limit_btn_no -> activeDialog?.dismiss()
        }
    }

    /**
     * Returns true when no ad is needed (premium or ads disabled) or after showing one. Returns
     * false, with a long toast, when none is loaded yet. Both ad branches start loading the next
     * ad. A new ad stored before the shown ad's callback fires is kept, because that callback
     * clears the field only if it still holds the shown ad.
     */
    fun showInterstitialAd(act: Activity): Boolean {
        if (BillingCache.isPremium()) return true
        if (!BillingCache.isAdEnabled()) return true
        if (interstitialAd != null) {
            interstitialAd?.show(act)
            loadInterstitialAd()
            return true
        } else {
            showToast(getString(R.string.ad_load_not_yet), true)
            loadInterstitialAd()
            return false
        }
    }

    /**
     * Acts only on PermissionHelper's request code. If asking for the permission throws, the
     * dialog that sends the user to app settings is shown instead.
     */
    fun handleRequestCode(requestCode: Int) {
        if (requestCode == PermissionHelper.requestCode()) {
            try {
                PermissionHelper.requestPermission(this)
            } catch (e: Exception) {
                showPermissionDialog()
            }
        }
    }

    fun showToast(str: String, longShow: Boolean) {
        // Cancelling the previous toast first means rapid calls replace the message rather than
        // queue behind it.
        mToast.cancel()
        val duration = if (longShow) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        mToast = Toast.makeText(this, str, duration)
        mToast.show()
    }

    /**
     * True only when both write and read external storage permissions are granted, checked against
     * the application context.
     */
    fun hasStoragePermissions(): Boolean {
        val context = applicationContext
        return PermissionHelper.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE") &&
            PermissionHelper.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE")
    }
}
