/*
 * Builds the sections of a content screen as Android views and appends them to a caller's
 * LinearLayout. buildSection picks a builder from the UIInfo type string. Each section builder it
 * reaches, except addRentMovies, first calls addSectionTitle for an optional header, then inflates
 * a frame and either adds one inflated card per element to a container or fills a RecyclerView
 * through ItemAdapter, whose first argument selects the row layout. Taps go to
 * ElementHandler.dispatchElement or to caller listeners taken from the varargs array at fixed
 * indexes. Builders read shared static state: App.filterByStartTime with Utils.getTunedDate to
 * drop elements not yet started, MainActivity.products for lock masks,
 * MainActivity.authorizedProducts for subscribed tags, and CategoryActivity.titleOverride for
 * cache keys. The view builders change views, so they must run on the main thread.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.Product;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.model.Program;
import tl.android.mod.model.Room;
import tl.android.mod.model.UIInfo;
import tl.android.mod.model.VodLite;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.ui.widget.GridItemDecoration;
import tl.android.mod.ui.widget.SpacesItemDecoration;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.Utils;

/**
 * Declared abstract and made up only of static members and nested interfaces, so it is used
 * through the class and never instantiated.
 */
public abstract class ElementBuilder {
    public static boolean enabled;

    /**
     * Receives the empty vertical container that addLayoutForType appends; it is called
     * synchronously before that method returns, and the caller fills the container.
     */
    public interface Callback {
        void onLayoutReady(LinearLayout linearLayout);
    }

    /**
     * Used by addChatRoom for taps on the like image; it carries no data.
     */
    public interface OnItemCallback {
        void onItemEvent();
    }

    /**
     * Shared tap callback. It receives the tapped Element, PlayingRecord or FavoriteProduct, or
     * null when the tap comes from a section title's more button.
     */
    public interface OnItemClickListener {
        void onItemClick(Parcelable parcelable);
    }

    public interface OnItemClickListener_Element {
    }

