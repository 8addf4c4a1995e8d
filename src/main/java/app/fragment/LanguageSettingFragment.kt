/*
 * Shows a radio list of sixteen languages whose labels and stored-tag lookup come from
 * LanguageConfig and LanguageOptions. onCreateView inflates the binding, then onViewCreated fills
 * the labels, checks the button for the current language and attaches one shared click listener. A
 * tap on a language saves that locale's tag in settings and calls appTools.applyLanguage on the
 * host activity. The back button pops this screen's back-stack entry. The host activity must
 * implement PickView, or onAttach throws.
 */
package app.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.LanguageSettingFragmentBinding
import app.main.PickView
import app.config.LanguageConfig
import app.config.LanguageOptions
import app.util.SafeClickListener
import java.util.Locale
import vic.tools.random.pick.R

/**
 * Relies on BannerAdFragment for settings, appTools and loadAdIfHidden, which this class calls but
 * does not define.
 */
class LanguageSettingFragment : BannerAdFragment() {
    companion object{
        /**
         * Builds the fragment with its arguments already set, storing the boolean under the key
         * "LANGUAGE_SETTING_PAGE_OBJ_KEY".
         */
        fun newInstance(isPageObject:Boolean)=LanguageSettingFragment().apply {
            arguments=bundleOf(
                "LANGUAGE_SETTING_PAGE_OBJ_KEY" to isPageObject
            )
        }
    }



    /**
     * Holds the host activity cast to PickView; it is assigned in onAttach and stays null before
     * then.
     */
    private var mainCallback: PickView? = null

    /**
     * Assigned in onCreateView, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LanguageSettingFragmentBinding

    /**
     * One listener instance serves every button and picks the action from the clicked view's id,
     * so each new button must be both wired in bindClickListeners and given a branch here.
     */
    private val clickListener: SafeClickListener = object : SafeClickListener() {
        @SuppressLint("NonConstantResourceId")
        override fun onSafeClick(v: View) {
            // Each language branch reads a fixed index from LanguageConfig.getLangLocale(), and
            // that index must match the one bindLanguageLabels uses for the same button. For
            // example, the english button is labelled from index 2 and saves index 2's tag.
            when (v.id) {
                // POP_BACK_STACK_INCLUSIVE removes the entry named "FRG_LANGUAGE_SETTING_TAG" as
                // well as everything above it. This only works if the screen was added with that
                // exact back-stack name.
                R.id.language_setting_lay_btn_back -> parentFragmentManager.popBackStack("FRG_LANGUAGE_SETTING_TAG",FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // The tag is saved before applyLanguage runs, so the apply step sees the new
                // choice.
                R.id.language_chinese -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[0].toLanguageTag()
                    )

                    // The activity is passed as-is and may be null if the fragment has already
                    // been detached.
                    appTools.applyLanguage(activity)
                }
                R.id.language_english -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[2].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }

                R.id.language_korea -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[3].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }

