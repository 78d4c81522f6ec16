/*
 * Block passed to withContext. invoke ignores both arguments, reads the whole response as UTF-8
 * text and trims surrounding whitespace; any I/O exception reaches the caller.
 */
package unnamed

import java.net.URL
import kotlin.coroutines.Continuation

/** Loads the status text (the public address) from the lookup service; run on a background dispatcher. */
class FetchStatusBlock(@JvmField val fetcher: StatusFetcher, completion: Continuation<Any?>?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? = URL(StatusFetcher.statusUrl).readText().trim()
}
