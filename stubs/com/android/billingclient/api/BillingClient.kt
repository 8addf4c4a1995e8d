// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (not served by any registry):
// connects at once with OK, returns each queried product with a placeholder price, returns no purchases
// (unless a test marked a product bought with markPurchasedForTest) and answers a purchase flow with
// USER_CANCELED, never with a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady: Boolean = false
        private set

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val FEATURE_NOT_SUPPORTED = -2
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map { product ->
            ProductDetails(product.productId, ProductDetails.OneTimePurchaseOfferDetails(PLACEHOLDER_PRICE, PLACEHOLDER_CURRENCY))
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchases = purchasedForTest.map { productId -> Purchase(listOf(productId), "test-token-$productId") }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), purchases)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK, ""))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "stand-in: not paid"), null)
        return BillingResult(BillingResponseCode.OK, "")
    }

    companion object {
        private const val PLACEHOLDER_PRICE = "0.00"
        private const val PLACEHOLDER_CURRENCY = "XXX"
        private val purchasedForTest = linkedSetOf<String>()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        /** Test hook only: later purchase queries report this product as bought. */
        @JvmStatic
        fun markPurchasedForTest(productId: String) {
            purchasedForTest.add(productId)
        }

        /** Test hook only: forget the products marked bought. */
        @JvmStatic
        fun clearPurchasesForTest() {
            purchasedForTest.clear()
        }
    }
}
