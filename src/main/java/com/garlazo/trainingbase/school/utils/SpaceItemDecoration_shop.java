/*
 * Spaces RecyclerView items. With flag 0 it lays them out as a two-column grid. With any other
 * flag it applies a uniform inset of space/4 on each side, leaving space/2 between neighbours.
 */
package com.garlazo.trainingbase.school.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//添加recyclerview的分隔线
public class SpaceItemDecoration_shop extends RecyclerView.ItemDecoration {
    private int space;

    private int flag;

    public SpaceItemDecoration_shop(int space, int flag) {
        this.space = space;
        this.flag = flag;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获取View的下标位置
        // Two-column rows: the first two positions get a full top gap, the last row gets a full
        // bottom gap, and all others get half, so adjacent rows sit space apart. Example with 6
        // items and space 20: positions 0-1 get top 20 and bottom 10, positions 2-3 get 10 and 10,
        // and positions 4-5 get top 10 and bottom 20.
        if (flag == 0) {
            if (parent.getAdapter().getItemCount() % 2 == 0) {
                if (position < 2) {
                    outRect.top = space;
                    outRect.bottom = space / 2;
                } else if (position == parent.getAdapter().getItemCount() - 2) {
                    outRect.bottom = space;
                    outRect.top = space / 2;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = space;
                    outRect.top = space / 2;
                } else {
                    outRect.bottom = space / 2;
                    outRect.top = space / 2;
                }
            } else if (parent.getAdapter().getItemCount() % 2 != 0) {
                if (position < 2) {
                    outRect.top = space;
                    outRect.bottom = space / 2;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = space;
                    outRect.top = space / 2;
                } else {
                    outRect.bottom = space / 2;
                    outRect.top = space / 2;
                }
            }
            // Even positions fill the left column and odd positions the right. Each gives half a
            // gap toward the other column, so the columns sit space apart with no outer side gap.
            if (position % 2 == 0) {
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
            }
        } else {
            outRect.right = space / 4;
            outRect.left = space / 4;
            outRect.bottom = space / 4;
            outRect.top = space / 4;
        }
    }
}