                R.id.language_japan -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[4].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                // The branches appear in a different order than the indices, but that order has no
                // effect because ids are unique. Only the index in each branch matters, here 1 for
                // chineseChina.
                R.id.language_chinese_china -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[1].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_german -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[5].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_vietnam -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[6].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_indonesia -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[7].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_thai -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[8].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_hindi -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[9].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_russian -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[10].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_portuguese -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[11].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_spanish -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[12].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_french -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[13].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_italian -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[14].toLanguageTag()
                    )

                    appTools.applyLanguage(activity)
                }
                R.id.language_filipino -> {
                    settings.setLanguageTag(
                        LanguageConfig.getLangLocale()[15].toLanguageTag()
                    )

                   appTools.applyLanguage(activity)
                }
            }
        }
    }

    /**
     * Asks the parent to treat the checked button as its focused child. ViewGroup passes this
     * request up through its own parents, which lets an enclosing scrolling container bring the
     * button into view.
     */
    @SuppressLint("RestrictedApi")
    private fun focusCheckedButton() {
        val checkedRadioButtonId = binding.languageSetRadioGroup.checkedRadioButtonId
        // When no button is checked, checkedRadioButtonId is -1 and the lookup gives null, which
        // the safe call below skips.
        val checkedButton = binding.languageSetRadioGroup.findViewById<RadioButton>(checkedRadioButtonId)
        checkedButton?.let {
            it.parent.requestChildFocus(it, it)
        }
    }

    /**
     * Registers the shared listener on the back button and on all sixteen language buttons.
     */
    private fun bindClickListeners() {
        binding.run {
            layBtnBack.setOnClickListener(clickListener)
            chinese.setOnClickListener(clickListener)
            english.setOnClickListener(clickListener)
            korea.setOnClickListener(clickListener)
            japan.setOnClickListener(clickListener)
            chineseChina.setOnClickListener(clickListener)
            german.setOnClickListener(clickListener)
            vietnam.setOnClickListener(clickListener)
            indonesia.setOnClickListener(clickListener)
            thai.setOnClickListener(clickListener)
            hindi.setOnClickListener(clickListener)
            russian.setOnClickListener(clickListener)
            portuguese.setOnClickListener(clickListener)
            spanish.setOnClickListener(clickListener)
            french.setOnClickListener(clickListener)
            italian.setOnClickListener(clickListener)
            filipino.setOnClickListener(clickListener)
        }
    }

    /**
     * Sets each button's label from its locale's displayName. That name is rendered in the current
     * default locale, so the labels follow the app's active language.
     */
    private fun bindLanguageLabels() {
        // Asks the base class to load the banner into settingAddAdView before the list is filled.
        loadAdIfHidden(binding.settingAddAdView)
        binding.run {
            chinese.text = LanguageConfig.getLangLocale()[0].displayName
            chineseChina.text = LanguageConfig.getLangLocale()[1].displayName
            english.text = LanguageConfig.getLangLocale()[2].displayName
            korea.text = LanguageConfig.getLangLocale()[3].displayName
            japan.text = LanguageConfig.getLangLocale()[4].displayName
            german.text = LanguageConfig.getLangLocale()[5].displayName
            vietnam.text = LanguageConfig.getLangLocale()[6].displayName
            indonesia.text = LanguageConfig.getLangLocale()[7].displayName
            thai.text = LanguageConfig.getLangLocale()[8].displayName
            hindi.text = LanguageConfig.getLangLocale()[9].displayName
            russian.text = LanguageConfig.getLangLocale()[10].displayName
            portuguese.text = LanguageConfig.getLangLocale()[11].displayName
            spanish.text = LanguageConfig.getLangLocale()[12].displayName
            french.text = LanguageConfig.getLangLocale()[13].displayName
            italian.text = LanguageConfig.getLangLocale()[14].displayName
            filipino.text = LanguageConfig.getLangLocale()[15].displayName

            // An empty stored tag means the user has not chosen a language, so the device's
            // default locale is used instead.
            var languageTag = settings.getLanguageTag()
            if (languageTag == "") {
                languageTag = Locale.getDefault().toLanguageTag()
            }

            // Compares the tag to each option by exact string equality, and only the first match
            // is checked. A tag that differs from an option only by region or script matches
            // nothing and falls through to english. For example, a default tag equal to
            // koreaLocale's tag checks korea, while any unknown tag checks english.
            if (languageTag == LanguageOptions.filipinoLocale().toLanguageTag()) filipino.isChecked = true
            else if (languageTag == LanguageOptions.italianLocale().toLanguageTag()) italian.isChecked = true
            else if (languageTag == LanguageOptions.frenchLocale().toLanguageTag()) french.isChecked = true
            else if (languageTag == LanguageOptions.spanishLocale().toLanguageTag()) spanish.isChecked = true
            else if (languageTag == LanguageOptions.portugueseLocale().toLanguageTag()) portuguese.isChecked = true
            else if (languageTag == LanguageOptions.russianLocale().toLanguageTag()) russian.isChecked = true
            else if (languageTag == LanguageOptions.hindiLocale().toLanguageTag()) hindi.isChecked = true
            else if (languageTag == LanguageOptions.thaiLocale().toLanguageTag()) thai.isChecked = true
            else if (languageTag == LanguageOptions.indonesiaLocale().toLanguageTag()) indonesia.isChecked = true
            else if (languageTag == LanguageOptions.vietnamLocale().toLanguageTag()) vietnam.isChecked = true
            else if (languageTag == LanguageOptions.germanLocale().toLanguageTag()) german.isChecked = true
            else if (languageTag == LanguageOptions.japanLocale().toLanguageTag()) japan.isChecked = true
            else if (languageTag == LanguageOptions.chineseLocale().toLanguageTag()) chinese.isChecked = true
            else if (languageTag == LanguageOptions.chineseChinaLocale().toLanguageTag()) chineseChina.isChecked = true
            else if(languageTag == LanguageOptions.koreaLocale().toLanguageTag()) korea.isChecked=true
            else english.isChecked=true
            // Runs only after one button has been checked, so the group's checked id is already
            // set when focus is requested.
            focusCheckedButton()
        }
    }

    /**
     * The binding already exists when this runs, because onCreateView is called first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFragment()
        // Labels and the initial checked state are set before any listener is attached.
        bindLanguageLabels()
        bindClickListeners()

    }


    /**
     * Runs before onCreateView, so the PickView check fails early, while the fragment is still
     * being attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement PickView causes a ClassCastException whose message
            // names the context.
            mainCallback = context as PickView
        } catch (castException: ClassCastException) {
            /** The activity does not implement the listener */
            throw ClassCastException("$context must implement PickView")
        }
    }


    /**
     * attachToRoot is false because the fragment manager adds the returned root view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment

        binding = LanguageSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * requireActivity throws IllegalStateException if the fragment has no activity. The returned
     * activity is not kept.
     */
    private fun setupFragment() {
       requireActivity()
    }
}
