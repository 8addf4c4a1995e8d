/*
 * Runs a dice-rolling screen. The play button rolls the chosen number of six-sided dice, lays them
 * out as rows of images and shows their total, while a settings store holds the dice count and the
 * bluffing mode. Each roll fills two lists with the same values: one is kept in roll order for
 * sharing, and the other is used up die by die as the images are revealed. In bluffing mode the
 * count is capped at 15, dice are revealed in ascending order, the total and share button stay
 * hidden, and an overlay covers the dice until the unlock button hides it. updateDiceCountUi must
 * run after any change to the stored settings, because the cached count and mode are refreshed
 * only there.
 */
package app.dice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.DiceRollerFragmentBinding
import app.binding.DialogSetDiceCountBinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import vic.tools.random.pick.R

/**
 * Needs a host activity that implements PickView, and routes every button click through one
 * SafeClickListener by view id.
 */
class DiceRollerFragment : BannerAdFragment() {

    private lateinit var binding: DiceRollerFragmentBinding

    private lateinit var mainCallback: PickView

    /**
     * Cached copy of the stored count, refreshed only in updateDiceCountUi; the play button lays
     * out this many images.
     */
    private var diceCount: Int = 0
    /**
     * Running total of the revealed dice, reset to 0 once the last remaining die is shown, so each
     * roll starts from zero.
     */
    private var resultSum = 0
    private var bluffingMode: Boolean = false

