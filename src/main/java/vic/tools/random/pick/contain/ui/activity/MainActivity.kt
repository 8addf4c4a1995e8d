/*
 * Hosts a home screen whose buttons, and the pages' calls through the PickView methods, stack
 * feature pages on top of one shared container, each under a string tag. The same tags are used
 * later to find and refresh a live page, to pick the back-key handler and to choose which page
 * opens after an ad. Purchase state, an interstitial counter kept per day, backup and restore
 * dialogs and a system file picker are also routed through here. All dialogs share one
 * activeDialog slot, and the backup view model's result observers close whichever dialog is
 * current once a save or load finishes.
 */
package vic.tools.random.pick.contain.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatRadioButton
import app.ads.AdBaseActivity
import app.util.DensityUtil
import logging.AppLog
import util.PermissionHelper
import app.util.SafeClickListener
import app.billing.BillingCache
import app.binding.BackupNameDialogBinding
import app.binding.DialogOpenThePageAdBinding
import app.binding.MainActivityBinding
import app.binding.RestoreBinding
import app.binding.RestoreHintBinding
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.color.MaterialColors
import app.dice.CardDrawFragment
import app.dice.DiceRollerFragment
import app.dice.ListCombinationFragment
import app.dice.ListDrawFragment
import app.dice.ListQuestionFragment
import app.dice.QuickDrawGameFragment
import app.dice.RandomNumberFragment
import app.dice.WheelFragment
import app.fragment.AppUpgradeFragment
import app.fragment.BackupSettingFragment
import app.fragment.LanguageSettingFragment
import app.fragment.SettingFragment
import app.fragment.StyleSettingFragment
import listadd.ListAddFragment
import app.listdata.ui.ListDataFragment
import app.listedit.ListEditFragment
import app.listgroup.ListGroupFragment
import app.main.PickView
import app.picker.BackupViewModel
import app.ui.list.ListViewModel
import sampleList.SampleListFragment
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.bill.BillingClientLifecycle
import vic.tools.random.pick.contain.mvvm.model.room.ListData

class MainActivity : AdBaseActivity(), PickView {

    private val className = MainActivity::class.java.simpleName
    /**
     * Set in onCreate before any observer or listener is attached; every other method reads it and
     * must not run before that point.
     */
    private lateinit var binding: MainActivityBinding
    /**
     * Stays null if obtain returns null; every use goes through ?. so billing calls and the
     * purchase observer are then skipped without error.
     */
    private var billingLifecycle: BillingClientLifecycle? = null

    /**
     * Resolved only on first use. Its currentItem is observed in observeViewModels, which is what
     * turns loadItem into an opened edit page.
     */
    private val listViewModel: ListViewModel by lazy {
        getViewModel(clazz = ListViewModel::class)
    }

    private val backupViewModel: BackupViewModel by lazy {
        getViewModel(clazz = BackupViewModel::class)
    }

