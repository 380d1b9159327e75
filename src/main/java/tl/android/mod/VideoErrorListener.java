package tl.android.mod;

import android.media.MediaPlayer;

/**
 * A playback error ends the loading wait and closes the screen.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final Video video;

	VideoErrorListener(Video video) {
		this.video = video;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		video.finished = true;
		video.finish();
		return true;
	}
}
