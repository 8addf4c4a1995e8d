package tools

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.billing.BillingCache
import org.json.JSONArray
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** App-wide tools (Koin single built with the application context): sharing, keyboard, network, backup files. */
class AppTools(private val context: Context) {

    /** Opens the share sheet with [text]. */
    fun shareText(text: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens the app's store page. */
    fun rateApp() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + context.packageName))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares the link to the app's store page. */
    fun shareApp() {
        shareText(STORE_URL + context.packageName)
    }

    /** Shows the soft keyboard for [view] when [show] is true, hides it otherwise. */
    fun showKeyboard(view: View?, show: Boolean) {
        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** Re-creates [activity] so the saved language is applied (AdBaseActivity.attachBaseContext reads it). */
    fun applyLanguage(activity: FragmentActivity?) {
        activity?.recreate()
    }

    /** Restarts the app's launcher activity so a newly saved style is applied. */
    fun refresh() {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    /** The daily action counter runs only while ads can be shown. */
    fun isAdCountEnabled(): Boolean = !BillingCache.isPremium() && BillingCache.isAdEnabled()

    /** Entries of [items] that are non-blank strings. */
    fun filterItems(items: JSONArray): JSONArray {
        val result = JSONArray()
        for (i in 0 until items.length()) {
            val item = items.optString(i)
            if (item.isNotBlank()) result.put(item)
        }
        return result
    }

    /** A copy of [items] in random order. */
    fun shuffle(items: JSONArray): JSONArray {
        val list = MutableList(items.length()) { items.get(it) }
        list.shuffle()
        return JSONArray(list)
    }

    /** A copy of [items] with every entry as its string. */
    fun toStringList(items: JSONArray): JSONArray {
        val result = JSONArray()
        for (i in 0 until items.length()) {
            result.put(items.getString(i))
        }
        return result
    }

    fun formatTime(millis: Long): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(millis))

    /** The folder backups are written to: the app's external files dir. */
    fun backupPath(): String = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

    /** Names of the backup (*.json) files, oldest first; the restore dialog lists them from the end, newest first. */
    fun backupFileNames(): ArrayList<String> {
        val files = File(backupPath()).listFiles { file -> file.isFile && file.name.endsWith(".json") } ?: emptyArray()
        return files.sortedBy { it.lastModified() }.mapTo(ArrayList()) { it.name }
    }

    /** Writes [content] to [path]/[fileName]; false when the write fails. */
    fun writeFile(content: String, path: String, fileName: String): Boolean {
        return try {
            File(path).mkdirs()
            File(path, fileName).writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Reads the backup file [fileName] from [backupPath]. */
    fun readFile(fileName: String): String = File(backupPath(), fileName).readText()

    companion object {
        private const val STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
