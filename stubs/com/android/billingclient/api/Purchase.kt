// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (not served by any registry).
package com.android.billingclient.api

class Purchase internal constructor(val products: List<String>, val purchaseToken: String) {
    val purchaseState: Int = PurchaseState.PURCHASED
    val isAcknowledged: Boolean = false

    object PurchaseState {
        const val PURCHASED = 1
    }
}
