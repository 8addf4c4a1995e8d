// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult (not served by any registry).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
