package app.ads

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.billing.BillingCache
import com.google.android.gms.ads.AdRequest
import org.koin.android.ext.android.inject
import settings.AppSettings
import tools.AppTools
import java.util.Random
import org.json.JSONArray

open class BannerAdFragment : Fragment() {
    protected lateinit var appContext: Context
    protected lateinit var toast: Toast
    protected var dialog: Dialog? = null
    var isViewCreated: Boolean = false
        private set

    val appTools: AppTools by inject()

    val settings: AppSettings by inject()

    private fun setUpToast() {
        // Set here and cleared again in onDestroyView.
        isViewCreated = true

        appContext = requireActivity()
        toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT)
    }

    fun showToast(str: String, longShow: Boolean) {
        // Cancelling first keeps an earlier message from queuing behind this one. setUpToast must
        // have run in onViewCreated, since appContext and toast are lateinit.
        toast.cancel()
        toast = Toast.makeText(appContext, str, if (longShow) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        toast.show()
    }

    fun pickRandomStrings(source: JSONArray, pickAmount: Int,
                          canRepeat: Boolean) : ArrayList<String>{
        val list = ArrayList<String>()
        val random = Random()

        // Without repeats each pick is removed from source itself, so the caller's array
        // shrinks; asking for more strings than it holds empties it and nextInt(0) then throws. A
        // pickAmount of zero or less returns an empty list.
        while(list.size < pickAmount){
            val randomPosition = random.nextInt(source.length())
            val pickedString = source.getString(randomPosition)
            list.add(pickedString)

            if(!canRepeat){
                source.remove(randomPosition)
            }
        }

        return list
    }

    private fun restartApp(fragment: BannerAdFragment) {
        fragment.appTools.refresh()
    }

    open fun loadAd(adView: AdView) {
        if (!BillingCache.isPremium() && BillingCache.isAdEnabled()) {
            MobileAds.initialize(appContext)
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    adView.visibility = View.VISIBLE
                }

                override fun onAdImpression() {
                    adView.visibility = View.VISIBLE
                }

                override fun onAdClosed() {}

                override fun onAdFailedToLoad(adError: LoadAdError) {}

                override fun onAdClicked() {}
            })
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The listener is attached before this, so it is in place when the request goes out
            // one second later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({requestAd(adView)}, 1000)
        }
    }

    private fun requestAd(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
    }

    fun restartAppDelayed(delay: Long) {
        if (activity != null) {
            Handler(Looper.getMainLooper()).postDelayed({restartApp(this)}, delay)
        }
    }

    // Loads the ad only while the ad view is still hidden
    open fun loadAdIfHidden(adView: AdView?) {
        // The listener makes the view VISIBLE when onAdLoaded or onAdImpression fires, so this check stops a second load
        // for a view already showing.
        if (adView != null && adView.visibility == View.GONE) {
            loadAd(adView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToast()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        isViewCreated = false
    }
}
