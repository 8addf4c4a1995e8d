/*
 * Holds typed references to sixteen required views of the activity_main layout: an ad view, a page
 * container, nine LinearLayout buttons, four more FrameLayouts, a ScrollView and one plain View,
 * all under a ConstraintLayout root. The inflate overloads create the tree and hand its root to
 * bind. bind resolves each id in order and constructs the binding only when all are present. The
 * first id that cannot be found stops the search and becomes the exception message. Fields are
 * final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;

/**
 * The ViewBinding class of the activity_main layout.
 */
public final
class MainActivityBinding implements ViewBinding {

  
  /**
   * Returned by getRoot; taken from the view passed to bind and cast there, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /** paired with -vic.tools.random.pick.R.id.home_adView: AdView */
  @NonNull
  public final AdView adView;
  /** paired with -vic.tools.random.pick.R.id.home_fragment_page_container: FrameLayout */
  @NonNull
  public final FrameLayout pageContainer;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_card_draw: LinearLayout */
  @NonNull
  public final LinearLayout btnCardDraw;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_circle_pick: LinearLayout */
  @NonNull
  public final LinearLayout btnCirclePick;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_dice_roller: LinearLayout */
  @NonNull
  public final LinearLayout btnDiceRoller;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_double_list_draw: LinearLayout */
  @NonNull
  public final LinearLayout btnDoubleListDraw;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_group_list: LinearLayout */
  @NonNull
  public final LinearLayout btnGroupList;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_list_draw: LinearLayout */
  @NonNull
  public final LinearLayout btnListDraw;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_number: LinearLayout */
  @NonNull
  public final LinearLayout btnNumber;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_q_and_a: LinearLayout */
  @NonNull
  public final LinearLayout btnQAndA;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_quick_draw: LinearLayout */
  @NonNull
  public final LinearLayout btnQuickDraw;
  /** paired with -vic.tools.random.pick.R.id.home_lay_btn_setting: FrameLayout */
  @NonNull
  public final FrameLayout btnSetting;
  /** paired with -vic.tools.random.pick.R.id.home_lay_loading_area: FrameLayout */
  @NonNull
  public final FrameLayout loadingArea;
  /** paired with -vic.tools.random.pick.R.id.home_lay_title_area: FrameLayout */
  @NonNull
  public final FrameLayout titleArea;
  /** paired with -vic.tools.random.pick.R.id.home_scrollview_area: ScrollView */
  @NonNull
  public final ScrollView scrollviewArea;
  /** paired with -vic.tools.random.pick.R.id.view: View */
  @NonNull
  public final View overlayView;
  
  
  /**
   * Private, so every instance comes through bind with all sixteen views checked non-null. Nine
   * parameters are adjacent LinearLayouts and four are FrameLayouts, so a positional swap in
   * bind's call would compile and wire one button's view to another field.
   */
  private MainActivityBinding(
      @NonNull ConstraintLayout rootView
      ,@NonNull AdView adView
      ,@NonNull FrameLayout pageContainer
      ,@NonNull LinearLayout btnCardDraw
      ,@NonNull LinearLayout btnCirclePick
      ,@NonNull LinearLayout btnDiceRoller
      ,@NonNull LinearLayout btnDoubleListDraw
      ,@NonNull LinearLayout btnGroupList
      ,@NonNull LinearLayout btnListDraw
      ,@NonNull LinearLayout btnNumber
      ,@NonNull LinearLayout btnQAndA
      ,@NonNull LinearLayout btnQuickDraw
      ,@NonNull FrameLayout btnSetting
      ,@NonNull FrameLayout loadingArea
      ,@NonNull FrameLayout titleArea
      ,@NonNull ScrollView scrollviewArea
      ,@NonNull View overlayView
  ) {
    this.rootView = rootView;
    this.adView = adView;
    this.pageContainer = pageContainer;
    this.btnCardDraw = btnCardDraw;
    this.btnCirclePick = btnCirclePick;
    this.btnDiceRoller = btnDiceRoller;
    this.btnDoubleListDraw = btnDoubleListDraw;
    this.btnGroupList = btnGroupList;
    this.btnListDraw = btnListDraw;
    this.btnNumber = btnNumber;
    this.btnQAndA = btnQAndA;
    this.btnQuickDraw = btnQuickDraw;
    this.btnSetting = btnSetting;
    this.loadingArea = loadingArea;
    this.titleArea = titleArea;
    this.scrollviewArea = scrollviewArea;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, which satisfies the other overload's rule that
    // attaching needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind always receives the inflated
    // ConstraintLayout rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }



  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so only one exception path is needed.
    missingId:
    {
      // Ids are checked in the order listed; e.g. if the ad view and page container exist but
      // home_lay_btn_card_draw does not, the third lookup breaks, the message names that id, and
      // the other thirteen are never looked up.
      id = R.id.home_adView;
      AdView home_adView = ViewBindings.findChildViewById(rootView, id);
      if (home_adView == null) {
        break missingId;
      }

      id = R.id.home_fragment_page_container;
      FrameLayout home_fragment_page_container = ViewBindings.findChildViewById(rootView, id);
      if (home_fragment_page_container == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_card_draw;
      LinearLayout home_lay_btn_card_draw = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_card_draw == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_circle_pick;
      LinearLayout home_lay_btn_circle_pick = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_circle_pick == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_dice_roller;
      LinearLayout home_lay_btn_dice_roller = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_dice_roller == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_double_list_draw;
      LinearLayout home_lay_btn_double_list_draw = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_double_list_draw == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_group_list;
      LinearLayout home_lay_btn_group_list = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_group_list == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_list_draw;
      LinearLayout home_lay_btn_list_draw = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_list_draw == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_number;
      LinearLayout home_lay_btn_number = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_number == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_q_and_a;
      LinearLayout home_lay_btn_q_and_a = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_q_and_a == null) {
        break missingId;
      }

      id = R.id.home_lay_btn_quick_draw;
      LinearLayout home_lay_btn_quick_draw = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_quick_draw == null) {
        break missingId;
      }

      // The setting button is a FrameLayout, unlike the nine LinearLayout buttons before it, so a
      // layout giving it another class makes the typed lookup fail with ClassCastException rather
      // than the null path.
      id = R.id.home_lay_btn_setting;
      FrameLayout home_lay_btn_setting = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_btn_setting == null) {
        break missingId;
      }

