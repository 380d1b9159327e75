/*
 * Click handler for the plain tabs built by createTabs. All tabs in one row share one array, so a
 * click clears the highlight from every tab, highlights the clicked one and passes its text to the
 * row's listener.
 */
package tl.android.mod.ui;

import android.view.View;

import tl.android.mod.R;

class VodFilterActivity$13 implements View.OnClickListener {
    public VodFilterActivity$13(View[] tabViews, String text, VodFilterActivity.OnItemClickListener onItemClickListener) {
        this.views = tabViews;
        this.text = text;
        this.listener = onItemClickListener;
    }
    public final View[] views;
    public final String text;
    public final VodFilterActivity.OnItemClickListener listener;

    @Override
    public final void onClick(View clicked) {
        // The array is still being filled by createTabs when this handler is built; it is read
        // here at click time, when it is complete.
        View[] tabs = this.views;
        int count = tabs.length;

        for(int index = 0; index < count; ++index) {
            View view = tabs[index];
            view.setBackgroundResource(android.R.color.transparent);
        }

        clicked.setBackgroundResource(R.drawable.shape_filter_selected);
        if (this.listener != null) {
            this.listener.onSelect(this.text);
        }

    }
}
