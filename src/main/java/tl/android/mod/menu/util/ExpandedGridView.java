package tl.android.mod.menu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * When expanded, the grid measures to the full height of its content so it does not scroll itself.
 */
public class ExpandedGridView extends GridView {



    /**
     * Starts false, so the grid measures like a normal GridView until setExpanded(true).
     */
    boolean expanded = false;

    public ExpandedGridView(Context context) {
        super(context);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void	setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            // But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7,MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Storing the measured height in the layout params keeps the full height on later
            // layout passes.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
