/*
 * Shows one channel's programme guide as ten day tabs, from three days back to six ahead, and lets
 * the user toggle a reminder or a network recording for each listed programme. Selecting a tab
 * asks MODAPI for that day's guide, turns the first UIInfo entry's elements into PROGRAMNODE rows
 * in programs, and redraws the list through ListViewAdapter. Each row is drawn against two shared
 * stores: the static MODAPI.pvrRecords list, matched by a yyMMddHHmm start key and channel number,
 * and the tl_Reminds JSON array, mirrored into five parallel lists by reloadReminders. Recording
 * clicks run MODAPI calls on a worker thread and report back through handler codes 555, 666 and
 * 777, while reminder clicks rewrite the Reminds.res file on the click thread when a reminder is
 * added or removed. The reminder lists exist only between onCreateView and onDestroyView.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.R;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.tl_nsData.tl_Reminds;
import tl.android.mod.model.Element;
import tl.android.mod.model.Program;
import tl.android.mod.model.UIInfo;

/**
 * Expects arguments param1, the channel number, which rows later parse as an int, and param2, the
 * heading shown in tv_title; the content key for guide requests comes from element.
 */
public class ScheduleEpgFragment extends Fragment {
    public View view;
    public TabLayout tabLayout;
    public Button backButton;
    /**
     * Row to scroll to after a day loads; reset to 0 on each tab change and set to the airing
     * programme only for today's tab.
     */
    public int selectedIndex = 0;
    /**
     * Records whether this fragment hid the action bar, so onDestroyView shows it again only in
     * that case.
     */
    public boolean actionBarWasShowing = false;
    public ListView listView;
    public ListViewAdapter listAdapter;
    /**
     * One MENUNODE per day tab, in tab order; position i stands for a day offset of i - 3.
     */
    public final ArrayList menuNodes = new ArrayList();
    /**
     * Created on the UI thread in onCreateView, so messages sent from worker threads are handled
     * on that thread.
     */
    public Handler handler;
    /**
     * Shown by a recording click and dismissed by handler after any result message.
     */
    public ProgressDialog progressDialog;

    /**
     * Static, so the values from the most recently created fragment are the ones every instance
     * reads; chNo must hold digits because rows parse it with Integer.parseInt.
     */
    public static String chNo;
    public static String title;

    /**
     * Guide requests use its content key; a fresh Element is used unless saved state or a caller
     * replaces it.
     */
    public Element element = new Element();
    public UIInfo uiInfo;
    /**
     * PROGRAMNODE rows for the selected day; cleared and refilled on every tab selection and read
     * by the adapter by position.
     */
    public final ArrayList programs = new ArrayList();

    /**
     * Five parallel lists, one entry per stored reminder at the same index, rebuilt by
     * reloadReminders; created in onCreateView and set to null in onDestroyView.
     */
    public ArrayList channelNums;
    public ArrayList channelNames;
    public ArrayList progNames;
    public ArrayList startTimes;
    public ArrayList stopTimes;

