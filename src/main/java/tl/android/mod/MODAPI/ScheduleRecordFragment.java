/*
 * Runs a recording-scheduling screen with three tabs: a list of booked recordings, a channel list
 * by category that opens a program guide, and a form that books a time slot once or repeating on
 * chosen weekdays. onCreate gathers the categories from MainActivity.menuInfos, onCreateView
 * builds the tabs, adapters and listeners, and onTabChanged reloads the tab being shown. The
 * booked list reads the shared MODAPI.pvrRecords directly, while loadCategory and buildChannelList
 * rebuild the channels field for the guide tab. Picker dialogs fill the form fields and the
 * compact startCode, stopCode, endCode and weekdayCode strings that submit sends. Bookings and
 * refreshes run on worker threads and report to the UI-thread handler with codes 555, 700 and 701,
 * and each handled message ends by refreshing the disk-space line.
 */
package tl.android.mod.MODAPI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.ImageLoader.ImageLoader;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.UIInfo;
import tl.android.mod.ui.AnnouncementDialogFragment;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.ui.ScheduleEpgFragment;
import tl.android.mod.ui.SearchActivity;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.MyListView;

/**
 * Implements OnTabChangeListener so that the TabHost set up in onCreateView calls onTabChanged on
 * this fragment; most fields are views bound in onCreateView and stay null until it has run.
 */
public class ScheduleRecordFragment extends Fragment implements TabHost.OnTabChangeListener {

	public View rootView;
	public Dialog cancelDialog;
	public MyListView recordListView;
	public RecList_ListViewAdapter recordAdapter;
	/**
	 * Replaced in onCreateView by the handler that acts on codes 555, 700 and 701; the worker
	 * threads started from listeners set up there post to it through this field.
	 */
	public Handler handler = new Handler();
	public TextView onTextView,offTextView;
    public RelativeLayout submitLayout;
    /**
     * Shown by ClickListener_submit before its worker thread starts, and dismissed by the handler
     * on code 700 or 701.
     */
    public ProgressDialog progressDialog;
    // btn active status
    public ToggleButton cycleToggle;
    // edittext
    public EditText channelEdit;
    public EditText startEdit;
    public EditText stopEdit;
    public EditText endDateEdit;
    public EditText weekdayEdit;
    public View headerView;
    public TabHost tabHost ;
    /**
     * Raw list of CHANNELNODE rows, rebuilt by buildChannelList and read by position in
     * ListViewAdapter, so it must be refilled before the channel list is notified.
     */
    public final ArrayList channels = new ArrayList();
	/**
	 * MENUNODE entries filled in onCreate; categoryIndex points into this list and selects what
	 * loadCategory fetches.
	 */
	public final ArrayList categories=new ArrayList();
	public ListView channelListView;
	public ListViewAdapter channelAdapter;
	/**
	 * Layout of the current category as parsed by loadCategory; buildChannelList reads its
	 * elements.
	 */
	public UIInfo uiInfo;
	/**
	 * Position in categories of the category shown; it starts at the first entry and only the
	 * category dialog changes it.
	 */
	public int categoryIndex=0;
	// pickers
    public Dialog pickerDialog ;


    /**
     * Compact times passed to the booking calls, set only by ClickListener_picker: startCode and
     * stopCode are ten digits YYMMDDHHmm, endCode six digits YYMMDD. They stay empty until a date
     * is picked.
     */
    public String startCode="";
    public String stopCode="";
    public String endCode="";
    /**
     * Index 0 is Sunday through 6 for Saturday, the same order getWeekdayChinese uses and the
     * digits written into weekdayCode.
     */
    public final String[] weekdayNames = new String[]
        {"每週日", "每週一", "每週二", "每週三", "每週四", "每週五", "每週六"};
    /**
     * Checked state for each entry of weekdayNames; the multi-choice dialog both shows and updates
     * this array in place, so choices persist between openings.
     */
    public final boolean weekdaySelected[]=new boolean[]
        {false, false, false, false, false, false, false};
    /**
     * Comma-separated indexes of the selected weekdays, rebuilt by multiChoiceListener on every
     * tick; empty when no day is selected.
     */
    public String weekdayCode = "";
	
    
	/**
	 * One category from the menus: the name shown in the header and the category dialog, and the
	 * id passed to MODAPI.getUiLayout.
	 */
	public class MENUNODE{
		public String categoryName;
		public String categoryId;
	}
	
	/**
	 * Fetches the layout of category n synchronously on the calling thread, parses the first
	 * UIInfo entry with Gson, rebuilds channels and installs a fresh ListViewAdapter on
	 * channelListView. A returnCode other than "1" leaves channels and the adapter as they were
	 * but still updates the header text. Any exception, for example an index outside categories or
	 * a body that is not JSON, is caught; a failure before the header update leaves the header
	 * unchanged.
	 */
	public final void loadCategory(int n)
	{
        try {
			String categoryName = ((MENUNODE)categories.get(n)).categoryName;
			String categoryId = ((MENUNODE)categories.get(n)).categoryId;
			
			MODAPI.MODAPIResult result = MODAPI.getUiLayout(getActivity(), categoryId);
			String result_final = result.body;
			
			JSONObject resultObj = new JSONObject(result_final);
			String returnCode = resultObj.getString("returnCode");
			
			//returnCode is "1" if getting the data succeeded
			if ( !(returnCode.equals("1") )) 
			{
				
			}
			else 
			{
				 Gson mGson = new Gson();
				 uiInfo = mGson.fromJson(resultObj.getJSONArray("UIInfo").get(0).toString(), UIInfo.class);
                 buildChannelList();

                 // Detaching first makes the list drop its old adapter before the new one, which
                 // reads the refilled channels, is attached.
                 channelListView.setAdapter(null);

                 ListViewAdapter adapter = new ListViewAdapter(getActivity());
                 channelListView.setAdapter(adapter);
			}
			// This header is the view added to channelListView in onCreateView, so its label
			// follows whichever category was loaded.
			TextView tv=(TextView)headerView.findViewById(R.id.tv);
			tv.setText("分類 "+((MENUNODE)categories.get(n)).categoryName);

		} catch (Exception e) {
		}


	}
	
	/**
	 * Builds a new date-time dialog on every call and binds its OK button to target: 2 fills the
	 * start field, 3 the stop field, 5 the end date. The dialog goes into the pickerDialog field
	 * because ClickListener_picker looks up the pickers there when OK is tapped.
	 */
	public final void showPicker(int target)
    {
    	pickerDialog = new Dialog(getActivity());
        
        pickerDialog.setContentView(R.layout.datetimepicker);
        pickerDialog.setTitle("請選擇日期及時間");
        pickerDialog.setCancelable(true);
        
        Button okButton = (Button) pickerDialog.findViewById(R.id.buttonok);
        okButton.setOnClickListener(new ClickListener_picker(target));

        // the end date needs no time
        if(target==5){
            TimePicker timePicker = (TimePicker) pickerDialog.findViewById(R.id.timePicker1);
            timePicker.setVisibility(View.GONE);
        }
        pickerDialog.show();
    }
	
