/*
 * Builds the single row of the remote's advance key panel, which holds four square color buttons
 * and five text buttons. Each button sends its fixed key string to NTU_RC.remoteController on tap,
 * and again on long press. getView sizes everything from NTU_RC.contentHeight, App.screenWidth and
 * a 10dp gap, and wires the listeners, but only when it inflates a new view. The caller must set
 * inflater, colorKeys and pageKeys first, with the key order matching the button order below.
 */
package tl.android.mod.ntu_remotecontroller;

import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import tl.android.mod.App;
import tl.android.mod.R;

public class AdvanceOfSubKey extends BaseAdapter {

	public LayoutInflater inflater;
	public Button[] pageButtons;
	public ImageButton[] colorButtons;
	/**
	 * Keys for the red, green, yellow and blue buttons, in that order. Four slots are filled by
	 * fixed index, so this needs at least four entries.
	 */
	public String[] colorKeys;
	/**
	 * Keys for buttonPagedown, buttonPageup, buttonPrevious, buttonNext and buttonEpg, in that
	 * order; at least five entries are needed.
	 */
	public String[] pageKeys;

	public View getView(final int position, View convertView, ViewGroup parent) {

		int iconHeight;
		int iconWidth = (App.screenWidth * 3) / 5;
		int space;
		int temp;

		// Only a freshly inflated view is set up here. A recycled convertView is returned as it
		// is, so later changes to the keys or sizes do not reach it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.advance_key, null);
			iconHeight = NTU_RC.contentHeight;
			space = NTU_RC.dpToPx(10);
			// region layout_advance
			LinearLayout layoutAdvance = (LinearLayout) convertView
					.findViewById(R.id.layout_advance);
			layoutAdvance.getLayoutParams().height = iconHeight;
			layoutAdvance.setBackgroundDrawable(null);
			// endregion layout_advance
			// region color buttons
			colorButtons = new ImageButton[colorKeys.length];
			colorButtons[0] = (ImageButton) convertView.findViewById(R.id.buttonRed);
			colorButtons[1] = (ImageButton) convertView.findViewById(R.id.buttonGreen);
			colorButtons[2] = (ImageButton) convertView.findViewById(R.id.buttonYellow);
			colorButtons[3] = (ImageButton) convertView.findViewById(R.id.buttonBlue);
			// Side of each square color button: the content height minus four gaps, split in
			// three. With iconHeight 600 and space 30, this gives (600 - 120) / 3 = 160.
			temp = (iconHeight - 4 * space) / 3;
			for (int i = 0; i < colorButtons.length; i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) colorButtons[i]
						.getLayoutParams();
				params.width = temp;
				params.height = temp;
				// Leftover screen width is split into five equal gaps around the four squares.
				// With a width of 1080, that is (1080 - 640) / 5 = 88.
				params.leftMargin = (App.screenWidth - 4 * temp) / 5;
				params.topMargin = space;
				colorButtons[i].setLayoutParams(params);
				colorButtons[i].setOnClickListener(new BtnOnClickListener(colorKeys[i]));
				colorButtons[i].setOnLongClickListener(new BtnOnLongClickListener(colorKeys[i]));
				// Only the color buttons get the press-darkening touch listener; the page buttons
				// keep their own drawable states.
				colorButtons[i].setOnTouchListener(new BtnOnTouchListener());
			}
			// endregion color buttons
			// region page buttons
			pageButtons = new Button[pageKeys.length];
			pageButtons[0] = (Button) convertView.findViewById(R.id.buttonPagedown);
			pageButtons[1] = (Button) convertView.findViewById(R.id.buttonPageup);
			pageButtons[2] = (Button) convertView.findViewById(R.id.buttonPrevious);
			pageButtons[3] = (Button) convertView.findViewById(R.id.buttonNext);
			pageButtons[4] = (Button) convertView.findViewById(R.id.buttonEpg);
			// Height left below the color row after three gaps. With the numbers above, 600 - 160
			// - 90 = 350, which is shared by two rows of page buttons.
			temp = iconHeight - temp - 3 * space;
			for (int i = 0; i < pageKeys.length; i++) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pageButtons[i]
						.getLayoutParams();
				params.topMargin = space;
				pageButtons[i].setLayoutParams(params);
				// Two columns inside three fifths of the screen width. For example, iconWidth 648
				// with space 30 gives (648 - 30) / 2 = 309 wide; the height is (350 - 30) / 2 =
				// 160.
				pageButtons[i].getLayoutParams().width = (iconWidth - space) / 2;
				pageButtons[i].getLayoutParams().height = (temp - space) / 2;
				pageButtons[i].setOnClickListener(new BtnOnClickListener(pageKeys[i]));
				pageButtons[i].setOnLongClickListener(new BtnOnLongClickListener(pageKeys[i]));
			}
			// endregion page buttons
		}

		return convertView;
	}

	public class BtnOnClickListener implements View.OnClickListener {

		public final String key;

		public BtnOnClickListener(String key) {
			this.key = key;
		}

		public final void onClick(View view) {
			NTU_RC.remoteController.sendKey(key);
		}
	}

	public class BtnOnLongClickListener implements View.OnLongClickListener {

		public final String key;

		public BtnOnLongClickListener(String key) {
			this.key = key;
		}

		/**
		 * A long press sends the same key once more. Returning true consumes the event, so no
		 * extra click follows.
		 */
		public final boolean onLongClick(View view) {
			NTU_RC.remoteController.sendKey(key);
			return true;
		}
	}

	// region press button matrix
	public class BtnOnTouchListener implements View.OnTouchListener {

		/**
		 * ColorMatrix with -80 offsets on red, green and blue, which darkens the background while
		 * the button is held.
		 */
		public final float[] pressed = new float[] { 1.0f, 0.0f, 0.0f, 0.0f, -80f, 0.0f, 1.0f,
				0.0f, 0.0f, -80f, 0.0f, 0.0f, 1.0f, 0.0f, -80f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f };

		/**
		 * Identity matrix, which restores the original colors on release or cancel.
		 */
		public final float[] Released = new float[] { 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,
				0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, };

		public final boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				view.getBackground().setColorFilter(new ColorMatrixColorFilter(pressed));
				view.setBackgroundDrawable(view.getBackground());

			} else if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				view.getBackground().setColorFilter(new ColorMatrixColorFilter(Released));
				view.setBackgroundDrawable(view.getBackground());
			}
			// Returning false lets the view still handle the event as a normal click or long
			// click.
			return false;
		}
	}
	// endregion

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getCount() {
		// The panel is a single list row.
		return 1;
	}

}
