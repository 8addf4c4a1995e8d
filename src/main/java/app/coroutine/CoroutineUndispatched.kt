/*
 * Starts a suspending block with a receiver at once on the calling thread, under the completion's
 * thread context, and hands its outcome to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Undispatched version of [startCoroutineCancellable] without a cancellation handler.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
  receiver: R,
  completion: Continuation<T>) {
  val actualCompletion = probeCoroutineCreated(completion)
  val value = try {
    val context = completion.context
    // The finally puts the old thread-local values back even if the block throws.
    val oldValue = updateThreadContext(context, null)
    try {
      @Suppress("UNCHECKED_CAST")
      (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
    } finally {
      restoreThreadContext(context, oldValue)
    }
  } catch (e: Throwable) {
    actualCompletion.resumeWith(Result.failure(e))
    return
  }
  // On suspension the block resumes the completion later itself; only an immediate value goes out
  // here.
  if (value !== COROUTINE_SUSPENDED) {
    @Suppress("UNCHECKED_CAST")
    actualCompletion.resumeWith(Result.success(value as T))
  }
}