    /**
     * Registered as a property initializer because AndroidX only accepts registerForActivityResult
     * before the activity is started; launching it later is allowed.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFilePicked(result) }

    /**
     * One shared listener serves all ten home buttons, and the tapped view's id picks the page.
     * Every page opened here gets true as its Boolean argument.
     */
    private val homeClickListener = object : SafeClickListener() {
        override fun onSafeClick(view: View) {
            // A hidden banner reloads on every tap before the page opens.
            reloadBannerIfHidden(binding.adView)
            // An id not in this list opens nothing, but the banner reload above has already run.
            when (view.id) {
                R.id.home_lay_btn_group_list -> showFragment("FRG_GROUP_LIST_TAG", true)
                R.id.home_lay_btn_double_list_draw -> showFragment("FRG_LIST_COMBINATION_TAG", true)
                R.id.home_lay_btn_circle_pick -> showFragment("FRG_RANDOM_WHEEL_TAG", true)
                R.id.home_lay_btn_list_draw -> showFragment("FRG_RANDOM_LIST_DRAW_TAG", true)
                R.id.home_lay_btn_dice_roller -> showFragment("FRG_DICE_ROLLER_TAG", true)
                R.id.home_lay_btn_number -> showFragment("FRG_RANDOM_NUMBER_TAG", true)
                R.id.home_lay_btn_setting -> showFragment("FRG_SETTING_TAG", true)
                R.id.home_lay_btn_q_and_a -> showFragment("FRG_Q_AND_A_TAG", true)
                R.id.home_lay_btn_quick_draw -> showFragment("FRG_QUICK_DRAW_TAG", true)
                R.id.home_lay_btn_card_draw -> showFragment("FRG_CARD_DRAW_TAG", true)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the loading area's space in the layout, so hiding it does
     * not shift the views around it.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.loadingArea.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    override fun openListData() {
        showFragment("FRG_LIST_DATA_TAG", true)
    }

    /**
     * Passes the tag and data straight to showFragment, so callers must send the data type that
     * the tag's case casts to. An unknown tag does nothing.
     */
    override fun openPage(tag: String, data: Any?) {
        showFragment(tag, data)
    }

    override fun openListAdd(title: String) {
        showFragment("FRG_LIST_ADD_TAG", title)
    }

    /**
     * The edit page is not opened here; it opens when currentItem emits the loaded item.
     */
    override fun loadListItem(title: String) {
        listViewModel.loadItem(title)
    }

    /**
     * Editing and loading share one path: both end in the FRG_LIST_EDIT_TAG page through the
     * currentItem observer.
     */
    override fun editListData(title: String) = loadListItem(title)

    /**
     * from names the page that asked, and code names the button pressed on it. Premium users and
     * users with ads disabled skip the ad prompt and go straight on; everyone else first sees a
     * confirm dialog that shows an interstitial.
     */
    override fun openAfterAdCheck(from: String, code: Int) {
        if (from == "FRG_BACKUP_SETTING_TAG") {
            when {
                BillingCache.isPremium() || !BillingCache.isAdEnabled() -> {
                    if (code == R.id.backup_lay_btn_backup_data) {
                        // The suggested backup name is "RandomBox_" followed by the current time
                        // as formatted by appTools; any code other than the backup button leads to
                        // the restore list.
                        showBackupNameDialog(appTools.formatTime(System.currentTimeMillis()).let { name -> "RandomBox_$name" })
                    } else showRestoreDialog(appTools.backupFileNames())
                }
                else -> showBackupDialog(code)
            }
        } else {
            // For pages other than the backup settings, openFragment decides what the action is
            // once any needed ad has been passed.
            when {
                BillingCache.isPremium() || !BillingCache.isAdEnabled() -> openFragment(from)
                else -> showConfirmDialog(from)
            }
        }
    }

    /**
     * Each page is refreshed only if it is on the stack under its tag. The casts rely on
     * showFragment always placing that fragment type under that tag; a different type there would
     * throw ClassCastException.
     */
    override fun reloadOpenPages() {
        supportFragmentManager.findFragmentByTag("FRG_LIST_DATA_TAG")?.let { fragment -> (fragment as ListDataFragment).clearInput() }
        supportFragmentManager.findFragmentByTag("FRG_RANDOM_WHEEL_TAG")?.let { fragment -> (fragment as WheelFragment).resetState() }
        supportFragmentManager.findFragmentByTag("FRG_RANDOM_LIST_DRAW_TAG")?.let { fragment -> (fragment as ListDrawFragment).reloadList() }
        supportFragmentManager.findFragmentByTag("FRG_GROUP_LIST_TAG")?.let { fragment -> (fragment as ListGroupFragment).reloadGroupData() }
        supportFragmentManager.findFragmentByTag("FRG_LIST_COMBINATION_TAG")?.let { fragment -> (fragment as ListCombinationFragment).reloadLists() }
        supportFragmentManager.findFragmentByTag("FRG_CARD_DRAW_TAG")?.let { fragment -> (fragment as CardDrawFragment).loadSelectedList() }
    }

    override fun showPendingInterstitial() {
        // This consumes the flag set in countAction(). It is cleared before the ad is shown, so each
        // flag yields at most one interstitial.
        if (isInterstitialPending) {
            isInterstitialPending = false
            showInterstitialAd(this)
        }
    }

    override fun countAction() {
        // Counts actions per day and flags an interstitial at widening intervals
        if (appTools.isAdCountEnabled()) {
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            if (settings.countDate() != today) {
                settings.setCountDate(today)
                settings.setAdCount(0)
            }
            // Worked example: actions 1, 5, 10 … 45 flag an ad, then every 10th from 50 to 490,
            // then every 20th from 500 on. Counting stops at 1000. While a flag waits to be
            // consumed, actions are not counted, so the count next to a pending ad does not move.
            if (settings.adCount() < 1000 && !isInterstitialPending) {
                settings.setAdCount(settings.adCount() + 1)
                AppLog.debug("countLimit", settings.adCount().toString())
                // Only the day's first counted action flags an ad below 5; counts 2, 3 and 4 fall
                // through every branch.
                if (settings.adCount() == 1) {
                    isInterstitialPending = true
                } else if (settings.adCount() in 2..49 && settings.adCount() % 5 == 0) {
                    isInterstitialPending = true
                } else if (settings.adCount() in 50..499 && settings.adCount() % 10 == 0) {
                    isInterstitialPending = true
                } else if (settings.adCount() > 499 && settings.adCount() % 20 == 0) {
                    isInterstitialPending = true
                }
            }
        }
    }

    /**
     * With permission the backup page opens at once. Otherwise, below Android R, handleRequestCode
     * is given the helper's request code, and the answer comes back through
     * onRequestPermissionsResult.
     */
    override fun openBackupSettings() {
        if (hasStoragePermissions()) {
            showFragment("FRG_BACKUP_SETTING_TAG", true)
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                handleRequestCode(PermissionHelper.requestCode())
            }
        }
    }

    override fun onAppUpgrade() {
        // An empty product list means the details have not loaded. A new query runs on the IO
        // dispatcher and the user is told to retry; the upgrade page opens only on a later tap,
        // once the list is filled.
        if (BillingCache.productDetailsList().isEmpty()) {
            showToast(getString(R.string.network_error_hint), true)
            GlobalScope.launch(Dispatchers.IO) { billingLifecycle?.queryProductDetails() }
        } else openPage("FRG_APP_UPGRADE_TAG", true)
    }

    /**
     * Order matters: the binding must exist before observers and listeners touch it, and billing
     * is set up before the observers so the purchase LiveData can be found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initBilling()
        // If billingLifecycle is still null here, the purchase observer is never attached for this
        // activity instance.
        setupObservers()
        bindClickListeners()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, and only for the helper's own request code; an
        // empty result array, as from a cancelled request, does nothing.
        if (requestCode == PermissionHelper.requestCode() && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) showPermissionDialog()
            else showFragment("FRG_BACKUP_SETTING_TAG", true)
        }
    }

    /**
     * A null ProductDetails does nothing. Otherwise a flow for exactly one product is built and
     * launched against this activity.
     */
    override fun launchPurchase(productDetails: ProductDetails?) {
        productDetails?.let {
            val productList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).build())
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
            billingLifecycle?.launchBillingFlow(activity = this, params = params)
        }
    }

