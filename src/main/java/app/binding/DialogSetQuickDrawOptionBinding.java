/*
 * Binds the custom_dialog_set_quick_draw_option layout to typed fields for its save button, edit
 * field, clear-edit image and title TextView. The inflate overloads create the view tree and route
 * it through bind. bind performs four id lookups and builds the holder only when every one
 * succeeds; otherwise it throws, naming the first missing id. A layout without the title TextView
 * therefore cannot be bound, even if its three input controls are present.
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

@SuppressWarnings("all")
public final class DialogSetQuickDrawOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSetQuickDrawBtnSave;

  @NonNull
  public final EditText dialogSetQuickDrawEdit;

  @NonNull
  public final ImageView dialogSetQuickDrawImgBtnClearEdit;

  @NonNull
  public final TextView dialogSetQuickDrawTxtTitle;

  /**
   * Private, so instances come only from bind, which ensures that none of the five arguments is
   * null.
   */
  private DialogSetQuickDrawOptionBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button dialogSetQuickDrawBtnSave,
      @NonNull final EditText dialogSetQuickDrawEdit,
      @NonNull final ImageView dialogSetQuickDrawImgBtnClearEdit,
      @NonNull final TextView dialogSetQuickDrawTxtTitle) {
    this.rootView = rootView;
    this.dialogSetQuickDrawBtnSave = dialogSetQuickDrawBtnSave;
    this.dialogSetQuickDrawEdit = dialogSetQuickDrawEdit;
    this.dialogSetQuickDrawImgBtnClearEdit = dialogSetQuickDrawImgBtnClearEdit;
    this.dialogSetQuickDrawTxtTitle = dialogSetQuickDrawTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetQuickDrawOptionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetQuickDrawOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching after inflation, and only when asked, keeps the root handed to bind as the
    // layout's own LinearLayout. Calling this with attachToParent true and a null parent fails at
    // addView.
    final View root = inflater.inflate(R.layout.custom_dialog_set_quick_draw_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetQuickDrawOptionBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_set_quick_draw_btn_save;
      final Button dialogSetQuickDrawBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetQuickDrawBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_set_quick_draw_edit;
      final EditText dialogSetQuickDrawEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetQuickDrawEdit == null) {
        break missingId;
      }

      id = R.id.dialog_set_quick_draw_img_btn_clear_edit;
      final ImageView dialogSetQuickDrawImgBtnClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetQuickDrawImgBtnClearEdit == null) {
        break missingId;
      }

      // The title is checked last, so its id appears in the error only when the button, edit field
      // and image were all found.
      id = R.id.dialog_set_quick_draw_txt_title;
      final TextView dialogSetQuickDrawTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetQuickDrawTxtTitle == null) {
        break missingId;
      }

      return new DialogSetQuickDrawOptionBinding((LinearLayout) rootView,
          dialogSetQuickDrawBtnSave, dialogSetQuickDrawEdit, dialogSetQuickDrawImgBtnClearEdit,
          dialogSetQuickDrawTxtTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
