/*
 * Maps R.layout.fragment_setting onto typed fields: a SlideRelativeLayout root and eleven
 * children. Eight of the children are FrameLayouts, plus an AdView, a RelativeLayout title area
 * and a TextView. inflate creates the tree, and bind finds every child by id in one fixed pass.
 * bind constructs the binding only if all children are present; otherwise it throws with the first
 * missing id.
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

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * View Binding 功能類別
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout appUpgrade;

  @NonNull
  public final FrameLayout backupArea;

  @NonNull
  public final FrameLayout languageSettingArea;

  @NonNull
  public final FrameLayout listDataArea;

  @NonNull
  public final FrameLayout styleSettingArea;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout giveStarsArea;

  @NonNull
  public final FrameLayout shareThisApp;

  @NonNull
  public final RelativeLayout titleArea;

  /**
   * Only a handle to the TextView. bind does not set its text, so it shows whatever the layout or
   * a caller sets.
   */
  @NonNull
  public final TextView versionText;

  /**
   * Arguments are positional and eight share the FrameLayout type. Swapping two compiles but binds
   * the wrong views, so keep this order in step with the call in bind.
   */
  private SettingBinding(@NonNull SlideRelativeLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout appUpgrade, @NonNull FrameLayout backupArea,
      @NonNull FrameLayout languageSettingArea, @NonNull FrameLayout listDataArea,
      @NonNull FrameLayout styleSettingArea, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout giveStarsArea, @NonNull FrameLayout shareThisApp,
      @NonNull RelativeLayout titleArea, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.adView = adView;
    this.appUpgrade = appUpgrade;
    this.backupArea = backupArea;
    this.languageSettingArea = languageSettingArea;
    this.listDataArea = listDataArea;
    this.styleSettingArea = styleSettingArea;
    this.btnBack = btnBack;
    this.giveStarsArea = giveStarsArea;
    this.shareThisApp = shareThisApp;
    this.titleArea = titleArea;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the returned View is the layout root, not parent. It is added to
    // parent afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so once a lookup breaks out it holds that lookup's id
    // for the message below.
    int id;
    missingId: {
      id = R.id.setting_add_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Five ids start with setting_lat_btn_ and the rest with setting_lay_ or setting_txt_. Field
      // names drop these prefixes, so find a lookup by its id name, not by its field.
      id = R.id.setting_lat_btn_app_upgrade;
      FrameLayout appUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (appUpgrade == null) {
        break missingId;
      }

      id = R.id.setting_lat_btn_backup_area;
      FrameLayout backupArea = ViewBindings.findChildViewById(rootView, id);
      if (backupArea == null) {
        break missingId;
      }

      id = R.id.setting_lat_btn_language_setting_area;
      FrameLayout languageSettingArea = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingArea == null) {
        break missingId;
      }

      id = R.id.setting_lat_btn_list_data_area;
      FrameLayout listDataArea = ViewBindings.findChildViewById(rootView, id);
      if (listDataArea == null) {
        break missingId;
      }

      id = R.id.setting_lat_btn_style_setting_area;
      FrameLayout styleSettingArea = ViewBindings.findChildViewById(rootView, id);
      if (styleSettingArea == null) {
        break missingId;
      }

      id = R.id.setting_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.setting_lay_btn_give_stars_area;
      FrameLayout giveStarsArea = ViewBindings.findChildViewById(rootView, id);
      if (giveStarsArea == null) {
        break missingId;
      }

      id = R.id.setting_lay_btn_share_this_app;
      FrameLayout shareThisApp = ViewBindings.findChildViewById(rootView, id);
      if (shareThisApp == null) {
        break missingId;
      }

      // The only RelativeLayout child. A view with this id but of another type throws
      // ClassCastException at this assignment.
      id = R.id.setting_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.setting_txt_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // All eleven lookups have passed. The root is cast to SlideRelativeLayout only now, so a
      // wrong root type shows up as ClassCastException, not as a missing view.
      return new SettingBinding((SlideRelativeLayout) rootView, adView, appUpgrade, backupArea,
          languageSettingArea, listDataArea, styleSettingArea, btnBack, giveStarsArea,
          shareThisApp, titleArea, versionText);
    }
    // For example, with setting_txt_version absent, ten lookups succeed, id is left at
    // setting_txt_version, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
