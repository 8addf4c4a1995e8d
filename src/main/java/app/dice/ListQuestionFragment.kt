/*
 * Pairs a question list with an answer list and shows a random question with its matching answer.
 * Two view-model observers parse each list's JSON content into arrays, update names and counts,
 * and show the play button only when both arrays have entries. Play picks an index valid in both
 * arrays, and tapping the shown question opens the answer at that same index in a dialog. The
 * title buttons set the mode flag before asking for all lists, so the all-lists observer knows
 * which current list to pre-check in the picker; confirming stores the chosen id through settings
 * and reloads both lists.
 */
package app.dice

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
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.DialogListSelectBinding
import app.binding.DialogQAndAAnswerBinding
import app.binding.FragmentListQAndABinding
import app.main.PickView
import app.util.DensityUtil
import app.util.SafeClickListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.color.MaterialColors
import listshuffle.ListShuffleViewModel
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import vic.tools.random.pick.R
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import kotlin.math.min

class ListQuestionFragment : BannerAdFragment() {

   /**
    * Assigned in onAttach, which runs before the view exists, so it is set before any click
    * handler calls it.
    */
   private lateinit var mMainCallback: PickView
   /**
    * Last emitted values of the two list observers; the picker pre-checks the entry whose keyName
    * matches the one for the current mode.
    */
   private var currentQuestion: ListData? = null
   private var currentAnswer: ListData? = null
   private lateinit var binding: FragmentListQAndABinding
   /**
    * Read by the all-lists observer and by onPickerConfirm to decide whether a picked list becomes
    * the question or the answer list.
    */
   private var isQuestionMode = false
   private var isAnswerMode = false

