/*
 * Shows the detail page of one news item. onCreate restores the element and id from saved state,
 * or else reads them from the launching intent's "bundle" extra and logs a notification click when
 * a notification id is present. It then sizes the media area and derives a URL from the element's
 * link, falling back to the id. If the URL is non-empty and Availability.isAvailable allows it, an
 * Rx chain tied to the activity lifecycle fetches the news info. The first item of the reply fills
 * the text views and then either loops a video or shows an image banner. onSaveInstanceState
 * writes the element and id back under the keys onCreate reads.
 */
package tl.android.mod.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.rd.PageIndicatorView;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.model.Element;
import tl.android.mod.model.News;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

public class InstantNewsDetailActivity extends BaseActivity {

    /**
     * Used as the list index of the item shown, so only the first news entry is ever displayed.
     */
    public static final int defaultValue = 0;
    /**
     * Lets the anonymous subscriber and listener refer to the activity directly.
     */
    public final InstantNewsDetailActivity activity = this;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_text)
    TextView mTitleTextView;
    @BindView(R.id.date_text)
    TextView mDateTextView;
    @BindView(R.id.main_title_text)
    TextView mMainTitleTextView;
    @BindView(R.id.subtitle_text)
    TextView mSubtitleTextView;
    @BindView(R.id.content_text)
    TextView mContentTextView;
    @BindView(R.id.banner_container)
    View mBannerContainer;
    @BindView(R.id.banner_pager)
    AutoScrollViewPager mBannerPager;
    @BindView(R.id.media_container)
    View mMediaContainer;
    @BindView(R.id.indicator)
    PageIndicatorView mIndicatorView;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    public List<News> newsList;
    public String elementId;
    public Element element;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_news_detail);
        ButterKnife.bind(this);
        Utils.adjustStatusBarOverlay(this);

        // On recreation the saved state wins, so the intent is not read again and the notification
        // click is logged only on first creation.
        if (savedInstanceState != null) {
            element = savedInstanceState.getParcelable("element");
            elementId = savedInstanceState.getString("id");
        } else {
            // The launching intent must carry a "bundle" extra; nothing here handles its absence.
            final Bundle bundle = getIntent().getBundleExtra("bundle");
            // Parcelables are unmarshalled with the bundle's class loader, so it is set to the
            // app's loader to let Element be found.
            bundle.setClassLoader(Element.class.getClassLoader());
            element = bundle.getParcelable("element");
            elementId = bundle.getString("id");
            // A null or empty notification id skips the logging call.
            if (bundle.getString("notification_id") != null && !bundle.getString("notification_id").equals("")) {
                OttService.logNotificationClick(this, bundle.getString("notification_id"));
            }
        }

        setSupportActionBar(mToolbar);
        // The toolbar's own title is hidden; the screen title goes into mTitleTextView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This cast requires the media container's parent to be a RelativeLayout. Example: a
        // screen 1080 px wide gives 1080 / 25 * 14 = 604.8, truncated to a height of 604.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMediaContainer.getLayoutParams();
        // Media area keeps a 25:14 ratio to the screen width
        layoutParams.height = (int) (tl.android.mod.util.Utils.getScreenSize(activity).x / 25.0 * 14.0);
        mTitleTextView.setText(R.string.instant_news_title);

        // The element's link takes precedence over the id. If neither is set, the URL stays empty
        // and no request is made.
        String url = "";
        if (element != null) {
            url = element.getLink();
        } else if (!TextUtils.isEmpty(elementId)) {
            url = elementId;
        }

        // If the check fails or the URL is empty, the page keeps only its static title and no
        // content is loaded.
        if (Availability.isAvailable(this) && !TextUtils.isEmpty(url)) {
            // bindToLifecycle ends the subscription with the activity's lifecycle, so onNext does
            // not run against torn-down views.
            RxHelper.network(activity)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(activity, OttService.getNewsInfo(activity, url)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<List<News>>(activity, "getNewsInfo", OttResponse.Code.allCodes) {
                        @Override
                        public void onNext(List<News> newses) {
                            newsList = newses;
                            // A null or empty reply leaves every view unchanged.
                            if (newsList != null && newsList.size() > 0) {
                                final News news = newsList.get(defaultValue);
                                mDateTextView.setText(news.getTitleDate());
                                mMainTitleTextView.setText(news.getTitleMain());
                                mSubtitleTextView.setText(news.getTitleSub());
                                mContentTextView.setText(news.getContent());
                                // Each branch below overrides this value: a video item ends with
                                // the banner container INVISIBLE (keeping its space), and an image
                                // item ends with it VISIBLE.
                                mBannerContainer.setVisibility(news.isVod() ? View.GONE : View.VISIBLE);
                                if (news.isVod()) {
                                    mBannerContainer.setVisibility(View.INVISIBLE);
                                    // When playback ends, the listener resets the same path and
                                    // starts again, so the video loops.
                                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            mVideoView.setVideoPath(news.getVodUrl());
                                            mVideoView.start();
                                        }
                                    });
                                    mVideoView.setVideoPath(news.getVodUrl());
                                    mVideoView.start();
                                } else {
                                    mBannerContainer.setVisibility(View.VISIBLE);
                                    // Auto-scroll interval in milliseconds.
                                    mBannerPager.setInterval(5000);
                                    // The pager shows with one or more images, but the indicator
                                    // only with two or more, since a single page needs no dots.
                                    mBannerPager.setVisibility(news.getImgs() != null && news.getImgs().size() > 0 ? View.VISIBLE : View.INVISIBLE);
                                    mIndicatorView.setViewPager(mBannerPager);
                                    mIndicatorView.setVisibility(news.getImgs() != null && news.getImgs().size() > 1 ? View.VISIBLE : View.GONE);
                                    // With no images, no adapter is set and the pager stays
                                    // INVISIBLE.
                                    if (news.getImgs() != null && news.getImgs().size() > 0) {
                                        mIndicatorView.setCount(news.getImgs().size());
                                        BannerAdapter adapter = new BannerAdapter();
                                        adapter.context = activity;
                                        adapter.images = news.getImgs();
                                        adapter.maskVisible = false;
                                        adapter.fixedRatio = false;
                                        adapter.bannerClickListener = new BannerAdapter.OnBannerClickListener() {
                                            @Override
                                            public void onBannerClick(Element element) {
                                                // Banner clicks are ignored on this screen
                                            }
                                        };
                                        mBannerPager.setAdapter(adapter);
                                        // Example: three images rotate every 5 seconds, while a
                                        // single image stays still.
                                        if (news.getImgs().size() > 1) {
                                            mBannerPager.startAutoScroll();
                                        } else {
                                            mBannerPager.stopAutoScroll();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read back in onCreate; element may be null when the screen was opened
        // by id alone.
        super.onSaveInstanceState(outState);
        outState.putParcelable("element", element);
        outState.putString("id", elementId);
    }
}
