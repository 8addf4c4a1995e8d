/*
 * Binds an editing title bar rooted in a MotionLayout, with typed, non-null references to its
 * guidelines, add, back, save and settings button areas, title-name area, input area and three
 * text views. The only entry is bind. It looks up each child by id in declaration order, then
 * either passes every view to the private constructor or throws with the resource name of the
 * first missing id. The root is kept in both rootView and the public root field.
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

/**
 * A view binding for the include_list_edit_title_bar layout.
 */
public final class ListEditBinding implements ViewBinding {
  /**
   * The same instance as root. This is the one getRoot hands back.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCloseSetting;

  @NonNull
  public final FrameLayout btnOpenSetting;

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final FrameLayout btnTitleNameArea;

  @NonNull
  public final LinearLayout inputDataArea;

  @NonNull
  public final TextView txtHideListName;

  @NonNull
  public final TextView txtNameValue;

  @NonNull
  public final TextView txtTitle;

  /**
   * Filled with the same cast view as rootView, so the root is reachable as a public field too.
   */
  @NonNull
  public final MotionLayout root;

  /**
   * Private, so bind is the only caller, and it calls only after all lookups succeed. Every field
   * is therefore set to a real view.
   */
  private ListEditBinding(@NonNull MotionLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull FrameLayout btnAdd, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnCloseSetting, @NonNull FrameLayout btnOpenSetting,
      @NonNull FrameLayout btnSave, @NonNull FrameLayout btnTitleNameArea,
      @NonNull LinearLayout inputDataArea, @NonNull TextView txtHideListName,
      @NonNull TextView txtNameValue, @NonNull TextView txtTitle, @NonNull MotionLayout root) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCloseSetting = btnCloseSetting;
    this.btnOpenSetting = btnOpenSetting;
    this.btnSave = btnSave;
    this.btnTitleNameArea = btnTitleNameArea;
    this.inputDataArea = inputDataArea;
    this.txtHideListName = txtHideListName;
    this.txtNameValue = txtNameValue;
    this.txtTitle = txtTitle;
    this.root = root;
  }

  /**
   * Returns MotionLayout rather than View, so callers need no cast to use motion APIs on the root.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MotionLayout with every listed id among its descendants. Each successful
   * call makes a fresh binding.
   */
  @NonNull
  public static ListEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the view that failed when control leaves the block
    // early.
    int id;
    // Breaking out of this block skips construction and goes to the throw. The order here decides
    // which id is reported: with both btnAdd and btnSave missing, btnAdd comes first and is named.
    missingId: {
      // These guideline ids carry no screen prefix. The lookup returns the first matching view
      // under rootView.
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

      id = R.id.list_edit_lay_btn_add;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_btn_close_setting;
      FrameLayout btnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_btn_open_setting;
      FrameLayout btnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSetting == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_btn_save;
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_btn_title_name_area;
      FrameLayout btnTitleNameArea = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleNameArea == null) {
        break missingId;
      }

      id = R.id.list_edit_lay_input_data_area;
      LinearLayout inputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (inputDataArea == null) {
        break missingId;
      }

      id = R.id.list_edit_txt_hide_list_name;
      TextView txtHideListName = ViewBindings.findChildViewById(rootView, id);
      if (txtHideListName == null) {
        break missingId;
      }

      id = R.id.list_edit_txt_name_value;
      TextView txtNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNameValue == null) {
        break missingId;
      }

      id = R.id.list_edit_txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Done after the children are found, so a missing child is reported first. A root that is
      // not a MotionLayout throws ClassCastException here.
      MotionLayout root = (MotionLayout) rootView;

      return new ListEditBinding((MotionLayout) rootView, guideline1, guideline2, btnAdd, btnBack,
          btnCloseSetting, btnOpenSetting, btnSave, btnTitleNameArea, inputDataArea,
          txtHideListName, txtNameValue, txtTitle, root);
    }
    // Only reached through a break. getResourceName gives the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no throws clause and surfaces the problem at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
