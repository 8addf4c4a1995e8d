/*
 * Shows two stored lists and, on each play, draws entries from them: either one entry from each
 * list, or the entries of both lists paired off with each other. The view model delivers the two
 * chosen lists through observers, which copy their entries into listContainOne and listContainTwo.
 * The play handler reads those arrays, fills the result containers and records what was drawn in
 * pickedOne, pickedTwo or fullyAllocatedResults, and shareResult turns those records into text.
 * The draw mode and both chosen list ids live in settings. updateAllocationView reads the mode
 * back, and reloadLists requests both lists again by their stored ids. setupView registers the
 * observers, applies the mode and then requests both lists.
 */
package app.dice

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
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import app.ads.BannerAdFragment
import app.binding.DialogListSelectBinding
import app.binding.FragmentListCombinationBinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import listshuffle.ListShuffleViewModel

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.color.MaterialColors

import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData

import java.util.Locale

import kotlin.math.min

/**
 * Needs an activity that implements PickView, because the back, edit and play buttons call it
 * through mMainCallback, which onAttach sets.
 */
class ListCombinationFragment : BannerAdFragment() {

    companion object {
        /**
         * Puts the flag in the arguments bundle, so it is restored when the system recreates the
         * fragment.
         */
        fun newInstance(isPageObject: Boolean): ListCombinationFragment {
            val fragment = ListCombinationFragment()
            val bundle = Bundle()
            bundle.putBoolean("list_combination_PAGE_OBJ_KEY", isPageObject)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView and read by every view helper, so those helpers may only run once
     * the view exists.
     */
    private lateinit var binding: FragmentListCombinationBinding

    private lateinit var mMainCallback: PickView

    /**
     * The lists the view model last delivered. Their keyName labels the titles and the share text,
     * and a list is null when nothing was loaded for its slot.
     */
    private var listOne: ListData? = null
    private var listTwo: ListData? = null

    /**
     * Records which slot the picker dialog serves; setSelectingFirst keeps exactly one of the two
     * flags true.
     */
    private var selectingFirst: Boolean = false
    private var selectingSecond: Boolean = false

    /**
     * Raw entries of each list, parsed from listContain. They become an empty array when the
     * observed list is null.
     */
    private var listContainOne: JSONArray = JSONArray()
    private var listContainTwo: JSONArray = JSONArray()

    /**
     * Results of the last single draw, one string per list. shareResult shares only when both
     * arrays are non-empty.
     */
    private var pickedOne: JSONArray = JSONArray()
    private var pickedTwo: JSONArray = JSONArray()

    /**
     * Pairs from the last full allocation, each stored as "first - second".
     */
    private var fullyAllocatedResults: JSONArray = JSONArray()

    /**
     * Cached copy of the settings flag. Only updateAllocationView refreshes it.
     */
    private var fullyAllocated = false
    private val viewModel: ListShuffleViewModel by viewModel()

    /**
     * The previous single draw for each list. It stays empty until the first draw from a list with
     * more than 3 filtered entries, and later draws are compared with it to avoid a repeat.
     */
    private var lastOne = ""
    private var lastTwo = ""

    /**
     * Rebuilds the first result area with one drawn entry. Parsing listContainOne.toString() gives
     * filterItems a new array, so the stored entries are left as they were.
     */
    private fun populateListOne() {
        binding.oneArea.removeAllViews()
        pickedOne = JSONArray()
        val all = JSONArray(listContainOne.toString())
        val filtered = appTools.filterItems(all)
        var tempLastStrings = pickRandomStrings(filtered, 1, false)

        try {
            // The no-repeat rule applies only when the list has more than 3 non-blank entries;
            // with 3 or fewer, the same entry may come up twice in a row.
            if (filtered.length() > 3) {
                // The first qualifying draw is only recorded; there is nothing yet to compare it
                // with.
                if (lastOne == "") {
                    lastOne = tempLastStrings[0]
                } else {
                    // Pick again until the result differs from the previous one
                    while (lastOne == tempLastStrings[0]) {
                        // Each retry parses and filters the stored list again before it draws.
                        val tm = JSONArray(listContainOne.toString())
                        tempLastStrings = pickRandomStrings(appTools.filterItems(tm), 1, false)
                    }
                    lastOne = tempLastStrings[0]
                }
            }
        } catch (e: Exception) {
            // If any exception occurs during the repeat check, that result is dropped and a fresh
            // draw is used without the check.
            e.printStackTrace()
            tempLastStrings = pickRandomStrings(filtered, 1, false)
        }

        val pickedStrings = tempLastStrings
        // The loop runs once, for index 0. The count label is hidden because only one entry is
        // shown.
        for (i in 0 until 1) {
            val addItemView: View = LayoutInflater.from(appContext).inflate(R.layout.custom_list_pick_dynamic_add_item_layout, null)
            addItemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_name).text= pickedStrings[i]
            pickedOne.put(pickedStrings[i])
            addItemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_count).visibility = View.INVISIBLE

            // When a single string is returned, i equals size - 1, so this item gets the 86dp
            // bottom margin that leaves space below the last row.
            if (i == (pickedStrings.size - 1)) {
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 8f), DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 86f))
                addItemView.findViewById<LinearLayout>(R.id.custom_list_pick_add_item_lay_out_layout).layoutParams = params
            }

            binding.oneArea.addView(addItemView)
            YoYo.with(Techniques.ZoomIn).playOn(addItemView)
        }
    }

    /**
     * Does for the second list what populateListOne does for the first, using lastTwo; here the
     * margins are set on every item.
     */
    private fun populateListTwo() {
        binding.twoArea.removeAllViews()
        pickedTwo = JSONArray()
        val all = JSONArray(listContainTwo.toString())
        val filtered = appTools.filterItems(all)
        var tempLastStrings = pickRandomStrings(filtered, 1, false)

        try {
            if (filtered.length() > 3) {
                if (lastTwo == "") {
                    lastTwo = tempLastStrings[0]
                } else {
                    // Pick again until the result differs from the previous one
                    while (lastTwo == tempLastStrings[0]) {
                        val tm = JSONArray(listContainTwo.toString())
                        tempLastStrings = pickRandomStrings(appTools.filterItems(tm), 1, false)
                    }
                    lastTwo = tempLastStrings[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            tempLastStrings = pickRandomStrings(filtered, 1, false)
        }

        val pickedStrings = tempLastStrings

        for (i in 0 until 1) {
            val addItemView: View = LayoutInflater.from(appContext).inflate(R.layout.custom_list_pick_dynamic_add_item_layout, null)
            addItemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_name).text= pickedStrings[i]
            pickedTwo.put(pickedStrings[i])
            addItemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_count).visibility = View.INVISIBLE

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 8f), DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 86f))
            addItemView.findViewById<LinearLayout>(R.id.custom_list_pick_add_item_lay_out_layout).layoutParams = params

            binding.twoArea.addView(addItemView)
            YoYo.with(Techniques.ZoomIn).playOn(addItemView)
        }
    }

    /**
     * Pairs the filtered entries of the two lists position by position. times is the smaller
     * filtered length. With 5 and 3 entries, 3 strings are drawn from each list, so 2 entries of
     * the first list go unpaired. Each row shows both names, and the pair is also saved as text
     * for sharing.
     */
    private fun populateFullyAllocated() {
        binding.fullAllocateArea.removeAllViews()
        fullyAllocatedResults = JSONArray()
        val tmpOne = JSONArray(listContainOne.toString())
        val all = appTools.filterItems(tmpOne)
        val tmpTwo = JSONArray(listContainTwo.toString())
        val allTwo = appTools.filterItems(tmpTwo)
        val times = min(all.length(), allTwo.length())
        val pickedStringsOne = pickRandomStrings(all, times, false)
        val pickedStringsTwo = pickRandomStrings(allTwo, times, false)

        for (i in 0 until times) {
            val addItemView: View = LayoutInflater.from(appContext).inflate(R.layout.custom_list_combination_fully_allocated_item, null)
            addItemView.findViewById<TextView>(R.id.list_combination_fully_title_one).text= pickedStringsOne[i]
            addItemView.findViewById<TextView>(R.id.list_combination_fully_title_two).text= pickedStringsTwo[i]
            fullyAllocatedResults.put("${pickedStringsOne[i]} - ${pickedStringsTwo[i]}")

            // Only the last row gets the 86dp bottom margin.
            if (i == (times - 1)) {
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, DensityUtil.dpToPx(appContext, 86f))
                addItemView.findViewById<LinearLayout>(R.id.list_combination_fully_lay_layout).layoutParams = params
            }

            binding.fullAllocateArea.addView(addItemView)
            YoYo.with(Techniques.ZoomIn).playOn(addItemView)
        }
        setShareVisible(true)
    }

    /**
     * A single listener shared by every button that bindClicks wires up; it dispatches on the view
     * id.
     */
    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.list_combination_lay_btn_back -> {
                    mMainCallback.showPendingInterstitial()
                    // With POP_BACK_STACK_INCLUSIVE, the back-stack entry with this name is popped
                    // too, along with everything above it.
                    parentFragmentManager.popBackStack("FRG_LIST_COMBINATION_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.list_combination_lay_btn_sample_list_one -> {
                    // Sets the slot before the load, because the allListsData observer reads
                    // selectingFirst to decide which list to preselect.
                    setSelectingFirst(true)
                    viewModel.loadAllLists()
                }

                R.id.list_combination_lay_btn_sample_list_two -> {
                    setSelectingFirst(false)
                    viewModel.loadAllLists()
                }

                R.id.list_combination_lay_btn_edit_list -> {
                    mMainCallback.openListData()
                }

                R.id.list_combination_lay_btn_fully_allocated_area -> {
                    // Writes the inverse of the cached flag. updateAllocationView then reads it
                    // back and clears the old results.
                    settings.setFullyAllocated(!fullyAllocated)
                    updateAllocationView()
                }

                R.id.list_combination_fab_btn_play -> {
                    mMainCallback.countAction()
                    // Hides share while drawing; both populate paths show it again once they
                    // finish.
                    setShareVisible(false)
                    if (fullyAllocated) {
                        populateFullyAllocated()
                    } else {
                        refreshLists()
                    }
                }

                R.id.list_combination_fab_btn_share -> shareResult()
            }
        }

    }

    /**
     * Draws one entry from each list, then enables sharing.
     */
    private fun refreshLists() {
        populateListOne()
        populateListTwo()
        setShareVisible(true)
    }

    /**
     * Copies the mode from settings into fullyAllocated and the checkbox, shows only the matching
     * layout and empties all three result areas, so results from the other mode never stay on
     * screen. Share is hidden until the next draw.
     */
    private fun updateAllocationView() {
        fullyAllocated = settings.isFullyAllocated()
        binding.titleBar.fullyAllocatedCheckBox.isChecked = fullyAllocated

        if (fullyAllocated) {
            binding.singleAllocateLayout.visibility = View.GONE
            binding.fullAllocateLayout.visibility = View.VISIBLE
        } else {
            binding.singleAllocateLayout.visibility = View.VISIBLE
            binding.fullAllocateLayout.visibility = View.GONE
        }
        setShareVisible(false)
        binding.oneArea.removeAllViews()
        binding.twoArea.removeAllViews()
        binding.fullAllocateArea.removeAllViews()
    }

    private fun setSelectingFirst(first: Boolean) {
        if (first) {
            selectingFirst = true
            selectingSecond = false
        } else {
            selectingFirst = false
            selectingSecond = true
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    private fun setShareVisible(visible: Boolean) {
        if (visible) {
            binding.shareButton.visibility = View.VISIBLE
        } else {
            binding.shareButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Play is offered exactly when the no-data notice is hidden, and the reverse.
     */
    private fun setHasData(hasData: Boolean) {
        if (hasData) {
            binding.noDataLayout.visibility = View.INVISIBLE
            binding.playButton.visibility = View.VISIBLE
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.playButton.visibility = View.INVISIBLE
        }
    }

    private fun bindClicks() {
        binding.playButton.setOnClickListener(clickListener)
        binding.shareButton.setOnClickListener(clickListener)
        binding.titleBar.btnBack.setOnClickListener(clickListener)
        binding.titleBar.btnEditList.setOnClickListener(clickListener)
        binding.titleBar.btnSampleListOne.setOnClickListener(clickListener)
        binding.titleBar.btnSampleListTwo.setOnClickListener(clickListener)
        binding.titleBar.fullyAllocatedArea.setOnClickListener(clickListener)
    }

    private fun setupView() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        requireActivity()
        observeData()
        updateAllocationView()
        // Play stays hidden until the observers report entries in both lists.
        setHasData(false)
        reloadLists()

        loadAdIfHidden(binding.adView)
    }

    /**
     * Builds share text for the current mode and does nothing when there is no result. Chinese
     * locales pass the format arguments in a different order, so each translation of the resource
     * must expect its own order. In single mode, zh gets list one name, entry one, list two name,
     * entry two; other locales get entry one, list one name, entry two, list two name.
     */
    private fun shareResult() {
        var text: String? = null

        if (fullyAllocated) {
            if (fullyAllocatedResults.length() > 0) {
                val language = Locale.getDefault().language
                text = if (language.startsWith("zh")) {
                    // fullyAllocatedResults is inserted through JSONArray.toString, so the text
                    // shows the pairs as a JSON array of strings.
                    String.format(getString(R.string.share_fun_list_combination_text_contain_fully), listOne?.keyName, listTwo?.keyName, "${fullyAllocatedResults}")
                } else {
                    String.format(getString(R.string.share_fun_list_combination_text_contain_fully), "${fullyAllocatedResults}", listOne?.keyName, listTwo?.keyName)
                }

                appTools.shareText(text)
            }
        } else {
            if (pickedOne.length() > 0 && pickedTwo.length() > 0) {
                val language = Locale.getDefault().language
                text = if (language.startsWith("zh")) {
                    String.format(getString(R.string.share_fun_list_combination_text_contain), listOne?.keyName, "${pickedOne.get(0)}", listTwo?.keyName, "${pickedTwo.get(0)}")
                } else {
                    String.format(getString(R.string.share_fun_list_combination_text_contain), "${pickedOne.get(0)}", listOne?.keyName, "${pickedTwo.get(0)}", listTwo?.keyName)
                }
                appTools.shareText(text)
            }
        }
    }

    private fun observeData() {

        // Updates the names and counts in both layouts and clears earlier results that used this
        // list. The count uses the length of listContainOne before filterItems, which can differ
        // from the number of entries the draws use.
        viewModel.listOneData().observe(viewLifecycleOwner, Observer {
            listOne = it
            if (listOne != null) {
                listContainOne = JSONArray(listOne!!.listContain)
                binding.listNameOne.text = listOne!!.keyName
                binding.listNameOneFullAllocate.text = listOne!!.keyName
                binding.titleBar.txtSampleListNameOne.text = listOne!!.keyName
                val tempContent = "${getString(R.string.list_data_item_quantity)}${listContainOne.length()}"
                binding.quantityOne.text = tempContent
                binding.quantityOneFullAllocate.text = tempContent
                binding.oneArea.removeAllViews()
                // The pairs area is cleared as well, because every pair includes an entry from
                // this list.
                binding.fullAllocateArea.removeAllViews()
                // Each observer checks both lists, so play is visible only while each of them
                // has entries.
                setHasData(listContainOne.length() != 0 && listContainTwo.length() != 0)
            } else {
                listContainOne = JSONArray()
                setHasData(false)
            }
        })

        // Mirrors the first observer for the second slot.
        viewModel.listTwoData().observe(viewLifecycleOwner, Observer {
            listTwo = it
            if (listTwo != null) {
                listContainTwo = JSONArray(listTwo!!.listContain)
                binding.listNameTwo.text = listTwo!!.keyName
                binding.listNameTwoFullAllocate.text = listTwo!!.keyName
                binding.titleBar.txtSampleListNameTwo.text = listTwo!!.keyName
                val tempContent = "${getString(R.string.list_data_item_quantity)}${listContainTwo.length()}"
                binding.quantityTwo.text = tempContent
                binding.quantityTwoFullAllocate.text = tempContent
                binding.twoArea.removeAllViews()
                binding.fullAllocateArea.removeAllViews()
                setHasData(listContainOne.length() != 0 && listContainTwo.length() != 0)
            } else {
                listContainTwo = JSONArray()
                setHasData(false)
            }
        })

        // Each delivery of all lists opens the picker, with the current list of the chosen slot
        // preselected.
        viewModel.allListsData().observe(viewLifecycleOwner, Observer {
            if (selectingFirst) {
                showListPicker(it, listOne)
            } else {
                showListPicker(it, listTwo)
            }
        })

    }

    /**
     * Builds a modal radio list of every list. Each button's view id is its list's id, which the
     * save handler writes into settings.
     */
    private fun showListPicker(lists: List<ListData>, current: ListData?) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val listPickerBinding = DialogListSelectBinding.inflate(layoutInflater)

        dialog?.setContentView(listPickerBinding.root)

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        // The dialog fills the width and wraps its
        // content in height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog cannot be cancelled, so it closes only through the save button.
        dialog?.setCancelable(false)

        for (item in lists) {
            val radioButton = AppCompatRadioButton(appContext)

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 8f), DensityUtil.dpToPx(appContext, 16f), 0)
            radioButton.setPadding(DensityUtil.dpToPx(appContext, 8f), 0, DensityUtil.dpToPx(appContext, 8f), 0)
            radioButton.layoutParams = params
            radioButton.textSize = 22f
            radioButton.text = item.keyName
            radioButton.id = item.id
            radioButton.buttonTintList = ColorStateList.valueOf(MaterialColors.getColor(appContext, R.attr.colorPrimary, Color.GRAY))

            // Preselection matches on keyName, not on id.
            if (item.keyName == current?.keyName) {
                radioButton.isChecked = true
            }
            listPickerBinding.dialogListSelectRadioGroup.addView(radioButton)
        }

        val radioG: RadioGroup = listPickerBinding.dialogListSelectRadioGroup
        val childCount = radioG.childCount

        // Wait for layout so the checked button can be scrolled into view.
        if (childCount > 0 && radioG.checkedRadioButtonId != -1) {
            radioG.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Scrolls by the checked button's top offset within the group so that it comes
                    // into view. The listener then removes itself, so it acts on the first layout
                    // only.
                    val selected = dialog?.findViewById<AppCompatRadioButton>(radioG.checkedRadioButtonId) as AppCompatRadioButton
                    val topPos = selected.top
                    listPickerBinding.dialogListSelectScrollView.smoothScrollBy(0, topPos)
                    radioG.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // Stores the checked list's id in the slot that selectingFirst names, then reloadLists
        // requests both lists again from settings.
        listPickerBinding.dialogListSelectBtnSave.setOnClickListener {
            for (i in 0 until radioG.childCount) {
                val child = radioG.getChildAt(i) as AppCompatRadioButton
                if (child.isChecked) {
                    if (selectingFirst) {
                        settings.setListOneId(child.id)
                    } else {
                        settings.setListTwoId(child.id)
                    }
                    reloadLists()
                }
            }
            dialog?.dismiss()
        }

        dialog?.show()
    }

    /**
     * Requests both stored lists, passing true for the listOneId slot and false for the listTwoId
     * slot; their observers then refresh the screen.
     */
    fun reloadLists() {
        setShareVisible(false)

        viewModel.loadList(settings.listOneId(), true)
        viewModel.loadList(settings.listTwoId(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupView runs before bindClicks, so the buttons get their listeners only after the
        // initial state is applied.
        setupView()
        bindClicks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement PickView. Otherwise attaching fails with a
            // message naming the context.
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    /**
     * binding is assigned here, and it must exist before onViewCreated calls setupView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListCombinationBinding.inflate(inflater, container, false)
        return binding.root
    }
}
