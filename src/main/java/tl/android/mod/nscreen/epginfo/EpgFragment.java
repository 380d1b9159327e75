/*
 * Shows a channel's program guide as ten swipeable day pages, from three days back to six days
 * ahead, with tabs kept in step with the pager. onCreateView builds one MENUNODE per day for the
 * tab labels and one PageViewChannel per day. When the pager adapter instantiates a page it calls
 * initView, which starts a background fetch of that day's schedule into the page's PROGRAMNODE
 * list. The list adapter then styles each row as past, playing or upcoming. The playing row
 * switches to the channel, and upcoming rows book or cancel a reminder through AlarmScheduler.
 * Channel values from the arguments are kept in static fields that the nested classes read.
 */
package tl.android.mod.nscreen.epginfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.ImageLoader.ImageLoader;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.UIInfo;
import tl.android.mod.notification.Alarm;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.notification.NotificationId;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.ui.ChannelDetailActivity;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.menu.view.CustomViewPager;

/**
 * Hides the host's action bar while shown and restores it in onDestroyView; the host must be an
 * AppCompatActivity, since both steps cast to it.
 */
public class EpgFragment extends Fragment {

    /**
     * Static, so every page and listener reads the value set by the most recently created
     * instance; it comes from the ChNum argument in onCreate.
     */
    public static String channelNumber;
    public static String channelName;
    /**
     * Defaults to an empty string when the argument is absent; a value of "1" makes the playing
     * row open the channel detail screen instead of changing the channel by remote.
     */
    public static String nscreenFlag;
    /**
     * Set from IsFrom; when it equals "SearchActivity", onDestroyView sends a broadcast as the
     * view goes away.
     */
    public String fromSource = "";
    public View rootView;

    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    /**
     * Raw list holding one PageViewChannel per tab, in tab order, so a pager position equals that
     * page's dayIndex.
     */
    public ArrayList pageViews;
    public final ArrayList<MENUNODE> menuNodes = new ArrayList<>();
    public Button backButton;
    public Element element = new Element();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader imageLoader = new ImageLoader(getActivity());
        ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_XY;

        // Arguments are required, since getArguments() is dereferenced directly. ChNum and ChName
        // come back null when absent, unlike Nscreen and IsFrom, which default to an empty string.
        channelNumber = getArguments().getString("ChNum");
        channelName = getArguments().getString("ChName");
        nscreenFlag = getArguments().getString("Nscreen", "");
        fromSource = getArguments().getString("IsFrom", "");

