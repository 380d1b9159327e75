package tl.android.mod;

import android.os.SystemClock;

/**
 * Waits until the video is loaded (or failed, or the screen is closing), then messages the handler.
 */
class VideoLoadingThread extends Thread {
	final Video video;

	VideoLoadingThread(Video video) {
		this.video = video;
	}

	@Override
	public void run() {
		while (!video.finished && !video.isFinishing()) {
			SystemClock.sleep(200);
		}
		video.handler.sendEmptyMessage(0);
	}
}
