/*
 * Runs a card draw over the selected list: it shows the list's entry count, asks the view model
 * for a draw when play is tapped, and lays the result out as numbered cells that flip and reveal
 * one entry each. The selectedListData observer sets listData and totalCount, and drawResult feeds
 * showResult, which starts a round by setting drawing. Each flipped cell raises drawnCount, and
 * the round ends through showFinishDialog once drawnCount equals totalCount. Both showFinishDialog
 * and the pause dialog's leave button end in showIdleState, which resets the counters and the
 * buttons.
 */
package app.dice

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.CardDrawFragmentBinding
import app.binding.CircleResultDialogBinding
import app.binding.DialogListSelectBinding
import app.binding.DialogQuickDrawGameOverBinding
import app.binding.DialogQuickDrawLeaveGameBinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import quickdraw.QuickDrawViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.color.MaterialColors
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData

class CardDrawFragment : BannerAdFragment() {

    companion object {
        /**
         * The flag goes into the arguments bundle under WHEEL_PAGE_OBJ_KEY, so it survives the
         * fragment being recreated.
         */
        fun newInstance(isPageObject: Boolean) = CardDrawFragment().apply {
            arguments = bundleOf(
                "WHEEL_PAGE_OBJ_KEY" to isPageObject
            )
        }
    }

    private lateinit var binding: CardDrawFragmentBinding
    private lateinit var mMainCallback: PickView
    /**
     * Koin supplies the view model for this fragment; its LiveData streams reach the UI only
     * through observeViewModel.
     */
    private val viewModel: QuickDrawViewModel by viewModel()

