/*
 * Untyped two-value holder; callers cast each field to the type they expect.
 */
package unnamed;

/** A pair of values, such as a dBm reading and its measure or a range's minimum and width. */
public final class HealthInfo {
    public final Object first;
    public final Object second;

    public HealthInfo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
