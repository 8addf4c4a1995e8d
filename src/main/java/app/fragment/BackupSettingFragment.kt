/*
 * Shows the backup settings screen: the backup folder path, the time of the last backup, and
 * buttons to back up, restore or go back. Backup and restore are handed to the host activity,
 * which must implement PickView, through openAfterAdCheck. onViewCreated fills the texts first,
 * then loads the banner ad and wires the buttons.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.ads.BannerAdFragment
import app.binding.BackupSettingFragmentBinding
import app.main.PickView
import app.util.SafeClickListener
import vic.tools.random.pick.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class BackupSettingFragment : BannerAdFragment() {
  private lateinit var mMainCallback: PickView
  private lateinit var binding: BackupSettingFragmentBinding
  /**
   * Short date and short time in the default locale at the time the fragment is created.
   */
  private var dateFormat = DateFormat.getDateTimeInstance(
    DateFormat.SHORT,
    DateFormat.SHORT, Locale.getDefault())

  private val clickListener = object : SafeClickListener() {
    override fun onSafeClick(view: View) {
      when (view.id) {
        R.id.backup_lay_btn_backup_data -> {
          // Backup and restore call openAfterAdCheck with the same tag. Only the view id tells them apart.
          mMainCallback.openAfterAdCheck("FRG_BACKUP_SETTING_TAG", view.id)
        }
        R.id.backup_lay_btn_restore_data -> {
          mMainCallback.openAfterAdCheck("FRG_BACKUP_SETTING_TAG", view.id)
        }
        R.id.backup_setting_lay_btn_back -> {
          // The inclusive pop removes this screen's own back-stack entry as well as any entries
          // above it.
          parentFragmentManager.popBackStack("FRG_BACKUP_SETTING_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      mMainCallback = context as PickView
    } catch (e: ClassCastException) {
      throw ClassCastException("$context must implement PickView")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    binding = BackupSettingFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  private fun initView() {
    requireActivity()
    binding.tvSdLocated.text = getString(R.string.backup_sd_located) + " " + appTools.backupPath()

    updateLastBackupTime()

    prepareData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    setupSummary()
    setupClickListeners()
  }

  private fun setupClickListeners() {
    binding.btnBackupData.setOnClickListener(clickListener)
    binding.btnRestoreData.setOnClickListener(clickListener)
    binding.btnBack.setOnClickListener(clickListener)
  }

  private fun prepareData() {}

  /**
   * Reads settings on every call, so calling it again after a new backup shows the newer time.
   */
  fun updateLastBackupTime() {
    val millis = settings.getLastBackupTime()
    binding.tvLastBackupTime.text = buildString {
      append(getString(R.string.backup_backup_last_time))
      append(" ")
      // A stored time of 0 means no backup has been made and shows the not-yet text. Any other
      // value is read as epoch milliseconds, so 86400000 is formatted as one day after the epoch
      // in the local time zone.
      append(if (millis == 0L) getString(R.string.backup_backup_last_time_not_yet) else dateFormat.format(Date(millis)))
    }
  }

  private fun setupSummary() {
    loadAdIfHidden(binding.adView)
  }

  companion object {

    fun newInstance(isPageObject: Boolean): BackupSettingFragment {
      return BackupSettingFragment().apply {
        arguments = bundleOf("TEST" to isPageObject)
      }
    }
  }
}
