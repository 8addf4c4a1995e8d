/*
 * Holds typed references to the views of the fragment_dice_roller layout, including a nested
 * binding for an included title bar. inflate creates the tree and passes its root to bind, which
 * looks up nine ids in a fixed order and throws at the first one absent. For the title bar, bind
 * first checks that the include's root view exists and then hands it to DiceRollerBinding.bind for
 * its children. Only bind calls the private constructor, so every instance carries non-null views.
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
 * The ViewBinding class of the fragment_dice_roller layout.
 */
public final
class DiceRollerFragmentBinding implements ViewBinding {

  
  /**
   * Returned by getRoot; it is the view given to bind, cast there to SlideRelativeLayout.
   */
  @NonNull private final SlideRelativeLayout rootView;

  /** paired with -vic.tools.random.pick.R.id.dice_roller_adView */
  @NonNull public final AdView adView;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_fab_btn_play */
  @NonNull public final FloatingActionButton fabBtnPlay;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_fab_btn_share */
  @NonNull public final FloatingActionButton fabBtnShare;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_include_title_bar */
  @NonNull public final DiceRollerBinding includeTitleBar;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_lay_bluffing_mode_over_layer */
  @NonNull public final FrameLayout layBluffingModeOverLayer;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_lay_btn_unlock_bluffing_mode */
  @NonNull public final FrameLayout layBtnUnlockBluffingMode;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_lay_show_result_area */
  @NonNull public final LinearLayout layShowResultArea;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_txt_show_dice_result */
  @NonNull public final TextView txtShowDiceResult;
  /** paired with -vic.tools.random.pick.R.id.dice_roller_view_shadow */
  @NonNull public final View viewShadow;

  /**
   * Positional arguments must match the call in bind: the two FloatingActionButtons and the two
   * FrameLayouts are adjacent and share a type, so a swap would compile and bind play to share, or
   * overlay to unlock button.
   */
  private DiceRollerFragmentBinding(
      @NonNull SlideRelativeLayout rootView,
      @NonNull AdView adView,
      @NonNull FloatingActionButton fabBtnPlay,
      @NonNull FloatingActionButton fabBtnShare,
      @NonNull DiceRollerBinding includeTitleBar,
      @NonNull FrameLayout layBluffingModeOverLayer,
      @NonNull FrameLayout layBtnUnlockBluffingMode,
      @NonNull LinearLayout layShowResultArea,
      @NonNull TextView txtShowDiceResult,
      @NonNull View viewShadow
  ) {
    this.rootView = rootView;
    this.adView                     = adView;
    this.fabBtnPlay                 = fabBtnPlay;
    this.fabBtnShare                = fabBtnShare;
    this.includeTitleBar            = includeTitleBar;
    this.layBluffingModeOverLayer   = layBluffingModeOverLayer;
    this.layBtnUnlockBluffingMode   = layBtnUnlockBluffingMode;
    this.layShowResultArea          = layShowResultArea;
    this.txtShowDiceResult          = txtShowDiceResult;
    this.viewShadow                 = viewShadow;
  }

  @Override
  @NonNull public SlideRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull public static DiceRollerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's own root rather than the
    // parent, which bind then casts and searches.
    View root = inflater.inflate(R.layout.fragment_dice_roller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static DiceRollerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set, which sends control to the
    // single exception path after it.
    missingId:
    {
      id = R.id.dice_roller_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Order matters for the message: if the ad view is found but this play button is not, the
      // exception names dice_roller_fab_btn_play and the remaining seven ids go unchecked.
      id = R.id.dice_roller_fab_btn_play;
      FloatingActionButton fabBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnPlay == null) {
        break missingId;
      }

      id = R.id.dice_roller_fab_btn_share;
      FloatingActionButton fabBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (fabBtnShare == null) {
        break missingId;
      }

      id = R.id.dice_roller_include_title_bar;
      // Fetched as a plain View since only the include's root is checked here; the title bar's own
      // children are resolved by the nested bind below.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown by the nested bind surfaces
      // before any later view of this layout is checked.
      DiceRollerBinding binding_includeTitleBar = DiceRollerBinding.bind(includeTitleBar);

      id = R.id.dice_roller_lay_bluffing_mode_over_layer;
      FrameLayout layBluffingModeOverLayer = ViewBindings.findChildViewById(rootView, id);
      if (layBluffingModeOverLayer == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_unlock_bluffing_mode;
      FrameLayout layBtnUnlockBluffingMode = ViewBindings.findChildViewById(rootView, id);
      if (layBtnUnlockBluffingMode == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_show_result_area;
      LinearLayout layShowResultArea = ViewBindings.findChildViewById(rootView, id);
      if (layShowResultArea == null) {
        break missingId;
      }

      id = R.id.dice_roller_txt_show_dice_result;
      TextView txtShowDiceResult = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDiceResult == null) {
        break missingId;
      }

      id = R.id.dice_roller_view_shadow;
      // Kept as a plain View, so any view class carrying this id satisfies the lookup.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a SlideRelativeLayout.
      return new DiceRollerFragmentBinding((SlideRelativeLayout) rootView, adView, fabBtnPlay,
          fabBtnShare, binding_includeTitleBar, layBluffingModeOverLayer, layBtnUnlockBluffingMode,
          layShowResultArea, txtShowDiceResult, viewShadow);
    }
    // Turns the last id tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
