package app.billing

import com.android.billingclient.api.ProductDetails

/** In-memory purchase state and product details, filled by BillingClientLifecycle. */
object BillingCache {

    private var removeAdsPurchased = false
    private var listLimitExtendPurchased = false
    private var purchasesChecked = false
    private var productDetails = HashMap<String, ProductDetails>()

    /** True once the remove-ads product is purchased. */
    fun isPremium(): Boolean = removeAdsPurchased

    /** Ads are enabled once the purchases have been checked, so a premium user never gets an ad first. */
    fun isAdEnabled(): Boolean = purchasesChecked

    fun isListLimitExtended(): Boolean = listLimitExtendPurchased

    fun productDetailsList(): Collection<ProductDetails> = productDetails.values

    /** Product details keyed by product id. */
    fun getProductDetails(): HashMap<String, ProductDetails> = productDetails

    fun setProductDetails(details: HashMap<String, ProductDetails>) {
        productDetails = details
    }

    fun setRemoveAdsPurchased(purchased: Boolean) {
        removeAdsPurchased = purchased
    }

    fun setListLimitExtendPurchased(purchased: Boolean) {
        listLimitExtendPurchased = purchased
    }

    fun setPurchasesChecked(checked: Boolean) {
        purchasesChecked = checked
    }

    fun clear() {
        removeAdsPurchased = false
        listLimitExtendPurchased = false
        purchasesChecked = false
        productDetails = HashMap()
    }
}
