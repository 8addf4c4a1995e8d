/*
 * Binds the random number screen: a MotionLayout root with two guidelines, a repeat checkbox,
 * eight FrameLayout buttons and areas, an input LinearLayout and four TextViews for the minimum,
 * maximum, target count and title. bind takes an existing view, checks its children in a fixed
 * order and throws naming the first one absent. Otherwise it returns a binding whose public fields
 * all hold non-null views. The root is stored twice, privately for getRoot and publicly as
 * rootView, and both are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vic.tools.random.pick.R;

public final class RandomNumberBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Same object as root; bind passes its single motionLayout cast here and an inline cast for
   * root.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatCheckBox randomNumberCheckboxRepeat;

  @NonNull
  public final FrameLayout randomNumberLayBtnBack;

  @NonNull
  public final FrameLayout randomNumberLayBtnCloseSetting;

  @NonNull
  public final FrameLayout randomNumberLayBtnCopy;

  @NonNull
  public final FrameLayout randomNumberLayBtnMaxArea;

  @NonNull
  public final FrameLayout randomNumberLayBtnMinArea;

  @NonNull
  public final FrameLayout randomNumberLayBtnOpenSetting;

  @NonNull
  public final FrameLayout randomNumberLayBtnRepeatArea;

  @NonNull
  public final FrameLayout randomNumberLayBtnTargetCountArea;

  @NonNull
  public final LinearLayout randomNumberLayInputDataArea;

  @NonNull
  public final TextView randomNumberTxtMaxValue;

  @NonNull
  public final TextView randomNumberTxtMinValue;

  @NonNull
  public final TextView randomNumberTxtTargetCountValue;

  @NonNull
  public final TextView randomNumberTxtTitle;

  /**
   * The argument order, with rootView fourth, must line up with the call in bind. Most
   * neighbouring parameters share a type, so a swap there would still compile and put views in the
   * wrong fields.
   */
  private RandomNumberBinding(@NonNull MotionLayout root, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull MotionLayout rootView,
      @NonNull AppCompatCheckBox randomNumberCheckboxRepeat,
      @NonNull FrameLayout randomNumberLayBtnBack, @NonNull FrameLayout randomNumberLayBtnCloseSetting,
      @NonNull FrameLayout randomNumberLayBtnCopy, @NonNull FrameLayout randomNumberLayBtnMaxArea,
      @NonNull FrameLayout randomNumberLayBtnMinArea,
      @NonNull FrameLayout randomNumberLayBtnOpenSetting,
      @NonNull FrameLayout randomNumberLayBtnRepeatArea,
      @NonNull FrameLayout randomNumberLayBtnTargetCountArea,
      @NonNull LinearLayout randomNumberLayInputDataArea,
      @NonNull TextView randomNumberTxtMaxValue, @NonNull TextView randomNumberTxtMinValue,
      @NonNull TextView randomNumberTxtTargetCountValue, @NonNull TextView randomNumberTxtTitle) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.rootView = rootView;
    this.randomNumberCheckboxRepeat = randomNumberCheckboxRepeat;
    this.randomNumberLayBtnBack = randomNumberLayBtnBack;
    this.randomNumberLayBtnCloseSetting = randomNumberLayBtnCloseSetting;
    this.randomNumberLayBtnCopy = randomNumberLayBtnCopy;
    this.randomNumberLayBtnMaxArea = randomNumberLayBtnMaxArea;
    this.randomNumberLayBtnMinArea = randomNumberLayBtnMinArea;
    this.randomNumberLayBtnOpenSetting = randomNumberLayBtnOpenSetting;
    this.randomNumberLayBtnRepeatArea = randomNumberLayBtnRepeatArea;
    this.randomNumberLayBtnTargetCountArea = randomNumberLayBtnTargetCountArea;
    this.randomNumberLayInputDataArea = randomNumberLayInputDataArea;
    this.randomNumberTxtMaxValue = randomNumberTxtMaxValue;
    this.randomNumberTxtMinValue = randomNumberTxtMinValue;
    this.randomNumberTxtTargetCountValue = randomNumberTxtTargetCountValue;
    this.randomNumberTxtTitle = randomNumberTxtTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a MotionLayout that holds all sixteen child ids. The result's fields are
   * non-null because each lookup below is null-checked first.
   */
  @NonNull
  public static RandomNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is written before each lookup so that, when one returns null and breaks out, the error
    // below names it. Only the first absent view in this order is reported.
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

      // The cast comes right after the guidelines. A root that is not a MotionLayout throws
      // ClassCastException here, before the checkbox and later views are looked up, so none of
      // their absences would be reported.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // The repeat view must be an AppCompatCheckBox or a subclass, since the generic lookup
      // result is cast on assignment.
      id = R.id.random_number_checkbox_repeat;
      AppCompatCheckBox randomNumberCheckboxRepeat = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberCheckboxRepeat == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_back;
      FrameLayout randomNumberLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnBack == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_close_setting;
      FrameLayout randomNumberLayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_copy;
      FrameLayout randomNumberLayBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnCopy == null) {
        break missingId;
      }

      // The max area is checked before the min area, and the max value before the min value below,
      // so when both are absent the max id is named.
      id = R.id.random_number_lay_btn_max_area;
      FrameLayout randomNumberLayBtnMaxArea = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnMaxArea == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_min_area;
      FrameLayout randomNumberLayBtnMinArea = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnMinArea == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_open_setting;
      FrameLayout randomNumberLayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnOpenSetting == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_repeat_area;
      FrameLayout randomNumberLayBtnRepeatArea = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnRepeatArea == null) {
        break missingId;
      }

      id = R.id.random_number_lay_btn_target_count_area;
      FrameLayout randomNumberLayBtnTargetCountArea = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayBtnTargetCountArea == null) {
        break missingId;
      }

      // The input area is a LinearLayout, not a FrameLayout like the areas above. A view of
      // another class under this id fails the assignment.
      id = R.id.random_number_lay_input_data_area;
      LinearLayout randomNumberLayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberLayInputDataArea == null) {
        break missingId;
      }

      id = R.id.random_number_txt_max_value;
      TextView randomNumberTxtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberTxtMaxValue == null) {
        break missingId;
      }

      id = R.id.random_number_txt_min_value;
      TextView randomNumberTxtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberTxtMinValue == null) {
        break missingId;
      }

      id = R.id.random_number_txt_target_count_value;
      TextView randomNumberTxtTargetCountValue = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberTxtTargetCountValue == null) {
        break missingId;
      }

      // The title is looked up last; reaching the return means all sixteen views were found.
      id = R.id.random_number_txt_title;
      TextView randomNumberTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (randomNumberTxtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the inline cast first as root, and motionLayout
      // fourth as rootView.
      return new RandomNumberBinding((MotionLayout) rootView, guideline1, guideline2, motionLayout,
          randomNumberCheckboxRepeat, randomNumberLayBtnBack, randomNumberLayBtnCloseSetting,
          randomNumberLayBtnCopy, randomNumberLayBtnMaxArea, randomNumberLayBtnMinArea,
          randomNumberLayBtnOpenSetting, randomNumberLayBtnRepeatArea,
          randomNumberLayBtnTargetCountArea, randomNumberLayInputDataArea,
          randomNumberTxtMaxValue, randomNumberTxtMinValue, randomNumberTxtTargetCountValue,
          randomNumberTxtTitle);
    }
    // Runs only after a break. getResourceName maps the saved id to its package:type/entry name,
    // for example ending in id/random_number_txt_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
