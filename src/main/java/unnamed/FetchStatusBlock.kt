package unnamed

import java.net.URL

/** Loads the status text (the public address) from the lookup service; run on a background dispatcher. */
class FetchStatusBlock(@JvmField val fetcher: StatusFetcher, completion: Resumable?, @JvmField val kind: Int) : PairFunction {
    override fun invoke(o: Any?, o1: Any?): Any? = URL(StatusFetcher.statusUrl).readText().trim()
}
