/*
 * Shows a screen of built-in sample lists, each drawn as rows of text chips that wrap to the
 * container width, and lets the user save any of them as a named list. On view creation it wires
 * the result observer, fills the chip areas from string-array resources, loads the banner ad and
 * hides the bonus sections until showBonusLists reveals them. Tapping a sample button opens a
 * dialog prefilled with a name, and Create hands the matching array, as a JSON array string, to
 * ListAddViewModel.addContain. The observer on viewModel.result then closes the dialog and pops
 * this fragment, or shows a toast when the status is not 0.
 */
package sampleList

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.SampleListDataBinding
import app.main.PickView
import app.ui.listadd.ListAddViewModel
import app.util.DensityUtil
import app.util.SafeClickListener
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import vic.tools.random.pick.R

class SampleListFragment : BannerAdFragment() {

    /**
     * Host activity cast to PickView in onAttach; used to reload pages after a save and to route
     * the bonus-list request.
     */
    private lateinit var mMainCallback: PickView

    /**
     * fillChipRows compares chip widths against the container width, so with a width of 0 every
     * chip would overflow and start its own row.
     */
    private fun addChipsToLayout(containerLayout: LinearLayout, list: ArrayList<String>) {
        // The width is needed to wrap chips into rows, so wait for the first layout pass
        if (containerLayout.width == 0) {
            containerLayout.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first so later layout passes do not rebuild the chips again.
                    containerLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    fillChipRows(containerLayout, list)
                }
            })
        } else {
            fillChipRows(containerLayout, list)
        }
    }

    /**
     * Greedy wrapping: each chip is measured and appended to the current row while the running
     * width, including a 4 dp gap before every non-first chip, stays within the container width;
     * otherwise the row is committed and a new one started. Example with a 300 px container, an 8
     * px gap and chips of 100, 120 and 80 px: row one takes 100, then 8+120 for 228; the third
     * gives 236+80=316 > 300, so it opens row two at 80. An empty list still adds one empty row.
     */
    private fun fillChipRows(containerLayout: LinearLayout, list: ArrayList<String>) {
        // Clears earlier rows so a repeated call rebuilds the area instead of appending a second
        // copy.
        containerLayout.removeAllViews()
        val availableWidth = containerLayout.width
        var currentRow = createChipRow(false)
        var currentWidth = 0
        var firstChipInRow = true

        for (text in list) {
            var chip: TextView
            // Non-first chips get a start margin in createChip, and the same gap is added to the
            // running width here so the fit test counts it.
            if (!firstChipInRow) {
                chip = createChip(text, false)
                currentWidth += DensityUtil.dpToPx(appContext, 4f)
            } else {
                chip = createChip(text, true)
                firstChipInRow = false
            }
            // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the chip's natural width
            // for its text and padding; margins are not part of it.
            chip.measure(0, 0)
            val chipWidth = chip.measuredWidth

            // Start a new row when the chip does not fit into the current one
            if (currentWidth + chipWidth > availableWidth) {
                containerLayout.addView(currentRow)
                currentRow = createChipRow(true)
                currentWidth = 0
                // Rebuilt as a first-in-row chip so it carries no start margin in the new row;
                // chipWidth from the earlier measurement still applies because the margin was
                // never included in it.
                chip = createChip(text, true)
                chip.measure(0, 0)
            }

            currentRow.addView(chip)
            currentWidth += chipWidth
        }

        // The last, partly filled row is only added here, after the loop.
        containerLayout.addView(currentRow)
    }

    /**
     * Rows fill the width and lay chips out horizontally; rows created on wrap get a 6 dp top
     * margin to space them vertically.
     */
    private fun createChipRow(addTopMargin: Boolean): LinearLayout {
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        if (addTopMargin) {
            params.setMargins(0, DensityUtil.dpToPx(appContext, 6f), 0, 0)
        }

        val row = LinearLayout(appContext)
        row.layoutParams = params
        row.orientation = LinearLayout.HORIZONTAL

        return row
    }

    /**
     * Builds one chip with the blue input background, 6 dp padding on every side and 12sp white
     * text, with the typeface looked up by the family name held in a string resource. isFirstInRow
     * decides whether a 4 dp start margin separates it from the previous chip.
     */
    private fun createChip(text: String, isFirstInRow: Boolean): TextView {
        val chip = TextView(appContext)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        if (!isFirstInRow) {
            params.marginStart = DensityUtil.dpToPx(appContext, 4f)
        }

        chip.layoutParams = params
        chip.background = ContextCompat.getDrawable(appContext, R.drawable.custom_input_blue_bk)
        chip.setPadding(
            DensityUtil.dpToPx(appContext, 6f),
            DensityUtil.dpToPx(appContext, 6f),
            DensityUtil.dpToPx(appContext, 6f),
            DensityUtil.dpToPx(appContext, 6f)
        )
        chip.typeface = Typeface.create(getString(R.string.roboto_regular), Typeface.NORMAL)
        chip.textSize = 12f
        chip.setTextColor(ContextCompat.getColor(appContext, R.color.white))
        chip.text = text

        return chip
    }

    /**
     * Koin-provided view model; its result LiveData is observed in setupObservers after addContain
     * is called from the dialog.
     */
    private val viewModel: ListAddViewModel by viewModel()

    /**
     * The host activity must implement PickView; a clearer ClassCastException is thrown if it
     * does not.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: SampleListDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SampleListDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    companion object {

        /**
         * Returns a fragment whose arguments hold isPageObject under the key
         * SAMPLE_LIST_DATA_OBJ_KEY.
         */
        fun newInstance(isPageObject: Boolean): SampleListFragment {
            val frag = SampleListFragment()
            val args = bundleOf(
                    "SAMPLE_LIST_DATA_OBJ_KEY" to isPageObject
            )
            frag.arguments = args
            return frag
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard for whichever view holds focus when the fragment is destroyed.
        appTools.showKeyboard(activity?.currentFocus, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Order: observers first, then the chip areas and ad, then click handlers. requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    private fun initViews() {
        requireActivity()
        setupObservers()
        populateSampleLists()
        bindClickListeners()
    }

    private fun setupObservers() {
        // Status 0 means the list was stored: keyboard hidden, success toast, host pages reloaded,
        // dialog dismissed and this fragment popped. Any other status shows the same-key toast and
        // leaves the dialog open so another name can be tried.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.status == 0) {
                // Looks up the field on the dialog most recently built by showCreateDialog.
                val dialogEditListName =
                    dialog?.findViewById<EditText>(R.id.dialog_create_def_list_edit_list_name) as EditText
                appTools.showKeyboard(dialogEditListName, false)
                showToast(getString(R.string.list_add_list_data_store_success), true)
                mMainCallback.reloadOpenPages()
                dialog?.dismiss()
                parentFragmentManager.popBackStack("FRG_SAMPLE_LIST_DATA_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                showToast(getString(R.string.list_add_add_same_key_title), true)
            }
        }
    }

    /**
     * Fills the six always-visible areas; each resource array is copied into an ArrayList because
     * addChipsToLayout takes that type.
     */
    private fun populateSampleLists() {
        addChipsToLayout(
            containerLayout = binding.autoYesOrNoArea,
            list = appContext.resources.getStringArray(R.array.yes_or_no_default_list).toCollection(ArrayList())
        )
        addChipsToLayout(
            containerLayout = binding.autoBreakfastArea,
            list = appContext.resources.getStringArray(R.array.breakfast_default_list).toCollection(ArrayList())
        )
        addChipsToLayout(
            containerLayout = binding.autoDinnerArea,
            list = appContext.resources.getStringArray(R.array.dinner_default_list).toCollection(ArrayList())
        )
        addChipsToLayout(
            containerLayout = binding.autoEnglishArea,
            list = appContext.resources.getStringArray(R.array.english_default_list).toCollection(ArrayList())
        )
        addChipsToLayout(
            containerLayout = binding.autoZhuyinArea,
            list = appContext.resources.getStringArray(R.array.zhuyin_default_list).toCollection(ArrayList())
        )
        addChipsToLayout(
            containerLayout = binding.autoKoreanArea,
            list = appContext.resources.getStringArray(R.array.korean_default_list).toCollection(ArrayList())
        )

        loadAd(binding.adView)
        // The extra sections start hidden; showBonusLists reveals them later.
        setContentVisible(false)
    }

    /**
     * All thirteen buttons share one listener, which tells them apart by view id.
     */
    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnBonusList.setOnClickListener(clickListener)
        binding.btnYesOrNo.setOnClickListener(clickListener)
        binding.btnBreakfast.setOnClickListener(clickListener)
        binding.btnDinner.setOnClickListener(clickListener)
        binding.btnEnglish.setOnClickListener(clickListener)
        binding.btnKorean.setOnClickListener(clickListener)
        binding.btnTruth.setOnClickListener(clickListener)
        binding.btnColorAdj.setOnClickListener(clickListener)
        binding.btnZhuyin.setOnClickListener(clickListener)
        binding.btnKeywords.setOnClickListener(clickListener)
        binding.btnNameHasTheKeywords.setOnClickListener(clickListener)
        binding.btnSituation.setOnClickListener(clickListener)
    }

    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            // Back and bonus list are handled by id; every other bound button falls through to
            // showCreateDialog with its own id.
            when (val vId = v.id) {
                R.id.sample_list_data_lay_btn_back -> {
                    // POP_BACK_STACK_INCLUSIVE pops the entry named FRG_SAMPLE_LIST_DATA_TAG as
                    // well as anything above it.
                    parentFragmentManager.popBackStack("FRG_SAMPLE_LIST_DATA_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.sample_list_data_lay_btn_bonus_list -> {
                    // The host is only asked to open the bonus lists, with this fragment's tag and
                    // the button id, while appTools reports a network; otherwise a network-error
                    // toast is shown.
                    if (appTools.isNetworkAvailable())
                        mMainCallback.openAfterAdCheck(
                            "FRG_SAMPLE_LIST_DATA_TAG",
                            R.id.sample_list_data_lay_btn_bonus_list
                        )
                    else {
                        val msgContent = getString(R.string.network_error_hint)
                        showToast(msgContent, true)
                    }
                }

                else -> {
                    showCreateDialog(vId)
                }
            }

        }
    }

    /**
     * Toggles the five bonus buttons. Showing also fills their five chip areas and scrolls down;
     * hiding only sets the buttons to GONE and leaves the chip areas as they are.
     */
    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.btnTruth.visibility = View.VISIBLE
            binding.btnColorAdj.visibility = View.VISIBLE
            binding.btnKeywords.visibility = View.VISIBLE
            binding.btnNameHasTheKeywords.visibility = View.VISIBLE
            binding.btnSituation.visibility = View.VISIBLE
            // Filled on every show; fillChipRows clears the area first, so showing twice does not
            // duplicate chips.
            addChipsToLayout(
                    containerLayout = binding.autoKeywordsArea,
                    list = appContext.resources.getStringArray(R.array.game_keywords_default_list).toCollection(
                            ArrayList()
                    )
            )
            addChipsToLayout(
                    containerLayout = binding.autoNameHasTheKeywordsArea,
                    list = appContext.resources.getStringArray(R.array.game_name_has_keywords_default_list).toCollection(
                            ArrayList()
                    )
            )
            addChipsToLayout(
                    containerLayout = binding.autoTruthArea,
                    list = appContext.resources.getStringArray(R.array.truth_default_list).toCollection(ArrayList())
            )
            addChipsToLayout(
                    containerLayout = binding.autoColorAdjArea,
                    list = appContext.resources.getStringArray(R.array.color_adj_default_list).toCollection(ArrayList())
            )
            addChipsToLayout(
                    containerLayout = binding.autoSituationArea,
                    list = appContext.resources.getStringArray(R.array.game_situation_default_list).toCollection(
                            ArrayList()
                    )
            )

            // Scroll down to the lists that were just shown
            binding.scrollView.postDelayed({
                // Runs 300 ms later so the newly visible buttons and chips are laid out; scrolling
                // to the bottom edge of the scroll view's first child goes as far down as the view
                // allows.
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).bottom)
            }, 300)
        } else {
            binding.btnTruth.visibility = View.GONE
            binding.btnColorAdj.visibility = View.GONE
            binding.btnKeywords.visibility = View.GONE
            binding.btnNameHasTheKeywords.visibility = View.GONE
            binding.btnSituation.visibility = View.GONE
        }
    }

    /**
     * Public so the host can reveal the bonus sections.
     */
    fun showBonusLists() {
        setContentVisible(true)
    }

    /**
     * Builds a new dialog on every tap and stores it in the inherited dialog field, which the
     * result observer reads to close it.
     */
    private fun showCreateDialog(vId: Int) {
        dialog = Dialog(
                appContext,
                R.style.PauseDialog
        )
        dialog?.setContentView(R.layout.custom_dialog_create_default_list)
        val dialogWindow = dialog?.window
        // Transparent window background, centered, full width and content height.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Not cancelable, so back or an outside touch does not close it; only Leave or a
        // successful save dismisses it.
        dialog?.setCancelable(false)
        val dialogBtnCreate = dialog?.findViewById<Button>(R.id.dialog_create_def_list_btn_create)
        val dialogBtnLeave = dialog?.findViewById<Button>(R.id.dialog_create_def_list_btn_leave)
        val dialogEditListName = dialog?.findViewById<EditText>(R.id.dialog_create_def_list_edit_list_name)
        // Focuses the name field and asks for the keyboard so typing can start at once.
        dialogEditListName?.requestFocus()
        appTools.showKeyboard(dialogEditListName, true)
        val stringArray: Array<String>
        // Maps the tapped button to a default name appended to the field and to the same array its
        // chip area shows; that array is what gets saved.
        when (vId) {
            R.id.sample_list_lay_btn_breakfast -> {
                dialogEditListName?.append(getString(R.string.sample_list_breakfast_name))
                stringArray = appContext.resources.getStringArray(R.array.breakfast_default_list)
            }

            R.id.sample_list_lay_btn_dinner -> {
                dialogEditListName?.append(getString(R.string.sample_list_dinner_name))
                stringArray = appContext.resources.getStringArray(R.array.dinner_default_list)
            }

            R.id.sample_list_lay_btn_english -> {
                dialogEditListName?.append(getString(R.string.sample_list_english_name))
                stringArray = appContext.resources.getStringArray(R.array.english_default_list)
            }

            R.id.sample_list_lay_btn_korean -> {
                dialogEditListName?.append(getString(R.string.sample_list_korean_name))
                stringArray = appContext.resources.getStringArray(R.array.korean_default_list)
            }

            R.id.sample_list_lay_btn_truth -> {
                dialogEditListName?.append(getString(R.string.sample_list_truth_name))
                stringArray = appContext.resources.getStringArray(R.array.truth_default_list)
            }

            R.id.sample_list_lay_btn_yes_or_no -> {
                dialogEditListName?.append(getString(R.string.sample_list_yes_or_no_name))
                stringArray = appContext.resources.getStringArray(R.array.yes_or_no_default_list)
            }

            R.id.sample_list_lay_btn_color_adj -> {
                dialogEditListName?.append(getString(R.string.sample_list_color_adj))
                stringArray = appContext.resources.getStringArray(R.array.color_adj_default_list)
            }

            R.id.sample_list_lay_btn_zhuyin -> {
                dialogEditListName?.append(getString(R.string.sample_list_chinese_zhuyin_name))
                stringArray = appContext.resources.getStringArray(R.array.zhuyin_default_list)
            }

            R.id.sample_list_lay_btn_keywords -> {
                dialogEditListName?.append(getString(R.string.sample_list_game_keywords))
                stringArray = appContext.resources.getStringArray(R.array.game_keywords_default_list)
            }

            R.id.sample_list_lay_btn_name_has_the_keywords -> {
                dialogEditListName?.append(getString(R.string.sample_list_game_name_has_the_keywords))
                stringArray = appContext.resources.getStringArray(R.array.game_name_has_keywords_default_list)
            }

            R.id.sample_list_lay_btn_situation -> {
                dialogEditListName?.append(getString(R.string.sample_list_game_situation))
                stringArray = appContext.resources.getStringArray(R.array.game_situation_default_list)
            }

            else -> {
                // For an unmatched id the name field stays empty and the array is a single empty
                // string, so a typed name would store a list with one empty entry.
                stringArray = arrayOf("")
            }
        }
        dialogBtnCreate?.setOnClickListener {
            val dataName = dialogEditListName?.text.toString()
            // An empty name is rejected with a toast and the dialog stays open.
            if (dataName == "") {
                showToast(getString(R.string.list_add_title_empty), true)
            } else {
                // Each element becomes a JSON string, so elements a and b are stored as ["a","b"],
                // together with the current time in milliseconds.
                val arr = JSONArray()
                for (s in stringArray) {
                    arr.put(s)
                }
                viewModel.addContain(dataName, arr.toString(), System.currentTimeMillis())
            }
        }
        dialogBtnLeave?.setOnClickListener {
            // Hides the keyboard before dismissing so it does not stay over the fragment.
            appTools.showKeyboard(dialogEditListName, false)
            dialog?.dismiss()
        }
        dialog?.show()
    }

}
