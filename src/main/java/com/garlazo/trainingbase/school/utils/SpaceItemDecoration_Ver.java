/*
 * Vertical list spacing: every item gets space below it, and the item at adapter position 0 also
 * gets space above, so the gap between two items is one space, not two.
 */
package com.garlazo.trainingbase.school.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的间距：第一项上方和每项下方各留 space
 */
public class SpaceItemDecoration_Ver extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration_Ver(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without an adapter position,
        // so such a view never gets the top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
