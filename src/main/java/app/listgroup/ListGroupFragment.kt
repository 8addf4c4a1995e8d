/*
 * Shuffles the items of a selected list and splits them into groups, which a RecyclerView shows
 * through ExpandableAdapter; a share action turns the groups into text. The group count, the
 * allocation mode and the selected list ID live in settings. updateGroupCountUi copies the count
 * and mode into groupCount and fullyAllocated, and it is called after every write of either, so
 * the builders read current values. The ViewModel's current-list LiveData fills itemsJson and sets
 * the empty or has-items state, while its all-lists LiveData opens the list picker. Each rebuild
 * inflates group views into autoAddItemArea and then hides it; the share text is read from those
 * hidden views, while the RecyclerView shows the groups list.
 */
package app.listgroup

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
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.DialogListSelectBinding
import app.binding.DialogSetListGroupCountBinding
import app.binding.FragmentListGroupBinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import expandlist.ExpandableAdapter
import app.listgroup.model.ChildItem
import app.listgroup.model.GroupData
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.color.MaterialColors
import listdraw.ListDrawViewModel
import org.json.JSONArray
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.util.ArrayList
import java.util.Locale

/**
 * 清單分組顯示頁面
 *
 * 功能：
 * 1. 根據使用者設定的組數將清單項目隨機分配到各組
 * 2. 支援兩種顯示模式：固定組數模式、固定每組人數模式
 * 3. 提供清單選擇、組數設定、分享等功能
 */
class ListGroupFragment : BannerAdFragment() {


    /**
     * Stores isPageObject in the arguments bundle under GROUP_LIST_PAGE_OBJ_KEY, so the value
     * survives fragment recreation.
     */
    companion object Factory {
        fun newInstance(isPageObject: Boolean): ListGroupFragment {
            val fragment = ListGroupFragment()
            fragment.arguments = bundleOf("GROUP_LIST_PAGE_OBJ_KEY" to isPageObject)
            return fragment
        }
    }


    /** 數據綁定（View Binding）*/
    private lateinit var binding: FragmentListGroupBinding

    /** 主頁面介面回調 */
    private lateinit var mainCallback: PickView

    /** 當前選中的清單資料 */
    private var listData: ListData? = null

    /** 預設的組數（可透過設定調整） */
    private var groupCount = 0

    /** 模式開關：true=完全分配固定組數，剩餘者補到前面幾組；false=按每組人數分組，剩餘者另成一組 */
    private var fullyAllocated = false

    /** 分組清單的 RecyclerView 適配器 */
    private lateinit var adapter: ExpandableAdapter

    /** 清單項目 JSON 陣列 */
    private var itemsJson: JSONArray = JSONArray()

    /** Lazy 初始化 ViewModel */
    private val viewModel: ListDrawViewModel by lazy(ViewModelSupplier(this, null, null))

    /** 分組清單的資料集合 */
    private val groups: ArrayList<GroupData> = ArrayList()


