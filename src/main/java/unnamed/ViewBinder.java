/*
 * A static lookup that returns View.findViewById's result as is, including null when nothing
 * matches.
 */
package unnamed;

import android.view.View;

/**
 * Finds the views a binding is built from.
 */
public final class ViewBinder {
    /** The descendant of view (or view itself) with the given id, or null. */
    public static View findChildViewById(View view, int id) {
        return view.findViewById(id);
    }
}
