/*
 * Shows the saved lists from a ListViewModel in a RecyclerView, lets the user create, edit, copy
 * or delete a list, and loads a banner ad. Data moves one way. Click handlers and dialogs call the
 * view-model methods checkExists, addOrUpdate and deleteByTitle. The LiveData observers set up in
 * observeViewModel then react to each outcome with an inline message or a toast, or by calling the
 * host activity through PickView. The create input sits in a MotionLayout that expands through
 * three constraint sets, and the isExpanded and isAnimating flags, shared by the click handlers
 * and the transition listener, keep it moving one leg at a time. The copy and delete dialogs share
 * one dialog field, so the result handlers dismiss whichever was opened last.
 */
package app.listdata.ui

import adapter.ListDataAdapter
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
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BannerAdFragment
import app.binding.CopyListDialogBinding
import app.binding.FragmentListDataBinding
import app.binding.ListDataDeleteDialogBinding
import app.main.PickView
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.SafeClickListener
import vic.tools.random.pick.R
import app.ui.list.ListViewModel
import vic.tools.random.pick.contain.ui.fragment.aboutList.listData.adapter.ListDataForListDataItem

class ListDataFragment : BannerAdFragment() {

    companion object {
        /**
         * The flag goes into the arguments bundle under LIST_DATA_OBJ_KEY, which survives fragment
         * re-creation, instead of into a constructor parameter.
         */
        fun newInstance(isPageObject : Boolean): ListDataFragment {
            val bundleData = bundleOf(
                "LIST_DATA_OBJ_KEY" to isPageObject
            )

            return ListDataFragment().apply {
               arguments = bundleData
            }
        }
    }

    /**
     * Assigned in onCreateView, so nothing may touch it before that call.
     */
    private lateinit var binding: FragmentListDataBinding

    private lateinit var mAdapter: ListDataAdapter
    /**
     * Set in onAttach; every navigation request (open the add page, edit, open a page by tag,
     * reload pages) goes through it.
     */
    private lateinit var mMainCallback: PickView

    /**
     * True only once the layout rests at setThree, and false again once a collapse has reached
     * setOne.
     */
    private var isExpanded = false
    /**
     * Stays true while a multi-leg expand or collapse runs, so clicks are ignored until the
     * transition listener clears it at an end state.
     */
    private var isAnimating = false

    private val viewModel: ListViewModel by viewModel()

