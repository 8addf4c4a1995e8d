package app.compat

import android.os.Build
import exceptions.BaseExceptionHandler

open class SuppressedExceptionHandler : BaseExceptionHandler() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists from API 19. Older versions fall back to the base
        // handler.
        if (isAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    private fun isAtLeast(sdkInt: Int): Boolean {
        val currentVersion = SdkVersionHolder.sdkVersion
        // An unknown version counts as new enough.
        return currentVersion == null || currentVersion >= sdkInt
    }

    private object SdkVersionHolder {
        @JvmField
        val sdkVersion: Int?

        init {
            // Reflection keeps this loadable off Android. A failed lookup or a non-positive value
            // leaves the version null.
            sdkVersion = runCatching {
                val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                field.get(null) as? Int
            }.getOrNull()?.takeIf { it > 0 }
        }
    }
}
