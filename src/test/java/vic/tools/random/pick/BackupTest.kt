/*
 * Exercises the backup page under Robolectric. Setup saves two lists, waits for the purchase
 * state, grants both storage permissions and opens the page. Each test then passes the ad
 * confirmation gate and either backs up under a typed name, restores a file chosen in the restore
 * dialog, or restores content returned from the system file picker. Results are read from the
 * latest toast, the written file and the stored titles.
 */
package vic.tools.random.pick

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.billing.BillingCache
import data.ListRepository
import tools.AppTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class BackupTest : AppTest() {

    /**
     * A getter, so each access asks the Koin container that the current test's app started, since
     * AppTest stops Koin after every test.
     */
    private val repository get() = GlobalContext.get().koin.get<ListRepository>()

    private fun titles(): List<String> = background { repository.getAll().map { it.keyName }.sorted() }

    private fun <T> background(work: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception thrown on the worker thread and getOrThrow rethrows it
        // here, so a failure there fails the test instead of ending with the thread.
        Thread { result = runCatching(work) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun toast(id: Int) = assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast())

    @Before
    fun twoListsAndTheBackupPage() {
        background { saveList("Fruits", "apple", "pear"); saveList("Colours", "red", "blue") }
        // Waits for BillingCache to report ads enabled, so the purchase check has settled before
        // any gated button is tapped.
        waitUntil("purchases checked") { BillingCache.isAdEnabled() }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        activity.openBackupSettings()
        idle(1000)
    }

    /** Taps a backup page button and confirms the ad dialog as a user would, tapping again while no ad is loaded. */
    private fun tapThroughAdGate(id: Int) {
        click(id)
        // With premium no ad dialog is expected, so the first tap alone runs the button's action.
        if (BillingCache.isPremium()) return
        click(dialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        // When no interstitial is ready yet the confirm shows this toast, so the button and its ad
        // dialog are tapped once more.
        if (ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ad_load_not_yet)) {
            idle() // the confirm started the interstitial load
            click(id)
            click(dialog().findViewById<View>(R.id.dialog_ad_btn_confirm))
        }
    }

    /** Opens the restore dialog and takes "choose file", answering the picker with [content]. */
    private fun pickFile(content: String) {
        tapThroughAdGate(R.id.backup_lay_btn_restore_data)
        click(dialog().findViewById<View>(R.id.restore_btn_choose))
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val uri = Uri.parse("content://picked.files/backup.json")
        // The shadow content resolver hands back these bytes when the app opens the picked uri.
        shadowOf(activity.contentResolver).registerInputStream(uri, content.byteInputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun confirmImport() = click(dialog().findViewById<View>(R.id.restore_hint_btn_yes))

    @Test
    fun backupUnderANameThenRestoreItByName() {
        val folder = GlobalContext.get().koin.get<AppTools>().backupPath()
        assertTrue(activity.findViewById<TextView>(R.id.backup_txt_sd_located).text.endsWith(folder))
        val lastTime = activity.findViewById<TextView>(R.id.backup_txt_last_backup_time)
        assertTrue(lastTime.text.endsWith(activity.getString(R.string.backup_backup_last_time_not_yet)))

        tapThroughAdGate(R.id.backup_lay_btn_backup_data)
        val name = dialog().findViewById<EditText>(R.id.backup_name_edit_name)
        assertTrue(name.text.startsWith("RandomBox_"))
        // An empty name is refused with an error toast and leaves the name dialog open.
        name.setText("")
        click(dialog().findViewById<View>(R.id.backup_name_btn_backup))
        toast(R.string.dialog_error_null_messages)
        assertTrue("name dialog stays", dialog().isShowing)
        name.setText("mine")
        click(dialog().findViewById<View>(R.id.backup_name_btn_backup))
        waitUntil("backup saved") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.backup_success) }
        // The typed name gets the .json suffix, which backupFileNames filters on.
        assertTrue(File(folder, "mine.json").exists())
        assertTrue(!lastTime.text.endsWith(activity.getString(R.string.backup_backup_last_time_not_yet)))

        // Deleting one list after the backup lets the restore show that it brings the list back.
        background { repository.delete(repository.findByTitle("Colours")!!) }
        assertEquals(listOf("Fruits"), titles())

        tapThroughAdGate(R.id.backup_lay_btn_restore_data)
        val group = dialog().findViewById<RadioGroup>(R.id.restore_radio_group)
        // The restore dialog lists backup files as radio buttons; single fails unless mine.json is
        // there exactly once.
        val file = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.text == "mine.json" }
        click(file)
        click(dialog().findViewById<View>(R.id.restore_btn_restore))
        confirmImport()
        waitUntil("restored") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.backup_restore_success) }
        assertEquals(listOf("Colours", "Fruits"), titles())
    }

    @Test
    fun restoreFromPickedContent() {
        // Each entry is one stored list, with its items kept in listContain as a JSON array
        // written as a string.
        val backup = """[{"keyName":"Animals","listContain":"[\"cat\",\"dog\"]","isUpdate":false,"updateTime":1,"createTime":1,"id":7}]"""
        pickFile(backup)
        confirmImport()
        waitUntil("restored") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.backup_restore_success) }
        // Only the picked backup's list remains, so Fruits and Colours are gone after this
        // restore.
        assertEquals(listOf("Animals"), titles())
        assertEquals("[\"cat\",\"dog\"]", background { repository.findByTitle("Animals")!!.listContain })
    }

    @Test
    fun invalidOrEmptyPickedFileIsRefusedAndTheListsStay() {
        // Content that is not a backup and an empty array are refused with different toasts, and
        // neither changes the stored lists.
        pickFile("this is not a backup")
        confirmImport()
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.backup_restore_not_valid) }
        assertEquals(listOf("Colours", "Fruits"), titles())

        pickFile("[]")
        confirmImport()
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.backup_restore_fail) }
        assertEquals(listOf("Colours", "Fruits"), titles())
    }
}
