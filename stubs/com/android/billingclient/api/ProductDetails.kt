// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (not served by any registry).
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String, val priceCurrencyCode: String)
}
