/*
 * Binds the question-and-answer list settings screen: a MotionLayout root with two guidelines, six
 * FrameLayout buttons, an input LinearLayout and three TextViews for a title and the question and
 * answer list names. Callers hand an existing view to bind, which checks the twelve children in a
 * set order. It throws naming the first one absent, or else returns a binding whose public fields
 * are all non-null. The root MotionLayout is kept twice, privately for getRoot and publicly as
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class QAListSettingsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout listQAndALayBtnBack;

  @NonNull
  public final FrameLayout listQAndALayBtnCloseSetting;

  @NonNull
  public final FrameLayout listQAndALayBtnEditList;

  @NonNull
  public final FrameLayout listQAndALayBtnListAnswer;

  @NonNull
  public final FrameLayout listQAndALayBtnListQuestion;

  @NonNull
  public final FrameLayout listQAndALayBtnOpenSetting;

  @NonNull
  public final LinearLayout listQAndALayInputDataArea;

  @NonNull
  public final TextView listQAndATxtAnswerListName;

  @NonNull
  public final TextView listQAndATxtQuestionListName;

  @NonNull
  public final TextView listQAndATxtTitle;

  /**
   * Same object as root; bind passes one cast of rootView for both.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * Stores each argument as it is. The private constructor is called only from bind, which has
   * null-checked every view.
   */
  private QAListSettingsBinding(@NonNull MotionLayout root, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull FrameLayout listQAndALayBtnBack,
      @NonNull FrameLayout listQAndALayBtnCloseSetting,
      @NonNull FrameLayout listQAndALayBtnEditList,
      @NonNull FrameLayout listQAndALayBtnListAnswer,
      @NonNull FrameLayout listQAndALayBtnListQuestion,
      @NonNull FrameLayout listQAndALayBtnOpenSetting,
      @NonNull LinearLayout listQAndALayInputDataArea,
      @NonNull TextView listQAndATxtAnswerListName,
      @NonNull TextView listQAndATxtQuestionListName, @NonNull TextView listQAndATxtTitle,
      @NonNull MotionLayout rootView) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.listQAndALayBtnBack = listQAndALayBtnBack;
    this.listQAndALayBtnCloseSetting = listQAndALayBtnCloseSetting;
    this.listQAndALayBtnEditList = listQAndALayBtnEditList;
    this.listQAndALayBtnListAnswer = listQAndALayBtnListAnswer;
    this.listQAndALayBtnListQuestion = listQAndALayBtnListQuestion;
    this.listQAndALayBtnOpenSetting = listQAndALayBtnOpenSetting;
    this.listQAndALayInputDataArea = listQAndALayInputDataArea;
    this.listQAndATxtAnswerListName = listQAndATxtAnswerListName;
    this.listQAndATxtQuestionListName = listQAndATxtQuestionListName;
    this.listQAndATxtTitle = listQAndATxtTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a MotionLayout. The cast runs only after all twelve lookups succeed, so a
   * root of another type fails with ClassCastException instead of the absent-view error.
   */
  @NonNull
  public static QAListSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id. For example, if list_q_and_a_lay_btn_list_answer is absent, the
    // later ids are never tried and the message names it.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_back;
      FrameLayout listQAndALayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnBack == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_close_setting;
      FrameLayout listQAndALayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_edit_list;
      FrameLayout listQAndALayBtnEditList = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnEditList == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_list_answer;
      FrameLayout listQAndALayBtnListAnswer = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnListAnswer == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_list_question;
      FrameLayout listQAndALayBtnListQuestion = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnListQuestion == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_btn_open_setting;
      FrameLayout listQAndALayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayBtnOpenSetting == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_input_data_area;
      LinearLayout listQAndALayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (listQAndALayInputDataArea == null) {
        break missingId;
      }

      // The answer and question name lookups, like their buttons, go answer first, so an absent
      // answer view is reported ahead of an absent question view.
      id = R.id.list_q_and_a_txt_answer_list_name;
      TextView listQAndATxtAnswerListName = ViewBindings.findChildViewById(rootView, id);
      if (listQAndATxtAnswerListName == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_question_list_name;
      TextView listQAndATxtQuestionListName = ViewBindings.findChildViewById(rootView, id);
      if (listQAndATxtQuestionListName == null) {
        break missingId;
      }

      // The title is checked last, so it is named only when every other view was found.
      id = R.id.list_q_and_a_txt_title;
      TextView listQAndATxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listQAndATxtTitle == null) {
        break missingId;
      }

      // Same cast as in the return below: motionLayout fills the rootView field and the inline
      // cast fills root.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new QAListSettingsBinding((MotionLayout) rootView, guideline1, guideline2,
          listQAndALayBtnBack, listQAndALayBtnCloseSetting, listQAndALayBtnEditList,
          listQAndALayBtnListAnswer, listQAndALayBtnListQuestion, listQAndALayBtnOpenSetting,
          listQAndALayInputDataArea, listQAndATxtAnswerListName, listQAndATxtQuestionListName,
          listQAndATxtTitle, motionLayout);
    }
    // Runs only after a break. getResourceName maps the saved id to a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
