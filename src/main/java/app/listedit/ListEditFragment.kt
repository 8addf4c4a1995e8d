/*
 * Edits an existing list: the ListData passed in the arguments supplies a title and a JSON array
 * whose entries become editable, numbered rows in dynamicInputArea. The user can add, delete and
 * retitle rows, and saving writes them back. Row edits, deletions and renames set
 * hasUnsavedChanges, which decides whether Back asks before leaving. Saving gathers the non-blank
 * row texts into a new JSON array and passes the updated ListData to ListEditViewModel, whose
 * result LiveData reports success or failure. A rename is checked through
 * ListViewModel.titleExists, and its observer applies the pending name only when that check
 * reports false.
 */
package app.listedit

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.binding.AddListDataDialogBinding
import app.binding.AddListTitleDialogBinding
import app.binding.FragmentListEditBinding
import app.util.SafeClickListener
import app.di.viewmodel.getViewModel
import app.config.ListConfig
import app.main.PickView
import app.ui.list.ListViewModel
import listedit.ListEditViewModel
import org.json.JSONArray
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * The hosting activity must implement PickView, which onAttach checks; the setup in onViewCreated
 * depends on listData being read before the rows are built.
 */
class ListEditFragment : BannerAdFragment() {

    private lateinit var mMainCallback: PickView
    private lateinit var binding: FragmentListEditBinding
    /**
     * Stays null when no arguments were given, so saving and renaming quietly do nothing through
     * the safe calls.
     */
    private var listData: ListData? = null
    /**
     * Set by typing in a row, deleting a row or accepting a new title; cleared after rows are
     * loaded and after a successful save.
     */
    private var hasUnsavedChanges = false
    private val listViewModel : ListEditViewModel
            by lazy { getViewModel(ListEditViewModel::class, null, null) }
    private val titleViewModel : ListViewModel
            by lazy { getViewModel(ListViewModel::class, null, null) }
    //重新對Title 改名需要使用的變數 檢查相同Title文字
    private var pendingKeyName: String = ""

