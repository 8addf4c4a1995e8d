// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served by any registry).
package com.google.android.gms.ads

class LoadAdError : AdError()
