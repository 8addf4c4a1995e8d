/*
 * Lets the user build a named list by adding, editing and deleting numbered text rows, then saves
 * the rows through ListAddViewModel as a JSON array string with a timestamp. Each row is a view
 * inflated into dynamicInputArea, and its position sets its displayed number. A hasChanges flag is
 * set by typing, title edits and deletes. It decides whether back asks for confirmation or pops
 * straight off the back-stack entry tagged "FRG_LIST_ADD_TAG". The save result comes back through
 * an observer registered in onViewCreated, which reloads the host's pages and leaves the screen on
 * status 0.
 */
package listadd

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
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.ads.BannerAdFragment
import app.binding.AddListDataDialogBinding
import app.binding.AddListTitleDialogBinding
import app.binding.FragmentListAddBinding
import app.config.ListConfig
import app.di.viewmodel.getViewModel
import app.main.PickView
import app.ui.listadd.ListAddViewModel
import app.util.SafeClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import org.json.JSONArray
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.viewmodel.listAdd.ListAddViewResultItem

class ListAddFragment : BannerAdFragment() {

    companion object {
        /**
         * The title is stored under "LIST_ADD_OBJ_KEY", which readArguments reads back when the
         * view is created.
         */
        fun newInstance(title: String): ListAddFragment {
            val fragment = ListAddFragment()
            val args = Bundle()
            args.putString("LIST_ADD_OBJ_KEY",title)
            fragment.arguments=args
            return fragment
        }
    }

    /**
     * Resolved on first use, which is observeResult during onViewCreated.
     */
    private val viewModel: ListAddViewModel by lazy { getViewModel(ListAddViewModel::class, null, null) }
    private lateinit var binding: FragmentListAddBinding
    /**
     * Assigned in onAttach and used only after a successful save, to call reloadOpenPages.
     */
    private lateinit var mMainCallback:PickView
    /**
     * Goes back to false only when the view model reports a successful store, so a failed save
     * still triggers the leave dialog.
     */
    private var hasChanges = false
    /**
     * Stays "default" only when the fragment has no arguments bundle.
     */
    private var title = "default"

