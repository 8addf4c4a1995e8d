/*
 * Holds typed references to the upgrade screen's views under a SlideRelativeLayout root: the
 * remove-ads and item-limit buttons with their price texts, the back button and the title area.
 * Instances come only from inflate or bind, since the constructor is private. inflate creates the
 * view tree and hands its root to bind, which looks up each child by id and fails at once when one
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * ViewBinding 版 fragment_app_upgrade
 */
public final class AppUpgradeFragmentBinding implements ViewBinding {
  @NonNull
  private final SlideRelativeLayout rootView;

  @NonNull
  public final Button btnItemLimit;

  @NonNull
  public final Button btnRemoveAds;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RelativeLayout titleArea;

  @NonNull
  public final TextView tvItemLimitPrice;

  @NonNull
  public final TextView tvRemoveAdsPrice;

  private AppUpgradeFragmentBinding(@NonNull SlideRelativeLayout rootView,
      @NonNull Button btnItemLimit, @NonNull Button btnRemoveAds, @NonNull FrameLayout btnBack,
      @NonNull RelativeLayout titleArea, @NonNull TextView tvItemLimitPrice,
      @NonNull TextView tvRemoveAdsPrice) {
    this.rootView = rootView;
    this.btnItemLimit = btnItemLimit;
    this.btnRemoveAds = btnRemoveAds;
    this.btnBack = btnBack;
    this.titleArea = titleArea;
    this.tvItemLimitPrice = tvItemLimitPrice;
    this.tvRemoveAdsPrice = tvRemoveAdsPrice;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout's own root, which bind needs; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_app_upgrade, parent, false);
    // With attachToParent true, parent must not be null despite its annotation, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Children are checked in a fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.app_upgrade_btn_item_limit;
      Button btnItemLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemLimit == null) {
        break missingId;
      }

      id = R.id.app_upgrade_btn_remove_ads;
      Button btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.app_upgrade_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.app_upgrade_lay_title_area;
      RelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.app_upgrade_txt_item_limit_price;
      TextView tvItemLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLimitPrice == null) {
        break missingId;
      }

      id = R.id.app_upgrade_txt_remove_ads_price;
      TextView tvRemoveAdsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdsPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SlideRelativeLayout.
      return new AppUpgradeFragmentBinding((SlideRelativeLayout) rootView, btnItemLimit,
          btnRemoveAds, btnBack, titleArea, tvItemLimitPrice, tvRemoveAdsPrice);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
