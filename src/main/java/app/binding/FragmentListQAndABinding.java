/*
 * Binds a question-and-answer list screen with a SlideRelativeLayout root. The root holds an ad
 * view, a play button, a no-data frame, a question area frame, an included title area and six text
 * views for hints, names, counts and the current question. inflate always finishes in bind, which
 * searches the eleven required ids in the same order as the constructor parameters. The included
 * title area is wrapped by QAListSettingsBinding, so its children are reached through titleArea.
 * Any missing id stops binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

public final class FragmentListQAndABinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final FrameLayout questionAreaLayout;

  /**
   * A nested binding for the included title area rather than a plain View; its inner views are
   * read through it.
   */
  @NonNull
  public final QAListSettingsBinding titleArea;

  /**
   * The six TextView fields below are told apart only by the ids bind looks up, since their types
   * are the same.
   */
  @NonNull
  public final TextView clickHintText;

  @NonNull
  public final TextView answerNameText;

  @NonNull
  public final TextView oneQuestionText;

  @NonNull
  public final TextView answerQuantityText;

  @NonNull
  public final TextView questionQuantityText;

  @NonNull
  public final TextView questionText;

  /**
   * Two FrameLayouts, then six TextViews, follow one another here. The compiler cannot catch
   * swapped arguments of one type, so bind must pass them in exactly this order, or a text lands
   * in the wrong field unnoticed.
   */
  private FragmentListQAndABinding(@NonNull final SlideRelativeLayout rootView,
      @NonNull final AdView adView, @NonNull final FloatingActionButton playButton,
      @NonNull final FrameLayout noDataLayout, @NonNull final FrameLayout questionAreaLayout,
      @NonNull final QAListSettingsBinding titleArea, @NonNull final TextView clickHintText,
      @NonNull final TextView answerNameText, @NonNull final TextView oneQuestionText,
      @NonNull final TextView answerQuantityText, @NonNull final TextView questionQuantityText,
      @NonNull final TextView questionText) {
    this.rootView = rootView;
    this.adView = adView;
    this.playButton = playButton;
    this.noDataLayout = noDataLayout;
    this.questionAreaLayout = questionAreaLayout;
    this.titleArea = titleArea;
    this.clickHintText = clickHintText;
    this.answerNameText = answerNameText;
    this.oneQuestionText = oneQuestionText;
    this.answerQuantityText = answerQuantityText;
    this.questionQuantityText = questionQuantityText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListQAndABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching, when requested, is
    // done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_q_and_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListQAndABinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup below must succeed before the next runs. For example, if the question area frame
    // is missing, the title area and every text view are never searched, and the message names the
    // question area.
    missingId: {
      id = R.id.list_q_and_a_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_fab_btn_play;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_no_data_show;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_lay_question_area;
      FrameLayout questionAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionAreaLayout == null) {
        break missingId;
      }

      // The include is null-checked as a plain View before being wrapped, so a missing include is
      // reported under this layout's id instead of failing inside QAListSettingsBinding.bind.
      id = R.id.list_q_and_a_lay_title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }
      QAListSettingsBinding binding_titleArea = QAListSettingsBinding.bind(titleArea);

      id = R.id.list_q_and_a_txt_click_hint_show;
      TextView clickHintText = ViewBindings.findChildViewById(rootView, id);
      if (clickHintText == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_list_name_answer;
      TextView answerNameText = ViewBindings.findChildViewById(rootView, id);
      if (answerNameText == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_list_one_question;
      TextView oneQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (oneQuestionText == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_list_quantity_answer;
      TextView answerQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (answerQuantityText == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_list_quantity_question;
      TextView questionQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (questionQuantityText == null) {
        break missingId;
      }

      id = R.id.list_q_and_a_txt_question_show;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order parameter for parameter; the root cast throws
      // ClassCastException unless the root is a SlideRelativeLayout.
      return new FragmentListQAndABinding((SlideRelativeLayout) rootView, adView, playButton,
          noDataLayout, questionAreaLayout, binding_titleArea, clickHintText, answerNameText,
          oneQuestionText, answerQuantityText, questionQuantityText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
