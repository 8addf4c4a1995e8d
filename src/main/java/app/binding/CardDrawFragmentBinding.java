/*
 * Holds typed references to ten required views of the fragment_card_draw layout, whose root must
 * be a SlideRelativeLayout. inflate builds the tree from the layout and hands the root to bind.
 * bind looks each view up by id in a fixed order and constructs the binding only when all ten are
 * found. The first missing id stops the search and becomes the exception message, so a caller gets
 * either a complete binding or an exception. Every field is final and set once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * The ViewBinding class of the fragment_card_draw layout.
 */
public final
class CardDrawFragmentBinding implements ViewBinding {

  
  /**
   * Returned by getRoot; typed as SlideRelativeLayout because bind casts the passed view to that
   * class.
   */
  @NonNull private final SlideRelativeLayout rootView;

  /** paired with -vic.tools.random.pick.R.id.card_draw_adView */
  @NonNull public final AdView adView;
  /** paired with -vic.tools.random.pick.R.id.card_draw_draw_lay_show_result_area */
  @NonNull public final LinearLayout showResultArea;
  /** paired with -vic.tools.random.pick.R.id.card_draw_fab_btn_play */
  @NonNull public final FloatingActionButton fabBtnPlay;
  /** paired with -vic.tools.random.pick.R.id.card_draw_lay_btn_back */
  @NonNull public final FrameLayout btnBack;
  /** paired with -vic.tools.random.pick.R.id.card_draw_lay_btn_default_check */
  @NonNull public final FrameLayout btnDefaultCheck;
  /** paired with -vic.tools.random.pick.R.id.card_draw_lay_btn_edit_list */
  @NonNull public final FrameLayout btnEditList;
  /** paired with -vic.tools.random.pick.R.id.card_draw_lay_no_data_show */
  @NonNull public final FrameLayout noDataShow;
  /** paired with -vic.tools.random.pick.R.id.card_draw_lay_title_area */
  @NonNull public final RelativeLayout titleArea;
  /** paired with -vic.tools.random.pick.R.id.card_draw_txt_show_draw_process */
  @NonNull public final TextView showDrawProcess;
  /** paired with -vic.tools.random.pick.R.id.card_draw_txt_show_target_list_data */
  @NonNull public final TextView showTargetListData;

  /**
   * Private, so every instance comes from bind and has all ten views already checked non-null.
   * Argument order must match the call in bind: four parameters are FrameLayouts and two are
   * TextViews, so swapping two of the same type would still compile but bind the wrong views.
   */
  private CardDrawFragmentBinding(
      @NonNull SlideRelativeLayout rootView,
      @NonNull AdView adView,
      @NonNull LinearLayout showResultArea,
      @NonNull FloatingActionButton fabBtnPlay,
      @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnDefaultCheck,
      @NonNull FrameLayout btnEditList,
      @NonNull FrameLayout noDataShow,
      @NonNull RelativeLayout titleArea,
      @NonNull TextView showDrawProcess,
      @NonNull TextView showTargetListData
  ) {
    this.rootView = rootView;
    this.adView                 = adView;
    this.showResultArea = showResultArea;
    this.fabBtnPlay             = fabBtnPlay;
    this.btnBack                = btnBack;
    this.btnDefaultCheck        = btnDefaultCheck;
    this.btnEditList            = btnEditList;
    this.noDataShow             = noDataShow;
    this.titleArea              = titleArea;
    this.showDrawProcess        = showDrawProcess;
    this.showTargetListData     = showTargetListData;
  }

  @Override
  @NonNull public SlideRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always choose parent and attach mode; a null parent
   * together with attachToParent true fails at addView.
   */
  @NonNull public static CardDrawFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view to the parent by hand, because inflating with
    // attach true would return the parent rather than the inflated layout that bind needs as its
    // root.
    View root = inflater.inflate(R.layout.fragment_card_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static CardDrawFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup one exit: a break lands on the exception code
    // below, with id still holding the view that was not found.
    missingId:
    {
      // Checks follow the field order; e.g. if the ad view and the result area exist but the play
      // button is absent, the search stops at card_draw_fab_btn_play and the last seven ids are
      // never looked up.
      id = R.id.card_draw_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.card_draw_draw_lay_show_result_area;
      LinearLayout showResultArea = ViewBindings.findChildViewById(rootView, id);
      if (showResultArea == null) {
        break missingId;
      }

      id = R.id.card_draw_fab_btn_play;
      FloatingActionButton fabBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnPlay == null) {
        break missingId;
      }

      id = R.id.card_draw_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_draw_lay_btn_default_check;
      FrameLayout btnDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultCheck == null) {
        break missingId;
      }

      id = R.id.card_draw_lay_btn_edit_list;
      FrameLayout btnEditList = ViewBindings.findChildViewById(rootView, id);
      if (btnEditList == null) {
        break missingId;
      }

      id = R.id.card_draw_lay_no_data_show;
      FrameLayout noDataShow = ViewBindings.findChildViewById(rootView, id);
      if (noDataShow == null) {
        break missingId;
      }

      id = R.id.card_draw_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.card_draw_txt_show_draw_process;
      TextView showDrawProcess = ViewBindings.findChildViewById(rootView, id);
      if (showDrawProcess == null) {
        break missingId;
      }

      id = R.id.card_draw_txt_show_target_list_data;
      TextView showTargetListData = ViewBindings.findChildViewById(rootView, id);
      if (showTargetListData == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is any other class.
      return new CardDrawFragmentBinding((SlideRelativeLayout) rootView, adView, showResultArea,
          fabBtnPlay, btnBack, btnDefaultCheck, btnEditList, noDataShow, titleArea,
          showDrawProcess, showTargetListData);
    }
    // getResourceName turns the int id into the package:type/name form, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
