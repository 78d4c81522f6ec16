/*
 * Logs a missing-view message at error level under the "Binding" tag; it does not throw.
 */
package unnamed;

import android.util.Log;

/**
 * Reports a view that a binding needs and the layout lacks.
 */
public final class BindingErrors {
    public static void missingView(String message) {
        Log.e("Binding", message);
    }
}