    /**
     * Rebuilt on each lists emission; adapter positions index straight into it, so item actions
     * read keyName and containString from here.
     */
    private val listItems = ArrayList<ListDataForListDataItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time, with a clearer message, when the host activity does not implement
        // PickView.
        try {
            mMainCallback = context as PickView
        } catch (e : ClassCastException) {
            throw ClassCastException("$context must implement MainCallback")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers need viewLifecycleOwner, which exists only after onCreateView, so setup runs
        // here, in the order data, views, listeners.
        setupData()
        setupViews()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setupData() {
        requireActivity()
        observeViewModel()
    }

    private fun setupListeners() {
        binding.backButtonLayout.setOnClickListener(clickListener)
        binding.inputInclude.createButton.setOnClickListener(clickListener)

        binding.sampleDataLayout.setOnClickListener(clickListener)
        binding.inputInclude.inputEdit.addTextChangedListener(textWatcher)
    }

    private fun setupViews() {
        setupMotionLayout()
        resetViewModel()

        loadAd(binding.adView)
    }

    private fun resetViewModel() {
        viewModel.reset()
    }

    /**
     * Observes the view model's LiveData.
     */
    private fun observeViewModel() {
        // Each entry's listContain is parsed as a JSON array to count its elements, e.g.
        // "[\"a\",\"b\",\"c\"]" gives numberOfElement "3".
        viewModel.lists.observe(viewLifecycleOwner) { listDataList ->
            if (null != listDataList) {

                // Clearing first keeps repeated emissions from stacking duplicate rows.
                listItems.clear()
                listDataList.forEach {

                    /**
                     * Add more information , such as the number of element.
                     */
                    val listContain = JSONArray(it.listContain)
                    val listDataDetail = ListDataForListDataItem(
                        keyName = it.keyName,
                        numberOfElement = "${listContain.length()}",
                        containString = it.listContain,
                        updateTime = it.updateTime,
                    )
                    listItems.add(listDataDetail)
                }

                // A new layout manager and adapter are made on every emission, so the whole list
                // is rebuilt and the item listener is attached again each time.
                val layoutManager = LinearLayoutManager(appContext)
                mAdapter = ListDataAdapter(listItems)

                binding.recyclerView.apply {
                    setLayoutManager(layoutManager)

                    mAdapter.setItemActionListener(itemClickListener)
                    setAdapter(mAdapter)
                    itemAnimator = DefaultItemAnimator()
                }
            }
        }

        // Reply to checkExists from the create button: true shows an inline error, and false hands
        // the typed name to the host to open the add page.
        viewModel.titleExists.observe(viewLifecycleOwner) { isListDataExisted ->
            if (isListDataExisted) {
                // There have a list with the same key name, add a message to surface.
                val errorText = getString(R.string.list_add_add_same_key_title)
                showMessage(errorText, true)

            } else {
                // No list with this key name yet.
                mMainCallback.openListAdd(binding.inputInclude.inputEdit.text.toString())

                appTools.showKeyboard(binding.root, false)
            }
        }

        // Result of deleteByTitle; on success the host reloads its open pages so they stop showing
        // the removed list.
        viewModel.deleted.observe(viewLifecycleOwner) {
            if (it) {

                // Delete list data successful.
                val successMessage = getString(R.string.list_data_delete_list_data_success)
                showToast(successMessage, true)
                mMainCallback.reloadOpenPages()

            } else {

                // Delete list data fail.
                val failMessage = getString(R.string.list_data_delete_list_data_fail)
                showToast(failMessage, true)
            }
        }

        // Result of addOrUpdate from the copy dialog. Code 0 means the copy was stored, so the
        // dialog closes and the input is cleared. Null or any other code shows the same-key
        // message and leaves the dialog open for another name.
        viewModel.resultCode.observe(viewLifecycleOwner) {
            if (null == it) {
                val errorText = getString(R.string.list_add_add_same_key_title)
                showToast(errorText, true)

            } else if (0 == it) {

                dialog?.dismiss()
                clearInput()

                // Copied.
                val message = getString(R.string.list_copy_list_data_success)
                showToast(message, true)

            } else {

                // The key name already exists.
                val errorText = getString(R.string.list_add_add_same_key_title)
                showToast(errorText, true)
            }
        }
    }

    /**
     * The input panel moves setOne → setTwo → setThree to expand and back the same way to
     * collapse. Each completed leg starts the next one from onTransitionCompleted.
     */
    private fun setupMotionLayout() {
        binding.inputInclude.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // While expanded, completions belong to a collapse: each stop below setOne
                // reverses into the previous state, and reaching setOne ends it.
                if (isExpanded) {
                    when (currentId) {
                        R.id.setOne -> {
                            isExpanded = false
                            isAnimating = false
                        }
                        R.id.setThree -> {
                            // Making setTwo→setThree the active transition, jumping to its end and
                            // running it to the start lands on setTwo, which fires the next step.
                            binding.inputInclude.motionLayout.setTransition(R.id.setTwo, currentId)
                            binding.inputInclude.motionLayout.setProgress(1F)
                            binding.inputInclude.motionLayout.transitionToStart()
                        }
                        R.id.setTwo -> {
                            // The same trick moves setTwo back to setOne, where the collapse
                            // finishes and both flags clear.
                            binding.inputInclude.motionLayout.setTransition(R.id.setOne, currentId)
                            binding.inputInclude.motionLayout.setProgress(1F)
                            binding.inputInclude.motionLayout.transitionToStart()
                        }
                    }
                } else {
                    // While not expanded, completions belong to an expand: setTwo chains on to
                    // setThree, and setThree ends it.
                    when (currentId) {
                        R.id.setOne -> {
                            // Only arms setOne→setTwo as the active transition, without moving.
                            binding.inputInclude.motionLayout.setTransition(currentId, R.id.setTwo)
                        }
                        R.id.setThree -> {
                            isExpanded = true
                            isAnimating = false
                        }
                        R.id.setTwo -> {
                            // Chains the second leg so one click carries the panel from setOne all
                            // the way to setThree.
                            binding.inputInclude.motionLayout.setTransition(currentId, R.id.setThree)
                            binding.inputInclude.motionLayout.transitionToEnd()
                        }
                    }
                }
            }
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
        binding.inputInclude.expandButton.setOnClickListener {
            onExpandClick()
        }
        binding.inputInclude.resetButton.setOnClickListener {
            onResetClick()
        }
    }

