/*
 * Feeds a ViewPager with banner pages drawn from one of four lists. instantiateItem checks them in
 * a fixed order: elements, images, urls, resourceIds. The first three report Integer.MAX_VALUE
 * pages and wrap the position with a modulo, so the pager scrolls without end. The resourceIds
 * list is finite and serves intro pages, where tapping the last page closes the intro through the
 * MainActivity$8 listener. The constructor sets only the urls list; the other lists and the
 * listeners are public fields that callers assign directly, and instantiateItem reads them on
 * every page.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.joda.time.DateTime;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.Img;
import tl.android.mod.model.Program;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.Utils;

/**
 * 圖片輪播變頁器接界面卡
 *
 * @package tl.android.mod.ui
 * =============================================================================
 */
public class BannerAdapter extends PagerAdapter
{
    public interface OnBannerClickListener
    {
        void onBannerClick(Element element);
    }


    /**
     * Marker type. A tap on an intro page casts it to MainActivity$8, so any
     * other implementation throws there.
     */
    public interface OnItemClickListener
    {

    }

    /**
     * The element types follow from the casts in instantiateItem: images holds Img, resourceIds
     * holds Integer, elements holds Element and urls holds String.
     */
    public List images;
    public List resourceIds;
    public List elements;
    public List urls;

    public Context context;
    /**
     * maskVisible controls the text overlay (and, for subtype "1" elements, the live text).
     * mask2Visible controls a second overlay strip that is shown even when maskVisible is false.
     */
    public boolean maskVisible;
    public boolean mask2Visible;
    public OnBannerClickListener bannerClickListener;
    public OnItemClickListener itemClickListener;
    /**
     * When true, element images are resized to a rounded card inset from the screen edges instead
     * of spanning the full width.
     */
    public boolean fixedRatio;

    public BannerAdapter() {
    }

    /**
     * Only urls is set here, so an adapter built this way renders in urls mode unless another list
     * is assigned before the pager asks for pages.
     */
    public BannerAdapter(Context context, ArrayList urls, boolean maskVisible) {
        this();
        this.context = context;
        this.urls = urls;
        this.fixedRatio = false;
        this.maskVisible = maskVisible;
        this.mask2Visible = false;
    }

    @Override
    public int getCount()
    {
        // resourceIds takes precedence here, giving a finite count such as 3 pages for 3 ids. Any
        // other non-null list, even an empty one, yields Integer.MAX_VALUE, and instantiateItem
        // then renders blank pages for it.
        if (resourceIds != null) {
            return resourceIds.size();
        }

        return (this.elements == null && this.images == null &&
            this.urls == null && resourceIds == null) ? 0 : Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The page view itself is the key returned by instantiateItem, so identity comparison is
        // enough.
        return (view == object);
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position)
    {
        // Declared final so the click listener below can capture the element picked for this page.
        final Element element;
        final Img image;
        final Context context = this.context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.pager_item_banner, container, false);

        final ImageView imageView = (ImageView)view.findViewById(R.id.image);
        final View maskView = view.findViewById(R.id.mask);
        final View mask2View = view.findViewById(R.id.mask2);
        final ImageView liveTagImageView = (ImageView)view.findViewById(R.id.live_tag_image);
        final ImageView freeTagImageView = (ImageView)view.findViewById(R.id.free_tag_image);
        final TextView subtitleTextView = (TextView)view.findViewById(R.id.subtitle_text);
        final TextView titleTextView = (TextView)view.findViewById(R.id.title_text);
        final TextView dateTextView = (TextView)view.findViewById(R.id.date_text);
        final TextView descriptionTextView = (TextView)view.findViewById(R.id.description_text);
        final boolean maskVisible = this.maskVisible;
        final boolean mask2Visible = this.mask2Visible;

