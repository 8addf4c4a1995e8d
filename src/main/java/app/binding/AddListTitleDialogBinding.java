/*
 * Gives typed, non-null access to the save button and title text field of a LinearLayout-rooted
 * dialog layout. Both inflate overloads funnel into bind, which resolves every required child
 * before construction, so no instance can exist with a missing view. A caller that already holds
 * an inflated view can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

/**
 * ViewBinding 版 custom_dialog_add_list_edit_list_title_name
 */
public final class AddListTitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText titleEdit;

  private AddListTitleDialogBinding(@NonNull LinearLayout root, @NonNull Button saveButton,
      @NonNull EditText titleEdit) {
    this.root = root;
    this.saveButton = saveButton;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddListTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddListTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a non-null parent only lends layout params to the
    // root. Attaching happens through addView, so passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_add_list_edit_list_title_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddListTitleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child. With the button present but the text field absent, the message ends in
    // id/dialog_add_list_txt_title_name.
    missingId: {
      id = R.id.dialog_add_list_btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.dialog_add_list_txt_title_name;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      return new AddListTitleDialogBinding((LinearLayout) rootView, saveButton, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
