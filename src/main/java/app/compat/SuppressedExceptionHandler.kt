/*
 * Routes Kotlin's suppressed-exception hook to Throwable.addSuppressed when the device SDK level
 * allows it, reading that level once by reflection and using the inherited implementation
 * otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.compat

import android.os.Build
import kotlin.internal.PlatformImplementations

open class SuppressedExceptionHandler : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19. Older versions fall back to the base
        // implementation.
        if (isAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    private fun isAtLeast(sdkInt: Int): Boolean {
        val currentVersion = SdkVersionHolder.sdkVersion
        // An unreadable level counts as new enough, so null passes every check; at SDK 19 against
        // KITKAT (19) the check is true.
        return currentVersion == null || currentVersion >= sdkInt
    }

    private object SdkVersionHolder {
        @JvmField
        val sdkVersion: Int?

        init {
            // Any reflection failure, a non-Int value or a value of zero or less leaves this null.
            sdkVersion = runCatching {
                val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                field.get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 }
        }
    }
}