    /**
     * Ignored when already expanded or mid-animation; isAnimating is set before starting, so
     * repeated taps are dropped until the listener clears it at setThree.
     */
    private fun onExpandClick() {
        if (!isExpanded) {
            if (!isAnimating) {
                isAnimating = true
                binding.inputInclude.motionLayout.setTransition(R.id.setOne, R.id.setTwo)
                binding.inputInclude.motionLayout.transitionToState(R.id.setTwo)
            }
        }
    }

    /**
     * Hiding the keyboard and clearing the text happen whenever the panel is expanded, but the
     * collapse animation starts only when none is running.
     */
    private fun onResetClick() {
        if (isExpanded) {

            appTools.showKeyboard(binding.root, false)
            binding.inputInclude.inputEdit.text.clear()

            if (!isAnimating) {
                isAnimating = true
                binding.inputInclude.motionLayout.setTransition(R.id.setThree, R.id.setTwo)
                binding.inputInclude.motionLayout.transitionToState(R.id.setTwo)
                // An empty non-error message both blanks and hides the inline error.
                showMessage("", false)
            }
        }
    }

    /**
     * Click copy button to open CopyDialog
     */
    private fun showCopyDialog(
        copyFromTitle: String,
        copyFromContain: String,
    ) {
        // Overwrites the shared dialog field. Because it is not cancelable, it closes only through
        // the leave button or a result code of 0.
        dialog = Dialog(appContext, R.style.PauseDialog)
        val mBinding = CopyListDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(mBinding.root)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)

        // Show copy from which list tittle.
        mBinding.copyFromText.text = String.format(getString(R.string.list_copy_dialog_copy_from), copyFromTitle)

