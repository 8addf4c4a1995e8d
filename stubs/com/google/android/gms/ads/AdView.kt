// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (not served by any registry):
// a plain view showing the placeholder text "Ad"; loadAd answers the listener with onAdLoaded.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adListener: AdListener? = null

    init {
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdListener(listener: AdListener) {
        adListener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        adListener?.onAdLoaded()
    }
}
