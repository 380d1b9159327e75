/*
 * Takes the value entered in the confirm dialog, stores it as PurchaseRecordActivity's static
 * order key and then starts that activity, so the key is set before the screen opens.
 */
package tl.android.mod.ui;

import android.content.Intent;

import tl.android.mod.util.OnNextListener;

class MainActivity$19 implements OnNextListener {
    public final MainActivity mainActivity;

    public MainActivity$19(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // tl.android.mod.util.OnNextListener
    public final void onNext(Object obj) {
        PurchaseRecordActivity.orderKey = (String) obj;
        this.mainActivity.startActivity(new Intent(this.mainActivity.activity, PurchaseRecordActivity.class));
    }
}
