/*
 * Continuation for the status fetch: each resume stores the value and re-enters fetchStatusText
 * with this frame.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The frame of [StatusFetcher.fetchStatusText]: its state and the outcome it resumes with. */
class StatusFetchFrame(@JvmField val fetcher: StatusFetcher, completion: Continuation<Any?>?) : CoroutineLambda(completion) {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        result = o
        // Sets the top bit and keeps the rest, so a label of 1 becomes 1 | 0x80000000.
        label = label or Int.MIN_VALUE
        return fetcher.fetchStatusText(this)
    }
}
