/*
 * Binds a quick-draw screen with a SlideRelativeLayout root. The root holds an ad view, a play
 * button, an included title bar, a result area, a process text and a shadow view. inflate always
 * ends in bind, which looks up the six required ids in a fixed order and wraps the title bar in
 * its own QuickDrawBinding. A holder is returned only when every id resolves; otherwise a
 * NullPointerException names the first id that did not.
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

public final class FragmentQuickDrawBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FloatingActionButton playButton;

  @NonNull
  public final LinearLayout resultArea;

  @NonNull
  public final TextView processText;

  /**
   * A nested binding for the included title bar; its own views are reached through it.
   */
  @NonNull
  public final QuickDrawBinding titleBar;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View shadowView;

  /**
   * The parameter order differs from the field declaration order, with titleBar before resultArea;
   * bind follows this parameter order, not the field order.
   */
  private FragmentQuickDrawBinding(@NonNull final SlideRelativeLayout rootView,
      @NonNull final AdView adView, @NonNull final FloatingActionButton playButton,
      @NonNull final QuickDrawBinding titleBar, @NonNull final LinearLayout resultArea,
      @NonNull final TextView processText, @NonNull final View shadowView) {
    this.rootView = rootView;
    this.adView = adView;
    this.playButton = playButton;
    this.titleBar = titleBar;
    this.resultArea = resultArea;
    this.processText = processText;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only lends layout params. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickDrawBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order is ad view, play button, title bar, result area, process text, shadow, and the
    // first miss ends the search. If the play button and the shadow are both missing, only the
    // play button is named.
    missingId: {
      id = R.id.quick_draw_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.quick_draw_fab_btn_play;
      FloatingActionButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The include is null-checked before QuickDrawBinding.bind is called, so its absence is
      // reported under this layout's id.
      id = R.id.quick_draw_include_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      QuickDrawBinding binding_titleBar = QuickDrawBinding.bind(titleBar);

      id = R.id.quick_draw_lay_show_result_area;
      LinearLayout resultArea = ViewBindings.findChildViewById(rootView, id);
      if (resultArea == null) {
        break missingId;
      }

      id = R.id.quick_draw_txt_show_draw_process;
      TextView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
        break missingId;
      }

      id = R.id.quick_draw_view_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a SlideRelativeLayout, even
      // when every child was found.
      return new FragmentQuickDrawBinding((SlideRelativeLayout) rootView, adView, playButton,
          binding_titleBar, resultArea, processText, shadowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
