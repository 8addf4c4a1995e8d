// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (not served by any registry):
// initialize does nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
