/*
 * Static helpers: one always throws Kotlin's lateinit error, and the other turns a theme attribute
 * into a colour int or null.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.UninitializedPropertyAccessException;

/**
 * Reports a lateinit property read before it was set, and resolves theme colours.
 */
public final class ErrorHandler {
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** The theme's colour for attr, or null when the theme does not define it as a colour. */
    public static Integer resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so a theme entry pointing at another attribute resolves
        // through to its final value.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return null;
        }
        // A nonzero resourceId means the attribute names a colour resource, such as a selector, so
        // it is loaded through ContextCompat.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        // Otherwise only inline colour types count; a dimension or string attribute gives null.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : null;
    }
}