        // leave [exit] the CopyDialog.
        mBinding.leaveButton.setOnClickListener(
            View.OnClickListener {
                dismissCopyDialog()
            }
        )
        // Start copy.
        mBinding.copyButton.setOnClickListener(
            View.OnClickListener { view ->
                val toTitle = mBinding.listNameEdit.text.toString()

                // An empty name is rejected locally. Otherwise the source list's content is saved
                // under the new title with the current time, and the outcome arrives through the
                // resultCode observer.
                if (toTitle.isEmpty()) {
                    // Empty name.
                    showToast(
                        getString(R.string.dialog_error_null_messages), true
                    )
                } else {
                    viewModel.addOrUpdate(
                        title = toTitle,
                        containStr = copyFromContain,
                        curTime = System.currentTimeMillis(),
                    )
                }
            }
        )
        dialog?.show()
    }

    /**
     *  Dismiss copy dialog.
     */
    private fun dismissCopyDialog() {
        dialog?.dismiss()
    }

    /**
     * Any edit to the create input hides the inline error left by a previous failed check.
     */
    private inner class SearchTextWatcher : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            showMessage("", false)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun afterTextChanged(s: Editable?) {
            // ignore
        }
    }

    /**
     * Resets the view model state and clears the input.
     */
    fun clearInput() {
        // Called after a successful copy, so the create input is also emptied then.
        resetViewModel()
        binding.inputInclude.inputEdit.text.clear()
        appTools.showKeyboard(binding.root, false)
    }

    /**
     * Shows a dialog to confirm deleting a list.
     */
    fun showDeleteDialog(keyTitleName: String) {
        // Also overwrites the shared dialog field; unlike the copy dialog it stays cancelable and
        // is centred.
        dialog = Dialog(appContext, R.style.PauseDialog)
        // This local binding shadows the fragment's binding, so inside with(binding) every view
        // belongs to the delete dialog.
        val binding = ListDataDeleteDialogBinding.inflate(layoutInflater)
        dialog?.setContentView(binding.root)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Show which contain you want to delete.
        with(binding) {
            containText.text = String.format(getString(R.string.dialog_list_data_delete_item_contain), keyTitleName)

            backButton.setOnClickListener(
                View.OnClickListener {
                    // Dismiss dialog.
                    dismissDeleteDialog()
                }
            )
            deleteButton.setOnClickListener(
                View.OnClickListener {
                    confirmDelete(keyTitleName)
                }
            )
        }
        dialog?.show()
    }

    /**
     * Dismiss delete dialog.
     */
    private fun dismissDeleteDialog() {
        dialog?.dismiss()
    }

    /**
     * Delete one item from ListData.
     */
    private fun confirmDelete(keyTitleName: String) {
        // The dialog closes before the request, and success or failure is reported later by the
        // deleted observer.
        dialog?.dismiss()

        // The key name is shown as a toast before the delete request is made.
        showToast(keyTitleName, true)

        viewModel.deleteByTitle(keyTitleName)
    }

    /**
     * The text is always set but shown only for errors, and INVISIBLE keeps the view's space so
     * the layout does not shift.
     */
    private fun showMessage(message: String, isError: Boolean) {
        binding.inputInclude.errorText.text = message
        binding.inputInclude.errorText.visibility = View.INVISIBLE

        if (isError) {
            binding.inputInclude.errorText.visibility = View.VISIBLE
        }
    }

    /**
     * One listener serves the create, back and sample-data buttons and dispatches on view id.
     */
    private val clickListener = ItemButtonClickListener()
    private inner class ItemButtonClickListener : SafeClickListener() {
        override fun onSafeClick(v: View) {

            when (v.id) {
              R.id.list_data_btn_create -> {
                 /**
                  * Check list with the same key name.
                  */
                 if ("" == binding.inputInclude.inputEdit.text.toString()) {

                     val errorText = getString(R.string.list_add_title_empty)
                     showMessage(errorText, true)
                     return
                 } else {
                     viewModel.checkExists(binding.inputInclude.inputEdit.text.toString())
                 }
              }
              R.id.list_data_lay_btn_back -> {
                   // Pops this fragment and every entry above it, up to and including the one
                   // named FRG_LIST_DATA_TAG.
                   parentFragmentManager.popBackStack(
                       "FRG_LIST_DATA_TAG",
                       FragmentManager.POP_BACK_STACK_INCLUSIVE,
                   )
              }
              R.id.list_data_lay_btn_sample_list_data -> {
                 // Asks the host to open the sample-list page by its tag, passing true.
                 mMainCallback.openPage("FRG_SAMPLE_LIST_DATA_TAG", true)
              }
            }
        }
    }

    /**
     * These property initializers run at construction, so the listeners exist by the time
     * setupListeners and the lists observer use them.
     */
    private val textWatcher = SearchTextWatcher()
    private val itemClickListener = ListItemActionListener()
    private inner class ListItemActionListener : ListDataAdapter.ItemActionListener {
        // pos indexes listItems, which matches the adapter's rows because both come from the same
        // emission.
        override fun onItemAction(view: View, pos: Int) {
            when (view.id) {
                R.id.list_data_lay_btn_edit -> {

                    /***
                     * Request to edit the list.
                     */
                    mMainCallback.editListData(listItems[pos].keyName)
                }
                R.id.list_data_lay_btn_delete -> {

                    // user comfire to delete this item.
                    showDeleteDialog(listItems[pos].keyName)
                }
                R.id.list_data_lay_btn_copy -> {

                    /***
                     * Request to copy this list.
                     */
                    showCopyDialog(
                        copyFromTitle = listItems[pos].keyName,
                        copyFromContain = listItems[pos].containString,
                    )
                }
            }
        }
    }

}
