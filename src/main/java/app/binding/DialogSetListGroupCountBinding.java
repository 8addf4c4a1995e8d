/*
 * Resolves the save button, value EditText and clear-edit ImageView of the
 * custom_dialog_set_list_group_count layout once and keeps them in final public fields. Control
 * runs from either inflate overload into bind, or straight into bind for a root inflated
 * elsewhere. bind checks the children in the order button, text field, image and stops at the
 * first absent one. The holder cannot change after construction, and getRoot returns its
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

@SuppressWarnings("all")
public final class DialogSetListGroupCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSetListGroupCountBtnSave;

  @NonNull
  public final EditText dialogSetListGroupCountEditValue;

  @NonNull
  public final ImageView dialogSetListGroupCountImgBtnClearEdit;

  private DialogSetListGroupCountBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button dialogSetListGroupCountBtnSave,
      @NonNull final EditText dialogSetListGroupCountEditValue,
      @NonNull final ImageView dialogSetListGroupCountImgBtnClearEdit) {
    this.rootView = rootView;
    this.dialogSetListGroupCountBtnSave = dialogSetListGroupCountBtnSave;
    this.dialogSetListGroupCountEditValue = dialogSetListGroupCountEditValue;
    this.dialogSetListGroupCountImgBtnClearEdit = dialogSetListGroupCountImgBtnClearEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetListGroupCountBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetListGroupCountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout root. Had the
    // inflater attached it, the return value would be the parent, and bind would search and cast
    // the wrong view.
    final View root = inflater.inflate(R.layout.custom_dialog_set_list_group_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetListGroupCountBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_set_list_group_count_btn_save;
      final Button dialogSetListGroupCountBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetListGroupCountBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_set_list_group_count_edit_value;
      final EditText dialogSetListGroupCountEditValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetListGroupCountEditValue == null) {
        break missingId;
      }

      id = R.id.dialog_set_list_group_count_img_btn_clear_edit;
      final ImageView dialogSetListGroupCountImgBtnClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetListGroupCountImgBtnClearEdit == null) {
        break missingId;
      }

      return new DialogSetListGroupCountBinding((LinearLayout) rootView,
          dialogSetListGroupCountBtnSave, dialogSetListGroupCountEditValue,
          dialogSetListGroupCountImgBtnClearEdit);
    }
    // getResourceName turns the numeric id into package:type/entry text. For example, the message
    // ends in id/dialog_set_list_group_count_edit_value when the text field is the first missing
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
