/*
 * Holds typed references to twenty-one required views of the fragment_language_setting layout:
 * sixteen AppCompatRadioButtons, the RadioGroup and ScrollView, an ad view, a back button
 * container and a title area. inflate builds the tree and passes its root to bind. bind looks each
 * view up in order and constructs the binding only if every lookup succeeds. Any single missing id
 * aborts with an exception naming it, so a caller never sees a partially filled binding. Fields
 * are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import vic.tools.random.pick.R;
import vic.tools.random.pick.contain.custom.SlideRelativeLayout;

/**
 * The ViewBinding class of the fragment_language_setting layout.
 */
public final
class LanguageSettingFragmentBinding implements ViewBinding {

  
  /**
   * Set from the view passed to bind and cast there, so the layout root has to be a
   * SlideRelativeLayout.
   */
  @NonNull private final SlideRelativeLayout rootView;

  /** paired with -vic.tools.random.pick.R.id.language_chinese */
  @NonNull public final AppCompatRadioButton chinese;
  /** paired with -vic.tools.random.pick.R.id.language_chinese_china */
  @NonNull public final AppCompatRadioButton chineseChina;
  /** paired with -vic.tools.random.pick.R.id.language_english */
  @NonNull public final AppCompatRadioButton english;
  /** paired with -vic.tools.random.pick.R.id.language_filipino */
  @NonNull public final AppCompatRadioButton filipino;
  /** paired with -vic.tools.random.pick.R.id.language_french */
  @NonNull public final AppCompatRadioButton french;
  /** paired with -vic.tools.random.pick.R.id.language_german */
  @NonNull public final AppCompatRadioButton german;
  /** paired with -vic.tools.random.pick.R.id.language_hindi */
  @NonNull public final AppCompatRadioButton hindi;
  /** paired with -vic.tools.random.pick.R.id.language_indonesia */
  @NonNull public final AppCompatRadioButton indonesia;
  /** paired with -vic.tools.random.pick.R.id.language_italian */
  @NonNull public final AppCompatRadioButton italian;
  /** paired with -vic.tools.random.pick.R.id.language_japan */
  @NonNull public final AppCompatRadioButton japan;
  /** paired with -vic.tools.random.pick.R.id.language_korea */
  @NonNull public final AppCompatRadioButton korea;
  /** paired with -vic.tools.random.pick.R.id.language_portuguese */
  @NonNull public final AppCompatRadioButton portuguese;
  /** paired with -vic.tools.random.pick.R.id.language_russian */
  @NonNull public final AppCompatRadioButton russian;
  /** paired with -vic.tools.random.pick.R.id.language_scroll */
  @NonNull public final ScrollView languageScroll;
  /** paired with -vic.tools.random.pick.R.id.language_set_radio_group */
  @NonNull public final RadioGroup languageSetRadioGroup;
  /** paired with -vic.tools.random.pick.R.id.language_setting_add_adView */
  @NonNull public final AdView settingAddAdView;
  /** paired with -vic.tools.random.pick.R.id.language_setting_lay_btn_back */
  @NonNull public final FrameLayout layBtnBack;
  /** paired with -vic.tools.random.pick.R.id.language_spanish */
  @NonNull public final AppCompatRadioButton spanish;
  /** paired with -vic.tools.random.pick.R.id.language_thai */
  @NonNull public final AppCompatRadioButton thai;
  /** paired with -vic.tools.random.pick.R.id.language_vietnam */
  @NonNull public final AppCompatRadioButton vietnam;
  /** paired with -vic.tools.random.pick.R.id.setting_lay_title_area */
  @NonNull public final RelativeLayout settingLayTitleArea;

  /**
   * Private, so instances only come from bind. Sixteen parameters share the AppCompatRadioButton
   * type, so the compiler cannot catch a swapped pair; each argument in bind's call must stay at
   * the same position as its parameter here.
   */
  private LanguageSettingFragmentBinding(
      @NonNull SlideRelativeLayout rootView,
      @NonNull AppCompatRadioButton chinese,
      @NonNull AppCompatRadioButton chineseChina,
      @NonNull AppCompatRadioButton english,
      @NonNull AppCompatRadioButton filipino,
      @NonNull AppCompatRadioButton french,
      @NonNull AppCompatRadioButton german,
      @NonNull AppCompatRadioButton hindi,
      @NonNull AppCompatRadioButton indonesia,
      @NonNull AppCompatRadioButton italian,
      @NonNull AppCompatRadioButton japan,
      @NonNull AppCompatRadioButton korea,
      @NonNull AppCompatRadioButton portuguese,
      @NonNull AppCompatRadioButton russian,
      @NonNull ScrollView languageScroll,
      @NonNull RadioGroup languageSetRadioGroup,
      @NonNull AdView settingAddAdView,
      @NonNull FrameLayout layBtnBack,
      @NonNull AppCompatRadioButton spanish,
      @NonNull AppCompatRadioButton thai,
      @NonNull AppCompatRadioButton vietnam,
      @NonNull RelativeLayout settingLayTitleArea
  ) {
    // Plain field copies; the views are neither validated nor wrapped here, because bind has
    // already checked each one non-null.
    this.rootView = rootView;
    this.chinese                = chinese;
    this.chineseChina           = chineseChina;
    this.english                = english;
    this.filipino               = filipino;
    this.french                 = french;
    this.german                 = german;
    this.hindi                  = hindi;
    this.indonesia              = indonesia;
    this.italian                = italian;
    this.japan                  = japan;
    this.korea                  = korea;
    this.portuguese             = portuguese;
    this.russian                = russian;
    this.languageScroll         = languageScroll;
    this.languageSetRadioGroup  = languageSetRadioGroup;
    this.settingAddAdView       = settingAddAdView;
    this.layBtnBack             = layBtnBack;
    this.spanish                = spanish;
    this.thai                   = thai;
    this.vietnam                = vietnam;
    this.settingLayTitleArea    = settingLayTitleArea;
  }

