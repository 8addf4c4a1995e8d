/*
 * Binds the group list settings screen, whose root is a MotionLayout holding two guidelines, a
 * checkbox, seven FrameLayout buttons, an input LinearLayout and two TextViews. Only bind is
 * offered, so callers pass a view tree that already exists rather than inflating through this
 * class. bind looks up the thirteen children in a fixed order, stops at the first absent one and
 * throws with its name. Otherwise it casts the root to MotionLayout and stores it twice, as the
 * private root returned by getRoot and as the public rootView field.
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

public final class ListGroupSettingsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatCheckBox listGroupCheckboxFullyAllocated;

  @NonNull
  public final FrameLayout listGroupLayBtnBack;

  @NonNull
  public final FrameLayout listGroupLayBtnCloseSetting;

  @NonNull
  public final FrameLayout listGroupLayBtnDefaultCheck;

  @NonNull
  public final FrameLayout listGroupLayBtnEditList;

  @NonNull
  public final FrameLayout listGroupLayBtnFullyAllocatedArea;

  @NonNull
  public final FrameLayout listGroupLayBtnGroupCount;

  @NonNull
  public final FrameLayout listGroupLayBtnOpenSetting;

  @NonNull
  public final LinearLayout listGroupLayInputDataArea;

  @NonNull
  public final TextView listGroupTxtGroupCountValue;

  @NonNull
  public final TextView listGroupTxtTitle;

  /**
   * Same MotionLayout object as root, but public; getRoot returns the private field.
   */
  @NonNull
  public final MotionLayout rootView;

  /**
   * Arguments are stored as given with no checks. bind is the only caller in this class; it
   * guarantees every argument is non-null and passes the same MotionLayout as both root and
   * rootView.
   */
  private ListGroupSettingsBinding(@NonNull MotionLayout root, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull AppCompatCheckBox listGroupCheckboxFullyAllocated,
      @NonNull FrameLayout listGroupLayBtnBack, @NonNull FrameLayout listGroupLayBtnCloseSetting,
      @NonNull FrameLayout listGroupLayBtnDefaultCheck,
      @NonNull FrameLayout listGroupLayBtnEditList,
      @NonNull FrameLayout listGroupLayBtnFullyAllocatedArea,
      @NonNull FrameLayout listGroupLayBtnGroupCount,
      @NonNull FrameLayout listGroupLayBtnOpenSetting,
      @NonNull LinearLayout listGroupLayInputDataArea,
      @NonNull TextView listGroupTxtGroupCountValue, @NonNull TextView listGroupTxtTitle,
      @NonNull MotionLayout rootView) {
    this.root = root;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.listGroupCheckboxFullyAllocated = listGroupCheckboxFullyAllocated;
    this.listGroupLayBtnBack = listGroupLayBtnBack;
    this.listGroupLayBtnCloseSetting = listGroupLayBtnCloseSetting;
    this.listGroupLayBtnDefaultCheck = listGroupLayBtnDefaultCheck;
    this.listGroupLayBtnEditList = listGroupLayBtnEditList;
    this.listGroupLayBtnFullyAllocatedArea = listGroupLayBtnFullyAllocatedArea;
    this.listGroupLayBtnGroupCount = listGroupLayBtnGroupCount;
    this.listGroupLayBtnOpenSetting = listGroupLayBtnOpenSetting;
    this.listGroupLayInputDataArea = listGroupLayInputDataArea;
    this.listGroupTxtGroupCountValue = listGroupTxtGroupCountValue;
    this.listGroupTxtTitle = listGroupTxtTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a MotionLayout. The cast comes only after all thirteen lookups, so a wrong
   * root type with every child present fails with ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ListGroupSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is assigned before each lookup so that, on break, it names the view that was not found.
    // When several are absent, only the first in this order is reported: if guideline2 and
    // list_group_txt_title are both absent, the message names guideline2.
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

      // The checkbox local is typed AppCompatCheckBox, so the view under this id must be that
      // class or a subclass, or assigning the generic lookup result fails with ClassCastException.
      id = R.id.list_group_checkbox_fully_allocated;
      AppCompatCheckBox listGroupCheckboxFullyAllocated = ViewBindings.findChildViewById(rootView, id);
      if (listGroupCheckboxFullyAllocated == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_back;
      FrameLayout listGroupLayBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnBack == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_close_setting;
      FrameLayout listGroupLayBtnCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnCloseSetting == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_default_check;
      FrameLayout listGroupLayBtnDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnDefaultCheck == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_edit_list;
      FrameLayout listGroupLayBtnEditList = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnEditList == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_fully_allocated_area;
      FrameLayout listGroupLayBtnFullyAllocatedArea = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnFullyAllocatedArea == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_group_count;
      FrameLayout listGroupLayBtnGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnGroupCount == null) {
        break missingId;
      }

      id = R.id.list_group_lay_btn_open_setting;
      FrameLayout listGroupLayBtnOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayBtnOpenSetting == null) {
        break missingId;
      }

      // The input area is a LinearLayout, while the buttons above are FrameLayouts. Each lookup's
      // declared type must match the view the layout has under that id.
      id = R.id.list_group_lay_input_data_area;
      LinearLayout listGroupLayInputDataArea = ViewBindings.findChildViewById(rootView, id);
      if (listGroupLayInputDataArea == null) {
        break missingId;
      }

      id = R.id.list_group_txt_group_count_value;
      TextView listGroupTxtGroupCountValue = ViewBindings.findChildViewById(rootView, id);
      if (listGroupTxtGroupCountValue == null) {
        break missingId;
      }

      id = R.id.list_group_txt_title;
      TextView listGroupTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listGroupTxtTitle == null) {
        break missingId;
      }

      // The cast is done once here for the rootView field and again inline for root; both yield
      // the same object.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ListGroupSettingsBinding((MotionLayout) rootView, guideline1, guideline2,
          listGroupCheckboxFullyAllocated, listGroupLayBtnBack, listGroupLayBtnCloseSetting,
          listGroupLayBtnDefaultCheck, listGroupLayBtnEditList, listGroupLayBtnFullyAllocatedArea,
          listGroupLayBtnGroupCount, listGroupLayBtnOpenSetting, listGroupLayInputDataArea,
          listGroupTxtGroupCountValue, listGroupTxtTitle, motionLayout);
    }
    // Reached only by break. getResourceName turns the saved id into its full resource name, and
    // the NullPointerException carries that name so a mismatch between layout and binding shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
