/*
 * Minimal continuation base for suspend bodies written by hand. resumeWith is the single entry
 * point, and subclasses only supply invokeSuspend.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written coroutine bodies: resuming runs [invokeSuspend] and hands its result to
 * [completion] unless the body suspended again.
 */
abstract class CoroutineLambda(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    /**
     * Without a completion there is no parent context, so the empty one is used.
     */
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(o: Any?): Any?

    open fun create(completion: Continuation<Any?>, o: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // a failure goes in as Kotlin's own failure value, which throwOnFailure rethrows
            invokeSuspend(result.exceptionOrNull()?.let { SuspendCalls.failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            // A body that throws passes the exception on as a failure and stops. With no
            // completion, the outcome is dropped.
            completion?.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the body will be resumed later, so nothing is passed on yet.
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
