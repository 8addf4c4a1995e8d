/*
 * Gives typed access to the views of a dialog layout with a LinearLayout root: a title text, an
 * edit field, a clear-edit image and a save button. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which finds every required child under the root and builds a holder whose fields never change
 * afterwards. If any child is missing, no holder is built and an exception names the missing view.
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

public final class DialogListDrawSetSampleCountBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView clearEditButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText valueEdit;

  private DialogListDrawSetSampleCountBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button saveButton, @NonNull final EditText valueEdit,
      @NonNull final ImageView clearEditButton, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.valueEdit = valueEdit;
    this.clearEditButton = clearEditButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDrawSetSampleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDrawSetSampleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always done by hand just below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_list_draw_set_sapmle_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListDrawSetSampleCountBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookups run in the order save button, edit field, clear image, title, and the first one
    // that fails stops the rest. If both the edit field and the title are missing, only the edit
    // field is named.
    missingId: {
      id = R.id.dialog_list_draw_set_sample_count_btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.dialog_list_draw_set_sample_count_edit_value;
      EditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.dialog_list_draw_set_sample_count_img_btn_clear_edit;
      ImageView clearEditButton = ViewBindings.findChildViewById(rootView, id);
      if (clearEditButton == null) {
        break missingId;
      }

      id = R.id.dialog_list_draw_set_sample_count_txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogListDrawSetSampleCountBinding((LinearLayout) rootView, saveButton, valueEdit,
          clearEditButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
