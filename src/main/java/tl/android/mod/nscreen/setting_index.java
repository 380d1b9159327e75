/*
 * Settings screen fragment: onCreateView builds a read-only device information text, and onStart
 * wires the controls to stored settings, cache clearing, pairing reset and a tutorial reset.
 * onStart looks up every control through rootView, so it relies on onCreateView having run first.
 * Player quality and decoder choices are written to the "MOD_Preference" file as soon as a spinner
 * item is selected, and the tutorial flags go to the "Hint" file. Tapping the hint row starts a
 * worker thread that messages handler, which commits a fragment transaction on the main thread.
 */
package tl.android.mod.nscreen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.io.File;

import tl.android.mod.App;
import tl.android.mod.ImageLoader.ImageLoader;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.corelib.tlResource.api.tlResource_api;
import tl.android.mod.corelib.tlResource.tl_resource;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.util.AccountManager;

public class setting_index extends Fragment {
	public View rootView;
	public Handler handler ;
	
	public FragmentTransaction transaction;
	public RadioButton radioButton;
	public SharedPreferences preferences;
	public setting_index(){
		
	}
	
	/**
	 * Both dialog buttons only dismiss, so the dialog is purely informational; the listeners
	 * capture the local dialog variable, which is never reassigned.
	 */
	public final void showMessageDialog(String msg) {
		AlertDialog dialog;
		AlertDialog.Builder builder;
		View target = getActivity().getLayoutInflater().inflate(R.layout.msgdialog_b, null);

		builder = new AlertDialog.Builder(getActivity());
		dialog = builder.create();
		dialog.setView(target);

		target.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});

		target.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		((TextView) target.findViewById(R.id.tv_msg)).setText(msg);

		dialog.show();
	}
	
	
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view; the field
		// keeps it so onStart can find the controls.
		rootView =  layoutInflater.inflate(R.layout.setting_index, viewGroup, false);
		
		
		TextView tv = (TextView)rootView.findViewById(R.id.tv_deviceinfo);
		// Each entry ends with a newline, so the TextView shows one fact per line in the order
		// they are appended.
		String tips = "";
		tips = tips + "App版本：3.0.260 (202610300840)\n";
		tips = tips + "Android版本：" + Build.VERSION.RELEASE + "\n";
		tips = tips + "設備號碼：" + tlResource_api.getAndroidId() + "\n";
		tips = tips + "Push ID：" + MainActivity.pendingKey + "\n";
		// The is_tablet resource boolean, which can differ by device configuration, picks the Pad
		// or Phone label.
		if(getActivity().getResources().getBoolean(R.bool.is_tablet) == true)
			tips = tips + "設備Model：" + "Android Pad\n";
		else
			tips = tips + "設備Model：" + "Android Phone\n";
		
		tips = tips + "環境：正式區\n" ;
		
		// Everything before this try is always shown; if getLogin, getEquipData or the codec query
		// throws anything other than DecoderQueryException, the remaining lines (platform, area,
		// 4K) are skipped from that point and the earlier text is still displayed.
		try {
			tips = tips + "平台：" + AccountManager.getLogin(getActivity()).getEquipData().stbPlatformId + "\n";
			tips = tips + "區域：" + AccountManager.getLogin(getActivity()).getEquipData().area + "\n";
			boolean  supported;
				
			// 4K (3840x2160 @ 30fps) H.264 decoding support
			try {
				// The two false arguments ask for a non-secure, non-tunneling H.264 decoder; if
				// none is returned, the next line throws and the outer catch drops the 4K line.
				final MediaCodecInfo decoderInfo = MediaCodecUtil.getDecoderInfo(MimeTypes.VIDEO_H264, false, false);
				// Checks whether the decoder advertises 3840x2160 at 30 frames per second; a
				// DecoderQueryException is reported as unsupported rather than skipped.
				supported = decoderInfo.isVideoSizeAndRateSupportedV21(3840, 2160, 30);
			} catch (MediaCodecUtil.DecoderQueryException e) {
				e.printStackTrace();
				supported = false;
			}
			tips = tips + "4k 解碼：" + (supported ? "支援":"不支援") + "\n";
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		tv.setText(tips);
		
		return rootView;
	}

	@Override
	public final void onStart() {
		super.onStart();
	
		// The dialog's only button has an empty handler, so pressing it just closes the dialog; an
		// icon id of 0 shows no icon.
		rootView.findViewById(R.id.aboutplayer).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("MOD");
				builder.setMessage("本軟體採用下列開源程式碼:\nFFmpeg，原始程式碼請由FFmpeg官方網站(http://www.ffmpeg.org/)下載。修改後之FFmpeg源碼可洽source@mail.example索取。\n" +
					"FFmpeg 的軟體授權協議為(GNU Lesser General Public License (LGPL) version 2.1 or later.)。\nFFmpeg is licensed under the GNU Lesser General Public License (LGPL) version 2.1 or later.");
				builder.setIcon(0);
				builder.setNegativeButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});

				builder.show();
			}
		});
		 
		Button back = (Button)rootView.findViewById(R.id.back);
		back.setOnClickListener(new ClickListener_back());
		RelativeLayout zapphhint = (RelativeLayout)rootView.findViewById(R.id.miscellaneous_RelativeLayout01);
		zapphhint.setOnClickListener(new ClickListener());
		
		transaction = getActivity().getSupportFragmentManager().beginTransaction();
		
		// The Handler is created on the thread running onStart, the main thread, so messages sent
		// from the worker thread in ClickListener are handled here on the main thread where
		// fragment transactions may be committed.
		handler =  new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					break;
				case 1:
					break;
				}
				// Both message codes reach the same commit, so the what value does not change the
				// outcome. A new transaction is begun here for each message before it is committed.
				transaction = getActivity().getSupportFragmentManager().beginTransaction();
				transaction.addToBackStack("null");
				transaction.commit();
			}
		};
		
		
		
		radioButton = (RadioButton) rootView.findViewById(R.id.radioButton1);
		radioButton.setOnClickListener(new btnonClickListener());
				
		// This instance is only read for the initial spinner selections; each listener opens the
		// same preference file again when it writes.
		final SharedPreferences prefs = MainActivity.instance.getSharedPreferences ("MOD_Preference", Context.MODE_PRIVATE);
		
		Spinner spinner_playersetting = (Spinner) rootView.findViewById(R.id.spinner_playersetting);
		ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, new String[]{ "流暢 (使用較低網路頻寬)" ,"好" ,"很好" ,"最好 (使用較大網路頻寬)" ,"自動 (自動根據網路頻寬調整)"});
		localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_playersetting.setAdapter(localArrayAdapter);
		// The stored value is the spinner position itself, so with no saved key the default 4
		// selects the last entry (automatic).
		spinner_playersetting.setSelection(prefs.getInt("playerbitratesetting", 4));
		spinner_playersetting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterview,
					View view, int i, long l) {
				// The saved int is the raw position 0 to 4, so reordering the entry array would
				// change what previously saved values mean.
				MainActivity.instance.getSharedPreferences ("MOD_Preference", Context.MODE_PRIVATE).edit().putInt("playerbitratesetting", i).commit();
			}

			public void onNothingSelected(AdapterView<?> adapterview) {
			}
		});
		
		
		Spinner spinner_playersetting_hw = (Spinner) rootView.findViewById(R.id.spinner_playersetting_hw);
		ArrayAdapter<String> localArrayAdapter_hw = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, new String[]{ "硬體解碼" ,"軟體解碼" });
		localArrayAdapter_hw.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_playersetting_hw.setAdapter(localArrayAdapter_hw);
		// HWDECODE true maps to position 0 (hardware) and false to position 1; with no saved key
		// hardware decoding is selected.
		spinner_playersetting_hw.setSelection( prefs.getBoolean("HWDECODE", true) == true ? 0 : 1);
		spinner_playersetting_hw.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> adapterview,View view, int i, long l) {
				SharedPreferences prefs = MainActivity.instance.getSharedPreferences ("MOD_Preference", Context.MODE_PRIVATE);

				// Any position other than 0 stores false, so only the first entry enables hardware
				// decoding.
				if(i == 0) {
					prefs.edit().putBoolean("HWDECODE", true).commit();
				}
				else{
					prefs.edit().putBoolean("HWDECODE", false).commit();
				}
			}
			public void onNothingSelected(AdapterView<?> adapterview) {
			}
		});
		
		Button btn_clearimagecache = (Button) rootView.findViewById(R.id.clearimagecache);
		btn_clearimagecache.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AnalyticsHelper.logEvent(getActivity(), "MOD_Other_Event", "其他事件", "功能點擊", "設定-清除暫存資料");
				final ImageLoader imgLoader = new ImageLoader(getActivity());
				// The memory cache is emptied first, then each entry listed directly in the file
				// cache directory is deleted; File.delete fails on a non-empty directory, so only
				// plain files and empty folders there are removed.
				imgLoader.memoryCache.entries.clear();
				
				File[] files = imgLoader.fileCache.directory.listFiles();
				for (File f : files) {
					f.delete();
				}

				// The app-wide cache is cleared last, and the confirmation dialog is shown only
				// after all three clears have run without throwing.
				App.cache.clear();
				showMessageDialog("已清除暫存資料");
			}
		});

		Button btn_clearmd = (Button) rootView.findViewById(R.id.clearmd);
		btn_clearmd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AnalyticsHelper.logEvent(getActivity(), "MOD_Other_Event", "其他事件", "功能點擊", "設定-清除設備配對資料");
				android.app.AlertDialog.Builder alertdiabuilder = new AlertDialog.Builder(getActivity());
				alertdiabuilder.setTitle("確認要清除設備配對資料 ?");
				alertdiabuilder.setIcon(0);
				// The positive slot carries the cancel label and does nothing; the destructive
				// action sits on the negative button labelled confirm.
				alertdiabuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				});
				alertdiabuilder.setNegativeButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The resource_data file is wiped only when the resource API is active,
						// and loadPreferences then reloads from the now-empty file; logout runs in
						// both cases.
						if(tlResource_api.active){
							SharedPreferences.Editor editor = tl_resource.context.getSharedPreferences("resource_data", Context.MODE_PRIVATE).edit();
							editor.clear();
							editor.commit();
							tl_resource.loadPreferences();
						}

						AccountManager.logout(getActivity());
						showMessageDialog("完成清除設備配對資料.");
					}
				});

				alertdiabuilder.show();
			}
		});
		
	}
	
	  /**
	   * Hides the soft keyboard before navigating back; if there is no focused view, the resulting
	   * exception is caught, the stack trace is printed, and back navigation still happens.
	   */
	  public class ClickListener_back implements android.view.View.OnClickListener {
		  ClickListener_back() {
		    super();
		  }

		  public void onClick(View v) {
			  try {
				  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				  imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			  }
			  catch(Exception e) {
				  e.printStackTrace();
			  }
			  getActivity().onBackPressed();
		  }
	}
	
	
	
	  /**
	   * Sends message code 0 from a new thread; since handler treats both codes alike, this always
	   * ends in a fragment transaction being added to the back stack and committed.
	   */
	  public class ClickListener implements View.OnClickListener {
		public void onClick(View v) {

			new Thread(new Runnable() {
				public void run() {
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				}
			}).start();
		}
	}
	
	  /**
	   * Acts only when the radio button is checked after the click; cancelling unchecks it, and
	   * confirming leaves it checked.
	   */
	  public class btnonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (radioButton.isChecked() ) {
				AlertDialog.Builder alertdiabuilder = new AlertDialog.Builder(getActivity());
				alertdiabuilder.setTitle("確認要重置遙控器教學畫面?");
				alertdiabuilder.setIcon(0);
				alertdiabuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						radioButton.setChecked(false);
					}
				});
				alertdiabuilder.setNegativeButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Sets the Hint marker to Active and turns REMOTE, GESTURE and FAVORITE
						// back to true; commit writes synchronously before the completion message
						// appears.
						preferences = getActivity().getSharedPreferences("Hint", getActivity().MODE_PRIVATE);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("Hint", "Active");
						editor.putBoolean("REMOTE", true);
						editor.putBoolean("GESTURE", true);
						editor.putBoolean("FAVORITE", true);
						editor.commit();
						MainActivity.showMessage("重置完成");
					}
				});

				alertdiabuilder.show();
			}
		}
	}
	
}
