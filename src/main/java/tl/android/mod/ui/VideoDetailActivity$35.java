/*
 * Click handler that asks for a second confirmation before its listener is told to proceed. When a
 * listener is present, it builds a confirmation dialog. The positive button forwards to the
 * listener through VideoDetailActivity$35$1, and the negative button does nothing. In both cases
 * the dialog passed to the constructor is dismissed at the end.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.view.View;

import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$35 implements View.OnClickListener
{
    public final VideoDetailActivity activity;
    public final OnNextListener listener;
    public final AlertDialog dialog;

    public VideoDetailActivity$35(VideoDetailActivity activity, OnNextListener listener, AlertDialog dialog)
    {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        OnNextListener listener = this.listener;
        // Without a listener no confirmation is built; the click only closes the dialog.
        if (listener != null)
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity.mActivity);
            builder.setTitle("您確定要綁定這台裝置嗎？");
            builder.setMessage("綁定成功後，可用此裝置觀看本片\n30天後可至MOD平台進行裝置更換");
            builder.setPositiveButton("確定", new VideoDetailActivity$35$1(this));
            builder.setNegativeButton("取消", new VideoDetailActivity$35$2());
            builder.show();
        }

        // Runs after show(), so the new confirmation dialog replaces the original one on screen.
        dialog.dismiss();
    }
}
