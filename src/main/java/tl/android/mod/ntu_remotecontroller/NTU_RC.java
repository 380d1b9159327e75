/*
 * Drives a TV remote-control screen: a header row of keys, a key pad or a full-height touch area
 * for swipes, a row of four sub-tabs that choose which key list fills a ListView, and step-by-step
 * tutorial overlays. onCreateView inflates the layout, sizes every view from the screen size in
 * pixels and attaches listeners that pass key name strings to the shared RemoteController. onStart
 * then reloads the twelve favorite slots, creates that RemoteController, reads the tutorial flags
 * from SharedPreferences and picks the first pad and tab. onResume and onPause/onStop start and
 * stop accelerometer updates, where a strong shake also sends a key. Several fields are static
 * (the activity, the controller, the tab buttons, the favorite slots, contentHeight), so
 * onCreateView must run before onStart and before any static helper such as dpToPx.
 */
package tl.android.mod.ntu_remotecontroller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import tl.android.mod.App;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.tl_nsData.tl_rmMyFavorites;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.ui.SearchActivity;

/**
 * Extends Fragment and implements the older int-based SensorListener interface, so the
 * accelerometer reports through onSensorChanged(int, float[]).
 */
public class NTU_RC extends Fragment
	implements SensorListener {

	/**
	 * SubTab identifier of Number channel switching
	 */
	private static final int SUBTAB_NUM = 0;
	/**
	 * SubTab identifier of Advance
	 */
	private static final int SUBTAB_ADV = 1;
	/**
	 * SubTab identifier of Player
	 */
	private static final int SUBTAB_PLY = 2;
	/**
	 * SubTab identifier of my favorite
	 */
	private static final int SUBTAB_FAV = 3;

	/**
	 * Constant of tutorial step 1
	 */
	private static final int HINT_STEP1 = 1;
	/**
	 * Constant of tutorial step 2
	 */
	private static final int HINT_STEP2 = 2;

	/**
	 * Constant of remote controller tutorial
	 */
	private static final int REMOTE_HINT = 1;
	/**
	 * Constant of gesture mode tutorial
	 */
	private static final int GESTURE_HINT = 2;
	/**
	 * Constant of my favorite tutorial
	 */
	private static final int FAVORITE_HINT = 3;

	/**
	 * Set in onCreateView; dpToPx and the sub key setup read it, so calling them before that would
	 * throw a NullPointerException.
	 */
	public static FragmentActivity activity;

	public View rootView;
	public RelativeLayout headerLayout;
	public RelativeLayout keyLayout;
	public RelativeLayout gestureLayout;
	public RelativeLayout subTabLayout;
	public LinearLayout subKeyLayout;

	public final int headerSizeDp = 40;
	/**
	 * Pixel value of headerSizeDp, filled in by onCreateView.
	 */
	public int headerSize = 0;

	public final int tabSizeDp = 40;
	public int tabSize = 0;

	public final int keySpacingDp = 10;
	public int keySpacing = 0;

	/**
	 * Full height in pixels for whichever pad is expanded; showDirectionPad and showGesturePad
	 * switch each pad between this, keyButtonHeight and 0.
	 */
	public int maxLayoutHeight = 0;
	/**
	 * Half of maxLayoutHeight (integer division), used both for the collapsed key pad and, through
	 * contentHeight, for the sub key list, so the two share the space below the tabs.
	 */
	public int keyButtonHeight = 0;
	public static int contentHeight = 0;

	/**
	 * True while the key pad is at keyButtonHeight and the sub key list is visible; false in
	 * gesture mode, where the list height is 0 and MytouchListener handles swipes.
	 */
	public boolean keyPadCollapsed = true;
	/**
	 * When true, showDirectionPad gives gestureLayout the full height and keyLayout 0; when false,
	 * showGesturePad does the reverse.
	 */
	public boolean gestureMode = false;
	public int selectedSubTab = 0;

	public static ImageButton subTab1Button;
	public static ImageButton subTab2Button;
	public static ImageButton subTab3Button;
	public static ImageButton subTab4Button;

	public ImageButton powerButton;
	public ImageButton homeButton;
	public ImageButton infoButton;
	public ImageButton microphoneButton;
	public ImageButton modeSwitchButton;
	
	public ImageButton volUpButton;
	public ImageButton volDownButton;
	public ImageButton muteButton;
	public ImageButton backButton;

	public ImageButton upButton;
	public ImageButton downButton;
	public ImageButton leftButton;
	public ImageButton rightButton;
	public Button enterButton;
	
	public ImageButton gestureVolUpButton;
	public ImageButton gestureVolDownButton;
	public ImageButton gestureMuteButton;
	public ImageButton gestureBackButton;
	public ImageView clickIndicator;

	public ListView subKeyList;
	public NumOfSubKey numSubKey;
	public AdvanceOfSubKey advanceSubKey;
	public PlayerOfSubKey playerSubKey;
	public static FavoriteOfSubKey favoriteSubKey;

	/**
	 * Created in onStart; every key listener, the swipe handler and the shake check call sendKey
	 * on it, so none of them work before onStart.
	 */
	public static RemoteController remoteController;
	public SensorManager sensorManager = null;
	/**
	 * Starts at -1 so the first reading always passes the 100 ms gate in onSensorChanged.
	 */
	public long lastSensorTime = -1;

	public RelativeLayout hintMask;
	public Button hintButton;
	public ImageView step1Image;
	public ImageView step2Image;
	public TextView hintText1;
	public TextView hintText2;

	public SharedPreferences preferences;

	/**
	 * Loaded from SharedPreferences in onStart and cleared, in memory and in preferences, when
	 * each tutorial is dismissed.
	 */
	public static boolean remoteTutorialEnabled = false;
	public static boolean gestureTutorialEnabled = false;
	public static boolean favoriteTutorialEnabled = false;
	public int hintPhase = 0;
	public int hintStep = HINT_STEP1;

	public Bitmap tutorialBitmap;

	/**
	 * Last accepted readings, rounded to four decimals; the last* copies keep the previous
	 * accepted reading for the shake check.
	 */
	public float accelX = 0;
	public float accelY = 0;
	public float accelZ = 0;

	public float lastAccelX = 0;
	public float lastAccelY = 0;
	public float lastAccelZ = 0;

	/**
	 * Shared by both touch listeners; each ACTION_DOWN recycles the old tracker and obtains a new
	 * one.
	 */
	public VelocityTracker velocityTracker;
	/**
	 * Compared with raw event coordinate differences in pixels, not scaled by density; a move must
	 * exceed 15 px to count as a swipe.
	 */
	public final int swipeThreshold = 15;

	/**
	 * Twelve slots indexed by the favorite's stored id; onStart rebuilds all of them on every
	 * start.
	 */
	public static final MyFavorite[] myFavorites = new MyFavorite[12];

	public NTU_RC() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.ntu_remote_main, container, false);

		activity = getActivity();
		float dp = activity.getResources().getDisplayMetrics().density;

		headerSize = dpToPx(headerSizeDp);
		tabSize = dpToPx(tabSizeDp);

		keySpacing = dpToPx(keySpacingDp);

		// For example, with screenHeight 1920, density 3 and reservedHeightDp 25: (1920 - 300 -
		// 120 - 120 - 75) / 2 = 652 px for both keyButtonHeight and contentHeight.
		keyButtonHeight = contentHeight = (App.screenHeight
			- dpToPx(100) - headerSize - tabSize - dpToPx(App.reservedHeightDp)) / 2;

		// Same expression without halving; in the example above it gives 1305 px.
		maxLayoutHeight = App.screenHeight
			- dpToPx(100) - headerSize - tabSize - dpToPx(App.reservedHeightDp);

		headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
		keyLayout = (RelativeLayout) rootView.findViewById(R.id.key_layout);
		gestureLayout = (RelativeLayout) rootView.findViewById(R.id.gesture_layout);
		subTabLayout = (RelativeLayout) rootView.findViewById(R.id.sub_tab);
		subKeyLayout = (LinearLayout) rootView.findViewById(R.id.sub_key);

		ImageView imageViewUp = (ImageView) rootView.findViewById(R.id.imageViewUp);
		ImageView imageViewDown = (ImageView) rootView.findViewById(R.id.imageViewDown);
		ImageView imageViewRight = (ImageView) rootView.findViewById(R.id.imageViewRight);
		ImageView imageViewLeft = (ImageView) rootView.findViewById(R.id.imageViewLeft);
		clickIndicator = (ImageView) rootView.findViewById(R.id.imageViewClick);

		headerLayout.getLayoutParams().height = headerSize;

		LinearLayout.LayoutParams layoutParams = null;
		// The casts require the parent of keyLayout and gestureLayout to be a LinearLayout;
		// topMargin of headerSize places both pads below the header.
		layoutParams = (LinearLayout.LayoutParams) keyLayout.getLayoutParams();
		layoutParams.topMargin = headerSize;
		keyLayout.setLayoutParams(layoutParams);

		layoutParams = (LinearLayout.LayoutParams) gestureLayout.getLayoutParams();
		layoutParams.topMargin = headerSize;
		gestureLayout.setLayoutParams(layoutParams);

		// Three columns with four gaps: at width 1080 and keySpacing 30 each button is (1080 -
		// 120) / 3 = 320 px wide, and with keyButtonHeight 652 each is (652 - 120) / 3 = 177 px
		// high.
		int buttonWidth = (App.screenWidth - keySpacing * 4) / 3;
		int buttonHeight = (keyButtonHeight - keySpacing * 4) / 3;

		gestureLayout.setBackgroundResource(R.drawable.gesture_bg);
		keyLayout.setBackgroundResource(R.drawable.gesture_bg);

		subTab1Button = (ImageButton) rootView.findViewById(R.id.sub_tab1);
		subTab2Button = (ImageButton) rootView.findViewById(R.id.sub_tab2);
		subTab3Button = (ImageButton) rootView.findViewById(R.id.sub_tab3);
		subTab4Button = (ImageButton) rootView.findViewById(R.id.sub_tab4);
		// Each tab is (screenWidth - 60dp) / 4.5 wide, e.g. (1080 - 180) / 4.5 = 200 px, and 85%
		// of tabSize high, e.g. 102 px for a 120 px tab row.
		subTab1Button.getLayoutParams().width = (int) (((float) App.screenWidth - dpToPx(60)) / 4.5);
		subTab1Button.getLayoutParams().height = (int) ((float) tabSize * 0.85);
		subTab2Button.getLayoutParams().width = (int) (((float) App.screenWidth - dpToPx(60)) / 4.5);
		subTab2Button.getLayoutParams().height = (int) ((float) tabSize * 0.85);
		subTab3Button.getLayoutParams().width = (int) (((float) App.screenWidth - dpToPx(60)) / 4.5);
		subTab3Button.getLayoutParams().height = (int) ((float) tabSize * 0.85);
		subTab4Button.getLayoutParams().width = (int) (((float) App.screenWidth - dpToPx(60)) / 4.5);
		subTab4Button.getLayoutParams().height = (int) ((float) tabSize * 0.85);
		powerButton = (ImageButton) rootView.findViewById(R.id.power);
		homeButton = (ImageButton) rootView.findViewById(R.id.index);
		infoButton = (ImageButton) rootView.findViewById(R.id.info);
		microphoneButton = (ImageButton) rootView.findViewById(R.id.microphone);
		modeSwitchButton = (ImageButton) rootView.findViewById(R.id.mode_switch);
		// 50dp converted with the same +0.5f rounding that dpToPx uses.
		modeSwitchButton.getLayoutParams().width = (int) (50 * dp + 0.5f);
		modeSwitchButton.getLayoutParams().height = (int) ((float) tabSize * 0.8);

		// screenWidth / 4 is an integer division done before the scaling: at 1080 px the widths
		// are 270, 270, 351 and 324, together 1215 px.
		powerButton.getLayoutParams().width = App.screenWidth / 4;
		powerButton.getLayoutParams().height = headerSize;
		homeButton.getLayoutParams().width = App.screenWidth / 4;
		homeButton.getLayoutParams().height = headerSize;
		infoButton.getLayoutParams().width = (int) (1.3 * (App.screenWidth / 4));
		infoButton.getLayoutParams().height = headerSize;
		microphoneButton.getLayoutParams().width = (int) (1.2 * (App.screenWidth / 4));
		microphoneButton.getLayoutParams().height = headerSize;

		volUpButton = (ImageButton) rootView.findViewById(R.id.vol_up_k);
		volDownButton = (ImageButton) rootView.findViewById(R.id.vol_down_k);
		muteButton = (ImageButton) rootView.findViewById(R.id.vol_mute_k);
		backButton = (ImageButton) rootView.findViewById(R.id.back_k);
		upButton = (ImageButton) rootView.findViewById(R.id.up);
		downButton = (ImageButton) rootView.findViewById(R.id.down);
		leftButton = (ImageButton) rootView.findViewById(R.id.left);
		rightButton = (ImageButton) rootView.findViewById(R.id.right);
		enterButton = (Button) rootView.findViewById(R.id.enter);
		upButton.getLayoutParams().width = buttonWidth;
		upButton.getLayoutParams().height = buttonHeight;
		downButton.getLayoutParams().width = buttonWidth;
		downButton.getLayoutParams().height = buttonHeight;
		leftButton.getLayoutParams().width = buttonWidth;
		leftButton.getLayoutParams().height = buttonHeight;
		rightButton.getLayoutParams().width = buttonWidth;
		rightButton.getLayoutParams().height = buttonHeight;
		enterButton.getLayoutParams().width = buttonWidth;
		enterButton.getLayoutParams().height = buttonHeight;

		// Each key gets a click and a long-click listener with the same key name; the long-click
		// handler returns true, so a long press sends the key once and no click follows.
		volUpButton.setOnClickListener(new KeyBtnOnClickListener("VOLUME_UP"));
		volUpButton.setOnLongClickListener(new KeyBtnOnLongClickListener("VOLUME_UP"));
		volDownButton.setOnClickListener(new KeyBtnOnClickListener("VOLUME_DOWN"));
		volDownButton.setOnLongClickListener(new KeyBtnOnLongClickListener("VOLUME_DOWN"));
		muteButton.setOnClickListener(new KeyBtnOnClickListener("MUTE"));
		muteButton.setOnLongClickListener(new KeyBtnOnLongClickListener("MUTE"));
		backButton.setOnClickListener(new KeyBtnOnClickListener("PREVIOUS_PAGE"));
		backButton.setOnLongClickListener(new KeyBtnOnLongClickListener("PREVIOUS_PAGE"));
		upButton.setOnClickListener(new KeyBtnOnClickListener("UP"));
		upButton.setOnLongClickListener(new KeyBtnOnLongClickListener("UP"));
		downButton.setOnClickListener(new KeyBtnOnClickListener("DOWN"));
		downButton.setOnLongClickListener(new KeyBtnOnLongClickListener("DOWN"));
		leftButton.setOnClickListener(new KeyBtnOnClickListener("LEFT"));
		leftButton.setOnLongClickListener(new KeyBtnOnLongClickListener("LEFT"));
		rightButton.setOnClickListener(new KeyBtnOnClickListener("RIGHT"));
		rightButton.setOnLongClickListener(new KeyBtnOnLongClickListener("RIGHT"));
		enterButton.setOnClickListener(new KeyBtnOnClickListener("OK"));
		enterButton.setOnLongClickListener(new KeyBtnOnLongClickListener("OK"));

		// The volume and back buttons on the gesture side send the same key names as those on the
		// key pad, so either set works in its own mode.
		gestureVolUpButton = (ImageButton) rootView.findViewById(R.id.vol_up_g);
		gestureVolDownButton = (ImageButton) rootView.findViewById(R.id.vol_down_g);
		gestureMuteButton = (ImageButton) rootView.findViewById(R.id.vol_mute_g);
		gestureBackButton = (ImageButton) rootView.findViewById(R.id.back_g);
		gestureVolUpButton.setOnClickListener(new KeyBtnOnClickListener("VOLUME_UP"));
		gestureVolUpButton.setOnLongClickListener(new KeyBtnOnLongClickListener("VOLUME_UP"));
		gestureVolDownButton.setOnClickListener(new KeyBtnOnClickListener("VOLUME_DOWN"));
		gestureVolDownButton.setOnLongClickListener(new KeyBtnOnLongClickListener("VOLUME_DOWN"));
		gestureMuteButton.setOnClickListener(new KeyBtnOnClickListener("MUTE"));
		gestureMuteButton.setOnLongClickListener(new KeyBtnOnLongClickListener("MUTE"));
		gestureBackButton.setOnClickListener(new KeyBtnOnClickListener("PREVIOUS_PAGE"));
		gestureBackButton.setOnLongClickListener(new KeyBtnOnLongClickListener("PREVIOUS_PAGE"));

		subKeyList = (ListView) rootView.findViewById(R.id.ListView_SubKey);

		TextView subTabTitle = (TextView) rootView.findViewById(R.id.sub_tab_title);

		subTabLayout.getLayoutParams().height = tabSize;

		// One listener type serves all four tabs and tells them apart by view id.
		subTab1Button.setOnClickListener(new TabIBOnClickListener());
		subTab2Button.setOnClickListener(new TabIBOnClickListener());
		subTab3Button.setOnClickListener(new TabIBOnClickListener());
		subTab4Button.setOnClickListener(new TabIBOnClickListener());

		powerButton.setOnClickListener(new KeyBtnOnClickListener("POWER"));
		powerButton.setOnLongClickListener(new KeyBtnOnLongClickListener("POWER"));
		homeButton.setOnClickListener(new KeyBtnOnClickListener("HOME_PAGE"));
		homeButton.setOnLongClickListener(new KeyBtnOnLongClickListener("HOME_PAGE"));
		infoButton.setOnClickListener(new KeyBtnOnClickListener("INFO"));
		infoButton.setOnLongClickListener(new KeyBtnOnLongClickListener("INFO"));
		// The microphone opens a search screen instead of sending a key.
		microphoneButton.setOnClickListener(new MicroPhoneOnClickListener());
		modeSwitchButton.setOnClickListener(new ModeIBOnClickListener());

		hintMask = (RelativeLayout) rootView.findViewById(R.id.hint_mask);
		hintButton = (Button) rootView.findViewById(R.id.hint_buttom);
		hintButton.setOnClickListener(new HintBtnOnClickListener());
		step1Image = (ImageView) rootView.findViewById(R.id.step1);
		step2Image = (ImageView) rootView.findViewById(R.id.step2);
		hintText1 = (TextView) rootView.findViewById(R.id.hint_text1);
		hintText2 = (TextView) rootView.findViewById(R.id.hint_text2);

		// Each sub key object gets its key name arrays and an inflater from the activity; the
		// number set has twelve names: digits 1 to 9, ORG_CHANNEL, NUM0 and LANG.
		numSubKey = new NumOfSubKey();
		numSubKey.labels = new String[]{
				"NUM1", "NUM2", "NUM3", "NUM4", "NUM5", "NUM6",
				"NUM7", "NUM8", "NUM9", "ORG_CHANNEL", "NUM0", "LANG"};
		numSubKey.inflater = (LayoutInflater) NTU_RC.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		advanceSubKey = new AdvanceOfSubKey();
		advanceSubKey.colorKeys = new String[]{"RED", "GREEN", "YELLOW", "BLUE"};
		advanceSubKey.pageKeys = new String[]{"PAGE_DOWN", "PAGE_UP", "DELETE", "BOOKMARK", "EPG"};
		advanceSubKey.inflater = (LayoutInflater) NTU_RC.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		playerSubKey = new PlayerOfSubKey();
		playerSubKey.labels = new String[]{"PLAY", "REW", "PAUSE", "FFW", "STOP"};
		playerSubKey.inflater = (LayoutInflater) NTU_RC.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		favoriteSubKey = new FavoriteOfSubKey();
		// Twelve buttons, the same count as myFavorites.
		favoriteSubKey.buttons = new Button[12];
		favoriteSubKey.context = NTU_RC.activity;
		favoriteSubKey.inflater = (LayoutInflater) NTU_RC.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Only obtained here; onResume registers for accelerometer updates.
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Vibrator vibrator = (Vibrator) (activity).getSystemService(Context.VIBRATOR_SERVICE);

		getActivity();

		return rootView;
	}

	@Override
	public final void onDestroyView() {
		// Detaching the adapter and dropping rootView and the tutorial bitmap keeps the fragment
		// instance from holding the old view tree and the decoded image after its view is
		// destroyed.
		subKeyList.setAdapter(null);
		rootView = null;
		tutorialBitmap = null;
		super.onDestroyView();
	}

	@Override
	public final void onPause() {
		// Updates stop when the fragment pauses; onStop unregisters again.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// registerListener returns false when the accelerometer cannot be registered; the listener
		// is then unregistered for that sensor so no partial registration is left.
		if (!(sensorManager.registerListener(this,
				SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_GAME))) {
			sensorManager.unregisterListener(this,
					SensorManager.SENSOR_ACCELEROMETER);
		}
	}

	/**
	 * Accepts a reading only when more than 100 ms have passed since the last accepted one, so
	 * updates arriving at game rate are thinned to at most about ten per second.
	 */
	@Override
	public final void onSensorChanged(int sensor, float[] values) {
		long curTime;
		long diffTime;
		float speed;

		if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
			curTime = System.currentTimeMillis();
			diffTime = curTime - lastSensorTime;
			if (diffTime > 100) {
				lastSensorTime = curTime;
				accelX = Math.round(values[0] * 10000.0f) / 10000.0f;
				accelY = Math.round(values[1] * 10000.0f) / 10000.0f;
				accelZ = Math.round(values[2] * 10000.0f) / 10000.0f;

				// A strong shake sends ORG_CHANNEL
				if ((accelX > 10.0f || accelX < -10.0f)
						&& (speed = Math.abs(accelX + accelY + accelZ - lastAccelX
						- lastAccelY - lastAccelZ) / diffTime * 10000) > 800) {
					remoteController.sendKey("ORG_CHANNEL");
				}
				// Stored after every accepted reading, whether or not a shake was found, so each
				// comparison is against the previous accepted sample.
				lastAccelX = accelX;
				lastAccelY = accelY;
				lastAccelZ = accelZ;
			}
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// All twelve slots are reset on each start so favorites removed from storage don't linger.
		for (int i = 0; i < 12; i++) {
			myFavorites[i] = new MyFavorite();
			myFavorites[i].configured = false;
			myFavorites[i].channelId = "";
			myFavorites[i].channelName = "";
		}

		int countFavorites = 0;

		if (tlNsData_api.enabled == true) {
			tlNsData_api.busy = true;
			tlNsData_api.busy = false;
			// A stored file longer than 18 bytes counts as holding favorites; a shorter or missing
			// file gives length 0 or less and leaves countFavorites at 0.
			if (new File(tl_rmMyFavorites.storageDir + "rmMyFavorites.res").length() > 18L) {
				tl_rmMyFavorites.hasFavorites = true;
			} else {
				tl_rmMyFavorites.hasFavorites = false;
			}
			if (tl_rmMyFavorites.hasFavorites) {
				tlNsData_api.busy = true;
				tlNsData_api.busy = false;
				countFavorites = tl_rmMyFavorites.favoritesArray.length();
			}
		}

		// Each entry's id is parsed as an int and used directly as the slot index: an id outside 0
		// to 11 throws ArrayIndexOutOfBoundsException, a non-numeric id throws
		// NumberFormatException, and a repeated id lets the later entry overwrite the earlier one.
		for (int i = 0; i < countFavorites; i++) {
			int dataID =
					Integer.valueOf(tlNsData_api.getFavoriteValue(i, "id"));
			String dataChNum =
					tlNsData_api.getFavoriteValue(i, "ChNum");
			String dataChName =
					tlNsData_api.getFavoriteValue(i, "ChName");
			myFavorites[dataID].channelId = dataChNum;
			myFavorites[dataID].channelName = dataChName;
			myFavorites[dataID].configured = true;
		}

		// A new controller replaces the static one on every start and loads its account before any
		// key can be sent.
		remoteController = new RemoteController(activity);
		remoteController.loadAccount();

		preferences = activity.getSharedPreferences("Hint", Context.MODE_PRIVATE);

		// On first run "Hint" is not "Active", so all three tutorial flags are written as true and
		// committed; later runs only read them back.
		if (preferences.getString("Hint", null) != null
				&& preferences.getString("Hint", null).equals("Active")) {
			remoteTutorialEnabled = preferences.getBoolean("REMOTE", false);
			gestureTutorialEnabled = preferences.getBoolean("GESTURE", false);
			favoriteTutorialEnabled = preferences.getBoolean("FAVORITE", false);
		} else {
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString("Hint", "Active");
			edit.putBoolean("REMOTE", true);
			edit.putBoolean("GESTURE", true);
			edit.putBoolean("FAVORITE", true);
			remoteTutorialEnabled = true;
			gestureTutorialEnabled = true;
			favoriteTutorialEnabled = true;
			edit.commit();
		}

		// The remote tutorial covers the screen with the step-one mask and disables the keys;
		// HinttouchListener is attached to the mask only in this branch.
		if (remoteTutorialEnabled == true) {
			hintPhase = REMOTE_HINT;
			hintMask.setVisibility(View.VISIBLE);
			hintText1.setText("MOD APP遙控器\n使用教學");
			hintText1.setTextSize(20);
			hintText1.getLayoutParams().height = contentHeight;
			loadTutorialMask(R.drawable.tutorial_mask_step1);
			hintStep = HINT_STEP1;
			disableKeys();
			hintMask.setOnTouchListener(new HinttouchListener());
		} else {
			hintMask.setVisibility(View.INVISIBLE);
			// A phase left open from an earlier start is cleared and the keys are enabled again.
			if (hintPhase != 0) {
				hintPhase = 0;
				enableKeys();
			}
		}

		clickIndicator.setVisibility(View.INVISIBLE);

		// resetSubKeyLayout below sets gestureMode to false and calls showGesturePad, so onStart
		// always ends with the collapsed key pad, whatever this branch chose.
		if (gestureMode == true) {
			showDirectionPad();
		} else {
			showGesturePad();
		}
		keyPadCollapsed = true;

		selectSubTab(selectedSubTab);
		resetSubKeyLayout();

		// Swipes on the gesture area are ignored until the pad is expanded; see MytouchListener.
		gestureLayout.setOnTouchListener(new MytouchListener());
	}

	@Override
	public final void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}

	/**
	 * Rounds half up: 40dp at density 2.625 gives 105.5 and truncates to 105; 25dp at density 1.5
	 * gives 38.
	 */
	public static int dpToPx(int dp) {
		return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Restores the unselected drawable of the given tab; an unknown tab value changes nothing.
	 */
	public static void resetSubTabBackground(int tab) {
		switch (tab) {
			case SUBTAB_NUM:
				subTab1Button
						.setBackgroundResource(R.drawable.sub_tab_1);
				break;
			case SUBTAB_ADV:
				subTab2Button
						.setBackgroundResource(R.drawable.sub_tab_2);
				break;
			case SUBTAB_PLY:
				subTab3Button
						.setBackgroundResource(R.drawable.sub_tab_3);
				break;
			case SUBTAB_FAV:
				subTab4Button
						.setBackgroundResource(R.drawable.sub_tab_4);
				break;
		}
	}

	/**
	 * Setting visibility to GONE and then VISIBLE triggers a new layout pass, so the heights
	 * written directly into the LayoutParams take effect.
	 */
	public final void showDirectionPad() {
		keyLayout.getLayoutParams().height = 0;
		keyLayout.setVisibility(View.GONE);
		keyLayout.setVisibility(View.VISIBLE);
		modeSwitchButton.setBackgroundResource(R.drawable.btn_direction);
		gestureLayout.getLayoutParams().height = maxLayoutHeight;
		gestureLayout.setVisibility(View.GONE);
		gestureLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The key pad returns to keyButtonHeight when collapsed, or takes maxLayoutHeight when not.
	 */
	public final void showGesturePad() {
		gestureLayout.getLayoutParams().height = 0;
		gestureLayout.setVisibility(View.GONE);
		gestureLayout.setVisibility(View.VISIBLE);
		modeSwitchButton.setBackgroundResource(R.drawable.btn_gesture);
		if (keyPadCollapsed == true) {
			keyLayout.getLayoutParams().height = keyButtonHeight;
		} else {
			keyLayout.getLayoutParams().height = maxLayoutHeight;
		}
		keyLayout.setVisibility(View.GONE);
		keyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Clicking the tab that is already selected does nothing while the pad is collapsed; in
	 * gesture mode the same click goes through and, through resetSubKeyLayout, returns to the key
	 * pad.
	 */
	public class TabIBOnClickListener implements OnClickListener {
		@Override
		public final void onClick(View view) {

			switch (view.getId()) {
				case R.id.sub_tab1:
					if (selectedSubTab == SUBTAB_NUM && keyPadCollapsed) {
						return;
					}
					// The old tab is reset before selectedSubTab changes, because selectSubTab
					// only sets the pressed drawable and never clears another tab.
					resetSubTabBackground(selectedSubTab);
					selectedSubTab = SUBTAB_NUM;
					selectSubTab(SUBTAB_NUM);
					break;

				case R.id.sub_tab2:
					if (selectedSubTab == SUBTAB_ADV && keyPadCollapsed) {
						return;
					}
					resetSubTabBackground(selectedSubTab);
					selectedSubTab = SUBTAB_ADV;
					selectSubTab(SUBTAB_ADV);
					break;

				case R.id.sub_tab3:
					if (selectedSubTab == SUBTAB_PLY && keyPadCollapsed) {
						return;
					}
					resetSubTabBackground(selectedSubTab);
					selectedSubTab = SUBTAB_PLY;
					selectSubTab(SUBTAB_PLY);
					break;

				case R.id.sub_tab4:
					if (selectedSubTab == SUBTAB_FAV && keyPadCollapsed) {
						return;
					}
					resetSubTabBackground(selectedSubTab);
					selectedSubTab = SUBTAB_FAV;
					selectSubTab(SUBTAB_FAV);
					
					// The first visit to the favorites tab shows its one-page tutorial;
					// HintBtnOnClickListener or a right swipe dismisses it.
					if (favoriteTutorialEnabled == true) {
						hintPhase = FAVORITE_HINT;
						loadTutorialMask(R.drawable.tutorial_mask_favorite);
						hintButton.setText("開始使用");
						hintText1.setText("管理最愛頻道");
						hintText1.setTextColor(Color.rgb(255, 153, 0));
						hintText1.getLayoutParams().height = contentHeight;
						hintText1.setVisibility(View.VISIBLE);
						step1Image.setVisibility(View.INVISIBLE);
						step2Image.setVisibility(View.INVISIBLE);
						hintMask.setVisibility(View.VISIBLE);
						disableKeys();
					}
					break;
			}

			// Runs after any tab change, even for an id not matched above, so a tab click always
			// leaves gesture mode with the list at contentHeight.
			resetSubKeyLayout();
		}
	}

	/**
	 * Sends its fixed key name once per click.
	 */
	public class KeyBtnOnClickListener implements OnClickListener {
		public final String key;

		public KeyBtnOnClickListener(String key) {
			this.key = key;
		}

		@Override
		public final void onClick(View view) {
			remoteController.sendKey(key);
		}
	}

	public class KeyBtnOnLongClickListener implements OnLongClickListener {
		public final String key;

		public KeyBtnOnLongClickListener(String key) {
			this.key = key;
		}

		@Override
		public final boolean onLongClick(View view) {
			remoteController.sendKey(key);
			return true;
		}
	}

	/**
	 * Sets the pressed drawable and swaps the list adapter; it does not update selectedSubTab or
	 * reset other tabs, so callers do both.
	 */
	public final void selectSubTab(int tab) {
		switch (tab) {
			case SUBTAB_NUM:
				subTab1Button
						.setBackgroundResource(R.drawable.sub_tab_1_down);
				subKeyList.setAdapter(numSubKey);
				break;
			case SUBTAB_ADV:
				subTab2Button
						.setBackgroundResource(R.drawable.sub_tab_2_down);
				subKeyList.setAdapter(advanceSubKey);
				break;
			case SUBTAB_PLY:
				subTab3Button
						.setBackgroundResource(R.drawable.sub_tab_3_down);
				subKeyList.setAdapter(playerSubKey);
				break;
			case SUBTAB_FAV:
				subTab4Button
						.setBackgroundResource(R.drawable.sub_tab_4_down);
				subKeyList.setAdapter(favoriteSubKey);
				break;
		}
	}

	/**
	 * The list gets contentHeight, the same value as keyButtonHeight, so the key pad and list
	 * split maxLayoutHeight evenly (give or take rounding).
	 */
	public final void resetSubKeyLayout() {
		keyPadCollapsed = true;
		subKeyLayout.getLayoutParams().height = contentHeight;
		subKeyLayout.setVisibility(View.GONE);
		subKeyLayout.setVisibility(View.VISIBLE);
		gestureMode = false;
		showGesturePad();
	}

	/**
	 * Logs an analytics event with fixed category strings before opening SearchActivity.
	 */
	public class MicroPhoneOnClickListener implements OnClickListener {
		@Override
		public final void onClick(View view) {
			AnalyticsHelper.logEvent(activity,
						"MOD一般事件",
						"功能使用",
						"功能點擊",
						"搜尋");
			Intent intent = new Intent(activity, SearchActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Toggles between the two pads. Leaving gesture mode reattaches the current tab's adapter and
	 * pressed drawable; entering it hides the sub key list and resets the tab background, so no
	 * tab appears pressed.
	 */
	public class ModeIBOnClickListener implements OnClickListener {
		@Override
		public final void onClick(View view) {
			if (gestureMode == true) {
				gestureMode = false;
				showGesturePad();
				selectSubTab(selectedSubTab);
				resetSubKeyLayout();
			} else {
				gestureMode = true;
				showDirectionPad();
				keyPadCollapsed = false;
				subKeyLayout.getLayoutParams().height = 0;
				subKeyLayout.setVisibility(View.GONE);
				subKeyLayout.setVisibility(View.VISIBLE);
				if (gestureMode == true) {
					gestureVolUpButton.setEnabled(true);
					gestureMuteButton.setEnabled(true);
					showDirectionPad();
				} else {
					showGesturePad();
				}
				resetSubTabBackground(selectedSubTab);

				// The gesture tutorial text is two tab rows taller than the other tutorials
				// because the tab row and list are hidden in this mode; without the tutorial,
				// enableKeys enables the gesture-side volume buttons because gestureMode is
				// already true.
				if (gestureTutorialEnabled == true) {
					hintPhase = GESTURE_HINT;
					loadTutorialMask(R.drawable.tutorial_mask_gesture);
					hintButton.setText("開始使用");
					hintText1.setText("透過手勢來操作");
					hintText1.setTextColor(Color.rgb(255, 153, 0));
					hintText1.getLayoutParams().height = contentHeight + tabSize * 2;
					hintText1.setVisibility(View.VISIBLE);
					step1Image.setVisibility(View.INVISIBLE);
					step2Image.setVisibility(View.INVISIBLE);
					hintMask.setVisibility(View.VISIBLE);
					disableKeys();
				} else {
					enableKeys();
				}
			}
		}
	}

	/**
	 * Turns one touch on the gesture area into a key: direction keys for swipes, OK for a tap. It
	 * acts only when the pad is expanded and no tutorial phase is open, and always returns true,
	 * so the area consumes every event even when it sends nothing.
	 */
	public class MytouchListener implements OnTouchListener {

		public float downX;
		public float downY;
		public float upX;
		public float upY;
		public float touchX;
		public float touchY;

		@Override
		public final boolean onTouch(View view, MotionEvent event) {

			if (!keyPadCollapsed && hintPhase <= 0) {
				touchX = event.getX();
				touchY = event.getY();
				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						if (velocityTracker != null) {
							velocityTracker.recycle();
						}
						velocityTracker = VelocityTracker.obtain();
						downX = touchX;
						downY = touchY;
						break;

					case MotionEvent.ACTION_UP:
						velocityTracker.computeCurrentVelocity(1);
						upX = touchX;
						upY = touchY;
						// A touch that starts at x or y exactly 0 is ignored.
						if (downX != 0 && downY != 0) {
							// The larger axis decides: down (100,200) and up (160,210) gives dx 60
							// over dy 10, above 15, so RIGHT. y grows downward, so a positive dy
							// sends DOWN. Equal |dx| and |dy| send no direction.
							if (Math.abs(upX - downX) > Math.abs(upY - downY)) {
								if (upX - downX > swipeThreshold) {
									remoteController.sendKey("RIGHT");
								}

								if (upX - downX < swipeThreshold * -1){
									remoteController.sendKey("LEFT");
								}
							} else if (Math.abs(upY - downY) > Math.abs(upX - downX)) {
								if (upY - downY > swipeThreshold) {
									remoteController.sendKey("DOWN");
								}

								if (upY - downY < swipeThreshold * -1){
									remoteController.sendKey("UP");
								}
							}
							// A tap needs both offsets under 15 px, e.g. (100,200) to (105,208)
							// sends OK. An offset of exactly 15 is neither a swipe nor a tap, and
							// dx 20 with dy 5 sends RIGHT only.
							if (Math.abs(upX - downX) < swipeThreshold 
									&& Math.abs(upY - downY) < swipeThreshold) {
								clickIndicator.setVisibility(View.VISIBLE);
								remoteController.sendKey("OK");
								// Centers the indicator on the first pointer's position by laying
								// it out directly with half its width and height on each side.
								int l = (int) (event.getX(0) - clickIndicator
										.getWidth() / 2);
								int t = (int) (event.getY(0) - clickIndicator
										.getHeight() / 2);
								int r = (int) (event.getX(0) + clickIndicator
										.getWidth() / 2);
								int b = (int) (event.getY(0) + clickIndicator
										.getHeight() / 2);
								clickIndicator.layout(l, t, r, b);
							}
						}
						break;

					case MotionEvent.ACTION_MOVE:
						velocityTracker.addMovement(event);
						break;
				}
			}
			return true;
		}
	}

	/**
	 * The remote tutorial has two pages: the first click moves to step two, the second dismisses
	 * it. The gesture and favorite tutorials are dismissed on the first click. Each dismissal
	 * saves its flag as false with commit and enables the keys.
	 */
	public class HintBtnOnClickListener implements OnClickListener {
		@Override
		public final void onClick(View view) {
			switch (hintPhase) {
				case REMOTE_HINT:
					if (hintStep == HINT_STEP1) {
						step1Image.setImageResource(R.drawable.banner_dot);
						step2Image.setImageResource(R.drawable.banner_dot1);
						hintButton.setText("開始使用");
						loadTutorialMask(R.drawable.tutorial_mask_step2);
						hintText1.setText("快速切換各式按鍵鍵盤");
						hintText1.setTextSize(20);
						hintText1.setTextColor(Color.rgb(255, 153, 0));
						hintText1.getLayoutParams().height = contentHeight;
						hintText2.setVisibility(View.INVISIBLE);
						hintStep = HINT_STEP2;
					} else if (hintStep == HINT_STEP2) {
						remoteTutorialEnabled = false;
						SharedPreferences.Editor edit = preferences.edit();
						edit.putBoolean("REMOTE", false);
						edit.commit();
						enableKeys();
						selectSubTab(selectedSubTab);
						hintMask.setVisibility(View.INVISIBLE);
						hintPhase = 0;
					}
					break;
				case GESTURE_HINT:
					gestureTutorialEnabled = false;
					SharedPreferences.Editor edit = preferences.edit();
					edit.putBoolean("GESTURE", false);
					edit.commit();
					enableKeys();
					hintMask.setVisibility(View.INVISIBLE);
					hintPhase = 0;
					break;
				case FAVORITE_HINT:
					favoriteTutorialEnabled = false;
					SharedPreferences.Editor edit2 = preferences.edit();
					edit2.putBoolean("FAVORITE", false);
					edit2.commit();
					enableKeys();
					hintMask.setVisibility(View.INVISIBLE);
					hintPhase = 0;
					selectSubTab(selectedSubTab);
					break;
			}
		}
	}

	/**
	 * Works only while at least one tutorial flag is set, and only for swipes whose horizontal
	 * move is larger than the vertical one. A left swipe on remote step two goes back to step one;
	 * a right swipe does what the hint button does for the current phase.
	 */
	public class HinttouchListener implements OnTouchListener {

		public float downX;
		public float downY;
		public float upX;
		public float upY;
		public float touchX;
		public float touchY;

		@Override
		public final boolean onTouch(View view, MotionEvent event) {

			if (remoteTutorialEnabled || gestureTutorialEnabled
					|| favoriteTutorialEnabled) {
				touchX = event.getX();
				touchY = event.getY();
				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						if (velocityTracker != null) {
							velocityTracker.recycle();
						}
						velocityTracker = VelocityTracker.obtain();
						downX = touchX;
						downY = touchY;
						break;

					case MotionEvent.ACTION_UP:
						velocityTracker.computeCurrentVelocity(1);
						upX = touchX;
						upY = touchY;

						if (downX != 0 && downY != 0 && 
								Math.abs(upX - downX) > Math.abs(upY - downY)) {

							// The left-swipe and right-swipe checks can't both hold for one
							// gesture, so resetting hintStep here can't trigger the step-one
							// branch below.
							if (upX - downX < swipeThreshold * -1 && hintPhase
									== REMOTE_HINT && hintStep == HINT_STEP2) {
								step1Image.setImageResource(R.drawable.banner_dot1);
								step2Image.setImageResource(R.drawable.banner_dot);
								loadTutorialMask(R.drawable.tutorial_mask_step1);
								hintButton.setText("下一提示");
								hintText1.setText("MOD APP遙控器\n使用教學");
								hintText1.setTextSize(20);
								hintText1.setTextColor(Color.rgb(255, 153, 0));
								hintText1.getLayoutParams().height = contentHeight;
								hintStep = HINT_STEP1;
							}
							if (upX - downX > swipeThreshold) {
								if (hintPhase == REMOTE_HINT) {
									if (hintStep == HINT_STEP1) {
										step1Image.setImageResource(R.drawable.banner_dot);
										step2Image.setImageResource(R.drawable.banner_dot1);
										loadTutorialMask(R.drawable.tutorial_mask_step2);
										hintButton.setText("開始使用");
										hintText1.setText("快速切換各式按鍵鍵盤");
										hintText1.setTextSize(20);
										hintText1.setTextColor(Color.rgb(255, 153, 0));
										hintText1.getLayoutParams().height = contentHeight;
										hintStep = HINT_STEP2;
									} else if (hintStep == HINT_STEP2) {
										remoteTutorialEnabled = false;
										SharedPreferences.Editor edit = preferences.edit();
										edit.putBoolean("REMOTE", false);
										edit.commit();
										enableKeys();
										selectSubTab(selectedSubTab);
										hintMask.setVisibility(View.INVISIBLE);
										hintPhase = 0;
									}
								} else if (hintPhase == GESTURE_HINT) {
									gestureTutorialEnabled = false;
									SharedPreferences.Editor edit = preferences.edit();
									edit.putBoolean("GESTURE", false);
									edit.commit();
									enableKeys();
									hintMask.setVisibility(View.INVISIBLE);
									hintPhase = 0;
								} else if (hintPhase == FAVORITE_HINT) {
									favoriteTutorialEnabled = false;
									SharedPreferences.Editor edit2 = preferences.edit();
									edit2.putBoolean("FAVORITE", false);
									edit2.commit();
									enableKeys();
									hintMask.setVisibility(View.INVISIBLE);
									hintPhase = 0;
									selectSubTab(selectedSubTab);
								}
							}
						}
						break;

					case MotionEvent.ACTION_MOVE:
						velocityTracker.addMovement(event);
						break;
				}
			}
			return true;
		}
	}

	/**
	 * Disables either the gesture-side or the key-pad volume buttons, depending on gestureMode at
	 * call time; the direction keys and header keys are always disabled, and microphoneButton is
	 * left as it is.
	 */
	public final void disableKeys() {
		powerButton.setEnabled(false);
		homeButton.setEnabled(false);
		infoButton.setEnabled(false);
		modeSwitchButton.setEnabled(false);
		subTab1Button.setEnabled(false);
		subTab2Button.setEnabled(false);
		subTab3Button.setEnabled(false);
		subTab4Button.setEnabled(false);
		if (gestureMode == true) {
			gestureVolUpButton.setEnabled(false);
			gestureVolDownButton.setEnabled(false);
			gestureMuteButton.setEnabled(false);
			gestureBackButton.setEnabled(false);
		} else {
			volUpButton.setEnabled(false);
			volDownButton.setEnabled(false);
			muteButton.setEnabled(false);
			backButton.setEnabled(false);
		}

		upButton.setEnabled(false);
		downButton.setEnabled(false);
		leftButton.setEnabled(false);
		rightButton.setEnabled(false);
		enterButton.setEnabled(false);
	}

	/**
	 * Mirrors disableKeys. Because the volume set depends on gestureMode at call time, both calls
	 * affect the same buttons only if the mode hasn't changed between them.
	 */
	public final void enableKeys() {
		powerButton.setEnabled(true);
		homeButton.setEnabled(true);
		infoButton.setEnabled(true);
		modeSwitchButton.setEnabled(true);
		subTab1Button.setEnabled(true);
		subTab2Button.setEnabled(true);
		subTab3Button.setEnabled(true);
		subTab4Button.setEnabled(true);
		if (gestureMode == true) {
			gestureVolUpButton.setEnabled(true);
			gestureVolDownButton.setEnabled(true);
			gestureMuteButton.setEnabled(true);
			gestureBackButton.setEnabled(true);
		} else {
			volUpButton.setEnabled(true);
			volDownButton.setEnabled(true);
			muteButton.setEnabled(true);
			backButton.setEnabled(true);
		}

		upButton.setEnabled(true);
		downButton.setEnabled(true);
		leftButton.setEnabled(true);
		rightButton.setEnabled(true);
		enterButton.setEnabled(true);
	}

	/**
	 * Decodes a raw image resource into tutorialBitmap and sets it as the mask background,
	 * replacing the previous bitmap reference.
	 */
	public final void loadTutorialMask(int resid) {
		InputStream inputStream;

		inputStream = this.getActivity().getResources().openRawResource(resid);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inJustDecodeBounds = false;

		// getField finds only public fields; where inNativeAlloc does not exist,
		// NoSuchFieldException is printed and decoding goes on with the other options.
		try {
			Field wantNativeAllocField =
					BitmapFactory.Options.class.getField("inNativeAlloc");
			wantNativeAllocField.setBoolean(options, true);
		} catch (IllegalArgumentException e2) {
			e2.printStackTrace();
		} catch (SecurityException e2) {
			e2.printStackTrace();
		} catch (IllegalAccessException e2) {
			e2.printStackTrace();
		} catch (NoSuchFieldException e2) {
			e2.printStackTrace();
		}

		tutorialBitmap = BitmapFactory.decodeStream(inputStream, null, options);
		// The stream is closed after decoding; a failed close is only printed, and the decoded
		// bitmap is still used.
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		BitmapDrawable bd = new
				BitmapDrawable(this.getActivity().getResources(), tutorialBitmap);
		hintMask.setBackgroundDrawable(bd);
	}

	/**
	 * Required by SensorListener; accuracy changes are ignored.
	 */
	@Override
	public final void onAccuracyChanged(int sensor, int accuracy) {

	}
}
