package tl.android.mod.menu.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Test support: one laid-out row of a list, scrolled into view. */
public final class Rows {
    private Rows() {
    }

    public static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