    fun showBackupInterstitial() = showInterstitialAd(this)

    /**
     * The dice roller page takes the back key first, then the list add page; each handles it
     * itself and the stack is not popped here. Only when neither is present does a pending
     * interstitial show before the normal back action.
     */
    override fun onBackPressed() {
        val add = supportFragmentManager.findFragmentByTag("FRG_LIST_ADD_TAG") as ListAddFragment?
        val roller = supportFragmentManager.findFragmentByTag("FRG_DICE_ROLLER_TAG") as DiceRollerFragment?
        when {
            roller != null -> roller.handleBack()
            add != null -> add.handleBack()
            else -> {
                showPendingInterstitial()
                super.onBackPressed()
            }
        }
    }

    private fun initBilling() {
        // Adding the billing object as an observer of this activity's lifecycle lets it follow the
        // activity's lifecycle events.
        billingLifecycle = BillingClientLifecycle.obtain(application)
        billingLifecycle?.let { lifecycle.addObserver(it) }
    }

    private fun bindClickListeners() {
        binding.btnCirclePick.setOnClickListener(homeClickListener)
        binding.btnNumber.setOnClickListener(homeClickListener)
        binding.btnSetting.setOnClickListener(homeClickListener)
        binding.btnListDraw.setOnClickListener(homeClickListener)
        binding.btnDiceRoller.setOnClickListener(homeClickListener)
        binding.btnGroupList.setOnClickListener(homeClickListener)
        binding.btnDoubleListDraw.setOnClickListener(homeClickListener)
        binding.btnQuickDraw.setOnClickListener(homeClickListener)
        binding.btnQAndA.setOnClickListener(homeClickListener)
        binding.btnCardDraw.setOnClickListener(homeClickListener)
    }

