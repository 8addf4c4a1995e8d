/*
 * Binds the fragment_wheel_pick layout, whose root is a SlideRelativeLayout, to typed fields: an
 * ad view, a CircleView, two floating action buttons, four FrameLayouts, a title area and two text
 * views. The only inflate overload takes a parent and an attach flag, then passes the inflated
 * root to bind; there is no single-argument form. bind resolves all eleven children in order and
 * throws, naming the first missing one, so a returned holder has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.CircleView;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

@SuppressWarnings("all")
public final class WheelPickBinding implements ViewBinding {
  /**
   * Declared as SlideRelativeLayout so that getRoot returns that type directly. The cast in bind
   * enforces it.
   */
  @NonNull
  private final SlideRelativeLayout rootView;

  /**
   * The Google Mobile Ads view is required like the rest. A layout without it fails to bind rather
   * than leaving this field null.
   */
  @NonNull
  public final AdView wheelAdView;

  @NonNull
  public final CircleView wheelCircleView;

  @NonNull
  public final FloatingActionButton wheelFabBtnPlay;

  @NonNull
  public final FloatingActionButton wheelFabBtnShare;

  @NonNull
  public final FrameLayout wheelLayBtnBack;

  @NonNull
  public final FrameLayout wheelLayBtnDefaultCheck;

  @NonNull
  public final FrameLayout wheelLayBtnEditList;

  @NonNull
  public final FrameLayout wheelLayNoDataShow;

  @NonNull
  public final RelativeLayout wheelLayTitleArea;

  @NonNull
  public final TextView wheelTxtListName;

  @NonNull
  public final TextView wheelTxtListQuantity;

  private WheelPickBinding(@NonNull final SlideRelativeLayout rootView,
      @NonNull final AdView wheelAdView, @NonNull final CircleView wheelCircleView,
      @NonNull final FloatingActionButton wheelFabBtnPlay,
      @NonNull final FloatingActionButton wheelFabBtnShare,
      @NonNull final FrameLayout wheelLayBtnBack,
      @NonNull final FrameLayout wheelLayBtnDefaultCheck,
      @NonNull final FrameLayout wheelLayBtnEditList,
      @NonNull final FrameLayout wheelLayNoDataShow,
      @NonNull final RelativeLayout wheelLayTitleArea, @NonNull final TextView wheelTxtListName,
      @NonNull final TextView wheelTxtListQuantity) {
    this.rootView = rootView;
    this.wheelAdView = wheelAdView;
    this.wheelCircleView = wheelCircleView;
    this.wheelFabBtnPlay = wheelFabBtnPlay;
    this.wheelFabBtnShare = wheelFabBtnShare;
    this.wheelLayBtnBack = wheelLayBtnBack;
    this.wheelLayBtnDefaultCheck = wheelLayBtnDefaultCheck;
    this.wheelLayBtnEditList = wheelLayBtnEditList;
    this.wheelLayNoDataShow = wheelLayNoDataShow;
    this.wheelLayTitleArea = wheelLayTitleArea;
    this.wheelTxtListName = wheelTxtListName;
    this.wheelTxtListQuantity = wheelTxtListQuantity;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must choose a parent and an attach flag. Passing a parent with false takes layout
   * params from it and leaves attaching to the caller. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static WheelPickBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is forced to false in the inflate call so that the returned View is the
    // fragment_wheel_pick root, not the parent, before bind casts it.
    final View root = inflater.inflate(R.layout.fragment_wheel_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The ad view is checked first, so a missing ad view is reported before any other missing
      // control.
      id = R.id.wheel_adView;
      final AdView wheelAdView = ViewBindings.findChildViewById(rootView, id);
      if (wheelAdView == null) {
        break missingId;
      }

      id = R.id.wheel_circleView;
      final CircleView wheelCircleView = ViewBindings.findChildViewById(rootView, id);
      if (wheelCircleView == null) {
        break missingId;
      }

      id = R.id.wheel_fab_btn_play;
      final FloatingActionButton wheelFabBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (wheelFabBtnPlay == null) {
        break missingId;
      }

      id = R.id.wheel_fab_btn_share;
      final FloatingActionButton wheelFabBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (wheelFabBtnShare == null) {
        break missingId;
      }

      id = R.id.wheel_lay_btn_back;
      final FrameLayout wheelLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayBtnBack == null) {
        break missingId;
      }

      id = R.id.wheel_lay_btn_default_check;
      final FrameLayout wheelLayBtnDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayBtnDefaultCheck == null) {
        break missingId;
      }

      id = R.id.wheel_lay_btn_edit_list;
      final FrameLayout wheelLayBtnEditList = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayBtnEditList == null) {
        break missingId;
      }

      id = R.id.wheel_lay_no_data_show;
      final FrameLayout wheelLayNoDataShow = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayNoDataShow == null) {
        break missingId;
      }

      id = R.id.wheel_lay_title_area;
      final RelativeLayout wheelLayTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayTitleArea == null) {
        break missingId;
      }

      id = R.id.wheel_txt_list_name;
      final TextView wheelTxtListName = ViewBindings.findChildViewById(rootView, id);
      if (wheelTxtListName == null) {
        break missingId;
      }

      id = R.id.wheel_txt_list_quantity;
      final TextView wheelTxtListQuantity = ViewBindings.findChildViewById(rootView, id);
      if (wheelTxtListQuantity == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of another ViewGroup type that
      // holds all eleven ids passes the lookups but throws ClassCastException here, not the
      // missing-view error.
      return new WheelPickBinding((SlideRelativeLayout) rootView, wheelAdView, wheelCircleView,
          wheelFabBtnPlay, wheelFabBtnShare, wheelLayBtnBack, wheelLayBtnDefaultCheck,
          wheelLayBtnEditList, wheelLayNoDataShow, wheelLayTitleArea, wheelTxtListName,
          wheelTxtListQuantity);
    }
    // Example: if only wheel_txt_list_quantity is absent, ten lookups succeed and the message
    // names id/wheel_txt_list_quantity.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
