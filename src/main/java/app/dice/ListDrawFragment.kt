/*
 * Lets the user draw a number of random entries from a saved list and shows them as numbered,
 * animated rows. Room-backed LiveData from ListDrawViewModel fills listData and listContents, and
 * the views are rebuilt from them. The draw count and the repeat flag live in settings and are
 * copied into fields by refreshViews before each draw uses them. The list picker and the count
 * editor are dialogs that write to settings and then reload or refresh. Observers are registered
 * before the first query, so the first result reaches them.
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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.ads.BannerAdFragment
import app.main.PickView
import app.binding.DialogListDrawSetSampleCountBinding
import app.binding.DialogListSelectBinding
import app.binding.FragmentListDrawBinding
import app.util.DensityUtil
import app.util.SafeClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import listdraw.ListDrawViewModel
import com.google.android.material.color.MaterialColors
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.util.Locale

class ListDrawFragment : BannerAdFragment() {

    /**
     * Host activity, cast in onAttach; it must be assigned before any click handler runs.
     */
    private lateinit var mMainCallback: PickView
    private lateinit var binding: FragmentListDrawBinding

    // 目前使用中清單資料
    private var listData: ListData? = null
    /**
     * Copy of the saved draw count, refreshed from settings by refreshViews; it sets how many
     * result rows drawResult builds.
     */
    private var sampleCount = 0
    /**
     * Copy of the saved repeat flag; the repeat toggle flips this value and writes it back to
     * settings.
     */
    private var repeatEnabled = false

    // 預設空JSONArray
    private var listContents = JSONArray()

    // A screen data result
    private var pickedItems = JSONArray()

    // LIST_DRAWER 頁面View model物件
    private val viewModel: ListDrawViewModel by viewModel()

    // 上次推薦結果
    private var lastResult = ""

    // click事件(所有按鈕的監聽事件都在這)
    private val clickListener = object : SafeClickListener() {
        // Each case sends a view id to one action; ids not listed here do nothing.
        override fun onSafeClick(view: View) {
            when (view.id) {
                // 回首頁
                R.id.list_draw_lay_btn_back -> {
                    mMainCallback.showPendingInterstitial()
                    // The pop is inclusive, so the entry with this tag is removed as well as
                    // everything above it.
                    parentFragmentManager.popBackStack(
                        "FRG_RANDOM_LIST_DRAW_TAG",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                // 自訂清單
                R.id.list_draw_lay_btn_edit_list -> {
                    mMainCallback.openListData()
                }
                // 載入清單
                R.id.list_draw_lay_btn_default_check -> {
                    // Only starts the query; the dialog opens when getAllLists emits in
                    // observeData.
                    viewModel.queryAllLists()
                }
                // 開始運算推薦
                R.id.list_draw_fab_btn_play -> {
                    mMainCallback.countAction()
                    drawResult()
                }
                // 設定抽取數(元素個數)
                R.id.list_draw_lay_btn_sample_count -> {
                    showSampleCountDialog()
                }
                // 設定可重複抽取
                R.id.list_draw_lay_btn_repeat_area -> {
                    // The inverted flag goes to settings first, and refreshViews reads it back, so
                    // the field and the checkbox always follow settings.
                    settings.setRepeatEnabled(!repeatEnabled)
                    refreshViews()
                }
                // 分享推薦結果
                R.id.list_draw_fab_btn_share -> {
                    shareResult()
                }
                else -> {}
            }
        }
    }

    /**
     * Brings the repeat flag and draw count in line with settings and the current list size.
     */
    private fun refreshViews() {
        repeatEnabled = settings.isRepeatEnabled()
        binding.titleBar.checkboxRepeat.isChecked = repeatEnabled

        val len = listContents.length()
        val listSampleCount = settings.getSampleCount()
        // Without repeats you cannot draw more than the list holds, so the saved count is capped.
        // For example, 5 items with a saved count of 8 and repeat off saves 5. An empty list or
        // repeat on leaves the count as it is.
        if (listSampleCount > len && len != 0 && !repeatEnabled) {
            settings.setSampleCount(len)
        }
        // 新增抽取元素個數
        sampleCount = settings.getSampleCount()
        binding.titleBar.txtSampleCountValue.text = sampleCount.toString()
        // SetVisible
        setShareVisible(false)

    }

    // 控制Fab(分享按鈕)
    private fun setShareVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.shareButton.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when a result appears.
            binding.shareButton.visibility = View.INVISIBLE
        }
    }

    // 空可達狀態
    private fun setHasData(hasData: Boolean) {
        if (hasData) {
            binding.noDataLayout.visibility = View.INVISIBLE
            binding.playButton.visibility = View.VISIBLE
            binding.titleBar.btnDefaultCheck.visibility = View.VISIBLE
        } else {
            binding.noDataLayout.visibility = View.VISIBLE
            binding.playButton.visibility = View.INVISIBLE
            // The load button is GONE here, so it also gives up its space, while the other two
            // views only hide.
            binding.titleBar.btnDefaultCheck.visibility = View.GONE
        }
    }

    // 設定元件
    private fun setupComponents() {
        // The result is unused; the call only makes sure the fragment is attached and throws if it
        // is not.
        requireActivity()
        observeData()
    }

    // 綁定監聽
    private fun bindClickListeners() {
        binding.playButton.setOnClickListener(clickListener)
        binding.shareButton.setOnClickListener(clickListener)
        binding.titleBar.btnBack.setOnClickListener(clickListener)
        binding.titleBar.btnEditList.setOnClickListener(clickListener)
        binding.titleBar.btnDefaultCheck.setOnClickListener(clickListener)
        binding.titleBar.btnSampleCount.setOnClickListener(clickListener)
        binding.titleBar.btnRepeatArea.setOnClickListener(clickListener)
    }

    // 初始狀態
    private fun initState() {
        // Starts in the empty state until the observer gets a list with items.
        setHasData(false)
        refreshViews()
        viewModel.queryListById(settings.getListId())
        loadAdIfHidden(binding.adView)
    }

    // 分享 - 抽取結果
    private fun shareResult() {
        // Nothing is shared before the first draw, because pickedItems is still empty.
        if (pickedItems.length() > 0) {
            // 繁體中文與簡體中文
            val lang = Locale.getDefault().language
            //中文語系與其他語系的參數順序不同
            val message = if (lang.startsWith("zh")) {
                // In a Chinese locale the list name is passed first and the picked items second;
                // other locales pass them in the reverse order to the same format string.
                String.format(
                    getString(R.string.share_fun_list_draw_text_contain),
                    listData?.keyName,
                    pickedItems.toString()
                )
            } else {
                String.format(
                    getString(R.string.share_fun_list_draw_text_contain),
                    pickedItems.toString(),
                    listData?.keyName
                )
            }
            appTools.shareText(message)
        }
    }

    // 使用Room Library 訂閱LiveData
    private fun observeData() {
        // Each emission replaces listData and parses its listContain text as a JSON array; a null
        // list goes straight to the empty state.
        viewModel.getCurrentList().observe(viewLifecycleOwner, Observer {
            listData = it
            listData?.apply {
                listContents = JSONArray(listData?.listContain)
                binding.listNameText.text = listData?.keyName
                binding.quantityText.text = getString(R.string.list_data_item_quantity) + listContents.length()
                // Old result rows are cleared whenever the list changes, so they never show next
                // to a different list.
                binding.autoAddArea.removeAllViews()
                if (listContents.length() != 0) {
                    // Runs only for a non-empty list, so the count is capped against the real item
                    // count, and the share button is hidden.
                    refreshViews()
                    setHasData(true)
                } else {
                    setHasData(false)
                }
            } ?: setHasData(false)
        })
        // Every emission of all lists opens a new picker dialog, with the current list
        // preselected.
        viewModel.getAllLists().observe(viewLifecycleOwner, Observer {
            showListDialog(it, listData)
        })
    }

    // Dialog選單(請記得RadioGroup包覆住RadioButton避免Error)
    private fun showListDialog(lists: List<ListData>, current: ListData?) {
        // The dialog is stored in the shared dialog field, so a later dialog replaces this
        // reference.
        dialog = Dialog(appContext, R.style.PauseDialog)
        val nBinding = DialogListSelectBinding.inflate(layoutInflater)
        dialog?.setContentView(nBinding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 禁止點擊BG關閉Dialog
        dialog?.setCancelable(false)
        lists.forEach {
            val radioButton = AppCompatRadioButton(appContext)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                DensityUtil.dpToPx(appContext, 16f),
                DensityUtil.dpToPx(appContext, 8f),
                DensityUtil.dpToPx(appContext, 16f),
                0
            )
            radioButton.setPadding(
                DensityUtil.dpToPx(appContext, 8f),
                0,
                DensityUtil.dpToPx(appContext, 8f),
                0
            )
            radioButton.layoutParams = params
            radioButton.textSize = 22f
            radioButton.text = it.keyName
            // The button id is the list's id, so the checked button id can be saved directly as
            // the list id.
            radioButton.id = it.id
            radioButton.buttonTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    appContext,
                    R.attr.colorPrimary,  // 屬性的ID。
                    Color.GRAY // 屬性未找到時的默認顏色。
                )
            )
            // The preselection compares list names, not ids.
            if (it.keyName == current?.keyName) {
                radioButton.isChecked = true
            }
            nBinding.dialogListSelectRadioGroup.addView(radioButton)
        }
        // 滑動到選擇的項目
        val nRadioGroup = nBinding.dialogListSelectRadioGroup
        // The scroll is set up only when some button starts checked; the dialog is shown either way.
        if (nRadioGroup.childCount > 0 && nRadioGroup.checkedRadioButtonId != -1) {
            // The button positions are known only after layout, so the scroll waits for the first
            // global layout and then removes the listener so that it runs once.
            nRadioGroup.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val view = dialog?.findViewById<AppCompatRadioButton>(nRadioGroup.checkedRadioButtonId) as AppCompatRadioButton
                    // Scrolls by the checked button's top offset inside the group, which brings
                    // that button near the top of the scroll view.
                    nBinding.dialogListSelectScrollView.smoothScrollBy(0, view.top)
                    nRadioGroup.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // A radio group has at most one checked button, so at most one list id is saved and
        // reloaded; with none checked the dialog just closes.
        nBinding.dialogListSelectBtnSave.setOnClickListener {
            (0 until nRadioGroup.childCount)
                .map { nRadioGroup.getChildAt(it) as AppCompatRadioButton }
                .filter { it.isChecked }
                .forEach {
                    settings.setListId(it.id)
                    reloadList()
                }
            dialog?.dismiss()
        }
        dialog?.show()
    }

    // 設定抽取數(元素個數)
    private fun showSampleCountDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val nBinding = DialogListDrawSetSampleCountBinding.inflate(layoutInflater)
        dialog?.setContentView(nBinding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // append places the cursor after the current count, so the user can edit it at once.
        nBinding.valueEdit.append(sampleCount.toString())
        nBinding.clearEditButton.setOnClickListener {
            nBinding.valueEdit.text?.clear()
        }
        nBinding.saveButton.setOnClickListener {
            // Empty input and a zero (also written as "00") are rejected. Any larger count is
            // clamped afterwards by refreshViews.
            if (nBinding.valueEdit.text.toString() != "" &&
                nBinding.valueEdit.text.toString().toInt() != 0
            ) {
                settings.setSampleCount(nBinding.valueEdit.text.toString().toInt())
                refreshViews()
                dialog?.dismiss()
            } else {
                showToast(getString(R.string.dialog_error_null_messages), true)
            }
        }
        dialog?.show()
    }

    // 重新載入清單Data(繞回LiveData)
    fun reloadList() {
        setShareVisible(false)
        viewModel.queryListById(settings.getListId())
    }

    /**
     * 開始排列/抽取(結果)
     */
    private fun drawResult() {
        setShareVisible(false)
        // 清除顯示結果view
        binding.autoAddArea.removeAllViews()
        pickedItems = JSONArray()
        // A copy made by re-parsing listContents, so whatever shuffle does to it leaves
        // listContents unchanged.
        val contains = JSONArray(listContents.toString())
        // 算法Core
        val mixedList = appTools.shuffle(contains)
        var resultArrayList: List<String> = pickRandomStrings(mixedList, sampleCount, repeatEnabled)
        // 為使用者體驗 避免重複性的排列
        try {
            // For lists with more than 3 items, the first result must differ from the previous
            // draw's first result. For example, if last time began with "A" and the new draw also
            // begins with "A", it draws again until it does not. The redraw uses a fresh
            // unshuffled copy instead of mixedList.
            if (contains.length() > 3) {
                if (lastResult == "") {
                    lastResult = resultArrayList[0]
                } else {
                    while (lastResult == resultArrayList[0]) {
                        resultArrayList = pickRandomStrings(JSONArray(listContents.toString()), sampleCount, repeatEnabled)
                    }
                    lastResult = resultArrayList[0]
                }
            }
        } catch (e: Exception) {
            // On any exception the result is drawn once more from mixedList, with no check against
            // the previous first item.
            e.printStackTrace()
            resultArrayList = pickRandomStrings(mixedList, sampleCount, repeatEnabled)
        }
        // Add Result
        for (i in 0 until sampleCount) {
            // inflate view from xml
            val itemView = LayoutInflater.from(appContext).inflate(R.layout.custom_list_pick_dynamic_add_item_layout, null)
            // Set Textview
            itemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_name).text = resultArrayList[i]
            // Each shown entry is also stored in pickedItems, which shareResult sends as JSON
            // text.
            pickedItems.put(resultArrayList[i])
            itemView.findViewById<TextView>(R.id.custom_list_pick_add_item_txt_count).text = "${i + 1}."
            // 加入Fab按鈕最後的排列Result
            if (i == sampleCount - 1) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    DensityUtil.dpToPx(appContext, 16f),
                    DensityUtil.dpToPx(appContext, 8f),
                    DensityUtil.dpToPx(appContext, 16f),
                    DensityUtil.dpToPx(appContext, 86f)
                )
                itemView.findViewById<LinearLayout>(R.id.custom_list_pick_add_item_lay_out_layout).layoutParams = params
                setShareVisible(true)
            }
            // 將view加入列表 動畫載入
            binding.autoAddArea.addView(itemView)
            // Each row gets its own ZoomIn animation as soon as it is added.
            YoYo.with(Techniques.ZoomIn)
                .playOn(itemView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up before initState queries the saved list, and click handlers are
        // bound last.
        setupComponents()
        initState()
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PickView; if not, the cast fails and is rethrown with the host
        // named in the message.
        mMainCallback = try {
            context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListDrawBinding.inflate(inflater, container, false)
        return binding.root
    }


    companion object {
        // 帶參Factory
        fun newInstance(isPageObject: Boolean): ListDrawFragment {
            // Stores the flag in the fragment arguments under LIST_DRAW_PAGE_OBJ_KEY.
            return ListDrawFragment().apply {
                arguments = bundleOf(
                    "LIST_DRAW_PAGE_OBJ_KEY" to isPageObject
                )
            }
        }
    }
}
