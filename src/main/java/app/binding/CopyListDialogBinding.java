/*
 * Binds the copy-list dialog layout: copy and leave buttons, a list-name field, and a text view
 * labelled as the copy source. bind validates all four children in declaration order and only then
 * wraps them with the LinearLayout root; inflate and its no-parent overload both end there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

/**
 * ViewBinding 版 custom_dialog_copy_list
 */
public final class CopyListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button leaveButton;

  @NonNull
  public final EditText listNameEdit;

  @NonNull
  public final TextView copyFromText;

  private CopyListDialogBinding(@NonNull LinearLayout root, @NonNull Button copyButton,
      @NonNull Button leaveButton, @NonNull EditText listNameEdit, @NonNull TextView copyFromText) {
    this.root = root;
    this.copyButton = copyButton;
    this.leaveButton = leaveButton;
    this.listNameEdit = listNameEdit;
    this.copyFromText = copyFromText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CopyListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_copy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups are each guarded the same way. With copy and leave found but the list-name
    // field missing, the checks stop at dialog_copy_list_edit_list_name, and
    // dialog_copy_list_txt_copy_from is never searched.
    missingId: {
      id = R.id.dialog_copy_list_btn_copy;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.dialog_copy_list_btn_leave;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.dialog_copy_list_edit_list_name;
      EditText listNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (listNameEdit == null) {
        break missingId;
      }

      id = R.id.dialog_copy_list_txt_copy_from;
      TextView copyFromText = ViewBindings.findChildViewById(rootView, id);
      if (copyFromText == null) {
        break missingId;
      }

      // The two Buttons are passed by position, so swapping copyButton and leaveButton here or in
      // the constructor would still compile but wire each field to the other's view.
      return new CopyListDialogBinding((LinearLayout) rootView, copyButton, leaveButton,
          listNameEdit, copyFromText);
    }
    // Reached only through a break, so id always holds the id of a child that findChildViewById
    // did not find beneath rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
