/*
 * Shows a screen offering two one-time purchases, with prices taken from cached product details,
 * and passes the chosen product to the host activity, which must implement PickView. The details
 * map is read in onAttach; bindPrices reads it after the view is inflated, and the click listener
 * looks up the same entries on each tap. The back button pops this screen off the back stack by
 * its tag.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.billing.BillingCache
import app.billing.ProductId
import app.binding.AppUpgradeFragmentBinding
import app.main.PickView
import app.util.SafeClickListener
import com.android.billingclient.api.ProductDetails
import vic.tools.random.pick.R

class AppUpgradeFragment : BannerAdFragment() {
  private lateinit var mMainCallback: PickView
  private lateinit var binding: AppUpgradeFragmentBinding

  /**
   * Keyed by product id. An unknown id gives null.
   */
  private var productDetails = hashMapOf<String, ProductDetails>()

  private val clickListener = object : SafeClickListener() {
    override fun onSafeClick(view: View) {
      when (view.id) {
        // If the cache has no entry for the id, null is passed on.
        R.id.app_upgrade_btn_remove_ads -> mMainCallback.launchPurchase(productDetails[ProductId.remove_ads.id])
        R.id.app_upgrade_btn_item_limit -> mMainCallback.launchPurchase(productDetails[ProductId.list_item_limit_extend.id])
        // The inclusive flag removes the entry named by this tag as well as any entries above it.
        R.id.app_upgrade_lay_btn_back -> parentFragmentManager.popBackStack("FRG_APP_UPGRADE_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A host that does not implement PickView makes this cast fail, and the catch rethrows it
      // with the host named in the message.
      mMainCallback = context as PickView
      // Replaces the initial empty map on each attach; products missing from it show "null" prices
      // and are launched with null.
      productDetails = BillingCache.getProductDetails()
    } catch (e: ClassCastException) {
      throw ClassCastException("$context must implement PickView")
    }

  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = AppUpgradeFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initData()
    bindPrices()
    setupClickListeners()
  }

  private fun initData() {
    requireActivity()
  }

  private fun setupClickListeners() {
    binding.btnRemoveAds.setOnClickListener(clickListener)
    binding.btnItemLimit.setOnClickListener(clickListener)
    binding.btnBack.setOnClickListener(clickListener)
  }

  private fun bindPrices() {
    val removeAdsOffer = productDetails[ProductId.remove_ads.id]?.oneTimePurchaseOfferDetails
    // Shown as "<priceCurrencyCode> <formattedPrice>". If the product or offer is missing, each part appends the text
    // "null".
    binding.tvRemoveAdsPrice.text = buildString {
      append(removeAdsOffer?.priceCurrencyCode)
      append(' ')
      append(removeAdsOffer?.formattedPrice)
    }

    val itemLimitOffer = productDetails[ProductId.list_item_limit_extend.id]?.oneTimePurchaseOfferDetails
    binding.tvItemLimitPrice.text = buildString {
      append(itemLimitOffer?.priceCurrencyCode)
      append(' ')
      append(itemLimitOffer?.formattedPrice)
    }
  }

  companion object {

    /**
     * Stores isPageObject in the arguments under the key "TEST".
     */
    fun newInstance(isPageObject: Boolean): AppUpgradeFragment {
      val f = AppUpgradeFragment()
      val bundle = Bundle()
      bundle.putSerializable("TEST", isPageObject)
      f.arguments = bundle
      return f
    }
  }
}