    /**
     * Reads the arguments into the static fields first, so the fragment must be created with an
     * arguments bundle or getArguments() yields null and this throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(ScheduleEpgFragment.this.getActivity());
        chNo = getArguments().getString("param1");
        title = getArguments().getString("param2");
        // A fragment restored with its activity gets back the element its caller handed it.
        if (savedInstanceState != null) {
            element = savedInstanceState.getParcelable("element");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Saves element under the same key onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("element", element);
    }

    /**
     * Reports whether any record in MODAPI.pvrRecords starts in the minute given by timeStr, a
     * ten-digit yyMMddHHmm key, on channel chnoStr. Each record's channel number is reparsed as an
     * int and turned back into text, so a stored "005" compares equal to "5", while chnoStr itself
     * is compared as given. Seconds are dropped from the record time, so 20:30:45 and 20:30:00
     * both give a key ending 2030.
     */
    public static Boolean hasRecord(String timeStr, String chnoStr) {

        for (int x = 0; x < MODAPI.pvrRecords.size(); x++) {
            Date startDateTime = new Date();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                startDateTime = format.parse(MODAPI.pvrRecords.get(x).startTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // getYear() counts from 1900, so subtracting 100 gives the two-digit year for 2000 to
            // 2099; getMonth() is zero-based, hence the +1. If parsing failed, startDateTime still
            // holds the current time.
            String strTmp = String.format("%02d%02d%02d%02d%02d", startDateTime.getYear() - 100, startDateTime.getMonth() + 1, startDateTime.getDate(), startDateTime.getHours(), startDateTime.getMinutes());
            // A non-numeric channel number makes parseInt throw, which ends the search with an
            // exception.
            int ChNum = Integer.parseInt(MODAPI.pvrRecords.get(x).channelNo);

            if (strTmp.equals(timeStr) &&
                    chnoStr.equals(Integer.toString(ChNum)))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Same match as hasRecord, but returns the recordingId of the first matching record, or null
     * when none matches; the recording click passes that id to MODAPI.deletePvr.
     */
    public static String findRecordId(String timeStr, String chnoStr) {

        for (int x = 0; x < MODAPI.pvrRecords.size(); x++) {
            Date startDateTime = new Date();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                startDateTime = format.parse(MODAPI.pvrRecords.get(x).startTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            String strTmp = String.format("%02d%02d%02d%02d%02d", startDateTime.getYear() - 100, startDateTime.getMonth() + 1, startDateTime.getDate(), startDateTime.getHours(), startDateTime.getMinutes());
            int ChNum = Integer.parseInt(MODAPI.pvrRecords.get(x).channelNo);

            if (strTmp.equals(timeStr) &&
                    chnoStr.equals(Integer.toString(ChNum)))
            {
                return MODAPI.pvrRecords.get(x).recordingId;
            }
        }
        return null;
    }

    /**
     * Linear search over the parallel reminder lists for an entry on channel chnum whose
     * StartDatetime equals startDatetime as a string; rows pass the programme's start in epoch
     * seconds, the same string a reminder click stores. Valid only after reloadReminders has
     * filled the lists, and it throws once onDestroyView has nulled them.
     */
    public final boolean isReminderSet(int chnum, String startDatetime)
    {
        boolean retFlag = false;

        for (int chindex = 0; chindex < channelNums.size(); chindex++)
        {
            if (((int) channelNums.get(chindex)) == chnum)
            {
                if (((String) startTimes.get(chindex)).equals(startDatetime))
                {
                    retFlag = true;
                    break;
                }
            }
        }
        return retFlag;
    }

    /**
     * Shows str in a msgdialog_b dialog whose OK and cancel buttons both just close it; the
     * fragment must be attached, since it inflates through getActivity().
     */
    public final void showMessage(String str)
    {
        LayoutInflater layoutInflater = ScheduleEpgFragment.this.getActivity().getLayoutInflater();
        final View dialogView = layoutInflater.inflate(R.layout.msgdialog_b, null);

        final AlertDialog dialog = new AlertDialog.Builder(ScheduleEpgFragment.this.getActivity()).create();
        dialog.setView(dialogView);

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.tv_msg)).setText(str);
        dialog.show();
    }

    /**
     * Rebuilds the five parallel lists from tl_Reminds.remindArray, reading each field through
     * tlNsData_api.getReminderValue by index. The lists are cleared first, so a disabled store or
     * a missing reminder file leaves them empty and every row shows no reminder. Each ChNum must
     * parse as an int, since Integer.valueOf throws otherwise.
     */
    public final void reloadReminders()
    {
        channelNums.clear();
        channelNames.clear();
        progNames.clear();
        startTimes.clear();
        stopTimes.clear();
        String chnumTmp;
        // Stays 0 unless the store is enabled and the reminder file exists, which skips the copy
        // loop below.
        int reminder_size = 0;
        if (tlNsData_api.enabled) {
            tlNsData_api.busy = true;
            Context context = tl_Reminds.appContext;
            if (tlNsData_api.busy) {
                tlNsData_api.busy = false;

                if (tl_Reminds.hasReminderFile())
                    reminder_size = tl_Reminds.remindArray.length();
            }
        }

        for (int x = 0; x < reminder_size; x++) {
            chnumTmp = tlNsData_api.getReminderValue(x, "ChNum");
            channelNums.add(Integer.valueOf(chnumTmp));
            chnumTmp = tlNsData_api.getReminderValue(x, "ChName");
            channelNames.add(chnumTmp);
            chnumTmp = tlNsData_api.getReminderValue(x, "progName");
            progNames.add(chnumTmp);
            chnumTmp = tlNsData_api.getReminderValue(x, "StartDatetime");
            startTimes.add(chnumTmp);
            chnumTmp = tlNsData_api.getReminderValue(x, "StopDatetime");
            stopTimes.add(chnumTmp);
        }
    }

    /**
     * Builds the day tabs, the result handler, the tab listener and the list, in that order; no
     * guide is loaded here directly, only through the delayed tab selection below.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Any failure reading the action bar, such as an activity without a support action bar,
        // leaves actionBarWasShowing false, so nothing is hidden or later restored.
        try {
            actionBarWasShowing = ((AppCompatActivity) this.getActivity()).getSupportActionBar().isShowing();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (actionBarWasShowing){
            ((AppCompatActivity)this.getActivity()).getSupportActionBar().hide();
        }


        MODAPI.listPvrs(getActivity());

        // one tab per day, from three days ago to six days ahead
        this.menuNodes.clear();
        for (int x = -3; x < 7; x++) {
            try {
                MENUNODE nt = new MENUNODE();
                nt.label = "";
                nt.date = new Date();
                Date startDateTime;

                // The offset uses int arithmetic: at x = -3 it subtracts 259,200,000 ms and at x =
                // 6 it adds 518,400,000 ms, both within int range.
                startDateTime = new Date(new Date().getTime() + x * 86400000);      //ms * min * hr * day
                nt.date = startDateTime;

                // Ten consecutive days never repeat a day of the month, so only x = 0 gets the
                // today label, which the tab loop below searches for.
                if (nt.date.getDate() == new Date().getDate()) {
                    nt.label = "今天";
                } else {
                    Integer MM;
                    Integer dd;
                    String EE="";
                    MM = nt.date.getMonth() + 1;
                    dd = nt.date.getDate();
                    int day = nt.date.getDay();
                    // getDay() is 0 for Sunday through 6 for Saturday, each mapped to its
                    // one-character weekday; the label is month/day without zero padding followed
                    // by that character in parentheses.
                    switch (day) {
                        case 1:
                            EE = "一";
                            break;
                        case 2:
                            EE = "二";
                            break;
                        case 3:
                            EE = "三";
                            break;
                        case 4:
                            EE = "四";
                            break;
                        case 5:
                            EE = "五";
                            break;
                        case 6:
                            EE = "六";
                            break;
                        case 0:
                            EE = "日";
                            break;
                    }
                    nt.label = String.format("%d/%d(%s)", MM, dd, EE);
                }

                this.menuNodes.add(nt);
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }
        view = inflater.inflate(R.layout.scheduleepgfragment, container, false);
        this.tabLayout = (TabLayout) view.findViewById(R.id.menubar);
        backButton = (Button) view.findViewById(R.id.btn_back);

        ((TextView)view.findViewById(R.id.tv_title)).setText(title);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Leaves this screen by popping the back stack at once, which leads to
                // onDestroyView.
                ScheduleEpgFragment.this.getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        // Clearing first avoids duplicate tabs when the view is rebuilt; adding the first tab
        // selects it before any listener is attached, so no guide loads for it.
        this.tabLayout.removeAllTabs();
        this.tabLayout.setSmoothScrollingEnabled(true);
        try {
            for (int i = 0; i < this.menuNodes.size(); i++) {
                // Tabs follow menuNodes order, which is what lets onTabSelected turn a tab
                // position back into a day offset.
                this.tabLayout.addTab(this.tabLayout.newTab().setText(((MENUNODE) this.menuNodes.get(i)).label));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (int i = 0; i < this.menuNodes.size(); i++) {
            if (((MENUNODE) this.menuNodes.get(i)).label.equals("今天")) {
                final int todayIndex = i;

                // The selection is delayed 100 ms so it runs after this method has registered the
                // tab listener and created listView and listAdapter; selecting today's tab,
                // normally position 3, is what loads the first day's guide.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        tabLayout.getTabAt(todayIndex).select();
                    }
                }, 100L);

                break;
            }
        }

        // Handles worker results on the UI thread: 555 and 666 confirm a cancelled or new
        // recording with a centred toast naming the programme and redraw the rows, and 777 shows a
        // non-cancelable error dialog with the err text or a default. The progress dialog is
        // dismissed after every message, including unknown codes.
        handler = new Handler() {
            public void handleMessage(Message message) {

                if (message.what == 555) {
                    Bundle b = message.getData();
                    View layout = ScheduleEpgFragment.this.getActivity().getLayoutInflater().inflate(R.layout.custom_toast1, null);
                    ((TextView) layout.findViewById(R.id.custom_toast_msg)).setText("預約錄影已取消\n" + b.getString("name"));
                    Toast toast = new Toast(ScheduleEpgFragment.this.getActivity());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    toast.setDuration(0);
                    toast.setView(layout);
                    toast.show();
                    listAdapter.notifyDataSetChanged();
                } else if (message.what == 666) {
                    Bundle b = message.getData();
                    View layout = ScheduleEpgFragment.this.getActivity().getLayoutInflater().inflate(R.layout.custom_toast1, null);
                    ((TextView) layout.findViewById(R.id.custom_toast_msg)).setText("已預約錄影\n" + b.getString("name"));
                    Toast toast = new Toast(ScheduleEpgFragment.this.getActivity());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(0);
                    toast.setView(layout);
                    toast.show();
                    listAdapter.notifyDataSetChanged();
                } else if (message.what == 777) {
                    Bundle b = message.getData();
                    AlertDialog.Builder infoDialog = new AlertDialog.Builder(ScheduleEpgFragment.this.getActivity());
                    infoDialog.setTitle("MOD APP");
                    // Messages sent from the exception paths carry no data, so getData() returns
                    // an empty bundle and the default text is shown.
                    infoDialog.setMessage(b.getString("err", "無法取得相關資訊"));
                    infoDialog.setIcon(17301543);
                    infoDialog.setCancelable(false);
                    infoDialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                        }
                    });
                    infoDialog.show();
                }
                progressDialog.dismiss();

                super.handleMessage(message);
            }
        };

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public final void onTabReselected(TabLayout.Tab tab) {
            }

            // Loads the guide for the tab's day, refills programs and picks the row to scroll to.
            // For tab position 5, date_offset is 2, so sDate is the date two days ahead as
            // yyyy-MM-dd.
            public final void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();

                selectedIndex = 0;
                int date_offset = -3 + index;
                programs.clear();
                // currentDate is now shifted by the offset; it equals the current time only for
                // today's tab, the one case where it is compared with programme times.
                Date startDateTime = new Date(System.currentTimeMillis() + date_offset * 86400000);   //ms * min * hr * day
                long currentDate = startDateTime.getTime();
                String sDate = String.format("%04d-%02d-%02d", 1900 + startDateTime.getYear(), startDateTime.getMonth() + 1, startDateTime.getDate());
                MODAPI.MODAPIResult r = MODAPI.getEpgByContentAndDate(getActivity(), element.getContentPk(), sDate);
                try {
                    JSONObject jsonTmp = new JSONObject(r.body);
                    String returnCode = jsonTmp.getString("returnCode");
                    // Only returnCode "1" fills the list; any other code leaves programs empty
                    // without a message.
                    if (returnCode.equals("1")) {
                        // Only the first UIInfo entry is read, and from each element only its
                        // first programInfo.
                        uiInfo = new Gson().fromJson(jsonTmp.getJSONArray("UIInfo").get(0).toString(), UIInfo.class);
                        for (int x = 0; x < uiInfo.getElements().size(); x++) {
                            PROGRAMNODE ptmp = new PROGRAMNODE();
                            ptmp.title = "";
                            ptmp.startTime = "";
                            ptmp.endTime = "";
                            Element etmp = new Element();
                            etmp = uiInfo.getElements().get(x);
                            ptmp.title = etmp.getProgramInfo().get(0).getTitle();
                            ptmp.startTime = etmp.getProgramInfo().get(0).getStartTime();
                            ptmp.endTime = etmp.getProgramInfo().get(0).getEndTime();

                            etmp = uiInfo.getElements().get(x);
                            programs.add(ptmp);

                            // For today, a programme whose start and end in epoch seconds strictly
                            // enclose the current time becomes selectedIndex, and with overlapping
                            // entries the last one wins; e.g. start 1000 s and end 4600 s with now
                            // at 2000 s selects that row.
                            if (date_offset == 0) {
                                try {
                                    startDateTime = new Date(Long.parseLong(ptmp.startTime) * 1000);
                                    Date endDateTime = new Date(Long.parseLong(ptmp.endTime) * 1000);
                                    if ((currentDate > startDateTime.getTime()) && (currentDate < endDateTime.getTime()))
                                        selectedIndex = x;
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any JSON, parsing or null failure stops the rest of the day and tells the
                    // user; programs keeps the rows added before the failure.
                    ex.printStackTrace();
                    showMessage("無法取得相關資訊");
                }
                // Runs on success and failure alike, so the list always matches programs after a
                // tab change.
                listAdapter.notifyDataSetChanged();
                listView.setSelection(selectedIndex);
            }

            public final void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        ArrayList arrayList = new ArrayList();
        arrayList = new ArrayList();
        // The reminder lists are created here rather than in onCreate and nulled in onDestroyView,
        // so reloadReminders and isReminderSet work only while the view exists.
        channelNums = new ArrayList();
        channelNames = new ArrayList();
        progNames = new ArrayList();
        startTimes = new ArrayList();
        stopTimes = new ArrayList();

        this.listView = (ListView) view.findViewById(R.id.listview);
        this.listAdapter = new ListViewAdapter(getActivity());
        this.listView.setAdapter(this.listAdapter);
        // selectedIndex is still 0 here; the scroll to the airing programme happens after the
        // delayed tab load.
        this.listView.setSelection(this.selectedIndex);

        return view;
    }

    /**
     * Detaches the adapter and drops the reminder lists, then shows the action bar again only if
     * onCreateView hid it.
     */
    @Override
    public final void onDestroyView() {
        listView.setAdapter(null);
        channelNums = null;
        channelNames = null;
        progNames = null;
        startTimes = null;
        stopTimes = null;
        if (actionBarWasShowing){
            ((AppCompatActivity)this.getActivity()).getSupportActionBar().show();
        }
        super.onDestroyView();
    }

    /**
     * Draws one row per entry in programs; getItem returns the position itself, not the programme.
     */
    public class ListViewAdapter extends BaseAdapter
    {
        public final LayoutInflater inflater;

        public ListViewAdapter(FragmentActivity activity) { this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); }

        public final int getCount() { return ScheduleEpgFragment.this.programs.size(); }

        public final Object getItem(int position) { return Integer.valueOf(position); }

        public final long getItemId(int position) { return position; }

        /**
         * Fills a recycled or new row from the programme at position: time range, title, colours,
         * reminder icon, recording icon, and click listeners bound to this programme. Each
         * property set conditionally is also set in the other branch, since a recycled view keeps
         * the previous row's state.
         */
        public final View getView(int position, View convertView, ViewGroup parent) {
            Date startDateTime;
            Date endDateTime;
            EpgDetailInfoListviewItemHolder epgDetailInfoListviewItemHolder;
            // Keeps the holder in the view's tag, so findViewById runs only when a row view is
            // first inflated.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.schedulerecord_channel_listview_item, null);
                epgDetailInfoListviewItemHolder = new EpgDetailInfoListviewItemHolder();
                epgDetailInfoListviewItemHolder.timeText = (TextView)convertView.findViewById(R.id.epginfo_detail_listview_item_time);
                epgDetailInfoListviewItemHolder.descText = (TextView)convertView.findViewById(R.id.epginfo_detail_listview_item_desc);
                epgDetailInfoListviewItemHolder.alarmButton = (Button)convertView.findViewById(R.id.epginfo_detail_listview_item_alarm);
                epgDetailInfoListviewItemHolder.recButton = (Button)convertView.findViewById(R.id.recbtn);
                convertView.setTag(epgDetailInfoListviewItemHolder);
            } else {
                epgDetailInfoListviewItemHolder = (EpgDetailInfoListviewItemHolder)convertView.getTag();
            }
            PROGRAMNODE program = (PROGRAMNODE) ScheduleEpgFragment.this.programs.get(position);
            startDateTime = new Date();
            endDateTime = new Date();
            String str;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // startTime and endTime are epoch seconds held as strings; whichever fails to
                // parse keeps the current time from the dates built above.
                long startms = Long.parseLong(program.startTime) * 1000;
                startDateTime = new Date(startms);
                startms = Long.parseLong(program.endTime) * 1000;
                endDateTime = new Date(startms);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Formats as HH:mm - HH:mm in the device's time zone, e.g. a programme from 20:00 to
            // 21:30 shows 20:00 - 21:30.
            str = String.format("%02d:%02d", startDateTime.getHours(), startDateTime.getMinutes()) + " - " + String.format("%02d:%02d", endDateTime.getHours(), endDateTime.getMinutes());
            long currentms = System.currentTimeMillis();
            long endms = endDateTime.getTime();
            long startms = startDateTime.getTime();
            // The base colour is set first on every call so a recycled row that was highlighted as
            // airing does not keep that colour.
            convertView.setBackgroundColor(Color.parseColor("#272928"));
            // Ended programmes get grey text and no recording button; the other branch also
            // highlights a programme that has started but not ended.
            if (currentms > endms) {
                epgDetailInfoListviewItemHolder.descText.setTextColor(Color.GRAY);
                epgDetailInfoListviewItemHolder.recButton.setVisibility(View.INVISIBLE);
            } else {
                epgDetailInfoListviewItemHolder.descText.setTextColor(Color.WHITE);
                if (currentms > startms)
                    convertView.setBackgroundColor(Color.parseColor("#4a4a4a"));
                // recording can only be booked more than ten minutes ahead
                if (currentms + 10 * 60 * 1000 > startms) {
                    // E.g. at 20:00, a programme starting at 20:05 gives 20:10 > 20:05 and hides
                    // the button, while one starting at 20:15 shows it.
                    epgDetailInfoListviewItemHolder.recButton.setVisibility(View.INVISIBLE);
                } else {
                    epgDetailInfoListviewItemHolder.recButton.setVisibility(Button.VISIBLE);
                }
            }

            epgDetailInfoListviewItemHolder.timeText.setText(str);
            epgDetailInfoListviewItemHolder.descText.setText(program.title);

            // The reminder store is reread for every row drawn, so a change made through another
            // row shows up on the next redraw.
            reloadReminders();
            // Reminders are matched on this fragment's channel number and the raw start string,
            // the same pair the alarm listener stores.
            boolean reminderSet = isReminderSet(Integer.parseInt(ScheduleEpgFragment.chNo), program.startTime);
            if (reminderSet) {
                epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.alarm);
            } else {
                epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.alarm0);
            }

