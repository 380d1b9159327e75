/*
 * Attached by VodFilterActivity.onCreate to the hint bar's close button; the layout it holds is
 * the bar that contains that button, so one tap takes the whole bar away.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Closes the hint bar by hiding it.
 */
class VodFilterActivity$1 implements View.OnClickListener {
    public VodFilterActivity$1(RelativeLayout linearLayout) {
        this.layout = linearLayout;
    }
    public final RelativeLayout layout;
    @Override
    public final void onClick(View view) {
        this.layout.setVisibility(View.GONE);
    }
}