   /**
    * Set only by showRandomQuestion and read when the question area is tapped, so the answer comes
    * from the same position as the shown question.
    */
   private var currentIndex = 0
   /**
    * Both arrays start empty and are reset to empty when their list is null, so the non-empty
    * check in the observers fails until real data arrives.
    */
   private var questionItems: JSONArray = JSONArray()
   private var answerItems: JSONArray = JSONArray()
   private val viewModel: ListShuffleViewModel by viewModel()

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = FragmentListQAndABinding.inflate(inflater, container, false)
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      initViews()
      bindListeners()
   }

   /**
    * Observers are registered before reloadLists requests both lists.
    */
   private fun initViews() {
      binding.apply {
         requireActivity()
         observeViewModel()
         resetQuestionView()
         // Hides play until the observers report two non-empty lists.
         setHasData(false)
         reloadLists()
         loadAdIfHidden(adView)
      }
   }


   private fun resetQuestionView() = binding.apply {
      showQuestionText(false)
   }


   /**
    * The quantity labels join a string resource with a number, e.g. the resource text followed by
    * 5 for a list of five items.
    */
   @SuppressLint("SetTextI18n")
   private fun observeViewModel() = viewModel.apply {
      listOneData().observe(viewLifecycleOwner) {
         // Any new emission hides and clears the shown question, so a question picked from old
         // data is never left on screen against a changed list.
         showQuestionText(false)
         currentQuestion = it
         if (it != null) {
            // JSONArray throws JSONException if listContain is not a valid JSON array text.
            questionItems = JSONArray(it.listContain)
            binding.apply {
               oneQuestionText.text = it.keyName
               titleArea.listQAndATxtQuestionListName.text = it.keyName
               questionQuantityText.text = getString(R.string.list_data_item_quantity) + questionItems.length()
            }
            // Both observers check both lists, so play shows only while each of them has entries.
            setHasData(questionItems.length() != 0 && answerItems.length() != 0)
         } else {
            questionItems = JSONArray()
            setHasData(false)
         }
      }
      listTwoData().observe(viewLifecycleOwner) {
         showQuestionText(false)
         currentAnswer = it
         if (it != null) {
            answerItems = JSONArray(it.listContain)
            binding.apply {
               answerNameText.text = it.keyName
               titleArea.listQAndATxtAnswerListName.text = it.keyName
               answerQuantityText.text = getString(R.string.list_data_item_quantity) + answerItems.length()
            }
            setHasData(questionItems.length() != 0 && answerItems.length() != 0)
         } else {
            answerItems = JSONArray()
            setHasData(false)
         }
      }
      // Emits after loadAllLists, which only the two title buttons call after setting the mode, so
      // the flag already matches the button that was pressed.
      allListsData().observe(viewLifecycleOwner) {
         if (isQuestionMode) {
            showListPicker(it, currentQuestion)
         } else {
            showListPicker(it, currentAnswer)
         }
      }
   }

   /**
    * INVISIBLE keeps the hidden view's layout space, so the screen does not shift when data
    * appears or goes.
    */
   private fun setHasData(hasData: Boolean) {
      if (hasData) {
         binding.apply {
            noDataLayout.visibility = View.INVISIBLE
            playButton.visibility = View.VISIBLE
         }
      } else {
         binding.apply {
            noDataLayout.visibility = View.VISIBLE
            playButton.visibility = View.INVISIBLE
         }
      }
   }


   private fun bindListeners() {
      binding.apply {
         playButton.setOnClickListener(buttonClickListener)
         titleArea.listQAndALayBtnBack.setOnClickListener(buttonClickListener)
         titleArea.listQAndALayBtnEditList.setOnClickListener(buttonClickListener)
         titleArea.listQAndALayBtnListAnswer.setOnClickListener(buttonClickListener)
         titleArea.listQAndALayBtnListQuestion.setOnClickListener(buttonClickListener)
         // Tapping the visible question opens its answer; the area is GONE whenever no question is
         // shown.
         questionAreaLayout.setOnClickListener(itemClickListener)
      }
   }

   private val itemClickListener: SafeClickListener = object : SafeClickListener(500) {
      override fun onSafeClick(view: View) {
         // The answer array is copied through its string form and the element at currentIndex is
         // shown as text; get throws if the index is out of range.
         val answer = JSONArray(answerItems.toString()).get(currentIndex).toString()
         showAnswerDialog(answer)
      }
   }
   private val buttonClickListener: SafeClickListener = object : SafeClickListener() {
      override fun onSafeClick(view: View) {
         when (view.id) {
            R.id.list_q_and_a_fab_btn_play -> {
               // The host is told about each play before a new question is picked.
               mMainCallback.countAction()
               showRandomQuestion()
            }
            R.id.list_q_and_a_lay_btn_list_question -> {
               // The mode is set before the load so the resulting all-lists emission pre-checks
               // the right entry and the save goes to the right slot.
               setQuestionMode(true)
               viewModel.loadAllLists()
            }
            R.id.list_q_and_a_lay_btn_list_answer -> {
               setQuestionMode(false)
               viewModel.loadAllLists()
            }
            R.id.list_q_and_a_lay_btn_back -> {
               // The host gets the chance to show its pending interstitial before this fragment's
               // back-stack entry is popped.
               mMainCallback.showPendingInterstitial()
               // POP_BACK_STACK_INCLUSIVE means the entry with this
               // tag is popped as well.
               parentFragmentManager.popBackStack("FRG_Q_AND_A_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            R.id.list_q_and_a_lay_btn_edit_list -> {
               mMainCallback.openListData()
            }
         }
      }
   }

   private fun showRandomQuestion() {
      val questionArray: JSONArray = JSONArray(questionItems.toString())
      val answerArray: JSONArray = JSONArray(answerItems.toString())
      // The index has to be valid in both the question and the answer list
      val maxSize = min(questionArray.length(), answerArray.length()) - 1
      // E.g. 5 questions and 3 answers give maxSize 2, so index is 0, 1 or 2. If either list is
      // empty, maxSize is -1 and random() on the empty range throws NoSuchElementException; play
      // is only visible when both lists have entries.
      val index = (0..maxSize).random()
      currentIndex = index
      showQuestionText(true, questionArray.get(index).toString())
   }

   /**
    * The two flags are always set as opposites, so exactly one mode holds after any call.
    */
   private fun setQuestionMode(questionMode: Boolean) {
      if (questionMode) {
         isQuestionMode = true
         isAnswerMode = false
      } else {
         isQuestionMode = false
         isAnswerMode = true
      }
   }

   /**
    * The text is only used when visible is true. Hiding the question clears the text as well.
    */
   private fun showQuestionText(visible: Boolean, text: String = "") {
      if (visible) {
         binding.apply {
            clickHintText.visibility = View.VISIBLE
            questionAreaLayout.visibility = View.VISIBLE
            questionText.text = text
            // The zoom-in animation replays on every new question, even if the area was already
            // visible.
            YoYo.with(Techniques.ZoomIn).playOn(questionAreaLayout)
         }
      } else {
         binding.apply {
            clickHintText.visibility = View.GONE
            questionAreaLayout.visibility = View.GONE
            questionText.text = ""
         }
      }
   }

   private fun showAnswerDialog(text: String) {
      // The dialog field is shared with showListPicker; onPauseDismiss closes whichever dialog was
      // assigned last.
      dialog = Dialog(requireContext(), R.style.PauseDialog)
      val bind = DialogQAndAAnswerBinding.inflate(layoutInflater)
      dialog?.setContentView(bind.root)
      val window = dialog?.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      // Not cancelable, so the confirm button is the only way out of the answer dialog.
      dialog?.setCancelable(false)

      bind.answerText.text = text
      bind.confirmButton.setOnClickListener { onPauseDismiss() }
      dialog?.show()
   }

   /**
    * Builds one radio button per list; each button's id is set to the list id, so the checked
    * button's id can be saved directly as the selected list.
    */
   private fun showListPicker(list: MutableList<ListData>, select: ListData?) {
      dialog = Dialog(requireContext(), R.style.PauseDialog)
      val bind = DialogListSelectBinding.inflate(layoutInflater)
      dialog?.setContentView(bind.root)
      val window = dialog?.window
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      window?.setGravity(Gravity.CENTER)
      window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      dialog?.setCancelable(false)

      for (item in list) {
         val button = AppCompatRadioButton(requireContext())
         val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
         )
         params.setMargins(
            DensityUtil.dpToPx(requireContext(), 16f),
            DensityUtil.dpToPx(requireContext(), 8f),
            DensityUtil.dpToPx(requireContext(), 16f),
            0
         )
         button.setPadding(DensityUtil.dpToPx(requireContext(), 8f), 0, DensityUtil.dpToPx(requireContext(), 8f), 0)
         button.layoutParams = params
         button.textSize = 22f
         button.text = item.keyName
         button.id = item.id
         button.buttonTintList = ColorStateList.valueOf(MaterialColors.getColor(requireContext(), R.attr.colorPrimary, Color.GRAY))
         // Matching is by keyName, not id; if several lists share the name, RadioGroup keeps only
         // the last added matching button checked.
         if (item.keyName == select?.keyName) button.isChecked = true
         bind.dialogListSelectRadioGroup.addView(button)
      }
      val radioGroup = bind.dialogListSelectRadioGroup
      // The scroll only runs when one of the entries matches the current selection; the dialog
      // is shown either way.
      if (radioGroup.childCount > 0 && radioGroup.checkedRadioButtonId != View.NO_ID) {
         // Button positions are only known after layout, so the scroll waits for the first global
         // layout pass; top is the button's offset inside the radio group.
         radioGroup.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
               val btn: AppCompatRadioButton =
                  dialog?.findViewById<AppCompatRadioButton>(radioGroup.checkedRadioButtonId) as AppCompatRadioButton
               bind.dialogListSelectScrollView.smoothScrollBy(0, btn.top)
               // The listener removes itself so the scroll happens once, not on every later layout
               // pass.
               radioGroup.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
         })
      }
      bind.dialogListSelectBtnSave.setOnClickListener{ onPickerConfirm(radioGroup) }
      dialog?.show()
   }

   /**
    * A RadioGroup holds at most one checked button, so at most one id is saved; with none checked
    * nothing is saved and the dialog still closes.
    */
   private fun onPickerConfirm(radioGroup: RadioGroup) {
      for (i in 0 until radioGroup.childCount) {
         val btn: AppCompatRadioButton = radioGroup.getChildAt(i) as AppCompatRadioButton
         if (btn.isChecked) {
            if (isQuestionMode) {
               settings.selectQuestionList(btn.id)
            } else {
               settings.selectAnswerList(btn.id)
            }
            // Reloading sends both lists back through the observers, which refresh names, counts
            // and the play button.
            reloadLists()
         }
      }
      onPauseDismiss()
   }

   private fun onPauseDismiss() {
      dialog?.dismiss()
   }

   /**
    * Called with true for the question list id and false for the answer list id; results arrive
    * through the list observers rather than a return value.
    */
   private fun reloadLists() {
      viewModel.loadList(settings.getQuestionListId(), true)
      viewModel.loadList(settings.getAnswerListId(), false)
   }

   companion object {
      /**
       * The flag is stored in the arguments bundle under its key, so it survives the fragment
       * being recreated.
       */
      fun newInstance(isPageObject: Boolean): ListQuestionFragment {
         val fragment = ListQuestionFragment()
         fragment.arguments = bundleOf("list_q_and_a_PAGE_OBJ_KEY" to isPageObject)
         return fragment
      }
   }

   /**
    * A failed cast ends attachment with an exception, so the fragment never runs without its
    * callback.
    */
   override fun onAttach(context: Context) {
      super.onAttach(context)
      try {
         // The host context must implement PickView. A failed cast is rethrown with a message
         // that names the context.
         mMainCallback = context as PickView
      } catch (e: ClassCastException) {
         throw ClassCastException("$context must implement MainCallback")
      }
   }
}
