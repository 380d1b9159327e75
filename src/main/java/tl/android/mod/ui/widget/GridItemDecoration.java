package tl.android.mod.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shares column spacing with no gap at the outer edges. The second column is found from the
 * position, so the results do not depend on items being measured in adapter order.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;

    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: width 1080, spacing 20 and spanCount 3 give childWidth (1080-40)/3 = 346 and
        // edgeWidth 360-346 = 14.
        int childWidth = (int) ((parent.getWidth() - ((float) spacing * (spanCount - 1))) / spanCount);//单个item宽度
        int edgeWidth = parent.getWidth() / spanCount - childWidth;//两边的间隔
        int childIndex = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        //上面
        if (childIndex < spanCount) {
            // The first row gets no top gap; every later row gets spacing above it.
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        //左右
        if (childIndex % spanCount == 0) {
            //最左边一列
            outRect.left = 0;
            // The first column gives edgeWidth to its right, 14 with the numbers above.
            outRect.right = edgeWidth;
        } else if ((childIndex + 1) % spanCount == 0) {
            //最右边一列
            outRect.right = 0;
            outRect.left = edgeWidth;
        } else if (childIndex % spanCount == 1) {
            //左边一列
            outRect.left = spacing - edgeWidth;
            if ((childIndex + 2) % spanCount == 0) {
                outRect.right = spacing - edgeWidth;
            } else {
                outRect.right = edgeWidth * 2 - spacing;
            }
        } else if ((childIndex + 2) % spanCount == 0) {
            //右边一列
            outRect.left = edgeWidth * 2 - spacing;
            outRect.right = spacing - edgeWidth;
        } else {
            //中间
            outRect.left = childIndex % spanCount * spacing / spanCount;
            outRect.right = spacing - (childIndex % spanCount + 1) * spacing / spanCount;
        }
        //底部
        outRect.bottom = 0;
    }
}