        if (this.elements != null) {
            if (elements == null) {
                element = null;
            } else if (elements.size() > 0) {
                // The modulo maps the endless pager position onto the list. For example, 5
                // elements at position 12 give index 2.
                element = (Element)elements.get(position % elements.size());
            } else {
                element = null;
            }

            if (element != null) {
                // The second mask follows its own flag, independent of maskVisible.
                mask2View.setVisibility(mask2Visible ? View.VISIBLE : View.GONE);

                if (maskVisible) {
                    maskView.setVisibility(View.VISIBLE);

                    if ("1".equals(element.getSubType())) // LiveElement
                    {
                        String text = "";
                        // This grey pair is used when the program is neither live, ended nor
                        // upcoming, and also when an upcoming element has an unknown description
                        // type.
                        int[] colors = new int[]{
                            Color.LTGRAY,
                            Color.DKGRAY
                        };

                        Program program = element.getCurrentProgram();

                        // A null program leaves all three flags false. The text then stays empty,
                        // no gradient is applied and the date line is hidden.
                        boolean isLive     = program == null ? false : program.isOnAir();
                        boolean isReplay   = program == null ? false : program.isEnded();
                        boolean isUpComing = program == null ? false : program.isUpcoming();

                        DateTime startDate = program == null ? null : program.getStartDateTime();

                        // The states are checked in order, on air first, then ended, then
                        // upcoming, so a program that reports more than one state takes the first
                        // match.
                        if (isLive) {
                            colors = new int[] {
                                ContextCompat.getColor(context, R.color.color_pattern3_start),
                                ContextCompat.getColor(context, R.color.color_pattern3_end)
                            };

                            // The start time is inserted as hours and minutes, for example 20:30,
                            // or as an empty string when there is no start date.
                            text = String.format(context.getString(R.string.is_live_pattern), startDate == null ? "" : program.formatStartTime("HH:mm"));
                        } else if (isReplay) {
                            colors = new int[] {
                                ContextCompat.getColor(context, R.color.color_pattern3_start),
                                ContextCompat.getColor(context, R.color.color_pattern3_end)
                            };

                            text = context.getString(R.string.replay);
                        } else if (isUpComing) {
                            // Description type "1", "2" or "3" selects a matching colour pair. Any
                            // other value keeps the grey default, while the text is still set.
                            if (!TextUtils.isEmpty(element.getDescText())) {
                                switch (element.getDescText())
                                {
                                    case "1":
                                        colors = new int[] {
                                            ContextCompat.getColor(context, R.color.color_description_type1_start),
                                            ContextCompat.getColor(context, R.color.color_description_type1_end)
                                        };
                                        break;

                                    case "2":
                                        colors = new int[] {
                                            ContextCompat.getColor(context, R.color.color_description_type2_start),
                                            ContextCompat.getColor(context, R.color.color_description_type2_end)
                                        };
                                        break;

                                    case "3":
                                        colors = new int[] {
                                            ContextCompat.getColor(context, R.color.color_description_type3_start),
                                            ContextCompat.getColor(context, R.color.color_description_type3_end)
                                        };
                                        break;
                                }
                            }

                            text = String.format(context.getString(R.string.no_available_pattern), startDate == null ? "" : program.formatStartTime("HH:mm"));
                        }

                        // The gradient is applied only when there is text, so a state with no text
                        // keeps the plain subtitle style.
                        if (!TextUtils.isEmpty(text))
                        {
                            Utils.applyGradient(subtitleTextView, text, colors);
                        }

                        // The month and day are not zero-padded. With no start date the string is
                        // empty, and the date view is hidden below.
                        String dates = startDate == null ? "" : program.formatStartTime("M/d");

                        subtitleTextView.setText(text);
                        titleTextView.setText(element.getTitle());
                        descriptionTextView.setText(element.getSubTitle());
                        dateTextView.setText(dates);
                        dateTextView.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(dates))
                        {
                            dateTextView.setVisibility(View.GONE);
                        }

                        // The live tag is visible only while the program is on air, although its
                        // icon is chosen from the element's icon type.
                        liveTagImageView.setVisibility(isLive ? View.VISIBLE : View.GONE);

                        // If the icon type is null, the equals call throws inside this try; the
                        // exception is printed and the tag keeps its layout image.
                        try {
                            if (element.getIconType().equals("live"))
                            {
                                liveTagImageView.setImageResource(R.mipmap.ic_live);
                            }
                            else if (element.getIconType().equals("playing"))
                            {
                                liveTagImageView.setImageResource(R.mipmap.ic_live_now);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        freeTagImageView.setVisibility(element.isFreeProduct() ? View.VISIBLE : View.GONE);
                    }
                    else if ("2".equals(element.getSubType()))
                    {
                        subtitleTextView.setText(element.getSubTitle());
                        titleTextView.setText(element.getTitle());
                    }
                } else {
                    maskView.setVisibility(View.GONE);
                }

                Resources res = context.getResources();
                boolean isTablet = res.getBoolean(R.bool.is_tablet);

                Point size = Utils.getScreenSize(context);

                // An element without an image id shows an empty image view, while its text and
                // masks stay as set above.
                if (!TextUtils.isEmpty(element.getImageId()))
                {
                    String url = OttService.getImage(element.getImageId());

                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                    RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams)mask2View.getLayoutParams();

                    if (fixedRatio)
                    {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        int margin = 10;
                        // Worked example: with a screen width of 1080 px and 10 dp equal to 30 px,
                        // wd = 1080 - 60 = 1020 and ht = (int)(1020 / 3.55 * 1.26) = 362.
                        int wd = size.x - (Utils.dpToPx(context, margin) * 2);
                        int ht = (int)((wd / 3.55) * 1.26d);

                        p.height = ht;

                        // The bitmap is resized and cropped to exactly wd by ht, and its corner
                        // radius equals the 10 dp margin in pixels.
                        RequestCreator builder = Picasso.get().load(url);
                        builder.resize(wd, ht).centerCrop(Gravity.CENTER);

                        builder.transform(new RoundedCornersTransformation(Utils.dpToPx(context, margin), 0, RoundedCornersTransformation.CornerType.ALL));
                        builder.into(imageView);
                    }
                    else
                    {
                        // For 1080 px of width, h = (int)(1080 / 3.75 * 2.1) = 604. The image
                        // spans the full width with no side margins.
                        int h = (int)((double)size.x / 3.75d * 2.1d);

                        p.height = h;
                        p.rightMargin = 0;
                        p.leftMargin = 0;

                        // The second mask strip gets a height proportional to the width:
                        // (int)(1080 / 26.25 * 2.1) = 86 px for a 1080 px screen.
                        h = (int)((double)size.x / 26.25d * 2.1d);
                        p2.height = h;
                        Picasso.get().load(url).into(imageView);
                    }
                } else {
                    imageView.setImageBitmap(null);
                }
            }

            // The listener is attached to every page in elements mode. When the list is empty it
            // is called with a null element.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (bannerClickListener != null)
                    {
                        bannerClickListener.onBannerClick(element);
                    }
                }

            });
        } else if (this.images != null) {
            // Images mode sets no mask visibility and no click listener; it only sizes and loads
            // the picture.
            if (images == null) {
                image = null;
            } else if (images.size() > 0) {
                image = (Img)images.get(position % images.size());
            } else {
                image = null;
            }

            if (image != null)
            {
                Resources res = context.getResources();
                boolean isTablet = res.getBoolean(R.bool.is_tablet);

                Point size = Utils.getScreenSize(context);

                if (!TextUtils.isEmpty(image.getImage())) {
                    String url = OttService.getImage(image.getImage());

                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                    // Uses the same height formula as the full-width element banner, so both modes
                    // produce equal page heights.
                    int h = (int)((double)size.x / 3.75d * 2.1d);
                    p.height = h;
                    p.rightMargin = 0;
                    p.leftMargin = 0;
                    Picasso.get().load(url).into(imageView);
                } else {
                    imageView.setImageBitmap(null);
                }
            }
        } else if (this.urls != null) {
            // Urls mode shows the masks by flag but sets no text and no click listener.
            mask2View.setVisibility(mask2Visible ? View.VISIBLE : View.GONE);
            maskView.setVisibility(maskVisible ? View.VISIBLE : View.GONE);

            String url;
            if (urls == null) {
                url = null;
            } else if (urls.size() > 0) {
                url = (String)urls.get(position % urls.size());
            } else {
                url = null;
            }

            Resources res = context.getResources();
            boolean isTablet = res.getBoolean(R.bool.is_tablet);

            Point size = Utils.getScreenSize(context);

            if (!TextUtils.isEmpty(url)) {
                // Each entry is passed through OttService.getImage before loading, as the image
                // ids are in the other modes.
                url = OttService.getImage(url);

                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
                // The factor here is 2.11 rather than 2.1: 1080 px of width gives (int)(288 *
                // 2.11) = 607.
                int h = (int)((double)size.x / 3.75d * 2.11d);
                p.height = h;
                p.rightMargin = 0;
                p.leftMargin = 0;
                Picasso.get().load(url).into(imageView);
            } else {
                imageView.setImageBitmap(null);
            }
        } else if (this.resourceIds != null) {
            int resourceId;

            // There is no modulo here, because getCount is finite in this mode. An out-of-range
            // position falls back to id 0 and a blank page.
            if (resourceIds.size() > position) {
                resourceId = (Integer)resourceIds.get(position);
            } else {
                resourceId = 0;
            }

            Point size = Utils.getScreenSize(context);

            ViewGroup.LayoutParams p = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
            // Each intro page is as tall as the screen.
            p.height = size.y;

            // Ids of zero or below skip loading and clear the image instead.
            if (resourceId > 0)
            {
                // Loads the drawable resource through Picasso; a zero id throws IllegalArgumentException.
                Picasso.get().load(resourceId).into(imageView);
            } else {
                imageView.setImageBitmap(null);
            }

            // Intro pages react to taps only when itemClickListener is set. Taps on any page
            // except the last do nothing.
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (itemClickListener != null)
                    {
                        // The listener supplies both the intro item array, whose length identifies
                        // the last page, and the activity to act on.
                        MainActivity$8 target = (MainActivity$8)BannerAdapter.this.itemClickListener;
                        // The last intro page closes the intro
                        if (position == (target.items.length - 1))
                        {
                            MainActivity mainActivity = target.activity;

                            // Hides the intro, records "first_launch" as "1" in Prefs, and then
                            // calls showIntro on the activity, in that order.
                            mainActivity.mIntroContainerView.setVisibility(View.GONE);
                            Prefs.set(mainActivity.activity, "first_launch", "1");
                            mainActivity.showIntro();
                        }
                    }
                }

            });
        }

        // The view is added to the container and returned as the page key that isViewFromObject
        // compares against.
        container.addView(view);
        return view;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View)object);
    }


    @Override
    public CharSequence getPageTitle(int position)
    {
        // Every page has an empty title.
        return "";
    }

}
