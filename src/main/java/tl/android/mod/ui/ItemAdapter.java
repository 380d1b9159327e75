/*
 * Binds one RecyclerView list to one of many row layouts. The layout is fixed by the viewType
 * passed to the constructor, so every position in a given adapter uses the same layout.
 * getItemViewType hands that type to onCreateViewHolder, which inflates the matching layout into a
 * holder. onBindViewHolder casts each item to the model that type expects, fills the views, and
 * loads images by id through OttService.getImage and Picasso. Taps are reported through
 * OnItemClickListener, using either the single listener or the indexed listeners array depending
 * on the type. Rows read and write static MainActivity state, and type 20 keeps its own
 * seenProducts record, fed by the batch numbers that addItems assigns.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvozo.ad.AdView;
import com.rd.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.ChatMessage;
import tl.android.mod.model.Country;
import tl.android.mod.model.Element;
import tl.android.mod.model.Elements;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.ListItem;
import tl.android.mod.model.Message;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.Product;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.model.Program;
import tl.android.mod.model.SideMenu;
import tl.android.mod.model.VodLite;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.util.Utils;
import tl.android.mod.util.ValueParser;

/**
 * Item 列表配接卡
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime. Every valid position reports this type, so it selects both
     * the layout in onCreateViewHolder and the branch in onBindViewHolder. Types 17 and 18 share a
     * layout and differ only in chat background. Types 3000 and 3001 share a layout and differ
     * only in their button icon.
     */
    public final int viewType;
    /**
     * The list passed to the constructor is kept by reference, and addItems and clear change it in
     * place. getItem casts each element to Parcelable, and onBindViewHolder then casts it to the
     * model its type expects. A list holding the wrong model therefore fails with a
     * ClassCastException when the row is bound.
     */
    public final List items;

    /**
     * Single callback used by most view types. Each constructor sets either this field or
     * listeners, leaving the other null.
     */
    public OnItemClickListener listener;
    /**
     * Indexed callbacks for the branches that read listeners[...]: type 5 with Element items, 10,
     * 19 and 2701. Those branches index the array directly when a row is tapped, so the adapter
     * needs the varargs constructor with enough entries. Type 19 can read up to index 3.
     */
    public OnItemClickListener[] listeners;

    /**
     * Monitor shared by addItems and clear, so each list change and its notifyDataSetChanged run
     * as one step relative to the other method. Binding does not take it.
     */
    public final Object lock = new Object();
    /**
     * Position of the highlighted side-menu row (type 1), where -1 means none. The row's click
     * handler sets it, then redraws the whole list so the previously selected row loses its
     * highlight.
     */
    public int selectedPosition = -1;

    /**
     * Creates an adapter with no callbacks. Rows bound through listener then ignore taps. The
     * types that read listeners[...] need that array assigned before a row is tapped.
     */
    public ItemAdapter(int viewType, ArrayList items) {
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * With exactly one listener argument, Java picks this overload over the varargs one. So new
     * ItemAdapter(type, list, l) sets listener and leaves listeners null.
     */
    public ItemAdapter(final int viewType, List items,
                       OnItemClickListener listener) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Used when two or more listeners, or an explicit array, are passed; the array is kept as
     * given. The meaning of each index depends on the type. For type 19: 0 is on air, 1 upcoming,
     * 2 upcoming with a custom button, and 3 ended.
     */
    public ItemAdapter(final int viewType, List items,
                       OnItemClickListener... listeners) {
        this.viewType = viewType;
        this.items = items;
        this.listeners = listeners;
    }

    /**
     * Returns the item at position cast to Parcelable, or null when there is no list. An
     * out-of-range position throws from List.get.
     */
    public final Parcelable getItem(int position) {
        return items != null ? (Parcelable) items.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the fixed viewType for positions inside the list and -1 otherwise. No case in
     * onBindViewHolder matches -1, so binding does nothing for it. With 3 items, positions 0 to 2
     * give viewType and position 3 gives -1.
     */
    @Override
    public final int getItemViewType(int position) {
        return ((position < getItemCount()) && (getItemCount() > 0)) ? viewType : -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        switch (viewType) {
            case 1:
                return new ListItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_side_menu, parent, false));
            case 2:
                return new BannerItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_banner, parent, false));
            case 3:
                return new EventAreaItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_area, parent, false));
            case 4:
                return new ProgramListItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_program_list, parent, false));
            case 5:
            // Types 5, 10 and 16 inflate the same channel layout. The type 5 branch and
            // bindProduct both rely on its number, time and favorite views.
            case 10:
            case 16:
                return new ChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_channel, parent, false));
            case 6:
                return new EventVodItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_vod_frame, parent, false));
            case 7:
                return new EventVodFullItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_vod_full, parent, false));
            case 8:
                return new EventScheduleItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event_schedule, parent, false));
            case 9:
                return new RentMovieItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_rent_movie, parent, false));
            case 11:
                return new ResumeToWatchItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resume_to_watch, parent, false));
            case 12:
                return new ChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_channel2, parent, false));
            case 13:
                return new ListItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
            case 14:
                return new MessageItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false));
            case 15:
                return new ReminderItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reminder, parent, false));
            case 17:
            case 18:
                return new ChatMessageItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_message, parent, false));
            case 19:
                return new MultiViewItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multi_view, parent, false));
            case 20:
                return new ChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_epg, parent, false));
            case 2701:
                return new ChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_otherpage, parent, false));
            case 3000:
                return new BlockChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blockchannel, parent, false));
            case 3001:
                return new FavoriteChannelItemViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_blockchannel, parent, false));
        }
        return null;
    }

    /**
     * Switches on getItemViewType, so each branch can safely cast the holder to the class
     * onCreateViewHolder built for the same number. Holders are recycled across positions. Most
     * branches therefore clear an image when there is no id rather than leave it, or a row would
     * keep an earlier row's picture.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                SideMenu menu = (SideMenu) getItem(position);
                boolean selected = selectedPosition == position;
                // The handler stores this row as selected and calls notifyDataSetChanged. Every
                // visible side-menu row then rebinds and recomputes its background from
                // selectedPosition. Only after that is the listener told.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onItemClick(menu);
                        }
                    }
                };
                ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
                viewHolder.mNameView.setText(!TextUtils.isEmpty(menu.name) ? menu.name : "");
                // menu.iconRes becomes the right-hand compound drawable; 0 means no icon.
                viewHolder.mNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, menu.iconRes, 0);
                viewHolder.itemView.setBackgroundResource(selected ?
                        R.color.colorPrimaryDark : R.drawable.list_item_selector);
                viewHolder.itemView.setOnClickListener(clickListener);
                // Every bind of a side-menu row overwrites these static MainActivity fields with
                // this row's views. After a full pass they point at the last row bound, and the
                // visibility and text set below go through those statics.
                MainActivity.titleView = (TextView) viewHolder.itemView.findViewById(R.id.tv_money);
                MainActivity.subtitleView = (TextView) viewHolder.itemView.findViewById(R.id.tv_expire);
                // Only the menu entry with this exact name shows the amount and expiry views;
                // every other row sets both to GONE. menu.name must be non-null here, because
                // equals is called on it.
                if (menu.name.equals("看片金")) {
                    MainActivity.titleView.setVisibility(View.VISIBLE);
                    // OttService.serviceUrl is shown as the amount, with a suffix appended. When
                    // it equals the empty string, a fixed zero amount is shown instead and the
                    // expiry line is cleared.
                    if (!OttService.serviceUrl.equals("")) {
                        MainActivity.titleView.setText(OttService.serviceUrl + "元");
                        String expireText = OttService.serviceToken;
                        // OttService.serviceToken is parsed as a yyyy-MM-dd HH:mm:ss timestamp and
                        // shown in yyyy/MM/dd form. A null or empty token leaves the expiry line
                        // untouched.
                        if (expireText != null && !expireText.equals("")) {

                            // date2 starts as the current time. If parsing fails, the catch leaves
                            // today's date in the expiry line instead of aborting the bind.
                            Date date2 = new Date();
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                date2 = format.parse(OttService.serviceToken);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Date.getYear counts from 1900 and getMonth from 0, hence the +1900
                            // and +1. The %02d padding turns month 3 and day 5 into 03 and 05.
                            String expireDate = String.format("%04d/%02d/%02d",
                                    Integer.valueOf(date2.getYear() + 1900),
                                    Integer.valueOf(date2.getMonth() + 1),
                                    Integer.valueOf(date2.getDate()));
                            MainActivity.subtitleView.setText("最近到期日 ".concat(expireDate));
                        }
                    }
                    else
                    {
                        MainActivity.titleView.setText("0 元");
                        MainActivity.subtitleView.setText("");
                    }
                }
                else
                    {
                    MainActivity.titleView.setVisibility(View.GONE);
                    MainActivity.subtitleView.setVisibility(View.GONE);
                }
                break;
            }
            case 2:
                // Types 2 to 4 delegate to the bind methods further down. Each of those methods
                // skips content binding when the element is null.
                bindBanner((Element) getItem(position), (BannerItemViewHolder) holder);
                break;
            case 3:
                bindEventArea((Element) getItem(position), (EventAreaItemViewHolder) holder);
                break;
            case 4:
                bindProgramList((Element) getItem(position), (ProgramListItemViewHolder) holder);
                break;


            case 5: {
                Parcelable parcelable = getItem(position);
                ChannelItemViewHolder channelViewHolder = (ChannelItemViewHolder) holder;
                // Type 5 accepts two models. Element rows get a padded channel number and a
                // hidden-channel check, and report to listeners[0]. Product rows report to
                // listener and do not set the number. Any other item leaves the holder as it was.
                if (parcelable instanceof Element) {
                    Element channelElement = (Element) parcelable;
                    OnItemClickListener[] listeners = this.listeners;
                    if (channelElement != null) {
                        Program program = channelElement.getCurrentProgram();
                        String programTitle = program != null ? program.getTitle() : "";
                        if (program != null) {
                            program.getStartDateTime();
                        }
                        // channelNumber must parse as an int; it is re-padded to three digits, so
                        // "7" shows as 007 and "12" as 012.
                        String channelNumber = String.format("%03d",
                                Integer.valueOf(Integer.parseInt(channelElement.channelNumber)));
                        channelViewHolder.mChannelNumberTextView.setText(channelNumber);
                        // The time is cleared first so that a failure inside the try leaves it
                        // empty. When program is null, formatStartTime throws and the catch keeps
                        // the cleared text.
                        channelViewHolder.mTimeTextView.setText("");
                        try {
                            String timeText = program.formatStartTime("HH:mm") + " - " + program.formatEndTime();
                            channelViewHolder.mTimeTextView.setText(timeText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        channelViewHolder.mChannelNameTextView.setText(channelElement.getTitle());
                        channelViewHolder.mProgramNameTextView.setText(programTitle);
                        // This call has no null check, so list_item_channel must contain the
                        // favorite button.
                        channelViewHolder.mBtnFavoriteView.setVisibility(View.GONE);
                        channelViewHolder.itemView.setOnClickListener(v -> {
                            if (listeners[0] != null) {
                                listeners[0].onItemClick(channelElement);
                            }
                        });
                        if (!TextUtils.isEmpty(channelElement.getImageId())) {
                            boolean isTablet = channelViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                            // OttService.getImage turns the image id into the URL that Picasso
                            // loads. Rows without an id clear and hide the logo, so a recycled
                            // holder does not show the previous channel's logo.
                            String imageUrl = OttService.getImage(channelElement.getImageId());
                            Picasso.get().load(imageUrl).into(channelViewHolder.mImageView);
                            channelViewHolder.mImageView.setVisibility(View.VISIBLE);
                        } else {
                            channelViewHolder.mImageView.setImageBitmap(null);
                            channelViewHolder.mImageView.setVisibility(View.GONE);
                        }
                        // hidden channels are greyed out and labelled
                        if (MainActivity.isFavorite(channelElement.channelNumber)) {
                            // The break below leaves the whole switch and skips the reset after
                            // this block. The grey alpha, the replacement program text and the
                            // colors set here stay on the holder until it is bound as a non-hidden
                            // channel.
                            channelViewHolder.graymask.setAlpha(0.4F);
                            channelViewHolder.mProgramNameTextView.setText(" (已隱藏)");
                            channelViewHolder.mChannelNameTextView.setTextColor(Color.parseColor("#666666"));
                            channelViewHolder.mProgramNameTextView.setTextColor(Color.parseColor("#ff8049"));
                            channelViewHolder.mTimeTextView.setText("");
                            break;
                        }
                        // Reset for visible channels. It is needed because a recycled holder may
                        // still carry the hidden styling from an earlier row.
                        channelViewHolder.graymask.setAlpha(1.0F);
                        channelViewHolder.mChannelNameTextView.setTextColor(Color.parseColor("#FFFFFF"));
                        channelViewHolder.mProgramNameTextView.setTextColor(Color.parseColor("#CBCBCB"));
                    }
                } else if (parcelable instanceof Product) {
                    Product channelProduct = (Product) parcelable;
                    OnItemClickListener listener = this.listener;
                    if (channelProduct != null) {
                        // For Product rows, the time text needs both a start time and a current
                        // program; otherwise it is cleared.
                        Program program = channelProduct.getCurrentProgram();
                        String programTitle = program != null ? program.getTitle() : "";
                        DateTime startTime = channelProduct.getStartDateTime();
                        channelViewHolder.mTimeTextView.setText(startTime != null && program != null
                                ? channelProduct.getStartTimeText() : "");
                        channelViewHolder.mChannelNameTextView.setText(channelProduct.getProductName());
                        channelViewHolder.mProgramNameTextView.setText(programTitle);
                        // Unlike the Element branch, this branch null-checks the favorite button
                        // before hiding it.
                        if (channelViewHolder.mBtnFavoriteView != null) {
                            channelViewHolder.mBtnFavoriteView.setVisibility(View.GONE);
                        }
                        channelViewHolder.itemView.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onItemClick(channelProduct);
                            }
                        });
                        if (!TextUtils.isEmpty(channelProduct.getImageId())) {
                            boolean isTablet = channelViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                            String imageUrl = OttService.getImage(channelProduct.getImageId());
                            Picasso.get().load(imageUrl).into(channelViewHolder.mImageView);
                            channelViewHolder.mImageView.setVisibility(View.VISIBLE);
                        } else {
                            channelViewHolder.mImageView.setImageBitmap(null);
                            channelViewHolder.mImageView.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            }
            case 6: {
                // Type 6 binds a group. The row holds a container with one inflated child per
                // Element, each with a 10 dp left margin, and the children are rebuilt on every
                // bind.
                Elements elements = (Elements) getItem(position);
                EventVodItemViewHolder eventVodViewHolder = (EventVodItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (elements != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    Context context = eventVodViewHolder.context;
                    params.leftMargin = Utils.dpToPx(context, 10);

                    // Clearing first is needed because a recycled holder still holds the children
                    // of its previous group. Without it, the row would accumulate cards.
                    eventVodViewHolder.mContainerView.removeAllViews();
                    for (Element element : (ArrayList<Element>) elements.elements) {
                        // The child is inflated with a null parent, so it takes its layout params
                        // from addView below. The same params object is shared by all children.
                        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_event_vod, null);
                        ImageView mImageView = (ImageView) itemView.findViewById(R.id.image);
                        ImageView mFreeTagView = (ImageView) itemView.findViewById(R.id.free_tag);
                        TextView mPeriodTextView = (TextView) itemView.findViewById(R.id.period_text);
                        TextView mDateTextView = (TextView) itemView.findViewById(R.id.date_text);
                        TextView mSubtitleTextView = (TextView) itemView.findViewById(R.id.subtitle_text);
                        TextView mTitleTextView = (TextView) itemView.findViewById(R.id.title_text);

                        eventVodViewHolder.mContainerView.addView(itemView, params);
                        mDateTextView.setText(element.getDescText());
                        mSubtitleTextView.setText(element.getSubTitle());
                        mTitleTextView.setText(element.getTitle());
                        mPeriodTextView.setText(element.getFormattedLength());

                        // Every child reports the whole Elements group, so the listener receives
                        // the same object whichever card is tapped.
                        itemView.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onItemClick(elements);
                            }
                        });

                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        if (!TextUtils.isEmpty(element.getImageId())) {
                            Picasso.get().load(OttService.getImage(element.getImageId())).into(mImageView);
                        } else {
                            mImageView.setImageBitmap(null);
                        }
                    }
                }
                break;
            }
            case 7: {
                // Type 7 is the single-card form of an event VOD: it fills the same text fields as
                // one child of type 6, but a tap reports the Element itself.
                Element element = (Element) getItem(position);
                EventVodFullItemViewHolder eventVodFullViewHolder = (EventVodFullItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (element != null) {
                    eventVodFullViewHolder.mDateTextView.setText(element.getDescText());
                    eventVodFullViewHolder.mSubtitleTextView.setText(element.getSubTitle());
                    eventVodFullViewHolder.mTitleTextView.setText(element.getTitle());
                    eventVodFullViewHolder.mPeriodTextView.setText(element.getFormattedLength());
                    eventVodFullViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(element);
                        }
                    });

                    if (!TextUtils.isEmpty(element.getImageId())) {
                        boolean isTablet = eventVodFullViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(element.getImageId());
                        Picasso.get().load(imageUrl).into(eventVodFullViewHolder.mImageView);
                    } else {
                        eventVodFullViewHolder.mImageView.setImageBitmap(null);
                    }
                }
                break;
            }
            case 8: {
                Element element = (Element) getItem(position);
                EventScheduleItemViewHolder eventScheduleViewHolder = (EventScheduleItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (element != null) {
                    // The title falls back from the current program's title to the element's
                    // title, and then to empty.
                    Program program = element.getCurrentProgram();
                    String programTitle = program != null ? program.getTitle() :
                            !TextUtils.isEmpty(element.getTitle()) ? element.getTitle() : "";
                    DateTime startTime = program != null ? program.getStartDateTime() : null;

                    eventScheduleViewHolder.mTimeTextView.setText(startTime != null && program != null ? program.formatStartTime("HH:mm") : "");
                    // Time color follows the program state: pink #f61d72 on air, white when
                    // upcoming, and grey #666666 when ended or when there is no program.
                    eventScheduleViewHolder.mTimeTextView.setTextColor((program != null && program.isOnAir()) ? Color.parseColor("#f61d72") : (program != null && program.isUpcoming()) ? Color.WHITE : Color.parseColor("#666666"));
                    eventScheduleViewHolder.mSubtitleTextView.setText(element.getSubTitle());
                    // The subtitle gets its border and becomes visible only when there is a
                    // subtitle. INVISIBLE rather than GONE keeps its space in the layout.
                    eventScheduleViewHolder.mSubtitleTextView.setBackgroundResource(!TextUtils.isEmpty(element.getSubTitle()) ? R.drawable.border_gray : 0);
                    eventScheduleViewHolder.mSubtitleTextView.setVisibility(!TextUtils.isEmpty(element.getSubTitle()) ? View.VISIBLE : View.INVISIBLE);
                    // This channel text view shows element.getStartTime(), not a channel name.
                    eventScheduleViewHolder.mChannelTextView.setText(element.getStartTime());
                    eventScheduleViewHolder.mTitleTextView.setText(programTitle);

                    Context context = eventScheduleViewHolder.context;
                    // Asks AlarmScheduler whether this element has an alarm. For upcoming
                    // programs, the answer picks between the active and the plain notification
                    // icon.
                    boolean isBookedProgram = AlarmScheduler.hasAlarmForElement(context, element);
                    // Button image: play-now when on air; notification when upcoming, active if an
                    // alarm is booked; replay for anything else, including no program. The button
                    // itself is visible only when a program with a start time exists.
                    int playButtonRes = (program != null && program.isOnAir()) ? R.mipmap.image_play_now
                            : (program != null && program.isUpcoming()) ? (isBookedProgram ?
                            R.mipmap.button_notification_active : R.mipmap.button_notification) : R.mipmap.image_replay;

                    eventScheduleViewHolder.mBtnPlayView.setImageResource(playButtonRes);
                    eventScheduleViewHolder.mBtnPlayView.setVisibility((program != null && startTime != null)
                            ? View.VISIBLE : View.GONE);
                    eventScheduleViewHolder.mIndicatorView.setVisibility((program != null && startTime != null && program.isOnAir())
                            ? View.VISIBLE : View.GONE);

                    eventScheduleViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(element);
                        }
                    });

                    Country countryInfo = element.getCountryInfo();

                    // The versus layout needs both team image ids. If either is missing, both
                    // images and the vs text are hidden.
                    boolean showVsLayout = countryInfo != null &&
                            !TextUtils.isEmpty(countryInfo.getHomeImageUrl()) &&
                            !TextUtils.isEmpty(countryInfo.getVisitorImageUrl());
                    eventScheduleViewHolder.mVsTextView.setVisibility(showVsLayout ? View.VISIBLE : View.GONE);

                    if (showVsLayout && !TextUtils.isEmpty(countryInfo.getHomeImageUrl())) {
                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(countryInfo.getHomeImageUrl());
                        Picasso.get().load(imageUrl).into(eventScheduleViewHolder.mHomeImageView);
                        eventScheduleViewHolder.mHomeImageView.setVisibility(View.VISIBLE);
                    } else {
                        eventScheduleViewHolder.mHomeImageView.setImageBitmap(null);
                        eventScheduleViewHolder.mHomeImageView.setVisibility(View.GONE);
                    }

                    if (showVsLayout && !TextUtils.isEmpty(countryInfo.getVisitorImageUrl())) {
                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(countryInfo.getVisitorImageUrl());
                        Picasso.get().load(imageUrl).into(eventScheduleViewHolder.mVisitorImageView);
                        eventScheduleViewHolder.mVisitorImageView.setVisibility(View.VISIBLE);
                    } else {
                        eventScheduleViewHolder.mVisitorImageView.setImageBitmap(null);
                        eventScheduleViewHolder.mVisitorImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 9: {
                // Rent-movie rows accept an Element or a Product and hand binding to the holder.
                // Any exception from either bind is printed and swallowed, which can leave the
                // card partly filled.
                Parcelable parcelable = getItem(position);
                RentMovieItemViewHolder rentMovieViewHolder = (RentMovieItemViewHolder) holder;
                try {
                    if (parcelable instanceof Element) {
                        Element rentMovieElement = (Element) parcelable;
                        rentMovieViewHolder.bindElement(rentMovieElement, listener);

                    } else if (parcelable instanceof Product) {
                        Product rentMovieProduct = (Product) parcelable;
                        rentMovieViewHolder.bindProduct(rentMovieProduct, listener);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 10: {
                // Type 10 shows a playing record through its product info. A record without
                // product info shows an empty title, time and image.
                PlayingRecord record = (PlayingRecord) getItem(position);
                ChannelItemViewHolder channelViewHolder = (ChannelItemViewHolder) holder;
                OnItemClickListener[] listeners = this.listeners;
                if (record != null) {
                    Product product = record.getProductInfo();
                    String contentTitle = product != null ? product.getProductName() : "";
                    Program program = product != null ? product.getCurrentProgram() : null;
                    String programTitle = program != null ? program.getTitle() : "";
                    String imageId = product != null ? product.getImageId() : "";
                    DateTime startTime = product != null && program != null ? program.getStartDateTime() : null;

                    // startTime is non-null only when both product and program are, so this check
                    // also guarantees that program is non-null.
                    channelViewHolder.mTimeTextView.setText(startTime != null && product != null ? program.formatStartTime("HH:mm") : "");
                    channelViewHolder.mChannelNameTextView.setText(contentTitle);
                    channelViewHolder.mProgramNameTextView.setText(programTitle);

                    Context context = channelViewHolder.context;
                    // Only some layouts sharing this holder have the favorite button. Its icon
                    // mirrors record.isFavorite. Both the button and the row report the record to
                    // listeners[0], so that listener must work out what the tap means.
                    if (channelViewHolder.mBtnFavoriteView != null) {
                        channelViewHolder.mBtnFavoriteView.setOnClickListener(v -> {
                            if (listeners[0] != null) {
                                listeners[0].onItemClick(record);
                            }
                        });
                        channelViewHolder.mBtnFavoriteView.setImageDrawable(record.isFavorite ? ContextCompat.getDrawable(context, R.mipmap.button_favorite_circle_active) : ContextCompat.getDrawable(context, R.mipmap.button_favorite_circle));
                    }

                    channelViewHolder.itemView.setOnClickListener(v -> {
                        if (listeners[0] != null) {
                            listeners[0].onItemClick(record);
                        }
                    });

                    if (!TextUtils.isEmpty(imageId)) {
                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(imageId);
                        Picasso.get().load(imageUrl).into(channelViewHolder.mImageView);
                        channelViewHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        channelViewHolder.mImageView.setImageBitmap(null);
                        channelViewHolder.mImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 11: {
                PlayingRecord record = (PlayingRecord) getItem(position);
                ResumeToWatchItemViewHolder resumeToWatchViewHolder = (ResumeToWatchItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (record != null) {
                    // Series text appears only when there is a product and getDisplayVolume parses
                    // to a number above 0. A volume of "0" or an empty volume gives no text.
                    Product product = record.getProductInfo() != null ? record.getProductInfo() : null;
                    String title = product != null ? product.getProductName() : "";
                    Context context = resumeToWatchViewHolder.context;
                    String series = product != null && !TextUtils.isEmpty(record.getDisplayVolume()) &&
                            ValueParser.parseIntOrZero(record.getDisplayVolume()) > 0
                            ? String.format(context.getString(R.string.volume_pattern), record.getDisplayVolume()) : "";
                    String imageUrl = product != null ? product.getImageId() : "";

                    resumeToWatchViewHolder.mTitleTextView.setText(title);
                    resumeToWatchViewHolder.mSeriesTextView.setText(series);
                    // getPercent is treated as a fraction from 0 to 1: 0.456 becomes 45.6, and
                    // intValue truncates it to 45.
                    int progress = product != null ? Double.valueOf(product.getPercent() * 100.0).intValue() : 0;
                    resumeToWatchViewHolder.mProgressBar.setProgress(progress);

                    if (!TextUtils.isEmpty(imageUrl)) {
                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        imageUrl = OttService.getImage(imageUrl);
                        Picasso.get().load(imageUrl).into(resumeToWatchViewHolder.mImageView);
                    } else {
                        resumeToWatchViewHolder.mImageView.setImageBitmap(null);
                    }

                    resumeToWatchViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(record);
                        }
                    });
                }
                break;
            }
            case 12: {
                // Type 12 uses the compact channel layout, showing only name, program title and
                // logo, with no time or number.
                Element element = (Element) getItem(position);
                ChannelItemViewHolder channelViewHolder = (ChannelItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (element != null) {
                    Program program = element.getCurrentProgram();
                    String programTitle = program != null ? program.getTitle() : "";

                    channelViewHolder.mChannelNameTextView.setText(element.getTitle());

                    channelViewHolder.mProgramNameTextView.setText(programTitle);

                    channelViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(element);
                        }
                    });

                    if (!TextUtils.isEmpty(element.getImageId())) {
                        boolean isTablet = channelViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(element.getImageId());
                        Picasso.get().load(imageUrl).into(channelViewHolder.mImageView);
                        channelViewHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        channelViewHolder.mImageView.setImageBitmap(null);
                        channelViewHolder.mImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 13: {
                // Type 13 is the plain list row. Unlike the side menu it has no selection state,
                // and listItem must be non-null because its name is read directly.
                ListItem listItem = (ListItem) getItem(position);
                ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                viewHolder.mNameView.setText(
                        !TextUtils.isEmpty(listItem.name) ? listItem.name : "");
                viewHolder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(listItem);
                    }
                });
                break;
            }
            case 14: {
                // A read message shows a dark icon and an unread one a green icon, placed as the
                // title's left compound drawable.
                Message message = (Message) getItem(position);
                MessageItemViewHolder messageItemViewHolder = (MessageItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (message != null) {
                    messageItemViewHolder.mTitleTextView.setText(message.getTitle());
                    Context context = messageItemViewHolder.context;
                    Drawable leftDrawable = message.isRead() ?
                            ContextCompat.getDrawable(context, R.mipmap.image_message_s_dark)
                            : ContextCompat.getDrawable(context, R.mipmap.image_message_s_green);
                    messageItemViewHolder.mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
                    messageItemViewHolder.mContentTextView.setText(message.getContent());
                    messageItemViewHolder.mDateTextView.setText(message.getFormattedDateTime());

                    messageItemViewHolder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(message);
                        }
                    });
                }
                break;
            }
            case 15: {
                Element element = (Element) getItem(position);
                ReminderItemViewHolder reminderItemViewHolder = (ReminderItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (element != null) {
                    // Reminder date, weekday and time all come from the current program's start,
                    // and are cleared when there is no program.
                    Program program = element.getCurrentProgram();
                    String programTitle = program != null ? program.getTitle() : "";
                    AbstractDateTime startTime = program != null ? program.getStartDateTime() : null;
                    reminderItemViewHolder.channel_number_text_TextView.setText(element.channelNumber);
                    reminderItemViewHolder.mDateContainerView.setVisibility(element.playableFlag ? View.VISIBLE : View.GONE);
                    reminderItemViewHolder.mDateTextView.setText(startTime != null && program != null ? program.formatStartTime("M/d") : "");
                    Context context = reminderItemViewHolder.context;
                    // getDayOfWeek is Joda's ISO number, 1 for Monday through 7 for Sunday.
                    // Utils.getDayName turns it into a name, which is inserted into
                    // weekday_pattern.
                    reminderItemViewHolder.mWeekdayTextView.setText(startTime != null ? String.format(context.getString(R.string.weekday_pattern), Utils.getDayName(context, startTime.getDayOfWeek())) : "");
                    reminderItemViewHolder.mTimeTextView.setText(startTime != null && program != null ? program.formatStartTime("MM/dd HH:mm") : "");
                    reminderItemViewHolder.mChannelNameTextView.setText(element.getTitle());
                    reminderItemViewHolder.mProgramNameTextView.setText(programTitle);
                    // The button, now showing ic_delete, is the only control in the reminder row
                    // that reports the element.
                    reminderItemViewHolder.mBtnFavoriteView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(element);
                        }
                    });

                    reminderItemViewHolder.mBtnFavoriteView.setImageResource(R.drawable.ic_delete);
                    // This runs after the playableFlag visibility above, so the date container
                    // ends up hidden on every reminder bind.
                    reminderItemViewHolder.mDateContainerView.setVisibility(View.GONE);

                    // An empty handler replaces any click handler a recycled holder carried, so a
                    // tap on the row body does nothing.
                    reminderItemViewHolder.itemView.setOnClickListener(v -> {
                    });

                    if (!TextUtils.isEmpty(element.getImageId())) {
                        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(element.getImageId());
                        Picasso.get().load(imageUrl).into(reminderItemViewHolder.mImageView);
                        reminderItemViewHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        reminderItemViewHolder.mImageView.setImageBitmap(null);
                        reminderItemViewHolder.mImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 16: {
                // Type 16 delegates to bindProduct, which shows the program-list button for this
                // type. The single listener becomes a one-element array there.
                Product product = (Product) getItem(position);
                ((ChannelItemViewHolder) holder).bindProduct(viewType, product, listener);
                break;
            }
            case 17:
            case 18: {
                // Type 18 differs from type 17 only in drawing the row on a transparent instead of
                // a primary-color background.
                boolean disableAlpha = viewType == 18;
                ChatMessage chatMessage = (ChatMessage) getItem(position);
                ChatMessageItemViewHolder chatMessageItemViewHolder = (ChatMessageItemViewHolder) holder;
                bindChatMessage(chatMessage, disableAlpha, chatMessageItemViewHolder);
                break;
            }
            case 19: {
                Element element = (Element) getItem(position);
                MultiViewItemViewHolder multiViewHolder = (MultiViewItemViewHolder) holder;
                OnItemClickListener[] listeners = this.listeners;
                // Passing 0, the value of UNSPECIFIED, as both measure specs lets the row report
                // its natural height. That height is copied into the 5G tag container's layout
                // params.
                multiViewHolder.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                RelativeLayout.LayoutParams mTag5GTextContainerViewParams = (RelativeLayout.LayoutParams) multiViewHolder.mTag5GTextContainerView.getLayoutParams();
                mTag5GTextContainerViewParams.height = multiViewHolder.itemView.getMeasuredHeight();

                Context context = multiViewHolder.context;
                // A missing image id and a failed load both end with circle_white in the image
                // view.
                if (!TextUtils.isEmpty(element.getImageId())) {
                    boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                    String imageUrl = OttService.getImage(element.getImageId());
                    Picasso.get().load(imageUrl).error(R.drawable.circle_white).into(multiViewHolder.mImageView);
                } else {
                    multiViewHolder.mImageView.setImageResource(R.drawable.circle_white);
                }

                multiViewHolder.mLocationContainerView.setVisibility(element.isCurrentProgramPlayable() ? View.VISIBLE : View.INVISIBLE);
                multiViewHolder.mLocationTextView.setText(element.getLocation());
                multiViewHolder.mTitleTextView.setText(element.getCurrentProgram() != null ?
                        element.getCurrentProgram().getProgramName() : "");
                multiViewHolder.mTimeTextView.setText(element.getCurrentProgram() != null ?
                        element.getCurrentProgram().formatEndTime() : "");
                multiViewHolder.mSubtitleTextView.setText(context.getString(R.string.simultaneous_broadcast));

                // isEnded is true only when a program exists and is neither on air nor upcoming.
                // With no program, all three flags are false.
                Program program = element.getCurrentProgram();
                boolean isOnAir = program != null && program.isOnAir();
                boolean isUpcoming = program != null && program.isUpcoming();
                boolean isEnded = program != null && !isOnAir && !isUpcoming;
                AlarmScheduler.hasAlarmForElement(context, element);
                // Here isAiringProgram means the element has both a button text and a button URL.
                // For an upcoming program, that swaps the play button for the custom text button.
                boolean isAiringProgram = !TextUtils.isEmpty(element.getButtonText()) && !TextUtils.isEmpty(element.getButtonUrl());
                multiViewHolder.mTag5GTextContainerView.setVisibility(element.isCurrentProgramPlayable() ? View.VISIBLE : View.INVISIBLE);
                multiViewHolder.mTag5GTextContainerView.setBackgroundResource(isOnAir ?
                        R.drawable.multi_view_5g_tag_background : R.color.color_5g_text);
                multiViewHolder.mTag5GTextView.setImageResource(isOnAir ?
                        R.mipmap.ic_5g_member_live_txt : R.mipmap.ic_5g_member_txt);

                // An upcoming program gets resource 0, which clears the play image. The button
                // stays VISIBLE unless the custom button replaces it.
                int playButtonRes = isOnAir ? R.mipmap.image_play_now : isEnded ? R.mipmap.image_replay : 0;
                multiViewHolder.mBtnPlayView.setImageResource(playButtonRes);
                multiViewHolder.mBtnPlayView.setVisibility(isUpcoming && isAiringProgram ? View.GONE : View.VISIBLE);
                multiViewHolder.mBtnCustomView.setText(element.getButtonText());
                multiViewHolder.mBtnCustomView.setVisibility(isUpcoming && isAiringProgram ? View.VISIBLE : View.GONE);
                multiViewHolder.mTagImageView.setVisibility(element.isCurrentProgramPlayable() ? View.VISIBLE : View.GONE);

                // Routing is checked in order. On air goes to listeners[0] and upcoming to
                // listeners[1]. listeners[2] is tried only for an upcoming program with a custom
                // button when listeners[1] is null. Ended goes to listeners[3]. With no program,
                // no listener is called.
                multiViewHolder.itemView.setOnClickListener(v -> {
                    if (isOnAir && listeners[0] != null) {
                        listeners[0].onItemClick(element);
                    } else if (isUpcoming && listeners[1] != null) {
                        listeners[1].onItemClick(element);
                    } else if (isUpcoming && isAiringProgram && listeners[2] != null) {
                        listeners[2].onItemClick(element);
                    } else if (isEnded && listeners[3] != null) {
                        listeners[3].onItemClick(element);
                    }
                });
                break;
            }
            case 20: {
                // Bound EPG rows are recorded by channel number and sortIndex. The first row seen
                // for a pair gets setVisible() and goes into seenProducts, so later binds of that
                // pair skip the call. The same channel in a later addItems batch has a new
                // sortIndex and counts as new.
                final Product eventProduct = (Product) getItem(position);
                ChannelItemViewHolder channelViewHolder = (ChannelItemViewHolder) holder;
                Boolean foundObj = false;
                for (Product item : (ArrayList<Product>) seenProducts) {
                    if (item.getChannelNumber().equals(eventProduct.getChannelNumber()) &&
                            item.sortIndex == eventProduct.sortIndex) {
                        foundObj = true;
                        break;
                    }
                }
                if (!foundObj) {
                    eventProduct.setVisible();
                    seenProducts.add(eventProduct);
                }
                channelViewHolder.bindProduct(viewType, eventProduct, listener);
                // The channel header shows only when getInvisible() is exactly "0". Null or any
                // other value sets it to GONE, which also resets recycled holders.
                if (eventProduct.getInvisible() != null) {
                    if (eventProduct.getInvisible().equals("0")) {
                        channelViewHolder.mEPGChannelTitle.setVisibility(View.VISIBLE);
                        channelViewHolder.mEPGChannelTitle.setText(eventProduct.getChannelNumber() + " " + eventProduct.getContentTitle());
                    } else {
                        channelViewHolder.mEPGChannelTitle.setVisibility(View.GONE);
                    }
                }
                else{
                    channelViewHolder.mEPGChannelTitle.setVisibility(View.GONE);
                }

                break;
            }
            case 2701: {
                // The tag image is hidden first, then shown if the element's product id appears in
                // MainActivity.authorizedProducts, so a recycled holder cannot keep an old tag.
                Parcelable parcelable = getItem(position);
                ChannelItemViewHolder channelViewHolder = (ChannelItemViewHolder) holder;
                if (parcelable instanceof Element) {
                    Element channelElement = (Element) parcelable;
                    OnItemClickListener[] listeners = this.listeners;
                    if (channelElement != null) {
                        channelViewHolder.mTagImageView.setVisibility(View.GONE);
                        for (int i = 0; i < MainActivity.authorizedProducts.size(); i++) {
                            if (channelElement.getProductId().equals(((ProductAuthorization) MainActivity.authorizedProducts.get(i)).getProductId())) {
                                channelViewHolder.mTagImageView.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                        Program program = channelElement.getCurrentProgram();
                        String programTitle = program != null ? program.getTitle() : "";
                        DateTime startTime = program != null ? program.getStartDateTime() : null;

                        channelViewHolder.mTimeTextView.setText(startTime != null && program != null ? program.formatStartTime("HH:mm") : "");
                        channelViewHolder.mChannelNameTextView.setText(channelElement.getTitle());
                        channelViewHolder.mProgramNameTextView.setText(programTitle);

                        if (channelViewHolder.mBtnFavoriteView != null) {
                            channelViewHolder.mBtnFavoriteView.setOnClickListener(v -> {
                                if (listeners[0] != null) {
                                    listeners[0].onItemClick(channelElement);
                                }
                            });
                            Context context = channelViewHolder.context;
                            // The favorite icon follows channelElement.visibleFlag. The button and
                            // the row both report the element to listeners[0].
                            channelViewHolder.mBtnFavoriteView.setImageDrawable(channelElement.visibleFlag ? ContextCompat.getDrawable(context, R.mipmap.button_favorite_circle_active) : ContextCompat.getDrawable(context, R.mipmap.button_favorite_circle));
                        }

                        channelViewHolder.itemView.setOnClickListener(v -> {
                            if (listeners[0] != null) {
                                listeners[0].onItemClick(channelElement);
                            }
                        });
                    }
                }
                break;
            }
            case 3000: {
                // Blocked-channel rows read everything from the first entry of the product's
                // channelInfos, so that list must not be empty. The channel number is padded to
                // three digits, so 5 shows as 005.
                FavoriteProduct favoriteChannelElement = (FavoriteProduct) getItem(position);
                BlockChannelItemViewHolder blockChannelViewHolder = (BlockChannelItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (favoriteChannelElement != null) {
                    String buff_ChannelNum = String.format("%03d", Integer.valueOf(favoriteChannelElement.getProductInfo().channelInfos.get(0).getChannelNumber()));
                    blockChannelViewHolder.mTimeTextView.setText(buff_ChannelNum);
                    blockChannelViewHolder.mChannelNameTextView.setText(favoriteChannelElement.getProductInfo().channelInfos.get(0).getContentTitle());
                    blockChannelViewHolder.mBtnFavoriteView.setOnClickListener(v -> {
                        if (listener != null) {

                            listener.onItemClick(favoriteChannelElement);
                        }
                    });

                    // The lock icon is the visible difference between this type and 3001, which
                    // share one layout.
                    blockChannelViewHolder.mBtnFavoriteView.setImageResource(R.drawable.ic_lock_on);
                    blockChannelViewHolder.mDateContainerView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(favoriteChannelElement.getProductInfo().channelInfos.get(0).getPosterImageId())) {
                        boolean isTablet = blockChannelViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(favoriteChannelElement.getProductInfo().channelInfos.get(0).getPosterImageId());
                        Picasso.get().load(imageUrl).into(blockChannelViewHolder.mImageView);
                        blockChannelViewHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        blockChannelViewHolder.mImageView.setImageBitmap(null);
                        blockChannelViewHolder.mImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 3001: {
                // Binds like type 3000 but with the favorite icon. Only the button, not the row,
                // reports the item.
                FavoriteProduct favoriteChannelElement = (FavoriteProduct) getItem(position);
                FavoriteChannelItemViewHolder favoriteChannelViewHolder = (FavoriteChannelItemViewHolder) holder;
                OnItemClickListener listener = this.listener;
                if (favoriteChannelElement != null) {

                    String buff_ChannelNum = String.format("%03d", Integer.valueOf(favoriteChannelElement.getProductInfo().channelInfos.get(0).getChannelNumber()));
                    favoriteChannelViewHolder.mTimeTextView.setText(buff_ChannelNum);
                    favoriteChannelViewHolder.mChannelNameTextView.setText(favoriteChannelElement.getProductInfo().channelInfos.get(0).getContentTitle());
                    favoriteChannelViewHolder.mBtnFavoriteView.setOnClickListener(v -> {
                        if (listener != null) {

                            listener.onItemClick(favoriteChannelElement);
                        }
                    });

                    favoriteChannelViewHolder.mBtnFavoriteView.setImageResource(R.drawable.ic_favorite_on);
                    favoriteChannelViewHolder.mDateContainerView.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(favoriteChannelElement.getProductInfo().channelInfos.get(0).getPosterImageId())) {
                        boolean isTablet = favoriteChannelViewHolder.context.getResources().getBoolean(R.bool.is_tablet);
                        String imageUrl = OttService.getImage(favoriteChannelElement.getProductInfo().channelInfos.get(0).getPosterImageId());
                        Picasso.get().load(imageUrl).into(favoriteChannelViewHolder.mImageView);
                        favoriteChannelViewHolder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        favoriteChannelViewHolder.mImageView.setImageBitmap(null);
                        favoriteChannelViewHolder.mImageView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Batch counter for type 20. Each addItems call increments it once and stamps every added
     * Product with the new value, so the first batch gets sortIndex 1 and the second gets 2.
     */
    public int sequence = 0;
    /**
     * Products whose channel number and sortIndex pair has already gone through setVisible()
     * during type 20 binding. It only grows; clear() does not empty it.
     */
    public final ArrayList seenProducts = new ArrayList();

    /**
     * For type 20, every element must be a Product, since each is cast to stamp its sortIndex. The
     * whole list is redrawn after each add rather than only the inserted range.
     */
    public final void addItems(Collection items) {
        synchronized (lock) {
            if (viewType == 20) {
                sequence++;
                for (Object object : items) {
                    ((Product) object).sortIndex = sequence;
                }
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the backing list in place and redraws; sequence and seenProducts keep their values.
     */
    public final void clear() {
        synchronized (lock) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Sizes and fills a banner row. The height follows screen width: on a 1080 px phone, 1080 /
     * 3.55 × 2.2 gives about 669 px; on a tablet, 1080 / 7.1 × 2.2 gives about 334 px. Sizing
     * applies even to a null element. Text, tags and gradient are filled only for sub type "1".
     */
    public final void bindBanner(Element element, BannerItemViewHolder holder) {
        OnItemClickListener listener = this.listener;
        Context context = holder.context;
        Point screenSize = Utils.getScreenSize(context);
        RecyclerView.LayoutParams containerLp = (RecyclerView.LayoutParams) holder.mContainerView.getLayoutParams();
        RelativeLayout.LayoutParams contentContainerLp = (RelativeLayout.LayoutParams) holder.mContentContainerView.getLayoutParams();
        RelativeLayout.LayoutParams maskViewLp = (RelativeLayout.LayoutParams) holder.mMaskView.getLayoutParams();

        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            containerLp.height = (int) ((((double) screenSize.x) / 7.1) * 2.2);
            contentContainerLp.leftMargin = Utils.dpToPx(context, 5);
        } else {
            containerLp.height = (int) ((((double) screenSize.x) / 3.55) * 2.2);
        }
        // Anchors the mask to the bottom edge of the image view.
        maskViewLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);

        if (element != null) {
            // Sub type "1" is checked with the constant first, so a null sub type simply skips
            // this block.
            if ("1".equals(element.getSubType())) {
                // handle hasActiveProgram
                boolean hasActiveProgram = element.hasActiveProgram();
                holder.mLiveTagImageView.setVisibility(hasActiveProgram ? View.VISIBLE : View.GONE);
                // A null icon type throws on equals and is caught. That case, and values other
                // than the two checked, leave the live image as it was.
                try {
                    if (element.getIconType().equals("live"))
                        holder.mLiveTagImageView.setImageResource(R.mipmap.ic_live);
                    else if (element.getIconType().equals("playing"))
                        holder.mLiveTagImageView.setImageResource(R.mipmap.ic_live_now);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (element.isFreeProduct())
                    holder.mFreeTagImageView.setVisibility(View.VISIBLE);
                else
                    holder.mFreeTagImageView.setVisibility(View.GONE);
                // handle hasbackground
                boolean hasBackground = TextUtils.isEmpty(element.getSubTitle()) &&
                        TextUtils.isEmpty(element.getStartTime()) && TextUtils.isEmpty(element.getTitle());
                // hasBackground is true when subtitle, start time and title are all empty; the
                // text container is then hidden entirely.
                holder.mContentContainerView.setVisibility(hasBackground ? View.GONE : View.VISIBLE);
                // The default gradient runs from light grey to dark grey. Description types "1" to
                // "3" switch to their own color pairs, and any other value keeps the default.
                int[] colors = new int[]{Color.LTGRAY, Color.DKGRAY};
                String descType = element.getDescText();
                if (!TextUtils.isEmpty(descType)) {
                    switch (descType) {
                        case "1":
                            colors = new int[]{
                                    ContextCompat.getColor(context, R.color.color_description_type1_start),
                                    ContextCompat.getColor(context, R.color.color_description_type1_end)};
                            break;
                        case "2":
                            colors = new int[]{
                                    ContextCompat.getColor(context, R.color.color_description_type2_start),
                                    ContextCompat.getColor(context, R.color.color_description_type2_end)};
                            break;
                        case "3":
                            colors = new int[]{
                                    ContextCompat.getColor(context, R.color.color_description_type3_start),
                                    ContextCompat.getColor(context, R.color.color_description_type3_end)};
                            break;
                    }
                }

                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, colors);

                holder.mIndicatorView.setBackground(gradientDrawable);

                // Utils.applyGradient gets the same color pair for the subtitle. It is skipped for
                // an empty subtitle, while the setText below runs either way.
                if (!TextUtils.isEmpty(element.getSubTitle())) {
                    Utils.applyGradient(holder.mSubtitleTextView, element.getSubTitle(), colors);
                }

                holder.mSubtitleTextView.setText(element.getSubTitle());
                holder.mTitleTextView.setText(element.getTitle());
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(element);
                }
            });

            if (!TextUtils.isEmpty(element.getImageId())) {

                String imageUrl = OttService.getImage(element.getImageId());
                // The image is resized to the screen width minus 10 dp on each side, at a 3.55 to
                // 2 ratio. For example, at 1080 px with 30 px margins it becomes 1020 × 574. Only
                // the top corners are rounded, by 5 dp.
                int targetWidth = screenSize.x - Utils.dpToPx(context, 10) * 2;
                Picasso.get().load(imageUrl)
                        .resize(targetWidth, (int) ((((double) targetWidth) / 3.55) * 2))
                        .transform(new RoundedCornersTransformation(
                                Utils.dpToPx(context, 5), 0,
                                RoundedCornersTransformation.CornerType.TOP))
                        .into(holder.mImageView);
            } else {
                holder.mImageView.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getTagImageId())) {
                // On tablets the tag image is fixed at 80 × 28 dp and placed 32 dp from the top
                // and 12 dp from the right before loading.
                if (context.getResources().getBoolean(R.bool.is_tablet)) {
                    holder.mTagImageView.getLayoutParams().width = DensityUtils.dpToPx(80);
                    holder.mTagImageView.getLayoutParams().height = DensityUtils.dpToPx(28);
                    View tagView = holder.mTagImageView;
                    int topMargin = DensityUtils.dpToPx(32);
                    int rightMargin = DensityUtils.dpToPx(12);
                    if (tagView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) tagView.getLayoutParams()).setMargins(0, topMargin, rightMargin, 0);
                        tagView.requestLayout();
                    }
                }
                String imageUrl = OttService.getImage(element.getTagImageId());
                Picasso.get().load(imageUrl).into(holder.mTagImageView);
            } else {
                holder.mTagImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Event area rows: the more button and the row body report the same element to the same
     * listener.
     */
    public final void bindEventArea(Element element, EventAreaItemViewHolder holder) {
        OnItemClickListener listener = this.listener;
        if (element != null) {
            holder.mPeriodTextView.setText(element.getDescText());
            holder.mChannelNameTextView.setText(element.getSubTitle());
            holder.mProgramNameTextView.setText(element.getTitle());
            holder.mBtnMoreView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(element);
                }
            });
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(element);
                }
            });

            if (!TextUtils.isEmpty(element.getImageId())) {
                boolean isTablet = holder.context.getResources().getBoolean(R.bool.is_tablet);
                String imageUrl = OttService.getImage(element.getImageId());
                Picasso.get().load(imageUrl).into(holder.mImageView);
            } else {
                holder.mImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Colors the background, time and title by program state. On air uses the live background,
     * pink time and #ccffffff title. Upcoming uses white time and the same title color. Ended or
     * missing programs are grey.
     */
    public final void bindProgramList(Element element, ProgramListItemViewHolder holder) {
        OnItemClickListener listener = this.listener;
        if (element != null) {
            Program program = element.getCurrentProgram();
            String programTitle = program != null ? program.getTitle() : "";
            DateTime startTime = program != null ? program.getStartDateTime() : null;
            boolean isOnAir = program != null && program.isOnAir();
            Context context = holder.context;

            holder.mContentContainerView.setBackgroundColor(isOnAir ? ContextCompat.getColor(context,
                    R.color.color_program_live) : ContextCompat.getColor(context, R.color.color_program));

            holder.mTimeTextView.setText(startTime != null && program != null ? program.formatStartTime("HH:mm") : "");
            holder.mTimeTextView.setTextColor(isOnAir ? Color.parseColor("#f61d72") : program != null && program.isUpcoming() ? Color.WHITE : Color.parseColor("#666666"));

            holder.mChannelTextView.setText(element.getTitle());
            holder.mChannelTextView.setVisibility(!TextUtils.isEmpty(element.getTitle()) ? View.VISIBLE : View.GONE);

            holder.mTitleTextView.setText(programTitle);
            holder.mTitleTextView.setTextColor(isOnAir ? Color.parseColor("#ccffffff") : program != null && program.isUpcoming() ? Color.parseColor("#ccffffff") : Color.parseColor("#666666"));

            boolean isBookedProgram = AlarmScheduler.hasAlarmForElement(context, element);
            boolean isAiringProgram = program != null && program.hasTsId();

            // Button image: on air gives play-now; upcoming gives notification, active when an
            // alarm is booked. Otherwise replay is shown only if the program has a TS id; else the
            // resource is 0, which clears the image.
            int playButtonRes = isOnAir ? R.mipmap.image_play_now : program != null && program.isUpcoming() ? isBookedProgram ? R.mipmap.button_notification_active : R.mipmap.button_notification : isAiringProgram ? R.mipmap.image_replay : 0;

            holder.mBtnPlayView.setImageResource(playButtonRes);
            holder.mIndicatorView.setVisibility(isOnAir ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(element);
                }
            });
        }
    }

    /**
     * Fills a chat row. bgRes holds a resolved color, not a resource id: transparent for type 18
     * and colorPrimary otherwise. Highlighted messages get an orange #ff8049 name and yellow
     * #ffbf1b text. Others get a light grey #bfbfbf name and white text.
     */
    public final void bindChatMessage(ChatMessage chatMessage, boolean disableAlpha, ChatMessageItemViewHolder holder) {
        OnItemClickListener listener = this.listener;
        int bgRes = disableAlpha ? Color.TRANSPARENT : ContextCompat.getColor(holder.context, R.color.colorPrimary);

        holder.mContainerView.setBackgroundColor(bgRes);
        holder.mNameView.setText(chatMessage.getSenderName());
        holder.mNameView.setTextColor(chatMessage.isHighlighted() ? Color
                .parseColor("#ff8049") : Color.parseColor("#bfbfbf"));
        holder.mContentView.setText(chatMessage.getText());
        holder.mContentView.setTextColor(chatMessage.isHighlighted() ? Color
                .parseColor("#ffbf1b") : Color.WHITE);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(chatMessage);
            }
        });
    }

    /**
     * Receives the model object behind a tapped row or button. Which model arrives depends on the
     * view type; for type 6 it is the whole Elements group.
     */
    public interface OnItemClickListener {
        void onItemClick(Parcelable item);
    }

    /**
     * Shared by side-menu rows (type 1) and plain list rows (type 13). The adapter reads only
     * mNameView.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        ImageView mImageView;
        TextView mNameView;
        @Nullable
        ImageView mIndicatorView;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for banner rows. context is taken from the row view so bindBanner can read resources
     * and the screen size.
     */
    public static class BannerItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        ImageView mImageView;
        View mMaskView;
        View mContainerView;
        View mContentContainerView;
        View mIndicatorView;
        ImageView mTagImageView;
        ImageView mLiveTagImageView;
        ImageView mFreeTagImageView;
        TextView mSubtitleTextView;
        TextView mTitleTextView;
        AdView adview;

        public BannerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class EventAreaItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        CircleImageView mImageView;
        TextView mPeriodTextView;
        TextView mChannelNameTextView;
        TextView mProgramNameTextView;
        View mBtnMoreView;

        public EventAreaItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class ProgramListItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        View mContentContainerView;
        View mIndicatorView;
        TextView mTimeTextView;
        TextView mChannelTextView;
        TextView mTitleTextView;
        ImageView mBtnPlayView;

        public ProgramListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class ChannelItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mChannelNameTextView;
        TextView mProgramNameTextView;
        @Nullable
        TextView mTimeTextView;
        ImageView mImageView;
        @Nullable
        ImageView mBtnFavoriteView;
        @Nullable
        ImageView mTagImageView;
        @Nullable
        Button mBtnSearchProgramAlarm;
        @Nullable
        Button mBtnSearchProgramList;
        @Nullable
        TextView mChannelNumberTextView;
        @Nullable
        LinearLayout graymask;
        @Nullable
        LinearLayout ll_root;
        @Nullable
        TextView mEPGChannelTitle;
        public ChannelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        /**
         * Fills a channel row from a Product for types 16 and 20. The number and time views are
         * used without null checks, so both layouts must contain them. Index 0 handles the row, 1
         * the alarm button and 2 the program-list button. Both calls in this file pass one
         * listener, giving a one-element array.
         */
        public final void bindProduct(int viewType, Product product, OnItemClickListener... listeners) {
            if (product != null) {
                mChannelNumberTextView.setText(product.getFormattedChannelNumber() != null ? product.getFormattedChannelNumber() : "");
                mChannelNumberTextView.setVisibility(View.VISIBLE);
                mTimeTextView.setText(product.getFormattedTimeRange());
                mChannelNameTextView.setText(product.getContentTitle());
                String programTitle = product.getProgramName() != null ? product.getProgramName() : "";
                mProgramNameTextView.setText(programTitle);

                if (mBtnFavoriteView != null) {
                    mBtnFavoriteView.setVisibility(View.GONE);
                }

                // The alarm button appears only for type 20, and only until the program ends.
                // getEndTimeSeconds × 1000 gives milliseconds, so an end of 3600 s is compared
                // with 3,600,000 ms. If that computation throws, stopDate stays at the current
                // time.
                if (this.mBtnSearchProgramAlarm != null) {
                    if (viewType == 20) {
                        Date stopDate = new Date();
                        try {
                            stopDate = new Date(product.getEndTimeSeconds() * 1000L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (System.currentTimeMillis() > stopDate.getTime()) {
                            this.mBtnSearchProgramAlarm.setVisibility(View.GONE);
                        } else {
                            this.mBtnSearchProgramAlarm.setVisibility(View.VISIBLE);
                            // A throwaway Element holding one Program built from the product's
                            // times lets AlarmScheduler.hasAlarmForElement answer the same
                            // question it answers for schedule rows. The result picks the
                            // highlighted or the plain booking background.
                            Element element = new Element();
                            element.setContentPk(product.getContentId());
                            element.setTitle(product.getContentTitle());
                            element.setImageId(product.getPosterImageId());
                            ArrayList programs = new ArrayList();
                            Program program = new Program(0);
                            program.setStartTime(String.valueOf(product.getStartTimeSeconds()));
                            program.setEndTime(String.valueOf(product.getEndTimeSeconds()));
                            program.setProgramName(product.getProgramName());
                            programs.add(program);
                            element.setProgramInfo(programs);
                            if (AlarmScheduler.hasAlarmForElement(context, element)) {
                                this.mBtnSearchProgramAlarm.setBackgroundResource(R.drawable.btn_book_program_h);
                            } else {
                                this.mBtnSearchProgramAlarm.setBackgroundResource(R.drawable.btn_book_program);
                            }

                            this.mBtnSearchProgramAlarm.setOnClickListener(v -> {
                                // The length check lets a caller pass fewer listeners without an
                                // index error.
                                if (listeners.length > 1 && listeners[1] != null) {

                                    listeners[1].onItemClick(product);
                                }
                            });
                        }
                    } else {
                        this.mBtnSearchProgramAlarm.setVisibility(View.GONE);
                    }
                }
                if (this.mBtnSearchProgramList != null) {
                    // The program-list button is shown only for type 16 and hidden for every other
                    // type.
                    if (viewType == 16) {
                        this.mBtnSearchProgramList.setVisibility(View.VISIBLE);
                        this.mBtnSearchProgramList.setOnClickListener((View view) -> {
                            if (listeners.length > 2 && listeners[2] != null) {
                                listeners[2].onItemClick(product);
                            }

                        });
                    } else {
                        this.mBtnSearchProgramList.setVisibility(View.GONE);
                    }
                }

                // Unlike the other two buttons, index 0 is read without a length check. The calls
                // in this file always pass one argument, so the array has one entry.
                itemView.setOnClickListener(v -> {
                    if (listeners[0] != null) {

                        listeners[0].onItemClick(product);
                    }
                });

                if (!TextUtils.isEmpty(product.getPosterImageId())) {
                    boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                    String imageUrl = OttService.getImage(product.getPosterImageId());
                    Picasso.get().load(imageUrl).into(mImageView);
                    mImageView.setVisibility(View.VISIBLE);
                } else {
                    mImageView.setImageBitmap(null);
                    mImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public static class EventVodItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        LinearLayout mContainerView;

        public EventVodItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class EventVodFullItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        View mFreeTagView;
        TextView mPeriodTextView;
        TextView mDateTextView;
        TextView mSubtitleTextView;
        TextView mTitleTextView;

        ImageView mImageView;

        public EventVodFullItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class EventScheduleItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mTimeTextView;
        TextView mSubtitleTextView;
        TextView mTitleTextView;
        TextView mChannelTextView;
        ImageView mHomeImageView;
        ImageView mVisitorImageView;
        View mIndicatorView;
        TextView mVsTextView;
        ImageView mBtnPlayView;

        public EventScheduleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    /**
     * Grid card for rental titles, filled from either an Element or a Product. Both paths derive
     * the season text, tag, lock mask and click handling, each from its own model's getters.
     */
    public static class RentMovieItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mTitleTextView;
        TextView mSubtitleTextView;
        TextView mScoreTextView;
        ImageView mImageView;
        ImageView mTagImageView;
        ImageView mTagImageView_RD;
        ImageView mTypeTextView;

        public RentMovieItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        public final void bindElement(Element element, OnItemClickListener listener) {
            if (element != null) {
                boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);

                String seasonText = "";
                mTitleTextView.setText(element.getTitle());
                // Outside lite mode, and in lite mode without client updates, the season text
                // comes from the ongoing check. Ongoing series use series_pattern with the content
                // count; others use series_pattern2 with the max series text.
                if (App.vodLiteMode) {
                    // "1": count the released episodes, otherwise use the series patterns
                    if (element.getSeriesClientUpdate().equals("1")) {
                        // Counts VodLite entries whose contract start is at or before the tuned
                        // current time in seconds. For example, five entries with three started,
                        // one of them flagged done, give series_pattern with "3".
                        ArrayList<VodLite> matchedContracts = new ArrayList<>();
                        boolean bIsdone = false;
                        for (int i = 0; i < element.getVodLiteInfo().size(); i++) {
                            // compare the contract start time with the current time
                            if ((Utils.getTunedDate().getTime() / 1000L) >= ((VodLite) element.getVodLiteInfo().get(i)).getContractStartEpoch()) {
                                matchedContracts.add((VodLite) element.getVodLiteInfo().get(i));
                                // When titleContainsDone cannot be read, for example when it is
                                // null, the catch falls back to looking for a marker in
                                // contentTitle.
                                try {
                                    if (((VodLite) element.getVodLiteInfo().get(i)).titleContainsDone.equals("1"))
                                        bIsdone = true;
                                } catch (Exception e) {
                                    if (((VodLite) element.getVodLiteInfo().get(i)).contentTitle.contains("(完)"))
                                        bIsdone = true;
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (bIsdone == true)
                            seasonText = String.format(
                                    context.getString(R.string.series_pattern), "" + matchedContracts.size());
                        else {
                            String str = "";
                            // Without a done flag, the last started entry's seriesText is used
                            // only when more than one entry has started. With exactly one, str
                            // stays empty. bindProduct uses a non-empty check instead.
                            if (matchedContracts.size() > 1)
                                str = ((VodLite) matchedContracts.get(matchedContracts.size() - 1)).seriesText;
                            seasonText = String.format(context.getString(R.string.series_pattern2), str);
                        }

                    } else {
                        if (element.isSeriesOngoing())
                            seasonText = String.format(
                                    context.getString(R.string.series_pattern), element.getContentCount());
                        else
                            seasonText = String.format(context.getString(R.string.series_pattern2),
                                    element.getMaxSeriesText());
                    }
                } else {
                    if (element.isSeriesOngoing())
                        seasonText = String.format(
                                context.getString(R.string.series_pattern), element.getContentCount());
                    else
                        seasonText = String.format(context.getString(R.string.series_pattern2),
                                element.getMaxSeriesText());
                }
                // Season text is shown only when isTypeFourOrTwo is true. Multi-view elements hide
                // the subtitle view entirely.
                mSubtitleTextView.setText(element.isTypeFourOrTwo() ? seasonText : "");
                mSubtitleTextView.setVisibility(element.isMultiView() ? View.GONE : View.VISIBLE);

                try {
                    // A null deviceControl throws and is caught, leaving mTypeTextView as it was.
                    if (element.deviceControl.contains("HOLLY")) {
                        mTypeTextView.setVisibility(View.VISIBLE);
                    } else {
                        mTypeTextView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For style one, any pending Picasso load into the tag view is cancelled so it
                // cannot overwrite the local tag. The subscribed tag is then set when the product
                // id, or any invisibleProductInfo id, matches an authorized product.
                if(element.isStyleOne()) {
                    Picasso.get().cancelRequest(mTagImageView);
                    mTagImageView.setImageBitmap(null);
                    for (int i = 0; i < MainActivity.authorizedProducts.size(); i++) {
                        if (element.getProductId().equals(((ProductAuthorization) MainActivity.authorizedProducts.get(i)).getProductId())) {

                            mTagImageView.setImageResource(R.drawable.tag_subscribed);
                        }
                        for (int j = 0; j < element.invisibleProductInfo.size(); j++) {
                            if (element.invisibleProductInfo.get(j).getProductId().equals(((ProductAuthorization) MainActivity.authorizedProducts.get(i)).getProductId())) {
                                mTagImageView.setImageResource(R.drawable.tag_subscribed);
                            }
                        }
                    }
                } else if (!TextUtils.isEmpty(element.getTagImageId())) {
                    String imageUrl = OttService.getImage(element.getTagImageId());
                    Picasso.get().load(imageUrl).into(mTagImageView);
                } else {
                    mTagImageView.setImageBitmap(null);
                }
                if (!TextUtils.isEmpty(element.getTagImageIdRd())) {
                    String imageUrl = OttService.getImage(element.getTagImageIdRd());
                    Picasso.get().load(imageUrl).into(mTagImageView_RD);
                } else {
                    mTagImageView_RD.setImageBitmap(null);
                }
                if (!TextUtils.isEmpty(element.getImageId())) {
                    String imageUrl = OttService.getImage(element.getImageId());
                    Picasso.get().load(imageUrl).into(mImageView);
                } else {
                    mImageView.setImageBitmap(null);
                }

                try {
                    // The lock mask starts hidden and is shown when the element's product id
                    // appears in MainActivity.products. A missing lockmask view or a null list
                    // throws and is caught.
                    RelativeLayout rl_lockmask = (RelativeLayout) itemView.findViewById(R.id.lockmask);

                    rl_lockmask.setVisibility(View.GONE);
                    for (int i = 0; i < MainActivity.products.size(); i++) {
                        if (element.getProductId().equals(((Product) MainActivity.products.get(i)).getProductId())) {
                            rl_lockmask.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(element);
                    }
                });
            }
        }

        public final void bindProduct(Product product, OnItemClickListener listener) {

            if (product != null) {
                boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);
                mTitleTextView.setText(product.getProductName());

                // When getScore is non-empty, the star text built here is blanked just below by
                // the contains check. The view therefore shows text only when getScore is empty
                // and getImdbRating is not. The text color still follows getScore.
                String score = !TextUtils.isEmpty(product.getScore()) ? !TextUtils.isEmpty(product.getScore()) ? "★ " + product.getScore() :
                        "" : !TextUtils.isEmpty(product.getImdbRating()) ? product.getImdbRating() : "";
                if (score.contains("★"))
                    score = "";
                mScoreTextView.setText(score);
                mScoreTextView.setTextColor(!TextUtils.isEmpty(product.getScore()) ? Color.parseColor("#f5a623") : Color.parseColor("#fff646"));
                String seasonText = "";
                if (App.vodLiteMode) {
                    // "1": count the released episodes, otherwise use the series patterns
                    if (product.getSeriesClientUpdate().equals("1")) {
                        // Same started-contract count as in bindElement, read from getVodLites.
                        ArrayList<VodLite> matchedContracts = new ArrayList<>();
                        boolean bIsdone = false;
                        for (int i = 0; i < product.getVodLites().size(); i++) {
                            // compare the contract start time with the current time
                            if ((Utils.getTunedDate().getTime() / 1000L) >= ((VodLite) product.getVodLites().get(i)).getContractStartEpoch()) {
                                matchedContracts.add((VodLite) product.getVodLites().get(i));
                                try {
                                    if (((VodLite) product.getVodLites().get(i)).titleContainsDone.equals("1"))
                                        bIsdone = true;
                                } catch (Exception e) {
                                    if (((VodLite) product.getVodLites().get(i)).contentTitle.contains("(完)"))
                                        bIsdone = true;
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (bIsdone == true)
                            seasonText = String.format(
                                    context.getString(R.string.series_pattern), "" + matchedContracts.size());
                        else {
                            String str = "";
                            // Here a single started entry is enough to supply seriesText.
                            if (!matchedContracts.isEmpty())
                                str = ((VodLite) matchedContracts.get(matchedContracts.size() - 1)).seriesText;
                            seasonText = String.format(context.getString(R.string.series_pattern2), str);
                        }
                    } else {
                            if (product.isSeriesNotDone())
                                seasonText = String.format(
                                        context.getString(R.string.series_pattern), product.getContentCount());
                            else
                                seasonText = String.format(context.getString(R.string.series_pattern2),
                                        product.getMaxSeriesText());
                    }
                } else {

                    if (product.isSeriesNotDone())
                        seasonText = String.format(
                                context.getString(R.string.series_pattern), product.getContentCount());
                    else
                        seasonText = String.format(context.getString(R.string.series_pattern2),
                                product.getMaxSeriesText());
                }

                    // Season text shows only when getScore is non-empty, whatever the lite-mode
                    // branch produced.
                    mSubtitleTextView.setText(!TextUtils.isEmpty(product.getScore()) ? seasonText : "");

                // The image falls back from getImageId to getPosterImageId and is cleared when
                // both are empty.
                if (!TextUtils.isEmpty(product.getImageId())) {
                    String imageUrl = OttService.getImage(product.getImageId());
                    Picasso.get().load(imageUrl).into(mImageView);
                } else if (!TextUtils.isEmpty(product.getPosterImageId())) {
                    String imageUrl = OttService.getImage(product.getPosterImageId());
                    Picasso.get().load(imageUrl).into(mImageView);
                } else {
                    mImageView.setImageBitmap(null);
                }

                try {
                    RelativeLayout rl_lockmask = (RelativeLayout) itemView.findViewById(R.id.lockmask);
                    rl_lockmask.setVisibility(View.GONE);

                    for (int i = 0; i < MainActivity.products.size(); i++) {
                        if (product.getProductId().equals(((Product) MainActivity.products.get(i)).getProductId())) {
                            rl_lockmask.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(product);
                    }
                });
            }
        }
    }

    public static class ResumeToWatchItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        TextView mTitleTextView;
        TextView mSeriesTextView;
        ImageView mImageView;
        ProgressBar mProgressBar;

        public ResumeToWatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    public static class MessageItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mTitleTextView;
        TextView mContentTextView;
        TextView mDateTextView;

        public MessageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    /**
     * Reminder row holder. mBtnFavoriteView serves as the delete button, and mDateContainerView is
     * hidden on every bind.
     */
    public static class ReminderItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        TextView channel_number_text_TextView;
        TextView mTimeTextView;
        TextView mChannelNameTextView;
        TextView mProgramNameTextView;
        View mDateContainerView;
        TextView mDateTextView;
        TextView mWeekdayTextView;
        ImageView mImageView;
        ImageView mBtnFavoriteView;

        public ReminderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    /**
     * Blocked-channel holder; it shares list_item_blockchannel with FavoriteChannelItemViewHolder.
     */
    public static class BlockChannelItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mTimeTextView;
        TextView mChannelNameTextView;
        TextView mProgramNameTextView;
        View mDateContainerView;
        TextView mDateTextView;
        TextView mWeekdayTextView;
        ImageView mImageView;
        ImageView mBtnFavoriteView;

        public BlockChannelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

    }

    /**
     * Favorite-channel holder for type 3001; it is bound like the blocked-channel holder but shows
     * ic_favorite_on.
     */
    public static class FavoriteChannelItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        TextView mTimeTextView;
        TextView mChannelNameTextView;
        TextView mProgramNameTextView;
        View mDateContainerView;
        TextView mDateTextView;
        TextView mWeekdayTextView;
        ImageView mImageView;
        ImageView mBtnFavoriteView;

        public FavoriteChannelItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

    }

    /**
     * Multi-view card. Each bind sets mTag5GTextContainerView's height from the row's measured
     * height.
     */
    public static class MultiViewItemViewHolder extends RecyclerView.ViewHolder {

        public final Context context;

        ImageView mImageView;
        View mLocationContainerView;
        TextView mLocationTextView;
        TextView mTitleTextView;
        TextView mTimeTextView;
        TextView mSubtitleTextView;
        ImageView mBtnPlayView;
        View mTag5GTextContainerView;
        ImageView mTag5GTextView;
        TextView mBtnCustomView;
        View mContainerView;
        ImageView mTagImageView;

        public MultiViewItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }

    /**
     * Chat line holder. mContainerView takes the background color chosen by bindChatMessage.
     */
    public static class ChatMessageItemViewHolder extends RecyclerView.ViewHolder {
        public final Context context;

        View mContainerView;
        TextView mNameView;
        TextView mContentView;

        public ChatMessageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

        }
    }

}
