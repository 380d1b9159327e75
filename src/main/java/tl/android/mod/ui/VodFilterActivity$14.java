/*
 * Click handler for sort tabs. It marks the choice through the selected state of the tab's
 * TextView: the state is cleared on every TextView in the row, set on its own, and then its text
 * is passed on.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.TextView;

class VodFilterActivity$14 implements View.OnClickListener {
    public VodFilterActivity$14(TextView[] tabViews, TextView textView, String text, VodFilterActivity.OnItemClickListener onItemClickListener) {
        this.views = tabViews;
        this.tabView = textView;
        this.text = text;
        this.listener = onItemClickListener;
    }
    public final TextView[] views;
    public final TextView tabView;
    public final String text;
    public final VodFilterActivity.OnItemClickListener listener;
    @Override
    public final void onClick(View clicked) {
        TextView[] tabs = this.views;
        int count = tabs.length;

        for(int index = 0; index < count; ++index) {
            TextView view = tabs[index];
            view.setSelected(false);
        }

        // The clicked argument is the whole tab view with its divider, so the stored TextView is
        // selected instead.
        this.tabView.setSelected(true);
        if (this.listener != null) {
            this.listener.onSelect(this.text);
        }

    }
}
