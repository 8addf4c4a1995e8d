/*
 * Holds the views of a screen rooted in a MotionLayout: two guidelines, six FrameLayout buttons,
 * an input data area and three text views. Like DiceRollerBinding, it has no inflate method, so
 * the layout is inflated elsewhere and its root is passed to bind. bind resolves twelve children
 * by id, starting with the guidelines, then builds the holder with the root supplied twice: once
 * as rootView and once as the public motionLayout field. A missing child stops the lookups and
 * throws with that child's resource name.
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

@SuppressWarnings("all")
public final class ListAddBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout listAddLayBtnAdd;

  @NonNull
  public final FrameLayout listAddLayBtnBack;

  @NonNull
  public final FrameLayout listAddLayBtnCloseSetting;

  @NonNull
  public final FrameLayout listAddLayBtnOpenSetting;

  @NonNull
  public final FrameLayout listAddLayBtnSave;

  @NonNull
  public final FrameLayout listAddLayBtnTitleNameArea;

  @NonNull
  public final LinearLayout listAddLayInputDataArea;

  @NonNull
  public final TextView listAddTxtHideListName;

  @NonNull
  public final TextView listAddTxtNameValue;

  @NonNull
  public final TextView listAddTxtTitle;

  /**
   * Public alias for the root. The constructor stores its last parameter here, and bind passes the
   * same root object, so motionLayout and getRoot() return one view.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The last parameter is named listAddMainLay but fills the motionLayout field. When adding
   * parameters, keep bind's argument list in the same order, because the many FrameLayout and
   * TextView slots would accept a swap without a compile error.
   */
  private ListAddBinding(@NonNull final MotionLayout rootView,
      @NonNull final Guideline guideline1, @NonNull final Guideline guideline2,
      @NonNull final FrameLayout listAddLayBtnAdd, @NonNull final FrameLayout listAddLayBtnBack,
      @NonNull final FrameLayout listAddLayBtnCloseSetting,
      @NonNull final FrameLayout listAddLayBtnOpenSetting,
      @NonNull final FrameLayout listAddLayBtnSave,
      @NonNull final FrameLayout listAddLayBtnTitleNameArea,
      @NonNull final LinearLayout listAddLayInputDataArea,
      @NonNull final TextView listAddTxtHideListName, @NonNull final TextView listAddTxtNameValue,
      @NonNull final TextView listAddTxtTitle, @NonNull final MotionLayout listAddMainLay) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.listAddLayBtnAdd = listAddLayBtnAdd;
    this.listAddLayBtnBack = listAddLayBtnBack;
    this.listAddLayBtnCloseSetting = listAddLayBtnCloseSetting;
    this.listAddLayBtnOpenSetting = listAddLayBtnOpenSetting;
    this.listAddLayBtnSave = listAddLayBtnSave;
    this.listAddLayBtnTitleNameArea = listAddLayBtnTitleNameArea;
    this.listAddLayInputDataArea = listAddLayInputDataArea;
    this.listAddTxtHideListName = listAddTxtHideListName;
    this.listAddTxtNameValue = listAddTxtNameValue;
    this.listAddTxtTitle = listAddTxtTitle;
    this.motionLayout = listAddMainLay;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create an instance. rootView must be a MotionLayout holding all twelve ids
   * among its descendants, or the call throws.
   */
  @NonNull
  public static ListAddBinding bind(@NonNull final View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Guidelines are looked up first, so in a layout missing both a guideline and a button, the
      // error names the guideline.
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

      id = R.id.list_add_lay_btn_add;
      final FrameLayout listAddLayBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnAdd == null) {
        break missingId;
      }

      id = R.id.list_add_lay_btn_back;
      final FrameLayout listAddLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnBack == null) {
        break missingId;
      }

      id = R.id.list_add_lay_btn_close_setting;
      final FrameLayout listAddLayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_add_lay_btn_open_setting;
      final FrameLayout listAddLayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnOpenSetting == null) {
        break missingId;
      }

      id = R.id.list_add_lay_btn_save;
      final FrameLayout listAddLayBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnSave == null) {
        break missingId;
      }

      id = R.id.list_add_lay_btn_title_name_area;
      final FrameLayout listAddLayBtnTitleNameArea = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayBtnTitleNameArea == null) {
        break missingId;
      }

      id = R.id.list_add_lay_input_data_area;
      final LinearLayout listAddLayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (listAddLayInputDataArea == null) {
        break missingId;
      }

      id = R.id.list_add_txt_hide_list_name;
      final TextView listAddTxtHideListName = ViewBindings.findChildViewById(rootView, id);
      if (listAddTxtHideListName == null) {
        break missingId;
      }

      id = R.id.list_add_txt_name_value;
      final TextView listAddTxtNameValue = ViewBindings.findChildViewById(rootView, id);
      if (listAddTxtNameValue == null) {
        break missingId;
      }

      id = R.id.list_add_txt_title;
      final TextView listAddTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listAddTxtTitle == null) {
        break missingId;
      }

      // Obtained by cast after all lookups, whereas DiceRollerBinding casts partway through its
      // sequence. In both cases the root needs no id and cannot trigger the missing-view error.
      final MotionLayout listAddMainLay = (MotionLayout) rootView;

      // The root appears as both the first and last argument, giving rootView and motionLayout the
      // same object.
      return new ListAddBinding((MotionLayout) rootView, guideline1, guideline2, listAddLayBtnAdd,
          listAddLayBtnBack, listAddLayBtnCloseSetting, listAddLayBtnOpenSetting,
          listAddLayBtnSave, listAddLayBtnTitleNameArea, listAddLayInputDataArea,
          listAddTxtHideListName, listAddTxtNameValue, listAddTxtTitle, listAddMainLay);
    }
    // Example: if list_add_txt_name_value is absent, id still holds its value and the title lookup
    // after it is skipped.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
