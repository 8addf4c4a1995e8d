package app.main

import com.android.billingclient.api.ProductDetails

/**
 * No member has a default body, so every implementer must supply all of them.
 */
interface PickView {
    fun showMessage(message: String)
    fun showError(message: String)
    fun showProgress()
    fun hideProgress()
    fun setLoading(loading: Boolean)
    fun onBillingResult(result: ProductDetails?)
    fun dismiss()
    fun putExtra(key: String, value: Any?)
    fun refresh()
    fun onAppUpgrade()
    fun clearState()
    fun showCode(from: String, code: Int)
    fun editListData(title: String)
}
