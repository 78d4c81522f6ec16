/*
 * Untyped triple; callers cast first and second, and only third is typed, as a String.
 */
package unnamed;

/** Three values: an icon or flag (first), a type or mode (second) and a label (third). */
public final class IconTypePair {
    public final Object first;
    public final Object second;
    public final String third;

    public IconTypePair(Object first, Object second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
