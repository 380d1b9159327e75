/*
 * Supplies a one-item list whose only view is a twelve-key number pad. getView builds it once from
 * R.layout.num_key, sizes the keys from NTU_RC.contentHeight and App.screenWidth, and gives each
 * key listeners that send its label through NTU_RC.remoteController.sendKey. labels and inflater
 * must be set before the first getView call.
 */
package tl.android.mod.ntu_remotecontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import tl.android.mod.App;
import tl.android.mod.R;

public class NumOfSubKey extends BaseAdapter{
	/**
	 * Key codes in button order: 1 to 9, last channel, 0, then language. Exactly 12 entries are
	 * needed: fewer fail the assignments below, and more reach null buttons in the loop.
	 */
	public String[] labels;
	public LayoutInflater inflater;
	public Button buttons[];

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
		// Everything is set up only on the first build; a reused view keeps its listeners and
		// enabled state, so NTU_RC.remoteTutorialEnabled is read only then.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.num_key, null);
			
			int layout_height = NTU_RC.contentHeight;
			int horizontalSpace = NTU_RC.dpToPx(5);
			int verticalSpace = horizontalSpace;

			int fLayout_height_dp = layout_height;

			LinearLayout layout_num = (LinearLayout) convertView.findViewById(R.id.layout_num);
			layout_num.getLayoutParams().height = fLayout_height_dp;
			layout_num.setBackgroundDrawable(null);
			
			buttons = new Button[labels.length];
			buttons[0] = (Button) convertView.findViewById(R.id.button1);
			buttons[1] = (Button) convertView.findViewById(R.id.button2);
			buttons[2] = (Button) convertView.findViewById(R.id.button3);
			buttons[3] = (Button) convertView.findViewById(R.id.button4);
			buttons[4] = (Button) convertView.findViewById(R.id.button5);
			buttons[5] = (Button) convertView.findViewById(R.id.button6);
			buttons[6] = (Button) convertView.findViewById(R.id.button7);
			buttons[7] = (Button) convertView.findViewById(R.id.button8);
			buttons[8] = (Button) convertView.findViewById(R.id.button9);
			buttons[9] = (Button) convertView.findViewById(R.id.buttonLastChannel);
			buttons[10] = (Button) convertView.findViewById(R.id.button0);
			buttons[11] = (Button) convertView.findViewById(R.id.buttonLang);
			
			// 3 columns by 4 rows of keys
			for (int i = 0; i < labels.length; i++) {
				LinearLayout.LayoutParams myParams0 = (LinearLayout.LayoutParams) buttons[i].getLayoutParams();
				myParams0.leftMargin = horizontalSpace;
				buttons[i].setLayoutParams(myParams0);
				// Example: a 1080 px screen with 15 px spacing gives keys (1080 - 60) / 3 = 340 px
				// wide; a 1200 px content height gives (1200 - 75) / 4 = 281 px tall.
				buttons[i].getLayoutParams().width = (App.screenWidth - 4 * horizontalSpace) / 3;
				buttons[i].getLayoutParams().height = (fLayout_height_dp - 5 * verticalSpace) / 4;
				BtnOnClickListener clickListener = new BtnOnClickListener();
				clickListener.key = labels[i];
				buttons[i].setOnClickListener(clickListener);
				BtnOnLongClickListener longClickListener = new BtnOnLongClickListener();
				longClickListener.key = labels[i];
				buttons[i].setOnLongClickListener(longClickListener);
				if(NTU_RC.remoteTutorialEnabled) buttons[i].setEnabled(false);
				else buttons[i].setEnabled(true);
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
			NTU_RC.remoteController.sendKey(key);
			return true;
		}

	}
}
