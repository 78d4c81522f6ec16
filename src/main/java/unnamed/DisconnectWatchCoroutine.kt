/*
 * Runs one of several coroutine tasks against a MainActivity host as a hand-built state machine,
 * where label records whether the single suspension point has been passed. invoke casts its
 * arguments, asks create for a fresh instance with the same host and variant, and starts it with
 * invokeSuspend(Unit). When a suspend call returns COROUTINE_SUSPENDED, that marker is passed up
 * and the body is later re-entered with label 1 and the resumed value in o. Variants other than 0
 * and 2 fetch status text and end in finishStatus, which posts the text to the UI thread.
 */
package unnamed

import com.evvivan.wifisignalstrengthmeterpro.MainActivity
import com.evvivan.wifisignalstrengthmeterpro.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Hand-written coroutine body shared by three tasks, selected by [variant]:
 * 0 and 2 wait 2.5 s and then update [MainActivity], 1 fetches the status
 * text and shows it on [MainActivity].
 */
class DisconnectWatchCoroutine(
    @JvmField val host: BaseActivity,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int,
) : CoroutineLambda(completion), Function2<Any?, Any?, Any?> {
    /**
     * Coroutine state: 0 means not started and 1 means resumed after the one suspension point. Any
     * other value is rejected with an IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Every branch does the same thing: it builds a new coroutine and starts that one, so invoke
     * never changes this instance's label.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val completion = o1 as Continuation<Any?>
        return when (variant) {
            0 -> (create(completion, scope) as DisconnectWatchCoroutine).invokeSuspend(Unit)
            1 -> (create(completion, scope) as DisconnectWatchCoroutine).invokeSuspend(Unit)
            2 -> (create(completion, scope) as DisconnectWatchCoroutine).invokeSuspend(Unit)
            else -> (create(completion, scope) as DisconnectWatchCoroutine).invokeSuspend(Unit)
        }
    }

    /**
     * Any variant outside 0 to 2 becomes 3, which invokeSuspend treats like 1; for example,
     * variant 7 yields a copy with variant 3.
     */
    override fun create(completion: Continuation<Any?>, o: Any?): Continuation<Any?> {
        return when (variant) {
            0 -> DisconnectWatchCoroutine(host, completion, 0)
            1 -> DisconnectWatchCoroutine(host, completion, 1)
            2 -> DisconnectWatchCoroutine(host, completion, 2)
            else -> DisconnectWatchCoroutine(host, completion, 3)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (variant) {
            0, 2 -> {
                val activity = host as MainActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    SuspendCalls.throwOnFailure(o)
                } else {
                    SuspendCalls.throwOnFailure(o)
                    // label is set before the delay so that the resume after 2.5 s skips the delay
                    // and goes straight to the update.
                    label = 1
                    if (SuspendCalls.delay(2_500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // Variant 0 acts only when internet is not validated and the activity is not
                // finishing; variant 2 also requires that the activity is not destroyed.
                if (variant == 0) {
                    if (!activity.hasValidatedInternet() && !activity.isFinishing) {
                        activity.runOnUiThread(UiUpdateTask(activity, 4))
                        activity.refreshTraffic(false)
                    }
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(UiUpdateTask(activity, 7))
                }
                return Unit
            }
            else -> {
                // Variant 1 expects a MainActivity host. A different host throws
                // ClassCastException.
                val activity = host as MainActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    SuspendCalls.throwOnFailure(o)
                } else {
                    SuspendCalls.throwOnFailure(o)
                    val fetcherInstance = StatusFetcher()
                    // Setting label first means a later resume carrying the fetched string takes
                    // the label-1 path and reaches the final finishStatus call.
                    label = 1
                    val result = fetcherInstance.fetchStatusText(this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return finishStatus(activity, result as String?)
                }
                return finishStatus(activity, o as String?)
            }
        }
    }

    private fun finishStatus(activity: MainActivity, text: String?): Any {
        // A null text, which fetchStatusText returns on failure, falls back to the disconnected
        // message.
        val status = text ?: activity.getString(R.string.txt_disconnected)
        activity.runOnUiThread(StatusTextTask(activity, status))
        return Unit
    }
}
