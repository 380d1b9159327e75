/*
 * Supplies a one-item list whose only view is a five-button playback pad built once from
 * R.layout.player_key. The buttons are sized from NTU_RC.contentHeight and App.screenWidth, and
 * each sends its label through NTU_RC.remoteController.sendKey on click or long press. labels and
 * inflater must be set before getView is first called.
 */
package tl.android.mod.ntu_remotecontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import tl.android.mod.App;
import tl.android.mod.R;

public class PlayerOfSubKey extends BaseAdapter{
	/**
	 * Key codes for play, backward, pause, forward and stop, in that order; exactly five are
	 * needed to match the buttons looked up below.
	 */
	public String[] labels;
	public LayoutInflater inflater;
	public ImageButton buttons[];

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Built only once per view; unlike the number pad, these buttons are never disabled by
		// NTU_RC.remoteTutorialEnabled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.player_key, null);
			
			int layout_height_dp = NTU_RC.contentHeight;
			int layout_width_dp = App.screenWidth;
			int padding = NTU_RC.dpToPx(10);
			
			RelativeLayout layout_player = (RelativeLayout) convertView.findViewById(R.id.layout_player);
			layout_player.getLayoutParams().height = layout_height_dp;
			layout_player.setBackgroundDrawable(null);
			
			buttons = new ImageButton[labels.length];
			buttons[0] = (ImageButton) convertView.findViewById(R.id.buttonPlay);
			buttons[1] = (ImageButton) convertView.findViewById(R.id.buttonBackward);
			buttons[2] = (ImageButton) convertView.findViewById(R.id.buttonPause);
			buttons[3] = (ImageButton) convertView.findViewById(R.id.buttonForward);
			buttons[4] = (ImageButton) convertView.findViewById(R.id.buttonStop);
			
			// Room is left for four paddings across three buttons; for example a 1080 px screen
			// with 30 px padding gives (1080 - 120) / 3 = 320 px, and the height applies the same
			// formula to contentHeight.
			int buttonWidth = (layout_width_dp - 4 * padding) / 3;
			int buttonHeight = (layout_height_dp - 4 * padding) / 3;
			for (int i = 0; i < labels.length; i++) {
				RelativeLayout.LayoutParams myParams0 = (RelativeLayout.LayoutParams) buttons[i].getLayoutParams();
				buttons[i].getLayoutParams().width = buttonWidth;
				buttons[i].getLayoutParams().height = buttonHeight;
				BtnOnClickListener clickListener = new BtnOnClickListener();
				clickListener.key = labels[i];
				buttons[i].setOnClickListener(clickListener);
				BtnOnLongClickListener longClickListener = new BtnOnLongClickListener();
				longClickListener.key = labels[i];
				buttons[i].setOnLongClickListener(longClickListener);
			}
		}
		return convertView;
	}

	public class BtnOnClickListener implements View.OnClickListener {
		public String key;
		@Override
		public void onClick(View v) {
			NTU_RC.remoteController.sendKey(key);
		}
	}
	
	public class BtnOnLongClickListener implements View.OnLongClickListener {
		public String key;
		
		@Override
		public boolean onLongClick(View v) {
			// Returning true consumes the long press, so no click follows it and the key is sent
			// once.
			NTU_RC.remoteController.sendKey(key);
			return true;
		}
	}
}