      id = R.id.home_lay_loading_area;
      FrameLayout home_lay_loading_area = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_loading_area == null) {
        break missingId;
      }

      id = R.id.home_lay_title_area;
      FrameLayout home_lay_title_area = ViewBindings.findChildViewById(rootView, id);
      if (home_lay_title_area == null) {
        break missingId;
      }

      id = R.id.home_scrollview_area;
      ScrollView home_scrollview_area = ViewBindings.findChildViewById(rootView, id);
      if (home_scrollview_area == null) {
        break missingId;
      }

      // The id here is just view and is bound to the overlayView field; as a plain View, any view
      // class carrying this id passes.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Local names follow the ids while the fields drop the home_ prefix, so the mapping between
      // them rests only on argument position in this call.
      return new MainActivityBinding(
          (ConstraintLayout) rootView,
          home_adView,
          home_fragment_page_container,
          home_lay_btn_card_draw,
          home_lay_btn_circle_pick,
          home_lay_btn_dice_roller,
          home_lay_btn_double_list_draw,
          home_lay_btn_group_list,
          home_lay_btn_list_draw,
          home_lay_btn_number,
          home_lay_btn_q_and_a,
          home_lay_btn_quick_draw,
          home_lay_btn_setting,
          home_lay_loading_area,
          home_lay_title_area,
          home_scrollview_area,
          view);
    }
    // Reached only through a break; converts the int id into its resource name so the exception
    // text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
