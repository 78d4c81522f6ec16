/*
 * Shares a one-entry array holding a single attribute resource id.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] attrs = {2130969055};
}
