/*
 * Binds the list-add fragment layout rooted at a SlideRelativeLayout: an ad view, a title bar
 * included from another layout and bound through ListAddBinding, and a LinearLayout area. Only the
 * three-argument inflate exists, so callers must supply the parent and the attach flag.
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

/**
 * ViewBinding 版 fragment_list_add
 */
public final class FragmentListAddBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ListAddBinding titleBar;

  @NonNull
  public final LinearLayout dynamicInputArea;

  private FragmentListAddBinding(@NonNull SlideRelativeLayout root, @NonNull AdView adView,
      @NonNull ListAddBinding titleBar, @NonNull LinearLayout dynamicInputArea) {
    this.root = root;
    this.adView = adView;
    this.titleBar = titleBar;
    this.dynamicInputArea = dynamicInputArea;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true the root is added via
    // addView, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_add_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_add_include_title_bar;
      // The include is fetched as a plain View because the included layout decides its type.
      // ListAddBinding.bind then builds the nested binding from it before the next lookup runs.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ListAddBinding binding_titleBar = ListAddBinding.bind(titleBar);

      id = R.id.list_add_lay_dynamic_input_area;
      LinearLayout dynamicInputArea = ViewBindings.findChildViewById(rootView, id);
      if (dynamicInputArea == null) {
        break missingId;
      }

      // The cast requires the root to be a SlideRelativeLayout; any other root type fails with
      // ClassCastException before a binding is returned.
      return new FragmentListAddBinding((SlideRelativeLayout) rootView, adView, binding_titleBar, dynamicInputArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
