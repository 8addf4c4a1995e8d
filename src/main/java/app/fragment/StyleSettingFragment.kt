/*
 * Lets the user pick a display style from a radio group and save it, and needs the host activity
 * to implement PickView. setupViews checks the radio button whose position matches the stored
 * style index. Saving converts the checked button back to its position and stores it through
 * settings. It then switches the host into loading state and calls restartAppDelayed with 1000 ms.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.StyleSettingBinding
import app.util.SafeClickListener
import app.main.PickView
import vic.tools.random.pick.R

class StyleSettingFragment : BannerAdFragment() {
    private lateinit var mMainCallback: PickView
    private lateinit var binding: StyleSettingBinding

    companion object {

        fun newInstance(isPageObject: Boolean) = StyleSettingFragment().apply {
            arguments = bundleOf(
                "STYLE_SETTING_PAGE_OBJ_KEY" to isPageObject
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is rethrown with a message naming the context, so a host without
            // PickView fails when the fragment attaches.
            mMainCallback = context as PickView
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement PickView")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StyleSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupViews()
        bindClickListeners()

    }

    private fun initPresenter() {
        requireActivity()
    }


    private fun setupViews() {
        loadAdIfHidden(binding.adView)
        // The saved style index is the position of its radio button in the group
        val styleButton = binding.radioGroup[settings.getStyleIndex()] as AppCompatRadioButton
        styleButton.isChecked = true
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnSave.setOnClickListener(clickListener)
    }

    private val clickListener = object : SafeClickListener() {
        override fun onSafeClick(view: View) {
            when (view.id) {
                R.id.style_setting_lay_btn_back -> {
                    // Pops FRG_STYLE_SETTING_TAG inclusively, so leaving this way stores nothing.
                    parentFragmentManager.popBackStack("FRG_STYLE_SETTING_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                R.id.style_setting_lay_btn_save -> {
                    val radioId = binding.radioGroup.checkedRadioButtonId
                    val radioButton = binding.radioGroup.findViewById<View>(radioId)
                    // indexOfChild turns the checked button id back into a position. For example,
                    // the third button gives 2, which matches how setupViews reads the index.
                    val index = binding.radioGroup.indexOfChild(radioButton)
                    settings.setStyleIndex(index)
                    // setLoading(true) runs before the delayed restart, so the host is already in
                    // loading state during the 1000 ms wait.
                    mMainCallback.setLoading(true)

                    restartAppDelayed(1000L)
                }
            }
        }
    }
}
