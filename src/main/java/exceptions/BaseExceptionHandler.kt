package exceptions

/** Attaches an exception to another as suppressed. */
open class BaseExceptionHandler {

    /** Before API 19 Throwable keeps no suppressed exceptions, so the base handler drops [exception]. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
