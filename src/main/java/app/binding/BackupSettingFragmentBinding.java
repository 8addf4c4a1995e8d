/*
 * Binds the backup-settings layout under a SlideRelativeLayout root: backup and restore buttons,
 * the banner AdView, the back button, the title area, and the tvLastBackupTime and tvSdLocated
 * texts. inflate builds the tree and defers to bind. bind resolves seven children by id in
 * declaration order and throws on the first absent one, so any binding it returns has every field
 * set.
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
 * ViewBinding 版 fragment_backup_setting
 */
public final class BackupSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final FrameLayout btnBackupData;

  @NonNull
  public final FrameLayout btnRestoreData;

  /**
   * The AdView is required: a layout without it makes bind throw rather than leave a null field.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RelativeLayout titleArea;

  @NonNull
  public final TextView tvLastBackupTime;

  @NonNull
  public final TextView tvSdLocated;

  private BackupSettingFragmentBinding(@NonNull SlideRelativeLayout rootView,
      @NonNull FrameLayout btnBackupData, @NonNull FrameLayout btnRestoreData,
      @NonNull AdView adView, @NonNull FrameLayout btnBack, @NonNull RelativeLayout titleArea,
      @NonNull TextView tvLastBackupTime, @NonNull TextView tvSdLocated) {
    this.rootView = rootView;
    this.btnBackupData = btnBackupData;
    this.btnRestoreData = btnRestoreData;
    this.adView = adView;
    this.btnBack = btnBack;
    this.titleArea = titleArea;
    this.tvLastBackupTime = tvLastBackupTime;
    this.tvSdLocated = tvSdLocated;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    // Returns the root stored at construction, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static BackupSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_backup_setting, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this branch needs it non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupSettingFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after break missingId it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.backup_lay_btn_backup_data;
      FrameLayout btnBackupData = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupData == null) {
        break missingId;
      }

      id = R.id.backup_lay_btn_restore_data;
      FrameLayout btnRestoreData = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreData == null) {
        break missingId;
      }

      id = R.id.backup_setting_adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backup_setting_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.backup_setting_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.backup_txt_last_backup_time;
      TextView tvLastBackupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupTime == null) {
        break missingId;
      }

      id = R.id.backup_txt_sd_located;
      TextView tvSdLocated = ViewBindings.findChildViewById(rootView, id);
      if (tvSdLocated == null) {
        break missingId;
      }

      // If the root is not a SlideRelativeLayout, this cast throws ClassCastException, even after
      // all seven lookups have succeeded.
      return new BackupSettingFragmentBinding((SlideRelativeLayout) rootView, btnBackupData,
          btnRestoreData, adView, btnBack, titleArea, tvLastBackupTime, tvSdLocated);
    }
    // The message carries the resource name rather than the integer, for example the name of
    // backup_txt_sd_located when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
