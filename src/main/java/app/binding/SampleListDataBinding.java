/*
 * Resolves the views of R.layout.fragment_sample_list_data into public final fields, so screen
 * code can use them without id lookups. The root is cast to SlideRelativeLayout. Its twenty-seven
 * children include an AdView, a ScrollView and eleven pairs of LinearLayouts whose names share a
 * suffix, autoXArea with btnX. inflate builds the tree and passes its root to bind. bind looks up
 * every child in a fixed order and constructs the binding only when none is missing; otherwise it
 * throws an exception naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * View Binding 功能類別
 */
public final class SampleListDataBinding implements ViewBinding {
  /**
   * Typed as SlideRelativeLayout rather than View, so getRoot callers get that type without
   * casting.
   */
  @NonNull
  private final SlideRelativeLayout rootView;

  /**
   * Held like any other child. bind neither loads nor configures it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnBonusList;

  @NonNull
  public final RelativeLayout layTitleArea;

  @NonNull
  public final ScrollView scrollView;

  /**
   * First of eleven autoXArea fields, each paired by suffix with a btnX field below. Adding a pair
   * means changing the fields, the constructor parameters, the lookups in bind and the constructor
   * call together.
   */
  @NonNull
  public final LinearLayout autoBreakfastArea;

  @NonNull
  public final LinearLayout autoColorAdjArea;

  @NonNull
  public final LinearLayout autoDinnerArea;

  @NonNull
  public final LinearLayout autoEnglishArea;

  @NonNull
  public final LinearLayout autoKeywordsArea;

  @NonNull
  public final LinearLayout autoKoreanArea;

  @NonNull
  public final LinearLayout autoNameHasTheKeywordsArea;

  @NonNull
  public final LinearLayout autoSituationArea;

  @NonNull
  public final LinearLayout autoTruthArea;

  @NonNull
  public final LinearLayout autoYesOrNoArea;

  @NonNull
  public final LinearLayout autoZhuyinArea;

  @NonNull
  public final LinearLayout btnBreakfast;

  @NonNull
  public final LinearLayout btnColorAdj;

  @NonNull
  public final LinearLayout btnDinner;

  @NonNull
  public final LinearLayout btnEnglish;

  @NonNull
  public final LinearLayout btnKeywords;

  @NonNull
  public final LinearLayout btnKorean;

  @NonNull
  public final LinearLayout btnNameHasTheKeywords;

  @NonNull
  public final LinearLayout btnSituation;

  @NonNull
  public final LinearLayout btnTruth;

  @NonNull
  public final LinearLayout btnYesOrNo;

  @NonNull
  public final LinearLayout btnZhuyin;

