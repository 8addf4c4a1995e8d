/*
 * Binds a dialog layout with a LinearLayout root whose only required child is a confirm button.
 * Inflating always ends in bind, which returns the holder or throws naming the missing button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class DialogQuickDrawGameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  private DialogQuickDrawGameOverBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickDrawGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickDrawGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand after inflation, so it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_quick_draw_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickDrawGameOverBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: the lookup either finds the button or
    // throws at once with the button's resource name.
    int id = R.id.dialog_gave_over_btn_confirm;
    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogQuickDrawGameOverBinding((LinearLayout) rootView, confirmButton);
  }
}
