/*
 * Binds the delete-list dialog layout, giving typed access to its back and delete buttons and a
 * text view, all under a LinearLayout root. Either inflate overload ends in bind, which returns a
 * binding only when all three children are found.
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
 * ViewBinding 版 custom_dialog_list_data_delete_list
 */
public final class ListDataDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView containText;

  private ListDataDeleteDialogBinding(@NonNull LinearLayout root, @NonNull Button backButton,
      @NonNull Button deleteButton, @NonNull TextView containText) {
    this.root = root;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.containText = containText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListDataDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_list_data_delete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // The back button is checked first, then delete, then the text view. If only
    // dialog_list_data_delete_item_txt_contain is missing, both buttons are found and the break
    // reports that id.
    missingId: {
      id = R.id.dialog_list_data_delete_item_btn_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_list_data_delete_item_btn_delete;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dialog_list_data_delete_item_txt_contain;
      TextView containText = ViewBindings.findChildViewById(rootView, id);
      if (containText == null) {
        break missingId;
      }

      // backButton and deleteButton share a type and are matched by position, so swapping them
      // would compile and reverse which view each field holds.
      return new ListDataDeleteDialogBinding((LinearLayout) rootView, backButton, deleteButton,
          containText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
