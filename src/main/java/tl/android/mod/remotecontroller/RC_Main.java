/*
 * Shows a remote-control keypad and forwards each press to a set-top box through RemoteController.
 * onCreateView inflates the layout and creates the controller, loading its account before any
 * listener can fire. It then fills the button array in the same order as keyCode, so button[i]
 * always sends keyCode[i]. It sizes the buttons from the display size and attaches one listener
 * per key. The button array is static and shared between instances, and onDestroyView clears it
 * only while it still holds this fragment's views.
 */
package tl.android.mod.remotecontroller;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import tl.android.mod.App;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.ui.SearchActivity;

public class RC_Main extends Fragment {
	public View rootView;
	public RemoteController controller;
	public LinearLayout layout11, layout13, layout31, rc_title;
	public RelativeLayout RelativeLayout12;
	public final int buttonSize = 50;
	public int i = 0;
	public static ImageButton[] button;
	/**
	 * The order must match the findViewById sequence in onCreateView, because the sizing loops
	 * address fixed index ranges: 0–5 top row, 6–10 direction pad, 11–22 number pad, 23–26 colour
	 * keys, 27–38 media and page keys.
	 */
	public final String[] keyCode = {
			"VOLUME_UP", "MUTE", "VOLUME_DOWN", "PREVIOUS_PAGE", "HOME_PAGE", "POWER", "UP", "LEFT", "OK", "RIGHT",
			"DOWN",
			// 1 ~ 9
			"NUM1", "NUM2", "NUM3", "NUM4", "NUM5", "NUM6", "NUM7", "NUM8", "NUM9",
			"ORG_CHANNEL", "NUM0", "LANG",
			// RGBY
			"RED", "GREEN", "YELLOW", "BLUE", "BTV", "EPG", "INFO", "PAGE_UP", "REW", "PLAY", "FFW", "PAGE_DOWN",
			"DELETE", "PAUSE", "STOP", "BOOKMARK",

	};

	/**
	 * W2 is the title-bar height, H2 the side of the direction-pad square, H3 the top-row height,
	 * and keypadHeight the height shared by the four keypad rows.
	 */
	public int W = 0, H = 0, W2, H2, H3, contentHeight, keypadHeight;

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel; at density 1.333, 50dp gives 66.65
	 * + 0.5 = 67.15, which becomes 67.
	 */
	public final int dpToPx(int dp) {
		float density = getResources().getDisplayMetrics().density;
		return (int) ((float) dp * density + 0.5f);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);

		// W and H take the display's pixel size, swapped when App.screenWidth is not greater than
		// App.screenHeight, so every width below is computed from W and every height from H.
		if (App.screenWidth > App.screenHeight) {
			W = dm.widthPixels;
			H = dm.heightPixels;
		} else {
			W = dm.heightPixels;
			H = dm.widthPixels;
		}
		rootView = inflater.inflate(R.layout.pad_keymap, container, false);
		// get remote control instance and restore account
		controller = new RemoteController(getActivity());
		// This must run before any key listener fires; sendKey uses the fields it fills.
		controller.loadAccount();

		/*****************************************
		 * rc microphone
		 */
		Button microphoneButton = (Button) rootView.findViewById(R.id.rc_microphone);
		microphoneButton.setOnClickListener(new ClickListener_rcg());

		layout11 = (LinearLayout) rootView.findViewById(R.id.LinearLayout11);
		layout13 = (LinearLayout) rootView.findViewById(R.id.LinearLayout13);
		layout31 = (LinearLayout) rootView.findViewById(R.id.linearLayout31);
		rc_title = (LinearLayout) rootView.findViewById(R.id.rc_title);
		RelativeLayout12 = (RelativeLayout) rootView.findViewById(R.id.RelativeLayout12);

		// Each lookup below writes the next slot through i++, and the 39 lookups fill the array
		// exactly.
		button = new ImageButton[keyCode.length];

		i = 0;

