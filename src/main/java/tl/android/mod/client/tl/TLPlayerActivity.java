/*
 * Plays a live channel or a VOD title full screen, with optional chat, as chosen by the extras of
 * the launching Intent. onCreate builds a black layout holding a tLVSurfaceView and picks server
 * hosts from playerType and region. It then creates the PlayerController and tlMediaController,
 * reads MEDIATYPE to fill the static channel, VOD and chat fields, and calls startPlayback with
 * the URL and a start offset. Almost all state is static so other classes can read and set it
 * without an instance, which means appContext must be set by onCreate before the static helpers
 * run. stopPlayback is how the back key and the early cases in onCreate leave: it saves the VOD
 * resume point, tears down the player and finishes with a result Intent.
 */
package tl.android.mod.client.tl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cht.tl852.tlplayerlib.TLPlayer;

import java.util.ArrayList;

import tl.android.mod.chat.api.ChatScheduleApi;
import tl.android.mod.common.AppSetup;
import tl.android.mod.config.TLConfigApi;
import tl.android.mod.resource.api.TLResourceApi;
import tl.android.mod.tl_nsData.VodRecordApi;

public class TLPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private static final String TAG = TLPlayerActivity.class.getSimpleName();

	/**
	 * Lifecycle marker: onCreate and onRestart set 1, onStop and onDestroy set -1; showProgress
	 * only shows a dialog while it is 1.
	 */
	public static int activityState = 0;
	/**
	 * Toggled by surfaceCreated and surfaceDestroyed to track whether the player surface currently
	 * exists.
	 */
	static boolean surfaceReady = true;
	/**
	 * Must be filled in before launch: an empty value makes onCreate call stopPlayback at once,
	 * without creating a player.
	 */
	public static String serverHost = "";
	public static String serverPort = "";
	public static String serverPath = "";

	/**
	 * Selects the playback branch in onCreate: 0 live channel, 1 VOD, 2 channel with chat, 3 VOD
	 * with chat; 1 and 3 also make stopPlayback save the resume position.
	 */
	public static int mediaType;
	static boolean keyguardLocked = false;
	/**
	 * When true, stopPlayback skips saving the VOD position and state.
	 */
	static boolean preview;

	static int chNum;
	static int chIndex = 0;
	static int vodId;
	static int vodTime;
	static int vodMode;
	static long sTime;
	static long pTime;

	static String chName;
	static String progName;
	static String vodName;
	static String deviceType;

	static ChatSession chatSession;
	
	static boolean chatEnabled = false;
	static boolean multiAngle = false;

	/**
	 * Cleared to 0 by startPlayback and resetSeek.
	 */
	static int seekPosition = 0;
	static int seekOffset = 0;
	static int seekBase = 0;

	/**
	 * Baseline for logTiming, taken from tlMediaController.getTime() when logTiming is called with
	 * step 0.
	 */
	static int startTime;

	/**
	 * Posted to mainHandler in onCreate; onDestroy stops it and removes its callbacks.
	 */
	PositionUpdater positionUpdater = new PositionUpdater(this);

	static PlayerController playerController;
	/**
	 * Set through setUrl and read back by getUrl and replay.
	 */
	static private String pendingUrl;
	private static tlMediaController mediaController = null;

	public static tLVSurfaceView playerSurface;
	static tLVSurfaceView mainSurface;
	public static tLVSurfaceView activeSurface;
	static View playerParentView;
	/**
	 * Fixed at 1 here, so onCreate always takes the region-based host selection.
	 */
	private int playerType = 1;

	ProgressDialog dialog;
	public static ProgressDialog progressDialog;
	public static Context appContext = null;

	static String emptyStr1 = "";
	static String emptyStr2 = "";
	/**
	 * Its size bounds the loop in stopPlayback that clears tlMediaController.channelItems.
	 */
	public static ArrayList chNames = new ArrayList();
	public static ArrayList chIds = new ArrayList();
	public static ArrayList chProgs = new ArrayList();
	public static ArrayList chTimes = new ArrayList();
	/**
	 * These VOD lists are cleared in onCreate before each playback starts.
	 */
	public static ArrayList vodNames = new ArrayList();
	public static ArrayList vodIds = new ArrayList();
	public static ArrayList vodTimes = new ArrayList();	
	public static ArrayList vodPaths = new ArrayList();
	public static ArrayList vodExtras = new ArrayList();
	
	String portalHost;
	String portNum;
	String authPath;
	String operatorName;
	String acsmHost;
	String acsmPort;
	String fieldQ;
	String fieldR;

	public static boolean userRegistered = false;
	static boolean chatCleared = false;

	public static int resultCode = 0;
	static AlertDialog messageDialog = null;
	public static boolean muteAllowed = true;
	/**
	 * Built as "(" + id + ")"; for example, chNum 5 gives "(5)", so the result extra strPlayID
	 * becomes "stopPlay(5)".
	 */
	static String playIdSuffix = "";
	static String mediaTypeName = "";
	public static boolean isTablet = false;
	
	private long pauseTimeout = 15000;
	private long pollInterval = 1000;
	
	final int notPlayState = -1;
	private BroadcastReceiver unusedReceiver = null;
	Handler mainHandler = new Handler();
	private boolean receiverRegistered = false;

	public static String getUrl() {
		return pendingUrl;
	}

	/**
	 * With step 0 it records the current controller time as the baseline; any other step logs the
	 * elapsed time, e.g. baseline 1000 and current time 1250 logs 250.
	 */
	private static void logTiming(int step, String label) {
		if (step != 0) {
			Log.d("Oscar", "=====>" + label + " :"
					+ (tlMediaController.getTime() - startTime));
		} else {
			startTime = tlMediaController.getTime();
		}
	}

	// Resumes the controller only when the screen is not locked.
	public static void checkKeyguard(KeyguardManager keyguard) {
		// restore() runs before reset(); while the keyguard is up only the flag changes, so
		// playback is not resumed behind the lock screen.
		Log.d("Hugo", "Activity onResume()");
		if (keyguard.inKeyguardRestrictedInputMode()) {
			keyguardLocked = true;
		} else {
			keyguardLocked = false;
			tlMediaController.restore();
			tlMediaController.reset();
		}
	}

	public static void setUrl(String paramString) {
		pendingUrl = paramString;
	}

	/**
	 * The parameter shadows the field, so the class-qualified name is what clears the static
	 * seekPosition; the URL and start offset reach the controller before play() starts it.
	 */
	static void startPlayback(String url, int seekPosition) {
		keyguardLocked = false;
		TLPlayerActivity.seekPosition = 0;
		playerController.setUrl(url);
		playerController.setStartPosition(seekPosition);
		playerController.play();
	}

	/**
	 * Returns null when the activity is not in state 1 or no context is set, so callers must
	 * handle a missing dialog.
	 */
	public static ProgressDialog showProgress(String message) {
		if ((activityState == 1) && (TLPlayerActivity.appContext != null)) {
			return ProgressDialog.show(TLPlayerActivity.appContext, "",
					message, true, true);
		}
		return null;
	}

	/**
	 * Restarts from offset 0 with the URL stored by setUrl; if setUrl was never called, null is
	 * passed on.
	 */
	static void replay() {
		startPlayback(getUrl(), 0);
	}

	public static void resetSeek() {
		seekPosition = 0;
	}

	/**
	 * Builds the dialog on appContext, so it needs onCreate to have run; the single neutral button
	 * is handled by ConfirmClickListener.
	 */
	public static void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		TextView titleLabel = new TextView(appContext);
		titleLabel.setText(message);
		titleLabel.setTextSize(18);
		builder.setIcon(0);
		builder.setCustomTitle(titleLabel);
		builder.setNeutralButton("確定", new ConfirmClickListener());
		builder.show();
	}

	/**
	 * Resets the controller, pauses the player and clears mute, so the stream is not left muted
	 * while the activity is in the background.
	 */
	public static void onPauseCleanup() {
		tlMediaController.reset();
		Log.d("Hugo", "onPause()");
		PlayerController.pause();
		tlMediaController.muted = false;
		tlMediaController.setMuted(false);
	}

	/**
	 * No active network info counts as offline; otherwise the network must be both connected and
	 * available.
	 */
	static public boolean isNetworkAvailable() {
		ConnectivityManager connectivity = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo localNetworkInfo = connectivity.getActiveNetworkInfo();
		if ((localNetworkInfo != null) && (localNetworkInfo.isConnected())) {
			return localNetworkInfo.isAvailable();
		}
		return false;
	}

	// Stops playback, reports the VOD resume point and returns the play result to the caller.
	public static void stopPlayback() {
		// Resets the timing baseline so the logTiming(1) call after stopPlayback in onKeyUp
		// measures how long teardown took.
		logTiming(0, "");
		
		// For chat media types (anything but 0 or 1) it nulls channelItems entries up to
		// chNames.size(), so that array must be at least as long as chNames.
		if (mediaType != 0 && mediaType != 1) {
			for (int i = 0; i < chNames.size(); i++) {
				tlMediaController.channelItems[i] = null;
			}
		}
		tlMediaController.stopped = true;
		// For VOD types the position is saved in milliseconds, e.g. 95 seconds becomes 95000, then
		// the state is set to "e"; pending is raised before each of the two calls.
		if ((mediaType == 1 || mediaType == 3) && !preview) {
			int seconds = tLVSurfaceView.getPositionSeconds();
			TLConfigApi.pending = true;
			VodRecordApi.setPosition(vodId, seconds*1000);
			TLConfigApi.pending = true;
			VodRecordApi.setState(vodId, "e");
		} 

		// playerController is null when onCreate returned early (empty serverHost or URL "r");
		// otherwise the player is stopped, released and shut down in that order.
		if (TLPlayerActivity.playerController != null) {
			PlayerController.stopPlayer();
			PlayerController.releasePlayer();
			TLPlayerActivity.playerController.shutdown();
		}
		// Leaves the shared mute flag and the audio state unmuted for the next session.
		if (tlMediaController.muted) {
			tlMediaController.muted = false;
			tlMediaController.setMuted(false);
		}
		Intent localIntent = new Intent();
		Bundle localBundle = new Bundle();
		Log.d("Oscar", "strMediaType:" + mediaTypeName);

		// These extras tell the caller which kind of playback ended, which item it was, and the
		// device type.
		localBundle.putString("strMediaType", mediaTypeName);
		localBundle.putString("strPlayID", "stopPlay" + playIdSuffix);
		localBundle.putString("strDevType", deviceType);
		
		// The result code -1 is Activity.RESULT_OK; the cast requires appContext to be this
		// Activity.
		localIntent.putExtras(localBundle);
		((Activity)appContext).setResult(-1, localIntent);
		((Activity)appContext).finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("Oscar", "onActivityResult===> requestCode:" + requestCode + " resultCode:" + resultCode + " data:" + data + " RESULT_OK:" + Activity.RESULT_OK);
		// Only request 2 returning OK with data sets chatCleared, which onResume then uses to
		// leave chat mode.
		if (requestCode == 2) {
			if (data != null) {
				if(resultCode == Activity.RESULT_OK){
					this.chatCleared = true;
				}
			}
		}
	}

	/**
	 * Left empty so the default back action does not finish the activity; onKeyUp handles the back
	 * key through stopPlayback instead.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		Log.d("Hugo", "TLPlayerActivity onCreate======================>");
		// requestWindowFeature has to run before setContentView, or Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		AppSetup.init();
		// Assigned before anything that reads the static context, including stopPlayback on the
		// early-exit path.
		appContext = this;
		RelativeLayout localRelativeLayout = new RelativeLayout(appContext);
		localRelativeLayout.setId(1);
		localRelativeLayout.setGravity(17);
		localRelativeLayout.setBackgroundColor(-16777216);
		// Both -1 values are MATCH_PARENT, so the layout fills the window.
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				-1, -1);

		localRelativeLayout.setLayoutParams(localLayoutParams);
		setContentView(localRelativeLayout);

		playerSurface = new tLVSurfaceView(appContext);

		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		playerSurface.setLayoutParams(layoutparams);
		localRelativeLayout.addView(playerSurface);

		PlayerController.init(this);

		activityState = 1; 
		tlMediaController.chatMode = false;

		// An unset server closes at once; playerController stays null, so stopPlayback skips
		// player teardown.
		if (serverHost.equals("")) {
			tlMediaController.closing = true;
			stopPlayback();
		} 
		else {
			chatSession = new ChatSession(this);

			vodIds.clear();
			vodTimes.clear();
			vodPaths.clear();
			vodExtras.clear();
			
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// Read without a null check, so the launching Intent must carry extras and a URL.
			String strURL = bundle.getString("URL");

			userRegistered = bundle.getBoolean("UserRegistered");
			
			Log.d("Oscar", " clearFlag:" + userRegistered + " UserRegistered:" + !(getSharedPreferences("Registeration", Context.MODE_PRIVATE).getString("User", "").equals("UserRegistered")));
			mainSurface = playerSurface;
			activeSurface = playerSurface;
			// Saved for surfaceChanged, which reattaches the surface to this parent.
			playerParentView =	(View) activeSurface.getParent();
			fieldQ = "";
			fieldR = "";
			// For type 1, the region codes "n" and "nbmt" select the first host pair and any other
			// region the second.
			switch (playerType) {
			case 1:
				portNum = "";
				authPath = "";
				operatorName = "Sample-Operator";
				acsmPort = "80";
				
				if(TLResourceApi.getRegion().equals("n")||TLResourceApi.getRegion().equals("nbmt")){
					acsmHost = "acsm-n.media.example";
					portalHost = "portal-n.media.example";
				}else{
					acsmHost = "acsm-s.media.example";
					portalHost = "portal-s.media.example";
				}
				break;
			case 2:
				portNum = "8888";
				authPath = "/portal-authenticate/auth.do?action=getLandingPage";
				acsmPort = "80";
				acsmHost = "203.0.113.10";
				portalHost = "203.0.113.10";
				break;
			default:
				break;
			}


			mainSurface.clearAnimation();
			mediaController = new tlMediaController(this);
			mainSurface.setMediaController(mediaController);
			
			
			// The URL value "r" ends the session at once instead of playing.
			if(strURL.equals("r")){
				stopPlayback();
			}else{
				// This activity is registered as the holder callback so that the surface methods
				// below receive its lifecycle events.
				playerController = new PlayerController(this, mainSurface, mainSurface.getHolder());
				PlayerController.ready = false;
				PlayerController.surfaceView = playerSurface;
				PlayerController.holder = PlayerController.surfaceView.getHolder();
				PlayerController.holder.addCallback(this);
				PlayerController.holder.setFormat(1);
				
				int screenSize= getResources().getConfiguration().screenLayout;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
				// Joined as host:port, e.g. the chosen ACSM host followed by ":80".
				PlayerController.serverAddress = (acsmHost + ":" + acsmPort);
				PlayerController.operator = operatorName;
				// The controller is paused and connected before the media-type switch, so every
				// startPlayback call comes after connect().
				PlayerController.pause();
				PlayerController.connect();
				
				// A missing MEDIATYPE extra defaults to 0, the plain live-channel branch.
				mediaType = bundle.getInt("MEDIATYPE", 0);
				
				multiAngle = bundle.getBoolean("enMultiAngle");
				chatEnabled = bundle.getBoolean("enableChat");
				
				Log.d("Oscar", " ======>enableChat:" + chatEnabled);
				mainHandler.post(positionUpdater);
				seekOffset = 0;

				// Also sent back as strDevType in the result of stopPlayback.
				deviceType = isTablet?"apad":"aphone";

				// Every branch copies the chat and multi-angle flags to tLVSurfaceView; the live
				// branches start at 0 and the VOD branches at vodTime.
				switch (mediaType) {
				case 0: // '\0'
					tLVSurfaceView.isVod = false;
					tLVSurfaceView.chatEnabled = chatEnabled;
					tLVSurfaceView.multiAngle = multiAngle;
	
					mediaTypeName = "playCH";
	
					chNum = bundle.getInt("ChNum");
					chIndex = 0;
					chName = bundle.getString("ChName");
					progName = bundle.getString("ProgName");
					
					playIdSuffix = "(" + chNum + ")";
					// The int extras widen into the long fields pTime and sTime.
					pTime = bundle.getInt("pTime");
					sTime = bundle.getInt("sTime");
					
					startPlayback(bundle.getString("URL"), 0);
					break;
				case 1: // '\001'
					tLVSurfaceView.isVod = true;
					tLVSurfaceView.chatEnabled = chatEnabled;
					tLVSurfaceView.multiAngle = multiAngle;
	
					mediaTypeName = "playVOD";
	
					vodName = bundle.getString("VODName");
					vodId = bundle.getInt("vodId");
					vodTime = bundle.getInt("vodTime");
					preview = bundle.getBoolean("preview");
					playIdSuffix = "(" + vodId + ")";
					
					Log.d("Oscar", " preview:" + preview + " " + bundle.getString("URL")+ " " + vodTime);
					if (preview) {
					}
					// VOD resumes at the vodTime offset from the extras.
					startPlayback(bundle.getString("URL"), vodTime);
					break;
				case 2: // '\002'
					tLVSurfaceView.isVod = false;
					tLVSurfaceView.chatEnabled = chatEnabled;
					tLVSurfaceView.multiAngle = multiAngle;
	
					mediaTypeName = "playCH";
	
					tlMediaController.chatState = 0;
					int localSchID = bundle.getInt("scheduleId");
					
					// With an external account the id, name and picture come from the extras;
					// otherwise they are set to "x" and the anonymous name is used.
					chatSession.useFacebookId = bundle.getBoolean("useFacebookID");
					chatSession.chatId  = "";
					chatSession.chatType  = 1;
	
					if (chatSession.useFacebookId) {
						chatSession.facebookId = bundle.getString("FacebookID");
						chatSession.facebookName = bundle.getString("FacebookName");
						chatSession.facebookPic = bundle.getString("FacebookPic");
						chatSession.anonymousName = "";
					} else {
						chatSession.facebookId = "x";
						chatSession.facebookName = "x";
						chatSession.facebookPic = "x";
						chatSession.anonymousName = bundle.getString("Anonymous");
					}
					
					Log.d("Oscar", " strAnonymous: " + chatSession.anonymousName);
					Log.d("Oscar", " strFBUserID: " + chatSession.facebookId);
					Log.d("Oscar", " strFacebookName: " + chatSession.facebookName);
					Log.d("Oscar", " strAnonymous: " + chatSession.anonymousName);
	
					chNum = bundle.getInt("ChNum");
					chatSession.channelCode = ("" + chNum);
					chatSession.loginId = tlMediaController.loginId;
					
					playIdSuffix = "(" + chNum + ")";
	
					// Binds chat to the channel schedule; the VOD branch uses setVodSchedule
					// instead.
					ChatScheduleApi.setChannelSchedule(localSchID);
					chIndex = 0;
					chName = bundle.getString("ChName");
					progName = bundle.getString("ProgName");
	
					pTime = bundle.getInt("pTime");
					sTime = bundle.getInt("sTime");
	
					startPlayback(bundle.getString("URL"), 0);
					break;
				case 3: // '\003'
					mediaTypeName = "playVOD";
					tlMediaController.chatState = 0;
					tLVSurfaceView.isVod = true;
					tLVSurfaceView.chatEnabled = chatEnabled;
					tLVSurfaceView.multiAngle = multiAngle;
					vodName = bundle.getString("VODName");
					vodId = bundle.getInt("vodId");
					vodTime = bundle.getInt("vodTime");
					vodMode = bundle.getInt("vodMode");
					// Despite its name this holds the int schedule id that is passed to
					// setVodSchedule.
					int localIntent = bundle.getInt("schedule_id");
					Log.d("Oscar", " scheduleID:" + localIntent);
					preview = bundle.getBoolean("preview");
					playIdSuffix = "(" + vodId + ")";
					
					chatSession.useFacebookId = bundle.getBoolean("useFacebookID");
					chatSession.chatId  = "";
					chatSession.chatType  = 1;
	
					if (chatSession.useFacebookId) {
						chatSession.facebookId = bundle.getString("FacebookID");
						chatSession.facebookName = bundle.getString("FacebookName");
						chatSession.facebookPic = bundle.getString("FacebookPic");
						chatSession.anonymousName = "";
					} else {
						chatSession.facebookId = "x";
						chatSession.facebookName = "x";
						chatSession.facebookPic = "x";
						chatSession.anonymousName = bundle.getString("Anonymous");
					}
					
					Log.d("Oscar", " strAnonymous: " + chatSession.anonymousName);
					Log.d("Oscar", " strFBUserID: " + chatSession.facebookId);
					Log.d("Oscar", " strFacebookName: " + chatSession.facebookName);
					Log.d("Oscar", " strAnonymous: " + chatSession.anonymousName);
	
					chNum = bundle.getInt("ChNum");
					chatSession.channelCode = ("" + chNum);
					chatSession.loginId = tlMediaController.loginId;
					ChatScheduleApi.setVodSchedule(localIntent);
						
					Log.d("Oscar", " preview:" + preview + " " + bundle.getString("URL") + " " + vodTime);
					boolean previewTime = preview?true:false;
						
					startPlayback(bundle.getString("URL"), vodTime);
					break;
				default:
					break;
				}

				// The screen receiver is registered only on the playing path, and
				// receiverRegistered makes onDestroy unregister it only in that case.
				registerReceiver(screenReceiver, new IntentFilter(
						Intent.ACTION_SCREEN_ON));
				registerReceiver(screenReceiver, new IntentFilter(
						Intent.ACTION_SCREEN_OFF));
				registerReceiver(screenReceiver, new IntentFilter(
						Intent.ACTION_USER_PRESENT));
				receiverRegistered = true;
			}
		} 
	}

	@Override
	public void onDestroy() {
		Log.d("Hugo", "onDestroy");
		// The player is destroyed and the updater stopped before the receiver and dialog are
		// released; activityState ends at -1.
		PlayerController.destroy();
		playerController = null;
		this.positionUpdater.stop();
		mainHandler.removeCallbacks(positionUpdater);
		positionUpdater = null;
		mainHandler = null;
		if(receiverRegistered){
			this.receiverRegistered = false;
			unregisterReceiver(screenReceiver);
		}
		if (messageDialog != null) {
			messageDialog.dismiss();
		}
		activityState = -1;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = true;
		// Stream 3 is STREAM_MUSIC. Volume down lowers the level by one while it is above 0, and
		// mutes once it reaches 0; for example, 1 becomes 0 and mutes.
		int currentSound = tlMediaController.audioManager.getStreamVolume(3);
		Log.d("Oscar", "=====>onKeyDown:" + paramInt + " currentSount:"
				+ currentSound);
		if (paramInt == KeyEvent.KEYCODE_VOLUME_DOWN) {
			tlMediaController.showVolume();
			if (currentSound > 0) {
				currentSound--;
				tlMediaController.volumeBar.setProgress(currentSound);
				tlMediaController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentSound, 0);
			}

			if (currentSound == 0) {
				if (!tlMediaController.muted) {
					tlMediaController.muted = true;
					tlMediaController.setMuted(true);
				}
			}
		} else if (paramInt == KeyEvent.KEYCODE_VOLUME_UP) {
			tlMediaController.showVolume();
			// Volume up raises the level only below maxVolume, and clears mute as soon as the
			// level is above 0.
			if (currentSound < tlMediaController.maxVolume) {
				currentSound++;
				if ((currentSound > 0) && (tlMediaController.muted)) {
					tlMediaController.muted = false;
					tlMediaController.setMuted(false);
				}
				tlMediaController.volumeBar.setProgress(currentSound);
				tlMediaController.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentSound, 0);
			}

		} else {
			// Keys other than volume fall through to the default handling.
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		}
		return bool;
	}

	@Override
	public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = true;
		// Back hides the controls, marks the controller as closing, and runs stopPlayback between
		// two timing calls that log its duration.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			if (paramInt == KeyEvent.KEYCODE_BACK) {
				tlMediaController.hideControls();
				tlMediaController.closing = true;

				logTiming(0, "KEYCODE_BACK");

				stopPlayback();
				logTiming(1, "KEYCODE_BACK");

			}
		} else {
			bool = super.onKeyUp(paramInt, paramKeyEvent);
		}
		return bool;
	}

	@Override
	public void onPause() {
		Log.d("Oscar", " onPause() ChatMode " + tlMediaController.chatMode );
		// While chatMode is set, pausing skips cleanup, so playback keeps its state during the
		// chat screen.
		if (!tlMediaController.chatMode) {
			onPauseCleanup();
		}
		
		super.onPause();
	}

	@Override
	public void onRestart() {
		Log.d("Hugo", "onRestart");
		activityState = 1;
		super.onRestart();
	}

	@Override
	public void onResume() {
		Log.d("Oscar", " onResume() ChatMode " + tlMediaController.chatMode + " clearChatMode:" + chatCleared);
		KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// Outside chat mode the keyguard check decides whether to resume; in chat mode, a cleared
		// chat result turns chatMode off for the next cycle.
		if (!tlMediaController.chatMode) {
			checkKeyguard(keyguard);
		}else{
			if(chatCleared){
				chatCleared = false;
				tlMediaController.chatMode = false;
			}
		}
		
		super.onResume();
	}
	
	@Override
	public void onStop() {
		Log.d("Hugo", "onStop");
		// Marks the activity as inactive so showProgress no longer shows dialogs.
		activityState = -1;
		logTiming(1, "System onStop ");
		super.onStop();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d("Hugo", "surfaceChanged - " + holder.getSurface() + " & "
				+ format + " & " + width + "x" + height);
		// Each surface change reattaches the surface to its saved parent, installs the tap handler
		// for the controls, and forces landscape again.
		if (PlayerController.surfaceView != null) {
			PlayerController.surfaceView.attachParent(playerParentView);
			PlayerController.surfaceView.setOnClickListener(new ControlClickListener(this));
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("Hugo", " surfaceCreated - " + holder.getSurface());
		surfaceReady = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("Hugo", " surfaceDestroyed()- " + holder.getSurface());
		TLPlayer player = PlayerController.player;
		surfaceReady = false;
	}
	
	/**
	 * Created along with the activity, so it exists before onCreate registers it.
	 */
	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
		
}
