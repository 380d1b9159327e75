/*
 * RecyclerView decoration that reserves a gap after each item and paints a drawable divider in it.
 * getItemOffsets adds the drawable's intrinsic height below each item. onDrawOver then draws the
 * same drawable in that gap, across the list's padded width. The orientation field is final and
 * set to vertical, so both methods choose their branch from that value.
 */
package tl.android.mod.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final int orientation = DividerItemDecoration.VERTICAL;

    public DividerDecoration(Context context, int resId) {
        // Loaded once and reused for every item; its intrinsic height sets both the reserved gap
        // and the drawn strip.
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == DividerItemDecoration.VERTICAL) {
            // Only the bottom gets space, e.g. a drawable 2px high gives every item, the last
            // included, a 2px gap under it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (orientation == DividerItemDecoration.VERTICAL) {
            // The strip spans the width inside the list's horizontal padding, e.g. width 1080 with
            // 16 padding on each side draws from 16 to 1064.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            // Stops one short of the last attached child, so no divider is drawn under the last
            // item on screen; with zero or one child the loop does not run.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Places the strip just below the child's bottom margin, one intrinsic height
                // tall.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                int right = left + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

}