		// volume+
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_volumeup);
		// mute
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_mute);
		// volume-
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_volumedown);

		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_back);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_home);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_power);

		// up
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_up);
		// left
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_left);
		// ok
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_ok);
		// right
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_right);
		// down
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_down);
		// 1~9
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_1);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_2);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_3);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_4);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_5);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_6);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_7);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_8);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_9);

		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_keyboard_org);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_0);
		// 語言
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_keyboard_lan);
		// RGBY
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_r);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_g);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_y);
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_b);

		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_tvc);
		// 節目表
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_program);
		// 資訊
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_info);
		// pageup
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_pageup);
		// REW
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_rw);
		// Play
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_play);
		// FFW
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_ff);
		// page down
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_pagedown);
		// delete
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_delete);
		// pause
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_pause);
		// stop
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_stop);
		// bookmark
		button[i++] = (ImageButton) rootView.findViewById(R.id.rc_bookmark);

		W2 = dpToPx(buttonSize);
		// Subtracts the title bar plus 30dp and 100dp; at density 2 with H = 1200, this is 1200 −
		// 100 − 60 − 200 = 840, so H2 starts at 280.
		contentHeight = H - W2 - dpToPx(30) - dpToPx(100);
		H2 = contentHeight / 3;
		// sizes of the direction pad buttons
		int bigButton = 90;
		int smallButton;
		// H2 is snapped to one of three fixed pixel sizes. In the 280 example it becomes 320, H3 =
		// 256 and keypadHeight = 584. The middle tier derives H3 and keypadHeight from
		// contentHeight instead and keeps bigButton at 90.
		if (H2 > 220) {
			H2 = 320;
			H3 = (int) (H2 * 0.8);
			keypadHeight = contentHeight - H3;
			bigButton = 140;
			smallButton = 90;
		} else if (H2 > 180) {
			H2 = 220;
			H3 = (int) (contentHeight * 0.3);
			keypadHeight = (int) (contentHeight * 0.8);
			smallButton = 60;
		} else {
			H2 = 180;
			// Only the smallest tier swaps the six top-row images for the _normal drawables.
			button[0].setImageResource(R.drawable.rc_volumeup_normal);
			button[1].setImageResource(R.drawable.rc_mute_normal);
			button[2].setImageResource(R.drawable.rc_volumedown_normal);
			button[3].setImageResource(R.drawable.rc_back_normal);
			button[4].setImageResource(R.drawable.rc_home_normal);
			button[5].setImageResource(R.drawable.rc_power_normal);

			H3 = (int) (H2 * 0.8);
			keypadHeight = contentHeight - H3;
			bigButton = 80;
			smallButton = 50;
		}

		RelativeLayout12.getLayoutParams().width = H2;
		RelativeLayout12.getLayoutParams().height = H2;

		// Up and down are wide and short, left and right narrow and tall, and OK is a bigButton
		// square.
		button[6].getLayoutParams().width = bigButton;
		button[6].getLayoutParams().height = smallButton;
		button[7].getLayoutParams().width = smallButton;
		button[7].getLayoutParams().height = bigButton;
		button[8].getLayoutParams().width = bigButton;
		button[8].getLayoutParams().height = bigButton;
		button[9].getLayoutParams().width = smallButton;
		button[9].getLayoutParams().height = bigButton;
		button[10].getLayoutParams().width = bigButton;
		button[10].getLayoutParams().height = smallButton;

		rc_title.getLayoutParams().height = W2;
		layout11.getLayoutParams().height = H3;
		layout13.getLayoutParams().height = H3;

		// Each listener captures its own key name, so the loop index is not read when a click
		// arrives.
		for (i = 0; i < keyCode.length; i++) {
			button[i].setOnClickListener(new IBOnClickListener(keyCode[i]));
		}

		// The six top-row keys share the width left beside the pad; with W = 1920 and H2 = 320,
		// each is 266 pixels wide and H3 tall.
		for (i = 0; i < 6; i++) {
			button[i].getLayoutParams().width = (W - H2) / 6;
			button[i].getLayoutParams().height = H3;
		}
		// The twelve number-pad keys form three columns across half the width: 320 pixels each
		// when W = 1920, and keypadHeight / 4 tall.
		for (i = 11; i < 23; i++) {
			button[i].getLayoutParams().width = W / 2 / 3;
			button[i].getLayoutParams().height = keypadHeight / 4;
		}
		LinearLayout.LayoutParams layoutParams;

		// The colour keys get new parameters at 60% of a quarter-width cell, so any margins
		// defined in the layout are replaced; with W = 1920 each is 144 pixels wide. The row
		// height is set to the same value on every pass.
		for (i = 23; i < 27; i++) {
			layout31.getLayoutParams().height = keypadHeight / 4;
			layoutParams = new LinearLayout.LayoutParams((int) (((W / 2) / 4) * 0.6),
					(int) ((keypadHeight / 4) * 0.6));

			if (W > 1024) {
				layoutParams.leftMargin = 20;
			} else {
				layoutParams.leftMargin = 5;
			}
			button[i].setLayoutParams(layoutParams);
		}
		// The remaining twelve keys use four columns across half the width.
		for (i = 27; i < keyCode.length; i++) {
			button[i].getLayoutParams().width = W / 2 / 4;
			button[i].getLayoutParams().height = keypadHeight / 4;
		}
		getActivity();
		String err = MODAPI.scheduleError;
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drop the shared array only if it still holds this fragment's views.
		if (button != null && button.length > 0 && rootView != null
				&& rootView.findViewById(R.id.rc_volumeup) == button[0]) {
			button = null;
		}
	}

	/**
	 * Logs an analytics event and opens SearchActivity; it never talks to the controller.
	 */
	public class ClickListener_rcg implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			AnalyticsHelper.logEvent(RC_Main.this.getActivity(), "MOD一般事件", "功能使用",
					"功能點擊", "搜尋");
			RC_Main.this.startActivity(new Intent(RC_Main.this.getActivity(), SearchActivity.class));
		}
	}

	public class IBOnClickListener implements View.OnClickListener {

		public final String keyCode;

		public IBOnClickListener(String keyCode) {
			this.keyCode = keyCode;
		}

		@Override
		public final void onClick(View arg0) {
			getActivity();
			// check the network
			ConnectivityManager cManager = (ConnectivityManager) getActivity()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cManager.getActiveNetworkInfo();

			// Without an active, connected network the press is dropped silently, with no message
			// shown.
			if (info == null || !info.isConnected() || !info.isAvailable()) {
				// network is not connected
				return;
			}

			controller.sendKey(this.keyCode);
		}
	}
}
