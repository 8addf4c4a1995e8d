/*
 * Binds a list screen whose root is a SlideRelativeLayout. The screen holds an ad view, play and
 * share floating buttons, an auto-add area, a no-data frame, an included title area, a
 * RecyclerView and two text views for the list name and quantity. inflate always ends in bind,
 * which walks the required ids in a fixed order. The included title area is wrapped in its own
 * ListGroupSettingsBinding, so views inside it are reached through titleArea. The holder is built
 * only when all nine children are present; otherwise the first missing one is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

public final class FragmentListGroupBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final FloatingActionButton shareButton;

  @NonNull
  public final LinearLayout autoAddItemArea;

  @NonNull
  public final FrameLayout noDataLayout;

  /**
   * A nested binding for the included title area; its child views live there, not on this class.
   */
  @NonNull
  public final ListGroupSettingsBinding titleArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView listNameText;

  @NonNull
  public final TextView listQuantityText;

  /**
   * playButton and shareButton are both FloatingActionButton, and listNameText and
   * listQuantityText are both TextView. bind must pass each pair in this order, because a swap
   * compiles and silently crosses the fields.
   */
  private FragmentListGroupBinding(@NonNull final SlideRelativeLayout rootView,
      @NonNull final AdView adView, @NonNull final FloatingActionButton playButton,
      @NonNull final FloatingActionButton shareButton,
      @NonNull final LinearLayout autoAddItemArea, @NonNull final FrameLayout noDataLayout,
      @NonNull final ListGroupSettingsBinding titleArea,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView listNameText,
      @NonNull final TextView listQuantityText) {
    this.rootView = rootView;
    this.adView = adView;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.autoAddItemArea = autoAddItemArea;
    this.noDataLayout = noDataLayout;
    this.titleArea = titleArea;
    this.recyclerView = recyclerView;
    this.listNameText = listNameText;
    this.listQuantityText = listQuantityText;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent true the view is added by hand
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is ad view, play, share, auto-add area, no-data frame, title area, list, name
    // text, quantity text. If the share button and the list are both missing, only the share
    // button is reported, because the search stops at the first miss.
    missingId: {
      id = R.id.list_group_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_group_fab_btn_play;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.list_group_fab_btn_share;
      FloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.list_group_lay_auto_add_item_area;
      LinearLayout autoAddItemArea = ViewBindings.findChildViewById(rootView, id);
      if (autoAddItemArea == null) {
        break missingId;
      }

      id = R.id.list_group_lay_no_data_show;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The title area is found as a plain View and null-checked first, so its absence is reported
      // under this layout's id rather than inside ListGroupSettingsBinding.bind.
      id = R.id.list_group_lay_title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }
      ListGroupSettingsBinding binding_titleArea = ListGroupSettingsBinding.bind(titleArea);

      id = R.id.list_group_recycle_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_group_txt_list_name;
      TextView listNameText = ViewBindings.findChildViewById(rootView, id);
      if (listNameText == null) {
        break missingId;
      }

      id = R.id.list_group_txt_list_quantity;
      TextView listQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (listQuantityText == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The root cast throws
      // ClassCastException if it is not a SlideRelativeLayout.
      return new FragmentListGroupBinding((SlideRelativeLayout) rootView, adView, playButton,
          shareButton, autoAddItemArea, noDataLayout, binding_titleArea, recyclerView,
          listNameText, listQuantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
