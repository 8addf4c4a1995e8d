// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (not served by any registry).
package com.google.android.gms.ads

open class AdError
