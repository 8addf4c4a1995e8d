/*
 * Requests both external storage permissions in one call under a fixed code, which requestCode()
 * exposes for matching the result; isGranted checks a single permission by name.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage permission request used by the backup page. */
object PermissionHelper {

    private const val REQUEST_CODE = 1001

    fun requestCode(): Int = REQUEST_CODE

    fun requestPermission(activity: Activity) {
        // The answer arrives later, in the activity's permission result callback.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
            REQUEST_CODE
        )
    }

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