    private var listData: ListData? = null
    /**
     * Entry count of the selected list's JSON array. It is set only for a non-empty list, so an
     * empty or null list leaves the previous count in place.
     */
    private var totalCount = 0
    /**
     * Cells revealed in the current round; only showIdleState sets it back to 0.
     */
    private var drawnCount = 0
    /**
     * True from showResult until the finish dialog is confirmed or the pause dialog's leave button
     * is used; while true, play and back open the pause dialog.
     */
    private var drawing = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardDrawFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupViews asks the view model for the selected list, so
        // that load is received by the selectedListData observer.
        initState()
        setupViews()
        bindClickListeners()
    }

    /**
     * The host activity must implement PickView. Otherwise attaching fails with a message
     * naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement PickView")
        }
    }

    private fun initState() {
        // Throws IllegalStateException if the fragment has no activity at this point.
        requireActivity()
        observeViewModel()
    }

    private fun bindClickListeners() {
        // One SafeClickListener instance serves all four buttons, so a tap on any of them within
        // 1000 ms of the last tap it passed on is dropped.
        binding.fabBtnPlay.setOnClickListener(playClickListener)
        binding.btnBack.setOnClickListener(playClickListener)
        binding.btnEditList.setOnClickListener(playClickListener)
        binding.btnDefaultCheck.setOnClickListener(playClickListener)
    }

    private fun setupViews() {
        // Starts in the no-data state; the selectedListData observer switches it on only for a
        // non-empty list.
        setListDataValid(false)
        loadSelectedList()
        loadAdIfHidden(binding.adView)
    }

    private val playClickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.card_draw_fab_btn_play -> if (drawing) {
                    showPauseDialog(v.id)
                } else {
                    mMainCallback.countAction()
                    // Requests a draw sized by totalCount; the result comes back through
                    // drawResult to showResult, not as a return value.
                    viewModel.drawCards(totalCount)
                    updateCountText()
                }
                R.id.card_draw_lay_btn_back -> if (drawing) {
                    showPauseDialog(v.id)
                } else {
                    backToMain()
                }
                R.id.card_draw_lay_btn_edit_list -> mMainCallback.openListData()
                // Its allListData observer opens showListDialog with the current listData, so that
                // list's entry starts checked.
                R.id.card_draw_lay_btn_default_check -> viewModel.loadAllListData()
            }
        }
    }

    private fun observeViewModel() {
        // A null list or an empty JSON array both give the no-data state. Example: listContain
        // ["a","b","c"] sets totalCount to 3 and shows the key name above the quantity label
        // followed by 3. JSONArray throws JSONException when listContain is not a JSON array.
        viewModel.selectedListData().observe(viewLifecycleOwner) { data ->
            listData = data
            listData?.let {
                val listVal = JSONArray(it.listContain)
                if (listVal.length() != 0) {
                    totalCount = listVal.length()
                    val showInf =
                        "${it.keyName} \n " + "${getString(R.string.list_data_item_quantity)}${listVal.length()}"
                    binding.showTargetListData.text = showInf
                    setListDataValid(true)
                } else {
                    setListDataValid(false)
                }
            } ?: setListDataValid(false)
        }
        // Every emission opens a new selection dialog.
        viewModel.allListData().observe(viewLifecycleOwner) { list ->
            showListDialog(list, listData)
        }
        viewModel.loadingState().observe(viewLifecycleOwner) { state ->
            mMainCallback.setLoading(state)
        }

        viewModel.drawResult().observe(viewLifecycleOwner) {
            showResult(it)
        }
    }

    /**
     * Shows the stop icon while a round runs and the play icon when idle.
     */
    private fun updatePlayIcon(isPause: Boolean) {
        if (isPause) {
            binding.fabBtnPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.ic_stop_white_32
                )
            )
        } else {
            binding.fabBtnPlay.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.ic_play_arrow_white_32
                )
            )
        }
    }

    fun loadSelectedList() {
        // Also called after the list dialog saves a new id, which makes the selectedListData
        // observer run again.
        viewModel.loadListData(settings.getSelectedListId())
    }

    private fun setListDataValid(isListDataValid: Boolean) {
        if (isListDataValid) {
            binding.noDataShow.visibility = View.INVISIBLE
            binding.fabBtnPlay.visibility = View.VISIBLE
            binding.btnDefaultCheck.visibility = View.VISIBLE
            binding.showTargetListData.visibility = View.VISIBLE
        } else {
            binding.noDataShow.visibility = View.VISIBLE
            binding.fabBtnPlay.visibility = View.INVISIBLE
            binding.btnDefaultCheck.visibility = View.GONE
            binding.showTargetListData.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides the default-check and edit buttons so the list can't be changed while cells are
     * unrevealed.
     */
    private fun showResult(newData: ArrayList<Int>) {
        binding.btnDefaultCheck.visibility = View.INVISIBLE
        binding.btnEditList.visibility = View.INVISIBLE
        binding.showDrawProcess.visibility = View.VISIBLE
        binding.showResultArea.removeAllViews()

        drawing = true
        updatePlayIcon(true)

        fillResultArea(binding.showResultArea, newData)
    }

    /**
     * Rows hold four cells once there are more than two results. Example with 10 results: rows
     * close after cells 4 and 8; after cell 8 only 2 remain (fewer than 4), so the new row gets
     * the last-row bottom margin, and the final addView adds it holding cells 9 and 10. With one
     * or two results everything stays in the first row.
     */
    private fun fillResultArea(layout: LinearLayout, resultData: ArrayList<Int>) {
        layout.removeAllViews()
        var row = createRowLayout(false)
        // Screen width in dp, used to size the result cells
        val screenWidthDp = DensityUtil.screenWidth().toFloat() / DensityUtil.density()
        // A cell's text and id are its 1-based position; its tag is the drawn value, later used as
        // an index into the list's JSON array.
        for (i in 1..resultData.size) {
            val cell = createResultView(resultData.size, screenWidthDp).apply {
                text = "$i"
                id = i
                tag = resultData[i - 1]
            }
            cell.setOnClickListener(resultClickListener)
            row.addView(cell)

            // Four cells per row; the last row gets extra bottom space
            if (resultData.size > 2 && (i % 4 == 0)) {
                layout.addView(row)
                row = createRowLayout(resultData.size - i < 4)
            }
            YoYo.with(Techniques.ZoomIn).playOn(cell)
        }
        layout.addView(row)
    }

    private val resultClickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            // Removing the listener first makes each cell flip once, so drawnCount counts it only
            // once.
            v.setOnClickListener(null)
            YoYo.with(Techniques.FlipInY)
                .withListener(ResultAnimationEndListener(v))
                .duration(500L)
                .playOn(v)
        }
    }

    private inner class ResultAnimationEndListener(
        private val view: View
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            val jsonArray = JSONArray(listData?.listContain)
            // The tag is the index into listContain; JSONArray.get throws JSONException when the
            // index is out of range.
            showMessageDialog(jsonArray.get(view.tag.toString().toInt()).toString())
            // INVISIBLE keeps the cell's space, so the other cells of its row don't shift.
            view.visibility = View.INVISIBLE

            val parent = view.parent as ViewGroup
            var invisibleCount = 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child.visibility == View.INVISIBLE) {
                    invisibleCount++
                }
            }

            // Once every cell of a row is revealed the row becomes GONE, and the rows below it
            // move up.
            if (invisibleCount == parent.childCount) {
                parent.visibility = View.GONE
            }

            // The message dialog is already open here, but its confirm check runs on a later tap,
            // after this increment, so the last reveal sees drawnCount equal to totalCount.
            drawnCount++
            updateCountText()
        }
    }

    /**
     * Only the row marked last gets the 86 dp bottom margin.
     */
    private fun createRowLayout(isLastRow: Boolean): LinearLayout {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            if (isLastRow) {
                setMargins(0, 0, 0, DensityUtil.dpToPx(appContext, 86f))
            }
        }
        return LinearLayout(appContext).apply {
            layoutParams = params
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Sizes are derived from screen width in dp. Example on a 360 dp screen: with one or two
     * results a side is 360/2 − 32 = 148 dp plus 16 + 16 margins, so two cells fill 360 dp. With
     * three or more it is 360/4 − 20 = 70 dp plus 8 + 8, so four cells use 344 dp.
     */
    private fun createResultView(size: Int, screenWidthDp: Float): TextView {
        val params = when (size) {
            1, 2 -> {
                val shortSide = DensityUtil.dpToPx(appContext, screenWidthDp / 2 - 32)
                LinearLayout.LayoutParams(shortSide, shortSide).apply {
                    setMargins(
                        DensityUtil.dpToPx(appContext, 16f),
                        DensityUtil.dpToPx(appContext, 56f),
                        DensityUtil.dpToPx(appContext, 16f),
                        DensityUtil.dpToPx(appContext, 56f)
                    )
                }
            }

            else -> {
                val shortSide = DensityUtil.dpToPx(appContext, screenWidthDp / 4 - 20)
                LinearLayout.LayoutParams(shortSide, shortSide).apply {
                    setMargins(
                        DensityUtil.dpToPx(appContext, 8f),
                        DensityUtil.dpToPx(appContext, 12f),
                        DensityUtil.dpToPx(appContext, 8f),
                        DensityUtil.dpToPx(appContext, 12f)
                    )
                }
            }
        }
        val txtSize = when (size) {
            // Text size in sp: larger for the one- or two-cell layout.
            1, 2 -> 48f
            else -> 26f
        }
        return TextView(appContext).apply {
            layoutParams = params
            gravity = Gravity.CENTER
            background =
                ContextCompat.getDrawable(appContext, R.drawable.custom_quick_draw_normal_txt_bk)
            setPadding(
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f)
            )
            textSize = txtSize
            // The font family name comes from a string resource.
            typeface = Typeface.create(getString(R.string.roboto_regular), Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(appContext, R.color.white))
        }
    }

    private fun backToMain() {
        mMainCallback.showPendingInterstitial()
        // Pops back to and including the entry named FRG_CARD_DRAW_TAG; if no entry has that name,
        // nothing is popped.
        parentFragmentManager.popBackStack("FRG_CARD_DRAW_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Not cancelable, so the user must choose: leave ends the screen when opened from back, and
     * resets to idle when opened from play.
     */
    private fun showPauseDialog(targetBtnId: Int) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogView = DialogQuickDrawLeaveGameBinding.inflate(layoutInflater).apply {
            backButton.setOnClickListener {
                dialog?.dismiss()
            }
            leaveButton.setOnClickListener {
                dialog?.dismiss()
                if (targetBtnId == R.id.card_draw_lay_btn_back) {
                    backToMain()
                } else {
                    showIdleState()
                }
            }
        }
        dialog?.setContentView(dialogView.root)
        dialog?.window?.run {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * Shown once all cells of a round are revealed; confirming is the only way out and resets to
     * idle.
     */
    private fun showFinishDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)

        val dialogView = DialogQuickDrawGameOverBinding.inflate(layoutInflater).apply {
            confirmButton.setOnClickListener {
                dialog?.dismiss()
                showIdleState()
            }
        }
        dialog?.setContentView(dialogView.root)
        dialog?.window?.run {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setGravity(Gravity.BOTTOM or Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    /**
     * Clears the cells and counters so the next play starts a fresh round at 0 / totalCount.
     */
    private fun showIdleState() {
        binding.btnDefaultCheck.visibility = View.VISIBLE
        binding.btnEditList.visibility = View.VISIBLE
        binding.showDrawProcess.visibility = View.GONE
        binding.showResultArea.removeAllViews()
        drawnCount = 0
        drawing = false
        updatePlayIcon(false)
        updateCountText()
    }

    /**
     * Builds one radio button per list, using the list's id as the button id so save can read it
     * back as the selected list id.
     */
    private fun showListDialog(lists: List<ListData>, currentList: ListData?) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogView = DialogListSelectBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogView.root)
        dialog?.window?.run {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCancelable(false)
        val radioGroup = dialogView.dialogListSelectRadioGroup
        var radioButton: AppCompatRadioButton
        lists.forEach {
            radioButton = AppCompatRadioButton(appContext).apply {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        DensityUtil.dpToPx(appContext, 16f),
                        DensityUtil.dpToPx(appContext, 8f),
                        DensityUtil.dpToPx(appContext, 16f),
                        0
                    )
                }
                setPadding(
                    DensityUtil.dpToPx(appContext, 8f),
                    0,
                    DensityUtil.dpToPx(appContext, 8f),
                    0
                )
                this.layoutParams = layoutParams
                textSize = 22f
                text = it.keyName
                id = it.id
                buttonTintList = ColorStateList.valueOf(
                    MaterialColors.getColor(appContext, R.attr.colorPrimary, Color.GRAY)
                )
            }

            // The current list is matched by keyName, not by id.
            if (it.keyName == currentList?.keyName) {
                radioButton.isChecked = true
            }
            radioGroup.addView(radioButton)
        }

        // The scroll only runs when one entry matched the current list by keyName; the dialog is
        // shown either way.
        if (radioGroup.childCount > 0 && radioGroup.checkedRadioButtonId != -1) {
            // Scroll the checked entry into view once the dialog is laid out
            radioGroup.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val target =
                        dialog?.findViewById<View>(radioGroup.checkedRadioButtonId) as AppCompatRadioButton
                    dialogView.dialogListSelectScrollView.smoothScrollBy(0, target.top)

                    radioGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        dialogView.dialogListSelectBtnSave.setOnClickListener {
            // Saves the id of whichever button is checked and reloads; if none is checked, save
            // only dismisses.
            for (index in 0 until radioGroup.childCount) {
                val radioButton = radioGroup.getChildAt(index) as AppCompatRadioButton
                if (radioButton.isChecked) {
                    settings.setSelectedListId(radioButton.id)
                    loadSelectedList()
                }
            }
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Shows one revealed entry. Example with totalCount 3: confirming the third reveal finds
     * drawnCount at 3, ends the round and opens the finish dialog.
     */
    private fun showMessageDialog(message: String) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogView = CircleResultDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogView.root)
        dialog?.window?.run {
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.setCancelable(false)
        dialogView.resultText.text = message
        dialogView.confirmButton.setOnClickListener {
            dialog?.dismiss()
            if (drawnCount == totalCount) {
                drawing = false
                showFinishDialog()
            }
        }
        dialog?.show()
    }

    private fun updateCountText() {
        // Guarded by isViewCreated, so calls made without a view skip the update. Example: 2 of 5
        // revealed reads "label :  2  /  5".
        if (isViewCreated) {
            binding.showDrawProcess.text = "${getString(R.string.quick_draw_total_count)} :  $drawnCount  /  $totalCount"
        }
    }
}
