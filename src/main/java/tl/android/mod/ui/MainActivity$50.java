package tl.android.mod.ui;

import android.content.DialogInterface;

import tl.android.mod.util.IntentBuilder;

class MainActivity$50 implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainActivity$50(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Opens this app's store listing through a market URL built from the package name.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        String url = "market://details?id=" + mainActivity.getPackageName();
        IntentBuilder.openLink(mainActivity.activity, url);
    }
}
