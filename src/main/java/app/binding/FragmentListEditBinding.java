/*
 * Binds a screen layout whose root is a SlideRelativeLayout holding an ad view, an included title
 * bar and a linear area for input rows. The only way in is inflate with an explicit parent choice,
 * or bind on a view that is already inflated. bind wraps the included title bar in its own
 * ListEditBinding, so views inside the bar are reached through titleBar. If any required view is
 * missing, bind throws before the holder exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

public final class FragmentListEditBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout dynamicInputArea;

  /**
   * A nested binding, not a View: the bar's own root and children are reached through it.
   */
  @NonNull
  public final ListEditBinding titleBar;

  private FragmentListEditBinding(@NonNull final SlideRelativeLayout rootView,
      @NonNull final AdView adView, @NonNull final ListEditBinding titleBar,
      @NonNull final LinearLayout dynamicInputArea) {
    this.rootView = rootView;
    this.adView = adView;
    this.titleBar = titleBar;
    this.dynamicInputArea = dynamicInputArea;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, even when attachToParent is true; the parent only lends layout
    // params. Attachment happens by hand after inflation.
    View root = inflater.inflate(R.layout.fragment_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEditBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run ad view, title bar, input area, and the first miss ends the search.
    missingId: {
      id = R.id.list_edit_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The include is first fetched as a plain View so that a missing include is reported under
      // this layout's id before ListEditBinding.bind ever runs.
      id = R.id.list_edit_include_title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ListEditBinding binding_titleBar = ListEditBinding.bind(titleBar);

      id = R.id.list_edit_lay_dynamic_input_area;
      LinearLayout dynamicInputArea = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInputArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a SlideRelativeLayout.
      return new FragmentListEditBinding((SlideRelativeLayout) rootView, adView, binding_titleBar,
          dynamicInputArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