  /**
   * All 28 parameters are positional and 22 are LinearLayout. Swapping two of them compiles
   * silently and binds the wrong views, so keep this order in step with the call at the end of
   * bind.
   */
  private SampleListDataBinding(@NonNull SlideRelativeLayout rootView, @NonNull AdView adView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnBonusList,
      @NonNull RelativeLayout layTitleArea, @NonNull ScrollView scrollView,
      @NonNull LinearLayout autoBreakfastArea, @NonNull LinearLayout autoColorAdjArea,
      @NonNull LinearLayout autoDinnerArea, @NonNull LinearLayout autoEnglishArea,
      @NonNull LinearLayout autoKeywordsArea, @NonNull LinearLayout autoKoreanArea,
      @NonNull LinearLayout autoNameHasTheKeywordsArea, @NonNull LinearLayout autoSituationArea,
      @NonNull LinearLayout autoTruthArea, @NonNull LinearLayout autoYesOrNoArea,
      @NonNull LinearLayout autoZhuyinArea, @NonNull LinearLayout btnBreakfast,
      @NonNull LinearLayout btnColorAdj, @NonNull LinearLayout btnDinner,
      @NonNull LinearLayout btnEnglish, @NonNull LinearLayout btnKeywords,
      @NonNull LinearLayout btnKorean, @NonNull LinearLayout btnNameHasTheKeywords,
      @NonNull LinearLayout btnSituation, @NonNull LinearLayout btnTruth,
      @NonNull LinearLayout btnYesOrNo, @NonNull LinearLayout btnZhuyin) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnBonusList = btnBonusList;
    this.layTitleArea = layTitleArea;
    this.scrollView = scrollView;
    this.autoBreakfastArea = autoBreakfastArea;
    this.autoColorAdjArea = autoColorAdjArea;
    this.autoDinnerArea = autoDinnerArea;
    this.autoEnglishArea = autoEnglishArea;
    this.autoKeywordsArea = autoKeywordsArea;
    this.autoKoreanArea = autoKoreanArea;
    this.autoNameHasTheKeywordsArea = autoNameHasTheKeywordsArea;
    this.autoSituationArea = autoSituationArea;
    this.autoTruthArea = autoTruthArea;
    this.autoYesOrNoArea = autoYesOrNoArea;
    this.autoZhuyinArea = autoZhuyinArea;
    this.btnBreakfast = btnBreakfast;
    this.btnColorAdj = btnColorAdj;
    this.btnDinner = btnDinner;
    this.btnEnglish = btnEnglish;
    this.btnKeywords = btnKeywords;
    this.btnKorean = btnKorean;
    this.btnNameHasTheKeywords = btnNameHasTheKeywords;
    this.btnSituation = btnSituation;
    this.btnTruth = btnTruth;
    this.btnYesOrNo = btnYesOrNo;
    this.btnZhuyin = btnZhuyin;
  }

  @Override
  @NonNull
  public SlideRelativeLayout getRoot() {
    // Returns the same root instance that bind received on every call.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static SampleListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so the returned View is the layout root itself,
    // which bind needs to cast. Attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_sample_list_data, parent, false);
    // Adding the root to parent before bind runs means bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleListDataBinding bind(@NonNull View rootView) {
    // After a break, id still names the lookup that failed, which the code after the block
    // reports.
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code. The success path
    // leaves it only by return.
    missingId: {
      // Lookup order is fixed: the five views adView through scrollView, then the eleven autoXArea
      // ids, then the eleven btnX ids. Only the first missing one is reported. If both
      // sample_list_lay_auto_korean_area and sample_list_lay_btn_dinner are absent, the message
      // names the korean area id, because it is checked earlier.
      id = R.id.sample_list_data_adView;
      // The lookup returns the view typed by this assignment. A view with this id but of another
      // type throws ClassCastException here rather than yielding null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.sample_list_data_lay_btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.sample_list_data_lay_btn_bonus_list;
      FrameLayout btnBonusList = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusList == null) {
        break missingId;
      }

      id = R.id.sample_list_data_lay_title_area;
      RelativeLayout layTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (layTitleArea == null) {
        break missingId;
      }

      id = R.id.sample_list_data_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_breakfast_area;
      LinearLayout autoBreakfastArea = ViewBindings.findChildViewById(rootView, id);
      if (autoBreakfastArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_color_adj_area;
      LinearLayout autoColorAdjArea = ViewBindings.findChildViewById(rootView, id);
      if (autoColorAdjArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_dinner_area;
      LinearLayout autoDinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (autoDinnerArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_english_area;
      LinearLayout autoEnglishArea = ViewBindings.findChildViewById(rootView, id);
      if (autoEnglishArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_keywords_area;
      LinearLayout autoKeywordsArea = ViewBindings.findChildViewById(rootView, id);
      if (autoKeywordsArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_korean_area;
      LinearLayout autoKoreanArea = ViewBindings.findChildViewById(rootView, id);
      if (autoKoreanArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_name_has_the_keywords_area;
      LinearLayout autoNameHasTheKeywordsArea = ViewBindings.findChildViewById(rootView, id);
      if (autoNameHasTheKeywordsArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_situation_area;
      LinearLayout autoSituationArea = ViewBindings.findChildViewById(rootView, id);
      if (autoSituationArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_truth_area;
      LinearLayout autoTruthArea = ViewBindings.findChildViewById(rootView, id);
      if (autoTruthArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_yes_or_no_area;
      LinearLayout autoYesOrNoArea = ViewBindings.findChildViewById(rootView, id);
      if (autoYesOrNoArea == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_auto_zhuyin_area;
      LinearLayout autoZhuyinArea = ViewBindings.findChildViewById(rootView, id);
      if (autoZhuyinArea == null) {
        break missingId;
      }

      // The btnX lookups start here, in the same suffix order as the autoXArea lookups above.
      id = R.id.sample_list_lay_btn_breakfast;
      LinearLayout btnBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakfast == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_color_adj;
      LinearLayout btnColorAdj = ViewBindings.findChildViewById(rootView, id);
      if (btnColorAdj == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_dinner;
      LinearLayout btnDinner = ViewBindings.findChildViewById(rootView, id);
      if (btnDinner == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_english;
      LinearLayout btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_keywords;
      LinearLayout btnKeywords = ViewBindings.findChildViewById(rootView, id);
      if (btnKeywords == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_korean;
      LinearLayout btnKorean = ViewBindings.findChildViewById(rootView, id);
      if (btnKorean == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_name_has_the_keywords;
      LinearLayout btnNameHasTheKeywords = ViewBindings.findChildViewById(rootView, id);
      if (btnNameHasTheKeywords == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_situation;
      LinearLayout btnSituation = ViewBindings.findChildViewById(rootView, id);
      if (btnSituation == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_truth;
      LinearLayout btnTruth = ViewBindings.findChildViewById(rootView, id);
      if (btnTruth == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_yes_or_no;
      LinearLayout btnYesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (btnYesOrNo == null) {
        break missingId;
      }

      id = R.id.sample_list_lay_btn_zhuyin;
      LinearLayout btnZhuyin = ViewBindings.findChildViewById(rootView, id);
      if (btnZhuyin == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The root cast comes last, so a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new SampleListDataBinding((SlideRelativeLayout) rootView, adView, btnBack,
          btnBonusList, layTitleArea, scrollView, autoBreakfastArea, autoColorAdjArea,
          autoDinnerArea, autoEnglishArea, autoKeywordsArea, autoKoreanArea,
          autoNameHasTheKeywordsArea, autoSituationArea, autoTruthArea, autoYesOrNoArea,
          autoZhuyinArea, btnBreakfast, btnColorAdj, btnDinner, btnEnglish, btnKeywords, btnKorean,
          btnNameHasTheKeywords, btnSituation, btnTruth, btnYesOrNo, btnZhuyin);
    }
    // getResourceName expands the int id to its full name, in the form
    // package:id/sample_list_lay_btn_truth, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind get it without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
