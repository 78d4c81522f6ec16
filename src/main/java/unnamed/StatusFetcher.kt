package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

class StatusFetcher {
    /**
     * Waits 2 s, then loads the status text on a background dispatcher.
     * Returns the text, null on failure, or the suspend marker while waiting.
     */
    fun fetchStatusText(completion: Continuation<Any?>): Any? {
        val frame: StatusFetchFrame
        // Reuse the caller's frame when it is being resumed (sign bit set on its label)
        if (completion is StatusFetchFrame && (completion.label and Int.MIN_VALUE) != 0) {
            // Subtracting MIN_VALUE clears the sign bit and restores the real state. For example,
            // MIN_VALUE + 2 becomes 2.
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = StatusFetchFrame(this, completion)
        }
        var result = frame.result
        // States: 0 is fresh, 1 is after the 2 s delay, and 2 is after the background load.
        when (frame.label) {
            0 -> {
                SuspendCalls.throwOnFailure(result)
                frame.label = 1
                if (SuspendCalls.delay(2_000L, frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> SuspendCalls.throwOnFailure(result)
            // In state 2, any exception from the background load becomes a null result.
            2 -> return try {
                SuspendCalls.throwOnFailure(result)
                result as String?
            } catch (_: Exception) {
                null
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // This point is reached from state 0 when the delay did not suspend, and from state 1.
        return try {
            // The label is set before the switch, so that a resume returns the result through
            // state 2.
            frame.label = 2
            result = SuspendCalls.withContext(Dispatchers.IO, FetchStatusBlock(this, null, 1), frame)
            if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else result as String?
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        /** The lookup service's address; MainActivity sets it from the settings. */
        @JvmField
        var statusUrl: String = ""
    }
}
