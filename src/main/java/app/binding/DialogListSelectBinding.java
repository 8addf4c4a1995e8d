/*
 * Gives typed access to the save button, radio group and scroll view of the
 * custom_dialog_select_list layout. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each child by id in a fixed order and only then constructs the holder; a
 * caller that already has an inflated root calls bind directly. Every reference is final, so one
 * holder stays tied to one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

@SuppressWarnings("all")
public final class DialogListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogListSelectBtnSave;

  @NonNull
  public final RadioGroup dialogListSelectRadioGroup;

  @NonNull
  public final ScrollView dialogListSelectScrollView;

  private DialogListSelectBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button dialogListSelectBtnSave,
      @NonNull final RadioGroup dialogListSelectRadioGroup,
      @NonNull final ScrollView dialogListSelectScrollView) {
    this.rootView = rootView;
    this.dialogListSelectBtnSave = dialogListSelectBtnSave;
    this.dialogListSelectRadioGroup = dialogListSelectRadioGroup;
    this.dialogListSelectScrollView = dialogListSelectScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListSelectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand afterwards so that
    // the inflater returns the layout's own root, not the parent, for bind. A true attachToParent
    // therefore needs a non-null parent.
    final View root = inflater.inflate(R.layout.custom_dialog_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListSelectBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_list_select_btn_save;
      final Button dialogListSelectBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogListSelectBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_list_select_radio_group;
      final RadioGroup dialogListSelectRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogListSelectRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_list_select_scroll_view;
      final ScrollView dialogListSelectScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogListSelectScrollView == null) {
        break missingId;
      }

      return new DialogListSelectBinding((LinearLayout) rootView, dialogListSelectBtnSave,
          dialogListSelectRadioGroup, dialogListSelectScrollView);
    }
    // Example: if the button is found but the radio group is not, id still holds
    // R.id.dialog_list_select_radio_group. The message then names that entry, and the scroll view
    // is never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