    /**
     * Values still to be revealed; revealDie takes from the front, so sorting this list in
     * bluffing mode reveals the dice in ascending order.
     */
    private val remainingDice = ArrayList<Int>()
    /**
     * Values in roll order, kept after the reveal so that sharing can list and sum the last roll.
     */
    private val rolledDice = ArrayList<Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiceRollerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The steps below touch binding views, which exist only once onCreateView has inflated them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupResultArea()
        setClickListeners()
    }

    /**
     * Defining PickView to communicate between fragments and activities.
     * 연결된 context 가 PickView 을 구현하는지 확인하는 함수
     *
     * ClassCastException: 캐스트에 실패하면 발생하는 예외
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a PickView fails here with a ClassCastException naming the context,
        // before any click can use mainCallback.
        try {
            mainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    private fun onSetupHook() {}

    private fun initViews() {
        requireActivity()
        onSetupHook()
    }

    private fun setClickListeners() {
        binding.fabBtnPlay.setOnClickListener(buttonClickListener)
        binding.fabBtnShare.setOnClickListener(buttonClickListener)
        binding.includeTitleBar.diceRollerLayBtnBack.setOnClickListener(buttonClickListener)
        binding.includeTitleBar.diceRollerLayBtnBluffingArea.setOnClickListener(buttonClickListener)
        binding.includeTitleBar.diceRollerLayBtnDiceCount.setOnClickListener(buttonClickListener)
        binding.layBtnUnlockBluffingMode.setOnClickListener(buttonClickListener)
    }

    private val buttonClickListener: SafeClickListener = object : SafeClickListener(
    ) {
        override fun onSafeClick(v: View) {
            when (v.id) {
                // Rolling must come before layout, because layoutDiceImages reveals one die per
                // image by using up remainingDice, which rollDice has just filled with diceCount
                // values.
                R.id.dice_roller_fab_btn_play -> {
                    mainCallback.countAction()
                    rollDice()
                    layoutDiceImages(binding.layShowResultArea, diceCount)
                }
                R.id.dice_roller_fab_btn_share -> buildShareText()
                R.id.dice_roller_lay_btn_dice_count -> showDiceCountDialog()
                R.id.dice_roller_lay_btn_unlock_bluffing_mode -> binding.layBluffingModeOverLayer.setVisibility(
                    View.GONE
                )
                R.id.dice_roller_lay_btn_bluffing_area -> {
                    // Writes the flipped mode to settings; updateDiceCountUi then reads it back
                    // into bluffingMode and applies the 15-dice cap.
                    settings.setBluffingMode(!bluffingMode)
                    updateDiceCountUi()
                }
                R.id.dice_roller_lay_btn_back -> {
                    mainCallback.showPendingInterstitial()
                    // POP_BACK_STACK_INCLUSIVE also removes the entry named FRG_DICE_ROLLER_TAG,
                    // which closes this screen.
                    parentFragmentManager.popBackStack("FRG_DICE_ROLLER_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    /**
     * Leaves this screen unless bluffing mode is on.
     */
    fun handleBack() {
        // In bluffing mode back presses routed here are ignored, and the title-bar back button
        // still leaves the screen.
        if (!bluffingMode) {
            parentFragmentManager.popBackStack("FRG_DICE_ROLLER_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun setupResultArea() {
        updateDiceCountUi()
        loadAdIfHidden(binding.adView)
    }

    /**
     * If you want to share any result, you can share it by calling this function.
     */
    private fun buildShareText() {
        var total = 0

        // Faces run from 1 to 6, so the total is positive exactly when a roll with at least one
        // die has happened; before that, nothing is shared.
        for (num in rolledDice) {
            total += num
        }

        if (total > 0) {
            // The roll list appears in its List.toString form: for example, rolls 3 and 5 give
            // count 2, total 8 and "[3, 5]".
            val shareText: String = String.format(
                getString(
                    R.string.share_fun_dice_roller_text_contain,
                    diceCount,
                    total,
                    rolledDice.toString()
                )
            )

            appTools.shareText(shareText)
        }
    }

    /**
     * Shows a dialog for entering the number of dice.
     */
    @SuppressLint("SetTextI18n")
    private fun showDiceCountDialog() {
        dialog =
            Dialog(appContext, R.style.PauseDialog)
        val diceCountBinding = DialogSetDiceCountBinding.inflate(layoutInflater)
        dialog?.setContentView(diceCountBinding.root)
        val window = dialog?.window

        // Removes the default window background so that only the dialog layout draws, and the
        // layout below stretches it across the screen width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)

        // Set the Layout
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Show the current count
        diceCountBinding.dialogSetDiceCountEditValue.append(diceCount.toString())

        diceCountBinding.dialogSetDiceCountImgBtnClearEdit.setOnClickListener { onDiceCountClear(diceCountBinding) }

        // Save the entered value
        diceCountBinding.dialogSetDiceCountBtnSave.setOnClickListener { onDiceCountConfirm(diceCountBinding) }

        dialog?.show()
    }

    private fun onDiceCountClear(diceCountBinding: DialogSetDiceCountBinding) {
        diceCountBinding.dialogSetDiceCountEditValue.text?.clear()
    }

    private fun onDiceCountConfirm(diceCountBinding: DialogSetDiceCountBinding) {
        // Only empty text and a zero (also written as "00") are rejected here.
        if ((diceCountBinding.dialogSetDiceCountEditValue.text.toString() == "") || (diceCountBinding.dialogSetDiceCountEditValue.text.toString().toInt() == 0)) {
            showToast(getString(R.string.dialog_error_null_messages), true)
            return
        }
        // The text passed the checks above, so it is parsed again and stored; updateDiceCountUi
        // then re-applies the bluffing cap, so 20 entered in bluffing mode is saved as 15.
        settings.setDiceCount(diceCountBinding.dialogSetDiceCountEditValue.text.toString().toInt())
        updateDiceCountUi()
        dialog?.dismiss()
    }

    private fun updateDiceCountUi() {
        bluffingMode = settings.isBluffingMode()
        // Bluffing mode allows at most 15 dice.
        if (bluffingMode && settings.getDiceCount() > 15) {
            settings.setDiceCount(15)
        }

        // Read after the cap, so the cached count and the title bar both show the stored, possibly
        // reduced, value.
        diceCount = settings.getDiceCount()
        binding.includeTitleBar.diceRollerTxtDiceCountValue.setText(diceCount.toString())
        binding.includeTitleBar.diceRollerCheckboxBluffing.setChecked(bluffingMode)

        if (bluffingMode) {
            binding.txtShowDiceResult.setVisibility(View.INVISIBLE)
            binding.fabBtnShare.setVisibility(View.INVISIBLE)
        } else {
            binding.txtShowDiceResult.setVisibility(View.VISIBLE)
            binding.fabBtnShare.setVisibility(View.VISIBLE)
        }

        // Any previous result is discarded here: the total text is reset, the share button is
        // hidden and the dice images are removed, so a change of count or mode needs a new roll.
        binding.txtShowDiceResult.setText("0")
        setResultVisible(false)
        binding.layShowResultArea.removeAllViews()
    }

    /**
     * Rolls the dice and, in bluffing mode, shows the overlay layer.
     */
    private fun rollDice() {
        setResultVisible(false)
        binding.layShowResultArea.removeAllViews()

        remainingDice.clear()
        rolledDice.clear()

        // Each die is an independent uniform value from 1 to 6, added to both lists so that they
        // hold the same values.
        for (i in 0 until diceCount) {
            val rand: Int = (1..6).random()
            remainingDice.add(rand)
            rolledDice.add(rand)
        }

        if (bluffingMode) {
            // Only remainingDice is sorted, so the revealed images are ascending while the shared
            // list keeps roll order; for example, rolls 5, 2, 4 show as 2, 4, 5.
            remainingDice.sort()
            binding.layBluffingModeOverLayer.setVisibility(View.VISIBLE)
        } else {
            binding.layBluffingModeOverLayer.setVisibility(View.GONE)
        }
        // Passing false drives the title bar's diceRollerMainLay to its end state.
        setRollAnimation(false)
    }

    private fun revealDie(v: ImageView) {
        // Always the head of remainingDice, so the caller must invoke this once per remaining
        // value, no more.
        val value = remainingDice[0]
        // Any value outside 1 to 5 falls to the six image; rollDice produces only values from 1 to
        // 6.
        val die = when (value) {
            1 -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_one)
            2 -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_two)
            3 -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_three)
            4 -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_four)
            5 -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_five)
            else -> ContextCompat.getDrawable(appContext, R.drawable.img_dice_six)
        }
        v.setBackground(die)
        YoYo.with(Techniques.RollIn).playOn(v)
        resultSum += remainingDice[0]
        remainingDice.removeAt(0)

        // After the last die, the total is shown and the sum is reset; the share button appears
        // only outside bluffing mode, as setResultVisible checks.
        if (remainingDice.size == 0) {
            binding.txtShowDiceResult.setText(
                resultSum.toString()
            )
            resultSum = 0
            setResultVisible(true)
        }
    }

    private fun layoutDiceImages(v: LinearLayout, diceCount: Int) {
        v.removeAllViews()
        // The first row has no bottom margin, so 4 or fewer dice all sit in one unmargined row.
        var row = createRowLayout(false)

        // Screen width in dp: for example, 1080 px at density 3 gives 360.
        val screenSize = DensityUtil.screenWidth() / DensityUtil.density()

        for (i in 1..diceCount) {
            row.addView(createDiceImage(diceCount, screenSize))

            // Rows hold five dice each. For 12 dice, a row is closed at i = 5 (7 left, so the next
            // row is plain) and at i = 10 (2 left, so the next row gets the bottom margin), and
            // the final row with 2 dice is added after the loop.
            if (diceCount > 4 && i % 5 == 0) {
                v.addView(row)

                // The last row gets a bottom margin.
                row = if (diceCount - i < 5) {
                    createRowLayout(true)
                } else {
                    createRowLayout(false)
                }
            }
        }

        v.addView(row)

        val numRow = v.childCount
        // Dice are revealed row by row from top to bottom and left to right, so in bluffing mode
        // the sorted values read in ascending order across the grid.
        for (rowIdx in 0 until numRow) {

            val rowLayout = v.getChildAt(rowIdx) as LinearLayout
            val diceInRow = rowLayout.childCount
            for (childIdx in 0 until diceInRow) {
                revealDie(rowLayout.getChildAt(childIdx) as ImageView)
            }
        }
    }

    private fun createDiceImage(diceCount: Int, screenSize: Float): ImageView {
        val die = ImageView(
            appContext
        )

        val params: LinearLayout.LayoutParams
        // One to three dice fit in one row as large squares: on a 360 dp screen each side is 360 /
        // 3 - 30 = 90 dp, and with 10 dp side margins three dice take 330 dp.
        if (diceCount == 1 || diceCount == 2 || diceCount == 3) {
            val range = screenSize / 3 - 30

            params = LinearLayout.LayoutParams(
                DensityUtil.dpToPx(
                    appContext, range
                ), DensityUtil.dpToPx(
                    appContext, range
                )
            )
            params.setMargins(
                DensityUtil.dpToPx(appContext, 10.0f),
                DensityUtil.dpToPx(appContext, 64.0f),
                DensityUtil.dpToPx(appContext, 10.0f),
                DensityUtil.dpToPx(appContext, 64.0f)
            )
        } else {
            // Otherwise five dice share a row: 360 / 5 - 18 = 54 dp sides with 6 dp side margins,
            // so a full row takes 5 × 66 = 330 dp.
            val range = screenSize / 5 - 18

            params = LinearLayout.LayoutParams(
                DensityUtil.dpToPx(
                    appContext, range
                ), DensityUtil.dpToPx(
                    appContext, range
                )
            )
            params.setMargins(
                DensityUtil.dpToPx(appContext, 6.0f),
                DensityUtil.dpToPx(appContext, 24.0f),
                DensityUtil.dpToPx(appContext, 6.0f),
                DensityUtil.dpToPx(appContext, 24.0f)
            )
        }
        die.layoutParams = params
        return die
    }

    private fun createRowLayout(lastRow: Boolean): LinearLayout {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the row that layoutDiceImages picks as the last one gets the 86 dp bottom margin.
        if (lastRow) {
            params.setMargins(0, 0, 0, DensityUtil.dpToPx(appContext, 86.0f))
        }
        val layout = LinearLayout(appContext)
        layout.setLayoutParams(params)
        layout.setGravity(Gravity.CENTER)
        layout.setOrientation(LinearLayout.HORIZONTAL)
        return layout
    }

    private fun setResultVisible(visible: Boolean) {
        // In bluffing mode the share button is left as updateDiceCountUi set it, which is
        // invisible.
        if (!bluffingMode) {
            if (visible) {
                binding.fabBtnShare.setVisibility(View.VISIBLE)
            } else {
                binding.fabBtnShare.setVisibility(View.INVISIBLE)
            }
        }
    }

    private fun setRollAnimation(visible: Boolean) {
        if (visible) {
            binding.includeTitleBar.diceRollerMainLay.transitionToStart()
        } else {
            binding.includeTitleBar.diceRollerMainLay.transitionToEnd()
        }
    }

    companion object {

        // The instance of DiceRollerFragment.
        fun newInstance(isPageObject: Boolean): DiceRollerFragment {
            val diceRollerFragment = DiceRollerFragment()

            // The flag is kept in the arguments bundle, which Android restores with the fragment
            // when it is recreated.
            val args: Bundle = bundleOf("DICE_ROLLER_PAGE_OBJ_KEY" to isPageObject)
            diceRollerFragment.arguments = args
            return diceRollerFragment
        }
    }
}