    /**
     * One listener serves the four title-bar buttons and picks the action by view id.
     */
    private val itemClickListener = object : SafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.list_add_lay_btn_add -> addInputItem()
                R.id.list_add_lay_btn_back -> handleBack()
                R.id.list_add_lay_btn_title_name_area-> showTitleDialog(title)
                R.id.list_add_lay_btn_save -> {
                    // Rows with blank text are skipped and the rest keep screen order. For
                    // example, three rows with the middle one empty store two entries.
                    val array = JSONArray()
                    val itemCount = binding.dynamicInputArea.childCount
                    for (i in 0 until itemCount) {
                        val view = binding.dynamicInputArea.getChildAt(i)
                        val txtListItemContent: EditText =
                            view.findViewById(R.id.dialog_list_add_txt_list_item_content)
                        if (txtListItemContent.text.toString().isNotBlank()) {
                            array.put(txtListItemContent.text.toString())
                        }
                    }
                    // Lists with fewer than two non-blank entries never reach the view model, and
                    // one entry gets a different toast from none.
                    if (array.length() >= 2) {
                        viewModel.addContain(title, array.toString(), System.currentTimeMillis())
                    }else if (array.length()==1)
                        showToast(getString(R.string.list_add_add_content_need_more_than_two), true)
                    else
                        showToast(getString(R.string.list_add_add_content_empty), true)
                }

            }
        }
    }

    private fun showTitleDialog(title:String) {
        // Both dialogs in this class reuse the inherited dialog field, so the dismiss calls close
        // whichever was shown last.
        dialog = Dialog(appContext, R.style.PauseDialog)
        val binding = AddListTitleDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.titleEdit.setText(title)
        binding.saveButton.setOnClickListener { onTitleDialogConfirm(binding) }
        dialog?.show()
    }

    private fun onTitleDialogConfirm(binding: AddListTitleDialogBinding) {
        // Only a fully empty title is rejected. A title of spaces passes.
        if (binding.titleEdit.text.toString() == "") {
            showToast(getString(R.string.list_add_title_empty),true)
            return
        }
            title = binding.titleEdit.text.toString()
            setTitleText(title)
            appTools.showKeyboard(binding.titleEdit,false)
            // Set even when the confirmed title equals the old one.
            hasChanges=true
            dialog?.dismiss()
    }

    /**
     * Numbers come from child index, starting at 1. For example, after deleting the second of
     * three rows, the remaining two read "1." and "2.".
     */
    private fun refreshItemNumbers(linearLayout: LinearLayout) {
        val itemCount = linearLayout.childCount
        for (i in 0 until itemCount) {
            val view = linearLayout.getChildAt(i)
            val txtListItemCount: TextView =
                view.findViewById(R.id.dialog_list_add_txt_list_item_count)
            txtListItemCount.text = "${i + 1}."
        }
    }

    private fun setTitleText(title:String) {
        binding.titleBar.listAddTxtNameValue.text = title
        binding.titleBar.listAddTxtHideListName.text = title
    }

    private fun addInputItem() {
        val count = binding.dynamicInputArea.childCount
        // At the limit, the row is not added and the toast shows the limit.
        if (count >= ListConfig.maxItemCount()) {
            val maximumFormat = getString(R.string.list_add_add_content_maximum)
            showToast(String.format(maximumFormat,ListConfig.maxItemCount()), true)
            return
        }
        // A new id is one above the last row's id, or 1 for the first row. For example, with rows
        // 1, 2 and 3, deleting 2 and then adding gives the new row id 4, so ids keep growing and
        // skip the gap.
        val id = if (count > 0)
            binding.dynamicInputArea[count - 1].id + 1
        else
            1
        var number = count+1
        // The range 0..0 runs once with i = 0, so id + i equals id.
        for (i in 0..0) {
            val view =
                LayoutInflater.from(appContext).inflate(R.layout.custom_list_add_dynamic_input_layout, null)
            val txtListItemCount: TextView =
                view.findViewById(R.id.dialog_list_add_txt_list_item_count)
            val txtListItemContent: EditText =
                view.findViewById(R.id.dialog_list_add_txt_list_item_content)
            val layBtnDelete: FrameLayout =
                view.findViewById(R.id.dialog_list_add_lay_btn_delete)
            txtListItemCount.text = "${number}."
            number++
            txtListItemContent.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Any edit to any row marks the list as changed.
                    hasChanges=true
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // The delete button shares the row's id so its click can find the row to remove
            view.id = id + i
            layBtnDelete.id = id + i
            layBtnDelete.setOnClickListener { v:View->
                onItemDeleteClick(v)
            }
            binding.dynamicInputArea.addView(view)
            // The new row zooms in over 100 ms, then takes focus and the keyboard.
            YoYo.with(Techniques.ZoomIn).duration(100L).playOn(view)
            txtListItemContent.requestFocus()
            appTools.showKeyboard(txtListItemContent,true)
        }
    }

    private fun onItemDeleteClick(v: View) {
        // Row and button share an id. The search from dynamicInputArea tests each row's own id
        // before its children, so it returns the row, not the button.
        val view:View = binding.dynamicInputArea.findViewById(v.id)
        // Removal waits for the zoom-out to finish. Renumbering follows in the same callback, so
        // numbers update only after the row is gone.
        YoYo.with(Techniques.ZoomOut).duration(100L).withListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                hasChanges = true
                binding.dynamicInputArea.removeView(view)
                refreshItemNumbers(binding.dynamicInputArea)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }).playOn(view)
    }

    private fun showCancelDialog() {
        dialog = Dialog(appContext, R.style.PauseDialog)
        val binding = AddListDataDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not cancelable, so only the two buttons can close it.
        dialog?.setCancelable(false)
        // Leave pops the screen and drops unsaved rows, while back only closes the dialog and
        // keeps editing.
        binding.btnLeave.setOnClickListener { onCancelConfirm() }
        binding.btnBack.setOnClickListener { onExitDialogConfirm() }
        dialog?.show()
    }

    private fun onCancelConfirm() {
        dialog?.dismiss()
        // POP_BACK_STACK_INCLUSIVE removes the tagged entry itself along with anything above it.
        parentFragmentManager.popBackStack("FRG_LIST_ADD_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun onExitDialogConfirm() {
        dialog?.dismiss()
    }

    private fun readArguments() {
        val arguments = arguments
        if (arguments!=null)
            // If the key is missing, getString gives null and toString turns the title into the
            // text "null".
            title = arguments.getString("LIST_ADD_OBJ_KEY").toString()
        // Registered here because the observer uses viewLifecycleOwner, which exists only once the
        // view has been created.
        observeResult()
    }

    private fun bindClickListeners() {
        binding.titleBar.listAddLayBtnAdd.setOnClickListener(itemClickListener)
        binding.titleBar.listAddLayBtnBack.setOnClickListener(itemClickListener)
        binding.titleBar.listAddLayBtnTitleNameArea.setOnClickListener(itemClickListener)
        binding.titleBar.listAddLayBtnSave.setOnClickListener(itemClickListener)
    }

    private fun initTitle() {
        setTitleText(title)
        loadAd(binding.adView)
    }

    /**
     * Arguments are read before initTitle so the title bar shows the passed title rather than
     * "default".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initTitle()
        bindClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a PickView fails at attach with a message naming the context.
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    fun handleBack() {
        // Without changes, the screen closes at once with no dialog.
        if (hasChanges)
            showCancelDialog()
        else
            parentFragmentManager.popBackStack("FRG_LIST_ADD_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, since the fragment manager adds the returned root to the container.
        binding = FragmentListAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the activity's focused view, which may be null, with false to
        // appTools.showKeyboard as the view goes away.
        appTools.showKeyboard(activity?.currentFocus,false)
    }

    private fun observeResult()=
        viewModel.result.observe(viewLifecycleOwner, Observer<ListAddViewResultItem> { result ->
            if (result.status==0) {
                showToast(getString(R.string.list_add_list_data_store_success), true)
                hasChanges=false
                mMainCallback.reloadOpenPages()
                parentFragmentManager.popBackStack("FRG_LIST_ADD_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            else
                showToast(getString(R.string.list_add_add_same_key_title),true)
        })

}
