/*
 * Resolver that spreads a request over one resolver per configured server. The constructor builds
 * the list from the current ResolverConfig, and sendAsync runs a Resolution on the common
 * ForkJoinPool and lets a ResolutionHandler settle the result. The timeout is fixed at ten
 * seconds.
 */
package unnamed;

import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class ExtendedResolver implements Resolver {

    public static final Logger log = LogProvider.forClass(ExtendedResolver.class);

    public static final Duration defaultTimeout = Duration.ofSeconds(10);

    public static final Duration shortTimeout = Duration.ofSeconds(5);

    /**
     * Copy-on-write list, so iteration sees a stable snapshot even when the list is changed
     * concurrently.
     */
    public final CopyOnWriteArrayList resolvers = new CopyOnWriteArrayList<>();

    public final int retries = 3;
    public final Duration timeout = defaultTimeout;

    public ExtendedResolver() {
        AtomicInteger queryId = new AtomicInteger();
        resolvers.addAll((Collection) ResolverConfig.getCurrent().servers.stream().map(new MappingFunction(3)).collect(Collectors.toList()));
    }

    @Override
    public final CompletionStage sendAsync(Message request) {
        ForkJoinPool forkJoinPool = ForkJoinPool.commonPool();
        Resolution resolveOperation = new Resolution(this, request);
        CompletionStage resolve = resolveOperation.start(forkJoinPool);
        ResolutionHandler handleResult = new ResolutionHandler(resolveOperation, forkJoinPool, 0);
        // handle receives both success and failure and returns a further stage, which thenCompose
        // with the identity function flattens into the returned stage.
        CompletionStage completion = resolve.handle(handleResult).thenCompose(Function.identity());
        return completion;
    }

    @Override
    public final Duration getTimeout() {
        return timeout;
    }

    @Override
    public final String toString() {
        return "ExtendedResolver of " + resolvers;
    }
}
