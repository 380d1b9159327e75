/*
 * Gives items in a grid RecyclerView offsets so that columns are separated by a fixed pixel gap
 * and every item keeps the same width. On each call it works out the column width and a side
 * padding from the parent width, then chooses the top, left and right offsets from the item's
 * adapter position and column.
 */
package tl.android.mod.menu.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx ;
    private int mGridSize ;

    public GridItemDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Suppose a width of 1000, spacing of 20 and 4 columns. Taking three gaps out gives a
        // frame width of (1000-60)/4 = 235, and padding = 250-235 = 15. gridSize must be at least
        // 1, because 0 makes the integer division on the next line throw.
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        int padding = parent.getWidth() / mGridSize - frameWidth;
        // The second column is found from the position, so the result does not depend on the items
        // of a row being offset left to right.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Only the first row has no top gap. Every later row gets the full spacing above it.
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }
        // With the 4-column numbers: column 0 gets 0 and 15, column 1 gets 5 and 10, column 2 gets
        // 10 and 5, and column 3 gets 15 and 0. Each item therefore loses 15 in total, and each
        // pair of neighbouring sides adds up to 20.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            outRect.right = 0;
            outRect.left = padding;
        } else if (itemPosition % mGridSize == 1)        {
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0)         {
                outRect.right = mSizeGridSpacingPx - padding;
            } else        {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else         {
            outRect.right = outRect.left = mSizeGridSpacingPx / 2;
            if ((itemPosition + 2) % mGridSize == 0)         {
                outRect.left = mSizeGridSpacingPx / 2;
                outRect.right = mSizeGridSpacingPx - padding;
            }
        }
        outRect.bottom = 0;
    }
}
