/*
 * Listener given to the login screen on a content-URL error; it ignores every value.
 */
package tl.android.mod.ui;

import tl.android.mod.util.OnNextListener;

class MainActivity$43$1 implements OnNextListener {
    @Override
    public final void onNext(Object obj) {
    }

    public MainActivity$43$1() {
    }
}
