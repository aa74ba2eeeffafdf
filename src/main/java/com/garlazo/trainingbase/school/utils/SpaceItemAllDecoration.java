/*
 * Gives every RecyclerView item the same four offsets, read from the array in left, top, right,
 * bottom order.
 */
package com.garlazo.trainingbase.school.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每项四周的间距，space 为 {左, 上, 右, 下}（px）
 */
public class SpaceItemAllDecoration extends RecyclerView.ItemDecoration {
    private final int[] space;

    public SpaceItemAllDecoration(int[] space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The array must hold at least four elements, since indices 0 to 3 are read on every call.
        outRect.set(space[0], space[1], space[2], space[3]);
    }
}
