/*
 * Binds the list-combination fragment layout. Its SlideRelativeLayout root holds an ad view, play
 * and share floating buttons, a no-data frame, a nested title-bar binding, and two parallel sets
 * of layouts and text views: one plain, one suffixed FullAllocate. bind resolves all of them in
 * one pass, in the order the fields are declared, and builds the instance only if every lookup
 * succeeds. Every field is final and non-null, so code using the binding needs no null checks on
 * any of them.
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
 * ViewBinding 版 fragment_list_combination
 */
public final class FragmentListCombinationBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final FloatingActionButton shareButton;

  /**
   * Each of the one/two areas below has a FullAllocate counterpart, and both sets are required, so
   * neither can be dropped from the layout while bind still looks it up.
   */
  @NonNull
  public final LinearLayout fullAllocateArea;

  @NonNull
  public final LinearLayout oneArea;

  @NonNull
  public final LinearLayout twoArea;

  @NonNull
  public final LinearLayout fullAllocateLayout;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final LinearLayout singleAllocateLayout;

  /**
   * Holds the nested binding built from the view with id list_combination_lay_title_area; the
   * field name differs from the id.
   */
  @NonNull
  public final ListCombinationBinding titleBar;

  @NonNull
  public final TextView listNameOne;

  @NonNull
  public final TextView listNameOneFullAllocate;

  @NonNull
  public final TextView listNameTwo;

  @NonNull
  public final TextView listNameTwoFullAllocate;

  @NonNull
  public final TextView quantityOne;

  @NonNull
  public final TextView quantityOneFullAllocate;

  @NonNull
  public final TextView quantityTwo;

  @NonNull
  public final TextView quantityTwoFullAllocate;

  /**
   * Nineteen parameters, eight of them TextViews in a row. Arguments are matched by position only,
   * so the call in bind must list them in exactly this order.
   */
  private FragmentListCombinationBinding(@NonNull SlideRelativeLayout root,
      @NonNull AdView adView, @NonNull FloatingActionButton playButton,
      @NonNull FloatingActionButton shareButton, @NonNull LinearLayout fullAllocateArea,
      @NonNull LinearLayout oneArea, @NonNull LinearLayout twoArea,
      @NonNull LinearLayout fullAllocateLayout, @NonNull FrameLayout noDataLayout,
      @NonNull LinearLayout singleAllocateLayout, @NonNull ListCombinationBinding titleBar,
      @NonNull TextView listNameOne, @NonNull TextView listNameOneFullAllocate,
      @NonNull TextView listNameTwo, @NonNull TextView listNameTwoFullAllocate,
      @NonNull TextView quantityOne, @NonNull TextView quantityOneFullAllocate,
      @NonNull TextView quantityTwo, @NonNull TextView quantityTwoFullAllocate) {
    this.root = root;
    this.adView = adView;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.fullAllocateArea = fullAllocateArea;
    this.oneArea = oneArea;
    this.twoArea = twoArea;
    this.fullAllocateLayout = fullAllocateLayout;
    this.noDataLayout = noDataLayout;
    this.singleAllocateLayout = singleAllocateLayout;
    this.titleBar = titleBar;
    this.listNameOne = listNameOne;
    this.listNameOneFullAllocate = listNameOneFullAllocate;
    this.listNameTwo = listNameTwo;
    this.listNameTwoFullAllocate = listNameTwoFullAllocate;
    this.quantityOne = quantityOne;
    this.quantityOneFullAllocate = quantityOneFullAllocate;
    this.quantityTwo = quantityTwo;
    this.quantityTwoFullAllocate = quantityTwoFullAllocate;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentListCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent only provides layout params. The root joins parent through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCombinationBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen guarded lookups share one exit, and each writes id first, so the first missing view
    // is the one reported. For example, if oneArea and twoArea exist but
    // list_combination_lay_full_allocate is absent, id holds that value at the break, and the
    // later no-data, title and text lookups are skipped.
    missingId: {
      id = R.id.list_combination_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_combination_fab_btn_play;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.list_combination_fab_btn_share;
      FloatingActionButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // This area and fullAllocateLayout (list_combination_lay_full_allocate) are distinct views
      // whose field names differ only by Area and Layout, so check the id when using either.
      id = R.id.list_combination_lay_auto_add_item_area_full_allocate;
      LinearLayout fullAllocateArea = ViewBindings.findChildViewById(rootView, id);
      if (fullAllocateArea == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_auto_add_item_area_one;
      LinearLayout oneArea = ViewBindings.findChildViewById(rootView, id);
      if (oneArea == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_auto_add_item_area_two;
      LinearLayout twoArea = ViewBindings.findChildViewById(rootView, id);
      if (twoArea == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_full_allocate;
      LinearLayout fullAllocateLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullAllocateLayout == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_no_data_show;
      FrameLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_single_allocate;
      LinearLayout singleAllocateLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAllocateLayout == null) {
        break missingId;
      }

      // Fetched as a plain View so the included layout's own binding can wrap it. titleArea is
      // local only; the instance keeps its ListCombinationBinding.
      id = R.id.list_combination_lay_title_area;
      View titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so whatever it does happens before the
      // text-view lookups below are attempted.
      ListCombinationBinding binding_titleBar = ListCombinationBinding.bind(titleArea);

      id = R.id.list_combination_txt_list_name_one;
      TextView listNameOne = ViewBindings.findChildViewById(rootView, id);
      if (listNameOne == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_name_one_full_allocate;
      TextView listNameOneFullAllocate = ViewBindings.findChildViewById(rootView, id);
      if (listNameOneFullAllocate == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_name_two;
      TextView listNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (listNameTwo == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_name_two_full_allocate;
      TextView listNameTwoFullAllocate = ViewBindings.findChildViewById(rootView, id);
      if (listNameTwoFullAllocate == null) {
        break missingId;
      }

      // The quantity views follow the same one/two and FullAllocate pairing as the list-name views
      // above; four of each kind are required.
      id = R.id.list_combination_txt_list_quantity_one;
      TextView quantityOne = ViewBindings.findChildViewById(rootView, id);
      if (quantityOne == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_quantity_one_full_allocate;
      TextView quantityOneFullAllocate = ViewBindings.findChildViewById(rootView, id);
      if (quantityOneFullAllocate == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_quantity_two;
      TextView quantityTwo = ViewBindings.findChildViewById(rootView, id);
      if (quantityTwo == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_list_quantity_two_full_allocate;
      TextView quantityTwoFullAllocate = ViewBindings.findChildViewById(rootView, id);
      if (quantityTwoFullAllocate == null) {
        break missingId;
      }

      // Arguments line up with the constructor by position. All eight TextViews share a type, so a
      // reordering here compiles and silently swaps which view each field points to.
      return new FragmentListCombinationBinding((SlideRelativeLayout) rootView, adView, playButton,
          shareButton, fullAllocateArea, oneArea, twoArea, fullAllocateLayout, noDataLayout,
          singleAllocateLayout, binding_titleBar, listNameOne, listNameOneFullAllocate, listNameTwo,
          listNameTwoFullAllocate, quantityOne, quantityOneFullAllocate, quantityTwo,
          quantityTwoFullAllocate);
    }
    // The exception message carries the resource name, for example one ending in
    // id/list_combination_lay_no_data_show when the no-data frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
