/*
 * Binds a dialog view with a save button, an editable value field, a clear image and a title text,
 * all under a LinearLayout root. inflate builds the tree from the layout resource, optionally
 * attaches it to a parent, and hands it to bind. bind can also be used on a tree inflated
 * elsewhere. bind finds the four children by id and throws with the name of the first one missing.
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
 * A view binding for the custom_dialog_set_random_number layout.
 */
public final class RandomNumberDialogBinding implements ViewBinding {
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
   * Private, so instances come only from bind once all four children are found.
   */
  private RandomNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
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
   * Inflates with no parent and no attaching, so the returned root is free for the caller to
   * place, for example as a dialog's content.
   */
  @NonNull
  public static RandomNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it without a
   * check.
   */
  @NonNull
  public static RandomNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters. The false flag keeps the
    // return value as the layout's own root, which bind needs, so attaching is done separately.
    View root = inflater.inflate(R.layout.custom_dialog_set_random_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order saveButton, editValue, clearButton, titleText. The first null ends the
   * block.
   */
  @NonNull
  public static RandomNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and leads to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.dialog_set_number_btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.dialog_set_number_edit_value;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.dialog_set_number_img_btn_clear_edit;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dialog_set_number_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens after the children are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new RandomNumberDialogBinding((LinearLayout) rootView, saveButton, editValue,
          clearButton, titleText);
    }
    // Turns the failed int id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
