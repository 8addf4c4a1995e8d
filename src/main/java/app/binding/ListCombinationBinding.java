/*
 * Wraps an already inflated title-bar view tree so callers get typed, non-null references to its
 * guidelines, checkbox, button areas, input area and text views. Construction goes only through
 * bind, which looks up each child by resource id in a fixed order and passes the results to the
 * private constructor. If any lookup fails, bind stops there and throws, naming the missing id.
 * The root view must itself be a MotionLayout. The root is stored twice, as the private rootView
 * returned by getRoot and as the public root field.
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

/**
 * A view binding for the include_list_combination_title_bar layout.
 */
public final class ListCombinationBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatCheckBox fullyAllocatedCheckBox;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCloseSetting;

  @NonNull
  public final FrameLayout btnEditList;

  @NonNull
  public final FrameLayout fullyAllocatedArea;

  @NonNull
  public final FrameLayout btnOpenSetting;

  @NonNull
  public final FrameLayout btnSampleListOne;

  @NonNull
  public final FrameLayout btnSampleListTwo;

  @NonNull
  public final LinearLayout inputDataArea;

  @NonNull
  public final TextView txtSampleListNameOne;

  @NonNull
  public final TextView txtSampleListNameTwo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the same cast view as rootView, so code using the binding can reach the MotionLayout
   * through a field as well as through getRoot.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup returned
   * a view, so each field holds a real child.
   */
  private ListCombinationBinding(@NonNull MotionLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull AppCompatCheckBox fullyAllocatedCheckBox,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnCloseSetting,
      @NonNull FrameLayout btnEditList, @NonNull FrameLayout fullyAllocatedArea,
      @NonNull FrameLayout btnOpenSetting, @NonNull FrameLayout btnSampleListOne,
      @NonNull FrameLayout btnSampleListTwo, @NonNull LinearLayout inputDataArea,
      @NonNull TextView txtSampleListNameOne, @NonNull TextView txtSampleListNameTwo,
      @NonNull TextView txtTitle, @NonNull MotionLayout root) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.fullyAllocatedCheckBox = fullyAllocatedCheckBox;
    this.btnBack = btnBack;
    this.btnCloseSetting = btnCloseSetting;
    this.btnEditList = btnEditList;
    this.fullyAllocatedArea = fullyAllocatedArea;
    this.btnOpenSetting = btnOpenSetting;
    this.btnSampleListOne = btnSampleListOne;
    this.btnSampleListTwo = btnSampleListTwo;
    this.inputDataArea = inputDataArea;
    this.txtSampleListNameOne = txtSampleListNameOne;
    this.txtSampleListNameTwo = txtSampleListNameTwo;
    this.txtTitle = txtTitle;
    this.root = root;
  }

  /**
   * Returns the MotionLayout type instead of plain View, so callers can use motion APIs on the
   * root without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Each child must be found somewhere beneath rootView, and rootView must be a MotionLayout. A
   * successful call returns a new binding each time and keeps no state between calls.
   */
  @NonNull
  public static ListCombinationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that was
    // not found.
    int id;
    // Any break leaves this block, skips the return, and falls through to the throw below. Because
    // the checks run in this order, only the first missing view is reported: if both btnBack and
    // txtTitle were absent, the message would name btnBack's id.
    missingId: {
      // These two guideline ids have no screen prefix, so the lookup takes the first view with
      // that id found under rootView.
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

      id = R.id.list_combination_checkbox_fully_allocated;
      AppCompatCheckBox fullyAllocatedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fullyAllocatedCheckBox == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_close_setting;
      FrameLayout btnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_edit_list;
      FrameLayout btnEditList = ViewBindings.findChildViewById(rootView, id);
      if (btnEditList == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_fully_allocated_area;
      FrameLayout fullyAllocatedArea = ViewBindings.findChildViewById(rootView, id);
      if (fullyAllocatedArea == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_open_setting;
      FrameLayout btnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetting == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_sample_list_one;
      FrameLayout btnSampleListOne = ViewBindings.findChildViewById(rootView, id);
      if (btnSampleListOne == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_btn_sample_list_two;
      FrameLayout btnSampleListTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnSampleListTwo == null) {
        break missingId;
      }

      id = R.id.list_combination_lay_input_data_area;
      LinearLayout inputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (inputDataArea == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_sample_list_name_one;
      TextView txtSampleListNameOne = ViewBindings.findChildViewById(rootView, id);
      if (txtSampleListNameOne == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_sample_list_name_two;
      TextView txtSampleListNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtSampleListNameTwo == null) {
        break missingId;
      }

      id = R.id.list_combination_txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast comes after all child lookups, so a missing child is reported before a root of
      // the wrong type. A root that is not a MotionLayout throws ClassCastException here.
      MotionLayout root = (MotionLayout) rootView;

      return new ListCombinationBinding((MotionLayout) rootView, guideline1, guideline2,
          fullyAllocatedCheckBox, btnBack, btnCloseSetting, btnEditList, fullyAllocatedArea,
          btnOpenSetting, btnSampleListOne, btnSampleListTwo, inputDataArea, txtSampleListNameOne,
          txtSampleListNameTwo, txtTitle, root);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no exception, and a caller sees the failure when binding instead
    // of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
