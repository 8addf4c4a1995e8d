/*
 * Binds the circle-result dialog layout, exposing its confirm button and result text view from a
 * LinearLayout root. The views are resolved once in bind and never re-queried; the binding keeps
 * them for as long as it is held.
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

/**
 * ViewBinding 版 custom_dialog_circle_result
 */
public final class CircleResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView resultText;

  private CircleResultDialogBinding(@NonNull LinearLayout root, @NonNull Button confirmButton,
      @NonNull TextView resultText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent's layout params to the root while leaving
    // attachment to the explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_circle_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error
    // path. The confirm button is checked first, so if both views are absent the error names
    // dialog_circle_result_btn_confirm.
    missingId: {
      id = R.id.dialog_circle_result_btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_circle_txt_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new CircleResultDialogBinding((LinearLayout) rootView, confirmButton, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
