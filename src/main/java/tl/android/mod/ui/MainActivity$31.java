/*
 * Listener that calls refreshContent(true) on the activity for any non-null value and ignores
 * null.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class MainActivity$31 implements OnNextListener {

    public final MainActivity activity;

    public MainActivity$31(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onNext(Object obj) {
        if (obj != null) {
            this.activity.refreshContent(true);
        }
    }
}
