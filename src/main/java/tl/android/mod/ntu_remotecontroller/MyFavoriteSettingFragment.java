/*
 * Lets the user pick the channel for one favourite slot, given by favoriteIndex. onCreate
 * downloads the channel list through loadChannels into allChannels. displayedChannels is either
 * that same list or a filtered copy made by filterChannels as the search text changes, and
 * ChannelAdapter renders it. Tapping a row and confirming writes the channel into
 * NTU_RC.myFavorites, and when tlNsData_api.enabled also into the saved rmMyFavorites.res JSON,
 * then hides the keyboard and pops the back stack. Pull-to-refresh shows a progress dialog and,
 * after a one-second worker delay, has handler reload the list.
 */
package tl.android.mod.ntu_remotecontroller;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.ImageLoader.ImageLoader;
import tl.android.mod.R;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.tl_nsData.tl_rmMyFavorites;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.MyListView;

@SuppressLint("ValidFragment")
public class MyFavoriteSettingFragment extends Fragment {
	public View view;
	public ChannelAdapter channelAdapter;
	public MyListView listView;
	public ProgressDialog progressDialog;
	public EditText searchEditText;
	public Handler handler;
	/**
	 * Immutable number/name pair; these are the rows the list shows and what filterChannels
	 * copies.
	 */
	public static class channel {
		public final String channelNum;
		public final String channelName;
		
		public channel(String num, String name) {
			channelNum = num;
			channelName = name;
		}		
	}
	/**
	 * allChannels holds the full downloaded list; displayedChannels is either the same list object
	 * (empty search) or a filtered copy, and it is what the adapter and row listeners index into.
	 */
	public ArrayList<channel> allChannels = new ArrayList<channel>();
	public ArrayList<channel> displayedChannels = new ArrayList<channel>();
	/**
	 * Index into NTU_RC.myFavorites, and the "id" stored in the saved JSON, that a confirmed
	 * choice overwrites.
	 */
	public final int favoriteIndex;
	public class CHANNELNODE {
		public String channelNum;
		public String channelName;
	}
	/**
	 * Raw parse results from loadChannels; they persist between loads, so a failed download leaves
	 * the previous nodes in place.
	 */
	public final ArrayList<CHANNELNODE> channelNodes = new ArrayList<CHANNELNODE>();
	public UIInfo uiInfo;
	
	public MyFavoriteSettingFragment(int id) {
		favoriteIndex = id;
	}
	
	public class ChannelClickListener implements View.OnClickListener{
		public final String channelNum;
		public final String channelName;
		/**
		 * The channel is copied when the row is built, so a click acts on the channel that row
		 * shows even if displayedChannels is replaced afterwards.
		 */
		public ChannelClickListener(int position) {
			channelNum = displayedChannels.get(position).channelNum;
			channelName = displayedChannels.get(position).channelName;
		}
				
		@Override
		public void onClick(View v) {
			final String[] list = {"取消" , "確定"};
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("\t\t\t是否加入最愛頻道");
			builder.setIcon(0);
			// The positive slot carries the "取消" label and does nothing beyond closing the dialog;
			// the save lives under the negative slot labelled "確定".
			builder.setPositiveButton(list[0], new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			builder.setNegativeButton(list[1], new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					MyFavorite favorite = NTU_RC.myFavorites[favoriteIndex];
					favorite.channelId = channelNum;
					favorite.channelName = channelName;
					favorite.configured = true;
					// channelNum must be a decimal integer, otherwise Integer.valueOf throws here,
					// after the in-memory slot above has already been changed.
					int chNum = Integer.valueOf(channelNum);
					if (tlNsData_api.enabled) {
						tlNsData_api.busy = true;
						tlNsData_api.busy = false;
						// drop any stored entry for this slot, then append the new one and save
						tl_rmMyFavorites.tempFavorites = new JSONArray();
						boolean parsed = true;
						boolean found = false;
						for (int i = 0; i < tl_rmMyFavorites.favoritesArray.length(); i++) {
							try {
								tl_rmMyFavorites.entry = new JSONObject(tl_rmMyFavorites.favoritesArray.getString(i));
								// Every entry with this id is kept out of tempFavorites, so
								// swapping favoritesArray below removes all of them, duplicates
								// included.
								if (tl_rmMyFavorites.entry.getInt("id") == favoriteIndex) {
									found = true;
								} else {
									tl_rmMyFavorites.tempFavorites.put(tl_rmMyFavorites.entry);
									tl_rmMyFavorites.entry = null;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								parsed = false;
							}
						}
						// With no match, favoritesArray is left as it was and the new entry is simply
						// appended to it.
						if (found) {
							tl_rmMyFavorites.favoritesArray = tl_rmMyFavorites.tempFavorites;
						}
						// If any stored entry failed to parse, nothing is appended or written,
						// although favoritesArray may already have been swapped for the filtered
						// copy.
						if (parsed) {
							BufferedWriter writer = null;
							try {
								tl_rmMyFavorites.entry = new JSONObject();
								tl_rmMyFavorites.entry.put("id", favoriteIndex);
								tl_rmMyFavorites.entry.put("ChNum", chNum);
								tl_rmMyFavorites.entry.put("ChName", channelName);
								// Example: slot 2 set to channel "13" appends
								// {"id":2,"ChNum":13,"ChName":...}, and the file then holds
								// {"rmMyFavorites":[..., that entry]}.
								tl_rmMyFavorites.favoritesArray.put(tl_rmMyFavorites.entry);
								tl_rmMyFavorites.favoritesJson = new JSONObject();
								tl_rmMyFavorites.favoritesJson.put("rmMyFavorites", tl_rmMyFavorites.favoritesArray);
								File file = new File(tl_rmMyFavorites.storageDir, "rmMyFavorites.res");
								// FileWriter truncates the file, so the whole list is rewritten
								// each time. closeWriter in finally still closes the writer if a
								// write throws.
								writer = new BufferedWriter(new FileWriter(file));
								writer.write(tl_rmMyFavorites.favoritesJson.toString());
								writer.flush();
								writer.close();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (JSONException e) {
								e.printStackTrace();
							} finally {
								tl_rmMyFavorites.closeWriter(writer);
							}
						}
					}
					// Runs whether or not tlNsData_api.enabled, so the fragment closes after every
					// confirmed choice.
					hideKeyboardAndGoBack();
				}
			});
	        builder.show(); 
		}
	}
	
