/*
 * Static bridges that Kotlin callers use with a continuation they pass explicitly.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;

/**
 * Calls kotlinx-coroutines' suspending functions and Kotlin's result helpers with an explicit
 * continuation, which Kotlin code outside a suspend function cannot do itself.
 */
public final class SuspendCalls {
    /**
     * Returns COROUTINE_SUSPENDED when the caller must wait; the continuation is resumed later.
     */
    public static Object delay(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Wraps the exception in Kotlin's result failure form, which throwOnFailure rethrows.
     */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * Returns normally for any value that is not a failure.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
