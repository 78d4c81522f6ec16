/*
 * Throws NullPointerException naming the parameter when value is null; otherwise it returns with
 * no effect.
 */
package unnamed;

/**
 * Null check for parameters that must not be null.
 */
public final class Guard {
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
