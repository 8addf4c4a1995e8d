/*
 * Binds a dialog view whose LinearLayout root holds a save button, an edit field, a clear image
 * and a title text, giving each as a typed, non-null field. Either inflate path creates the tree
 * from its layout resource, attaches it to the parent only on request, and passes it to bind. bind
 * checks the four ids in order and throws with the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

/**
 * A view binding for the custom_dialog_set_traget_count layout.
 */
public final class TargetCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so it is reached only from bind and only after every child lookup succeeded.
   */
  private TargetCountDialogBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull EditText editValue, @NonNull ImageView clearButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.editValue = editValue;
    this.clearButton = clearButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to decide where the root goes.
   */
  @NonNull
  public static TargetCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static TargetCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent yields layout parameters for its type. The false flag returns the inflated
    // root instead of the parent, so bind gets the view it expects, and attaching is handled
    // below.
    View root = inflater.inflate(R.layout.custom_dialog_set_traget_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks is saveButton, editValue, clearButton, titleText. If several are missing, the
   * earliest in that order is the one reported.
   */
  @NonNull
  public static TargetCountDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the throw, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.dialog_set_target_count_btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.dialog_set_target_count_edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.dialog_set_target_count_img_btn_clear_edit;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dialog_set_target_count_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast only after all children are present. A non-LinearLayout root throws
      // ClassCastException here.
      return new TargetCountDialogBinding((LinearLayout) rootView, saveButton, editValue,
          clearButton, titleText);
    }
    // Resolves the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
