/*
 * Wraps the inflated custom_dialog_add_list_data_no_saving layout and holds typed references to
 * its two buttons, so callers need no repeated lookups. The inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id and then either constructs the
 * binding or throws, naming the first view it could not find. Instances cannot change once built.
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

/**
 * The ViewBinding class of the custom_dialog_add_list_data_no_saving layout.
 */
public final
class AddListDataDialogBinding implements ViewBinding {

  
  /**
   * Set from the view passed to bind, which casts it, so a layout whose root is not a LinearLayout
   * fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  /** Bound to R.id.add_list_data_no_saving_btn_back. */
  @NonNull
  public final Button btnBack;
  /** Bound to R.id.add_list_data_no_saving_btn_leave. */
  @NonNull
  public final Button btnLeave;

  private AddListDataDialogBinding(
      @NonNull LinearLayout rootView
      ,@NonNull Button btnBack
      ,@NonNull Button btnLeave
  ) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeave = btnLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddListDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddListDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so the binding's root stays
    // the inflated layout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_add_list_data_no_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddListDataDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Lookups run in field order: if the back button exists but the leave button does not, id
      // ends holding add_list_data_no_saving_btn_leave and the message reports that id.
      id = R.id.add_list_data_no_saving_btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.add_list_data_no_saving_btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      return new AddListDataDialogBinding(
          (LinearLayout) rootView,
          btnBack,
          btnLeave
      );
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
