package unnamed

import com.evvivan.wifisignalstrengthmeterpro.MainActivity
import com.evvivan.wifisignalstrengthmeterpro.R

/**
 * Hand-written coroutine body shared by three tasks, selected by [variant]:
 * 0 and 2 wait 2.5 s and then update [MainActivity], 1 fetches the status
 * text and shows it on [MainActivity].
 */
class DisconnectWatchCoroutine(
    @JvmField val host: BaseActivity,
    ge1: ContinuationFrame?,
    @JvmField val variant: Int,
) : CoroutineLambda(ge1), PairFunction {
    /**
     * Coroutine state: 0 means not started and 1 means resumed after the one suspension point. Any
     * other value is rejected with a failure and a null result.
     */
    @JvmField
    var label = 0

    /**
     * This never runs on the receiver's own state. It builds a fresh instance through create and
     * starts it at label 0.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val df1 = o as TaskScope
        val ge1 = o1 as ContinuationFrame
        return when (variant) {
            0 -> (create(ge1, df1) as DisconnectWatchCoroutine).invokeSuspend(SignalUtil.UNIT)
            1 -> (create(ge1, df1) as DisconnectWatchCoroutine).invokeSuspend(SignalUtil.UNIT)
            2 -> (create(ge1, df1) as DisconnectWatchCoroutine).invokeSuspend(SignalUtil.UNIT)
            else -> (create(ge1, df1) as DisconnectWatchCoroutine).invokeSuspend(SignalUtil.UNIT)
        }
    }

    override fun create(ge1: ContinuationFrame, o: Any?): ContinuationFrame {
        return when (variant) {
            0 -> DisconnectWatchCoroutine(host, ge1, 0)
            1 -> DisconnectWatchCoroutine(host, ge1, 1)
            2 -> DisconnectWatchCoroutine(host, ge1, 2)
            else -> DisconnectWatchCoroutine(host, ge1, 3)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (variant) {
            0, 2 -> {
                val activity = host as MainActivity
                // A label of 1 means this is a resume, so o holds the outcome of the suspended
                // call and is rethrown if it was a failure.
                if (label != 0) {
                    if (label != 1) {
                        SnackbarUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FloatProperty.throwOnFailure(o)
                } else {
                    FloatProperty.throwOnFailure(o)
                    // The label is set before the delay, so that a later resume lands in the
                    // label-1 branch.
                    label = 1
                    if (FloatProperty.delay(2_500L, this) === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                }

                if (variant == 0) {
                    // Variant 0 acts only if there is still no validated internet after 2.5 s.
                    // refreshTraffic runs on the coroutine's thread, not the UI thread.
                    if (!activity.hasValidatedInternet() && !activity.isFinishing) {
                        activity.runOnUiThread(UiUpdateTask(activity, 4))
                        activity.refreshTraffic(false)
                    }
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread(UiUpdateTask(activity, 7))
                }
                return SignalUtil.UNIT
            }
            else -> {
                // Variant 1 expects a MainActivity host. A different host throws
                // ClassCastException.
                val activity = host as MainActivity
                if (label != 0) {
                    if (label != 1) {
                        SnackbarUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FloatProperty.throwOnFailure(o)
                } else {
                    FloatProperty.throwOnFailure(o)
                    val fetcherInstance = StatusFetcher()
                    label = 1
                    val result = fetcherInstance.fetchStatusText(this)
                    if (result === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
                    // The fetch finished without suspending, so its result is used directly here.
                    return finishStatus(activity, result as String?)
                }
                // This is the resumed path, where o carries the fetched text.
                return finishStatus(activity, o as String?)
            }
        }
    }

    private fun finishStatus(activity: MainActivity, text: String?): Any {
        // A null text means the fetch failed or returned nothing, so the disconnected string is
        // shown.
        val status = text ?: activity.getString(R.string.txt_disconnected)
        activity.runOnUiThread(StatusTextTask(activity, status))
        return SignalUtil.UNIT
    }
}
