/*
 * Sizes a grid list's column count from its measured width. The constructor reads the column width
 * once and installs a one-span grid manager, and every measure pass recomputes the span count from
 * the new width.
 */
package com.evvivan.wifisignalstrengthmeterpro.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that fits as many columns of android:columnWidth as its width holds (at least one).
 */
public class AutofitRecyclerView extends RecyclerView {
    private final GridLayoutManager manager;
    private final int columnWidth;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
        // Defaults to 1 px when the layout sets no columnWidth.
        columnWidth = a.getDimensionPixelSize(0, 1);
        a.recycle();
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // This runs after super.onMeasure because only then does getMeasuredWidth hold this pass's
        // width. For example, 1080 px over 300 px gives 3 spans, and 200 px gives 0, which is
        // raised to 1.
        manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}
