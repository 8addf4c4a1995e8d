/*
 * Binds the list-draw fragment layout rooted at a SlideRelativeLayout: an ad view, play and share
 * floating buttons, an area layout, a no-data frame, a title bar wrapped by ListDrawBinding, and
 * list-name and quantity text views. bind resolves them in declaration order, builds the nested
 * title binding as soon as its view is found, and throws on the first missing one. inflate only
 * inflates and optionally attaches before delegating to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * ViewBinding 版 fragment_list_draw
 */
public final class FragmentListDrawBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final FloatingActionButton shareButton;

  @NonNull
  public final LinearLayout autoAddArea;

  @NonNull
  public final FrameLayout noDataLayout;

  /**
   * Built from the view at list_draw_lay_title_area, not from a view whose id matches this field's
   * name.
   */
  @NonNull
  public final ListDrawBinding titleBar;

  @NonNull
  public final TextView listNameText;

  @NonNull
  public final TextView quantityText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentListDrawBinding(@NonNull SlideRelativeLayout root, @NonNull AdView adView,
      @NonNull FloatingActionButton playButton, @NonNull FloatingActionButton shareButton,
      @NonNull LinearLayout autoAddArea, @NonNull FrameLayout noDataLayout,
      @NonNull ListDrawBinding titleBar, @NonNull TextView listNameText,
      @NonNull TextView quantityText) {
    this.root = root;
    this.adView = adView;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.autoAddArea = autoAddArea;
    this.noDataLayout = noDataLayout;
    this.titleBar = titleBar;
    this.listNameText = listNameText;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentListDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching. The root gets parent's layout params, and
    // addView adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDrawBinding bind(@NonNull View rootView) {
    int id;
    // If the title area is missing, id holds list_draw_lay_title_area at the break,
    // ListDrawBinding.bind is never called, and the name and quantity lookups are skipped.
    missingId: {
      id = R.id.list_draw_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_draw_fab_btn_play;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.list_draw_fab_btn_share;
      FloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_auto_add_item_area;
      LinearLayout autoAddArea = ViewBindings.findChildViewById(rootView, id);
      if (autoAddArea == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_no_data_show;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }
      ListDrawBinding binding_titleBar = ListDrawBinding.bind(titleArea);

      id = R.id.list_draw_txt_list_name;
      TextView listNameText = ViewBindings.findChildViewById(rootView, id);
      if (listNameText == null) {
        break missingId;
      }

      id = R.id.list_draw_txt_list_quantity;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // listNameText and quantityText are both TextViews passed by position, so their order must
      // match the constructor's.
      return new FragmentListDrawBinding((SlideRelativeLayout) rootView, adView, playButton,
          shareButton, autoAddArea, noDataLayout, binding_titleBar, listNameText, quantityText);
    }
    // Resolves the int id to its full package:id/entry name, so the message identifies the layout
    // entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