    private fun observeViewModels() {
        // A false purchase value is ignored. A true one rechecks BillingCache instead of assuming
        // that the purchase removed ads.
        billingLifecycle?.getPurchased()?.observe(this) { purchased ->
            if (purchased) {
                when {
                    // After a purchase, premium users or users with ads disabled lose the banner
                    // here and on the settings page. Otherwise ads are reloaded.
                    BillingCache.isPremium() || !BillingCache.isAdEnabled() -> {
                        if (binding.adView.visibility == View.VISIBLE) binding.adView.visibility = View.GONE
                        supportFragmentManager.findFragmentByTag("FRG_SETTING_TAG")?.let { fragment -> (fragment as SettingFragment).hideAdView() }
                    }
                    else -> {
                        reloadBannerIfHidden(binding.adView)
                        loadInterstitialAd()
                    }
                }
            }
        }

        // Each emitted ListData pushes a new edit page; the cast in showFragment requires a
        // ListData here.
        listViewModel.currentItem.observe(this) { showFragment("FRG_LIST_EDIT_TAG", it) }

        // Any open dialog closes whatever the outcome, which is how the backup name dialog goes
        // away after a save.
        backupViewModel.getSaveResult().observe(this) { result ->
            activeDialog?.dismiss()
            // 0 means success. Only then are the last backup time saved and the backup settings
            // page, if open, told to show it.
            if (result == 0) {
                settings.setLastBackupTime(System.currentTimeMillis())
                showToast(getString(R.string.backup_success), true)
                (supportFragmentManager.findFragmentByTag("FRG_BACKUP_SETTING_TAG") as BackupSettingFragment?)?.updateLastBackupTime()
            } else {
                showToast(getString(R.string.backup_fail), true)
            }
        }

        backupViewModel.getLoadResult().observe(this) { result ->
            activeDialog?.dismiss()
            // Load results: 0 is success, -2 means the file was read but is not a valid backup,
            // and any other value is a general failure.
            val msg = when (result) {
                0 -> {
                    getString(R.string.backup_restore_success)
                }
                -2 -> {
                    getString(R.string.backup_restore_not_valid)
                }
                else -> {
                    getString(R.string.backup_restore_fail)
                }
            }
            showToast(msg, true)
        }

        backupViewModel.getLoading().observe(this) { loading -> setLoading(loading) }
    }

