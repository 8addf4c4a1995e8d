package app.dice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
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
import app.ads.BannerAdFragment
import app.binding.FragmentRandomNumberBinding
import app.binding.RandomNumberDialogBinding
import app.binding.TargetCountDialogBinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import kotlin.random.Random
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import randomnumber.RandomNumberViewModel
import vic.tools.random.pick.R

internal class RandomNumberFragment : BannerAdFragment() {

    private lateinit var mainCallback: PickView

    private lateinit var binding: FragmentRandomNumberBinding

    // Thiết lập giá trị mặc định
    private var minNumber = 0
    private var maxNumber = 0
    private var targetCount = 0

    private var repeatEnabled = true
    private var playEnabled = true

    private var resultList: ArrayList<String> = ArrayList()
    private val viewModel: RandomNumberViewModel by viewModel()

    private val clickHandler = object : SafeClickListener() {
        override fun onSafeClick(view: View) {
            when (view.id) {
                R.id.random_number_fab_btn_play -> {
                    mainCallback.countAction()

                    // With repeat on, the values are drawn locally, one per view, when each
                    // animation ends, and the view model is not used. With repeat off, the view
                    // model generates the values and the resultList observer builds the views once
                    // the list arrives.
                    if (repeatEnabled) {
                        layoutResults(binding.resultArea, targetCount, repeatEnabled)
                    } else {
                        // playEnabled stays false while values from the last non-repeating draw
                        // are still being handed out, so a second tap here returns early, before
                        // the share button is hidden or the wheel is stopped.
                        if (!playEnabled) {
                            return
                        }
                        // Results are not returned here. They arrive through viewModel.resultList,
                        // which observeViewModel handles.
                        viewModel.generate(minNumber, maxNumber, targetCount)
                        playEnabled = false
                    }
                    // The wheel is stopped and the share button hidden until the new result
                    // animations finish.
                    setFabVisible(false)
                    setWheelRunning(false)
                }

                R.id.random_number_fab_btn_share -> {
                    shareResult(binding.resultArea)
                }

                R.id.random_number_lay_btn_back -> {
                    mainCallback.showPendingInterstitial()
                    // This pops every back stack entry down to and including the one added under
                    // this name.
                    parentFragmentManager.popBackStack("FRG_RANDOM_NUMBER_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.random_number_lay_btn_copy -> {
                    copyResult(binding.resultArea)
                }

                R.id.random_number_lay_btn_max_area -> {
                    showRangeDialog(isMin = false)
                }

                R.id.random_number_lay_btn_min_area -> {
                    showRangeDialog(isMin = true)
                }

                R.id.random_number_lay_btn_repeat_area -> {
                    // Thay đổi trạng thái lặp lại tạo số.
                    settings.numberRepeatEnabled = !repeatEnabled
                    refreshState()
                }

                R.id.random_number_lay_btn_target_count_area -> {
                    showTargetCountDialog()
                }
            }
        }
    }

    private fun createRow(lastRow: Boolean): LinearLayout {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (lastRow) {
            // Only the last row gets this bottom margin.
            params.setMargins(0,  0,  0,  DensityUtil.dpToPx(appContext, 86f))
        }

        val row = LinearLayout(appContext)
        row.layoutParams = params
        row.gravity = Gravity.CENTER
        row.orientation = LinearLayout.HORIZONTAL
        return row
    }

    private fun createResultView(targetCount: Int, scale: Float): TextView {
        val textView = TextView(appContext)
        val textViewLayoutParams: LinearLayout.LayoutParams

        // These size branches match the row layout: one large view, two per row, or three per row
        // for any larger count.
        when (targetCount) {
            1 -> {
                val size = scale - 80f
                textViewLayoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(appContext, size),
                    DensityUtil.dpToPx(appContext, size)
                )

                textViewLayoutParams.setMargins(
                    DensityUtil.dpToPx(appContext, 16f),
                    DensityUtil.dpToPx(appContext, 56f),
                    DensityUtil.dpToPx(appContext, 16f),
                    DensityUtil.dpToPx(appContext, 56f)
                )

                textView.textSize = 64f
            }
            2 -> {
                val size = scale / 2 - 16f
                textViewLayoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(appContext, size),
                    DensityUtil.dpToPx(appContext, size)
                )

                textViewLayoutParams.bottomMargin = DensityUtil.dpToPx(appContext, 56f)
                textViewLayoutParams.topMargin = DensityUtil.dpToPx(appContext, 56f)
                textViewLayoutParams.leftMargin = DensityUtil.dpToPx(appContext, 4f)
                textViewLayoutParams.rightMargin = DensityUtil.dpToPx(appContext, 4f)
                textView.textSize = 38f
            }
            else -> {
                val size = scale / 3 - 12f
                textViewLayoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(appContext, size),
                    DensityUtil.dpToPx(appContext, size)
                )

                textViewLayoutParams.bottomMargin = DensityUtil.dpToPx(appContext, 8f)
                textViewLayoutParams.topMargin = DensityUtil.dpToPx(appContext, 8f)
                textViewLayoutParams.leftMargin = DensityUtil.dpToPx(appContext, 4f)
                textViewLayoutParams.rightMargin = DensityUtil.dpToPx(appContext, 4f)
                textView.textSize = 20f
            }
        }

        textView.layoutParams = textViewLayoutParams
        textView.gravity = Gravity.CENTER
        textView.background = ContextCompat.getDrawable(appContext, R.drawable.custom_random_result_txt_bk)
        textView.setPadding(
            DensityUtil.dpToPx(appContext, 12f),
            DensityUtil.dpToPx(appContext, 12f),
            DensityUtil.dpToPx(appContext, 12f),
            DensityUtil.dpToPx(appContext, 12f))
        textView.typeface = Typeface.create(getString(R.string.roboto_regular), Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(appContext, R.color.white))
        return textView
    }


    // Hàm gọi khi người dùng bấm vào nút copy
    private fun copyResult(resultArea: LinearLayout) {
        val resultJson = JSONArray()
        val rowCount = resultArea.childCount
        // Lấy các giá trị được hiển thị trên giao diện chính.
        for (rowIndex in 0 until rowCount) {
            val row = resultArea.getChildAt(rowIndex) as LinearLayout
            val columnCount = row.childCount
            for (columnIndex in 0 until columnCount) {
                val text = row.getChildAt(columnIndex) as TextView
                // Values are collected row by row, left to right, which is the order they appear
                // on screen.
                resultJson.put(text.text)
            }
        }

        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(getString(R.string.random_result_copy), resultJson.toString())
        showToast(getString(R.string.random_result_copy), true)

        clipboard.setPrimaryClip(clipData)
    }

    // Hiển thị dialog set min number & max number lên giao diện mobile
    private fun showRangeDialog(isMin: Boolean) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogBinding = RandomNumberDialogBinding.inflate(layoutInflater)

        dialog?.setContentView(dialogBinding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        if (isMin) {
            dialogBinding.titleText.text = getString(R.string.random_minimum_number)
            dialogBinding.editValue.append(minNumber.toString())
        } else {
            dialogBinding.titleText.text = getString(R.string.random_maximum_number)
            dialogBinding.editValue.append(maxNumber.toString())
        }

        dialogBinding.clearButton.setOnClickListener {
            dialogBinding.editValue.text?.clear()
        }

        // Khi người dùng bấm nút lưu trong dialog...
        dialogBinding.saveButton.setOnClickListener {
            if (dialogBinding.editValue.text.toString() == "") {
                showToast(getString(R.string.dialog_error_null_messages), true)
            } else {
                if (isMin) {
                    // Kiểm tra giá trị
                    settings.minNumber = dialogBinding.editValue.text.toString().toInt()
                    // This keeps min <= max by moving max along with min. For example, setting min
                    // to 10 while max is 5 makes both 10.
                    if (settings.minNumber > settings.maxNumber) {
                        settings.maxNumber = settings.minNumber
                    }
                } else {
                    // Kiểm tra giá trị
                    settings.maxNumber = dialogBinding.editValue.text.toString().toInt()
                    // This moves min down with max, so setting max to 2 while min is 6 makes both
                    // 2.
                    if (settings.maxNumber < settings.minNumber) {
                        settings.minNumber = settings.maxNumber
                    }
                }

                refreshState()
                dialog?.dismiss()
            }
        }

        dialog?.show()
    }

    // Hiển thị dialog set target count lên giao diện mobile
    private fun showTargetCountDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val dialogBinding = TargetCountDialogBinding.inflate(layoutInflater)

        dialog?.setContentView(dialogBinding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialogBinding.editValue.append(targetCount.toString())
        dialogBinding.clearButton.setOnClickListener {
            dialogBinding.editValue.text?.clear()
        }

        // Khi người dùng bấm nút lưu trong dialog...
        dialogBinding.saveButton.setOnClickListener {
            // Both empty input and a zero are rejected, so the target count saved here is never zero.
            if ((dialogBinding.editValue.text.toString() == "") || (dialogBinding.editValue.text.toString().toInt() == 0)) {
                showToast(getString(R.string.dialog_error_null_messages), true)
            } else {
                settings.targetCount = dialogBinding.editValue.text.toString().toInt()
                refreshState()
                dialog?.dismiss()
            }
        }

        dialog?.show()
    }

    // Cập nhật trạng thái
    private fun refreshState() {
        // Lấy tùy chọn đã lưu của người dùng.
        repeatEnabled = settings.numberRepeatEnabled
        maxNumber = settings.maxNumber
        minNumber = settings.minNumber
        targetCount = settings.targetCount

        // Kiểm tra giá trị
        // This is how many distinct values the range holds. For example, min 3 and max 7 give 5,
        // so without repeat a target count of 8 is cut to 5, because 8 distinct values cannot fit
        // in that range.
        val rangeSize = (maxNumber - minNumber + 1)
        if (!repeatEnabled && targetCount > rangeSize) {
            // The clamped count is written back to settings, so it persists and the title bar
            // shows it.
            settings.targetCount = rangeSize
            targetCount = settings.targetCount
        }

        // Update các giá trị lên giao diện chính.
        binding.titleBar.randomNumberTxtMinValue.text = minNumber.toString()
        binding.titleBar.randomNumberTxtMaxValue.text = maxNumber.toString()
        binding.titleBar.randomNumberTxtTargetCountValue.text = targetCount.toString()
        binding.titleBar.randomNumberCheckboxRepeat.isChecked = repeatEnabled

        // The share button is hidden after every settings change and only comes back when a result
        // animation finishes.
        setFabVisible(visible = false)
    }

    // Thiết lập giao diện khi hiển thị kết quả
    private fun layoutResults(resultArea: LinearLayout, targetCount: Int, repeatEnabled: Boolean) {
        resultArea.removeAllViews()
        var row = createRow(false)

        // Update kích thước
        val scale = DensityUtil.screenWidth() / DensityUtil.density()

        // Tạo text view hiển thị kết quả
        for (i in 1..targetCount) {
            row.addView(createResultView(targetCount, scale))

            // When there are more than two results, a row is closed after every third view. With
            // one or two results, everything goes in the single row added after the loop, and that
            // row has no 86dp margin.
            if (targetCount > 2) {
                if (i % 3 == 0) {
                    resultArea.addView(row)
                    // The next row is marked as last when fewer than three values remain. For
                    // example, 7 values close rows at i=3 (4 left) and at i=6 (1 left, last row).
                    // With 6 values the last row starts at i=6 and is added after the loop with no
                    // views, so it only carries the margin.
                    row = if (targetCount - i < 3) {
                        createRow(true)
                    } else {
                        createRow(false)
                    }
                }
            }
        }
        resultArea.addView(row)


        // Thiết lập hiệu ứng văn bản kết quả
        for (i in 0 until resultArea.childCount) {
            val childRow = resultArea.getChildAt(i) as LinearLayout
            for (j in 0 until childRow.childCount) {
                // Only the last view of each row passes hasFab=true, so the share button reappears
                // when a row's final animation ends.
                if (j == (childRow.childCount - 1)) {
                    animateText(childRow.getChildAt(j) as TextView, repeatEnabled, true)
                } else {
                    animateText(childRow.getChildAt(j) as TextView, repeatEnabled, false)
                }
            }
        }
    }

    // áp dụng ẩn hiện cho nút chia sẻ
    private fun setFabVisible(visible: Boolean) {
        binding.shareButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Xoay / dừng xoay vòng
    private fun setWheelRunning(running: Boolean) {
        if (running) {
            binding.titleBar.rootView.transitionToStart()
        } else {
            binding.titleBar.rootView.transitionToEnd()
        }
    }

    // Khi giao diện được khởi tạo...
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel uses viewLifecycleOwner, which is only available once the view exists,
        // so this call has to come from onViewCreated.
        initializeState()
        setupResultArea()
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement PickView. Otherwise attaching fails with a
            // message naming the context.
            mainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    // Khi giao diện được khởi tạo...
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRandomNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Chức năng khởi tạo cho random number fragment
    private fun initializeState() {
        // Requires the host activity; throws if the fragment is not attached.
        requireActivity()
        // Kiểm tra và quan sát các kết quả sinh số.
        observeViewModel()
    }

    private fun bindClickListeners() {
        binding.playButton.setOnClickListener(clickHandler)
        binding.shareButton.setOnClickListener(clickHandler)

        binding.titleBar.randomNumberLayBtnMaxArea.setOnClickListener(clickHandler)
        binding.titleBar.randomNumberLayBtnMinArea.setOnClickListener(clickHandler)
        binding.titleBar.randomNumberLayBtnRepeatArea.setOnClickListener(clickHandler)
        binding.titleBar.randomNumberLayBtnTargetCountArea.setOnClickListener(clickHandler)

        binding.titleBar.randomNumberLayBtnBack.setOnClickListener(clickHandler)
        binding.titleBar.randomNumberLayBtnCopy.setOnClickListener(clickHandler)
    }

    private fun setupResultArea() {
        // Cập nhật trạng thái
        refreshState()
        // Nạp ads lên giao diện nếu chưa
        loadAdIfHidden(binding.adView)
    }

    // Hiệu ứng chữ khi hiển thị kết quả: trong một giây hiển thị các số ngẫu nhiên trong khoảng min..max.
    private fun animateText(
        text: TextView,
        repeatEnabled: Boolean,
        hasFab: Boolean
    ) {
        val animator = ValueAnimator.ofInt(0, 100000)
        animator.duration = 1000
        animator.addUpdateListener {
            // Tạo số ngẫu nhiên và update hiệu ứng.
            text.text = (minNumber..maxNumber).random(Random).toString()
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Set giá trị kết quả sinh số.
                if (repeatEnabled) {
                    // In repeat mode each view draws on its own, so the same value can appear more
                    // than once.
                    text.text = (minNumber..maxNumber).random(Random).toString()
                } else {
                    try {
                        // Each finished animation takes the head of resultList, so every view gets
                        // the next value not yet used. When the list runs out, or anything here
                        // throws, playEnabled is reset so Play works again.
                        if (resultList.size > 0) {
                            text.text = resultList[0]
                            resultList.removeAt(0)
                            // The list empties once the last view has taken its value, and Play is
                            // unlocked then.
                            if (resultList.size == 0) {
                                playEnabled = true
                            }
                        } else {
                            playEnabled = true
                        }
                    } catch (e: Exception) {
                        playEnabled = true
                    }
                }
                // Hiển thị nút chức năng
                if (hasFab) setFabVisible(visible = true)
            }
        })
        animator.start()
    }

    // Hàm gọi khi người dùng bấm vào nút chia sẻ
    private fun shareResult(resultArea: LinearLayout) {
        val resultJson = JSONArray()
        val rowCount = resultArea.childCount
        // Lấy các giá trị được hiển thị trên giao diện chính.
        for (rowIndex in 0 until rowCount) {
            val row = resultArea.getChildAt(rowIndex) as LinearLayout
            val columnCount = row.childCount
            for (columnIndex in 0 until columnCount) {
                val text = row.getChildAt(columnIndex) as TextView
                resultJson.put(text.text)
            }
        }

        // Chỉ chia sẻ khi có dữ liệu
        if (resultJson.length() > 0) {
            appTools.shareText(
                String.format(getString(R.string.share_fun_random_num_text_contain,
                    minNumber,
                    maxNumber,
                    targetCount,
                    resultJson.toString()))
            )
        }
    }

    // Quan sát dữ liệu từ viewModel
    private fun observeViewModel() {
        // Quan sát và ghi lại kết quả quá trình sinh số.
        viewModel.resultList.observe(viewLifecycleOwner) { resultList ->
            this.resultList.clear()
            // The field now holds a copy of the delivered list, which the animations consume, so
            // the view model's list stays whole for a recreated view. The view count comes from
            // its size, so there is exactly one view per generated value.
            this.resultList = ArrayList(resultList)
            layoutResults(
                resultArea = binding.resultArea,
                targetCount = this.resultList.size,
                repeatEnabled = repeatEnabled
            )
        }

        // Quan sát bộ load (hiệu ứng load)
        viewModel.loading.observe(viewLifecycleOwner){ loading ->
            mainCallback.setLoading(loading)
        }
    }

    companion object {
        // random number fragment companion object
        fun newInstance(isPageObject: Boolean): RandomNumberFragment {
            val fragment = RandomNumberFragment()
            fragment.arguments = bundleOf(
                "WHEEL_PAGE_OBJ_KEY" to isPageObject
            )
            return fragment
        }
    }
}
