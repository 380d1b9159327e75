package tl.android.mod;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video shows or hides the title bar.
 */
class VideoTouchListener implements View.OnTouchListener {
	final Video video;

	VideoTouchListener(Video video) {
		this.video = video;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			video.layout.setVisibility(video.layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
		return true;
	}
}
