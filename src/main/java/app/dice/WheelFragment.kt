/*
 * Drives a wheel-spin picker screen: once the view exists, it observes the view model's current
 * list, parses that list's JSON array of item strings into the wheel, and shows or hides the play
 * and default-check controls depending on whether items exist. Tapping play spins the wheel and
 * sets playing, which blocks every button except back until the wheel's callback delivers the
 * chosen item and opens a result dialog that also enables sharing. The default-check button asks
 * for all lists, and their arrival opens a radio selection dialog. Confirming that dialog stores
 * the chosen list id in settings and reloads that list. Both dialogs are kept in the single dialog
 * field, so each button dismisses only the most recently built dialog.
 */
package app.dice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.CircleResultDialogBinding
import app.binding.DialogListSelectBinding
import app.binding.WheelPickBinding
import app.di.viewmodel.getViewModel
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import com.google.android.material.color.MaterialColors
import org.json.JSONArray
import pick.viewmodel.ListViewModel
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.custom.CircleView
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.util.Locale

/**
 * Fragment that shows the wheel pick page and spins the wheel over the items of the current list
 *
 */

class WheelFragment : BannerAdFragment() {

    /**
     * Host callbacks cast in onAttach; used for back navigation, list editing, the interstitial
     * and action counting.
     */
    private lateinit var mainCallback: PickView

    private lateinit var binding: WheelPickBinding

    /**
     * True from the moment play spins the wheel until the circle callback reports a selection;
     * while it is true, button taps other than back are ignored.
     */
    private var playing = false

    /**
     * Last value from the item observer, possibly null; feeds the share text and pre-checks the
     * matching entry in the list selection dialog.
     */
    private var currentData: ListData? = null

    private val viewModel by lazy { getViewModel(ListViewModel::class, null, null) }

    /**
     * An empty string means there is no result, and shareResult then does nothing.
     */
    private var resultText = ""

    private fun shareResult() {
        if (resultText != "") {

            val languageCode = Locale.getDefault().language
            // For a language code containing "zh" the list name fills the first placeholder and
            // the result the second; every other language gets the reverse order with the same
            // format string.
            val shareText = if (languageCode.contains("zh"))
                String.format(getString(R.string.share_fun_wheel_pick_text_contain), currentData?.keyName, resultText)
            else
                String.format(getString(R.string.share_fun_wheel_pick_text_contain), resultText, currentData?.keyName)

            appTools.shareText(shareText)
        }
    }

//////////////////////////////actions/////////////////////////////////////////////////////////////