        // Alarm logging and restoreAlarms run on every creation, before any page builds rows and
        // asks AlarmScheduler about each program's reminder icon.
        AlarmScheduler.logAllAlarms(getActivity());
        AlarmScheduler.restoreAlarms(getActivity());

        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }


    /**
     * One tab's data: its label text and the calendar day it stands for.
     */
    public class MENUNODE {
        public String label;
        public Date date;
    }

    /**
     * Serves the prebuilt page views; it creates no views itself, only attaches and detaches them.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiation re-runs initView, which adds a fresh list and spinner and fetches
            // the day again. destroyItem removing all children keeps those additions from piling
            // up when a page comes back.
            container.addView((PageView) pageViews.get(position));

            PageViewChannel pvc = (PageViewChannel) pageViews.get(position);
            pvc.initView();

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            ((PageViewChannel) pageViews.get(position)).removeAllViews();
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            return object == view;
        }

    }

    public abstract class PageView extends RelativeLayout {
        public PageView(Context context) {
            super(context);
        }
    }

    /**
     * One day page; dayIndex runs 0 to 9 with 3 as today. programNodes is filled by the fetch task
     * and then read by the list adapter on the UI thread.
     */
    public class PageViewChannel extends PageView {
        public final Context context;
        public final String label;
        public UIInfo uiInfo;
        public final int dayIndex;
        public ListView listView;
        public ProgressBar progressBar;

        public final ArrayList<PROGRAMNODE> programNodes = new ArrayList<PROGRAMNODE>();
        /**
         * Row of the program airing now; only the today page sets it, so other pages keep 0 and
         * open scrolled to the top.
         */
        public int nowPlayingIndex = 0;

        public PageViewChannel(FragmentActivity context, String title, int dayIndex) {
            super(context);
            this.context = context;
            this.label = title;
            this.dayIndex = dayIndex;
        }

        // Adds the list and a centered loading spinner, then loads the day's programs
        void initView() {
            listView = new ListView(getActivity());
            this.addView(listView);

            progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);

            // Converts 70 dp to pixels, rounded to nearest: density 2.0 gives 140.5, cast to 140;
            // density 2.75 gives 193.0, so 193.
            int dp = (int) (70 * getActivity().getResources().getDisplayMetrics().density + 0.5f);
            LayoutParams layoutParams2 = new LayoutParams(dp, dp);
            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.addView(progressBar, layoutParams2);

            // The spinner is handed to the task so it can hide it when the fetch ends, whether or
            // not it succeeded.
            FetchDataAsyncTask fetchDataAsyncTask = new FetchDataAsyncTask(progressBar);
            fetchDataAsyncTask.execute();
        }

        public class FetchDataAsyncTask extends AsyncTask<String, Void, Integer> {
            public final View progressView;

            public FetchDataAsyncTask(ProgressBar progressBar) {
                progressView = progressBar;
            }

            /**
             * Returns -1 when the request or its JSON fails, which makes onPostExecute show a
             * failure toast. Otherwise it returns null, including when returnCode is not "1",
             * which leaves an empty list.
             */
            @Override
            public Integer doInBackground(String... i) {
                try {
                    String label = PageViewChannel.this.label;
                    EpgFragment epgFragment = PageViewChannel.this.getFragment();
                    int dayIndex = PageViewChannel.this.dayIndex;
                    ArrayList<PROGRAMNODE> programNodes = PageViewChannel.this.programNodes;

                    try {
                        // Cleared first so a re-run after the page is re-instantiated does not
                        // append a second copy of the day.
                        programNodes.clear();
                        // Page 3 is today
                        Date date = new Date(System.currentTimeMillis() + (86400000 * (dayIndex - 3)));
                        // The offset from now stays within int range: dayIndex 9 gives 6 ×
                        // 86,400,000 = 518,400,000. dayIndex 5 asks for the day two days ahead,
                        // sent as zero-padded year-month-day after adding 1900 to the year and 1
                        // to the zero-based month.
                        String dateString = String.format("%04d-%02d-%02d", date.getYear() + 1900, date.getMonth() + 1, date.getDate());
                        MODAPI.MODAPIResult retRes = MODAPI.getEpgByContentAndDate(epgFragment.getActivity(), epgFragment.element.getContentPk(), dateString);

                        try {
                            String jsonStr = retRes.body;
                            JSONObject json = new JSONObject(jsonStr);
                            String returnCode = json.getString("returnCode");

                            // Only returnCode "1" counts as success. The first UIInfo entry is
                            // mapped with Gson, and each of its elements becomes one row.
                            if (returnCode.equals("1")) {
                                JSONArray UIInfo = json.getJSONArray("UIInfo");
                                uiInfo = new Gson().fromJson(
                                        UIInfo.get(0).toString(), UIInfo.class);
                                for (int programIndex = 0; programIndex < uiInfo.getElements().size(); programIndex++) {
                                    PROGRAMNODE programNode = new PROGRAMNODE();
                                    programNode.title = "";
                                    programNode.startTime = "";
                                    programNode.endTime = "";
                                    programNode.element = new Element();

                                    // Only the first ProgramInfo of each element is used. Start
                                    // and end stay as strings of epoch seconds and are multiplied
                                    // by 1000 wherever they are parsed.
                                    programNode.title = uiInfo.getElements().get(programIndex).getProgramInfo().get(0).getProgramName();
                                    programNode.startTime = uiInfo.getElements().get(programIndex).getProgramInfo().get(0).getStartTime();
                                    programNode.endTime = uiInfo.getElements().get(programIndex).getProgramInfo().get(0).getEndTime();
                                    programNode.element = uiInfo.getElements().get(programIndex);
                                    programNodes.add(programNode);

                                    // On the today page, date is the current moment, so this finds
                                    // a program with start < now < end. A later match overwrites
                                    // an earlier one, and an unparsable time only skips this check
                                    // for that row.
                                    if (dayIndex - 3 == 0) {
                                        try {
                                            Date startDate = new Date(Long.parseLong(programNode.startTime) * 1000);
                                            Date endDate = new Date(Long.parseLong(programNode.endTime) * 1000);

                                            long nowDate = date.getTime();
                                            if (nowDate > startDate.getTime() && nowDate < endDate.getTime()) {
                                                nowPlayingIndex = programIndex;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }

                        } catch (Exception e) {
                            // A network or parsing failure ends the task with -1; rows added
                            // before the failure stay in programNodes.
                            e.printStackTrace();
                            return -1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return -1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void onPostExecute(Integer result) {
                try {
                    if (progressView != null) progressView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!isCancelled()) {
                    // A failed fetch still installs an adapter, so the page shows an empty list
                    // under the toast.
                    if (result != null && result == -1) {
                        Toast.makeText(context, "節目表載入失敗", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        EpgInfo_Detail_ListViewAdapter epgInfo_Detail_ListViewAdapter = new EpgInfo_Detail_ListViewAdapter(getActivity());
                        listView.setAdapter(epgInfo_Detail_ListViewAdapter);

                        // Scrolls so the playing program sits one row below the top: index 5
                        // selects row 4, while index 0 selects row 0 because there is no row above
                        // it.
                        if (nowPlayingIndex - 1 >= 0) {
                            listView.setSelection(nowPlayingIndex - 1);
                        } else {
                            listView.setSelection(nowPlayingIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    super.onPostExecute(result);
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                try {
                    if (progressView != null) progressView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * View holder kept in each row's tag so recycled rows skip the findViewById lookups.
         */
        public class EpgDetailInfoListviewItemHolder {

            public View nowPlayingLine;
            public TextView timeView;
            public TextView descView;
            public Button alarmButton;

        }

        public class EpgInfo_Detail_ListViewAdapter extends BaseAdapter {
            public final Context context;
            public final LayoutInflater inflater;

            public EpgInfo_Detail_ListViewAdapter(FragmentActivity context) {
                this.context = context;
                this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            @Override
            public int getCount() {
                // Reads the page's programNodes directly; the adapter is attached only after the
                // fetch completes.
                return programNodes.size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position itself, not the program node.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EpgDetailInfoListviewItemHolder epgDetailInfoListviewItemHolder = null;
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.channelepg_item, null);

                    epgDetailInfoListviewItemHolder = new EpgDetailInfoListviewItemHolder();
                    epgDetailInfoListviewItemHolder.nowPlayingLine = convertView.findViewById(R.id.tv_playnow_line);
                    epgDetailInfoListviewItemHolder.timeView = convertView.findViewById(R.id.epginfo_detail_listview_item_time);
                    epgDetailInfoListviewItemHolder.descView = convertView.findViewById(R.id.epginfo_detail_listview_item_desc);
                    epgDetailInfoListviewItemHolder.alarmButton = convertView.findViewById(R.id.epginfo_detail_listview_item_alarm);
                    convertView.setTag(epgDetailInfoListviewItemHolder);
                } else {
                    epgDetailInfoListviewItemHolder = (EpgDetailInfoListviewItemHolder) convertView.getTag();
                }

                Date startDate = new Date();
                Date endDate = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // If a time string fails to parse, its date keeps the current time taken just
                // above, and the row is styled from that.
                try {
                    startDate = new Date(Long.parseLong(programNodes.get(position).startTime) * 1000);
                    endDate = new Date(Long.parseLong(programNodes.get(position).endTime) * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String startTime = String.format("%02d:%02d", startDate.getHours(), startDate.getMinutes());
                String endTime = String.format("%02d:%02d", endDate.getHours(), endDate.getMinutes());

                long nowDate = System.currentTimeMillis();

                long startMillis = startDate.getTime();
                long endMillis = endDate.getTime();

                // Every style the branches below may change is reset first. A recycled row may
                // still carry the highlight, grey text or click handler of the row it showed
                // before.
                epgDetailInfoListviewItemHolder.timeView.setTextColor(Color.WHITE);
                epgDetailInfoListviewItemHolder.descView.setTextColor(Color.WHITE);
                epgDetailInfoListviewItemHolder.nowPlayingLine.setVisibility(View.GONE);

                convertView.setBackgroundColor(getResources().getColor(R.color.color_channel_background));
                convertView.setOnClickListener(null);


                // Three states. Ended (end before now) gets grey text and no alarm button. Airing
                // (start before now, end not yet past) gets the highlight, orange time, playing
                // line and a tap-to-play handler. Otherwise the row is upcoming.
                if (nowDate > endMillis) {
                    epgDetailInfoListviewItemHolder.timeView.setTextColor(getResources().getColor(R.color.color_past_channelepg_text));
                    epgDetailInfoListviewItemHolder.descView.setTextColor(getResources().getColor(R.color.color_past_channelepg_text));
                    epgDetailInfoListviewItemHolder.alarmButton.setVisibility(View.INVISIBLE);
                } else {
                    epgDetailInfoListviewItemHolder.descView.setTextColor(Color.WHITE);

                    if (nowDate > startMillis) {
                        convertView.setBackgroundColor(getResources().getColor(R.color.color_selected_channel_background));
                        epgDetailInfoListviewItemHolder.timeView.setTextColor(Color.parseColor("#f6a623"));
                        epgDetailInfoListviewItemHolder.nowPlayingLine.setVisibility(View.VISIBLE);
                        convertView.setOnClickListener(new ClickListener_play());
                    }

                    // The alarm button shows only when the start is more than ten minutes away.
                    // For a 20:00 start at 19:45 the sum is 19:55, so it shows; at 19:52 the sum
                    // is 20:02, so it hides.
                    if (nowDate + 10 * 60 * 1000 > startMillis) {
                        epgDetailInfoListviewItemHolder.alarmButton.setVisibility(View.INVISIBLE);
                    } else {
                        epgDetailInfoListviewItemHolder.alarmButton.setVisibility(View.VISIBLE);
                    }
                }


                epgDetailInfoListviewItemHolder.timeView.setText(startTime);
                epgDetailInfoListviewItemHolder.descView.setText(programNodes.get(position).title);

                Element ele = programNodes.get(position).element;
                // The button art follows whether AlarmScheduler already holds a reminder for this
                // program's element.
                boolean hasAlarm = AlarmScheduler.hasAlarmForElement(this.context, ele);

                if (hasAlarm) {
                    epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.btn_book_program_h);
                } else {
                    epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.btn_book_program);
                }

                Integer.parseInt(channelNumber);
                // Rebinding on every getView keeps the button's listener matched to the program
                // the row currently shows.
                epgDetailInfoListviewItemHolder.alarmButton.setOnClickListener(new ListviewClickListener_remind(programNodes.get(position).startTime, programNodes.get(position).element, epgDetailInfoListviewItemHolder));
                return convertView;
            }

            /**
             * Toggles a reminder for one program. An existing one is removed and cancelled;
             * otherwise a new one is saved and scheduled. Either way the button art is flipped to
             * match.
             */
            public class ListviewClickListener_remind implements OnClickListener {

                public final EpgDetailInfoListviewItemHolder epgDetailInfoListviewItemHolder;

                public final String startTime;
                public final Element startElment;

                public ListviewClickListener_remind(String sTime, Element ele, EpgDetailInfoListviewItemHolder epgDetailInfoListviewItemHolder) {
                    startTime = sTime;
                    startElment = ele;
                    this.epgDetailInfoListviewItemHolder = epgDetailInfoListviewItemHolder;
                }

                @Override
                public void onClick(View v) {
                    boolean hasAlarm = AlarmScheduler.hasAlarmForElement(context, this.startElment);

                    if (hasAlarm) {
                        // The stored record and the scheduled alarm are dropped in two separate
                        // calls, mirroring saveAlarm and scheduleAlarm in the booking branch.
                        Alarm alarm = AlarmScheduler.findAlarmByElement(context, this.startElment);
                        AlarmScheduler.removeAlarm(context, alarm);
                        //Cancel alarm too
                        AlarmScheduler.cancelAlarm(context, alarm);
                        epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.btn_book_program);
                    } else {
                        //Schedule new alarm
                        int id = NotificationId.nextId(context);
                        // For a 20:00 start, pressing at 19:40 sets the alarm for 19:45; pressing
                        // at 19:48 finds 19:45 already past, so it fires at 20:00. The button
                        // shows only when the start was over ten minutes away at binding, so this
                        // fallback mostly covers starts 10 to 15 minutes off.
                        DateTime eventMS = new DateTime(Long.parseLong(startTime) * 1000);
                        DateTime alarmMS = eventMS.minusMinutes(15);

                        //Remind 15 minutes early if that is still ahead, otherwise at the start time
                        if (!alarmMS.isAfter(new DateTime())) {
                            alarmMS = eventMS;
                        }

                        //Create alarm
                        Alarm alarm = new Alarm(id, alarmMS.getMillis(), this.startElment);

                        //Save and schedule it
                        AlarmScheduler.saveAlarm(context, alarm);
                        AlarmScheduler.scheduleAlarm(context, alarm);

                        epgDetailInfoListviewItemHolder.alarmButton.setBackgroundResource(R.drawable.btn_book_program_h);
                    }
                }
            }
        }

        /**
         * Attached only to the row airing now; it does nothing without a network connection.
         */
        public class ClickListener_play implements OnClickListener {
            @Override
            public void onClick(View view) {
                if (MainActivity.isNetworkAvailable()) {
                    // With nscreenFlag "1", the fragment's element opens in ChannelDetailActivity.
                    // Otherwise the remote controller loads its account and tunes the TV to that
                    // element's channel number, after a toast naming it.
                    if (nscreenFlag.equals("1")) {
                        final Intent intent = ChannelDetailActivity.createIntent(context, getFragment().element);
                        context.startActivity(intent);

                    } else {
                        String channelNum = getFragment().element.channelNumber;
                        RemoteController mRemoteController = new RemoteController(context);
                        mRemoteController.loadAccount();
                        Toast.makeText(context, "切換電視到第" + channelNum + "台", Toast.LENGTH_LONG).show();
                        mRemoteController.changeChannel(channelNum);
                    }
                }
            }
        }

        /**
         * Gives the nested classes the enclosing fragment, for its activity and its element.
         */
        final EpgFragment getFragment() {
            return EpgFragment.this;
        }
    }

    /**
     * One program row. startTime and endTime are epoch seconds as text, and element is the full
     * record passed to the alarm and detail code.
     */
    public class PROGRAMNODE {
        public String title;
        public String startTime;
        public String endTime;
        public Element element;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared because menuNodes lives on the instance; a recreated view would otherwise end up
        // with twenty tabs.
        menuNodes.clear();
        try {
            // dayOffset runs -3 to 6, giving ten tabs with today at index 3; 86,400,000 ms times at most
            // 6 still fits in an int.
            for (int dayOffset = -3; dayOffset < 7; dayOffset++) {
                MENUNODE mn = new MENUNODE();

                mn.label = "";
                mn.date = new Date();
                mn.date = new Date(new Date().getTime() + 3600 * 24 * 1000 * dayOffset);

                // Only day-of-month is compared; within ten consecutive days no other day can
                // share today's day number, so only offset 0 gets the today label.
                if (mn.date.getDate() == new Date().getDate()) {
                    mn.label = "今天";
                } else {
                    // Other tabs read month/day(weekday): month 3, day 14 with getDay 5 gives
                    // 3/14(五), where getDay 0 is Sunday.
                    Integer month = (mn.date.getMonth() + 1);
                    Integer date = mn.date.getDate();
                    String week = "";
                    if (mn.date.getDay() == 1) week = "一";
                    if (mn.date.getDay() == 2) week = "二";
                    if (mn.date.getDay() == 3) week = "三";
                    if (mn.date.getDay() == 4) week = "四";
                    if (mn.date.getDay() == 5) week = "五";
                    if (mn.date.getDay() == 6) week = "六";
                    if (mn.date.getDay() == 0) week = "日";
                    mn.label = String.format("%d/%d(%s)", month, date, week);
                }
                menuNodes.add(mn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootView = inflater.inflate(R.layout.epgfragment, container, false);
        tabLayout = rootView.findViewById(R.id.menubar);
        backButton = rootView.findViewById(R.id.btn_back);
        this.viewPager = rootView.findViewById(R.id.viewpager);
        this.viewPager.setPagingEnabled(true);

        ((TextView) rootView.findViewById(R.id.tv_title)).setText(channelName);

        backButton.setOnClickListener(new EpgFragment$1(this));

        // On screens over six inches diagonal, the sc1 and sc2 text views are widened to a fifth
        // of the screen width, for example 216 px on a 1080 px wide screen.
        if (MODAPI.getScreenDiagonalInches(getActivity()) > 6) {
            TextView sc1View = ((TextView) rootView.findViewById(R.id.sc1));
            TextView sc2View = ((TextView) rootView.findViewById(R.id.sc2));

            sc1View.getLayoutParams().width = App.screenWidth / 5;
            sc2View.getLayoutParams().width = App.screenWidth / 5;
        }

        this.tabLayout.removeAllTabs();
        this.tabLayout.setSmoothScrollingEnabled(true);

        try {
            for (int i = 0; i < menuNodes.size(); i++) {
                this.tabLayout.addTab(this.tabLayout.newTab().setText((menuNodes.get(i)).label));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The two listeners link tabs and pager both ways, so tapping a tab turns the page and
        // swiping moves the tab selection.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.viewPager.addOnPageChangeListener(new EpgFragment$2());
        this.pageViews = new ArrayList();

        // Page i gets dayIndex i, which is how each page knows its offset from today (i minus 3).
        for (int i2 = 0; i2 < menuNodes.size(); i2++) {
            this.pageViews.add(new PageViewChannel(getActivity(), menuNodes.get(i2).label, i2));
        }

        SamplePagerAdapter samplePagerAdapter = new SamplePagerAdapter();
        this.viewPager.setAdapter(samplePagerAdapter);

        try {
            // Runs after the adapter and listeners are in place, so selecting the today tab also
            // moves the pager to page 3; otherwise the first added tab stays selected.
            this.tabLayout.getTabAt(3).select();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hide the hint bar if it was already closed today
        {
            RelativeLayout hintView = rootView.findViewById(R.id.hintbar);

            // Built the same way as the stamp EpgFragment$3 writes, with a zero-based month, so
            // the bar stays hidden only on the day the close button was pressed.
            String dateString = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
            String preString = getActivity().getSharedPreferences("MOD_Preference", getActivity().MODE_PRIVATE).getString("EPGOPENDATE", "");
            if (preString.equals(dateString)) {
                hintView.setVisibility(View.GONE);
            }
            hintView.findViewById(R.id.btn_closehint).setOnClickListener(new EpgFragment$3(this));
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the hide done in onCreate.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        // The broadcast goes out only when IsFrom named SearchActivity; other sources close
        // without it.
        if (null != fromSource && fromSource.equals("SearchActivity")) {
            Intent i = new Intent("SEARCH_HIDE_CHANNEL_PROGRAM");
            getActivity().sendBroadcast(i);

        }
    }

}
