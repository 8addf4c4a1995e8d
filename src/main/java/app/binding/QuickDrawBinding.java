/*
 * Binds the quick draw screen: a MotionLayout root with two guidelines, five FrameLayout buttons,
 * an input LinearLayout and three TextViews for the title, the number target value and the total
 * count value. bind takes an existing view, checks its children in a set order and throws naming
 * the first absent one. Otherwise it returns a binding whose public fields all hold non-null
 * views. The root is stored both privately for getRoot and publicly as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class QuickDrawBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout quickDrawLayBtnBack;

  @NonNull
  public final FrameLayout quickDrawLayBtnCloseSetting;

  @NonNull
  public final FrameLayout quickDrawLayBtnNumTarget;

  @NonNull
  public final FrameLayout quickDrawLayBtnOpenSetting;

  @NonNull
  public final FrameLayout quickDrawLayBtnTotalCount;

  @NonNull
  public final LinearLayout quickDrawLayInputDataArea;

  /**
   * Same object as root, filled from the motionLayout cast in bind.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView quickDrawTxtNumTargetValue;

  @NonNull
  public final TextView quickDrawTxtTitle;

  @NonNull
  public final TextView quickDrawTxtTotalCountValue;

  /**
   * rootView sits between the input area and the TextViews in this parameter list, matching the
   * argument order bind uses. Both MotionLayout arguments receive the same object.
   */
  private QuickDrawBinding(@NonNull MotionLayout root, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull FrameLayout quickDrawLayBtnBack,
      @NonNull FrameLayout quickDrawLayBtnCloseSetting,
      @NonNull FrameLayout quickDrawLayBtnNumTarget,
      @NonNull FrameLayout quickDrawLayBtnOpenSetting,
      @NonNull FrameLayout quickDrawLayBtnTotalCount,
      @NonNull LinearLayout quickDrawLayInputDataArea, @NonNull MotionLayout rootView,
      @NonNull TextView quickDrawTxtNumTargetValue, @NonNull TextView quickDrawTxtTitle,
      @NonNull TextView quickDrawTxtTotalCountValue) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.quickDrawLayBtnBack = quickDrawLayBtnBack;
    this.quickDrawLayBtnCloseSetting = quickDrawLayBtnCloseSetting;
    this.quickDrawLayBtnNumTarget = quickDrawLayBtnNumTarget;
    this.quickDrawLayBtnOpenSetting = quickDrawLayBtnOpenSetting;
    this.quickDrawLayBtnTotalCount = quickDrawLayBtnTotalCount;
    this.quickDrawLayInputDataArea = quickDrawLayInputDataArea;
    this.rootView = rootView;
    this.quickDrawTxtNumTargetValue = quickDrawTxtNumTargetValue;
    this.quickDrawTxtTitle = quickDrawTxtTitle;
    this.quickDrawTxtTotalCountValue = quickDrawTxtTotalCountValue;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a MotionLayout holding all eleven child ids.
   */
  @NonNull
  public static QuickDrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is set before each lookup, so a break leaves it on the view not found. Only the first
    // absent view in this order is reported.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.quick_draw_lay_btn_back;
      FrameLayout quickDrawLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayBtnBack == null) {
        break missingId;
      }

      id = R.id.quick_draw_lay_btn_close_setting;
      FrameLayout quickDrawLayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.quick_draw_lay_btn_num_target;
      FrameLayout quickDrawLayBtnNumTarget = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayBtnNumTarget == null) {
        break missingId;
      }

      id = R.id.quick_draw_lay_btn_open_setting;
      FrameLayout quickDrawLayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayBtnOpenSetting == null) {
        break missingId;
      }

      id = R.id.quick_draw_lay_btn_total_count;
      FrameLayout quickDrawLayBtnTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayBtnTotalCount == null) {
        break missingId;
      }

      // The input area must be a LinearLayout, unlike the FrameLayout buttons above. A different
      // class under this id fails the assignment with ClassCastException.
      id = R.id.quick_draw_lay_input_data_area;
      LinearLayout quickDrawLayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawLayInputDataArea == null) {
        break missingId;
      }

      // The cast happens before the three TextView lookups. A root that is not a MotionLayout
      // throws ClassCastException here, even if one of those TextViews is absent, so that absence
      // is never reported in this case.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.quick_draw_txt_num_target_value;
      TextView quickDrawTxtNumTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawTxtNumTargetValue == null) {
        break missingId;
      }

      id = R.id.quick_draw_txt_title;
      TextView quickDrawTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawTxtTitle == null) {
        break missingId;
      }

      // This is the last lookup. With all eleven found, the block returns and the error code below
      // is skipped.
      id = R.id.quick_draw_txt_total_count_value;
      TextView quickDrawTxtTotalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (quickDrawTxtTotalCountValue == null) {
        break missingId;
      }

      return new QuickDrawBinding((MotionLayout) rootView, guideline1, guideline2,
          quickDrawLayBtnBack, quickDrawLayBtnCloseSetting, quickDrawLayBtnNumTarget,
          quickDrawLayBtnOpenSetting, quickDrawLayBtnTotalCount, quickDrawLayInputDataArea, motionLayout,
          quickDrawTxtNumTargetValue, quickDrawTxtTitle, quickDrawTxtTotalCountValue);
    }
    // Reached only through break. getResourceName gives the package:type/entry form of the saved
    // id, for example a name ending in id/quick_draw_txt_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