    /**
     * Runs after the ad step for pages other than the backup settings. Tags other than these two
     * do nothing.
     */
    private fun openFragment(from: String) {
        if (from == "FRG_SETTING_TAG") {
            // The style page opens only while the settings page is on the stack.
            if (supportFragmentManager.findFragmentByTag("FRG_SETTING_TAG") != null) openPage("FRG_STYLE_SETTING_TAG", true)
        } else if (from == "FRG_SAMPLE_LIST_DATA_TAG") {
            // For the sample list page no new page opens; the open page is asked to show its extra
            // lists.
            supportFragmentManager.findFragmentByTag("FRG_SAMPLE_LIST_DATA_TAG")?.let { fragment ->
                (fragment as SampleListFragment).showBonusLists()
            }
        }
    }

    // region Dialog methods//////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun showConfirmDialog(fragmentTag: String) {
        // All dialogs share one slot, activeDialog. A new dialog replaces the
        // reference, so later dismiss calls reach only the newest one.
        activeDialog = Dialog(this@MainActivity, R.style.PauseDialog)
        // The window is made transparent, centred, full width and as tall as its content, the same
        // setup every dialog in this class uses.
        DialogOpenThePageAdBinding.inflate(layoutInflater).apply {
            activeDialog?.setContentView(root)
            activeDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Not cancelable, so back or an outside tap cannot close it; only its two buttons can.
            activeDialog?.setCancelable(false)
            leaveButton.setOnClickListener { dismissConfirmDialog() }
            confirmButton.setOnClickListener {
                // The page opens only when showInterstitialAd returns true; the dialog closes in
                // either case.
                if (showInterstitialAd(this@MainActivity)) openFragment(fragmentTag)
                activeDialog?.dismiss()
            }
        }

