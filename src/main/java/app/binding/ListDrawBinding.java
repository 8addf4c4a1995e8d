/*
 * Gives typed, non-null access to a MotionLayout-rooted title bar with two guidelines, a repeat
 * checkbox, several button areas, an input area and two text views. bind is the only way in. It
 * checks each child id in a fixed order, builds the binding when all are present, and otherwise
 * throws with the resource name of the first id not found. The same root object fills both
 * rootView and root.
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
 * A view binding for the include_list_draw_title_bar layout.
 */
public final class ListDrawBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the public root field.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * The checkbox is looked up separately from btnRepeatArea, and both must exist for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatCheckBox checkboxRepeat;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCloseSetting;

  @NonNull
  public final FrameLayout btnDefaultCheck;

  @NonNull
  public final FrameLayout btnEditList;

  @NonNull
  public final FrameLayout btnOpenSetting;

  @NonNull
  public final FrameLayout btnRepeatArea;

  @NonNull
  public final FrameLayout btnSampleCount;

  @NonNull
  public final LinearLayout inputDataArea;

  @NonNull
  public final TextView txtSampleCountValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Holds the same view as rootView, exposed as a field so callers can reach the MotionLayout
   * without calling getRoot.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Private so that only bind creates instances. It runs only after every child lookup succeeds,
   * so no field is null.
   */
  private ListDrawBinding(@NonNull MotionLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull AppCompatCheckBox checkboxRepeat,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnCloseSetting,
      @NonNull FrameLayout btnDefaultCheck, @NonNull FrameLayout btnEditList,
      @NonNull FrameLayout btnOpenSetting, @NonNull FrameLayout btnRepeatArea,
      @NonNull FrameLayout btnSampleCount, @NonNull LinearLayout inputDataArea,
      @NonNull TextView txtSampleCountValue, @NonNull TextView txtTitle, @NonNull MotionLayout root) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.checkboxRepeat = checkboxRepeat;
    this.btnBack = btnBack;
    this.btnCloseSetting = btnCloseSetting;
    this.btnDefaultCheck = btnDefaultCheck;
    this.btnEditList = btnEditList;
    this.btnOpenSetting = btnOpenSetting;
    this.btnRepeatArea = btnRepeatArea;
    this.btnSampleCount = btnSampleCount;
    this.inputDataArea = inputDataArea;
    this.txtSampleCountValue = txtSampleCountValue;
    this.txtTitle = txtTitle;
    this.root = root;
  }

  /**
   * Narrows the return type to MotionLayout, so callers can use motion features without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a MotionLayout containing every listed id below it. A new binding is
   * built on each successful call, and nothing is cached.
   */
  @NonNull
  public static ListDrawBinding bind(@NonNull View rootView) {
    // Kept current before each lookup, so the code after the block knows which id failed.
    int id;
    // A break from any null check skips the return and reaches the throw. Since checks run top to
    // bottom, the message reports only the earliest missing view. For example, if checkboxRepeat
    // and txtTitle were both absent, checkboxRepeat's id would be named.
    missingId: {
      // Unprefixed guideline ids are matched against the first view with that id found under
      // rootView.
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

      id = R.id.list_draw_checkbox_repeat;
      AppCompatCheckBox checkboxRepeat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRepeat == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_close_setting;
      FrameLayout btnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_default_check;
      FrameLayout btnDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultCheck == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_edit_list;
      FrameLayout btnEditList = ViewBindings.findChildViewById(rootView, id);
      if (btnEditList == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_open_setting;
      FrameLayout btnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetting == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_repeat_area;
      FrameLayout btnRepeatArea = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatArea == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_btn_sample_count;
      FrameLayout btnSampleCount = ViewBindings.findChildViewById(rootView, id);
      if (btnSampleCount == null) {
        break missingId;
      }

      id = R.id.list_draw_lay_input_data_area;
      LinearLayout inputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (inputDataArea == null) {
        break missingId;
      }

      id = R.id.list_draw_txt_sample_count_value;
      TextView txtSampleCountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSampleCountValue == null) {
        break missingId;
      }

      id = R.id.list_draw_txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Cast after all children are found, so missing children are reported before a root of the
      // wrong type, which would throw ClassCastException here.
      MotionLayout root = (MotionLayout) rootView;

      return new ListDrawBinding((MotionLayout) rootView, guideline1, guideline2, checkboxRepeat,
          btnBack, btnCloseSetting, btnDefaultCheck, btnEditList, btnOpenSetting, btnRepeatArea,
          btnSampleCount, inputDataArea, txtSampleCountValue, txtTitle, root);
    }
    // Reached only by break. The int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so failure shows up when binding, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