    /**
     * 安全的點擊事件監聽器
     */
    private val clickListener = object: SafeClickListener(){
        // setClickListeners attaches this one instance to every button, and the handler dispatches
        // on the clicked view's ID; an ID with no branch does nothing.
        override fun onSafeClick(v: View) {

            when (v.id) {
                // POP_BACK_STACK_INCLUSIVE removes the entry tagged FRG_GROUP_LIST_TAG itself, not
                // only the entries above it.
                R.id.list_group_lay_btn_back -> {
                    // 返回列表頁面
                    parentFragmentManager.popBackStack("FRG_GROUP_LIST_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                R.id.list_group_lay_btn_edit_list -> {
                    // 編輯清單
                    mainCallback.openListData()
                }

                R.id.list_group_lay_btn_default_check -> {
                    // 查詢所有清單，觀察者收到後開啟清單選擇對話框
                    viewModel.queryAllLists()
                }

                R.id.list_group_lay_btn_group_count -> {
                    // 顯示組數設定對話框
                    showGroupCountDialog()
                }

                R.id.list_group_lay_btn_fully_allocated_area -> {
                    // 切換分配模式並更新 UI
                    settings.setGroupFullyAllocated(!fullyAllocated)
                    // The new mode is written to settings first, and the field flips only when
                    // this call reloads fullyAllocated and updates the checkbox.
                    updateGroupCountUi()
                }

                R.id.list_group_fab_btn_play -> {
                    // 重新分組
                    mainCallback.countAction()
                    // countAction runs first; the groups are then rebuilt from the current
                    // itemsJson with the current mode and count.
                    rebuildGroups()
                }

                R.id.list_group_fab_btn_share -> {
                    // 分享分組結果
                    shareGroups(binding.autoAddItemArea)
                }
            }
        }
    }

    /**
     * 對話框：清空人數欄位輸入
     *
     * @param dialogBinding 對話框的數據綁定物件
     */
    private fun clearCountInput(dialogBinding: DialogSetListGroupCountBinding) {
        // The safe call skips clear when the field's text is null.
        dialogBinding.dialogSetListGroupCountEditValue.text?.clear()
    }

    /**
     * 對話框：確認按鈕點擊
     *
     * 驗證輸入後更新組數設定並刷新 UI
     *
     * @param dialogBinding 對話框的數據綁定物件
     */
    private fun onCountConfirmClick(dialogBinding: DialogSetListGroupCountBinding) {
        val inputCount = dialogBinding.dialogSetListGroupCountEditValue.text.toString()

        // Only an empty field and a zero (also written as "00") are rejected. On success the old
        // groups stay hidden, because nothing is rebuilt until play is pressed.
        if (inputCount != "" && inputCount.toInt() != 0) {
            // 隱藏列表並更新組數設定
            binding.recyclerView.visibility = View.GONE
            // Storing and then calling updateGroupCountUi is what changes groupCount; the field is
            // not assigned directly. The same call also hides the share button, so no stale result
            // can be shared.
            settings.setGroupCount(inputCount.toInt())
            updateGroupCountUi()
            // Dismisses through the shared dialog property, which at this point holds the count
            // dialog opened by showGroupCountDialog.
            dialog?.dismiss()
        } else {
            // 顯示錯誤提示
            val errorMsg = getString(R.string.dialog_error_null_messages)
            showToast(errorMsg, true)
        }
    }

    /**
     * 重新分組
     *
     * 根據當前模式選擇對應的分組方式
     */
    private fun rebuildGroups() {
        // The share button stays hidden while a builder runs; each builder shows it again as its
        // last step.
        setShareVisible(false)

        // This is reachable only from the play button, which is visible only while the selected
        // list has items (see setHasItems).
        if (fullyAllocated) {
            // Fixed count, for example: 10 items in 3 groups gives group sizes 4, 3 and 3.
            buildGroupsFixedCount()
        } else {
            // Fixed size, for example: 10 items with count 3 gives three groups of 3 plus a red
            // fourth group of 1.
            buildGroupsFixedSize()
        }
    }

    /**
     * 分類方法 1：完全分配固定組數（隨機分配）
     *
     * 將所有項目隨機分配到指定的組數中，儘量平均分配
     */
    @SuppressLint("SetTextI18n")
    private fun buildGroupsFixedCount() {
        // 清除現有的分組 UI 與資料
        binding.autoAddItemArea.removeAllViews()
        // groups is the list the adapter in setupRecyclerView wraps, so it is emptied here and
        // refilled before a new adapter is made.
        groups.clear()

        // 取得所有項目並隨機打亂
        val originalArray = JSONArray(itemsJson.toString())
        // A copy parsed from itemsJson's text is converted, so itemsJson itself is not touched.
        val reshufflingList = pickRandomStrings(
            appTools.toStringList(originalArray),
            itemsJson.length(),
            false
        )

        // 驗證組數設定是否合理
        if (groupCount > reshufflingList.size) {
            // 組數太多，自動調整為項目數
            settings.setGroupCount(reshufflingList.size)
            // updateGroupCountUi reloads groupCount from settings, so the division below uses the
            // clamped value. For example, 5 items with count 8 become 5 groups of 1.
            updateGroupCountUi()
        }

        // 計算每組應有的人數與剩餘人數
        var everyGroupItemCount = reshufflingList.size / groupCount
        // Example: 10 items with count 3 gives everyGroupItemCount 3 and remainderValue 1.
        val remainderValue = reshufflingList.size % groupCount

        // 防守：確保每組至少有 1 人
        if (everyGroupItemCount <= 1) everyGroupItemCount = 1

        // 建立第一個分組 UI
        var sampleGroup = LayoutInflater.from(appContext)
            .inflate(R.layout.custom_list_group_dynamic_add_group_layout, null)
        var groupContentLayout = sampleGroup.findViewById<LinearLayout>(R.id.custom_list_group_group_lay_out)
        var groupIndexTxt = sampleGroup.findViewById<TextView>(R.id.custom_list_group_group_lay_txt_group_order)
        groupIndexTxt.text = "${getString(R.string.list_group_txt_group_title)} 1"

        // 若組數為 1，需要特殊佈局參數
        if (groupCount == 1) {
            // A single group is both first and last, so it gets the params that later groups get
            // only when they are last.
            groupContentLayout.layoutParams = createGroupLayoutParams()
        }

        var sampleGroupChildren = ArrayList<ChildItem>()
        var index = 0
        var groupNumber = 1

        // 為每個項目建立 UI 並分配到代表的分組
        val targetCount = groupCount * everyGroupItemCount
        // Only groupCount * everyGroupItemCount items are placed in this loop; with 10 items and
        // count 3 that is 9 items, indices 0 to 8.
        for (i in 0 until targetCount) {
            // 建立子項目的 View
            val sampleItem = LayoutInflater.from(appContext)
                .inflate(R.layout.custom_list_group_dynamic_add_item_layout, null)
            val itemContent =
                sampleItem.findViewById<TextView>(R.id.custom_list_group_add_item_txt_name)
            itemContent.text = reshufflingList[i]
            groupContentLayout.addView(sampleItem)

            // 同時新增資料到資料結構
            sampleGroupChildren.add(ChildItem(reshufflingList[i]))

            // 當分組人數達到指定值時，建立新分組
            if ((i + 1) % everyGroupItemCount == 0) {
                // A group closes after every everyGroupItemCount items. Its name and children go
                // into groups and its view into autoAddItemArea, so the data and the views keep
                // the same order.
                groups += GroupData("${getString(R.string.list_group_txt_group_title)} $groupNumber", sampleGroupChildren)
                sampleGroupChildren = ArrayList()

                // 新增當前分組 View 到主區域
                groupNumber++
                binding.autoAddItemArea.addView(sampleGroup)
                YoYo.with(Techniques.ZoomIn).playOn(sampleGroup)

                // 建立下一個分組 UI
                sampleGroup = LayoutInflater.from(appContext)
                    .inflate(R.layout.custom_list_group_dynamic_add_group_layout, null)
                groupContentLayout = sampleGroup.findViewById(R.id.custom_list_group_group_lay_out)
                groupIndexTxt = sampleGroup.findViewById(R.id.custom_list_group_group_lay_txt_group_order)
                groupIndexTxt.text = "${getString(R.string.list_group_txt_group_title)} $groupNumber"

                // 若為最後一組，套用不同的佈局參數
                if (groupNumber == groupCount) groupContentLayout.layoutParams = createGroupLayoutParams()
            }
            // index ends as the last placed position, 8 in the example. The increment below turns
            // it into the first leftover position, 9.
            index = i
        }

        // 處理剩餘項目（分配到前面幾組）
        index += 1

        // Leftover items go one each to the first groups. With 10 items and count 3, item 9 goes
        // to group 0 (i - index = 0), giving sizes 4, 3 and 3. The leftover count equals
        // remainderValue, which is below groupCount, so i - index stays within the groups already
        // built.
        if (remainderValue > 0) {
            for (i in index until reshufflingList.size) {
                // 建立剩餘項目的 UI
                val sampleItem = LayoutInflater.from(appContext)
                    .inflate(R.layout.custom_list_group_dynamic_add_item_layout, null)
                val itemContent =
                    sampleItem.findViewById<TextView>(R.id.custom_list_group_add_item_txt_name)
                itemContent.text = reshufflingList[i]

                // 添加到第 (i - index) 個組
                val groupLayout = binding.autoAddItemArea.getChildAt(i - index)
                // The view and the data entry of the same group are updated together, so the share
                // text, which reads the views, matches the RecyclerView, which reads groups.
                groupLayout.findViewById<LinearLayout>(R.id.custom_list_group_group_lay_out)
                    .addView(sampleItem)

                // 同時新增到資料結構
                groups[i - index].children.add(ChildItem(reshufflingList[i]))
            }
        }

        // The inflated views stay in autoAddItemArea but hidden. shareGroups reads the names from
        // them, while the RecyclerView displays groups.
        binding.autoAddItemArea.visibility = View.GONE
        setupRecyclerView()
        setShareVisible(true)
    }

    /**
     * 分類方法 2：按要求分配每組人數（剩餘者另成一組）
     *
     * 每組固定為 everyGroupItemCount 人，無法整除的項目會另成最後一組並以紅色標示
     */
    @SuppressLint("SetTextI18n")
    private fun buildGroupsFixedSize() {
        // 清除現有的分組 UI 與資料
        binding.autoAddItemArea.removeAllViews()
        groups.clear()

        // 取得所有項目並隨機打亂
        val originalArray = JSONArray(itemsJson.toString())
        val reshufflingList = pickRandomStrings(
            appTools.toStringList(originalArray),
            itemsJson.length(),
            false
        )

        // 驗證組數設定是否合理
        if (groupCount > reshufflingList.size) {
            // 組數太多，自動調整為項目數
            settings.setGroupCount(reshufflingList.size)
            updateGroupCountUi()
        }

        // 計算要分組的人數與剩餘人數
        var everyGroupItemCount = reshufflingList.size / groupCount
        // The remainder is taken modulo the group size, not the count. For example, 10 items with
        // count 3 gives size 3 and remainder 1, and that remainder becomes an extra group.
        val remainderValue = reshufflingList.size % everyGroupItemCount

        // 防守：若分化無效，調整組數為項目數
        if (everyGroupItemCount <= 1) {
            // When the size works out to 1, every item becomes its own group, so the stored count
            // is reset to the item count. For example, 10 items with count 6 become 10 groups.
            settings.setGroupCount(reshufflingList.size)
            updateGroupCountUi()
            everyGroupItemCount = 1
        } else if (remainderValue == 0 && reshufflingList.size / everyGroupItemCount != groupCount) {
            // 若能平均分配但組數不符，調整為正確的組數
            settings.setGroupCount(reshufflingList.size / everyGroupItemCount)
            // Example of this branch: 10 items with count 4 gives size 2 and no remainder, so the
            // count is stored as 10 / 2 = 5.
            updateGroupCountUi()
        }

        // 建立第一個分組 UI
        var sampleGroup = LayoutInflater.from(appContext)
            .inflate(R.layout.custom_list_group_dynamic_add_group_layout, null)
        var groupContentLayout = sampleGroup.findViewById<LinearLayout>(R.id.custom_list_group_group_lay_out)
        var groupIndexTxt = sampleGroup.findViewById<TextView>(R.id.custom_list_group_group_lay_txt_group_order)
        groupIndexTxt.text = "${getString(R.string.list_group_txt_group_title)} 1"

        // 若組數為 1，需要特殊佈局參數
        if (groupCount == 1) groupContentLayout.layoutParams = createGroupLayoutParams()

        var sampleGroupChildren = ArrayList<ChildItem>()
        var index = 0
        var groupNumber = 1

        // 為每個項目建立 UI 並分配到代表的分組
        for (i in reshufflingList.indices) {
            // 建立子項目的 View
            val sampleItem = LayoutInflater.from(appContext)
                .inflate(R.layout.custom_list_group_dynamic_add_item_layout, null)
            val itemContent =
                sampleItem.findViewById<TextView>(R.id.custom_list_group_add_item_txt_name)
            itemContent.text = reshufflingList[i]
            groupContentLayout.addView(sampleItem)

            // 同時新增資料到資料結構
            sampleGroupChildren.add(ChildItem(reshufflingList[i]))
            // index counts the placed items from 1, so with size 3 a group closes after items 3, 6
            // and 9.
            index++

            // 當分組人數達到指定值時，建立新分組
            if (index % everyGroupItemCount == 0) {
                groups += GroupData("${getString(R.string.list_group_txt_group_title)} $groupNumber", sampleGroupChildren)
                sampleGroupChildren = ArrayList()

                // 新增當前分組 View 到主區域
                groupNumber++
                binding.autoAddItemArea.addView(sampleGroup)
                YoYo.with(Techniques.ZoomIn).playOn(sampleGroup)

                // 建立下一個分組 UI
                sampleGroup = LayoutInflater.from(appContext)
                    .inflate(R.layout.custom_list_group_dynamic_add_group_layout, null)
                groupContentLayout = sampleGroup.findViewById(R.id.custom_list_group_group_lay_out)
                groupIndexTxt = sampleGroup.findViewById(R.id.custom_list_group_group_lay_txt_group_order)
                groupIndexTxt.text = "${getString(R.string.list_group_txt_group_title)} $groupNumber"

                // 若無剩餘且為最後一組，套用不同的佈局參數
                if (remainderValue == 0 && groupNumber == groupCount)
                    // With a remainder, the special params go to the leftover group below instead.
                    groupContentLayout.layoutParams = createGroupLayoutParams()
            }
        }

        // 處理剩餘項目（另成一組）
        var leftoverGroupCount = 0
        // Items left after the last full group are still in sampleGroupChildren and in the unadded
        // view. They are added as one extra group whose title is tinted warning_red. Size 1 always
        // yields remainder 0, so this branch does not run then.
        if (remainderValue > 0 && everyGroupItemCount != 1) {
            // 套用警告樣式（紅色標籤）
            groupContentLayout.layoutParams = createGroupLayoutParams()
            groupIndexTxt.setTextColor(appContext.getColor(R.color.warning_red))

            // 新增剩餘分組到主區域
            leftoverGroupCount = 1
            // leftoverGroupCount makes the check below compare only the full groups with
            // groupCount.
            binding.autoAddItemArea.addView(sampleGroup)
            YoYo.with(Techniques.ZoomIn).playOn(sampleGroup)
            groups += GroupData("${getString(R.string.list_group_txt_group_title)} $groupNumber", sampleGroupChildren)
        }

        // 驗證組數是否與實際分組一致
        if (binding.autoAddItemArea.childCount - leftoverGroupCount != groupCount) {
            // The stored count becomes the number of full groups actually built, without the red
            // leftover group.
            settings.setGroupCount(binding.autoAddItemArea.childCount - leftoverGroupCount)
            updateGroupCountUi()
        }

        binding.autoAddItemArea.visibility = View.GONE
        setupRecyclerView()
        setShareVisible(true)
    }

    /**
     * 更新組數 UI 顯示和模式開關狀態
     *
     * 從設定中讀取最新的組數與分配模式，並更新相應的 UI 元素
     */
    private fun updateGroupCountUi() {
        // settings is the source of truth; these two fields are caches refreshed on each call.
        // Every write of the group count or the mode in this class is followed by a call here.
        groupCount = settings.getGroupCount()
        fullyAllocated = settings.isGroupFullyAllocated()

        binding.titleArea.apply {
            // 更新組數文本
            listGroupTxtGroupCountValue.text = groupCount.toString()
            // 更新模式開關狀態
            listGroupCheckboxFullyAllocated.isChecked = fullyAllocated
        }

        // Any change to the count or the mode hides the share button, so a result built with older
        // settings can't be shared from it.
        setShareVisible(false)
    }

    /**
     * 控制分享按鈕的可見性
     */
    private fun setShareVisible(visible: Boolean) {
        // This toggles only the share button. INVISIBLE keeps its space in the
        // layout.
        binding.shareButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 顯示或隱藏空視圖
     *
     * 當無資料時顯示空視圖，有資料時隱藏並顯示其他元素
     */
    private fun setHasItems(hasItems: Boolean) {
        // hasItems true means the list has items: the empty view is hidden and play is shown.
        when {
            hasItems -> {
                // 隱藏空視圖，顯示其他操作按鈕
                binding.noDataLayout.visibility = View.INVISIBLE
                binding.playButton.visibility = View.VISIBLE
                binding.titleArea.listGroupLayBtnDefaultCheck.visibility = View.VISIBLE
            }
            else -> {
                // 顯示空視圖，隱藏其他操作按鈕
                binding.noDataLayout.visibility = View.VISIBLE
                binding.playButton.visibility = View.INVISIBLE
                // The list picker button becomes GONE and leaves the layout. Play and the empty
                // view only switch to INVISIBLE and keep their space.
                binding.titleArea.listGroupLayBtnDefaultCheck.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化視圖元件
     */
    private fun initView() {
        // requireActivity throws IllegalStateException when the fragment has no host activity; its
        // return value is not used.
        requireActivity()
        observeViewModel()
    }

    /**
     * 設定按鈕點擊監聽器
     */
    private fun setClickListeners() {
        binding.playButton.setOnClickListener(clickListener)
        binding.shareButton.setOnClickListener(clickListener)
        binding.titleArea.listGroupLayBtnBack.setOnClickListener(clickListener)
        binding.titleArea.listGroupLayBtnEditList.setOnClickListener(clickListener)
        binding.titleArea.listGroupLayBtnDefaultCheck.setOnClickListener(clickListener)
        binding.titleArea.listGroupLayBtnGroupCount.setOnClickListener(clickListener)
        binding.titleArea.listGroupLayBtnFullyAllocatedArea.setOnClickListener(clickListener)
    }

    /**
     * 載入初始資料
     */
    private fun loadInitialData() {
        // Loads groupCount and fullyAllocated before anything reads them, and shows the empty
        // state until the current-list observer reports items.
        updateGroupCountUi()
        setHasItems(false)
        // The result arrives through the getCurrentList observer registered in initView.
        viewModel.queryListById(settings.getSelectedListId())
        loadAd(binding.adView)
    }

    /**
     * 分享分組結果到其他應用程式
     *
     * 將分組清單組成一個格式化的文字訊息，透過系統分享功能發送
     */
    private fun shareGroups(groupContainLayout: LinearLayout) {
        var groupLayout: LinearLayout
        var groupName: TextView
        var childItemName: TextView
        var childItemArray: JSONArray
        var textContain = ""

        // 遍歷所有分組並組成文字訊息
        for (i in 0 until groupContainLayout.childCount) {
            // 取得分組佈局和分組名稱
            groupLayout = groupContainLayout.getChildAt(i)
                .findViewById<LinearLayout>(R.id.custom_list_group_group_lay_out)
            // The title TextView is looked up inside the group's content layout, together with the
            // item views.
            groupName = groupLayout.findViewById(R.id.custom_list_group_group_lay_txt_group_order)
            textContain += "${groupName.text}:"

            // 收集該分組所有項目名稱
            childItemArray = JSONArray()
            // Child 0 of the content layout is skipped; item names are read from index 1 on.
            for (j in 1 until groupLayout.childCount) {
                childItemName = groupLayout.getChildAt(j)
                    .findViewById(R.id.custom_list_group_add_item_txt_name)
                childItemArray.put(childItemName.text)
            }

            // Each group adds its title, a colon and its names as JSON array text; groups after
            // the first are preceded by a comma and a space.
            textContain += "$childItemArray"
            // 除最後一組外，加逗號分隔
            if (i != groupContainLayout.childCount - 1) textContain += ", "
        }

        // 若有內容則提供分享
        if (textContain != "") {
            val systemLanguage = Locale.getDefault().language
            // Chinese locales pass the list name first and the groups text second to the format
            // string. Other locales pass them in the reverse order.
            val formatParam = if (systemLanguage.startsWith("zh"))
                arrayOf(listData?.keyName, textContain)
            else arrayOf(textContain, listData?.keyName)

            val shareText = getString(R.string.share_fun_list_group_text_contain, *formatParam)
            appTools.shareText(shareText)
        }
    }

    /**
     * 觀察 ViewModel 的資料變化。
     */
    private fun observeViewModel() {
        // 觀察預設清單資料
        val currentList = viewModel.getCurrentList()

        // Each emission resets the screen for the new list: the share button is hidden, the items
        // are parsed from listContain as a JSON array, the old group views are cleared and the
        // RecyclerView is hidden. A null list shows the empty state.
        currentList.observe(viewLifecycleOwner, ObserverWrapper { list ->
            setShareVisible(false)
            listData = list

            listData?.let { list ->
                itemsJson = JSONArray(list.listContain)
                binding.listNameText.text = list.keyName

                // The label is followed directly by the item count, for example the label plus 12.
                val total = getString(R.string.list_data_item_quantity) + itemsJson.length()
                binding.listQuantityText.text = total

                // 清除現有 UI 和隱藏 RecyclerView
                binding.autoAddItemArea.removeAllViews()
                binding.recyclerView.visibility = View.GONE

                val dataList = arrayListOf<String>()

                // A list with zero items gets the same empty state as a missing list.
                if (itemsJson.length() != 0) {
                    for (position in 0 until itemsJson.length()) {
                        dataList.add(itemsJson.getString(position))
                    }

                    setHasItems(true)
                } else {
                    setHasItems(false)
                }
            } ?: setHasItems(false)
        })

        // 觀察清單選擇對話框數據
        val allLists = viewModel.getAllLists()

        allLists.observe(viewLifecycleOwner, ObserverWrapper {
            // Each emission, requested by the picker button through queryAllLists, opens a new
            // picker dialog with the current list marked.
            showListPickerDialog(it, listData)
        })
    }

    /**
     * 建立分組佈局的 LayoutParams
     *
     * 用於最後一組或單一組的特殊佈局
     */
    private fun createGroupLayoutParams(): LinearLayout.LayoutParams {
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Margins in pixels converted from 8dp on the left, top and right and 86dp at the bottom.
        params.setMargins(
            DensityUtil.dpToPx(appContext, 8f), // 左
            DensityUtil.dpToPx(appContext, 8f), // 上
            DensityUtil.dpToPx(appContext, 8f), // 右
            DensityUtil.dpToPx(appContext, 86f) // 下
        )
        return params
    }

    /**
     * 設定 RecyclerView 的適配器
     */
    private fun setupRecyclerView() {
        // Every rebuild creates a new adapter over the shared groups list instead of reusing the
        // old one.
        adapter = ExpandableAdapter(groups)
        binding.recyclerView.adapter = adapter
        adapter.setExpandAll(true)
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * 顯示清單選擇對話框
     *
     * 讓使用者從可用的清單中選擇要顯示分組的清單
     */
    private fun showListPickerDialog(itemList: List<ListData>, checkedData: ListData?) {
        // Overwrites the shared dialog property; onListPicked dismisses the dialog through it.
        dialog = Dialog(appContext, R.style.PauseDialog)

        with(DialogListSelectBinding.inflate(layoutInflater)) {
            dialog?.setContentView(root)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Back presses and outside taps can't close this dialog; the save button's handler
            // dismisses it.
            dialog?.setCancelable(false)

            // 動態建立所有清單的單選按鈕
            itemList.forEach { listData ->
                val radio = AppCompatRadioButton(appContext)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(DensityUtil.dpToPx(appContext, 16f), DensityUtil.dpToPx(appContext, 8f), DensityUtil.dpToPx(appContext, 16f), 0)
                radio.setPadding(DensityUtil.dpToPx(appContext, 8f), 0, DensityUtil.dpToPx(appContext, 8f), 0)
                radio.layoutParams = params
                radio.textSize = 22f
                radio.text = listData.keyName
                // The radio's ID is the list's id, which onListPicked stores as the selected list
                // ID.
                radio.id = listData.id
                radio.buttonTintList = ColorStateList.valueOf(MaterialColors.getColor(appContext, R.attr.colorPrimary, Color.GRAY))

                // 標記當前已選中的清單
                if (listData.keyName == checkedData?.keyName) {
                    radio.isChecked = true
                }

                dialogListSelectRadioGroup.addView(radio)
            }

            // 僅在有選中項目時滾動到該項
            if (dialogListSelectRadioGroup.childCount > 0 && dialogListSelectRadioGroup.checkedRadioButtonId != -1) {
                dialogListSelectRadioGroup.viewTreeObserver?.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val radio = dialog?.findViewById<AppCompatRadioButton>(dialogListSelectRadioGroup.checkedRadioButtonId)
                        // Runs after layout, so the checked radio's top offset is known; the
                        // scroll view then moves by that offset.
                        dialogListSelectScrollView.smoothScrollBy(0, radio!!.top)
                        // 移除監聽器防止重複調用
                        dialogListSelectRadioGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }

            // 設定確認按鈕事件
            dialogListSelectBtnSave.setOnClickListener { onListPicked(dialogListSelectRadioGroup) }
            dialog?.show()
        }
    }

    /**
     * Saves the ID of the checked radio and requests that list, then closes the dialog. With no
     * radio checked, it only closes the dialog.
     */
    private fun onListPicked(
        radioGroup: RadioGroup
    ) {
        // 遍歷 RadioGroup 尋找選中的項目
        for (g in 0 until radioGroup.childCount) {
            val radio = radioGroup.getChildAt(g) as AppCompatRadioButton
            if (radio.isChecked) {
                // 儲存新選擇的清單 ID
                settings.setSelectedListId(radio.id)

                // 重新載入清單資料
                reloadGroupData()
            }
        }

        dialog?.dismiss()
    }

    /**
     * 顯示設定組數的對話框
     *
     * 使用自訂 Dialog 讓使用者輸入要分成幾組
     */
    @SuppressLint("SetTextI18n")
    private fun showGroupCountDialog() {
        // Reuses the shared dialog property, so onCountConfirmClick can dismiss this dialog.
        dialog = Dialog(appContext, R.style.PauseDialog)

        // 初始化對話框視圖
        with(DialogSetListGroupCountBinding.inflate(layoutInflater)) {
            dialog?.setContentView(root)

            // 設定對話框樣式
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setGravity(Gravity.CENTER)
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 預填充目前的組數
            dialogSetListGroupCountEditValue.append(groupCount.toString())

            // 設定清空按鈕事件
            dialogSetListGroupCountImgBtnClearEdit.setOnClickListener {
                clearCountInput(this)
            }

            // 設定確認按鈕事件
            dialogSetListGroupCountBtnSave.setOnClickListener {
                onCountConfirmClick(this)
            }

            // 顯示對話框
            dialog?.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered in initView before loadInitialData sends the first query, and
        // the click listeners are attached last.
        initView()
        loadInitialData()
        setClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement PickView; mainCallback is set here, before any view callback
            // uses it.
            mainCallback = context as PickView
        } catch (castException: ClassCastException) {
            /** The context doesn't implement the interface, throw exception */
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set here and read by every view method that runs after it.
        binding = FragmentListGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 依目前選擇的清單 ID 重新載入清單資料
     */
    fun reloadGroupData() {
        // Public so other code can request a reload; the result comes back through the
        // current-list observer.
        viewModel.queryListById(settings.getSelectedListId())
    }
}