	public class ChannelAdapter extends BaseAdapter
	{
		public final LayoutInflater inflater;
		
		
	    public ChannelAdapter(FragmentActivity context)
	    {	    	
	        super();

	        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        inflater = layoutInflater;
	        new ImageLoader(getActivity().getApplicationContext());
	    }
	    
	    /**
	     * The row count follows whichever list displayedChannels currently points at; getItem and
	     * getItemId return placeholders, and getView reads displayedChannels by position itself.
	     */
	    @Override
	    public int getCount() {
	    	return displayedChannels.size();
	    }

	    @Override
	    public Object getItem(int index) {
	    	return null;
	    }

	    @Override
	    public long getItemId(int index) {
	        return 0;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// A new row is inflated on every call and convertView is ignored, so each row also
	    	// gets a fresh click listener bound to its current position.
	    	View newView = inflater.inflate(R.layout.channel_listview_item, null);
	    	Button Num = (Button) newView.findViewById(R.id.channel_num);
	    	TextView name = (TextView) newView.findViewById(R.id.channel_name);
	    	
	    	Num.setText(displayedChannels.get(position).channelNum);
	    	name.setText(displayedChannels.get(position).channelName);
	    	
	    	newView.setOnClickListener(new ChannelClickListener(position));
	    	return newView;
	    }

	}
	
	public class RefreshListener implements MyListView.OnRefreshListener {
		@Override
		public void onRefresh() {

			// The pull-to-refresh header is reset at once; the progress dialog then covers the
			// reload.
			listView.onRefreshComplete();
			
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage("下載更新中...");
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			
			// With no listener the button only closes the dialog; the message posted below still
			// arrives and triggers the reload.
			progressDialog.setButton("停止", (DialogInterface.OnClickListener)null);
			
			progressDialog.show();
			
			// The worker only waits one second and posts message 0; the download itself runs in
			// handler's handleMessage, on the thread that created handler.
			new Thread(){
				public void run() {
					try{
						sleep(1 * 1000);
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
        			} catch (Exception e) {
            			e.printStackTrace();
        			}
        		}
			}.start();
			
		}
	}
	
