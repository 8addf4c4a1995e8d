/*
 * Collects the views of R.layout.fragment_style_setting into typed fields under a
 * SlideRelativeLayout root: six AppCompatRadioButtons, a RadioGroup, a title RelativeLayout, an
 * AdView and two FrameLayouts. inflate produces the tree and hands its root to bind. bind resolves
 * every child by id in one fixed order and, instead of returning a partial binding, throws an
 * exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * View Binding 功能類別
 */
public final class StyleSettingBinding implements ViewBinding {
  /**
   * Root of fragment_style_setting. All fields are final and non-null, because bind() constructs
   * only after all eleven lookups succeed.
   */
  @NonNull
  private final SlideRelativeLayout rootView;

  /**
   * Found by setting_lay_title_area, the same id that SettingBinding.bind looks up, so renaming
   * that id changes what both bindings search for.
   */
  @NonNull
  public final RelativeLayout titleArea;

  /**
   * The six radio buttons are fields separate from radioGroup. bind checks only that each id
   * exists, not how the buttons are nested.
   */
  @NonNull
  public final AppCompatRadioButton deepBlue;

  @NonNull
  public final AppCompatRadioButton deepGreen;

  @NonNull
  public final AppCompatRadioButton gray;

  @NonNull
  public final AppCompatRadioButton limeGreen;

  @NonNull
  public final AppCompatRadioButton orange;

  @NonNull
  public final AppCompatRadioButton original;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnSave;

  /**
   * Twelve positional parameters, six of them AppCompatRadioButton. Swapping two compiles but
   * binds the wrong buttons, so the order must match the constructor call in bind.
   */
  private StyleSettingBinding(@NonNull SlideRelativeLayout rootView,
      @NonNull RelativeLayout titleArea, @NonNull AppCompatRadioButton deepBlue,
      @NonNull AppCompatRadioButton deepGreen, @NonNull AppCompatRadioButton gray,
      @NonNull AppCompatRadioButton limeGreen, @NonNull AppCompatRadioButton orange,
      @NonNull AppCompatRadioButton original, @NonNull RadioGroup radioGroup,
      @NonNull AdView adView, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnSave) {
    this.rootView = rootView;
    this.titleArea = titleArea;
    this.deepBlue = deepBlue;
    this.deepGreen = deepGreen;
    this.gray = gray;
    this.limeGreen = limeGreen;
    this.orange = orange;
    this.original = original;
    this.radioGroup = radioGroup;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    // Returns the instance that bind received, cast to SlideRelativeLayout.
    return rootView;
  }

  @NonNull
  public static StyleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root that bind expects. A non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_style_setting, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. The break leaves it at the one that returned null.
    int id;
    missingId: {
      // Checked first, so if this id and any style_set_ id are both missing, only
      // setting_lay_title_area is reported.
      id = R.id.setting_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.style_set_deep_blue;
      AppCompatRadioButton deepBlue = ViewBindings.findChildViewById(rootView, id);
      if (deepBlue == null) {
        break missingId;
      }

      id = R.id.style_set_deep_green;
      AppCompatRadioButton deepGreen = ViewBindings.findChildViewById(rootView, id);
      if (deepGreen == null) {
        break missingId;
      }

      id = R.id.style_set_gray;
      AppCompatRadioButton gray = ViewBindings.findChildViewById(rootView, id);
      if (gray == null) {
        break missingId;
      }

      id = R.id.style_set_lime_green;
      AppCompatRadioButton limeGreen = ViewBindings.findChildViewById(rootView, id);
      if (limeGreen == null) {
        break missingId;
      }

      id = R.id.style_set_orange;
      AppCompatRadioButton orange = ViewBindings.findChildViewById(rootView, id);
      if (orange == null) {
        break missingId;
      }

      id = R.id.style_set_original;
      AppCompatRadioButton original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // Looked up after the six buttons. The order here changes only which id the error names when
      // several are missing.
      id = R.id.style_set_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.style_setting_add_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.style_setting_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.style_setting_lay_btn_save;
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast runs after all eleven lookups. A non-SlideRelativeLayout root throws
      // ClassCastException.
      return new StyleSettingBinding((SlideRelativeLayout) rootView, titleArea, deepBlue, deepGreen,
          gray, limeGreen, orange, original, radioGroup, adView, btnBack, btnSave);
    }
    // getResourceName gives the full resource name for the int id. For a missing
    // style_setting_lay_btn_save, the message ends with its package:id/style_setting_lay_btn_save
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
