/*
 * Builds the favorites panel: a grid of twelve buttons, one per NTU_RC.myFavorites slot, each
 * showing the channel id and a shortened name, or "+" when the slot is empty. Tapping a configured
 * slot changes channel through NTU_RC.remoteController, while an empty slot opens
 * MyFavoriteSettingFragment for that index. Long-pressing a configured slot offers to reset or
 * clear it; clearing removes the stored entry from tl_rmMyFavorites, rewrites its file and resets
 * the slot and button in place. Before getView runs, the caller sets context (an
 * AppCompatActivity), inflater and a buttons array of at least twelve.
 */
package tl.android.mod.ntu_remotecontroller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.R;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.tl_nsData.tl_rmMyFavorites;
import tl.android.mod.menu.util.FragmentHelper;

public class FavoriteOfSubKey extends BaseAdapter {

	public Button[] buttons;
	public Context context;
	public LayoutInflater inflater;

	/**
	 * Replaces R.id.main_content with the settings fragment for this slot. This only works when
	 * context is an AppCompatActivity, because of the cast.
	 */
	public final void showSettings(int position) {
		FragmentHelper.replace(((AppCompatActivity) context).getSupportFragmentManager(), R.id.main_content,
				new MyFavoriteSettingFragment(position),
				"MyFavoriteSettingFragment");
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		int iconHeight;
		int iconWidth;
		int space;
		int temp;

		// Setup runs only when a new view is inflated; a recycled view is returned unchanged.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.favorite_key, null);
			iconHeight = NTU_RC.contentHeight;
			temp = NTU_RC.dpToPx(5);
			// Three columns with four 5dp gaps. For example, (1080 - 4 * 15) / 3 = 340.
			iconWidth = (App.screenWidth - 4 * temp) / 3;
			// region Layout_favorite
			LinearLayout layoutFavorite = (LinearLayout) convertView.findViewById(R.id.layout_favorite);
			layoutFavorite.getLayoutParams().height = iconHeight;
			layoutFavorite.setBackgroundDrawable(null);
			// endregion Layout_favorite
			// region Buttons
			buttons[0] = (Button) convertView.findViewById(R.id.button1);
			buttons[1] = (Button) convertView.findViewById(R.id.button2);
			buttons[2] = (Button) convertView.findViewById(R.id.button3);
			buttons[3] = (Button) convertView.findViewById(R.id.button4);
			buttons[4] = (Button) convertView.findViewById(R.id.button5);
			buttons[5] = (Button) convertView.findViewById(R.id.button6);
			buttons[6] = (Button) convertView.findViewById(R.id.button7);
			buttons[7] = (Button) convertView.findViewById(R.id.button8);
			buttons[8] = (Button) convertView.findViewById(R.id.button9);
			buttons[9] = (Button) convertView.findViewById(R.id.button10);
			buttons[10] = (Button) convertView.findViewById(R.id.button11);
			buttons[11] = (Button) convertView.findViewById(R.id.button12);
			// Make Button Invisible First
			for (int i = 0; i < buttons.length; ++i) {
				buttons[i].setVisibility(View.INVISIBLE);
			}
			// Set Button Size, Layout, EventListener
			for (int i = 0; i < buttons.length; ++i) {
				LinearLayout.LayoutParams parms;
				parms = (LinearLayout.LayoutParams) buttons[i].getLayoutParams();
				parms.leftMargin = temp;
				buttons[i].setLayoutParams(parms);
				buttons[i].getLayoutParams().width = iconWidth;
				// Four rows with five gaps. For example, (600 - 75) / 4 = 131.
				buttons[i].getLayoutParams().height = (iconHeight - 5 * temp) / 4;
				// Buttons are disabled during the favorites tutorial; this is read only when the
				// view is built.
				if (NTU_RC.favoriteTutorialEnabled) {
					buttons[i].setEnabled(false);
				} else {
					buttons[i].setEnabled(true);
				}
				// Any exception here, such as an empty channelName on a configured slot or too few
				// myFavorites entries, is printed, and the button keeps its inflated look.
				try {
					if (NTU_RC.myFavorites[i].configured) {
						buttons[i].setTextSize(12);
						int length;
						char ch = NTU_RC.myFavorites[i].channelName.charAt(0);
						// Names starting with a character above code 255 are cut to 7 characters,
						// others to 12. For example, a 10-character name starting with a CJK
						// character shows its first 7 characters plus "...".
						if (ch < 0 || ch > 255) length = 7;
						else length = 12;
						buttons[i].setText(NTU_RC.myFavorites[i].channelId + "\n" + (NTU_RC.myFavorites[i].channelName.length() > length ?
								(NTU_RC.myFavorites[i].channelName.substring(0, length) + "...") : NTU_RC.myFavorites[i].channelName));
						buttons[i].setBackgroundResource(R.drawable.sub_btn);
					} else {
						buttons[i].setBackgroundResource(R.drawable.sub_btn_line);
						buttons[i].setTextSize(25);
						buttons[i].setText("+");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				buttons[i].setOnClickListener(new btnOnClickListener(i));
				buttons[i].setOnLongClickListener(new btnOnLongClickListener(i));
			}

			// Make Button Visible
			for (int i = 0; i < buttons.length; ++i) {
				buttons[i].setVisibility(View.VISIBLE);
			}
			convertView.invalidate();
			// endregion Button
		}
		return convertView;
	}

	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return Long.valueOf(position);
	}

