package tl.android.mod;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * On the loading thread's message: closes the progress dialog and hides the title bar.
 */
class VideoHandler extends Handler {
	final Video video;

	VideoHandler(Video video) {
		super(Looper.getMainLooper());
		this.video = video;
	}

	@Override
	public void handleMessage(Message msg) {
		video.progressDialog.dismiss();
		video.layout.setVisibility(View.GONE);
	}
}
