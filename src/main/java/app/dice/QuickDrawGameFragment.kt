/*
 * Runs a number-reveal game in which the player taps face-down numbered buttons to find the ones
 * marked as hits. A play click asks QuickDrawViewModel to start a draw, and its drawResult
 * observer builds a grid of totalCount buttons, tagging each one whose draw entry equals 1.
 * numberClickListener reveals one button per tap, updating numberHits and totalHits, and a
 * game-over dialog appears once numberHits reaches numberTarget. The two counts are edited through
 * a dialog that writes them to settings, and refreshCounts reads them back into the fields. The
 * grid, counters, isDrawing, the title-bar transition and the play icon are kept in step by
 * resetGame and the draw observer.
 */
package app.dice

import android.animation.Animator
import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.ads.BannerAdFragment
import app.binding.DialogQuickDrawGameOverBinding
import app.binding.DialogQuickDrawLeaveGameBinding
import app.binding.DialogSetQuickDrawOptionBinding
import app.binding.FragmentQuickDrawBinding
import app.di.viewmodel.getViewModel
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import quickdraw.QuickDrawViewModel
import vic.tools.random.pick.R

/**
 * 快樂選號光輪
 */
class QuickDrawGameFragment : BannerAdFragment() {
    /**
     * Set in onAttach by casting the host context, so the host must implement PickView before any
     * click or observer runs.
     */
    private lateinit var mainCallback: PickView
    private lateinit var binding: FragmentQuickDrawBinding
    /**
     * Created on first access, which is the observer registration in onViewCreated or a play
     * click.
     */
    private val quickDrawViewModel: QuickDrawViewModel by lazy {
        getViewModel(QuickDrawViewModel::class, null, null)
    }

    /**
     * Number of buttons the grid builds, mirrored from settings by refreshCounts.
     */
    private var totalCount = 0
    /**
     * Number of hits needed to finish a round, kept no larger than totalCount by the option
     * dialog.
     */
    private var numberTarget = 0
    /**
     * Bingo buttons revealed in the current round; zeroed by resetGame.
     */
    private var numberHits = 0
    /**
     * All buttons revealed in the current round, hits or not; zeroed by resetGame.
     */
    private var totalHits = 0

    /**
     * True from the arrival of a draw result until the round ends or resetGame runs; while true,
     * play and back open the quit dialog instead of acting directly.
     */
    private var isDrawing = false

    /**
     * Tag put on buttons whose draw entry is 1; the reveal handler compares a button's tag with it
     * to decide hit or miss.
     */
    private val bingoTag:String="1"

    /**
     * Non-cancelable, so its confirm button is the only way out, and that button resets the game.
     */
    private fun showGameOverDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogBinding = DialogQuickDrawGameOverBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCancelable(false)

        dialogBinding.confirmButton.setOnClickListener {
            dialog?.dismiss()
            resetGame()
        }

