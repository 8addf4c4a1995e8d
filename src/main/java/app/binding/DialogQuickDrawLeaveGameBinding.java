/*
 * Binds a dialog layout with a LinearLayout root holding a back button and a leave button. Both
 * inflate methods lead into bind, which finds the two buttons by id under the root. It returns an
 * unchanging holder, or throws naming the first button not found.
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

public final class DialogQuickDrawLeaveGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton and leaveButton share one type, so only the argument order in bind keeps each
   * button in its own field.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button leaveButton;

  private DialogQuickDrawLeaveGameBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button backButton, @NonNull final Button leaveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leaveButton = leaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickDrawLeaveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickDrawLeaveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; addView below does it instead, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.custom_dialog_quick_draw_leave_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickDrawLeaveGameBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The back button is checked before the leave button, so when both are missing the message
    // names only the back button.
    missingId: {
      id = R.id.dialog_quick_draw_leave_game_btn_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_quick_draw_leave_game_btn_leave;
      Button leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      // The back button must come before the leave button here to match the constructor; both are
      // Buttons, so swapping them would still compile.
      return new DialogQuickDrawLeaveGameBinding((LinearLayout) rootView, backButton, leaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
