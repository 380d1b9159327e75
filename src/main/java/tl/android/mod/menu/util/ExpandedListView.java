/*
 * Makes a ListView tall enough to show every row, so it never scrolls. Each time the item count
 * changes, onDraw sets the layout height to the first child's height times the count, plus
 * dividersize dp per item. An empty list gets WRAP_CONTENT.
 */
package tl.android.mod.menu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 继承ListView，重写onDraw方法，按子项高度设置整体高度，使其不滚动.
 *
 */

public class ExpandedListView extends ListView {

    Context cxt;
    private ViewGroup.LayoutParams params;
    private int old_count = 0;
    public int dividersize = 0;//你分割线的高度(大小)

    public ExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cxt = context;
    }

    /**
     * 将dp值转换为像素
     */
    public int DPPixels(double v) {
        float scale = cxt.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 1.5 dp at density
        // 3 gives 4.5 + 0.5, which is 5.
        return (int) (v * scale + 0.5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When there are items, the update waits until the first child exists. old_count changes
        // only when the update runs, so a draw without children is retried on the next frame.
        if (getCount() != old_count && (getCount() == 0 || getChildAt(0) != null)) {
            old_count = getCount();
            params = getLayoutParams();
            int h = old_count > 0 ? getChildAt(0).getHeight() : 0;
            // With 120 px rows, 5 items and a dividersize of 1 at density 2, the height is 600 +
            // 10 = 610. Every row is taken to be as tall as the first.
            params.height = old_count > 0 ? (h * getCount()) + DPPixels(getCount() * dividersize)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
        super.onDraw(canvas);
    }
}
