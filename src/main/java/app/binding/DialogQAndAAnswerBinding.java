/*
 * Binds a dialog layout with a LinearLayout root that shows an answer text and a confirm button.
 * Inflating or binding an existing view both end in bind, which fetches the two children by id. It
 * returns an unchanging holder, or throws naming the first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class DialogQAndAAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView answerText;

  private DialogQAndAAnswerBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button confirmButton, @NonNull final TextView answerText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQAndAAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps only the layout params declared for it in the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQAndAAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. A true
    // attachToParent with a null parent therefore ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.custom_dialog_q_and_a_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQAndAAnswerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The button is searched for first and the answer text second. A layout missing both reports
    // only the button.
    missingId: {
      id = R.id.dialog_q_and_a_btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_q_and_a_txt_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even when both children were found.
      return new DialogQAndAAnswerBinding((LinearLayout) rootView, confirmButton, answerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