            // The new listener carries this row's values and holder, replacing whatever listener
            // the recycled button had.
            epgDetailInfoListviewItemHolder.alarmButton.setOnClickListener(new ListviewClickListener_remind(Integer.parseInt(ScheduleEpgFragment.chNo), ScheduleEpgFragment.title, program.title, program.startTime, program.endTime, epgDetailInfoListviewItemHolder));

            // Builds the yyMMddHHmm key that hasRecord compares against; it is also the time
            // passed to MODAPI.schedulePvr on a recording click, e.g. 20:30 gives a key ending
            // 2030.
            String strTmp = String.format("%02d%02d%02d%02d%02d", startDateTime.getYear() - 100, startDateTime.getMonth() + 1, startDateTime.getDate(), startDateTime.getHours(), startDateTime.getMinutes());
            if (ScheduleEpgFragment.hasRecord(strTmp, ScheduleEpgFragment.chNo)) {
                // A matching record shows the highlighted recording drawable; the text is cleared
                // in both cases so only the background shows.
                epgDetailInfoListviewItemHolder.recButton.setBackgroundResource(R.drawable.btn_list_rec_h);
                epgDetailInfoListviewItemHolder.recButton.setText("");
            } else {
                epgDetailInfoListviewItemHolder.recButton.setBackgroundResource(R.drawable.btn_list_rec);
                epgDetailInfoListviewItemHolder.recButton.setText("");
            }

