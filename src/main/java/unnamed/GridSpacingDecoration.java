/*
 * Decoration that gives every grid cell equal padding on all sides.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts an even 4 dp gap around each item of a grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingDecoration(Context context) {
        // Converts dp to px, rounded: a density of 2.75 gives 11 px.
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side of every item gets the spacing, so neighbours end up 2 × spacing apart and
        // edge items sit spacing from the border.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
