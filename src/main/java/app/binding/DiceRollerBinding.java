/*
 * Collects the views of a screen whose root is a MotionLayout: a bluffing checkbox, five
 * FrameLayout buttons, an input area, two text views and two guidelines. Unlike the dialog
 * holders, it offers no inflate method, so a caller must inflate the layout elsewhere and pass its
 * root to bind. bind walks the ids in a fixed order, jumps to the error at the first null lookup,
 * and constructs the holder only when all eleven child views exist. The root is stored twice, as
 * rootView and as diceRollerMainLay, both pointing at the same MotionLayout.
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

@SuppressWarnings("all")
public final class DiceRollerBinding implements ViewBinding {
  /**
   * Typed as MotionLayout so that getRoot returns the root as a MotionLayout and callers need no
   * cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatCheckBox diceRollerCheckboxBluffing;

  @NonNull
  public final FrameLayout diceRollerLayBtnBack;

  @NonNull
  public final FrameLayout diceRollerLayBtnBluffingArea;

  @NonNull
  public final FrameLayout diceRollerLayBtnCloseSetting;

  @NonNull
  public final FrameLayout diceRollerLayBtnDiceCount;

  @NonNull
  public final FrameLayout diceRollerLayBtnOpenSetting;

  @NonNull
  public final LinearLayout diceRollerLayInputDataArea;

  /**
   * Not looked up by id: it is the root itself. It is therefore always the same object as rootView
   * and can never cause the missing-view error.
   */
  @NonNull
  public final MotionLayout diceRollerMainLay;

  @NonNull
  public final TextView diceRollerTxtDiceCountValue;

  @NonNull
  public final TextView diceRollerTxtTitle;

  /**
   * Guidelines are required like any other child. A layout missing either one cannot be bound,
   * even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Takes every view already resolved. The argument order must match the call at the end of bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private DiceRollerBinding(@NonNull final MotionLayout rootView,
      @NonNull final AppCompatCheckBox diceRollerCheckboxBluffing,
      @NonNull final FrameLayout diceRollerLayBtnBack,
      @NonNull final FrameLayout diceRollerLayBtnBluffingArea,
      @NonNull final FrameLayout diceRollerLayBtnCloseSetting,
      @NonNull final FrameLayout diceRollerLayBtnDiceCount,
      @NonNull final FrameLayout diceRollerLayBtnOpenSetting,
      @NonNull final LinearLayout diceRollerLayInputDataArea,
      @NonNull final MotionLayout diceRollerMainLay,
      @NonNull final TextView diceRollerTxtDiceCountValue,
      @NonNull final TextView diceRollerTxtTitle, @NonNull final Guideline guideline1,
      @NonNull final Guideline guideline2) {
    this.rootView = rootView;
    this.diceRollerCheckboxBluffing = diceRollerCheckboxBluffing;
    this.diceRollerLayBtnBack = diceRollerLayBtnBack;
    this.diceRollerLayBtnBluffingArea = diceRollerLayBtnBluffingArea;
    this.diceRollerLayBtnCloseSetting = diceRollerLayBtnCloseSetting;
    this.diceRollerLayBtnDiceCount = diceRollerLayBtnDiceCount;
    this.diceRollerLayBtnOpenSetting = diceRollerLayBtnOpenSetting;
    this.diceRollerLayInputDataArea = diceRollerLayInputDataArea;
    this.diceRollerMainLay = diceRollerMainLay;
    this.diceRollerTxtDiceCountValue = diceRollerTxtDiceCountValue;
    this.diceRollerTxtTitle = diceRollerTxtTitle;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method, this is the only way to get an instance. rootView must be a
   * MotionLayout that contains all eleven ids among its descendants.
   */
  @NonNull
  public static DiceRollerBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dice_roller_checkbox_bluffing;
      final AppCompatCheckBox diceRollerCheckboxBluffing = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerCheckboxBluffing == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_back;
      final FrameLayout diceRollerLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayBtnBack == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_bluffing_area;
      final FrameLayout diceRollerLayBtnBluffingArea = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayBtnBluffingArea == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_close_setting;
      final FrameLayout diceRollerLayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_dice_count;
      final FrameLayout diceRollerLayBtnDiceCount = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayBtnDiceCount == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_btn_open_setting;
      final FrameLayout diceRollerLayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayBtnOpenSetting == null) {
        break missingId;
      }

      id = R.id.dice_roller_lay_input_data_area;
      final LinearLayout diceRollerLayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerLayInputDataArea == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so no id is assigned here. If the root is
      // not a MotionLayout, this throws ClassCastException and the remaining lookups never run.
      final MotionLayout diceRollerMainLay = (MotionLayout) rootView;

      id = R.id.dice_roller_txt_dice_count_value;
      final TextView diceRollerTxtDiceCountValue = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerTxtDiceCountValue == null) {
        break missingId;
      }

      id = R.id.dice_roller_txt_title;
      final TextView diceRollerTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (diceRollerTxtTitle == null) {
        break missingId;
      }

      // The ids guideline1 and guideline2 are also used by ListAddBinding. Each holder finds only
      // the copy inside the root it is given.
      id = R.id.guideline1;
      final Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      final Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      return new DiceRollerBinding((MotionLayout) rootView, diceRollerCheckboxBluffing,
          diceRollerLayBtnBack, diceRollerLayBtnBluffingArea, diceRollerLayBtnCloseSetting,
          diceRollerLayBtnDiceCount, diceRollerLayBtnOpenSetting, diceRollerLayInputDataArea,
          diceRollerMainLay, diceRollerTxtDiceCountValue, diceRollerTxtTitle, guideline1, guideline2);
    }
    // Example: if every view is present except the title TextView, id holds
    // R.id.dice_roller_txt_title and the guidelines are never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
