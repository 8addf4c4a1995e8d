// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback (not served by any registry).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
