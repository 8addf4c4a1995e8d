/*
 * Binds the list-data fragment layout: a SlideRelativeLayout root with an ad view, an included
 * input section bound through DataInputBinding, two FrameLayout areas, a title RelativeLayout and
 * a RecyclerView. bind validates the six children in field order and returns a binding only when
 * all are present. The single inflate overload always passes through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * ViewBinding 版 fragment_list_data
 */
public final class FragmentListDataBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final DataInputBinding inputInclude;

  @NonNull
  public final FrameLayout backButtonLayout;

  @NonNull
  public final FrameLayout sampleDataLayout;

  /**
   * Unlike the title areas of the draw and combination bindings, this one is held as a plain
   * RelativeLayout, not wrapped in a nested binding.
   */
  @NonNull
  public final RelativeLayout titleArea;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListDataBinding(@NonNull SlideRelativeLayout root, @NonNull AdView adView,
      @NonNull DataInputBinding inputInclude, @NonNull FrameLayout backButtonLayout,
      @NonNull FrameLayout sampleDataLayout, @NonNull RelativeLayout titleArea,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.adView = adView;
    this.inputInclude = inputInclude;
    this.backButtonLayout = backButtonLayout;
    this.sampleDataLayout = sampleDataLayout;
    this.titleArea = titleArea;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attachment, if requested, is done by
    // addView afterwards, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDataBinding bind(@NonNull View rootView) {
    int id;
    // There are six guarded lookups, and id is written before each. If the RecyclerView at
    // list_data_recycleView is the only absent child, every earlier lookup and the nested include
    // binding complete before the break reports it.
    missingId: {
      id = R.id.list_data_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.list_data_input_include;
      // Found as a View and handed to DataInputBinding.bind. A missing child inside the include
      // throws there, naming an id inside the include instead of one from this layout.
      View inputInclude = ViewBindings.findChildViewById(rootView, id);
      if (inputInclude == null) {
        break missingId;
      }
      DataInputBinding binding_inputInclude = DataInputBinding.bind(inputInclude);

      id = R.id.list_data_lay_btn_back;
      FrameLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.list_data_lay_btn_sample_list_data;
      FrameLayout sampleDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampleDataLayout == null) {
        break missingId;
      }

      id = R.id.list_data_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.list_data_recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Argument order must track the constructor. The two FrameLayouts, backButtonLayout then
      // sampleDataLayout, share a type, so swapping them would still compile.
      return new FragmentListDataBinding((SlideRelativeLayout) rootView, adView,
          binding_inputInclude, backButtonLayout, sampleDataLayout, titleArea, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
