/*
 * A side panel that lists channels over the video and lets the user tap one. setCategory stores
 * the selected channel, sets channelId and starts the favorites fetch. SelectCHPanel$5 handles
 * that fetch and then loads the layout through SelectCHPanel$4, which fills elements and
 * programItems and notifies the adapter. show sizes the root layout, creates the ProgramAdapter
 * and wires the click and touch listeners. Since the adapter is created only in show, show must
 * run before a layout response arrives.
 */
package com.norvato;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;

public class SelectCHPanel {
    public String channelId;
    /**
     * This is the channel number string that SelectCHPanel$4 compares with each element's unpadded
     * channelNumber.
     */
    public String selectedChannel;
    public List categoryElements;
    public List elements = new ArrayList();
    public boolean compact = false;
    public final boolean autoSelect = true;
    /**
     * The highlighted row. Taps, list rebuilds and drawing a selected row all update it.
     */
    public int selectedIndex = 0;
    public final ArrayList favorites = new ArrayList();
    public final Context context;
    public ProgramAdapter adapter;
    public final SelectCHPanelEventListener eventListener;
    public final RelativeLayout rootLayout;
    public final VideoView videoView;
    public final ListView listView;
    public final View progressView;
    /**
     * The display rows, kept in the same order as elements so that one position indexes both
     * lists.
     */
    public ArrayList programItems;

    /**
     * The context must be an Activity implementing SelectCHPanelEventListener. findViewById
     * searches its current content, so the panel must be built after that layout is set.
     */
    public SelectCHPanel(Context context) {
        compact = false;
        this.context = context;
        Activity activity = (Activity) context;
        adapter = null;
        eventListener = (SelectCHPanelEventListener) context;
        rootLayout = (RelativeLayout) activity.findViewById(R.id.fs_change_channel_root);
        videoView = (VideoView) activity.findViewById(R.id.video_view);
        listView = (ListView) activity.findViewById(R.id.program_listview);
        progressView = activity.findViewById(R.id.progress);
        if (programItems == null) {
            programItems = new ArrayList();
        }
    }

    /**
     * An inner class, so it reads the panel's programItems and compact flag and writes the panel's
     * selectedIndex.
     */
    public class ProgramAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        public ProgramAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final Object getItem(int i) {
            // This returns the boxed position, not a row. The click handler looks up elements by
            // position instead.
            return i;
        }

        @Override
        public final int getCount() {
            return programItems.size();
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // In compact mode nothing is inflated, and a recycled view is returned unchanged.
            if (view == null && !compact) {
                view = inflater.inflate(R.layout.fs_program_item, null);
            }

            if (view != null && !compact) {
                // This guards against a position past the end when programItems shrank before the
                // list redrew.
                if (i < programItems.size()) {
                    String programTitle = ((ProgramItem)programItems.get(i)).channelNumber + " " + ((ProgramItem)programItems.get(i)).title;
                    TextView textView = (TextView)view.findViewById(R.id.program_title_item);
                    textView.setText(programTitle);

                    String programStartTime = ((ProgramItem)programItems.get(i)).time;
                    TextView textView1 = (TextView)view.findViewById(R.id.program_time_item);
                    textView1.setText(programStartTime);

                    String programName = ((ProgramItem)programItems.get(i)).programName;
                    TextView textView2 = (TextView)view.findViewById(R.id.program_name_item);
                    textView2.setText(programName);

                    RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.fs_program_item);
                    if (((ProgramItem)programItems.get(i)).selected) {
                        layout.setBackgroundColor(Color.parseColor("#FF8049"));
                        textView.setTextColor(Color.parseColor("#000000"));
                        textView1.setTextColor(Color.parseColor("#000000"));
                        textView2.setTextColor(Color.parseColor("#000000"));
                        // Drawing a selected row records its position, so selectedIndex follows
                        // whichever row carries the flag.
                        selectedIndex = i;
                    } else {
                        // Recycled views keep their old colors, so the unselected branch must
                        // reset every color as well.
                        layout.setBackgroundColor(Color.parseColor("#222222"));
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        textView1.setTextColor(Color.parseColor("#FFFFFF"));
                        textView2.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }

            }
            return view;
        }
    }
    public static class ProgramItem {
        public String title;
        public String time;
        public String programName;
        public String channelNumber;
        public boolean selected;
    }

    public interface SelectCHPanelEventListener {
        void onProgramEvent(int typeProgram, int msgShow, Element programItem);
    }

    /**
     * Nothing is fetched unless the activity is available and a session id is present. In that
     * case the list keeps its previous rows.
     */
    public final void setCategory(String selectedChannel, List categoryElements) {
        this.selectedChannel = selectedChannel;
        this.categoryElements = categoryElements;
        if (autoSelect) {
            // autoSelect is final and true, so channelId is always set to this fixed id.
            channelId = "322";
        }
        Context context = this.context;
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity)context;
        if ((Availability.isAvailable(rxAppCompatActivity)) && (!TextUtils.isEmpty(AccountManager.getSessionId(context)))) {
            Flowable flowable = RxHelper.network(context).compose(rxAppCompatActivity.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.getBlockChannel(context)));
            flowable.subscribe(new SelectCHPanel$5(this, context));
        }
    }

    public final boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both count as hidden.
        return rootLayout.getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    public final void show() {
        if (rootLayout == null) {
            return;
        }
        int width, height;
        if (!compact) {
            if (rootLayout != null) {
                width = videoView.getMeasuredWidth();
                height = videoView.getMeasuredHeight();
                // The measured video size is overwritten, so the panel is always 250 dp wide.
                width = Utils.dpToPx(this.context, 250);

                int topMargin = Utils.dpToPx(this.context, 20);
                int rightMargin = Utils.dpToPx(this.context, 20);
                int leftMargin = Utils.dpToPx(this.context, 0);
                int bottomMargin = Utils.dpToPx(this.context, 0);

                // -1 is MATCH_PARENT, so the panel fills the parent's height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, -1);
                // The margin variables are assigned crosswise. The net result is 20 dp on the left
                // and top and none on the right or bottom.
                params.leftMargin = rightMargin;
                params.topMargin = topMargin;
                params.rightMargin = leftMargin;
                params.bottomMargin = bottomMargin;
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                rootLayout.setLayoutParams(params);
                rootLayout.setOnTouchListener(new SelectCHPanel$3());
            }
        }
        if (listView != null) {
            // A new adapter and new listeners are attached on each show, replacing any earlier
            // ones on the list.
            adapter = new ProgramAdapter(this.context);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new SelectCHPanel$1(this));

            listView.setOnTouchListener(new SelectCHPanel$2(this));
        }
        // The panel becomes visible only after its layout, adapter and listeners are in place.
        rootLayout.setVisibility(View.VISIBLE);
    }
}
