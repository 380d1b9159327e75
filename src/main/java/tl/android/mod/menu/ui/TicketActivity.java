/*
 * Loads the signed-in user's single-item vouchers and shows them in three groups, labelled unused,
 * used and expired, as lists on phones or two-column grids on tablets. onCreate finds the views,
 * then initData calls getTicket, which hides the scroll view, shows a progress dialog and runs one
 * OttService.getMyTicket request tied to the activity lifecycle. The list that arrives goes to
 * setRecyclerView, which builds one ListViewAdapter per group and reveals the scroll view only if
 * some group has items. Row taps are forwarded to the static OnSelectListener, which must be set
 * before any unused or used row is tapped.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.menu.OttService;
import tl.android.mod.menu.model.WrapTicketDetail;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Availability;
import tl.android.mod.menu.util.ExpandedGridView;
import tl.android.mod.menu.util.ExpandedListView;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

public class TicketActivity extends BaseActivity {

    ImageView back_arrow_imageView;
    TextView cancel_tv, bar_text_tv;
    RecyclerView discount_recyclerview;
    Toolbar mToolbar;
    /**
     * Kept so the anonymous subscriber and the inner adapter can show dialogs on, and finish, this
     * activity.
     */
    private Activity activity = this;
    /**
     * Static, so it is shared by every instance and outlives any one activity; rows call it
     * without a null check.
     */
    public static OnSelectListener mOnSelectListener;
    private ProgressDialog progressDialog;

    /**
     * godetail receives the product id of a tapped used ticket; setup is called with an empty
     * string from a tapped unused ticket, just before the activity finishes.
     */
    public interface OnSelectListener {
        void godetail(String productId);
        void setup(String Url);
    }

    public static void setOnSelectListener(final OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void buildViews() {
        setSupportActionBar(mToolbar);
        initStatusBar();
        bar_text_tv.setText("單點抵用券");
        // "1" means phone and "2" means tablet, taken from the is_tablet boolean resource;
        // setRecyclerView makes the same choice for its lists and grids.
        String type = "1";
        if (getResources().getBoolean(R.bool.is_tablet)) {
            type = "2";
        }
        ImageView imageViewPhone = (ImageView) findViewById(tl.android.mod.menu.R.id.imageView_phone);
        ImageView imageViewPad = (ImageView) findViewById(tl.android.mod.menu.R.id.imageView_pad);
        if (type.equals("1")) {
            imageViewPhone.setVisibility(View.VISIBLE);
            imageViewPad.setVisibility(View.GONE);
        } else {
            imageViewPhone.setVisibility(View.GONE);
            imageViewPad.setVisibility(View.VISIBLE);
        }

        // When press back button finish this page
        back_arrow_imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getTicket() {
        ((ScrollView) findViewById(tl.android.mod.menu.R.id.svticket)).setVisibility(View.GONE);
        // If the availability check fails or there is no session id, no request is made and no
        // progress dialog is created.
        if (Availability.activity(this)) {
            String sessionId = AccountManager.getSessionId(this.getApplicationContext());
            if (!TextUtils.isEmpty(sessionId)) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(getResources().getString(R.string.download_message));
                progressDialog.show();
                // The fixed type list "8,81,84" is passed to getMyTicket as is; bindToLifecycle
                // ends the subscription with the activity, so no callback runs on a destroyed
                // activity.
                RxHelper.network(activity)
                        .compose(this.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(activity, OttService.getMyTicket(activity, sessionId,"8,81,84")))
                        .subscribe(new RxHelper.ProgressDisposableSubscriber<List<WrapTicketDetail>>(activity) {
                            @Override
                            public void onError(Throwable e) {
                                // Each of the three callbacks dismisses the dialog, so it closes
                                // whether the request errors, completes empty or delivers a list.
                                super.onError(e);
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Also reached with no item when the network check fails.
                                super.onComplete();
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onNext(List<WrapTicketDetail> wrapTicketDetailList) {
                                super.onNext(wrapTicketDetailList);
                                setRecyclerView(wrapTicketDetailList);
                                // The dialog is assigned just before the request is started, and
                                // only when a request is made.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }

    public void initData() {
        // The only step of data setup, and it runs from onCreate before buildViews has set the
        // toolbar and the back listener.
        getTicket();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(tl.android.mod.menu.R.layout.activity_ticket);

        Utils.adjustStatusBarOverlay(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        bar_text_tv = (TextView) findViewById(R.id.bar_text_tv);
        cancel_tv = (TextView) findViewById(R.id.right_tv);
        back_arrow_imageView = (ImageView) findViewById(R.id.back_arrow_imageView);
        discount_recyclerview = (RecyclerView) findViewById(R.id.discount_recyclerview);

        // Runs after the manual lookups above, so it can bind any further annotated fields.
        bindView();

        initData();

        buildViews();
    }

    /**
     * Expects at least three groups: index 0 unused, 1 used, 2 expired. For example, detail sizes
     * 0, 2 and 0 pass the check, hide ll1 and ll3, show ll2, set all three header counts and
     * reveal the scroll view. If all three are empty nothing changes, and the scroll view stays
     * hidden from getTicket.
     */
    public void setRecyclerView(List<WrapTicketDetail> wrapTicketDetailList) {
        LinearLayout ll1 = (LinearLayout) findViewById(tl.android.mod.menu.R.id.ll1);
        LinearLayout ll2 = (LinearLayout) findViewById(tl.android.mod.menu.R.id.ll2);
        LinearLayout ll3 = (LinearLayout) findViewById(tl.android.mod.menu.R.id.ll3);

        ExpandedListView list1_listview = (ExpandedListView) findViewById(tl.android.mod.menu.R.id.list1);
        ExpandedListView list2_listview = (ExpandedListView) findViewById(tl.android.mod.menu.R.id.list2);
        ExpandedListView list3_listview = (ExpandedListView) findViewById(tl.android.mod.menu.R.id.list3);

        ExpandedGridView glist1_listview = (ExpandedGridView) findViewById(tl.android.mod.menu.R.id.glist1);
        ExpandedGridView glist2_listview = (ExpandedGridView) findViewById(tl.android.mod.menu.R.id.glist2);
        ExpandedGridView glist3_listview = (ExpandedGridView) findViewById(tl.android.mod.menu.R.id.glist3);

        // Fewer than three groups, or a group with null details, throws here and lands in the
        // catch below.
        try {
            if (wrapTicketDetailList.get(0).details.size() > 0 || wrapTicketDetailList.get(1).details.size() > 0 || wrapTicketDetailList.get(2).details.size() > 0) {
                // All three adapters are built even for empty groups; the third argument picks the
                // row text and click behavior in getView.
                ListViewAdapter adapter0 = new ListViewAdapter(this, wrapTicketDetailList.get(0), 0);
                ListViewAdapter adapter1 = new ListViewAdapter(this, wrapTicketDetailList.get(1), 1);
                ListViewAdapter adapter2 = new ListViewAdapter(this, wrapTicketDetailList.get(2), 2);

                if (wrapTicketDetailList.get(0).details.size() > 0) {
                    ll1.setVisibility(View.VISIBLE);
                } else {
                    ll1.setVisibility(View.GONE);
                }
                TextView tv1_1 = (TextView) findViewById(tl.android.mod.menu.R.id.tv1_1);
                // The count in brackets comes from the group's counts field, not from the size of
                // its details list.
                tv1_1.setText("未使用" + "(" + wrapTicketDetailList.get(0).counts + ")");

                if (wrapTicketDetailList.get(1).details.size() > 0) {
                    ll2.setVisibility(View.VISIBLE);
                } else {
                    ll2.setVisibility(View.GONE);
                }
                TextView tv2_1 = (TextView) findViewById(tl.android.mod.menu.R.id.tv2_1);
                tv2_1.setText("已使用" + "(" + wrapTicketDetailList.get(1).counts + ")");

                if (wrapTicketDetailList.get(2).details.size() > 0) {
                    ll3.setVisibility(View.VISIBLE);
                } else {
                    ll3.setVisibility(View.GONE);
                }
                TextView tv3_1 = (TextView) findViewById(tl.android.mod.menu.R.id.tv3_1);
                tv3_1.setText("已過期" + "(" + wrapTicketDetailList.get(2).counts + ")");

                // Same phone or tablet test as buildViews; only the matching set of three views is
                // filled, the other set is hidden.
                String type = "1";
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    type = "2";
                }

                if (type.equals("1")) {
                    glist1_listview.setVisibility(View.GONE);
                    glist2_listview.setVisibility(View.GONE);
                    glist3_listview.setVisibility(View.GONE);

                    // Both the divider and its height are cleared so list rows touch with no gap.
                    list1_listview.setDivider(null);
                    list2_listview.setDivider(null);
                    list3_listview.setDivider(null);
                    list1_listview.setDividerHeight(0);
                    list2_listview.setDividerHeight(0);
                    list3_listview.setDividerHeight(0);

                    list1_listview.setAdapter(adapter0);
                    list2_listview.setAdapter(adapter1);
                    list3_listview.setAdapter(adapter2);
                } else {
                    list1_listview.setVisibility(View.GONE);
                    list2_listview.setVisibility(View.GONE);
                    list3_listview.setVisibility(View.GONE);

                    // Tablets show each group as a two-column grid using the same adapters as the
                    // phone lists.
                    glist1_listview.setNumColumns(2);
                    glist2_listview.setNumColumns(2);
                    glist3_listview.setNumColumns(2);

                    glist1_listview.setExpanded(true);
                    glist2_listview.setExpanded(true);
                    glist3_listview.setExpanded(true);

                    glist1_listview.setAdapter(adapter0);
                    glist2_listview.setAdapter(adapter1);
                    glist3_listview.setAdapter(adapter2);
                }
                // Reached only when every step above succeeded and some group has items.
                ScrollView svticket = (ScrollView)findViewById(tl.android.mod.menu.R.id.svticket);
                svticket.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while filling the views hides the whole voucher area instead of
            // showing a partly filled one.
            ScrollView svticket = (ScrollView)findViewById(tl.android.mod.menu.R.id.svticket);
            svticket.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    void bindView() {
        ButterKnife.bind(this);
    }

    /**
     * Backs the list or grid of one group; adaptertype 0, 1 or 2 selects the unused, used or
     * expired row style.
     */
    public class ListViewAdapter extends BaseAdapter {

        Context mContext;
        LayoutInflater inflater;
        WrapTicketDetail wrapticketdetail;
        int adaptertype = 0;

        public ListViewAdapter(Context context, WrapTicketDetail wrapticketdetail, int adaptertype) {
            mContext = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.wrapticketdetail = wrapticketdetail;
            this.adaptertype = adaptertype;
        }

        @Override
        public int getCount() {
            // One row per entry in the group's details list.
            return wrapticketdetail.details.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Caches the five text views of a row in the row's tag so recycled rows skip the
         * findViewById calls.
         */
        public class ListviewItemHolder {
            TextView tv1;
            TextView tv2;
            TextView tv3;
            TextView tv4;
            TextView tv5;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListviewItemHolder holder;
            View view = convertView;
            // A view is inflated only when there is none to recycle; a recycled view brings its
            // holder back through getTag.
            if (view == null) {
                view = inflater.inflate(tl.android.mod.menu.R.layout.list_item_ticketdetail, null);

                holder = new ListviewItemHolder();

                holder.tv1 = (TextView) view.findViewById(tl.android.mod.menu.R.id.tv1);
                holder.tv2 = (TextView) view.findViewById(tl.android.mod.menu.R.id.tv2);
                holder.tv3 = (TextView) view.findViewById(tl.android.mod.menu.R.id.tv3);
                holder.tv4 = (TextView) view.findViewById(tl.android.mod.menu.R.id.tv4);
                holder.tv5 = (TextView) view.findViewById(tl.android.mod.menu.R.id.tv5);

                view.setTag(holder);
            } else {
                holder = (ListviewItemHolder) view.getTag();
            }
            // Shared defaults come first and each branch below overwrites them; tv2 is always set
            // invisible, so the code label never shows.
            holder.tv1.setText("單片抵用券" + wrapticketdetail.details.get(position).productName);
            holder.tv2.setText("優惠代碼");
            holder.tv2.setVisibility(view.INVISIBLE);
            holder.tv3.setText(wrapticketdetail.details.get(position).projectName);
            holder.tv4.setText("有效期至：" + wrapticketdetail.details.get(position).consumptionTime);
            // Unused voucher: shows its end time, and a tap calls setup with an empty string, then
            // closes this screen.
            if (adaptertype == 0) {
                holder.tv1.setText("單片抵用券");
                holder.tv4.setText("有效期至：" + wrapticketdetail.details.get(position).endTime);
                holder.tv5.setText("立\n即\n使\n用");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSelectListener.setup("");
                        activity.finish();
                    }
                });
            } else if (adaptertype == 1) {
                // Used voucher: shows the product name and the end of its viewing period, and a
                // tap opens that product's details.
                holder.tv1.setText(wrapticketdetail.details.get(position).productName);
                holder.tv4.setText("觀賞到期期限：" + wrapticketdetail.details.get(position).authEndTime);
                holder.tv5.setText("繼\n續\n觀\n看");
                // Black is set every time because a recycled row may still carry the grey of an
                // ended viewing period.
                holder.tv5.setTextColor(Color.parseColor("#000000"));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSelectListener.godetail(wrapticketdetail.details.get(position).productId);
                    }
                });

                // Once the viewing period has ended, mark the ticket as used and disable the click
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Both times are parsed from the record, so the comparison uses the time it
                    // carries, not the device clock; the ticket only counts as ended when the
                    // current time is strictly later, and equal times stay clickable.
                    Date enddate = dateformat.parse(wrapticketdetail.details.get(position).authEndTime);
                    Date currentdate = dateformat.parse(wrapticketdetail.details.get(position).currentTime);
                    if (currentdate.getTime() > enddate.getTime()) {
                        holder.tv5.setText("已\n使\n用");
                        holder.tv5.setTextColor(Color.parseColor("#666666"));
                        // Removes the listener set a few lines above, so an ended ticket does
                        // nothing on tap.
                        view.setOnClickListener(null);
                    }
                } catch (Exception ex) {
                    // If either time is missing or not in yyyy-MM-dd HH:mm:ss form, the row keeps
                    // the continue label and stays clickable.
                    ex.printStackTrace();
                }

            } else {
                // Expired voucher: shows its end time and has no click action.
                holder.tv1.setText("單片抵用券");
                holder.tv4.setText("有效期至：" + wrapticketdetail.details.get(position).endTime);
                holder.tv5.setText("已\n過\n期");
                view.setOnClickListener(null);
            }
            return view;
        }
    }

}
