/*
 * Shows the settings screen as a fragment whose host activity must implement PickView. onAttach
 * captures that host, onCreateView inflates the binding, and onViewCreated fills the views and
 * then wires one shared click listener to eight areas. Each click is dispatched by view id. Back
 * pops this screen off the parent back stack, and rating and sharing go to appTools. The other
 * areas are forwarded to the host through PickView, and the style page is only requested while a
 * network is available.
 */
package app.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.SettingBinding
import app.util.SafeClickListener
import app.main.PickView
import vic.tools.random.pick.R

class SettingFragment : BannerAdFragment() {
    private lateinit var mMainCallback: PickView
    private lateinit var binding: SettingBinding

    companion object {

        /**
         * Stores the flag in the fragment arguments under SETTING_PAGE_OBJ_KEY, so the value
         * survives when the framework recreates the fragment.
         */
        fun newInstance(isPageObject: Boolean) = SettingFragment().apply {

            arguments = bundleOf("SETTING_PAGE_OBJ_KEY" to isPageObject)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is rethrown with a message naming the context, so a host without
            // PickView fails when the fragment attaches, not on the first click.
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement PickView")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned only here, so calling hideAdView or the click
        // handlers before the view exists throws UninitializedPropertyAccessException.
        binding = SettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupViews()
        bindClickListeners()
    }

    private fun initPresenter() {
        // requireActivity throws IllegalStateException if the fragment is not attached, and its
        // return value is discarded.
        requireActivity()
    }

    /**
     * Public, so the host can hide the banner. It does nothing when the ad view is already hidden.
     */
    fun hideAdView() {
        if (binding.adView.isVisible) {
            binding.adView.isVisible = false
        }
    }

    private fun setupViews() {
        binding.versionText.text = "1.2.8"
        // Backup is only offered below Android 11
        binding.backupArea.isVisible = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
        loadAdIfHidden(binding.adView)
    }

    private fun bindClickListeners() {
        // All eight areas share one listener, which tells them apart by view id in onSafeClick.
        binding.btnBack.setOnClickListener(clickListener)
        binding.listDataArea.setOnClickListener(clickListener)
        binding.styleSettingArea.setOnClickListener(clickListener)
        binding.giveStarsArea.setOnClickListener(clickListener)
        binding.shareThisApp.setOnClickListener(clickListener)
        binding.languageSettingArea.setOnClickListener(clickListener)
        binding.backupArea.setOnClickListener(clickListener)
        binding.appUpgrade.setOnClickListener(clickListener)
    }

    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(view: View) {
            when (view.id) {
                // POP_BACK_STACK_INCLUSIVE removes the entry named FRG_SETTING_TAG together with
                // every entry above it, returning to whatever was shown before settings.
                R.id.setting_lay_btn_back -> {
                    // 主界面跳转
                    parentFragmentManager.popBackStack("FRG_SETTING_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.setting_lay_btn_give_stars_area -> {
                    appTools.rateApp()
                }

                R.id.setting_lay_btn_share_this_app -> {
                    appTools.shareApp()
                }

                R.id.setting_lat_btn_style_setting_area -> {
                    // Without a network the host is never asked to open the style page, and a
                    // toast with network_error_hint is shown instead.
                    if (appTools.isNetworkAvailable()) {
                        mMainCallback.openAfterAdCheck(
                            "FRG_SETTING_TAG",
                            R.id.setting_lat_btn_style_setting_area
                        )
                    } else {
                        showToast(getString(R.string.network_error_hint), true)
                    }

                }
                R.id.setting_lat_btn_language_setting_area -> {
                    mMainCallback.openPage("FRG_LANGUAGE_SETTING_TAG", true)
                }

                R.id.setting_lat_btn_list_data_area -> {
                    mMainCallback.openListData()
                }
                R.id.setting_lat_btn_backup_area -> {
                    mMainCallback.openBackupSettings()
                }

                R.id.setting_lat_btn_app_upgrade -> {
                    mMainCallback.onAppUpgrade()
                }
            }
        }
    }
}
