/*
 * Sets item offsets for a grid so that the outer edges and the gaps between columns have the same
 * width, and gives the first row top spacing too.
 */
package utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rozestupy mřížky: mezi sloupci a okraji vodorovně, mezi řádky svisle.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridSpacingDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Okraje a mezery stejně široké, každý sloupec dostane stejný díl.
        outRect.left = horizontal - column * horizontal / spanCount;
        outRect.right = (column + 1) * horizontal / spanCount;
        // Only the first row gets a top offset; every row gets a bottom one, so rows end up
        // vertical apart.
        if (position < spanCount)
            outRect.top = vertical;
        outRect.bottom = vertical;
    }
}