        dialog?.show()
    }

    /**
     * Builds one horizontal, centered row for the result grid; showResultGrid asks for the bottom
     * margin only on the row it starts when fewer than four numbers remain.
     */
    private fun createRowLayout(isAddMarginBottom:Boolean): LinearLayout {
        val params =  LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if(isAddMarginBottom)
            params.setMargins(0,0,0, DensityUtil.dpToPx(appContext, 86f))

        return LinearLayout(appContext).apply {
            layoutParams=params
            gravity=Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
        }
    }

    /**
     * Sizes each button from the screen width in dp so that a row fits the screen, with large text
     * for one or two buttons and smaller text otherwise.
     */
    private fun createNumberButton(totalCount:Int,screenWidth:Float): TextView {
        val textView=TextView(appContext)
        val params = when (totalCount){
            1 , 2 -> {
                // Two per row: on a 360dp screen, 360/2-32 = 148dp plus 16dp margins on each side
                // gives 180dp per button, and two of those fill 360dp.
                val size=screenWidth/2-32
                textView.textSize=48f
                LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(appContext, size),
                    DensityUtil.dpToPx(appContext, size)
                ).apply {
                    setMargins(
                        DensityUtil.dpToPx(appContext, 16f),
                        DensityUtil.dpToPx(appContext, 56f),
                        DensityUtil.dpToPx(appContext, 16f),
                        DensityUtil.dpToPx(appContext, 56f)
                    )
                }
            }

            else -> {
                // Four per row: on a 360dp screen, 360/4-20 = 70dp plus 8dp side margins gives
                // 86dp per button, and four take 344dp.
                val size=screenWidth/4-20
                textView.textSize=26f
                LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(appContext, size),
                    DensityUtil.dpToPx(appContext, size)
                ).apply {
                    setMargins(
                        DensityUtil.dpToPx(appContext, 8f),
                        DensityUtil.dpToPx(appContext, 12f),
                        DensityUtil.dpToPx(appContext, 8f),
                        DensityUtil.dpToPx(appContext, 12f)
                    )
                }
            }
        }


        textView.apply {
            layoutParams = params
            background = ContextCompat.getDrawable(
                appContext, R.drawable.custom_quick_draw_normal_txt_bk)
            gravity=Gravity.CENTER
            setPadding(
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f),
                DensityUtil.dpToPx(appContext, 12f)
            )
            setTypeface(
                Typeface.create(getString(R.string.roboto_regular),
                Typeface.NORMAL))
            setTextColor(ContextCompat.getColor(appContext,R.color.white))
        }

        return textView
    }
    /************************           Event listener                **********************/
    private val playClickListener=object :SafeClickListener(){
        // Dispatches the play button and the three title-bar buttons by view id, since all four
        // share this listener.
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.quick_draw_fab_btn_play -> {
                    if(isDrawing){
                        showQuitDialog(v.id)
                    }else{
                        mainCallback.countAction()
                        // The grid is built later by the drawResult observer, not here; until then
                        // only the transition and the text change.
                        quickDrawViewModel.startDraw(1,totalCount,numberTarget)

                        setAnimating(false)
                        updateResultText()
                    }
                }
                // Back leaves straight away when no round is running; otherwise the quit dialog
                // decides.
                R.id.quick_draw_lay_btn_back -> {
                    if(isDrawing){
                        showQuitDialog(v.id)
                    }else{
                        returnToMain()
                    }
                }
                R.id.quick_draw_lay_btn_total_count -> {
                    showNumberDialog(0)
                }
                R.id.quick_draw_lay_btn_num_target -> {
                    showNumberDialog(1)
                }
            }
        }
    }

    /**
     * Shared by every grid button; each tap flips the button for 500 ms and applies the result
     * when the animation ends.
     */
    private val numberClickListener=object :SafeClickListener(){
        override fun onSafeClick(v: View) {
            // Detaching the listener makes each button count once, so repeated taps during or
            // after the flip cannot add hits twice.
            v.setOnClickListener(null)
            YoYo.with(Techniques.FlipInY)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // A hit keeps the button visible with the bingo background; reaching
                        // numberTarget clears isDrawing and opens the game-over dialog.
                        if (v.tag==bingoTag){
                            numberHits++
                            (v as TextView).background = ContextCompat.getDrawable(
                                appContext,
                                R.drawable.custom_quick_draw_bingo_txt_bk)

                            // The round ends only when the hits equal numberTarget. The confirm
                            // button in the game-over dialog then resets the game.
                            if (numberHits==numberTarget){
                                isDrawing=false
                                showGameOverDialog()
                            }
                        }else{
                            // A miss hides the button but keeps its space; when every button in
                            // its row is hidden, the row is removed from layout with GONE.
                            v.visibility=View.INVISIBLE
                            val parentLinearLayout=(v.parent as ViewGroup)
                            var invisibleCount=0
                            val size =parentLinearLayout.childCount
                            for (i in 0 until size){
                                if (parentLinearLayout.getChildAt(i).visibility==View.INVISIBLE)
                                    invisibleCount++
                            }

                            if (invisibleCount==parentLinearLayout.childCount){
                                parentLinearLayout.visibility=View.GONE
                            }
                        }
                        // Counted for hits and misses alike, so the progress text shows how many
                        // buttons have been opened in total.
                        totalHits++
                        updateResultText()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                }).duration(500)
                .playOn(v)
        }
    }

    /**
     * Pops this fragment's back-stack entry and everything above it.
     */
    private fun returnToMain(){
        mainCallback.showPendingInterstitial()
        parentFragmentManager.popBackStack(
            "FRG_QUICK_DRAW_TAG",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * The id of the button that opened the dialog picks the leave action: play resets the round
     * and back returns to the main screen.
     */
    private fun showQuitDialog(sourceButtonId:Int) {

        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogBinding = DialogQuickDrawLeaveGameBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCancelable(false)
        //Event

        dialogBinding.backButton.setOnClickListener {
            dialog?.dismiss()
        }

        dialogBinding.leaveButton.setOnClickListener {
            dialog?.dismiss()
            when(sourceButtonId){
                R.id.quick_draw_fab_btn_play->{
                    resetGame()
                }
                R.id.quick_draw_lay_btn_back->{
                    returnToMain()
                }
            }
        }

        dialog?.show()
    }
    /**
     * type 0 edits the total count and any other value edits the target; the field starts with the
     * current value.
     */
    @SuppressLint("SetTextI18n")
    private fun showNumberDialog(type: Int){
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogBinding=DialogSetQuickDrawOptionBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.root)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (type==0){
            dialogBinding.dialogSetQuickDrawTxtTitle.setText(getString( R.string.quick_draw_total_count))
            dialogBinding.dialogSetQuickDrawEdit.append(totalCount.toString())
        }else{
            dialogBinding.dialogSetQuickDrawTxtTitle.setText(getString(R.string.quick_draw_number_target))
            dialogBinding.dialogSetQuickDrawEdit.append(numberTarget.toString())
        }

        //event listener
        dialogBinding.dialogSetQuickDrawImgBtnClearEdit.setOnClickListener {
            dialogBinding.dialogSetQuickDrawEdit.text?.clear()
        }

        dialogBinding.dialogSetQuickDrawBtnSave.setOnClickListener {
            // Empty input and a zero (also written as "00") are rejected with a toast, and the
            // dialog stays open.
            if ((dialogBinding.dialogSetQuickDrawEdit.text.toString()!="") && (dialogBinding.dialogSetQuickDrawEdit.text.toString().toInt()!=0)) {
                if (type == 0) {//total count
                    val current=dialogBinding.dialogSetQuickDrawEdit.text.toString().toInt()
                    // Lowering the total below the target pulls the target down too, for example
                    // total 5 with target 8 stores target 5.
                    if(numberTarget>current){
                        settings.setNumberTarget(current)
                    }
                    settings.setTotalCount(current)
                } else { //number count
                    var current=dialogBinding.dialogSetQuickDrawEdit.text.toString().toInt()
                    // The target is clamped to the current total, so entering 15 with a total of
                    // 10 stores 10.
                    if(current>totalCount)
                        current= totalCount
                    settings.setNumberTarget(current)
                }
                // Fields and title-bar labels are reloaded from settings, and the current grid is
                // cleared.
                refreshCounts()
                dialog?.dismiss()
            } else {
                showToast(getString( R.string.dialog_error_null_messages), true)
            }
        }

        dialog?.show()

    }

     @SuppressLint("SetTextI18n")
     private fun updateResultText(){
         // The progress text changes only while the view is set up (from onViewCreated until
         // onDestroyView). Otherwise it keeps its previous content.
         if(isViewCreated){
             // Two lines of the form "<total label> : 3 / 10" and "<target label> : 1 / 2", built
             // from the string resources and the four counters.
             val text=getString(R.string.quick_draw_total_count)+" : "+
                     totalHits+" / "+totalCount+"\n"+
                     getString(R.string.quick_draw_number_target)+" : "+
                     numberHits+" / "+numberTarget
             binding.processText.text=text
         }
     }

     /**
      * Returns to the idle state: hides the progress text, zeroes both counters, empties the grid,
      * moves the title bar to its start state and shows the play icon.
      */
     private fun resetGame() {
         binding.processText.visibility=View.INVISIBLE
         numberHits=0
         totalHits=0
         isDrawing=false
         
         binding.resultArea.removeAllViews()
         setAnimating(true)
         updateStartIcon(false)
         updateResultText()
     }

     /**
      * Any count change discards the current grid; during a round it also runs a full reset so the
      * counters and icon match.
      */
     private fun refreshCounts(){
         totalCount=settings.getTotalCount()
         numberTarget=settings.getNumberTarget()
         val titleBar=binding.titleBar
         titleBar.quickDrawTxtTotalCountValue.text= totalCount.toString()
         titleBar.quickDrawTxtNumTargetValue.text=numberTarget.toString()
         if(isDrawing)
             resetGame()
         else
             binding.resultArea.removeAllViews()
     }


     /**
      * Reads source[i-1] for each i from 1 to count, so the draw list must hold at least count
      * entries.
      */
     private fun showResultGrid(linearLayout: LinearLayout,count: Int,source: ArrayList<Int>){
         linearLayout.removeAllViews()
         var resultDisplayLayout=createRowLayout(false)
         // screen width in dp
         val screenWidth=DensityUtil.screenWidth()/DensityUtil.density()
         // Buttons are numbered from 1, and the number doubles as the view id.
         for (i in 1..count){
             val numBtn=createNumberButton(count,screenWidth)//create number
             numBtn.text=i.toString()
             numBtn.id=i
             if(source[i-1]==1) numBtn.tag=bingoTag
             numBtn.setOnClickListener(numberClickListener)
             resultDisplayLayout.addView(numBtn)

             // With one to three buttons, every button stays in the first row; with more, a row is
             // closed after every fourth button.
             if (count>2){
                 if ( i %4 ==0){
                     linearLayout.addView(resultDisplayLayout)
                     // For count 10 the rows close at 4 and 8; after 8 only two remain, so the row
                     // holding 9 and 10 gets the 86dp bottom margin. For count 8 that margin row
                     // stays empty.
                     resultDisplayLayout=if(count-i<4)
                         createRowLayout(true)
                     else
                         createRowLayout(false)
                 }
             }
             YoYo.with(Techniques.ZoomIn)
                 .playOn(numBtn)
         }
         // Adds the last open row, which holds any remainder, or is empty when count is a multiple
         // of four.
         linearLayout.addView(resultDisplayLayout)
     }


     /**
      * true moves the title bar's root view to its start state and false to its end state; play
      * uses false and reset uses true.
      */
     private fun setAnimating(isAnimating:Boolean){
         if (isAnimating)
            binding.titleBar.rootView.transitionToStart()
         else
            binding.titleBar.rootView.transitionToEnd()
     }
    /*************************                初始化                ************************/
    @SuppressLint("SetTextI18n")
    private fun initData(){
        // Throws IllegalStateException if the fragment is not attached to an activity.
        requireActivity()
        observeViewModel()
    }

    private fun bindClickListeners(){
        binding.playButton.setOnClickListener(playClickListener)

        with(binding.titleBar){
            quickDrawLayBtnBack.setOnClickListener(playClickListener)
            quickDrawLayBtnTotalCount.setOnClickListener(playClickListener)
            quickDrawLayBtnNumTarget.setOnClickListener(playClickListener)
        }
    }

    /**
     * Loads the counts before bindClickListeners runs in onViewCreated, so the first play click
     * uses the stored values.
     */
    private fun setupViews() {
        refreshCounts()
        loadAdIfHidden(binding.adView)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    private fun observeViewModel() {
        quickDrawViewModel.drawResult().observe(viewLifecycleOwner, Observer { draws->
            binding.resultArea.removeAllViews()
            // Marks the round as running before the grid exists, so play and back now ask before
            // quitting.
            isDrawing=true
            binding.processText.visibility=View.VISIBLE
            updateStartIcon(true)
            showResultGrid(binding.resultArea,totalCount,draws)
        })

        // Passes each loading-state value on to the host through mainCallback.
        quickDrawViewModel.loadingState().observe(viewLifecycleOwner,Observer { isLoading->
            mainCallback.setLoading(isLoading)
        })
    }

    /**
     * true shows the stop icon while a round runs; false shows the play icon.
     */
    private fun updateStartIcon(isStop:Boolean){
        if (isStop)
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(
                appContext, R.drawable.ic_stop_white_32))
        else
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(
                appContext, R.drawable.ic_play_arrow_white_32))
    }


    companion object{
        /**
         * Stores the flag in the fragment arguments under the key QUICK_DRAW_PAGE_OBJ_KEY.
         */
        fun newInstance(isPageObject:Boolean): QuickDrawGameFragment {
            val fragment= QuickDrawGameFragment()
            fragment.arguments= bundleOf("QUICK_DRAW_PAGE_OBJ_KEY" to isPageObject)

            return fragment
        }
    }

    /**
     * Order matters: observers are registered first, then the counts and ad are set up, and only
     * then are clicks enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setupViews()
        bindClickListeners()
    }

    /**
     * A host that does not implement PickView fails here with a ClassCastException that names the
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the lateinit binding is read by the other
        // methods only after this runs.
        binding= FragmentQuickDrawBinding.inflate(inflater,container,false)
        return binding.root
    }
}