    companion object {
        /**
         * Wraps the list in the arguments under the same key that readArguments reads back.
         */
        fun newInstance(listData: ListData): ListEditFragment {
            return ListEditFragment().apply {
                arguments = bundleOf("LIST_EDIT_OBJ_KEY" to listData)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: readArguments fills listData and registers the observers, and
        // loadListData then builds the rows from it.
        readArguments()
        loadListData()
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a clearer message when the context is not a PickView, since later
        // callbacks such as reloadOpenPages rely on mMainCallback.
        try {
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appTools.showKeyboard(activity?.currentFocus, false)
    }

    /**
     * One shared listener routes every title-bar button by view id.
     */
    private val itemClickListener = ButtonClickListener()

    private inner class ButtonClickListener : SafeClickListener() {
        override fun onSafeClick(view: View) {
            when (view.id) {
                R.id.list_edit_lay_btn_back -> onBackClicked()
                R.id.list_edit_lay_btn_title_name_area -> showTitleDialog(listData?.keyName)
                R.id.list_edit_lay_btn_add -> addInputRow()
                // Save first rejects more rows than ListConfig.maxItemCount(), then keeps only
                // non-blank texts; e.g. three rows with one blank give a two-item array, which is
                // enough to save.
                R.id.list_edit_lay_btn_save -> {
                    val jsonArray = JSONArray()
                    val childCount = binding.dynamicInputArea.childCount
                    //檢查資料結構
                   if(childCount > ListConfig.maxItemCount()){
                        showToast(String.format(getString(R.string.list_add_add_content_maximum),ListConfig.maxItemCount()),true)
                        return
                    }
                    for (i in 0 until childCount) {
                        // Each row is looked up by its content field; a child without one is
                        // skipped by the null check.
                        val textView: EditText? = binding.dynamicInputArea.getChildAt(i).findViewById(R.id.dialog_list_add_txt_list_item_content)
                        if (textView != null && textView.text.toString().isNotBlank()) {
                            jsonArray.put(textView.text.toString())
                        }
                    }
                    //檢查資料是否符合要求
                    if(jsonArray.length() >= 2){
                        // Both the JSON text and updateTime are replaced before the whole object
                        // goes to updateList, and the outcome arrives later through getResult.
                        listData?.let {
                            it.listContain = jsonArray.toString()
                            it.updateTime = System.currentTimeMillis()
                            listViewModel.updateList(it)
                        }
                    }else if(jsonArray.length() == 1){
                        showToast(getString(R.string.list_add_add_content_need_more_than_two),true)
                    }else{
                        showToast(getString(R.string.list_add_add_content_empty),true)
                    }
                }
            }
        }
    }

    private fun observeViewModels() {
        // A status of 0 counts as success, clears the unsaved flag and asks the host to reload its
        // open pages; any other status only shows the failure toast.
        listViewModel.getResult().observe(viewLifecycleOwner) { item->
            if(item.status == 0){
                showToast(getString(R.string.list_add_list_data_store_success),true)
                hasUnsavedChanges = false
                mMainCallback.reloadOpenPages()
            }else{
                showToast(getString(R.string.list_edit_list_data_save_fail),true)
            }
        }
        // Applies pendingKeyName, which the dialog's save button sets before calling checkExists,
        // so the name checked is the name applied.
        titleViewModel.titleExists.observe(viewLifecycleOwner) { exists->
            if (exists) {
                showToast(getString(R.string.list_add_add_same_key_title),true)
            } else {
                // Accepting a new title counts as an unsaved change; the title is stored only when
                // the list is saved.
                listData?.keyName = pendingKeyName
                setTitleText(listData?.keyName ?: "")
                hasUnsavedChanges = true
                appTools.showKeyboard(binding.root,false)
                dialog?.dismiss()
            }
        }
    }

    private fun readArguments() {
        arguments?.apply {
            // The cast expects a ListData stored under this key by newInstance.
            listData = get("LIST_EDIT_OBJ_KEY") as ListData
        }
        // Observers are bound to viewLifecycleOwner, so they are registered here after the view
        // exists.
        observeViewModels()
    }

    private fun bindClickListeners() {
        binding.titleBar.btnAdd.setOnClickListener(itemClickListener)
        binding.titleBar.btnBack.setOnClickListener(itemClickListener)
        binding.titleBar.btnSave.setOnClickListener(itemClickListener)
        binding.titleBar.btnTitleNameArea.setOnClickListener(itemClickListener)
    }

    private fun loadListData() {
        setTitleText(listData?.keyName?:"")
        addItemsFromJson(listData?.listContain)
        loadAdIfHidden(binding.adView)
    }

    /**
     * Prefills the current title; an empty entry is refused, and an unchanged one just closes the
     * dialog without a lookup.
     */
    private fun showTitleDialog(keyname: String?) {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val binding = AddListTitleDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        keyname?.let {
            binding.titleEdit.setText(it)
        }
        binding.saveButton.setOnClickListener {
            if (binding.titleEdit.text.toString() == "") {
                showToast(getString(R.string.list_add_title_empty),true)
            } else {
                pendingKeyName = binding.titleEdit.text.toString()
                // Only a changed name is checked, so keeping the current title never reports a
                // duplicate of itself.
                if (pendingKeyName != listData?.keyName) {
                    titleViewModel.checkExists(pendingKeyName)
                } else {
                    dialog?.dismiss()
                }
            }
        }
        dialog?.show()
    }

    private fun setTitleText(text: String) {
        binding.titleBar.txtNameValue.text = text
        binding.titleBar.txtHideListName.text = text
    }

    /**
     * Each array entry becomes one row numbered from 1, with the row and its delete button both
     * given the id i + 1.
     */
    private fun addItemsFromJson(jsonString: String?) {
        val jsonArray = JSONArray(jsonString)
        for (i in 0 until jsonArray.length()) {
            val viewHere = LayoutInflater.from(appContext).inflate(R.layout.custom_list_add_dynamic_input_layout, null)
            val addCount: TextView = viewHere.findViewById(R.id.dialog_list_add_txt_list_item_count)
            val editText: EditText = viewHere.findViewById(R.id.dialog_list_add_txt_list_item_content)
            val btnDelete: FrameLayout = viewHere.findViewById(R.id.dialog_list_add_lay_btn_delete)
            addCount.text = "${i + 1}."
            // Any edit marks the list as changed; the text inserted by append below also fires
            // this, which is why the flag is cleared at the end.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    hasUnsavedChanges = true
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })
            editText.append(jsonArray.getString(i))
            viewHere.id = i + 1
            btnDelete.id = i + 1
            // The delete button shares its row's id, so the lookup in the input area finds the row
            // to animate out before it is removed.
            btnDelete.setOnClickListener { view ->
                val animationView = binding.dynamicInputArea.findViewById<View>(view.id)
                YoYo.with(Techniques.ZoomOut)
                    .duration(100)
                    .withListener(RestoredRowRemoveListener(animationView))
                    .playOn(animationView)

            }
            binding.dynamicInputArea.addView(viewHere)
        }
        // Resets the flag that filling the rows set, so a list that was only opened counts as
        // unchanged.
        hasUnsavedChanges = false
    }

    /**
     * Adds one empty row after the last one and focuses it, refusing once the row count reaches
     * ListConfig.maxItemCount().
     */
    private fun addInputRow() {
        var idCount: Int
        var addIndex: Int
        //新增列的id接續最後一列的id
        var n: Int = if (binding.dynamicInputArea.childCount > 0) {
            // The new id follows the last row's id and the label follows the row count; e.g. rows
            // with ids 1, 2, 3 give id 4 and label 4.
            idCount = binding.dynamicInputArea[binding.dynamicInputArea.childCount - 1].id + 1
            addIndex = binding.dynamicInputArea.childCount + 1
            binding.dynamicInputArea.childCount
        } else {
            idCount = 1
            addIndex = 1
            0
        }
        if(n >= ListConfig.maxItemCount()){
            showToast(String.format(getString(R.string.list_add_add_content_maximum),ListConfig.maxItemCount()),true)
            return
        }
        // With endIndex one above idCount, the loop body runs once per call.
        var index = idCount
        val endIndex = idCount + 1
        while (index < endIndex) {
            val viewHere = LayoutInflater.from(appContext).inflate(R.layout.custom_list_add_dynamic_input_layout, null)
            val addCount: TextView = viewHere.findViewById(R.id.dialog_list_add_txt_list_item_count)
            val editText: EditText = viewHere.findViewById(R.id.dialog_list_add_txt_list_item_content)
            val btnDelete: FrameLayout = viewHere.findViewById(R.id.dialog_list_add_lay_btn_delete)
            addCount.text = "$addIndex."
            n = addIndex + 1
            //使用listener檢查內容是否異動
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    hasUnsavedChanges = true
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {}
            })
            viewHere.id = idCount
            btnDelete.id = idCount
            // As with the loaded rows, the button id matches the row id so the zoom-out plays on
            // the whole row.
            btnDelete.setOnClickListener { view ->
                val animationView = binding.dynamicInputArea.findViewById<View>(view.id)
                YoYo.with(Techniques.ZoomOut)
                        .duration(100)
                        .withListener(RowRemoveListener(animationView))
                        .playOn(animationView)
            }
            binding.dynamicInputArea.addView(viewHere)
            YoYo.with(Techniques.ZoomIn)
                    .duration(100)
                    .playOn(viewHere)
            // Focus and keyboard go to the new row so the user can type at once.
            editText.requestFocus()
            appTools.showKeyboard(editText,true)
            addIndex = n
            ++idCount
            ++index
        }
    }

    /**
     * After the zoom-out ends, removes the row, marks the list changed and renumbers the remaining
     * labels.
     */
    private inner class RestoredRowRemoveListener(private val animationView: View) :
            Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            hasUnsavedChanges = true
            binding.dynamicInputArea.removeView(animationView)
            renumberItems(binding.dynamicInputArea)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * Does the same removal for rows created by addInputRow: remove the row, flag the change and
     * renumber.
     */
    private inner class RowRemoveListener(private val animationView: View) :
            Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            hasUnsavedChanges = true
            binding.dynamicInputArea.removeView(animationView)
            renumberItems(binding.dynamicInputArea)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    /**
     * With unsaved changes, a confirmation is shown first; otherwise it pops the back stack up to
     * and including the entry named FRG_LIST_EDIT_TAG.
     */
    fun onBackClicked() {
        if (hasUnsavedChanges) {
            showDiscardDialog()
        } else {
            parentFragmentManager.popBackStack("FRG_LIST_EDIT_TAG",FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun showDiscardDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val binding = AddListDataDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Not cancelable, so the user must choose to leave, which discards the edits, or to stay.
        dialog?.setCancelable(false)

        binding.btnLeave.setOnClickListener {
            dialog?.dismiss()
            parentFragmentManager.popBackStack("FRG_LIST_EDIT_TAG",FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        binding.btnBack.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Labels follow child position rather than view ids; e.g. removing the second of three rows
     * leaves labels 1. and 2.
     */
    private fun renumberItems(layout: LinearLayout) {
        for (i in 0 until layout.childCount) {
            val addCount: TextView = layout.getChildAt(i).findViewById(R.id.dialog_list_add_txt_list_item_count)
            addCount.text = "${i + 1}."
        }
    }

}
