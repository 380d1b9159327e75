/*
 * Full-screen landscape activity that plays the URI from its launching intent in a VideoView and
 * shows the title extra. A cancellable progress dialog stays up while the video loads. Error,
 * prepared and touch listeners, a handler and a loading thread are attached, and playback pauses
 * and resumes with the activity.
 */
package tl.android.mod;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class Video extends Activity {

	VideoView videoView;
	ProgressDialog progressDialog;

	public Handler handler;
	Thread loadingThread;
	volatile boolean finished;
	LinearLayout layout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.video);

		layout = (LinearLayout) findViewById(R.id.LinearLayout1);
		TextView labelView = (TextView) findViewById(R.id.label);
		labelView.setOnClickListener(new VideoLabelClickListener(this));

		// The launching intent must carry extras containing a title.
		String title = getIntent().getExtras().getString("title");
		TextView titleTV = (TextView) findViewById(R.id.labe2);
		titleTV.setText(title);

		videoView = (VideoView) findViewById(R.id.VideoView01);
		Uri uri = this.getIntent().getData();

		videoView.setVideoURI(uri);
		videoView.requestFocus();
		// Blocks the main thread for half a second between setting the URI and starting playback.
		SystemClock.sleep(500);
		videoView.start();

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("影片下載中，請稍候....");
		progressDialog.setCancelable(true);
		// With a null listener, the stop button only dismisses the dialog.
		progressDialog.setButton("停止", (DialogInterface.OnClickListener) null);
		progressDialog.show();

		videoView.setOnErrorListener(new VideoErrorListener(this));	
		
		videoView.setOnPreparedListener(new VideoPreparedListener(this));		
	
		videoView.setOnTouchListener(new VideoTouchListener(this));

		handler = new VideoHandler(this);

		loadingThread = new VideoLoadingThread(this);
		loadingThread.start();
	}

	@Override
	protected void onDestroy() {
		// Dismissed here so the dialog does not outlive the activity window.
		progressDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		videoView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		videoView.start();
		super.onResume();
	}

}