    /**
     * Maps the UIInfo type string to one builder and appends its views to parent; unlisted types
     * add nothing. Builders index the listener array at fixed positions (0, 3, 4, 5, 6, 7), so the
     * array must be long enough for the types rendered. For example, type "7" needs entries 4 and
     * 5, and type "19" needs entry 6.
     */
    public static void buildSection(Context context, LinearLayout parent, MenuInfo menuInfo, UIInfo uiInfo,
            OnItemClickListener... onItemClickListeners) {
        // An exception from a builder is printed and swallowed, so views already appended for this
        // section stay in parent and the caller goes on to the next section. Listener indexes read
        // inside click handlers fail only at tap time, outside this catch.
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            switch (uiInfo.getType()) {
                case "3":
                    addPosterList(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "4":
                    addFreeList(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "5":
                    addCompactList(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "6":
                    addEventVods(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "7":
                    addScrollableList(context, inflater, parent, uiInfo, onItemClickListeners);
                    break;
                case "8":
                    addDividedListWithClick(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "9":
                    addCompactListWithClick(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "10":
                    addDividedList(context, inflater, parent, uiInfo, onItemClickListeners);
                    break;
                case "12":
                    addInstantNews(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "13":
                    addShortVods(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "19":
                    addRankingClips(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "20":
                    addSmallBannerClips(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                case "21":
                    addRentMovies(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "23":
                    addMovieFilter(context, inflater, parent, uiInfo);
                    break;
                case "25":
                    addTypedList(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "26":
                    addGridMovies(context, inflater, parent, menuInfo, uiInfo);
                    break;
                case "1901":
                    addClipList(context, inflater, parent, menuInfo, uiInfo, onItemClickListeners);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a title row and one poster per element; an empty list adds nothing, not even the title.
     * Taps pass the Element to onItemClickListener, which must be non-null. Each poster also gets
     * a score, a subtitle, tag images and a lock mask.
     */
    public static void addVodCollection(Context context, LinearLayout parent,
                                         String title, List<Element> elements, int marginBottom,
                                         boolean showMovie, OnItemClickListener onItemClickListener) {
        if (elements.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View vTitle = inflater.inflate(R.layout.frame_title, null);
            parent.addView(vTitle);

            TextView vTitleText = (TextView) vTitle.findViewById(R.id.title_text);
            vTitleText.setText(title);
            // The title row is added even when title is empty; only its text view is hidden.
            vTitleText.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // marginBottom arrives in dp and is converted to pixels for the gap under the poster
            // row.
            param.bottomMargin = Utils.dpToPx(context, marginBottom);
            View btnTvFrame = inflater.inflate(R.layout.frame_vod_collection, null);
            LinearLayout container = (LinearLayout) btnTvFrame.findViewById(R.id.container);

            parent.addView(btnTvFrame, param);

            LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One params object is shared by every poster, giving each a 10 dp left margin.
            containerParam.leftMargin = Utils.dpToPx(context, 10 /* dp */);

            for (Element elementData : elements) {
                View item = inflater.inflate(R.layout.list_item_vod_collection, null);

                ImageView image = (ImageView) item.findViewById(R.id.image);
                TextView vItemTitleText = (TextView) item.findViewById(R.id.title_text);
                ImageView vTagImage = (ImageView) item.findViewById(R.id.tag_image);
                ImageView vTagImageRd = (ImageView) item.findViewById(R.id.tag_image_RD);
                TextView vScoreText = (TextView) item.findViewById(R.id.score_text);
                TextView vSubText = (TextView) item.findViewById(R.id.subtitle_text);
                ImageView type_text = (ImageView) item.findViewById(R.id.type_text);
                ImageView poster_tag_image = (ImageView) item.findViewById(R.id.poster_tag_image);


                container.addView(item, containerParam);
                // deviceControl is read outside any try block, so each element must carry a
                // non-null deviceControl, or the method throws.
                if(elementData.deviceControl.contains("HOLLY")){
                    poster_tag_image.setVisibility(View.VISIBLE);
                }else{
                    poster_tag_image.setVisibility(View.GONE);
                }

                item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The listener receives the element captured for this poster, not the
                        // view.
                        onItemClickListener.onItemClick(elementData);
                    }
                });

                vItemTitleText.setText(elementData.getProductName());
                vScoreText.setTextColor(elementData.isTypeFourOrTwo() ? Color.parseColor("#f5a623") : Color.parseColor("#fff646"));
                String vSubTitleStr = "";
                String vScoreStr = "";
                // isTypeFourOrTwo elements use their score with a star prefix; other elements use
                // the IMDb rating. An empty source leaves the string empty.
                if (elementData.isTypeFourOrTwo()) {
                    if (!TextUtils.isEmpty(elementData.getScore())) {
                        vScoreStr = "★ " + elementData.getScore();
                    }
                } else if (!TextUtils.isEmpty(elementData.getImdbRating())) {
                    vScoreStr = elementData.getImdbRating();
                }

                if (vScoreStr.contains("★")) {
                    vScoreStr = "";
                }

                vScoreText.setText(vScoreStr);

                // Ongoing series show the content count through series_pattern; other elements
                // show the seriesText of the last VodLite entry. An empty or null VodLite list
                // throws here, the catch absorbs it, and the subtitle stays empty.
                try {
                    vSubTitleStr = elementData.isSeriesOngoing() ? String.format(context.getString(R.string.series_pattern), new Object[]{elementData.getContentCount()}) : String.format(context.getString(R.string.series_pattern2), new Object[]{((VodLite) elementData.getVodLiteInfo().get(elementData.getVodLiteInfo().size() - 1)).seriesText});

                } catch (Exception e) {
                    e.printStackTrace();
                }
                vSubText.setVisibility(View.GONE);
                // The duration text comes from getLengthMinutes through period_time_pattern and is
                // used only when remark is "1".
                String vTimeStr = String.format(context.getString(R.string.period_time_pattern), elementData.getLengthMinutes());

                // For category style "1", neither text is set. Otherwise remark "1" takes
                // precedence over product type "2".
                if (!"1".equals(elementData.getCategoryStyle())) {
                    if ("1".equals(elementData.remark)) {
                        vSubText.setVisibility(View.VISIBLE);
                        vSubText.setText(vTimeStr);
                    } else if ("2".equals(elementData.getProductType())) {
                        vSubText.setVisibility(View.VISIBLE);
                        vSubText.setText(vSubTitleStr);
                    }
                }
                vSubText.setVisibility(!elementData.isMultiView() ? View.VISIBLE : View.GONE);
                type_text.setVisibility(elementData.isStyleOne() ? View.VISIBLE : View.GONE);

                // Each image is fetched asynchronously by Picasso from the URL that
                // OttService.getImage builds from the id. An empty id clears the view, so a reused
                // layout shows no stale picture.
                if (!TextUtils.isEmpty(elementData.getTagImageId())) {
                    Picasso.get().load(OttService.getImage(elementData.getTagImageId())).into(vTagImage);
                } else {
                    vTagImage.setImageBitmap(null);
                }

                if (!TextUtils.isEmpty(elementData.getTagImageIdRd())) {
                    Picasso.get().load(OttService.getImage(elementData.getTagImageIdRd())).into(vTagImageRd);
                } else {
                    vTagImageRd.setImageBitmap(null);
                }

                if (!TextUtils.isEmpty(elementData.getImageId())) {
                    Picasso.get().load(OttService.getImage(elementData.getImageId())).into(image);
                } else {
                    image.setImageBitmap(null);
                }

                // The lock mask starts hidden and turns visible when this element's productId
                // equals any entry in MainActivity.products. The loop never stops early, and later
                // entries cannot hide the mask again. A null list or a null productId throws into
                // the catch and leaves the mask hidden.
                try {
                    RelativeLayout relativeLayout = (RelativeLayout) item.findViewById(R.id.lockmask);
                    relativeLayout.setVisibility(View.GONE);

                    int productCount = 0;
                    while (true) {
                        if (productCount >= MainActivity.products.size()) {
                            break;
                        }

                        if (elementData.getProductId().equals(((Product) MainActivity.products.get(productCount)).getProductId())) {
                            relativeLayout.setVisibility(View.VISIBLE);
                        }

                        ++productCount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a key of the form name|type. Example: a menu named Movies with type "3" gives
     * "Movies|3". With no menu, a non-empty CategoryActivity.titleOverride such as "Drama"
     * replaces the name, giving "Drama|3". titleOverride must be non-null whenever menuInfo is
     * null, because equals is called on it in that case.
     */
    public static String buildCacheKey(MenuInfo menuInfo, UIInfo uiInfo) {
        String name = menuInfo != null ? menuInfo.getName() : "";
        return new StringBuilder().append(menuInfo == null && !CategoryActivity.titleOverride.equals("")
                ? CategoryActivity.titleOverride : name).append("|").append(uiInfo.getType()).toString();
    }

    /**
     * Binds elements to an existing pager and indicator. A null or empty list hides the pager, and
     * fewer than two elements hide the indicator. In those empty cases the method returns without
     * setting an adapter.
     */
    public static void bindBannerPager(Context context, boolean playVisible, boolean switchMute, AutoScrollViewPager autoScrollViewPager, PageIndicatorView pageIndicatorView, UIInfo uiInfo, OnItemClickListener onItemClickListener) {
        List<Element> elements = uiInfo.getElements();
        // The interval is in milliseconds: one page change every 5 seconds while auto-scrolling.
        autoScrollViewPager.setInterval(5000);
        autoScrollViewPager.setVisibility(elements != null && elements.size() > 0 ? View.VISIBLE : View.GONE);
        pageIndicatorView.setViewPager(autoScrollViewPager);
        pageIndicatorView.setVisibility(elements != null && elements.size() > 1 ? View.VISIBLE : View.GONE);
        if (elements != null && elements.size() > 0) {
            pageIndicatorView.setCount(elements.size());
            // Wraps the caller's listener so the adapter always has a non-null handler, even when
            // the caller passes null.
            OnItemClickListener bannerClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(Parcelable param) {
                    // A supplied listener replaces the default action, which opens the element
                    // through ElementHandler.dispatchElement.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(param);
                        return;
                    }

                    ElementHandler.dispatchElement(context, (Element) param);
                }
            };
            BannerAdapter adapter = new BannerAdapter();
            adapter.context = context;
            adapter.elements = elements;
            // The adapter's fields are assigned directly, with no constructor. maskVisible follows
            // playVisible.
            adapter.maskVisible = playVisible;
            adapter.bannerClickListener = bannerClickListener::onItemClick;
            // mask2Visible always holds the inverse of playVisible.
            adapter.mask2Visible = !playVisible;
            autoScrollViewPager.setAdapter(adapter);
            // Only onPageSelected matters: it moves the indicator dot for both swipes and
            // auto-scroll page changes.
            autoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int pos) {
                    pageIndicatorView.setSelection(pos);
                }
            });
            // A single banner does not auto-scroll. stopAutoScroll also halts scrolling started by
            // an earlier bind of the same pager.
            if(elements.size() > 1) {
                autoScrollViewPager.startAutoScroll();
            }
            else {
                autoScrollViewPager.stopAutoScroll();
            }
        }
    }

    /**
     * Inflates a banner frame, sizes the pager from the screen width and the given aspect ratio,
     * appends the frame and binds it; returns the pager. Height example: width 1080 px, widthRatio
     * 16 and heightRatio 9 give 1080 / 16 * 9 = 607.5, truncated to 607 px.
     */
    public static AutoScrollViewPager addBannerPager(Context context, boolean playVisible, boolean switchMute, Point screenSize, double widthRatio, double heightRatio, LayoutInflater inflater, LinearLayout parent, UIInfo uiInfo, OnItemClickListener onItemClickListener) {
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (((double)screenSize.x / widthRatio) * heightRatio));
        View btnFrame = inflater.inflate(R.layout.frame_banner_pager, null);
        AutoScrollViewPager bannerPager = (AutoScrollViewPager) btnFrame.findViewById(R.id.banner_pager);
        bannerPager.setLayoutParams(parm);
        // Stretches each page-change animation to five times its normal duration.
        bannerPager.setScrollDurationFactor(5.0D);
        PageIndicatorView indicatorView = (PageIndicatorView) btnFrame.findViewById(R.id.indicator);
        parent.addView(btnFrame);
        bindBannerPager(context, playVisible, switchMute, bannerPager, indicatorView, uiInfo, onItemClickListener);
        return bannerPager;
    }

    /**
     * Adds a titled divided list (adapter type 5) with no item click handler and returns the
     * adapter to the caller. The title's more button opens CategoryActivity with the section, whose
     * moreId it fetches.
     */
    public static ItemAdapter addItemList(Context context, LinearLayout parent, UIInfo uiInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ElementBuilder.addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                Intent intent = new Intent(context, CategoryActivity.class);
                Bundle bundle = new Bundle();
                // The whole UIInfo travels as a Parcelable under "ui_info", inside a Bundle stored
                // as the "bundle" extra. CategoryActivity must read it back under these same keys.
                bundle.putParcelable("ui_info", uiInfo);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        int vItemPadding = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        // The same item_margin pixel value pads all four sides of the list.
        recyclerView.setPadding(vItemPadding, vItemPadding, vItemPadding, vItemPadding);
        // Copies the elements into a new list before handing it to the adapter.
        ArrayList list = new ArrayList<>();

        for (Element elementData : uiInfo.getElements()) {
            list.add(elementData);
        }

        uiInfo.getElements().size();
        DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(mDivider);
        recyclerView.addItemDecoration(mDivider);
        recyclerView.setNestedScrollingEnabled(false);
        // Layout type 5 with no click listener, so rows built here react to no tap.
        ItemAdapter adapter = new ItemAdapter(5, list);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Same list setup as addItemList, but the title has no more action, and ItemAdapter gets two
     * listeners forwarding to caller listeners 0 and 1. Which of the two a tap uses is decided
     * inside ItemAdapter.
     */
    public static void addDividedList(Context context, LayoutInflater inflater,
            LinearLayout parent, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        int vItemPadding = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        recyclerView.setPadding(vItemPadding, vItemPadding, vItemPadding, vItemPadding);
        ArrayList list = new ArrayList<>();

        for (Element elementData : uiInfo.getElements()) {
            list.add(elementData);
        }

        uiInfo.getElements().size();
        DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(mDivider);
        recyclerView.addItemDecoration(mDivider);
        recyclerView.setNestedScrollingEnabled(false);
        // Indexes 0 and 1 are read only when a listener fires, so a shorter array fails at tap
        // time rather than while building.
        ItemAdapter.OnItemClickListener[] clickListenersTemp = {
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        onItemClickListeners[0].onItemClick(param);
                    }
                },
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        onItemClickListeners[1].onItemClick(param);
                    }
                }
        };

        recyclerView.setAdapter(new ItemAdapter(5, list, clickListenersTemp));
    }

    /**
     * Replaces everything in parent with one divided list of layout type 12. An empty list returns
     * early and leaves parent's existing views untouched.
     */
    public static void addSimpleList(Context context, LinearLayout parent, List list, OnItemClickListener... onItemClickListeners) {
        if (list.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Clears parent only after the non-empty check, so earlier content survives an empty
            // update.
            parent.removeAllViews();
            View btnFrame = inflater.inflate(R.layout.frame_list, null);
            RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
            parent.addView(btnFrame, param);
            int vItemPadding = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
            recyclerView.setPadding(vItemPadding, vItemPadding, vItemPadding, vItemPadding);
            DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.removeItemDecoration(mDivider);
            recyclerView.addItemDecoration(mDivider);
            recyclerView.setNestedScrollingEnabled(false);
            ItemAdapter.OnItemClickListener clickListener = new ItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Parcelable param) {
                    // Listener 0 is read on tap, so onItemClickListeners must hold at least one
                    // entry.
                    onItemClickListeners[0].onItemClick(param);
                }
            };
            recyclerView.setAdapter(new ItemAdapter(12, list, clickListener));
        }
    }

    /**
     * Appends a full-size chat frame: a message list of layout type 17, the sender name, an input
     * box, a send button and a like image. Returns the frame and the adapter together as a Pair.
     */
    public static Pair<View, ItemAdapter> addChatRoom(Context context, LinearLayout parent,
            Room room, ArrayList list, final OnNextListener targetListener,
            final OnNextListener getInListener, final OnItemCallback onItemCallback) {

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View btnFrame = inflater.inflate(R.layout.frame_chat_room, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        TextView senderText = (TextView) btnFrame.findViewById(R.id.sender_text);
        final EditText messageText = (EditText) btnFrame.findViewById(R.id.message_text);
        View vSubmit = btnFrame.findViewById(R.id.btn_submit);
        ImageView likeImage = (ImageView) btnFrame.findViewById(R.id.btn_gift);

        senderText.setText(room.getNickname());
        senderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sender name passes the Room, not the view, to targetListener.
                targetListener.onNext(room);
            }
        });

        // The keyboard action and the submit button both hand the EditText itself to
        // getInListener. Returning true marks the editor action as consumed.
        messageText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getInListener.onNext(messageText);
                return true;
            }
        });

        vSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInListener.onNext(messageText);
            }
        });
        // Uses the room's default sticker when one is set, otherwise the bundled like icon.
        if (room.getSticker() != null && !TextUtils.isEmpty(room.getSticker().getDefaultSticker()))
        {
            Picasso.get().load(OttService.getImage(room.getSticker().getDefaultSticker())).into(likeImage);
        }

        else
        {
            likeImage.setImageResource(R.mipmap.ic_like_default);
        }

        // Like taps go to onItemCallback, which must be non-null.
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemCallback.onItemEvent();
            }
        });

        parent.addView(btnFrame, param);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        // Only vertical padding is set, so messages span the full width.
        recyclerView.setPadding(0, padding, 0, padding);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        ItemAdapter adapter = new ItemAdapter(17, list);
        recyclerView.setAdapter(adapter);
        return new Pair<>(btnFrame, adapter);
    }

    /**
     * Horizontal row of clip posters, numbered when the style is "ranking". Posters open
     * ElementHandler.dispatchElement directly; only the title's more button uses listener 6.
     */
    public static void addRankingClips(Context context, LayoutInflater inflater,
            LinearLayout parent, MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        ElementBuilder.addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                onItemClickListeners[6].onItemClick(param);
            }
        });
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The poster row reuses frame_clip_type, the same frame addClipList inflates.
        View btnFrame = inflater.inflate(R.layout.frame_clip_type, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);
        // Counts only elements that pass the start-time filter, so badges run 1, 2, 3 without
        // gaps. Example: A not started, B and C started gives B = 1 and C = 2.
        int rankingIndex = 0;

        for (Element element : uiInfo.getElements()) {
            // Compares the tuned current time in seconds with startTime, which must hold epoch
            // seconds. A startTime that does not parse is printed, and the element is kept.
            if (App.filterByStartTime) {
                try {
                    // Skip elements whose start time has not been reached yet
                    if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(element.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ++rankingIndex;
            View item = inflater.inflate(R.layout.list_item_clip_type, null);
            // The ranking badge stays hidden unless the section style is "ranking"; a null style
            // throws into the catch and keeps it hidden. Category style "1" picks bg_ranking_rent,
            // all others bg_ranking.
            View rankingLayout = (RelativeLayout) item.findViewById(R.id.rl_ranking);
            rankingLayout.setVisibility(View.GONE);

            try {
                if (uiInfo.getStyle().equals("ranking")) {
                    rankingLayout.setVisibility(View.VISIBLE);
                }

                ImageView rankingImageview = (ImageView) item.findViewById(R.id.iv_ranking);
                ((TextView) item.findViewById(R.id.tv_ranking)).setText(Integer.toString(rankingIndex));

                if (element.getCategoryStyle().equals("1")) {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking_rent);
                } else {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            ImageView vTagImage = (ImageView) item.findViewById(R.id.tag_image);
            ImageView vTagImageRd = (ImageView) item.findViewById(R.id.tag_image_RD);
            TextView vScoreText = (TextView) item.findViewById(R.id.score_text);
            TextView vSubText = (TextView) item.findViewById(R.id.subtitle_text);
            ImageView type_text = (ImageView) item.findViewById(R.id.type_text);
            lTvFrame.addView(item, p);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Poster taps always open the element here; caller listeners are not used for
                    // posters.
                    ElementHandler.dispatchElement(context, element);
                }
            });

            // Uses the product name, not getTitle, as the poster caption.
            vTitleText.setText(element.getProductName());
            String vSubTitleStr;

            try {
                if (App.filterByStartTime) {
                    // With seriesClientUpdate "1", the subtitle is derived from episodes already
                    // started. Each VodLite whose contractStartEpoch is at or before now is kept.
                    // The series counts as finished if any kept episode has titleContainsDone "1"
                    // or, when reading that flag throws, a contentTitle containing the end marker.
                    // Example: 5 episodes, 3 started, the third flagged done gives series_pattern
                    // with "3".
                    if (element.getSeriesClientUpdate().equals("1")) {
                        // 1 once an available episode marks the series as finished
                        int finished = 0;
                        ArrayList vodLiteList = new ArrayList<>();
                        for (int index = 0; index < element.getVodLiteInfo().size(); index++) {
                            if (Utils.getTunedDate().getTime() / 1000L >= ((VodLite) element.getVodLiteInfo().get(index)).getContractStartEpoch()) {
                                vodLiteList.add((VodLite) element.getVodLiteInfo().get(index));
                                try {
                                    if (((VodLite) element.getVodLiteInfo().get(index)).titleContainsDone.equals("1")) {
                                        finished = 1;
                                    }
                                } catch (Exception e) {

                                    // Fallback used only when reading titleContainsDone throws,
                                    // for instance when it is null.
                                    if (((VodLite) element.getVodLiteInfo().get(index)).contentTitle.contains("(完)")) {
                                        finished = 1;
                                    }

                                    e.printStackTrace();
                                }
                            }
                        }

                        if (finished == 1) {
                            vSubTitleStr = String.format(context.getString(R.string.series_pattern), new Object[] { "" + vodLiteList.size() });
                        } else {
                            // An unfinished series shows the last started episode's seriesText.
                            // With no started episode, get(-1) throws, and the outer catch sets an
                            // empty subtitle.
                            vSubTitleStr = String.format(context.getString(R.string.series_pattern2), new Object[] { ((VodLite) vodLiteList.get(vodLiteList.size() - 1)).seriesText });
                        }
                    } else {
                        // Without client-side updates, an ongoing series shows its content count;
                        // otherwise getDisplaySeries fills series_pattern2.
                        vSubTitleStr = element.isSeriesOngoing() ? String.format(context.getString(R.string.series_pattern), element.getContentCount()) : String.format(context.getString(R.string.series_pattern2), element.getDisplaySeries());
                    }
                } else {
                    vSubTitleStr = element.isSeriesOngoing() ? String.format(context.getString(R.string.series_pattern), element.getContentCount()) : String.format(context.getString(R.string.series_pattern2), element.getDisplaySeries());
                }
            } catch (Exception e) {

                e.printStackTrace();
                vSubTitleStr = "";
            }
            // Only isTypeFourOrTwo elements show a subtitle; all others get an empty string.
            vSubTitleStr = element.isTypeFourOrTwo() ? vSubTitleStr : "";
            vSubText.setText(vSubTitleStr);
            vSubText.setVisibility(!element.isMultiView() ? View.VISIBLE : View.GONE);

            // "HOLLY" in deviceControl shows type_text. A null deviceControl is caught, and the
            // view keeps its inflated visibility.
            try {
                if (element.deviceControl.contains("HOLLY")) {
                    type_text.setVisibility(View.VISIBLE);
                } else {
                    type_text.setVisibility(View.GONE);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
            // A style-one element gets the subscribed tag when its productId, or the productId of
            // any invisibleProductInfo entry, matches an entry of MainActivity.authorizedProducts.
            // With no match, the tag view keeps its inflated image, and the tag image id is not
            // used.
            if (element.isStyleOne()) {

                int productCount2 = 0;
                while (true) {
                    if (productCount2 >= MainActivity.authorizedProducts.size()) {
                        break;
                    }

                    if (element.getProductId().equals(((ProductAuthorization) MainActivity.authorizedProducts.get(productCount2)).getProductId())) {
                        vTagImage.setImageResource(R.drawable.tag_subscribed);
                    }

                    for (int authIndex = 0; authIndex < element.invisibleProductInfo.size(); authIndex++) {
                        if (element.invisibleProductInfo.get(authIndex).getProductId().equals(((ProductAuthorization) MainActivity.authorizedProducts.get(productCount2)).getProductId())) {
                            vTagImage.setImageResource(R.drawable.tag_subscribed);
                        }
                    }

                    ++productCount2;
                }
            } else if (!TextUtils.isEmpty(element.getTagImageId())) {
                // For other elements the tag image id, when present, decides the top tag.
                Picasso.get().load(OttService.getImage(element.getTagImageId())).into(vTagImage);
            } else {
                vTagImage.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getTagImageIdRd())) {
                Picasso.get().load(OttService.getImage(element.getTagImageIdRd())).into(vTagImageRd);
            } else {
                vTagImageRd.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getImageId())) {
                Picasso.get().load(OttService.getImage(element.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }

            try {
                int productCount3 = 0;
                // item is reused to hold the lock mask. The click listener above captured element,
                // not item, so it is unaffected.
                item = (RelativeLayout) item.findViewById(R.id.lockmask);
                item.setVisibility(View.GONE);
                while (true) {
                    if (productCount3 < MainActivity.products.size()) {

                        // Same lock rule as addVodCollection: any matching entry in
                        // MainActivity.products shows the mask, and nothing hides it again.
                        if (element.getProductId().equals(((Product) MainActivity.products.get(productCount3)).getProductId())) {
                            item.setVisibility(View.VISIBLE);
                        }

                        ++productCount3;
                        continue;
                    }

                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Compact list (adapter type 3) without dividers. Taps open the element (ElementHandler.dispatchElement).
     * The title never has a more action.
     */
    public static void addCompactList(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        ArrayList list = new ArrayList<>();
        for (Element i : uiInfo.getElements()) {
            list.add(i);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Layout type 3 with a plain LinearLayoutManager and no divider decoration.
        ItemAdapter adapter = new ItemAdapter(3, list,
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        ElementHandler.dispatchElement(context, (Element) param);
                    }
                }
        );
        recyclerView.setAdapter(adapter);
    }

    /**
     * Like addCompactList but uses layout type 8. The title gets a null listener, so its more
     * button, even when shown, does nothing.
     */
    public static void addCompactListWithClick(Context context, LayoutInflater inflater,
            LinearLayout parent, MenuInfo menuInfo, UIInfo uiInfo) {

        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        ArrayList list = new ArrayList<>();
        for (Element i : uiInfo.getElements()) {
            list.add(i);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        ItemAdapter adapter = new ItemAdapter(8, list,
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        // The adapter hands back a Parcelable, cast here to Element, so every item
                        // in the list must be an Element.
                        ElementHandler.dispatchElement(context, (Element) param);
                    }
                }
        );
        recyclerView.setAdapter(adapter);
    }

    /**
     * Divided list with adapter type 8. The title's more button forwards to listener 0; item taps
     * open ElementHandler.dispatchElement.
     */
    public static void addDividedListWithClick(Context context, LayoutInflater inflater,
            LinearLayout parent, MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {

        addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                // Listener 0 is read only when the more button is tapped.
                onItemClickListeners[0].onItemClick(param);
            }
        });

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);

        ArrayList list = new ArrayList<>();
        for (Element i : uiInfo.getElements()) {
            list.add(i);
        }

        // The divider decoration is what separates this from addCompactListWithClick; rows still
        // use layout type 8.
        DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.removeItemDecoration(mDivider);
        recyclerView.addItemDecoration(mDivider);
        ItemAdapter adapter = new ItemAdapter(8, list,
                new ItemAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(Parcelable param) {
                            ElementHandler.dispatchElement(context, (Element) param);
                        }
                }
        );
        recyclerView.setAdapter(adapter);

    }

    /**
     * Lays elements out in columns of three stacked cards, with columns placed side by side. Taps
     * open the element, and the title's more button forwards to listener 3.
     */
    public static void addEventVods(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                onItemClickListeners[3].onItemClick(param);
            }
        });
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_event_vod, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);

        // Example: 7 elements give columns of 3, 3 and 1. Elements dropped by the start-time
        // filter leave their column shorter, and a column whose elements are all dropped is still
        // added, empty.
        for (List dataList : Utils.partition(uiInfo.getElements(), 3 /*3 item in a row*/)) {
            LinearLayout rowFrame = new LinearLayout(context);
            rowFrame.setOrientation(LinearLayout.VERTICAL);
            // One params object is shared by every card in the column: 320 dp wide, wrap-content
            // height (-2) and a 10 dp left margin.
            LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(Utils.dpToPx(context, 320 /*dp*/), -2);
            rowParam.leftMargin = Utils.dpToPx(context, 10 /* dp */);

            for (Element i : (List<Element>) dataList) {

                if (App.filterByStartTime) {
                    try {
                        if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(i.getStartTime())) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                // Inflates with a fresh LayoutInflater from context instead of the passed
                // inflater; both resolve the same layout.
                View item = LayoutInflater.from(context).inflate(R.layout.list_item_event_vod, null);
                ImageView image = (ImageView) item.findViewById(R.id.image);
                ImageView free_tag = (ImageView) item.findViewById(R.id.free_tag);
                TextView period_text = (TextView) item.findViewById(R.id.period_text);
                TextView date_text = (TextView) item.findViewById(R.id.date_text);
                TextView subtitle_text = (TextView) item.findViewById(R.id.subtitle_text);
                TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
                rowFrame.addView(item, rowParam);

                date_text.setText(i.getDescText());
                subtitle_text.setText(i.getSubTitle());
                // INVISIBLE rather than GONE keeps the space of the subtitle, so cards keep one
                // height with or without it. Multi-view elements never show it.
                subtitle_text.setVisibility(!TextUtils.isEmpty(i.getSubTitle()) && !i.isMultiView() ? View.VISIBLE : View.INVISIBLE);
                vTitleText.setText(i.getTitle());
                period_text.setText(i.getFormattedLength());
                free_tag.setVisibility(i.isFreeProduct() ? View.VISIBLE : View.GONE);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The captured element i is dispatched, so each card opens its own
                        // element.
                        ElementHandler.dispatchElement(context, i);
                    }
                });

                if (!TextUtils.isEmpty(i.getImageId())) {
                    Picasso.get().load(OttService.getImage(i.getImageId())).into(image);
                } else {
                    image.setImageBitmap(null);
                }
            }
            lTvFrame.addView(rowFrame);
        }
    }

    /**
     * List with adapter type 7. Taps open ElementHandler.dispatchElement.
     */
    public static void addTypedList(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        ArrayList list = new ArrayList<>();
        for (Element i : uiInfo.getElements()) {
            list.add(i);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        ItemAdapter adapter = new ItemAdapter(7, list,
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        ElementHandler.dispatchElement(context, (Element) param);
                    }
                }
        );
        recyclerView.setAdapter(adapter);
    }

    /**
     * Row of channel cards showing the channel name, the current program and its time span.
     * Listener 0 must exist: it is read at once for the title's more button. Item taps go to
     * ElementHandler.dispatchElement.
     */
    public static void addFreeList(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        addSectionTitle(context, inflater, parent, uiInfo, onItemClickListeners[0]);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View frame = inflater.inflate(R.layout.frame_free, null);
        LinearLayout container = (LinearLayout) frame.findViewById(R.id.container);
        parent.addView(frame, p);
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParam.leftMargin = Utils.dpToPx(context, 10 /* dp */);

        for (Element i : uiInfo.getElements()) {
            View item = inflater.inflate(R.layout.list_item_free, null);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ElementHandler.dispatchElement(context, i);
                }
            });

            ImageView image = (ImageView) item.findViewById(R.id.image);
            ImageView free_tag = (ImageView) item.findViewById(R.id.free_tag);
            ImageView quality_image = (ImageView) item.findViewById(R.id.quality_image);
            TextView name_text = (TextView) item.findViewById(R.id.name_text);
            TextView time_text = (TextView) item.findViewById(R.id.time_text);
            TextView title_text = (TextView) item.findViewById(R.id.title_text);
            container.addView(item, itemParam);
            // Falls back to the element title when the product name is empty.
            String channelStr = !TextUtils.isEmpty(i.getProductName()) ? i.getProductName() : i.getTitle();
            name_text.setText(channelStr);

            // With no current program, the program title and the time text are both empty.
            Program pg = i.getCurrentProgram();
            String programTitle = pg != null ? pg.getTitle() : "";
            title_text.setText(programTitle);
            DateTime startTime = pg != null ? pg.getStartDateTime() : null;
            DateTime endTime = pg != null ? pg.getEndDateTime() : null;
            String timeStr = "";

            // Time shows only when both times exist and both format to non-empty text; it is built
            // as start in HH:mm, then " - ", then formatEndTime(), e.g. "20:00 - " followed by the
            // end.
            if (startTime != null && !TextUtils.isEmpty(pg.formatStartTime("HH:mm")) && endTime != null && !TextUtils.isEmpty(pg.formatEndTime())) {
                timeStr = pg.formatStartTime("HH:mm") + " - " + pg.formatEndTime();
            }

            time_text.setText(timeStr);

            free_tag.setVisibility(i.isFreeProduct() ? View.VISIBLE : View.GONE);

            // The quality badge shows only for HD elements; the free tag only for free products.
            quality_image.setVisibility(i.isHd() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(i.getImageId())) {
                Picasso.get().load(OttService.getImage(i.getImageId())).into(image);
            } else {
                image.setImageBitmap(null);
            }
        }
    }

    /**
     * Row of news cards. isPlay controls both the duration text and the play button, so they
     * appear or disappear together. The title has no more action.
     */
    public static void addInstantNews(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_instant_news, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);

        for (Element i : uiInfo.getElements()) {
            View item = inflater.inflate(R.layout.list_item_instant_news, null);
            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            ImageView free_tag = (ImageView) item.findViewById(R.id.free_tag);
            TextView period_text = (TextView) item.findViewById(R.id.period_text);
            TextView date_text = (TextView) item.findViewById(R.id.date_text);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            View btn_play = item.findViewById(R.id.btn_play);
            lTvFrame.addView(item, p);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ElementHandler.dispatchElement(context, i);
                }
            });

            free_tag.setVisibility(i.isFreeProduct() ? View.VISIBLE : View.GONE);
            period_text.setText(i.getFormattedLength());
            period_text.setVisibility(i.isPlay() ? View.VISIBLE : View.GONE);
            date_text.setText(i.getSubTitle());
            vTitleText.setText(i.getTitle());
            btn_play.setVisibility(i.isPlay() ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(i.getImageId())) {
                Picasso.get().load(OttService.getImage(i.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Adds one text row per Program of each element, and every row of an element opens that same
     * element. Elements with null programInfo add nothing. The frame gets 9 dp margins and 5 dp
     * horizontal padding.
     */
    public static void addMovieFilter(Context context, LayoutInflater inflater, LinearLayout parent, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        int margin = Utils.dpToPx(context, 9 /* dp */);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(margin, margin, margin, margin);
        View frame = inflater.inflate(R.layout.frame_movie_filter, null);
        int padding = Utils.dpToPx(context, 5 /* dp */);
        frame.setPadding(padding, 0, padding, 0);
        LinearLayout container = (LinearLayout) frame.findViewById(R.id.container);
        parent.addView(frame, p);
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Copies the elements into a raw list, then iterates it with an unchecked cast back to
        // Element.
        ArrayList movieList = new ArrayList();
        movieList.addAll(uiInfo.getElements());

        for (Element i : (ArrayList<Element>) movieList) {

            if (i.getProgramInfo() != null) {

                for (Program program : i.getProgramInfo()) {
                    View item = inflater.inflate(R.layout.list_item_movie_filter, null);
                    TextView title_text = (TextView) item.findViewById(R.id.title_text);
                    container.addView(item, itemParam);

                    title_text.setText(program.getTitle());
                    // The listener captures the element, not the program, so the tapped program is
                    // not passed on.
                    item.setOnClickListener(new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            ElementHandler.dispatchElement(context, i);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same poster row as addRankingClips, with four differences: taps go to listener 7 with the
     * element, the title gets no more action, scores are shown, and the right-side tag image is
     * not set.
     */
    public static void addClipList(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        ElementBuilder.addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_clip_type, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);
        int rankingIndex = 0;

        for (Element element : uiInfo.getElements()) {
            if (App.filterByStartTime) {
                try {
                    if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(element.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Counts only elements that pass the filter, as in addRankingClips, so ranking badges
            // have no gaps.
            ++rankingIndex;
            View item = inflater.inflate(R.layout.list_item_clip_type, null);
            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            ImageView vTagImage = (ImageView) item.findViewById(R.id.tag_image);
            TextView vScoreText = (TextView) item.findViewById(R.id.score_text);
            TextView vSubText = (TextView) item.findViewById(R.id.subtitle_text);
            ImageView type_text = (ImageView) item.findViewById(R.id.type_text);
            lTvFrame.addView(item, p);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onItemClickListeners[7].onItemClick(element);
                }
            });

            vTitleText.setText(element.getProductName());
            String vScoreStr = "";
            String vSubTitleStr;

            // isTypeFourOrTwo elements use their score with a star prefix; others use the IMDb
            // rating when present.
            if (element.isTypeFourOrTwo()) {

                if (!TextUtils.isEmpty(element.getScore())) {
                    vScoreStr = "★ " + element.getScore();
                }

            } else if (!TextUtils.isEmpty(element.getImdbRating())) {
                vScoreStr = element.getImdbRating();
            }

            if (vScoreStr.contains("★")) {
                vScoreStr = "";
            }

            vScoreText.setText(vScoreStr);
            vScoreText.setTextColor(element.isTypeFourOrTwo() ? Color.parseColor("#f5a623") : Color.parseColor("#fff464"));

            // Series subtitle as in addRankingClips, with one difference: an empty list of started
            // episodes gives an empty subtitle instead of throwing. Exceptions outside the inner
            // try, such as a null seriesClientUpdate, leave this method and reach buildSection's
            // catch.
            if (App.filterByStartTime) {
                if (element.getSeriesClientUpdate().equals("1")) {
                    // 1 once an available episode marks the series as finished
                    int finished = 0;
                    ArrayList vodLiteList = new ArrayList<>();

                    for (int index = 0; index < element.getVodLiteInfo().size(); index++) {
                        if (Utils.getTunedDate().getTime() / 1000L >= ((VodLite) element.getVodLiteInfo().get(index)).getContractStartEpoch()) {
                            vodLiteList.add((VodLite) element.getVodLiteInfo().get(index));

                            try {

                                if (((VodLite) element.getVodLiteInfo().get(index)).titleContainsDone.equals("1")) {
                                    finished = 1;
                                }

                            } catch (Exception e) {

                                if (((VodLite) element.getVodLiteInfo().get(index)).contentTitle.contains("(完)")) {
                                    finished = 1;
                                }

                                e.printStackTrace();
                            }
                        }
                    }

                    if (finished == 1) {
                        vSubTitleStr = String.format(context.getString(R.string.series_pattern), new Object[]{"" + vodLiteList.size()});
                    } else {
                        vSubTitleStr = vodLiteList.isEmpty() ? "" : String.format(context.getString(R.string.series_pattern2), new Object[]{((VodLite) vodLiteList.get(vodLiteList.size() - 1)).seriesText});
                    }

                } else {
                    vSubTitleStr = element.isSeriesOngoing() ? String.format(context.getString(R.string.series_pattern), element.getContentCount()) : String.format(context.getString(R.string.series_pattern2), element.getDisplaySeries());
                }

            } else {
                vSubTitleStr = element.isSeriesOngoing() ? String.format(context.getString(R.string.series_pattern), element.getContentCount()) : String.format(context.getString(R.string.series_pattern2), element.getDisplaySeries());
            }

            vSubTitleStr = element.isTypeFourOrTwo() ? vSubTitleStr : "";
            vSubText.setText(vSubTitleStr);
            vSubText.setVisibility(!element.isMultiView() ? View.VISIBLE : View.GONE);
            // Here type_text follows isStyleOne rather than the deviceControl check used in
            // addRankingClips.
            type_text.setVisibility(element.isStyleOne() ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(element.getTagImageId())) {
                Picasso.get().load(OttService.getImage(element.getTagImageId())).into(vTagImage);
            } else {
                vTagImage.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getImageId())) {
                Picasso.get().load(OttService.getImage(element.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }


            // The ranking badge is set after the images, with the same rules and numbering as
            // addRankingClips.
            View rankingLayout = (RelativeLayout) item.findViewById(R.id.rl_ranking);
            rankingLayout.setVisibility(View.GONE);
            try {
                if (uiInfo.getStyle().equals("ranking")) {
                    rankingLayout.setVisibility(View.VISIBLE);
                }
                ImageView rankingImageview = (ImageView) item.findViewById(R.id.iv_ranking);
                ((TextView) item.findViewById(R.id.tv_ranking)).setText(Integer.toString(rankingIndex));
                if (element.getCategoryStyle().equals("1")) {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking_rent);
                } else {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divided list of layout type 4 that opens scrolled near the live program. The title's more
     * button forwards to listener 10 and row taps to listener 9; both indexes are read on tap.
     * Returns the adapter.
     */
    public static ItemAdapter addListAtCurrent(final Context context, final LinearLayout parent,
            final UIInfo uiInfo, final OnItemClickListener... listeners) {
        LayoutInflater inflater = LayoutInflater.from(context);

        ElementBuilder.addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                listeners[10].onItemClick(param);
            }
        });

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        ArrayList list = new ArrayList<>();
        int i = 0;
        int rankingIndex = -1;
        // rankingIndex ends as the index of the last element whose current program is live, or -1
        // when none is.
        for (Element element : uiInfo.getElements()) {
            if (element.isCurrentProgramLive()) {
                rankingIndex = i;
            }

            list.add(element);
            ++i;
        }
        DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(mDivider);
        recyclerView.addItemDecoration(mDivider);
        recyclerView.setNestedScrollingEnabled(false);
        // Row taps reach listener 9 with the tapped element.
        ItemAdapter adapter = new ItemAdapter(4, list, new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                listeners[9].onItemClick(param);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        recyclerView.setAdapter(adapter);
        if (rankingIndex != -1) {
            // Keep a row (two on tablets) above the live item visible
            int helf = context.getResources().getBoolean(R.bool.is_tablet) ? 2 : 1;
            // Example on a phone, where helf is 1: live at 5 scrolls to 4, while live at 1 stays
            // at 1 because 1 is not greater than 1. On a tablet, where helf is 2, live at 5
            // scrolls to 3. Offset 0 puts that row at the top edge, and the position applies at
            // the next layout pass.
            linearLayoutManager.scrollToPositionWithOffset(rankingIndex > helf ?
                    rankingIndex  - helf : rankingIndex, 0);
        }

        return adapter;
    }

    /**
     * Same as addListAtCurrent, with listener 5 for the more button and listener 4 for rows, and
     * no return value; buildSection uses it for type "7".
     */
    public static void addScrollableList(Context context, LayoutInflater inflater,
            LinearLayout parent, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        addSectionTitle(context, inflater, parent, uiInfo, new OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                onItemClickListeners[5].onItemClick(param);
            }
        });
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);

        ArrayList list = new ArrayList<>();
        int i = 0;
        int rankingIndex = -1;

        for (Element element : uiInfo.getElements()) {
            if (element.isCurrentProgramLive()) {
                rankingIndex = i;
            }

            list.add(element);
            ++i;
        }

        DividerDecoration mDivider = new DividerDecoration(context, R.drawable.divider);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(mDivider);
        recyclerView.addItemDecoration(mDivider);
        recyclerView.setNestedScrollingEnabled(false);
        ItemAdapter adapter = new ItemAdapter(4, list,
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        onItemClickListeners[4].onItemClick(param);
                    }
                });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        recyclerView.setAdapter(adapter);
        if (rankingIndex != -1) {
            // Keep a row (two on tablets) above the live item visible
            int helf = context.getResources().getBoolean(R.bool.is_tablet) ? 2 : 1;
            linearLayoutManager.scrollToPositionWithOffset(rankingIndex > helf ?
                    rankingIndex  - helf : rankingIndex, 0);
        }
    }

    /**
     * Grid of layout type 9, four columns on tablets and two on phones, after dropping elements
     * not yet started. Taps open the element, and the grid gets 12 dp margins on every side.
     */
    public static void addGridMovies(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        int margin = Utils.dpToPx(context, 12 /* dp */);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(margin, margin, margin, margin);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        ArrayList list = new ArrayList<>();

        for (Element element : uiInfo.getElements()) {
            if (App.filterByStartTime) {
                try {
                    if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(element.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            list.add(element);
        }

        int grid;

        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            grid = 4;
        } else {
            grid = 2;
        }

        // The spacing decoration gets the same column count as the GridLayoutManager, so gaps line
        // up with the columns.
        GridItemDecoration decoration = new GridItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.item_margin), grid);
        recyclerView.setLayoutManager(new GridLayoutManager(context, grid));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        ItemAdapter adapter = new ItemAdapter(9, list,
                new ItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(Parcelable param) {
                        ElementHandler.dispatchElement(context, (Element) param);
                    }
                });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds its own header (title, note and more button) instead of calling addSectionTitle; the
     * note fills rent_movie_note with the section title. Posters are filtered and numbered like
     * addRankingClips and open the element. The more button opens CategoryActivity with this
     * UIInfo.
     */
    public static void addRentMovies(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_rent_movie_with_more, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        TextView vTitle = (TextView) btnFrame.findViewById(R.id.title_text);
        TextView vNote = (TextView) btnFrame.findViewById(R.id.note_text);
        View btn = btnFrame.findViewById(R.id.btn_more);
        parent.addView(btnFrame, param);
        vTitle.setText(uiInfo.getTitle());
        vNote.setText(String.format(context.getString(R.string.rent_movie_note), uiInfo.getTitle()));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);
        int rankingIndex = 0;

        for (Element element : uiInfo.getElements()) {
            if (App.filterByStartTime) {
                try {
                    if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(element.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }


            ++rankingIndex;
            View item = inflater.inflate(R.layout.list_item_rent_movie_collection, null);

            RelativeLayout rankingLayout = (RelativeLayout) item.findViewById(R.id.rl_ranking);
            rankingLayout.setVisibility(View.GONE);

            try {

                // A null style throws into the catch and leaves the ranking badge hidden.
                if (uiInfo.getStyle().equals("ranking")) {
                    rankingLayout.setVisibility(View.VISIBLE);
                }

                ImageView rankingImageview = (ImageView) item.findViewById(R.id.iv_ranking);
                ((TextView) item.findViewById(R.id.tv_ranking)).setText(Integer.toString(rankingIndex));

                if (element.getCategoryStyle().equals("1")) {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking_rent);
                }

                else {
                    rankingImageview.setImageResource(R.mipmap.bg_ranking);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            ImageView vTagImage = (ImageView) item.findViewById(R.id.tag_image);
            ImageView vTagImageRd = (ImageView) item.findViewById(R.id.tag_image_RD);
            TextView vScoreText = (TextView) item.findViewById(R.id.score_text);
            TextView vDurationText = (TextView) item.findViewById(R.id.period_text);
            lTvFrame.addView(item, p);
            // Rental posters use getTitle and the raw IMDb rating, with no star prefix and no type
            // check.
            vTitleText.setText(element.getTitle());
            vScoreText.setText(element.getImdbRating());
            // The duration text is always cleared on these posters.
            vDurationText.setText("");

            if (!TextUtils.isEmpty(element.getTagImageId())) {
                Picasso.get().load(OttService.getImage(element.getTagImageId())).into(vTagImage);
            } else {
                vTagImage.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getTagImageIdRd())) {
                Picasso.get().load(OttService.getImage(element.getTagImageIdRd())).into(vTagImageRd);
            } else {
                vTagImageRd.setImageBitmap(null);
            }

            if (!TextUtils.isEmpty(element.getImageId())) {
                Picasso.get().load(OttService.getImage(element.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ElementHandler.dispatchElement(context, element);
                }
            });

            // The more button's listener is set inside the loop and replaced by an equivalent one
            // on each pass. When no element is shown, the button gets no listener and does
            // nothing.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, CategoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ui_info", uiInfo);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Row of resume cards built from PlayingRecords; an empty list adds nothing. Taps pass the
     * record to onItemClickListener, and the title's more button goes to onMoreClickListener.
     */
    public static void addResumeToWatch(Context context, LinearLayout parent, UIInfo uiInfo,
            List<PlayingRecord> records, OnItemClickListener onItemClickListener,
            OnItemClickListener onMoreClickListener) {
        if (records.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            addSectionTitle(context, inflater, parent, uiInfo, onMoreClickListener);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View frame = inflater.inflate(R.layout.frame_resume_to_watch, null);
            LinearLayout container = (LinearLayout) frame.findViewById(R.id.container);
            parent.addView(frame, param);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.leftMargin = Utils.dpToPx(context, 10 /* dp */);

            for (PlayingRecord record : records) {
                View item = inflater.inflate(R.layout.list_item_resume_to_watch, null);
                ImageView vImage = (ImageView) item.findViewById(R.id.image);
                TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
                TextView vSeriesText = (TextView) item.findViewById(R.id.series_text);
                ProgressBar progressBar = (ProgressBar) item.findViewById(R.id.progress);
                ImageView posterTagImage = (ImageView) item.findViewById(R.id.poster_tag_image);
                container.addView(item, p);
                // The progress bar starts hidden; its drawable and progress value are still set
                // below.
                progressBar.setVisibility(View.GONE);

                Product product = record.getProductInfo();
                String title = product != null ? product.getProductName() : "";
                String seriesStr;
                // From here on the product is used without a null check, so
                // record.getProductInfo() must be non-null for every record.
                if (product.isSeriesNotDone()) {
                    seriesStr = String.format(context.getString(R.string.series_pattern), record.getProductInfo().getContentCount());
                } else {
                    seriesStr = String.format(context.getString(R.string.series_pattern2), product.getMaxSeriesText());
                }

                // getDeviceControl() must be non-null. "HOLLY" in it shows the poster tag.
                if (product.getDeviceControl().contains("HOLLY")) {
                    posterTagImage.setVisibility(View.VISIBLE);
                } else {
                    posterTagImage.setVisibility(View.GONE);
                }

                // Category style "1" uses movie_progress and no series text. Other styles use
                // resume_progress; series text is shown for product type "2", cleared for "1", and
                // left as inflated for any other type.
                if ("1".equals(product.getCategoryStyle())) {
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.movie_progress));
                    vSeriesText.setText("");
                } else {
                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.resume_progress));
                    if ("1".equals(product.getProductType())) {
                        vSeriesText.setText("");
                    } else if ("2".equals(product.getProductType())) {
                        vSeriesText.setText(seriesStr);
                    }
                }

                String imageId = product.getImageId();
                vTitleText.setText(title);
                // getPercent is a fraction: 0.375 becomes 37.5, and intValue truncates it to 37.
                progressBar.setProgress(Double.valueOf(product.getPercent() * 100.0).intValue());

                if (!TextUtils.isEmpty(imageId)) {
                    Picasso.get().load(OttService.getImage(imageId)).into(vImage);
                } else {
                    vImage.setImageBitmap(null);
                }

                try {
                    RelativeLayout relativeLayout = (RelativeLayout) item.findViewById(R.id.lockmask);
                    relativeLayout.setVisibility(View.GONE);

                    int productCount = 0;
                    while (true) {
                        if (productCount >= MainActivity.products.size()) {
                            break;
                        }

                        // The lock check uses the record's productId, not the product's, against
                        // MainActivity.products.
                        if (record.getProductId().equals(((Product) MainActivity.products.get(productCount)).getProductId())) {
                            relativeLayout.setVisibility(View.VISIBLE);
                        }

                        ++productCount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        onItemClickListener.onItemClick(record);
                    }
                });
            }
        }
    }

    /**
     * Row of short video cards, filtered by start time when App.filterByStartTime is on. isPlay
     * controls the duration and the play button; taps open the element.
     */
    public static void addShortVods(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo) {
        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_short_vod, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);

        for (Element i : uiInfo.getElements()) {

            if (App.filterByStartTime) {
                try {
                    if (Utils.getTunedDate().getTime() / 1000L < Long.parseLong(i.getStartTime())) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }



            View item = inflater.inflate(R.layout.list_item_short_vod, null);
            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            TextView period_text = (TextView) item.findViewById(R.id.period_text);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            ImageView free_tag = (ImageView) item.findViewById(R.id.free_tag);
            ImageView btn_play = (ImageView) item.findViewById(R.id.btn_play);
            lTvFrame.addView(item, p);

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ElementHandler.dispatchElement(context, i);
                }
            });

            period_text.setText(i.getFormattedLength());
            period_text.setVisibility(i.isPlay() ? View.VISIBLE : View.GONE);
            vTitleText.setText(i.getTitle());
            free_tag.setVisibility(i.isFreeProduct() ? View.VISIBLE : View.GONE);
            btn_play.setVisibility(i.isPlay() ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(i.getImageId())) {
                Picasso.get().load(OttService.getImage(i.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Listener 0 is read before anything is added; it also gets the title's more button (null).
     * Tablets get a two-column grid; phones get a spaced single column.
     */
    public static void addPosterList(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        OnItemClickListener onItemClickListener = onItemClickListeners[0];
        addSectionTitle(context, inflater, parent, uiInfo, onItemClickListener);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_list, null);
        RecyclerView recyclerView = (RecyclerView) btnFrame.findViewById(R.id.recycler_view);
        parent.addView(btnFrame, param);
        int vItemPadding = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
        recyclerView.setPadding(vItemPadding, vItemPadding, vItemPadding, vItemPadding);

        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            // On tablets, a two-column grid with a GridItemDecoration sized from item_margin.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            int itemMargin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
            GridItemDecoration decoration = new GridItemDecoration(itemMargin, 2);
            recyclerView.removeItemDecoration(decoration);
            recyclerView.addItemDecoration(decoration);
        } else {
            // On phones, a single column with SpacesItemDecoration, whose spacing field is set
            // directly.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            int itemMargin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
            SpacesItemDecoration decoration = new SpacesItemDecoration();
            decoration.spacing = itemMargin;
            recyclerView.removeItemDecoration(decoration);
            recyclerView.addItemDecoration(decoration);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Hands uiInfo's own list to the adapter instead of a copy as most builders here make.
        List list = uiInfo.getElements();
        ItemAdapter.OnItemClickListener clickListener = new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Parcelable param) {
                // The same listener 0 also receives row taps, with the tapped element.
                onItemClickListener.onItemClick(param);
            }
        };
        recyclerView.setAdapter(new ItemAdapter(2, list, clickListener));
    }

    /**
     * Row of small banner cards. Listener 0 must exist: it is read at once and receives each tap
     * with the element. The title has no more action.
     */
    public static void addSmallBannerClips(Context context, LayoutInflater inflater, LinearLayout parent,
            MenuInfo menuInfo, UIInfo uiInfo, OnItemClickListener... onItemClickListeners) {
        OnItemClickListener onItemClickListener = onItemClickListeners[0];
        addSectionTitle(context, inflater, parent, uiInfo, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View btnFrame = inflater.inflate(R.layout.frame_small_banner_clip_type, null);
        LinearLayout lTvFrame = (LinearLayout) btnFrame.findViewById(R.id.container);
        parent.addView(btnFrame, param);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.leftMargin = Utils.dpToPx(context, 10 /* dp */);

        for (Element i : uiInfo.getElements()) {
            View item = inflater.inflate(R.layout.list_item_small_banner_clip_type, null);
            ImageView vImage = (ImageView) item.findViewById(R.id.image);
            TextView vTitleText = (TextView) item.findViewById(R.id.title_text);
            TextView series_text = (TextView) item.findViewById(R.id.series_text);
            ImageView live_tag_image = (ImageView) item.findViewById(R.id.live_tag_image);

            Program pg = i.getCurrentProgram();
            // The live tag shows only when the current program is on air. liveStatus then picks
            // ic_live for "live" and ic_live_now for "playing"; other values keep the inflated
            // image, and a null status is caught.
            live_tag_image.setVisibility(pg != null && pg.isOnAir() ? View.VISIBLE : View.GONE);
            try {
                if (i.liveStatus.equals("live")) {
                    live_tag_image.setImageResource(R.mipmap.ic_live);
                } else if (i.liveStatus.equals("playing")) {
                    live_tag_image.setImageResource(R.mipmap.ic_live_now);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            lTvFrame.addView(item, p);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onItemClickListener.onItemClick(i);
                }
            });

            vTitleText.setText(i.getTitle());
            // The series text always uses series_pattern2 with getDisplaySeries and is hidden for
            // multi-view elements.
            series_text.setText(String.format(context.getString(R.string.series_pattern2), i.getDisplaySeries()));
            series_text.setVisibility(i.isMultiView() ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(i.getImageId())) {
                Picasso.get().load(OttService.getImage(i.getImageId())).into(vImage);
            } else {
                vImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Adds one header for a section and wires its more button. An empty title adds nothing, and
     * the listener is dropped. Title-type-two sections get a date header with no more button; all
     * others get a text title row.
     */
    public static void addSectionTitle(Context context, LayoutInflater inflater,
            LinearLayout parent, UIInfo uiInfo, OnItemClickListener onItemClickListener) {
        if (TextUtils.isEmpty(uiInfo.getTitle())) {
            return;
        }
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (uiInfo.isTitleTypeTwo()) {
            View frame = inflater.inflate(R.layout.frame_timestamp_title, null);
            parent.addView(frame, p);
            TextView month_text = (TextView) frame.findViewById(R.id.month_text);
            TextView day_text = (TextView) frame.findViewById(R.id.day_text);
            TextView week_date_text = (TextView) frame.findViewById(R.id.week_date_text);
            AbstractDateTime dateTime = uiInfo.getDateTime();
            // The month uses pattern "M" plus a month suffix character, and the day uses "dd": a
            // March 5 date gives "3" with the suffix and "05". A null date leaves all three texts
            // empty.
            month_text.setText(dateTime != null ? uiInfo.formatTime("M") + "月" : "");
            day_text.setText(dateTime != null ? uiInfo.formatTime("dd") : "");
            String weekStr = "";

            if (dateTime != null) {
                // Joda returns 1 for Monday through 7 for Sunday. Each value maps to a
                // one-character weekday label, and 7 shares its label with case 0.
                switch (dateTime.getDayOfWeek()) {
                    case 0:
                    case 7: {
                        weekStr = "日";
                        break;
                    }
                    case 1: {
                        weekStr = "一";
                        break;
                    }
                    case 2: {
                        weekStr = "二";
                        break;
                    }
                    case 3: {
                        weekStr = "三";
                        break;
                    }
                    case 4: {
                        weekStr = "四";
                        break;
                    }
                    case 5: {
                        weekStr = "五";
                        break;
                    }
                    case 6: {
                        weekStr = "六";
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            week_date_text.setText(weekStr);
        } else {
            // A 20 dp gap separates a text title from the section above.
            p.topMargin = Utils.dpToPx(context, 20 /* dp */);
            View titleFrame = inflater.inflate(R.layout.frame_title, null);
            parent.addView(titleFrame, p);

            TextView vTitleText = (TextView) titleFrame.findViewById(R.id.title_text);
            View btnMore = titleFrame.findViewById(R.id.btn_more);

            vTitleText.setText(uiInfo.getTitle());
            titleFrame.setVisibility(!TextUtils.isEmpty(uiInfo.getTitle()) ? View.VISIBLE : View.GONE);

            // Type "19" and the default path both clear the button text and use btn_more as its
            // background. Type "2701" removes the background and draws the title grey at 24 sp.
            // The casts require btn_more to be a TextView.
            if (uiInfo.getType().equals("19")) {
                ((TextView) btnMore).setText("");
                btnMore.setBackgroundResource(R.drawable.btn_more);

            } else if(uiInfo.getType().equals("2701")) {
                btnMore.setBackgroundResource(0);
                vTitleText.setTextColor(Color.parseColor("#888888"));
                vTitleText.setTextSize(24);


            } else {
                ((TextView) btnMore).setText("");
                btnMore.setBackgroundResource(R.drawable.btn_more);

            }

            // By default the button is hidden when there is no moreId or the type is one of
            // UIInfo.TYPE_CODES. The checks below run after this one and win: "30" and "8" always
            // hide it, while "16" and "14" always show it, even without a moreId.
            btnMore.setVisibility(TextUtils.isEmpty(uiInfo.getMoreId())
                    || Arrays.asList(UIInfo.TYPE_CODES).contains(uiInfo.getType())
                    ? View.GONE : View.VISIBLE);

            if (uiInfo.getType().equals("30")) {
                btnMore.setVisibility(View.GONE);
            }

            if (uiInfo.getType().equals("8")) {
                btnMore.setVisibility(View.GONE);
            }

            if (uiInfo.getType().equals("16")) {
                btnMore.setVisibility(View.VISIBLE);
            }

            if (uiInfo.getType().equals("14")) {
                btnMore.setVisibility(View.VISIBLE);
            }

            // Taps pass null, since the title has no item. A null listener leaves a visible button
            // inert.
            btnMore.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View arg0) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null);
                    }
               }
            });
        }
    }

    /**
     * Adds a favorites row with an edit button; an empty list adds nothing. The edit button hands
     * the whole myFavoriteList to onNextListener. Each FavoriteProduct of each favorite becomes a
     * round avatar that passes that FavoriteProduct to onItemClickListener.
     */
    public static void addTvCollection(Context context, LinearLayout parent,
            String menuId, UIInfo uiInfo, List<MyFavorite> myFavoriteList, OnNextListener onNextListener,
            OnItemClickListener onItemClickListener) {

        if (myFavoriteList.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View frame = inflater.inflate(R.layout.frame_tv_collection, null);
            TextView title = (TextView) frame.findViewById(R.id.title_text);

            title.setText((uiInfo.getTitle()));
            View btn = frame.findViewById(R.id.btn_edit);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onNextListener.onNext(myFavoriteList);
                }
            });

            LinearLayout container = (LinearLayout) frame.findViewById(R.id.container);
            parent.addView(frame, lp);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.leftMargin = Utils.dpToPx(context, 10 /* dp */);

            for (MyFavorite favorite : myFavoriteList) {

                // Favorites with a null product list are skipped, so a non-empty list can still
                // produce an empty row.
                if (favorite.getFavoriteProducts() == null) {
                    continue;
                } else {

                    for (final FavoriteProduct favoriteProduct : favorite.getFavoriteProducts()) {

                        View item = inflater.inflate(R.layout.list_item_tv_collection, null);
                        CircleImageView vImage = (CircleImageView) item.findViewById(R.id.image);
                        TextView name_text = (TextView) item.findViewById(R.id.name_text);
                        container.addView(item, p);
                        item.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                onItemClickListener.onItemClick(favoriteProduct);
                            }
                        });
                        // A missing product gives an empty name and a cleared avatar.
                        Product product = favoriteProduct.getProductInfo() != null ? favoriteProduct.getProductInfo() : null;
                        name_text.setText(product != null ? product.getProductName() : "");

                        if (product != null && !TextUtils.isEmpty(product.getImageId())) {
                            String imageUrl = OttService.getImage(product.getImageId());
                            Picasso.get().load(imageUrl).into(vImage);
                        } else {
                            vImage.setImageBitmap(null);
                        }

                    }
                }
            }
        }
    }

    /**
     * For the listed types, appends an empty full-width vertical LinearLayout and passes it to
     * callback before returning. Other types add nothing and never call callback, so callers must
     * not wait for it.
     */
    public static void addLayoutForType(Context context, LinearLayout parent,
            UIInfo uiInfo, Callback callback) {

        String type = uiInfo.getType();
        switch (type) {
            case "4":
            case "11":
            case "14":
            case "15":
            case "16":
            case "17":
            case "18":
            case "22":
            case "27" :
            case "30": {
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout container = new LinearLayout(context);
                container.setOrientation(LinearLayout.VERTICAL);
                parent.addView(container, p);
                // The container is already attached to parent when callback runs, so the views the
                // callback adds appear in place.
                callback.onLayoutReady(container);
                break;
            }
            default:
                break;
        }
    }
}
