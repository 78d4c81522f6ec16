package unnamed;

/**
 * Reports a coroutine resumed in a state it cannot be in.
 */
public final class SnackbarUtils {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
