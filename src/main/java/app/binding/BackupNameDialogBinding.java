/*
 * Binds the backup-name dialog layout: a LinearLayout root with two buttons and a name field, each
 * looked up once and held in a final field. Construction goes only through bind, reached directly
 * or via inflate.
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
 * ViewBinding 版 custom_dialog_backup_write
 */
public final class BackupNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button backupButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText nameEdit;

  private BackupNameDialogBinding(@NonNull LinearLayout root, @NonNull Button backupButton,
      @NonNull Button cancelButton, @NonNull EditText nameEdit) {
    this.root = root;
    this.backupButton = backupButton;
    this.cancelButton = cancelButton;
    this.nameEdit = nameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackupNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_backup_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (backup, cancel, name), and the first null ends the search. If
    // only the cancel button is absent, id still holds backup_name_btn_cancel when the block is
    // left, and the name field is never searched.
    missingId: {
      id = R.id.backup_name_btn_backup;
      Button backupButton = ViewBindings.findChildViewById(rootView, id);
      if (backupButton == null) {
        break missingId;
      }

      id = R.id.backup_name_btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.backup_name_edit_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      return new BackupNameDialogBinding((LinearLayout) rootView, backupButton, cancelButton,
          nameEdit);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the exception names
    // the layout entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