            epgDetailInfoListviewItemHolder.recButton.setOnClickListener(new ListviewClickListener_rec(strTmp, ScheduleEpgFragment.chNo, program.title));

            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored in the row's tag.
     */
    public static class EpgDetailInfoListviewItemHolder {
        public Button alarmButton;
        public TextView descText;
        public Button recButton;
        public TextView timeText;
    }

    /**
     * One day tab: its visible label and the moment, at the current time of day, that the tab
     * stands for.
     */
    public class MENUNODE
    {
        public String label;
        public Date date;
    }

    /**
     * One guide row, copied from an element's first programInfo; the times are epoch seconds kept
     * as strings.
     */
    public class PROGRAMNODE {
        public String title;
        public String startTime;
        public String endTime;
    }

    /**
     * Toggles a network recording for one row: if hasRecord finds a record for this key and
     * channel it deletes it, otherwise it schedules one. The network and user-status checks run on
     * the click thread and show a message dialog when they fail, while the MODAPI call runs on a
     * new thread and reports to handler.
     */
    public class ListviewClickListener_rec implements View.OnClickListener {
        public final String timeStr;
        public final String chnoStr;
        public final String nameStr;

        public ListviewClickListener_rec(String timeStr, String chnoStr, String nameStr)
        {
            this.timeStr = timeStr;
            this.chnoStr = chnoStr;
            this.nameStr = nameStr;
        }

