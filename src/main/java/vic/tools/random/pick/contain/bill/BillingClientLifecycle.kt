/*
 * Connects to Google Play Billing when its lifecycle owner is created, restores the two in-app
 * products' purchase state, and disconnects on destroy. onCreate builds the client and starts the
 * connection. A successful setup triggers queries for product details and owned purchases. Owned
 * purchases and new ones from onPurchasesUpdated both go through processPurchases, which
 * acknowledges purchases and records per-product flags in BillingCache. The `purchased` LiveData
 * and BillingCache are the state that other code reads. billingClient is lateinit, so onCreate
 * must run before any other method that uses it.
 */
package vic.tools.random.pick.contain.bill

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingCache
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.AppLog
import app.billing.ProductId
import kotlin.math.min

/**
 * The constructor is private, so instances come only from obtain.
 */
class BillingClientLifecycle private constructor(private val app: Application) :
    DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    private val tag: String = BillingClientLifecycle::class.java.simpleName
    /**
     * Set only in onCreate. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * The delay for the next reconnect. It starts at one second and is only ever raised by
     * scheduleReconnect, never reset.
     */
    private var retryDelayMillis: Long = 1000L
    /**
     * Written with postValue because billing callbacks and the IO coroutine can run off the main
     * thread.
     */
    private val purchased = MutableLiveData<Boolean>()

    companion object {
        // Volatile so that the unlocked first read in obtain sees a fully constructed instance.
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        // Lives in the companion, so delayed reconnects always run on the main looper.
        private val mainHandler = Handler(Looper.getMainLooper())

        // Uses double-checked locking. Once an instance exists, the app argument of later calls is
        // ignored.
        fun obtain(app: Application): BillingClientLifecycle {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppLog.debug(tag, " ON_CREATE")

        // setListener(this) routes purchase results from the billing flow back into
        // onPurchasesUpdated.
        billingClient = BillingClient
            .newBuilder(app.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // The connection outcome arrives later in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        if (!billingClient.isReady) {
            AppLog.debug(tag, " BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Response codes not listed in the when, such as ERROR or SERVICE_UNAVAILABLE, are dropped
     * without logging beyond the first line.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        AppLog.debug(tag, "onPurchasesUpdated:$responseCode $debugMessage")
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null list changes no state.
                if (purchases == null) {
                    AppLog.debug(tag, " onPurchasesUpdated:null purchase list")
                } else processPurchases(purchases)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> AppLog.debug(tag, "onPurchasesUpdated: User canceled the purchase")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> AppLog.debug(
                tag,
                " onPurchasesUpdated: The user already owns this item"
            )

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> AppLog.debug(tag, " 有可能 Google Play Console 設定有誤")
        }
    }

    /**
     * Each purchase is matched by product id, checking remove_ads first, so a purchase containing
     * both ids only updates the remove_ads flag. A PURCHASED but unacknowledged purchase is
     * acknowledged asynchronously, and its flag is set from the acknowledgement result. An already
     * acknowledged one sets its flag at once. Purchases in any other state, such as pending,
     * change nothing.
     */
    private fun processPurchases(purchases: List<Purchase>) = purchases.forEach { purchase ->
        if (purchase.products.contains(ProductId.remove_ads.id)) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { billingResult ->
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    when (responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Only a successful acknowledgement posts here. A failed one clears
                            // the cached flag instead.
                            purchased.postValue(true)
                            BillingCache.setRemoveAdsPurchased(true)
                        }
                        else -> BillingCache.setRemoveAdsPurchased(false)
                    }
                    AppLog.debug(
                        tag,
                        "acknowledgePurchase: 移除廣告 傳送與Google確認購買: $responseCode $debugMessage"
                    )
                }
            } else if (purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                AppLog.debug(tag, "acknowledgePurchase: 移除廣告 已經購買")
                BillingCache.setRemoveAdsPurchased(true)
            }
        } else if (purchase.products.contains(ProductId.list_item_limit_extend.id)) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { billingResult ->
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    when (responseCode) {
                        // Unlike remove_ads, this branch sets only the cache flag and does not
                        // post to `purchased`.
                        BillingClient.BillingResponseCode.OK -> BillingCache.setListLimitExtendPurchased(true)
                        else -> BillingCache.setListLimitExtendPurchased(false)
                    }
                    AppLog.debug(
                        tag,
                        "acknowledgePurchase: 清單上限 傳送與Google確認購買: $responseCode $debugMessage"
                    )
                }
            } else if (purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                AppLog.debug(tag, "acknowledgePurchase: 清單上限 已經購買")
                BillingCache.setListLimitExtendPurchased(true)
            }
        }
    }.also {
        // Runs once after the loop, even for an empty list, and before any acknowledgement
        // callback has returned. Observers therefore get true after every processing pass.
        // Per-product ownership lives only in the BillingCache flags.
        purchased.postValue(true)
        BillingCache.setPurchasesChecked(true)
    }

    private fun queryPurchases() {
        // When the client is not ready the call simply returns. No retry is scheduled here.
        if (!billingClient.isReady) {
            AppLog.debug(tag, " queryPurchases: BillingClient is not ready")
            return
        }
        AppLog.debug(tag, " queryPurchases: IN-APP")
        // Only INAPP purchases are queried, because both products are requested as INAPP.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(
                BillingClient.ProductType.INAPP
            ).build()
        ) { result, list -> onQueryPurchasesResponse(result, list) }
    }

    /**
     * The response code is not checked. Whatever list arrives is processed, and an empty list
     * still marks purchases as checked.
     */
    private fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        processPurchases(purchases)
    }

    @Suppress("unused")
    fun queryProductDetails() {
        if (!billingClient.isReady) {
            AppLog.debug(tag, " queryProductDetails: BillingClient is not ready")
            return
        }
        AppLog.debug(tag, " queryProductDetails")
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(ProductId.remove_ads.id)
                .setProductType(BillingClient.ProductType.INAPP).build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId(ProductId.list_item_limit_extend.id)
                .setProductType(BillingClient.ProductType.INAPP).build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient.queryProductDetailsAsync(
            params,
            object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(
                    billingResult: BillingResult,
                    productDetailsList: List<ProductDetails>
                ) {
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    AppLog.debug(tag, " onProductDetailsResponse: $responseCode $debugMessage")
                    when (responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // If a product id appears twice, associateByTo keeps the last entry
                            // for that id.
                            val map = productDetailsList.associateByTo(HashMap()) { it.productId }
                            AppLog.debug(tag, "onProductDetailsResponse: count " + map.size)
                            BillingCache.setProductDetails(map)
                        }

                        // Connection, availability and configuration failures are logged as
                        // errors. The cached product details stay as they were.
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.DEVELOPER_ERROR, BillingClient.BillingResponseCode.ERROR -> AppLog.error(
                            tag,
                            " onProductDetailsResponse:$responseCode $debugMessage"
                        )

                        // Codes in this group and any other unlisted codes are not treated as
                        // errors.
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> AppLog.debug(
                            tag,
                            " onProductDetailsResponse:$responseCode $debugMessage"
                        )
                    }
                }
            }
        )
    }

    @Suppress("unused")
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            AppLog.debug(tag, " launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        AppLog.debug(tag, " launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    // Retries the connection with a doubling delay, capped at 15 minutes.
    private fun scheduleReconnect() = mainHandler.postDelayed({
        // A new startConnection call ends again in onBillingSetupFinished or
        // onBillingServiceDisconnected, which can schedule the next retry.
        startBillingConnection()
    }, retryDelayMillis).also {
        // Takes effect on the next call. Posted delays run 1000, 2000, 4000 ms and so on; the
        // tenth waits 512000 ms, and from the eleventh on each waits 900000 ms.
        retryDelayMillis = min(retryDelayMillis * 2, 900000L)
    }

    private fun startBillingConnection() {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        AppLog.debug(tag, "onBillingSetupFinished: $responseCode $debugMessage")
        // Only OK is handled. A failed setup is logged but does not schedule a reconnect from
        // here.
        when (responseCode) {
            // Both queries are asynchronous, so the coroutine only issues them and finishes. Their
            // results arrive through the billing callbacks.
            BillingClient.BillingResponseCode.OK -> GlobalScope.launch(Dispatchers.IO) {
                try {
                    queryProductDetails()
                    queryPurchases()
                } catch (e: Throwable) {
                    AppLog.debug(tag, " query:$e")
                } finally {
                    // Cancels the coroutine's own job once the two requests have been issued or
                    // have thrown.
                    cancel()
                }
            }
        }
    }

    /**
     * This is the only caller of scheduleReconnect, so reconnects happen only after the service
     * disconnects.
     */
    override fun onBillingServiceDisconnected() {
        AppLog.debug(tag, "onBillingServiceDisconnected")
        scheduleReconnect()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppLog.debug(tag, " ON_DESTROY")
        // The connection is ended and the cache cleared only when the client is ready. A client
        // still connecting is left as it is.
        if (billingClient.isReady) {
            AppLog.debug(tag, " closing connection")
            billingClient.endConnection()
            BillingCache.clear()
        }
    }

    /**
     * Exposes `purchased` as read-only LiveData so that callers cannot post to it.
     */
    fun getPurchased(): LiveData<Boolean> = purchased
}
