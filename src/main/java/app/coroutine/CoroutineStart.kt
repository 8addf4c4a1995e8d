@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates a coroutine from this block, intercepts it and resumes it in a cancellable way,
 * passing the optional [onCancellation] handler on to the resumption.
 * A failure while starting is reported to [completion].
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null) {
    try {
        // Create, intercept, then resume: the first step of the block goes through the dispatcher
        // of the completion's context, not straight on the calling thread.
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // The completion sees the failure first, and the same exception is still rethrown to the
        // caller.
        completion.internalResumeWithException(e)
    }
}

/**
 * Resumes this continuation with [exception] and then rethrows it.
 */
private fun Continuation<*>.internalResumeWithException(exception: Throwable) {
    // Resume before throwing so the completion records the failure before the stack unwinds.
    resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Intercepts this continuation and resumes it in a cancellable way with [Unit];
 * a failure is reported to [fatalCompletion].
 */
internal fun Continuation<Unit>.startCoroutineUnintercepted(fatalCompletion: Continuation<*>) {
    try {
        // The continuation takes no input, so Unit is the only value it starts with.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.internalResumeWithException(e)
    }
}