  /**
   * Returns the same SlideRelativeLayout that bind received, so a caller can attach it as the
   * fragment's content.
   */
  @Override
  @NonNull public SlideRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload is declared here, so callers always state parent and attach mode; a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull public static LanguageSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout's own root; attaching during
    // inflation would return the parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id only has to exist somewhere under rootView; bind does not check that the radio buttons
   * sit inside the RadioGroup or the ScrollView.
   */
  @NonNull public static LanguageSettingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All twenty-one checks share this block: a failed lookup breaks out with id still set, and
    // the code after the block turns that id into the exception.
    missingId:
    {
      // Lookups go in order of id name, with setting_lay_title_area last; e.g. if only
      // language_thai is absent, eighteen lookups succeed, the nineteenth breaks, and the message
      // names language_thai while vietnam and the title area are never looked up.
      id = R.id.language_chinese;
      AppCompatRadioButton chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.language_chinese_china;
      AppCompatRadioButton chineseChina = ViewBindings.findChildViewById(rootView, id);
      if (chineseChina == null) {
        break missingId;
      }

      id = R.id.language_english;
      AppCompatRadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.language_filipino;
      AppCompatRadioButton filipino = ViewBindings.findChildViewById(rootView, id);
      if (filipino == null) {
        break missingId;
      }

      id = R.id.language_french;
      AppCompatRadioButton french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.language_german;
      AppCompatRadioButton german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.language_hindi;
      AppCompatRadioButton hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.language_indonesia;
      AppCompatRadioButton indonesia = ViewBindings.findChildViewById(rootView, id);
      if (indonesia == null) {
        break missingId;
      }

      id = R.id.language_italian;
      AppCompatRadioButton italian = ViewBindings.findChildViewById(rootView, id);
      if (italian == null) {
        break missingId;
      }

      id = R.id.language_japan;
      AppCompatRadioButton japan = ViewBindings.findChildViewById(rootView, id);
      if (japan == null) {
        break missingId;
      }

      id = R.id.language_korea;
      AppCompatRadioButton korea = ViewBindings.findChildViewById(rootView, id);
      if (korea == null) {
        break missingId;
      }

      id = R.id.language_portuguese;
      AppCompatRadioButton portuguese = ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      id = R.id.language_russian;
      AppCompatRadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      // The scroll container and the radio group are required like the buttons; their lookups sit
      // between language_russian and language_spanish because of that id-name order.
      id = R.id.language_scroll;
      ScrollView languageScroll = ViewBindings.findChildViewById(rootView, id);
      if (languageScroll == null) {
        break missingId;
      }

      id = R.id.language_set_radio_group;
      RadioGroup languageSetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageSetRadioGroup == null) {
        break missingId;
      }

      // The ad view is required like the other views, so a layout without this id makes bind throw
      // instead of returning a binding without an ad view.
      id = R.id.language_setting_add_adView;
      AdView settingAddAdView = ViewBindings.findChildViewById(rootView, id);
      if (settingAddAdView == null) {
        break missingId;
      }

      id = R.id.language_setting_lay_btn_back;
      FrameLayout layBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (layBtnBack == null) {
        break missingId;
      }

      id = R.id.language_spanish;
      AppCompatRadioButton spanish = ViewBindings.findChildViewById(rootView, id);
      if (spanish == null) {
        break missingId;
      }

      id = R.id.language_thai;
      AppCompatRadioButton thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.language_vietnam;
      AppCompatRadioButton vietnam = ViewBindings.findChildViewById(rootView, id);
      if (vietnam == null) {
        break missingId;
      }

      // Its id has a different prefix from the others but is just as required; being last, a
      // missing title area is found only after all twenty earlier views resolved.
      id = R.id.setting_lay_title_area;
      RelativeLayout settingLayTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (settingLayTitleArea == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a SlideRelativeLayout.
      return new LanguageSettingFragmentBinding((SlideRelativeLayout) rootView, chinese,
          chineseChina, english, filipino, french, german, hindi, indonesia, italian, japan, korea,
          portuguese, russian, languageScroll, languageSetRadioGroup, settingAddAdView, layBtnBack,
          spanish, thai, vietnam, settingLayTitleArea);
    }
    // getResourceName yields the package:type/name form of the id that failed, giving a readable
    // message rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