        activeDialog?.show()
    }

    private fun dismissConfirmDialog() {activeDialog?.dismiss()}

    /**
     * Same layout as the page confirm dialog, but confirming leads on to the backup name or
     * restore dialog instead of a page.
     */
    private fun showBackupDialog(code: Int) {
        activeDialog = Dialog(this@MainActivity, R.style.PauseDialog)
        DialogOpenThePageAdBinding.inflate(layoutInflater).apply {
            activeDialog?.setContentView(root)
            activeDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            activeDialog?.setCancelable(false)
            leaveButton.setOnClickListener { dismissBackupDialog() }
            confirmButton.setOnClickListener {
                // Dismissed before the ad so that the next dialog, which replaces activeDialog, is
                // not closed by this call.
                activeDialog?.dismiss()
                // If no interstitial could be shown, nothing follows and the user stays on the
                // backup settings page.
                if (showBackupInterstitial()) {
                    if (code == R.id.backup_lay_btn_backup_data) {
                        showBackupNameDialog(appTools.formatTime(System.currentTimeMillis()).let { name -> "RandomBox_$name" })
                    } else showRestoreDialog(appTools.backupFileNames())
                }
            }
        }

        activeDialog?.show()
    }

    private fun dismissBackupDialog() {activeDialog?.dismiss()}

    /**
     * The name dialog stays open while the save runs and is closed by the save result observer,
     * not by its own button.
     */
    private fun showBackupNameDialog(fileName: String) {
        activeDialog = Dialog(this@MainActivity, R.style.PauseDialog)
        BackupNameDialogBinding.inflate(layoutInflater).apply {
            activeDialog?.setContentView(root)
            activeDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // append puts the suggested name into the field so the user can edit it, not just
            // replace it.
            nameEdit.append(fileName)
            cancelButton.setOnClickListener { dismissBackupNameDialog() }
            backupButton.setOnClickListener {
                // An empty name shows an error toast and keeps the dialog open; a name of only
                // spaces is not empty and passes.
                if (nameEdit.text.toString() == "") {
                    showToast(getString(R.string.dialog_error_null_messages), true)
                } else {
                    // ".json" is always appended, so a typed "trip" is saved as "trip.json" under
                    // appTools.backupPath().
                    backupViewModel.saveToFile(appTools.backupPath(), "${nameEdit.text.toString()}.json")
                }
            }
        }
        activeDialog?.show()
    }

    private fun dismissBackupNameDialog() {activeDialog?.dismiss()}

    /**
     * The list is read from its last entry backwards, so if the names are in ascending order the
     * newest backups come first.
     */
    private fun showRestoreDialog(backupFiles: ArrayList<String>) {
        activeDialog = Dialog(this@MainActivity, R.style.PauseDialog)
        RestoreBinding.inflate(layoutInflater).apply {
            activeDialog?.setContentView(root)
            activeDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // At most 21 buttons are added. Example: with 30 names, indices 29 down to 9 are shown
            // and 0 to 8 are left out; with none, the group is empty and only Choose can lead on.
            var index = backupFiles.size - 1
            var count = 0
            while (index >= 0 && count < 21) {
                radioGroup.addView(AppCompatRadioButton(this@MainActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            DensityUtil.dpToPx(this@MainActivity, 16f),
                            DensityUtil.dpToPx(this@MainActivity, 8f),
                            DensityUtil.dpToPx(this@MainActivity, 16f),
                            0,
                        )
                    }
                    setPadding(
                        DensityUtil.dpToPx(this@MainActivity, 8f),
                        0,
                        DensityUtil.dpToPx(this@MainActivity, 8f),
                        0,
                    )
                    textSize = 14.0f
                    text = backupFiles[index]
                    // Each button's id is its index in backupFiles. Indices are unique and never
                    // -1, the value RadioGroup uses for no selection.
                    id = index
                    buttonTintList = ColorStateList.valueOf(MaterialColors.getColor(this@MainActivity, R.attr.colorPrimary, Color.GRAY))
                })
                index--
                count++
            }
            // The binding is handed over so the handler can read the group's checked button.
            btnRestore.setOnClickListener { onRestoreConfirm(this) }
            btnCancel.setOnClickListener { dismissRestoreDialog() }
            btnChoose.setOnClickListener { onRestoreChooseFile() }
        }
        activeDialog?.show()
    }

    /**
     * Restores one of the listed backups by name, going through the import confirmation first.
     */
    private fun onRestoreConfirm(restoreBinding: RestoreBinding) {
        val selectedId = restoreBinding.radioGroup.checkedRadioButtonId
        // With nothing selected the tap is ignored and the dialog stays open.
        if (selectedId == -1) return
        activeDialog?.dismiss()
        // The button's text is the file name from backupFiles, and that name is what importFile
        // receives.
        val radioButton = restoreBinding.radioGroup.findViewById<View>(selectedId) as AppCompatRadioButton
        showImportDialog(radioButton.text.toString(), fromFilePicker = false)
    }

    private fun onRestoreChooseFile() {
        activeDialog?.dismiss()
        launchFilePicker()
    }

    private fun dismissRestoreDialog() {activeDialog?.dismiss()}

    // region File picker//////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).also {
            it.addCategory(Intent.CATEGORY_OPENABLE)
            it.type = "*/*"
        }

        filePickerLauncher.launch(intent)
    }

    private fun onFilePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                try {
                    // A missing result Intent, missing Uri or null stream ends here with no dialog
                    // and no message; a file that cannot be opened or read shows the restore
                    // failure. The whole file is read into memory at once.
                    val raw = data.data?.let { contentResolver.openInputStream(it) }?.use { it.readBytes() }
                    val json = raw?.let { String(it, StandardCharsets.UTF_8) }
                    json?.let { showImportDialog(it, fromFilePicker = true) }
                } catch (e: IOException) {
                    e.printStackTrace()
                    showToast(getString(R.string.backup_restore_fail), true)
                }
            }
        }
    }

    /**
     * fileName holds a file name when the restore list is used, but the whole file text when
     * fromFilePicker is true; fromFilePicker decides which import call reads it.
     */
    private fun showImportDialog(fileName: String, fromFilePicker: Boolean) {
        activeDialog = Dialog(this@MainActivity, R.style.PauseDialog)
        RestoreHintBinding.inflate(layoutInflater).apply {
            activeDialog?.setContentView(root)
            activeDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.CENTER)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            btnNo.setOnClickListener { dismissImportDialog() }
            // The flag and text are captured here, so the Yes button imports exactly what this
            // dialog was opened with.
            btnYes.setOnClickListener { onImportConfirmed(fromFilePicker, fileName) }
        }
        activeDialog?.show()
    }

    /**
     * The dialog is closed first; progress and outcome then arrive through the loading and load
     * result observers.
     */
    private fun onImportConfirmed(fromFilePicker: Boolean, fileName: String) {
        activeDialog?.dismiss()
        // Picker content is parsed as JSON text directly, while a listed backup is read by name
        // from the backup folder inside the view model.
        if (fromFilePicker) backupViewModel.importJson(fileName) else backupViewModel.importFile(fileName)
    }

    private fun dismissImportDialog() {activeDialog?.dismiss()}
    // endregion///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // endregion Dialog methods////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setupObservers() {
        // OBSERVERS------------------------------------------------------//
        observeViewModels()
    }

    /**
     * Every known tag builds a new fragment; the data cast must match the tag, or a
     * ClassCastException is thrown. An unknown tag gives null and nothing is shown.
     */
    private fun showFragment(tag: String, data: Any?) {
        val fragment = when (tag) {
            "FRG_LIST_ADD_TAG" -> ListAddFragment.newInstance(data as String)
            "FRG_LIST_EDIT_TAG" -> ListEditFragment.newInstance(data as ListData)
            "FRG_LIST_DATA_TAG" -> ListDataFragment.newInstance(data as Boolean)
            "FRG_SAMPLE_LIST_DATA_TAG" -> SampleListFragment.newInstance(data as Boolean)
            "FRG_LIST_COMBINATION_TAG" -> ListCombinationFragment.newInstance(data as Boolean)
            "FRG_RANDOM_WHEEL_TAG" -> WheelFragment.newInstance(data as Boolean)
            "FRG_GROUP_LIST_TAG" -> ListGroupFragment.newInstance(data as Boolean)
            "FRG_Q_AND_A_TAG" -> ListQuestionFragment.newInstance(data as Boolean)
            "FRG_QUICK_DRAW_TAG" -> QuickDrawGameFragment.newInstance(data as Boolean)
            "FRG_CARD_DRAW_TAG" -> CardDrawFragment.newInstance(data as Boolean)
            "FRG_SETTING_TAG" -> SettingFragment.newInstance(data as Boolean)
            "FRG_DICE_ROLLER_TAG" -> DiceRollerFragment.newInstance(data as Boolean)
            "FRG_LANGUAGE_SETTING_TAG" -> LanguageSettingFragment.newInstance(data as Boolean)
            "FRG_STYLE_SETTING_TAG" -> StyleSettingFragment.newInstance(data as Boolean)
            "FRG_BACKUP_SETTING_TAG" -> BackupSettingFragment.newInstance(data as Boolean)
            "FRG_APP_UPGRADE_TAG" -> AppUpgradeFragment.newInstance(data as Boolean)
            "FRG_RANDOM_LIST_DRAW_TAG" -> ListDrawFragment.newInstance(data as Boolean)
            "FRG_RANDOM_NUMBER_TAG" -> RandomNumberFragment.newInstance(data as Boolean)
            else -> null
        }
        // The page is added on top of the container, not swapped in, so pages below stay alive and
        // findFragmentByTag can still reach them. The tag also names the back stack entry, so back
        // removes the page with its slide-out animation.
        fragment?.let {
            supportFragmentManager.beginTransaction().setCustomAnimations(
                R.animator.fragment_anim_slide_right_in,
                R.animator.fragment_anim_slide_do_nothing,
                R.animator.fragment_anim_slide_do_nothing,
                R.animator.fragment_anim_slide_right_out
            ).add(R.id.home_fragment_page_container, it, tag).addToBackStack(tag).commit()
        }
    }
}