    public class ClickListener_back implements View.OnClickListener {
    	@Override
		public void onClick(View v) {
    		hideKeyboardAndGoBack();
		}
    }
	
    
	public class TextWatcher_channel implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The adapter is detached while displayedChannels is swapped and reattached
			// afterwards, so the list redraws from the new contents.
			listView.setAdapter(null);
			// The text is read from searchEditText rather than from s; an empty field shows the
			// full list without copying it.
			if(searchEditText.getText().toString().equals("")) {
				displayedChannels = allChannels;
			}
			else {
				displayedChannels = filterChannels(searchEditText.getText().toString());
			}
	        channelAdapter.notifyDataSetChanged();
	        listView.setAdapter(channelAdapter);
		}
	}
	  
    public void hideKeyboardAndGoBack() {
		InputMethodManager imm;
		// Each step has its own try, so a failure while hiding the keyboard, such as
		// getCurrentFocus returning null, still lets the back-stack pop run.
		try {
			imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch(Exception e) {
			e.printStackTrace();
		}
		try {
			getActivity().getSupportFragmentManager().popBackStackImmediate();
		} catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Fetches the list with a blocking OkHttp call on the calling thread, maps each UIInfo element
     * to a channel and returns a new list. Any exception is printed, and whatever nodes are then
     * in channelNodes are returned instead.
     */
    public ArrayList<channel> loadChannels(){
    	final ArrayList nodes = channelNodes;
		ArrayList<channel> returnedList = new ArrayList<channel>();
		try {
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
			// 10 s, 10 s and 15 s timeouts
			clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
			clientBuilder.readTimeout(10, TimeUnit.SECONDS);
			clientBuilder.writeTimeout(15 , TimeUnit.SECONDS);
			OkHttpClient client = clientBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url("https://epg.example/MODAPP/getEpgLite.php");
			final Request request = requestBuilder.build();

			String jsonData = null;
			// The whole body is read into a string and must be a JSON object with a "UIInfo"
			// member, which Gson maps onto UIInfo.
			jsonData = client.newCall(request).execute().body().string();
			JSONObject Jobject = new JSONObject(jsonData);
	        Gson gson = new Gson();
	        uiInfo = gson.fromJson(Jobject.getJSONObject("UIInfo").toString(), UIInfo.class);
			// Nodes are cleared only after parsing succeeds, so a failure before this point
			// returns the previous load's channels; a failure inside the loop returns a partial
			// list.
			nodes.clear();
			for(int i=0;i<uiInfo.getElements().size();i++){
			
				CHANNELNODE T_MEM = new CHANNELNODE();
				
				T_MEM.channelNum = "";
				T_MEM.channelName = "";
		
				// The fields are filled crosswise, title into channelNum and channelNumber into
				// channelName. The constructor call below swaps them back, so each channel's
				// number is the element's channelNumber and its name is the title.
				T_MEM.channelNum = uiInfo.getElements().get(i).getTitle();
				T_MEM.channelName = uiInfo.getElements().get(i).channelNumber;
	
				String ottStatus = uiInfo.getElements().get(i).ottStatus;
			
				nodes.add(T_MEM);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < nodes.size(); i++) {
			returnedList.add(new channel(((CHANNELNODE)(nodes.get(i))).channelName, ((CHANNELNODE)(nodes.get(i))).channelNum));
		}		
	    	
	    return returnedList;
    }
    
    
    /**
     * Case-sensitive substring match on name or number, returning copies in allChannels order; for
     * example keyword "1" keeps numbers "1", "13" and "101". An empty keyword would match
     * everything, but the callers here pass only non-empty text.
     */
    public ArrayList<channel> filterChannels(String keyword) {
    	ArrayList<channel> returnedList = new ArrayList<channel>();
		for(int i = 0; i < allChannels.size(); i++) {
			if(allChannels.get(i).channelName.contains(keyword) || allChannels.get(i).channelNum.contains(keyword))
				returnedList.add(new channel(allChannels.get(i).channelNum, allChannels.get(i).channelName));
		}
		return returnedList;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
   	    // Runs before any view exists, so the first download finishes or times out before
   	    // onCreateView builds the list.
   	    allChannels = loadChannels();
   	    displayedChannels = allChannels;
    }
       
    @Override
   	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
   		           			Bundle savedInstanceState){
    	view = inflater.inflate(R.layout.setting_myfavorite, container, false);
    	RelativeLayout channelListLayout = (RelativeLayout) view.findViewById(R.id.channel_list_layout);
		Button backBtn = (Button) view.findViewById(R.id.button_back);
		
		searchEditText = (EditText) view.findViewById(R.id.editText1);	
		listView = (MyListView) view.findViewById(R.id.listView1);
		listView.setFastScrollEnabled(false);
		
		RefreshListener refreshListener = new RefreshListener();
		listView.setonRefreshListener(refreshListener);
		
    	ViewGroup.LayoutParams lp3 = searchEditText.getLayoutParams();
		// Example: an App.screenWidth of 1080 px gives an 864 px wide search field.
		lp3.width = (int) (App.screenWidth * 0.8);
		
		searchEditText.setFocusable(true);
		searchEditText.addTextChangedListener(new TextWatcher_channel());
		
		channelAdapter = new ChannelAdapter(getActivity());
		listView.setAdapter(channelAdapter);
		
		backBtn.setOnClickListener(new ClickListener_back());

		 // Created without an explicit Looper, so it is bound to the thread running onCreateView;
		 // RefreshListener's worker thread posts to it.
		 handler = new Handler() {
		        public void handleMessage(Message msg) {
		        	if(msg.what == 0) {
		        		// The steps run in order: detach, reload, reapply the current search text,
		        		// reattach, then dismiss the dialog RefreshListener showed.
		        		listView.setAdapter(null);
		        		channelAdapter.notifyDataSetChanged();
		        		allChannels = loadChannels();
		        		
		        		if(searchEditText.getText().toString().equals("")) {
		        			displayedChannels = allChannels;
					}
					else {
						displayedChannels = filterChannels(searchEditText.getText().toString());
					}
						
					listView.setAdapter(channelAdapter);
					progressDialog.dismiss();
		        	}
		        	
		        	super.handleMessage(msg);
		        }
		 };
		
		return view;
    	
    }
    
	@Override
	public void onDestroyView() {
		// Clicks the number-key tab and then the favourites tab on NTU_RC before the view is
		// torn down.
		NTU_RC.subTab1Button.performClick();
		NTU_RC.subTab4Button.performClick();
		super.onDestroyView();
	}

}
