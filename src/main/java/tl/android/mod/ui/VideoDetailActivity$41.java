/*
 * Click handler that opens a fixed web page through an ACTION_VIEW intent and then closes the
 * dialog.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoDetailActivity$41 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final AlertDialog dialog;

    public VideoDetailActivity$41(VideoDetailActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        Uri uri = Uri.parse("https://www.telecom.example/home/consumer/mod-ott/promo/43");
        // The intent carries only the parsed URI, so the system chooses the app that handles it.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(intent);
        // The dialog is dismissed after startActivity returns.
        dialog.dismiss();
    }
}