	public final int getCount() {
		return 1;
	}

	public class btnOnClickListener implements View.OnClickListener {
		public final int position;

		public btnOnClickListener(int position) {
			this.position = position;
		}

		public final void onClick(View v) {
			if (NTU_RC.myFavorites[position].configured) {
				// The slot index doubles as the key into myFavorites, so buttons and favorites
				// must stay aligned by position.
				NTU_RC.remoteController.changeChannel(NTU_RC.myFavorites[position].channelId);
			} else {
				showSettings(position);
			}
		}
	}

	public class btnOnLongClickListener implements View.OnLongClickListener {

		public final int position;

		public btnOnLongClickListener(int position) {
			this.position = position;
		}

		public final boolean onLongClick(View view) {
			if (NTU_RC.myFavorites[position].configured) {
				// The dialog offers cancel, "重新設定" to reopen the settings fragment, and "清除" to
				// clear the slot.
				AlertDialog.Builder builder = new AlertDialog.Builder((AppCompatActivity) context);
				builder.setTitle("\t\t\t" + NTU_RC.myFavorites[position].channelId + "\t\t"
						+ NTU_RC.myFavorites[position].channelName);
				builder.setMessage("\t\t\t選擇重新設定最愛頻道\n\t\t\t\t\t或清除此頻道");
				builder.setIcon(0);
				builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
					public final void onClick(DialogInterface dialog, int which) {
					}
				});
				builder.setPositiveButton("重新設定", new android.content.DialogInterface.OnClickListener() {
					public final void onClick(DialogInterface dialog, int which) {
						showSettings(position);
					}
				});
				builder.setNeutralButton("清除", new android.content.DialogInterface.OnClickListener() {
					public final void onClick(DialogInterface dialog, int id) {
						// Delete
						// throws on a channel id that is not a number
						Integer.valueOf(NTU_RC.myFavorites[position].channelId);
						if (tlNsData_api.enabled) {
							tlNsData_api.busy = true;
							tlNsData_api.busy = false;
							// Entries are copied into a new array rather than removed in place. An
							// entry that fails to parse is left out of the copy.
							tl_rmMyFavorites.tempFavorites = new JSONArray();
							// drop the first stored entry whose id matches this button's position
							boolean removed = false;
							for (int i = 0; i < tl_rmMyFavorites.favoritesArray.length(); i++) {
								try {
									JSONObject object = tl_rmMyFavorites.entry = new JSONObject(
											tl_rmMyFavorites.favoritesArray.getString(i));
									if (!removed && object.getInt("id") == position) {
										removed = true;
									} else {
										tl_rmMyFavorites.tempFavorites.put(tl_rmMyFavorites.entry);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							// The file is rewritten only when an entry was actually dropped, as
							// {"rmMyFavorites": [...]}. favoritesArray is swapped in only after a
							// successful write, so memory follows the file.
							if (removed) {
								BufferedWriter writer = null;
								try {
									(tl_rmMyFavorites.favoritesJson = new JSONObject())
											.put("rmMyFavorites", tl_rmMyFavorites.tempFavorites);
									File file = new File(tl_rmMyFavorites.storageDir, "rmMyFavorites.res");
									writer = new BufferedWriter(new FileWriter(file));
									writer.write(tl_rmMyFavorites.favoritesJson.toString());
									writer.flush();
									writer.close();
									tl_rmMyFavorites.favoritesArray = tl_rmMyFavorites.tempFavorites;
								} catch (IOException | JSONException e) {
									e.printStackTrace();
								} finally {
									tl_rmMyFavorites.closeWriter(writer);
								}
							}
						}
						// The slot and its button are reset even when storage is disabled or
						// nothing was removed from it.
						NTU_RC.myFavorites[position].channelId = "";
						NTU_RC.myFavorites[position].channelName = "";
						NTU_RC.myFavorites[position].configured = false;
						buttons[position].setBackgroundResource(R.drawable.sub_btn_line);
						buttons[position].setTextSize(25);
						buttons[position].setText("+");
					}
				});
				builder.show();

			} else {
				showSettings(position);
			}

			// The long press is consumed in every case, so no tap action follows it.
			return true;
		}
	}
}
