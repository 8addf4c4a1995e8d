/*
 * Gives typed access to the views of R.layout.custom_dialog_restore: a LinearLayout root plus
 * seven children found by id. Both inflate overloads pass the inflated tree to bind, which checks
 * every child before constructing, so a returned instance never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

/**
 * View Binding 功能類別
 */
public final class RestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final LinearLayout btnArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout titleArea;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so every instance comes from bind after its null checks have passed for all seven
   * children.
   */
  private RestoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChoose, @NonNull Button btnRestore, @NonNull LinearLayout btnArea,
      @NonNull ScrollView scrollView, @NonNull FrameLayout titleArea,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.btnRestore = btnRestore;
    this.btnArea = btnArea;
    this.scrollView = scrollView;
    this.titleArea = titleArea;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still shapes the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.custom_dialog_restore, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Lookups run in field order and stop at the first null. If restore_btn_choose is absent,
    // btnCancel is found, id becomes restore_btn_choose, the break skips the other five lookups,
    // and the message names that id.
    missingId: {
      id = R.id.restore_btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.restore_btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.restore_btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.restore_lay_btn_area;
      LinearLayout btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.restore_lay_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.restore_lay_title;
      FrameLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.restore_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new RestoreBinding((LinearLayout) rootView, btnCancel, btnChoose, btnRestore, btnArea,
          scrollView, titleArea, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
