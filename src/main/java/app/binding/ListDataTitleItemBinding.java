/*
 * Binds one title item row whose root is a LinearLayout holding a BlurLayout and three text views.
 * The view tree can come from inflate, which builds it from the layout resource and can attach it
 * to a parent, or from bind, which works on an existing tree. Both paths end in bind. It finds
 * each child by id and throws with the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.BlurLayout;

/**
 * A view binding for the custom_list_data_list_title_item layout.
 */
public final class ListDataTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlurLayout blurLayout;

  @NonNull
  public final TextView txtContain;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdateTime;

  /**
   * Private, so instances come only from bind, which first confirms that all four children exist.
   */
  private ListDataTitleItemBinding(@NonNull LinearLayout rootView, @NonNull BlurLayout blurLayout,
      @NonNull TextView txtContain, @NonNull TextView txtTitle, @NonNull TextView txtUpdateTime) {
    this.rootView = rootView;
    this.blurLayout = blurLayout;
    this.txtContain = txtContain;
    this.txtTitle = txtTitle;
    this.txtUpdateTime = txtUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static ListDataTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit the parent's type. Using
    // false makes it return the layout's own root rather than the parent, which is the view bind
    // expects. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.custom_list_data_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: blurLayout first, txtUpdateTime last. The first one that returns
   * null ends the block.
   */
  @NonNull
  public static ListDataTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw, with id still set to the view
    // that failed.
    missingId: {
      id = R.id.list_data_add_lay_out_blur_layout;
      BlurLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.list_data_add_txt_contain;
      TextView txtContain = ViewBindings.findChildViewById(rootView, id);
      if (txtContain == null) {
        break missingId;
      }

      id = R.id.list_data_add_txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.list_data_add_txt_update_time;
      TextView txtUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTime == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. If the root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      return new ListDataTitleItemBinding((LinearLayout) rootView, blurLayout, txtContain, txtTitle,
          txtUpdateTime);
    }
    // Converts the failed int id into its resource name, so the message names the view instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