    private val buttonListener = object : SafeClickListener() {

        override fun onSafeClick(view: View) {
            // Back stays usable mid-spin so the user can still leave; any other button does
            // nothing until onSelected clears playing.
            if (playing && view.id != R.id.wheel_lay_btn_back) return

            when (view.id) {

                R.id.wheel_lay_btn_back -> {
                    mainCallback.showPendingInterstitial()
                    // Inclusive pop removes the entry named by this tag together with everything
                    // above it.
                    parentFragmentManager.popBackStack("FRG_RANDOM_WHEEL_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.wheel_lay_btn_edit_list -> mainCallback.openListData()

                // Loading all lists fires listLiveData, whose observer opens the list selection
                // dialog.
                R.id.wheel_lay_btn_default_check -> viewModel.loadAll()

                R.id.wheel_fab_btn_play -> {
                    mainCallback.countAction()
                    binding.wheelCircleView.spin()
                    playing = true
                }

                R.id.wheel_fab_btn_share -> shareResult()
            }
        }
    }

    private var circleListener = object : CircleView.OnCircleCallback {

        override fun onSelected(selectedItem: String) {
            // A selection can arrive after the view is gone; returning here avoids touching the
            // binding or building a dialog, and leaves playing unchanged.
            if (!isViewCreated) {
                return
            }

            playing = false
            showResultDialog(selectedItem)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // current list observer
        viewModel.itemLiveData.observe(viewLifecycleOwner) { data ->
            currentData = data
            if (data != null) {
                binding.wheelTxtListName.text = data.keyName

                // listContain holds a JSON array of strings; when the array is empty, nothing is
                // passed to the wheel and only the empty state is shown.
                val contains = JSONArray(data.listContain)
                // The quantity label is the resource text with the count appended directly, e.g.
                // the prefix followed by 3 for three items.
                binding.wheelTxtListQuantity.text = getString(R.string.list_data_item_quantity) + contains.length()

                val containList = arrayListOf<String>()

                if (contains.length() != 0) {
                    (0 until contains.length()).forEach {
                        containList.add(contains.getString(it))
                    }

                    binding.wheelCircleView.setDataArray(containList)

                    setHasData(true)
                } else {
                    setHasData(false)
                }
            } else {
                // A null item, such as no list stored under the current id, also shows the empty
                // state.
                setHasData(false)
            }
        }

        // all list observer
        viewModel.listLiveData.observe(viewLifecycleOwner) { listData ->
            showListDialog(listData, currentData)
        }
    }

    private fun showListDialog(items: List<ListData>, currentData: ListData?) {

        // Overwrites the shared dialog reference that the result dialog also uses.
        dialog = Dialog(requireContext(), R.style.PauseDialog)
        val listDialogBinding = DialogListSelectBinding.inflate(layoutInflater).also { dialog?.setContentView(it.root) }

        val win = dialog?.window
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setGravity(Gravity.CENTER)
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Not cancelable, so the save button is the only way to close it.
        dialog?.setCancelable(false)

        items.forEach { listData ->
            AppCompatRadioButton(requireContext()).let {
                it.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        DensityUtil.dpToPx(requireContext(), 16f),
                        DensityUtil.dpToPx(requireContext(), 8f),
                        DensityUtil.dpToPx(requireContext(), 16f),
                        0
                    )
                }

                it.setPadding(
                    DensityUtil.dpToPx(requireContext(), 8f),
                    0,
                    DensityUtil.dpToPx(requireContext(), 8f),
                    0
                )

                it.textSize = 22F
                it.text = listData.keyName
                // Using the list id as the view id lets onListDialogConfirm save the checked
                // button's id directly as the current list id.
                it.id = listData.id // radio button id is the list data id
                it.buttonTintList = ColorStateList.valueOf(
                    MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.GRAY)
                )

                // Matches by name rather than id; if several lists share that name, the RadioGroup
                // keeps only the last one added checked.
                if (listData.keyName == currentData?.keyName) {
                    it.isChecked = true
                }

                listDialogBinding.dialogListSelectRadioGroup.addView(it)
            }
        }

        with(listDialogBinding.dialogListSelectRadioGroup) {
            // The scroll only runs when one of the lists matches the current list; the dialog is
            // shown either way.
            if (childCount > 0 && checkedRadioButtonId != View.NO_ID) {

                // Waits for layout so the checked button's top offset is known, scrolls by that
                // offset, then removes itself so the scroll happens once.
                viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        (dialog?.findViewById<AppCompatRadioButton>(checkedRadioButtonId) as AppCompatRadioButton).apply {
                            listDialogBinding.dialogListSelectScrollView.smoothScrollBy(0, top)
                        }
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }

            listDialogBinding.dialogListSelectBtnSave.setOnClickListener { onListDialogConfirm(listDialogBinding.dialogListSelectRadioGroup) }

            dialog?.show()
        }
    }

    private fun onListDialogConfirm(radioGroup: RadioGroup) {

        // Scans every child; with one checked button this saves one id and reloads once, and with
        // none checked it only dismisses.
        for (i in 0 until radioGroup.childCount) { // traverse radio group
            (radioGroup.getChildAt(i) as AppCompatRadioButton).let { radioButton ->
                if (radioButton.isChecked) { // checked list
                    settings.setCurrentListId(radioButton.id)
                    // Clears the previous result and reloads the list for the new id, which fires
                    // the item observer again.
                    resetState()
                }
            }
        }

        dialog?.dismiss()
    }