	/**
	 * Queries the disk-volume service synchronously with the login's provisioning ids and writes
	 * the remaining recording hours into tv_size. On errno 0 the high-definition and
	 * standard-definition hours are stored in the shared MODAPI.diskInfo, reusing its path and
	 * label fields. Any other errno or any failure leaves diskInfo unchanged, so the line repeats
	 * the values it held before.
	 */
	public final void refreshDiskInfo() {
        TextView msg = (TextView)rootView.findViewById(R.id.tv_size);
        FragmentActivity activity = getActivity();

        String md = AccountManager.getLogin(activity).nscreenProvisioningData.stbEquipmentId;
        String area = AccountManager.getLogin(activity).nscreenProvisioningData.area;
        String stbid = AccountManager.getLogin(activity).nscreenProvisioningData.stbPlatformId;
        String url = "https://cdn.example/api/LPVR/get_disk_volume.php?md=" + md + "&area=" + area + "&STBPlatformID=" + stbid
                + "&equipmentID=" + AccountManager.getLogin(activity).nscreenProvisioningData.equipmentId;

        MODAPI.MODAPIResult result = new MODAPI.MODAPIResult();
        try {
            // connect, read and write timeouts
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(10L, unit);
            builder.readTimeout(10L, unit);
            builder.writeTimeout(15L, unit);
            OkHttpClient client = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // Blocks the calling thread until the body arrives or a timeout fires; a thrown
            // exception skips to the catch and leaves diskInfo as it was.
            String response = result.body = client.newCall(requestBuilder.build()).execute().body().string();
            result.success = true;

            JSONObject jobj = new JSONObject(response);
            int errno = jobj.getInt("errno");
            jobj.getString("error");
            // Only errno 0 updates diskInfo; the hours are kept as the strings the service
            // returned.
            if (errno == 0) {
                jobj.getString("totalSpaceGB");
                jobj.getString("leftSpaceGB");
                MODAPI.diskInfo.path = jobj.getString("leftTimeHD");
                MODAPI.diskInfo.label = jobj.getString("leftTimeSD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the request succeeded, so the line always shows the latest stored
        // values.
        msg.setText("硬碟空間：高畫質 "+MODAPI.diskInfo.path+" 小時，或標準畫質 "+MODAPI.diskInfo.label+" 小時");
    }
	
	/**
	 * Turns each element of uiInfo, in order, into a CHANNELNODE carrying the element's title,
	 * channel number, image id and the element itself. If uiInfo is null or an element throws, the
	 * catch ends the loop and channels keeps only the rows added before the failure.
	 */
	public final void buildChannelList() {
		this.channels.clear();

		try {

			for (int i=0; i < this.uiInfo.getElements().size();i++) {
				CHANNELNODE chObject = new CHANNELNODE();;
				
				chObject.title = "";
				chObject.code = "";
				chObject.id = "";
				chObject.element=new Element();
                chObject.programs= new ArrayList<PROGRAMNODE>();
                chObject.title = uiInfo.getElements().get(i).getTitle();
                chObject.code = uiInfo.getElements().get(i).channelNumber;
                chObject.id = uiInfo.getElements().get(i).getImageId();
                chObject.element=uiInfo.getElements().get(i);
                // Adds one empty PROGRAMNODE per program entry, so that programs.size() equals the
                // element's program count.
                for(int j=0;j< uiInfo.getElements().get(i).getProgramInfo().size();j++){
                    PROGRAMNODE gridData = new PROGRAMNODE();
                    chObject.programs.add(gridData);
                }
				channels.add(chObject);
			}
		} catch (Exception e) {

		}
	}
	
	/**
	 * One row of the channel list: code is shown as the first text, title as the second, id is
	 * turned into an image URL through OttService.getImage, and element is handed to
	 * ScheduleEpgFragment on tap.
	 */
	public class CHANNELNODE{
		public String title;
		public String code;
		public String id;
		public Element element;
		public ArrayList programs;
	}
	
	public class PROGRAMNODE{
	}
	
	/**
	 * Maps a weekday index, 0 for Sunday through 6 for Saturday, to its single Chinese character,
	 * and any other value to an empty string; multiChoiceListener uses it to build the text of the
	 * weekday field.
	 */
	public final String getWeekdayChinese(int d)
    {
        if (d == 1)
            return "一";
        else if (d == 2)
            return "二";
        else if (d == 3)
            return "三";
        else if (d == 4)
            return "四";
        else if (d == 5)
            return "五";
        else if (d == 6)
            return "六";
        else if (d == 0)
            return "日";
        
        return "";
    }
	
	/**
	 * Sets up the thread policy and builds categories before the view exists, so the category
	 * dialog and loadCategory have data as soon as onCreateView runs.
	 */
	@Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Lifts the StrictMode checks for the main thread, which lets loadCategory,
        // refreshDiskInfo and the delete calls in this class make network requests from UI
        // callbacks without a StrictMode exception.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        
		// Clearing first keeps categories free of duplicates if onCreate runs again on this
		// instance.
		this.categories.clear();
        
        try {
        	
			// Copies the values of the shared menuInfos map; only menus whose id is "99"
			// contribute, and each of their categories becomes one MENUNODE in the map's iteration
			// order.
			ArrayList<MenuInfo> arrayList = new ArrayList<MenuInfo>(MainActivity.menuInfos.values());
			
			for (int i=0;i<arrayList.size();i++)
			{
				if (arrayList.get(i).getMenuId().equals("99"))
				{
					for (int j=0;j<arrayList.get(i).getCategoryInfo().size();j++)
					{
						MENUNODE menudata = new MENUNODE();
						menudata.categoryName = "";
						menudata.categoryId = "";
		                Date todayDate = new Date();

						menudata.categoryName = arrayList.get(i).getCategoryInfo().get(j).getName();
						menudata.categoryId = arrayList.get(i).getCategoryInfo().get(j).getMenuId();
						categories.add(menudata);
					}
				}
				
			}
			

		} catch (Exception e) {
			// A missing map or a menu with a null id ends the scan here, and categories keeps
			// whatever was collected before the failure.
			e.printStackTrace();
		}
    	
        super.onCreate(savedInstanceState);
    }
	
	/**
	 * Binds the form fields and lists, builds the three tabs, resets the shared record list,
	 * attaches the adapters and listeners, installs the message handler and fills the disk line.
	 * When online and logged in, it also loads the booked recordings before returning.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.schedulerecord, container, false);
		recordListView = (MyListView) rootView.findViewById(R.id.schedulerecord_listview);
		channelListView=(ListView)rootView.findViewById(R.id.schedulerecord_gridview1);
		
		onTextView = (TextView) rootView.findViewById(R.id.tv_on);
        offTextView = (TextView) rootView.findViewById(R.id.tv_off);

        channelEdit=(EditText)rootView.findViewById(R.id.edittext_channel);
        startEdit= (EditText)rootView.findViewById(R.id.edittext_start);
        stopEdit= (EditText)rootView.findViewById(R.id.edittext_stop);
        endDateEdit= (EditText)rootView.findViewById(R.id.edit_enddate);
        weekdayEdit = (EditText)rootView.findViewById(R.id.EditText_weekday);
        
        submitLayout = (RelativeLayout)rootView.findViewById(R.id.submit);
        
        // The form starts in single-booking mode: toggle off, off label white and the repeating
        // rows hidden, the same state ClickListener_cycle sets when unchecked.
        cycleToggle = (ToggleButton) rootView.findViewById(R.id.ToggleButton);
        cycleToggle.setOnClickListener(new ClickListener_cycle());
        cycleToggle.setChecked(false);
        onTextView.setTextColor(Color.parseColor("#9b9b9b"));
        offTextView.setTextColor(Color.parseColor("#FFFFFF"));
        
        Button backButton = (Button) rootView.findViewById(R.id.schedulerecord_back);
        backButton.setOnClickListener(new ClickListener_back());
        LinearLayout cycleLayout1 = (LinearLayout) rootView.findViewById(R.id.layout_cycle1);
        LinearLayout cycleLayout2 = (LinearLayout) rootView.findViewById(R.id.layout_cycle2);
        cycleLayout1.setVisibility(View.GONE);
        cycleLayout2.setVisibility(View.GONE);
        
        // Each of these fields opens a chooser instead of the keyboard, and the number picks the
        // action in ClickListener_edit; 2, 3 and 5 are also the targets showPicker and
        // ClickListener_picker use. The channel field has no listener and is typed directly.
        startEdit.setOnClickListener(new ClickListener_edit(2));
        stopEdit.setOnClickListener(new ClickListener_edit(3));
        weekdayEdit.setOnClickListener(new ClickListener_edit(4));
        endDateEdit.setOnClickListener(new ClickListener_edit(5));
        submitLayout.setOnClickListener(new ClickListener_submit());
        
        tabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
        tabHost.setup();

        String[] tabName = new String[] {
                "預約清單", "節目表錄影", "時段錄影"
        };
        int[] id = new int[] {
                R.id.tab1, R.id.tab2, R.id.tab3
        };
        // Each indicator text is set to the same string as the tab tag, which onTabChanged relies
        // on when it compares indicator text with tabId. Each label is a third of App.screenWidth,
        // for example 360 pixels on a screen 1080 pixels wide.
        for (int i = 0; i < 3; i++) {
            View indicator = LayoutInflater.from(getActivity()).inflate(R.layout.schedulerecord_tab, null);
            TextView tv = (TextView) indicator.findViewById(R.id.kod_tab_indicator_text);
            ViewGroup.LayoutParams p = tv.getLayoutParams();
            p.width = App.screenWidth/3;
            tv.setText(tabName[i]);
            TabHost.TabSpec tabspec = tabHost.newTabSpec(tabName[i]);
            tabspec.setContent(id[i]);
            tabspec.setIndicator(indicator);
            tabHost.addTab(tabspec);
        }
        
        tabHost.setOnTabChangedListener(this);
        
        // The shared record list is created on first use and emptied otherwise, so rows from an
        // earlier visit are not shown before listPvrs runs.
        if(MODAPI.pvrRecords==null)
        {
        	MODAPI.pvrRecords=new ArrayList();
        }
        else
        {
        	MODAPI.pvrRecords.clear();
        }
        
        recordAdapter=new RecList_ListViewAdapter(getActivity());
        channelAdapter=new ListViewAdapter(getActivity());
        
        // The header is added before channelListView gets its adapter further down; ListView on
        // older platform versions rejects a header added after an adapter.
        headerView = inflater.inflate(R.layout.schedulerecord_listview_header, null);
        channelListView.addHeaderView(headerView);
        final TextView tv =(TextView)headerView.findViewById(R.id.tv); 
       
        RelativeLayout rl=(RelativeLayout)headerView.findViewById(R.id.rl_category);
    	rl.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Labels are built from categories in the same order, so the checked position maps
				// straight back to an index in categories.
				final String[] items = new String[categories.size()];
				
				for (int i=0;i<categories.size();i++)
				{
					items[i]=((MENUNODE)categories.get(i)).categoryName;
				}
				
				

				AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
				adb.setSingleChoiceItems(items, categoryIndex, null);
				adb.setPositiveButton("確定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						// The choice is read from the dialog's list after dismiss; the list still
						// holds the checked row.
						int selected = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
						categoryIndex=selected;
						tv.setText("分類 "+((MENUNODE)categories.get(categoryIndex)).categoryName);

		                // loadCategory runs here on the UI thread and installs its own adapter on
		                // channelListView.
		                loadCategory(categoryIndex);
		                channelAdapter.notifyDataSetChanged();
					}
				});
				adb.show();
			}
    	});
        
        
        recordListView.setAdapter(recordAdapter);
        RefreshListener refresh=new RefreshListener();
        recordListView.setonRefreshListener(refresh);
        recordListView.setFastScrollEnabled(false);
        
        channelListView.setAdapter(channelAdapter);
        // Selecting the tab that is already current may not fire onTabChanged, so the first colors
        // are set here by hand: white for tab 0 and grey for the others.
        tabHost.setCurrentTab(0);
        for (int i =0; i < tabHost.getTabWidget().getTabCount(); i++) {
        	
        	View v = tabHost.getTabWidget().getChildTabViewAt(i);
            TextView tv_2 = (TextView) v.findViewById(R.id.kod_tab_indicator_text);
            if(i==0)
            {
            	tv_2.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else
            {
            	tv_2.setTextColor(Color.parseColor("#AAAAAA"));
            }
        }

        Button search = (Button) rootView.findViewById(R.id.search);
		search.setOnClickListener(new View.OnClickListener() {
			@Override 
		    public void onClick(View v)
			{
				AnalyticsHelper.logEvent(getActivity(), "MOD一般事件", "功能使用", "功能點擊", "搜尋");
				
				Intent intent = new Intent(getActivity(), SearchActivity.class);
				startActivity(intent);
			}
		});
		
		Button mailButton = (Button) rootView.findViewById(R.id.btn_notification);
		mailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The announcement dialog opens only when Availability.isAvailable allows it;
				// otherwise the tap does nothing.
				if (Availability.isAvailable(getActivity())) {
						AnnouncementDialogFragment dialog = new AnnouncementDialogFragment();
						Bundle args = new Bundle();
						dialog.setArguments(args);
						FragmentHelper.addDialog(getActivity().getSupportFragmentManager(), dialog, "Announcement_DIALOG");
				}
			}
		});
		
		// Records load only with a network connection and a login; offline the user gets a message
		// and the list stays empty after the reset above.
		if (MainActivity.isNetworkAvailable()) {

			if (AccountManager.isLoggedIn(getActivity())) {
				// Both calls run synchronously on the UI thread before the view is returned.
				MODAPI.checkLpvrUserStatus(getActivity());
				MODAPI.listPvrs(getActivity());
				recordAdapter.notifyDataSetChanged();
			}
		} else {
			MainActivity.showMessage("網路連線未開啟，請先設定");
		}
		
		
		 // Created on the UI thread, so it runs on the main looper and lets worker threads update
		 // views. Code 555 ends a pull-to-refresh and reattaches the record adapter, 700 reports a
		 // successful booking, and 701 shows the "err" text from the message bundle, or a default
		 // text when the message carries none, as in the exception paths.
		 handler = new Handler() {
	            @Override
	            public void handleMessage(Message msg) {
	            	if (msg.what == 555) {
	            		recordListView.onRefreshComplete();
	            		recordListView.setAdapter(recordAdapter);
	            		
	            	}
	            	else if (msg.what == 700) {
	                    progressDialog.dismiss();
	                    LayoutInflater inflater = getActivity().getLayoutInflater();
	                    View layout = inflater.inflate(R.layout.custom_toast1, null);
	                    TextView msgView = (TextView)layout.findViewById(R.id.custom_toast_msg);
	                    msgView.setText("預約時段錄影成功");
	                    
	                    Toast toast = new Toast(getActivity());
	                    toast.setGravity(Gravity.CENTER, 0, 0);
	                    toast.setDuration(Toast.LENGTH_SHORT);
	                    toast.setView(layout);
	                    toast.show();
	                    
	            	}
	            	else if (msg.what == 701) {
	                    progressDialog.dismiss();
	                    LayoutInflater inflater = getActivity().getLayoutInflater();
	                    View layout = inflater.inflate(R.layout.custom_toast1, null);
	                    TextView msgView = (TextView)layout.findViewById(R.id.custom_toast_msg);
	                    
	                    
	                    Bundle bundle = msg.getData();
	                     
	                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	                    builder.setTitle("MOD APP");
	    		        builder.setMessage(bundle.getString("err", "無法取得相關資訊"));
	    		        builder.setIcon(android.R.drawable.ic_dialog_alert);
	    		     	builder.setCancelable(false);
	    		        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
	    		                public void onClick(DialogInterface dialog, int whichButton) {
	    		        		}
	    		        });

	    		        builder.show();                    
	            	}
	                
	            	
	            	// Every handled message, 555 included, ends by refreshing the disk line, so a
	            	// booking or a refresh shows the new remaining hours.
	            	refreshDiskInfo();
	                super.handleMessage(msg);
	            }
	        };

	        // Fills the disk line once at creation, blocking until the request finishes or times
	        // out.
	        refreshDiskInfo();
	        
		return rootView;
	}
	/**
	 * Detaching both adapters lets the lists drop the adapters, which hold this fragment as their
	 * outer instance, when the view is torn down.
	 */
	@Override
    public final void onDestroyView() {
        // free resource
        recordListView.setAdapter(null);
        channelListView.setAdapter(null);
        
        super.onDestroyView();
    }
	
    /**
     * Routes taps on the form fields by target: 2 and 3 open the date-time picker for start and
     * stop, 4 opens the weekday multi-choice dialog, 5 opens the date-only picker for the end
     * date. The keyboard is hidden first in every case, so it does not stay over the dialog.
     */
    public class ClickListener_edit implements View.OnClickListener {
        
        public final int target;
        
        public ClickListener_edit(int n) {
            target=n;
        }
        
        @Override
        public final void onClick(View v) {
            switch(target) {
            case 2:
                hideKeyboard();
                showPicker(2);
                break;
            case 3:
                hideKeyboard();
                showPicker(3);
                break;
            case 4:
                hideKeyboard();
                // The dialog edits weekdaySelected in place through multiChoiceListener, so its
                // only button just closes it; every tick has already updated the field.
                new AlertDialog.Builder(getActivity())
                .setTitle("循環設定")
                .setMultiChoiceItems(weekdayNames, weekdaySelected, multiChoiceListener)
                .setNegativeButton("確定", null)
                .create().show();
                break;
            case 5:
                hideKeyboard();
                showPicker(5);
                break;
            }
        }
    };
    
    /**
     * Stores the toggled day, then rebuilds weekdayCode and the shown text from all seven flags in
     * Sunday-first order. count_empty marks the first selected day, which gets the prefix and no
     * leading comma. Example: ticking Monday, then Wednesday, gives weekdayCode "1,3" and the text
     * 每週一,三; clearing every day gives empty strings.
     */
    public final DialogInterface.OnMultiChoiceClickListener multiChoiceListener = new DialogInterface.OnMultiChoiceClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            weekdaySelected[which] = isChecked;
            int count_empty=1;
            weekdayCode="";
            String weekdayChinese="";

            for(int i=0;i<7;i++){
                if(weekdaySelected[i]){
                    if(count_empty==1){
                        weekdayCode+=Integer.toString(i);
                        weekdayChinese="每週"+getWeekdayChinese(i);
                        count_empty=0;
                    }else{
                        weekdayCode=weekdayCode+","+Integer.toString(i);
                        weekdayChinese=weekdayChinese+","+getWeekdayChinese(i);
                    }
                }
            }
            weekdayEdit.setText(weekdayChinese);
        }
    };
    /**
     * Hides the keyboard, colors the indicator whose text equals tabId white and the others grey,
     * then reloads data for the new tab: the guide tab reloads the current category and the booked
     * tab fetches the records again. The slot-booking tab loads nothing.
     */
    @Override
    public final void onTabChanged(String tabId) {

        // hide keyboard
        try {
            // getCurrentFocus returns null when no view has focus; the exception that follows is
            // caught, so in that case nothing is hidden and the tab switch goes on.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch(Exception e) {
        	e.printStackTrace();
        }

        // chage font color
        for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
            TextView tv = (TextView) tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.kod_tab_indicator_text);
            if (tv.getText().equals(tabId)) {
            	tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
            	tv.setTextColor(Color.parseColor("#AAAAAA"));
            }
        }
        
        // switch view
        if (tabId.equals("節目表錄影")) {
    		loadCategory(categoryIndex);
            channelAdapter.notifyDataSetChanged();
        } else if (tabId.equals("預約清單")) {
			// Runs synchronously on the UI thread; the adapter then shows whatever
			// MODAPI.pvrRecords holds.
			MODAPI.listPvrs(getActivity());
			recordAdapter.notifyDataSetChanged();
        }
    }
	/**
	 * Closes the soft keyboard of the focused window; with no focused view the call throws inside
	 * the try and is only logged.
	 */
	public final void hideKeyboard(){
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(this.getActivity().INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * Hides the keyboard before going back, so it is not left open over the previous screen.
	 */
	public class ClickListener_back implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
            // hide keyboard
            hideKeyboard();
            getActivity().onBackPressed();
        }
    };
    /**
     * The toggle has already flipped when onClick runs, so isChecked gives the new state: checked
     * shows both repeating rows and whitens the on label, unchecked hides them and whitens the off
     * label. ClickListener_submit reads the same state to choose between the single and the
     * repeating booking call.
     */
    public class ClickListener_cycle implements View.OnClickListener {

        public LinearLayout layout1;
        public LinearLayout layout2;

        @Override
        public final void onClick(View v) {

            if(!cycleToggle.isChecked()) {

                layout1 = (LinearLayout) rootView.findViewById(R.id.layout_cycle1);
                layout2 = (LinearLayout) rootView.findViewById(R.id.layout_cycle2);
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.GONE);
                onTextView.setTextColor(Color.parseColor("#9b9b9b"));
                offTextView.setTextColor(Color.parseColor("#FFFFFF"));

            } else {
                layout1 = (LinearLayout) rootView.findViewById(R.id.layout_cycle1);
                layout2 = (LinearLayout) rootView.findViewById(R.id.layout_cycle2);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                onTextView.setTextColor(Color.parseColor("#ffffff"));
                offTextView.setTextColor(Color.parseColor("#9b9b9b"));
            }

        }
    };
    /**
     * Validates the form, shows a blocking progress dialog and books on a worker thread, which
     * posts 700 on success or 701 on failure so the handler can close the dialog. The fields are
     * only checked for text; the times sent are the codes stored by ClickListener_picker, not the
     * shown text, while the channel number goes out as typed.
     */
    public class ClickListener_submit implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            hideKeyboard();
            if(!MainActivity.isNetworkAvailable()){
                MainActivity.showMessage("網路連線未開啟，請先設定");
                return;
            }

            if(!cycleToggle.isChecked()){
                if( (channelEdit.getText().toString().equals("")) || (startEdit.getText().toString().equals("")) ||  (stopEdit.getText().toString().equals("")) ){
                    MainActivity.showMessage("請輸入完整時段錄影資訊");
                    return;
                }
                Date startdate =new Date();
                Date stopdate =new Date();
                // Parses the shown text in the pattern ClickListener_picker writes, so a start
                // later than the stop is rejected before any request; equal times pass.
                DateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try{
                    startdate=dd.parse(startEdit.getText().toString());
                    stopdate=dd.parse(stopEdit.getText().toString());
                }catch (ParseException e) {
                    e.printStackTrace();
                }
                if(startdate.getTime()-stopdate.getTime()>0){
                    MainActivity.showMessage("開始時間不得晚於結束時間");
                }else{
                	progressDialog = new ProgressDialog(getActivity());
                	progressDialog.setMessage("處理中...");
                	progressDialog.setIndeterminate(true);
                	progressDialog.setCancelable(false);
                	progressDialog.show();
                	
                    new Thread() {
                        public void run() {
                            try {
                                Message msg= new Message();
								// On success the records are reloaded on this thread before 700 is
								// posted; on failure MODAPI.scheduleSeriesError travels in the
								// bundle under "err" for the handler's dialog.
								boolean b = MODAPI.schedulePvrByTime(getActivity(), ScheduleRecordFragment.this.startCode, ScheduleRecordFragment.this.stopCode , channelEdit.getText().toString());
                                if(b) {
                                	MODAPI.listPvrs(getActivity());
                                	msg.what = 700;
                                	handler.sendMessage(msg);
                                }else{
                                	Bundle b1 = new Bundle();
                                    b1.putString("err", MODAPI.scheduleSeriesError);
                                    msg.setData(b1);
                                	msg.what = 701;
                                	handler.sendMessage(msg);
                                }

                            } catch (Exception e) {

                            	// A thrown exception posts 701 with no bundle, so the handler
                            	// shows its default text.
                            	Message msg = new Message();
            					msg.what = 701;
            					handler.sendMessage(msg);
            					e.printStackTrace();
                            }
                        }
                    }.start();

                }
            }else{
                // Repeating mode needs all five fields; weekdayCode and endCode come from the
                // weekday dialog and the date-only picker.
                if( (weekdayEdit.getText().toString().equals("")) || (endDateEdit.getText().toString().equals("")) || (channelEdit.getText().toString().equals("")) || (startEdit.getText().toString().equals("")) ||  (stopEdit.getText().toString().equals("")) ){
                    MainActivity.showMessage("請輸入完整時段錄影資訊");
                    return;
                }    
                progressDialog = new ProgressDialog(getActivity());
            	progressDialog.setMessage("處理中...");
            	progressDialog.setIndeterminate(true);
            	progressDialog.setCancelable(false);
            	progressDialog.show();
            	
                new Thread() {
                    public void run() {
                        try {
                            Message msg= new Message();
							// Same flow as the single booking, with endCode and weekdayCode added
							// and MODAPI.scheduleSetError as the failure text.
							boolean b = MODAPI.schedulePvrRecordingSet(getActivity(), ScheduleRecordFragment.this.startCode, ScheduleRecordFragment.this.stopCode , ScheduleRecordFragment.this.endCode, weekdayCode,channelEdit.getText().toString());
                            if(b) {
                            	MODAPI.listPvrs(getActivity());
                            	msg.what = 700;
                            	handler.sendMessage(msg);
                            }else{
                            	Bundle b1 = new Bundle();
                                b1.putString("err", MODAPI.scheduleSetError);
                                msg.setData(b1);
                            	msg.what = 701;
                            	handler.sendMessage(msg);
                            	
                            }

                        } catch (Exception e) {

                            Message msg = new Message();
    						msg.what = 701;
    						handler.sendMessage(msg);
    						e.printStackTrace();
                        }
                    }
                }.start();
            }

        }
    };
    /**
     * Reads the dialog's pickers when OK is tapped, writes a display string and a compact code for
     * the target field, then closes the dialog. DatePicker months start at 0, hence the +1.
     * Example: year 2031, month index 2, day 5, 14:07 shows 2031-03-05 14:07 and stores
     * 3103051407; target 5 with the same date shows 2031-03-05 and stores 310305.
     */
    public class ClickListener_picker implements View.OnClickListener{

        public final int target;
        public ClickListener_picker(int n) {
            this.target=n;
        }

        @Override
        public final void onClick(View v) {

            DatePicker datePicker = (DatePicker)pickerDialog.findViewById(R.id.datePicker1);
            TimePicker timePicker = (TimePicker)pickerDialog.findViewById(R.id.timePicker1);
            String eventDate = String.format("%04d-%02d-%02d %02d:%02d", datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth(), 
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            if(target==2){
                startEdit.setText(eventDate);

                // Subtracting 2000 gives two year digits only for years 2000 through 2099, which
                // keeps the code at ten digits.
                startCode=String.format("%02d%02d%02d%02d%02d", datePicker.getYear()-2000, datePicker.getMonth()+1, datePicker.getDayOfMonth(), 
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }else if(target==3){
                stopEdit.setText(eventDate);
                stopCode=String.format("%02d%02d%02d%02d%02d", datePicker.getYear()-2000, datePicker.getMonth()+1, datePicker.getDayOfMonth(), 
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }else if(target==5){
                eventDate = String.format("%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth()+1, datePicker.getDayOfMonth());
                endDateEdit.setText(eventDate);
                endCode=String.format("%02d%02d%02d", datePicker.getYear()-2000, datePicker.getMonth()+1, datePicker.getDayOfMonth());
            }

            pickerDialog.dismiss();
        }
    };

     /**
      * Shows the channels of the guide tab, one row per CHANNELNODE with its image, number and
      * title, recycling rows through a ListviewItemHolder kept as the view tag. getItem returns
      * the position itself rather than a node.
      */
     public class ListViewAdapter extends BaseAdapter {

        public final LayoutInflater	mInflater;

        public ListViewAdapter(FragmentActivity a) {
            mInflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            new ImageLoader(getActivity().getApplicationContext());
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final int getCount() {
            return channels == null ? 0 : channels.size();
        }

        @Override
        public final Object getItem(int position) {
            return position;
        }


        @Override
        public final View getView(int pos, View v, ViewGroup parent) {
            ListviewItemHolder holder;
            View vi = v;
            // Views are inflated and looked up only for a new row; a recycled row reuses its
            // holder, so every field is set again below.
            if (v == null) {
                vi = mInflater.inflate(R.layout.schedulerecord_gridview_item, null);
				holder = new ListviewItemHolder();
				holder.titleView = (TextView) vi.findViewById(R.id.schedulerecord_gridview_textView1);
				holder.channelView = (TextView) vi.findViewById(R.id.schedulerecord_gridview_textView2);
				holder.iconView = (ImageView) vi.findViewById(R.id.schedulerecord_gridview_imageView1);
				vi.setTag(holder);
            } else {
				holder = (ListviewItemHolder) vi.getTag();
            }

            boolean isTablet = getActivity().getResources().getBoolean(R.bool.is_tablet);

            // Picasso loads the image URL into the row's icon in the background; a recycled row
            // starts a new load for its new position.
            String tmpImgId = OttService.getImage(((CHANNELNODE)channels.get(pos)).id);
            Picasso.get()
            .load(tmpImgId)
            .into(holder.iconView);

            holder.titleView.setText(((CHANNELNODE)channels.get(pos)).code);
            holder.channelView.setText(((CHANNELNODE)channels.get(pos)).title);

            // A new listener is bound on every bind, so a recycled row opens the channel now at
            // pos and not the one it first showed.
            vi.setOnClickListener(new ClickListener_enter(
            		((CHANNELNODE)channels.get(pos)).code,
            		((CHANNELNODE)channels.get(pos)).title,
            		((CHANNELNODE)channels.get(pos)).title,
            		((CHANNELNODE)channels.get(pos)).element
            		));

            return vi;
        }
    }
    
    /**
     * Opens ScheduleEpgFragment for one channel: param1 is the channel number, param2 and param3
     * both carry the title, and param4 is false. The element is not in the bundle, so it is set on
     * the fragment's field directly.
     */
    public class ClickListener_enter implements View.OnClickListener {

        public final String param1;
        public final String param2;
        public final String param3;
        public final Element element;

        public ClickListener_enter(String n1, String n2,String n3,
        Element n4) {
            param1=n1;
            param2=n2;
            param3=n3;
            element=n4;
        }

        @Override
        public final void onClick(View v) {
            // create the fragment and data bundle
            ScheduleEpgFragment detailFragment = new ScheduleEpgFragment();

            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            args.putString("param3", param3);
            args.putBoolean("param4", false);
            detailFragment.element = element;

            detailFragment.setArguments(args);

            // change the fragment
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add keeps this fragment beneath the guide, and addToBackStack lets back remove the
            // guide and return here.
            fragmentTransaction.add(R.id.main_content, detailFragment, "ScheduleEpgFragment");

            fragmentTransaction.addToBackStack("null");
            fragmentTransaction.commit();
        }

    }
	
	/**
	 * Cached child views of one row, shared by both adapters; channel rows fill only the icon,
	 * title and channel views, while record rows use all eight.
	 */
	public static class ListviewItemHolder {
		public ImageView iconView;
		public TextView titleView;
		public TextView channelView;
        public TextView timeView;
        public TextView lengthView;
        public TextView categoryView;
        public TextView cycleView;
		public Button cancelButton;
	}
	
	/**
	 * Shows booked recordings straight from MODAPI.pvrRecords without a copy, so row positions are
	 * indexes into that shared list and change when it is reloaded or an entry is removed.
	 */
	public class RecList_ListViewAdapter extends BaseAdapter {

		public final LayoutInflater inflater;

		public RecList_ListViewAdapter(FragmentActivity a) {
			inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			new ImageLoader(getActivity().getApplicationContext());
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final Object getItem(int position) {
            return position;
        }

        @Override
        public final int getCount() {
            return MODAPI.pvrRecords == null ? 0 : MODAPI.pvrRecords.size();
        }
        
        @Override
        public final View getView(int pos, View v, ViewGroup parent) {
            ListviewItemHolder holder;
            View vi = v;

            if (v == null) {
                vi = inflater.inflate(R.layout.schedulerecord_listview_item, null);

                holder = new ListviewItemHolder();
                holder.titleView = (TextView) vi.findViewById(R.id.schedulerecord_listview_item_textView1);
                holder.channelView = (TextView) vi.findViewById(R.id.schedulerecord_listview_item_textView2);
                holder.timeView = (TextView) vi.findViewById(R.id.schedulerecord_listview_item_textView3);
                holder.lengthView = (TextView) vi.findViewById(R.id.schedulerecord_listview_item_textView4);
                holder.categoryView = (TextView) vi.findViewById(R.id.schedulerecord_listview_item_textView5);
                holder.iconView = (ImageView) vi.findViewById(R.id.iv1);
                holder.cycleView= (TextView) vi.findViewById(R.id.tv_iscycle);
                holder.cancelButton = (Button) vi.findViewById(R.id.schedulerecord_listview_item_btn1);
                vi.setTag(holder);
            }
            else {
                holder = (ListviewItemHolder) vi.getTag();
            }
            
            // startTime arrives as yyyy-MM-dd HH:mm:ss and is shown to the minute, for example
            // 2031-03-05 14:07:30 as 2031-03-05 14:07. If parsing fails, startDate keeps the
            // current time set just above.
            Date startDate =new Date();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try
            {
            	startDate=df.parse(MODAPI.pvrRecords.get(pos).startTime);
            }
            catch (ParseException e) 
            {
				e.printStackTrace();
			}
            
            holder.iconView.setVisibility(View.GONE);
            // The cancel listener captures pos at bind time; since it is rebuilt on every bind, it
            // matches the row again after each notifyDataSetChanged.
            holder.cancelButton.setOnClickListener(new ClickListener_cancelrecord(pos));
            
            // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1.
            String strdate = String.format("%04d-%02d-%02d %02d:%02d", startDate.getYear()+1900, startDate.getMonth()+1, startDate.getDate(), 
            		startDate.getHours(), startDate.getMinutes());
            
            holder.titleView.setText(MODAPI.pvrRecords.get(pos).channelNo);
            holder.channelView.setText(MODAPI.pvrRecords.get(pos).name+"頻道");
            holder.timeView.setText("錄影時間： "+strdate);
            // duration is divided by 60 with integer division, so 5400 shows 90 and 5430 shows 90
            // as well.
            holder.lengthView.setText(
                    "錄影長度："+Integer.toString(MODAPI.pvrRecords.get(pos).duration/60)+" 分鐘");
            holder.categoryView.setText(MODAPI.pvrRecords.get(pos).recordingName);
            // An empty recordingSetId marks a one-off booking and hides the repeat marker; any
            // other value marks a member of a repeating set, the same test
            // ClickListener_cancelrecord uses.
            if(MODAPI.pvrRecords.get(pos).recordingSetId.equals("")){
                holder.cycleView.setVisibility(View.GONE);
            }else{
                holder.cycleView.setVisibility(View.VISIBLE);
            }
          
            return vi;
        }
	}
	
	/**
	 * Cancels the record at index n of MODAPI.pvrRecords. A one-off record gets a yes/no dialog
	 * and a single delete; a record in a repeating set gets a dialog offering to delete this
	 * recording, the whole set, or nothing. Every network call here runs on the UI thread.
	 */
	public class ClickListener_cancelrecord implements View.OnClickListener {

		public final int n;

		public ClickListener_cancelrecord(int index) {
			n = index;
		}

		@Override
		public final void onClick(View v) {
			if (MODAPI.pvrRecords.get(n).recordingSetId.equals(""))
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		        builder.setMessage("確定刪除?");
		        builder.setIcon(android.R.drawable.ic_dialog_alert);
		        builder.setCancelable(true);
		        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int whichButton) {
		                    // Deletes the recording synchronously; on success the toast reads the
		                    // name before index n is removed, and the removal shifts later rows
		                    // up, which notifyDataSetChanged then shows.
		                    final boolean r = MODAPI.deletePvr(getActivity(), MODAPI.pvrRecords.get(n).recordingId);

		                    if (r) {
		                    	LayoutInflater inflater = getActivity().getLayoutInflater();
			                    View layout = inflater.inflate(R.layout.custom_toast1, null);
			                    TextView msgView = (TextView)layout.findViewById(R.id.custom_toast_msg);
			                    msgView.setText("預約錄影已取消\n"+MODAPI.pvrRecords.get(n).recordingName);
			                    
			                    Toast toast = new Toast(getActivity());
			                    toast.setGravity(Gravity.CENTER, 0, 0);
			                    toast.setDuration(Toast.LENGTH_SHORT);
			                    toast.setView(layout);
			                    toast.show();
			                    
		                        MODAPI.pvrRecords.remove(n);
				                recordAdapter.notifyDataSetChanged();
		                    }
		                    else 
		                    {
		            	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		            	        builder.setTitle("MOD APP");
		            	        builder.setMessage(MODAPI.deleteError);
		            	        builder.setIcon(android.R.drawable.ic_dialog_alert);
		            	     	builder.setCancelable(false);
		            	        
		            	        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
		            	                public void onClick(DialogInterface dialog, int whichButton) {
		            	        		}
		            	        });

		            	        builder.show();
			                }
		                }
		            }
		        );
		        
		        builder.setNegativeButton("取消", null);
		        builder.show();
			}
			
			else
			{
				// initial dialog
                cancelDialog = new Dialog(getActivity());
                cancelDialog.setContentView(R.layout.schedulerecord_cancelrecdlg);
                cancelDialog.setTitle("取消預約方式");
                
                Button dialogbutton1 = (Button) cancelDialog.findViewById(R.id.cancel_single);
                Button dialogbutton2 = (Button) cancelDialog.findViewById(R.id.cancel_cycle);
                Button dialogbutton3 = (Button) cancelDialog.findViewById(R.id.epginfo_favsync_Cancel);
                TextView tv = (TextView)cancelDialog.findViewById(R.id.epginfo_favsync_title);
                Date startDate =new Date();
                
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try
                {
                	startDate=df.parse(MODAPI.pvrRecords.get(n).startTime);
                }
                catch (ParseException e) 
                {
    				e.printStackTrace();
    			}

                String strdate = String.format("%04d-%02d-%02d %02d:%02d", startDate.getYear()+1900, startDate.getMonth()+1, startDate.getDate(), 
                		startDate.getHours(), startDate.getMinutes());
                
                // The title shows the part of recordingName before the first underscore, so
                // Evening_01 shows Evening; a name with no underscore is shown whole.
                String[] cycleseries_title=MODAPI.pvrRecords.get(n).recordingName.split("_");
                if(cycleseries_title==null)
                {
                	tv.setText(MODAPI.pvrRecords.get(n).recordingName+"\n開始時間："+strdate);
                }
                else
                {
                	tv.setText(cycleseries_title[0]+"\n開始時間："+strdate);
                }
                
                dialogbutton1.setOnClickListener(new View.OnClickListener() {
                    @Override                    
                    public void onClick(View v) {
						// Deletes only this recording, with the same success and failure handling
						// as a one-off record; the choice dialog closes in both cases.
						final boolean r = MODAPI.deletePvr(getActivity(), MODAPI.pvrRecords.get(n).recordingId);

                        if (r) {
                        	LayoutInflater inflater = getActivity().getLayoutInflater();
		                    View layout = inflater.inflate(R.layout.custom_toast1, null);
		                    TextView msgView = (TextView)layout.findViewById(R.id.custom_toast_msg);
		                    msgView.setText("預約錄影已取消\n"+MODAPI.pvrRecords.get(n).recordingName);
		                    
		                    Toast toast = new Toast(getActivity());
		                    toast.setGravity(Gravity.CENTER, 0, 0);
		                    toast.setDuration(Toast.LENGTH_SHORT);
		                    toast.setView(layout);
		                    toast.show();
		                    
	                        MODAPI.pvrRecords.remove(n);
			                recordAdapter.notifyDataSetChanged();
	                    }
                        else 
	                    {
	            	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	            	        builder.setTitle("MOD APP");
	            	        builder.setMessage(MODAPI.deleteError);
	            	        builder.setIcon(android.R.drawable.ic_dialog_alert);
	            	     	builder.setCancelable(false);
	            	        
	            	        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
	            	                public void onClick(DialogInterface dialog, int whichButton) {
	            	        		}
	            	        });

	            	        builder.show();
		                }
                        cancelDialog.dismiss();
                        
                    }
                });             
                dialogbutton2.setOnClickListener(new View.OnClickListener() {
                    @Override                    
                    public void onClick(View v) {
                    	
                		// Deletes the whole set by recordingSetId with a request built from the
                		// login's provisioning ids, using the same timeouts as refreshDiskInfo.
                		String recordingSetId=MODAPI.pvrRecords.get(n).recordingSetId;
                        
                        String msg = "";
        				
        				// listError is cleared so that the failure dialog shows only this
        				// request's error.
        				MODAPI.listError = "";

        				String md = AccountManager.getLogin(getActivity()).nscreenProvisioningData.stbEquipmentId;
        	            String area = AccountManager.getLogin(getActivity()).nscreenProvisioningData.area;
        	            String stbid= AccountManager.getLogin(getActivity()).nscreenProvisioningData.stbPlatformId;
        	            
        				String url = "https://cdn.example/api/LPVR/deletePvrRecordingSet.php?md=" + md + "&recording_set_id=" + recordingSetId + "&area=" + area + "&STBPlatformID=" + stbid;
        				url += "&equipmentID=" + AccountManager.getLogin(getActivity()).nscreenProvisioningData.equipmentId;

        				MODAPI.MODAPIResult result = new MODAPI.MODAPIResult();
        				boolean deleted = false;
        				
        				try {
        					// connect, read and write timeouts
        					OkHttpClient.Builder builder = new OkHttpClient.Builder();
        					TimeUnit unit = TimeUnit.SECONDS;
        					builder.connectTimeout(10L, unit);
        					builder.readTimeout(10L, unit);
        					builder.writeTimeout(15L, unit);
        					OkHttpClient client = builder.build();
        					Request.Builder requestBuilder = new Request.Builder();
        					requestBuilder.url(url);
        					String response = result.body = client.newCall(requestBuilder.build()).execute().body().string();
        					result.success = true;
        					
        					try {
        	                    JSONObject jobj = new JSONObject(response);
        	                    int errno = jobj.getInt("errno");
        	                    String error = jobj.getString("error");
        	                    if (error != null) {
        	                        msg = error;
        	                    }

        	                    // errno 0 means the set was deleted; otherwise the service's error
        	                    // text becomes the message. A body that is not the expected JSON,
        	                    // or a failed request, sets a fixed busy message instead.
        	                    if (errno == 0) {
        	                    	deleted = true;
        	                    } else {
        	                    	MODAPI.listError = msg;
        	                    }
        	                } catch (Exception e) {
        	                	MODAPI.listError = "系統忙碌中，請稍候再試";
        	                	e.printStackTrace();
        	                }
        				} catch (Exception e) {
        					e.printStackTrace();
        					MODAPI.listError = "系統忙碌中，請稍候再試";
                        }
        				
        				if (deleted) {
        					LayoutInflater inflater = getActivity().getLayoutInflater();
        					View layout = inflater.inflate(R.layout.custom_toast1, null);
        					TextView msgView = (TextView)layout.findViewById(R.id.custom_toast_msg);
        					msgView.setText("預約錄影已取消\n"+MODAPI.pvrRecords.get(n).recordingName);
        					
        					Toast toast = new Toast(getActivity());
        					toast.setGravity(Gravity.CENTER, 0, 0);
        					toast.setDuration(Toast.LENGTH_SHORT);
        					toast.setView(layout);
        					toast.show();
        					// A set can cover several rows, so the list is fetched again with
        					// listPvrs instead of removing only index n.
        					MODAPI.listPvrs(getActivity());
        					recordAdapter.notifyDataSetChanged();
        					cancelDialog.dismiss();
        					return;
        				}
        				 
        				 // Reached only when the delete did not succeed; the dialog shows
        				 // listError, then the choice dialog closes.
        				 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
              	        builder.setTitle("MOD APP");
              	        builder.setMessage(MODAPI.listError);
              	        builder.setIcon(android.R.drawable.ic_dialog_alert);
              	     	builder.setCancelable(false);
              	        
              	        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
              	                public void onClick(DialogInterface dialog, int whichButton) {
              	        		}
              	        });

              	        builder.show();
        				 cancelDialog.dismiss();
                    }
                });     
                dialogbutton3.setOnClickListener(new View.OnClickListener() {
                    @Override                    
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                });     

                cancelDialog.show();
			}
		}
	}
	
	/**
	 * Handles pull-to-refresh on recordListView. Offline it ends the refresh at once; otherwise it
	 * detaches the adapter, reloads the records on a worker thread and posts 555 whether or not
	 * loading threw, so the handler always ends the refresh and reattaches the adapter.
	 */
	public class RefreshListener implements MyListView.OnRefreshListener {

        @Override
        public final void onRefresh() {

        	if(!MainActivity.isNetworkAvailable()) {
        		recordListView.onRefreshComplete();
        		MainActivity.showMessage("網路連線未開啟，請先設定");
        		return;
		    }

        	// The list shows no rows while the worker refills the shared record list.
        	recordListView.setAdapter(null);
            new Thread() {
                public void run() {
                    try {
                    	
                    	Message msg = new Message();
						MODAPI.listPvrs(getActivity());
						recordAdapter.notifyDataSetChanged();
						
			            msg.what = 555;
			            handler.sendMessage(msg);

                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = 555;
                        handler.sendMessage(msg);
        				e.printStackTrace();
                    }
                }
            }.start();

        }
    };
	
}
