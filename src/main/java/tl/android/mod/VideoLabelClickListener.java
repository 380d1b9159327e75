package tl.android.mod;

import android.view.View;

/**
 * The label's click closes the video screen.
 */
class VideoLabelClickListener implements View.OnClickListener {
	final Video video;

	VideoLabelClickListener(Video video) {
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		video.finish();
	}
}
