package callback

import com.android.billingclient.api.f_2

/**
 * No member has a default body, so every implementer must supply all of them.
 */
interface MainCallback {
    fun showMessage(message: String)
    fun showError(message: String)
    fun showProgress()
    fun hideProgress()
    fun setLoading(loading: Boolean)
    fun onBillingResult(result: f_2)
    fun dismiss()
    fun putExtra(key: String, value: Any?)
    fun refresh()
    fun onRetry()
    fun clearState()
    fun showCode(code: String, amount: Int)
}
