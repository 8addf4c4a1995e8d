/*
 * Binds R.layout.custom_dialog_resotre_recover_hint to typed fields: a LinearLayout root, two
 * buttons and a TextView. bind resolves them once, so later code reads fields instead of searching
 * the tree.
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
 * View Binding 功能類別
 */
public final class RestoreHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView hintText;

  private RestoreHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind receives the inflated root
    // itself whether or not a parent is used. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_resotre_recover_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreHintBinding bind(@NonNull View rootView) {
    int id;
    // If several views are missing, only the first in the order btnNo, btnYes, hintText is
    // reported, because the break leaves id at the failed lookup.
    missingId: {
      id = R.id.restore_hint_btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.restore_hint_btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.restore_hint_text_temp;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // No earlier step checks the root's type. A root that is not a LinearLayout throws
      // ClassCastException here after all three lookups pass.
      return new RestoreHintBinding((LinearLayout) rootView, btnNo, btnYes, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
