/*
 * Wraps the custom_dialog_set_dice_count layout and exposes its save button, value EditText and
 * clear-edit ImageView as typed final fields. Inflation goes through the three-argument inflate,
 * which then calls bind. bind resolves the three children by id and either returns a filled holder
 * or throws, so a returned instance never carries a null view. getRoot hands back the LinearLayout
 * at the top of the tree.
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
public final class DialogSetDiceCountBinding implements ViewBinding {
  /**
   * This is the same object that bind received. It is kept private so that only getRoot exposes
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSetDiceCountBtnSave;

  @NonNull
  public final EditText dialogSetDiceCountEditValue;

  @NonNull
  public final ImageView dialogSetDiceCountImgBtnClearEdit;

  private DialogSetDiceCountBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button dialogSetDiceCountBtnSave,
      @NonNull final EditText dialogSetDiceCountEditValue,
      @NonNull final ImageView dialogSetDiceCountImgBtnClearEdit) {
    this.rootView = rootView;
    this.dialogSetDiceCountBtnSave = dialogSetDiceCountBtnSave;
    this.dialogSetDiceCountEditValue = dialogSetDiceCountEditValue;
    this.dialogSetDiceCountImgBtnClearEdit = dialogSetDiceCountImgBtnClearEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetDiceCountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetDiceCountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. It is applied with addView below, so the
    // returned View is always the layout root that bind expects.
    final View root = inflater.inflate(R.layout.custom_dialog_set_dice_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetDiceCountBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_set_dice_count_btn_save;
      final Button dialogSetDiceCountBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetDiceCountBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_set_dice_count_edit_value;
      final EditText dialogSetDiceCountEditValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetDiceCountEditValue == null) {
        break missingId;
      }

      id = R.id.dialog_set_dice_count_img_btn_clear_edit;
      final ImageView dialogSetDiceCountImgBtnClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetDiceCountImgBtnClearEdit == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The cast assumes the layout's root element is
      // a LinearLayout and throws ClassCastException otherwise.
      return new DialogSetDiceCountBinding((LinearLayout) rootView, dialogSetDiceCountBtnSave,
          dialogSetDiceCountEditValue, dialogSetDiceCountImgBtnClearEdit);
    }
    // Example: a layout that lacks the clear-edit image yields a message ending in
    // id/dialog_set_dice_count_img_btn_clear_edit.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
