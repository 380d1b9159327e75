/*
 * Callback that refreshes the activity's content with true once a non-null result arrives; a null
 * result leaves the screen unchanged.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class MainActivity$23$1 implements OnNextListener {
    public final MainActivity activity;

    public MainActivity$23$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override // tl.android.mod.util.OnNextListener
    public final void onNext(Object obj) {
        if (obj != null) {
            this.activity.refreshContent(true);
        }
    }
}
