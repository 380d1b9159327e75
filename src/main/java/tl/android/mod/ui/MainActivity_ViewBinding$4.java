/*
 * Debounced click handler that calls showLoginDialog on the bound MainActivity; the ButterKnife
 * base ignores repeat clicks until the current one is handled.
 */
package tl.android.mod.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$4 extends DebouncingOnClickListener {
    public final MainActivity activity;

    public MainActivity_ViewBinding$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.showLoginDialog();
    }
}
