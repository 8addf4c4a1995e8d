/*
 * Contract for a view that can be told to show or edit lists, open pages, show loading or a
 * pending interstitial, and launch a purchase.
 */
package app.main

import com.android.billingclient.api.ProductDetails

interface PickView {
    fun loadListItem(title: String)
    fun openListAdd(title: String)
    fun reloadOpenPages()
    fun showPendingInterstitial()
    fun setLoading(loading: Boolean)
    fun launchPurchase(productDetails: ProductDetails?)
    fun countAction()
    fun openPage(tag: String, data: Any?)
    fun openBackupSettings()
    fun onAppUpgrade()
    fun openListData()
    fun openAfterAdCheck(from: String, code: Int)
    fun editListData(title: String)
}
