/*
 * Wraps the parent row layout: a LinearLayout root holding an arrow ImageView, a plain View and
 * the tvP TextView. inflate builds the row and hands it to bind, which looks up the three children
 * in a fixed order, casts the root and fails on the first child it cannot find. Callers then reach
 * the children through the public final fields, which are all set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class GroupParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View tvExtendView;

  @NonNull
  public final TextView tvP;

  private GroupParentRowBinding(@NonNull LinearLayout root, @NonNull ImageView arrow,
      @NonNull View tvExtendView, @NonNull TextView tvP) {
    this.root = root;
    this.arrow = arrow;
    this.tvExtendView = tvExtendView;
    this.tvP = tvP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_list_group_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupParentRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run arrow, then tv_extend_view, then tvP. If both arrow and tvP are absent, only
    // arrow is named in the error, because the block is left at the first null.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_extend_view;
      View tvExtendView = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendView == null) {
        break missingId;
      }

      id = R.id.tvP;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after all
      // three children were found.
      return new GroupParentRowBinding((LinearLayout) rootView, arrow, tvExtendView, tvP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
