package tl.android.mod;

import android.media.MediaPlayer;

/**
 * Marks the video loaded; the loading thread then tells the handler.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final Video video;

	VideoPreparedListener(Video video) {
		this.video = video;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		video.finished = true;
	}
}