        public final void onClick(View v) {
            if (MainActivity.isNetworkAvailable()) {
                if (MODAPI.checkLpvrUserStatus(ScheduleEpgFragment.this.getActivity())) {
                    progressDialog.setMessage("  處理中...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    // The dialog cannot be cancelled, so it stays until handler receives a result
                    // message, which every path of both threads sends.
                    progressDialog.show();

                    // Deleting or scheduling is chosen from MODAPI.pvrRecords as it stands at
                    // click time.
                    if (ScheduleEpgFragment.hasRecord(this.timeStr, this.chnoStr)) {
                        Thread thread = new Thread() {
                            public void run() {
                                try {
                                    Message msg = new Message();
                                    if (MODAPI.deletePvr(ScheduleEpgFragment.this.getActivity(), findRecordId(timeStr, chnoStr))) {
                                        // MODAPI.listPvrs runs before the 555 message is sent, so
                                        // it has finished by the time handler redraws the rows.
                                        MODAPI.listPvrs(ScheduleEpgFragment.this.getActivity());
                                        Bundle b = new Bundle();
                                        b.putString("time", timeStr);
                                        b.putString("chno", chnoStr);
                                        b.putString("name", nameStr);
                                        msg.setData(b);
                                        msg.what = 555;
                                        handler.sendMessage(msg);
                                    }
                                    else {
                                        Bundle b = new Bundle();
                                        // The error text is read from MODAPI.deleteError on this
                                        // worker thread right after the failed call.
                                        b.putString("err", MODAPI.deleteError);
                                        msg.setData(b);
                                        msg.what = 777;
                                        handler.sendMessage(msg);
                                    }
                                }
                                catch(Exception ex)
                                {
                                    // An exception sends 777 with no data, which handler shows
                                    // with its default text.
                                    Message msg = new Message();
                                    msg.what = 777;
                                    handler.sendMessage(msg);
                                    ex.printStackTrace();

                                }
                            }
                        };
                        thread.start();

                    } else {
                        Thread thread = new Thread() {
                            public void run() {
                                try {
                                    Message msg = new Message();
                                    // timeStr is the row's yyMMddHHmm key and chnoStr the channel
                                    // as passed from getView.
                                    if (MODAPI.schedulePvr(ScheduleEpgFragment.this.getActivity(), timeStr, chnoStr)) {
                                        MODAPI.listPvrs(ScheduleEpgFragment.this.getActivity());

                                        Bundle b = new Bundle();
                                        b.putString("time", timeStr);
                                        b.putString("chno", chnoStr);
                                        b.putString("name", nameStr);
                                        msg.setData(b);
                                        msg.what = 666;
                                        handler.sendMessage(msg);
                                    }
                                    else {
                                        Bundle b = new Bundle();
                                        b.putString("err", MODAPI.scheduleError);
                                        msg.setData(b);
                                        msg.what = 777;
                                        handler.sendMessage(msg);
                                    }
                                }
                                catch(Exception ex)
                                {
                                    Message msg = new Message();
                                    msg.what = 777;
                                    handler.sendMessage(msg);
                                    ex.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }

                } else {
                    // A failed user-status check shows MODAPI.userStatusError and starts no
                    // thread, so no progress dialog appears.
                    showMessage(MODAPI.userStatusError);
                }
            } else {
                showMessage("網路連線未開啟，請先設定");
            }
        }
    }

    /**
     * Toggles a local reminder for one programme by changing tl_Reminds.remindArray and rewriting
     * Reminds.res in tl_Reminds.storageDir, all on the click thread. Unlike the row check, it
     * finds a stored reminder by channel name, programme name and start string rather than by
     * channel number.
     */
    public class ListviewClickListener_remind implements View.OnClickListener {
        public final int chnum;
        public final String chname;
        public final String progname;
        public final String startdt;
        public final String enddt;
        public final EpgDetailInfoListviewItemHolder holder;

        public ListviewClickListener_remind(int chnum, String chname, String progname, String startdt, String enddt, EpgDetailInfoListviewItemHolder holder) {
            this.chnum = chnum;
            this.chname = chname;
            this.progname = progname;
            this.startdt = startdt;
            this.enddt = enddt;
            this.holder = holder;
        }

        public final void onClick(View v) {
                // Reread first so the set-or-cancel choice uses the reminder store's current state
                // rather than what the row last showed.
                reloadReminders();

                boolean reminderSet = isReminderSet(this.chnum, this.startdt);
                if (reminderSet) {
                    // cancel reminder
                    boolean reminderFound = false;
                    if (tlNsData_api.enabled) {
                        tlNsData_api.busy = true;

                        Context context = tl_Reminds.appContext;
                        if (tlNsData_api.busy) {
                            tlNsData_api.busy = false;

                            tl_Reminds.remindArrayCache = new JSONArray();

                            // Copies every entry except those matching all three keys into
                            // remindArrayCache, so duplicates of the same reminder are all
                            // removed; an entry that fails to parse or lacks a key is left out of
                            // the copy.
                            for (int x = 0; x < tl_Reminds.remindArray.length(); x++) {
                                try {
                                    tl_Reminds.remindJsonCache = new JSONObject(tl_Reminds.remindArray.getString(x));
                                    if ((tl_Reminds.remindJsonCache.getString("ChName").equals(this.chname)) &&
                                            (tl_Reminds.remindJsonCache.getString("progName").equals(this.progname)) &&
                                            (tl_Reminds.remindJsonCache.getString("StartDatetime").equals(this.startdt))) {
                                        reminderFound = true;
                                    } else {
                                        tl_Reminds.remindArrayCache.put(tl_Reminds.remindJsonCache);
                                    }
                                } catch (JSONException jsoe)
                                {
                                    jsoe.printStackTrace();
                                }
                            }

                            // The file is rewritten only if something was removed; it is replaced
                            // as a whole by an object holding the remaining array under Reminds.
                            if (reminderFound) {
                                BufferedWriter out = null;
                                try {
                                    tl_Reminds.remindJson = new JSONObject();
                                    tl_Reminds.remindJson.put("Reminds", tl_Reminds.remindArrayCache);
                                    File reminderFile = new File(tl_Reminds.storageDir, "Reminds.res");
                                    out = new BufferedWriter(new FileWriter(reminderFile));
                                    out.write(tl_Reminds.remindJson.toString());
                                    out.flush();
                                    out.close();

                                    // The in-memory array is replaced only after the write and
                                    // close complete, so an IO failure leaves remindArray
                                    // unchanged.
                                    tl_Reminds.remindArray = tl_Reminds.remindArrayCache;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                finally {
                                    tl_Reminds.closeWriter(out);
                                }
                            }
                        }
                    }

                    reloadReminders();

                    // The icon is switched only when an entry was actually removed.
                    if (reminderFound) {
                        this.holder.alarmButton.setBackgroundResource(R.drawable.btn_book_program);
                    }
                } else {
                    // set reminder
                    boolean savedRemindFlag = false;
                    if (tlNsData_api.enabled) {
                        tlNsData_api.busy = true;

                        Context context = tl_Reminds.appContext;
                        if (tlNsData_api.busy) {
                            tlNsData_api.busy = false;

                            savedRemindFlag = true;
                            // Looks for an entry with the same channel name, programme name and
                            // start string; finding one clears savedRemindFlag so no duplicate is
                            // written.
                            for (int x = 0; x < tl_Reminds.remindArray.length(); x++) {
                                try {
                                    tl_Reminds.remindJsonCache = new JSONObject(tl_Reminds.remindArray.getString(x));
                                    if ((tl_Reminds.remindJsonCache.getString("ChName").equals(this.chname)) &&
                                            (tl_Reminds.remindJsonCache.getString("progName").equals(this.progname)) &&
                                            (tl_Reminds.remindJsonCache.getString("StartDatetime").equals(this.startdt))) {
                                        savedRemindFlag = false;
                                    }

                                } catch (JSONException jsoe) {
                                    jsoe.printStackTrace();
                                }
                            }

                            if (savedRemindFlag) {
                                BufferedWriter out = null;
                                try {
                                    // The alarm is stored as tsTime minus 600, ten minutes earlier
                                    // when tsTime is in seconds; e.g. 1,000,000 gives 999,400.
                                    int tsTime = tl_Reminds.parseDateTimeToEpoch(this.startdt);
                                    tl_Reminds.remindJsonCache = new JSONObject();
                                    tl_Reminds.remindJsonCache.put("ChNum", this.chnum);
                                    tl_Reminds.remindJsonCache.put("ChName", this.chname);
                                    tl_Reminds.remindJsonCache.put("progName", this.progname);
                                    tl_Reminds.remindJsonCache.put("StartDatetime", this.startdt);
                                    tl_Reminds.remindJsonCache.put("StopDatetime", this.enddt);
                                    tl_Reminds.remindJsonCache.put("tsStartDatetime", tsTime);
                                    tl_Reminds.remindJsonCache.put("alarmStartDatetime", (tsTime -  10*60 ));
                                    // The entry is appended to remindArray before the file is
                                    // written, so a failed write still leaves it in memory and in
                                    // the next reloadReminders.
                                    tl_Reminds.remindArray.put(tl_Reminds.remindJsonCache);

                                    tl_Reminds.remindJson = new JSONObject();
                                    tl_Reminds.remindJson.put("Reminds", tl_Reminds.remindArray);
                                    File reminderFile = new File(tl_Reminds.storageDir, "Reminds.res");
                                    out = new BufferedWriter(new FileWriter(reminderFile));
                                    out.write(tl_Reminds.remindJson.toString());
                                    out.flush();
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                finally
                                {
                                    tl_Reminds.closeWriter(out);
                                }
                            }
                        } else {
                            savedRemindFlag = true;
                        }
                    }

                    // Reloading after the change keeps the parallel lists in step with remindArray
                    // for the next row drawn.
                    reloadReminders();

                    // savedRemindFlag is false when a duplicate was found, leaving the icon as it
                    // was.
                    if (savedRemindFlag) {
                        this.holder.alarmButton.setBackgroundResource(R.drawable.btn_book_program_h);
                    }
                }

        }
    }
}
