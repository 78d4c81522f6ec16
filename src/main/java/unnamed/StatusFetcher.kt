package unnamed

class StatusFetcher {
    /**
     * Waits 2 s, then loads the status text on a background dispatcher.
     * Returns the text, null on failure, or the suspend marker while waiting.
     */
    fun fetchStatusText(completion: Resumable): Any? {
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
                FloatProperty.throwOnFailure(result)
                frame.label = 1
                if (FloatProperty.delay(2_000L, frame) === CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
            }
            1 -> FloatProperty.throwOnFailure(result)
            // In state 2, any exception from the background load becomes a null result.
            2 -> return try {
                FloatProperty.throwOnFailure(result)
                result as String?
            } catch (_: Exception) {
                null
            }
            else -> {
                SnackbarUtils.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // This point is reached from state 0 when the delay did not suspend, and from state 1.
        return try {
            // The label is set before the switch, so that a resume returns the result through
            // state 2.
            frame.label = 2
            result = FloatProperty.withContext(BackgroundDispatcher.instance, FetchStatusBlock(this, null, 1), frame)
            if (result === CoroutineMarker.COROUTINE_SUSPENDED) CoroutineMarker.COROUTINE_SUSPENDED else result as String?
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