    /**
     * Show round spin result
     *
     * @param resultItem a String item represents round spin result
     */
    private fun showResultDialog(resultItem: String) {

        dialog = Dialog(requireContext(), R.style.PauseDialog)

        val resultDialogBinding = CircleResultDialogBinding.inflate(layoutInflater).apply { dialog?.setContentView(this.root) }

        val win = dialog?.window
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setGravity(Gravity.CENTER)
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Not cancelable; the confirm button is what dismisses it.
        dialog?.setCancelable(false)

        resultDialogBinding.resultText.text = resultItem
        // Keeps the result and reveals the share button, so sharing still works after the dialog
        // closes.
        setResultText(resultItem)

        resultDialogBinding.confirmButton.setOnClickListener { onResultDialogDismiss() }

        dialog?.show()
    }

    /**
     * Null clears the result and hides share with INVISIBLE, which keeps its layout space.
     */
    private fun setResultText(text: String?) {
        if (text != null) {
            resultText = text
            binding.wheelFabBtnShare.visibility = View.VISIBLE
        }
        else {
            resultText = ""
            binding.wheelFabBtnShare.visibility = View.INVISIBLE
        }
    }

    /**
     * Without data the play button is hidden, so a spin cannot start on an empty wheel, and the
     * default-check button is removed from layout with GONE.
     */
    private fun setHasData(hasData: Boolean) {
        if (hasData) {
            binding.wheelLayNoDataShow.visibility = View.INVISIBLE
            binding.wheelFabBtnPlay.visibility = View.VISIBLE
            binding.wheelLayBtnDefaultCheck.visibility = View.VISIBLE
        } else {
            binding.wheelLayNoDataShow.visibility = View.VISIBLE
            binding.wheelFabBtnPlay.visibility = View.INVISIBLE
            binding.wheelLayBtnDefaultCheck.visibility = View.GONE
        }
    }

///////////////////////////inner methods///////////////////////////////////////////////////////////////////////////

    private fun setupViews() {
        requireActivity()

        // Observers are bound to viewLifecycleOwner, so this must run after onCreateView, and they
        // stop when the view is destroyed.
        observeViewModel()
    }

    private fun setupListeners() {
        binding.wheelFabBtnPlay.setOnClickListener(buttonListener)
        binding.wheelFabBtnShare.setOnClickListener(buttonListener)
        binding.wheelLayBtnBack.setOnClickListener(buttonListener)
        binding.wheelLayBtnEditList.setOnClickListener(buttonListener)
        binding.wheelLayBtnDefaultCheck.setOnClickListener(buttonListener)

        binding.wheelCircleView.setCircleCallback(circleListener)
    }


    private fun resetScreen() {
        setResultText(null)
        setHasData(false)

        // The screen stays in the empty state until the item observer reports data for the stored
        // id.
        viewModel.loadItem(settings.currentListId()) // load last used list by current list id

        loadAdIfHidden(binding.wheelAdView)
    }


    companion object {
        private const val WHEEL_PAGE_OBJ_KEY = "WHEEL_PAGE_OBJ_KEY"

        /**
         * The flag travels in the arguments bundle, so it is kept when the fragment is recreated.
         */
        fun newInstance(isPageObject: Boolean) = WheelFragment().apply {
            arguments = bundleOf(WHEEL_PAGE_OBJ_KEY to isPageObject)
        }
    }

///////////////////////////////////////////life cycle//////////////////////////////////////////////////////////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rethrows with a message naming the context, because the fragment cannot work without the
        // host callbacks.
        try {
            // Fails on attach with a clear message if the host does not implement PickView.
            mainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before resetScreen requests the stored list, and click listeners
        // are set only after the empty state is applied.
        setupViews()
        resetScreen()
        setupListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the container attaches the returned root itself.
        binding = WheelPickBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Unlike resetScreen, this leaves the data visibility as it is until the item observer
     * responds.
     */
    fun resetState() {
        setResultText(null)
        viewModel.loadItem(settings.currentListId())
    }

    private fun onResultDialogDismiss() {
        // Only closes the dialog; the stored result and the share button remain.
        dialog?.dismiss()
    }
}
