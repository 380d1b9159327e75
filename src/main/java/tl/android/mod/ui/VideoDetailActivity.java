/*
 * Shows the detail page for one video product and drives its playback, purchase, favorite, rating
 * and sharing actions. onCreate reads the product id from the intent and requests the product from
 * OttService; the answer is stored in vod, then bindProduct fills the page. bindProduct calls
 * setupEpisodeTabs, which calls bindContent for the first content, and that sets currentContent
 * for updateBuyButtons. A background task then fetches the resume position into currentContentId
 * and seriesText and rebuilds the episode tabs. Network calls go through RxHelper flowables tied
 * to the activity lifecycle, and a login dialog is opened first when an action needs an account.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.squareup.picasso.Picasso;

import icepick.State;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.base.AbstractDateTime;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.menu.ui.MyFavoriteActivity;
import tl.android.mod.model.Content;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.Rated;
import tl.android.mod.model.RelativeProduct;
import tl.android.mod.model.RelativeProductGroup;
import tl.android.mod.model.Vod;
import tl.android.mod.model.VodLite;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.model.VodPoster;
import tl.android.mod.model.VodPreview;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.IntentBuilder;
import tl.android.mod.menu.util.OnCompleteListener;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.ValueParser;

/**
 * Every network call here uses bindToLifecycle, which this class inherits, so pending requests
 * stop delivering results once the activity's lifecycle ends.
 */
public class VideoDetailActivity extends BaseActivity
{
  /**
   * Intent keys. The outer intent carries one nested Bundle under BUNDLE, and onCreate reads
   * ELEMENT, PRODUCT_ID, CATEGORY_STYLE and NOTIFICATION_ID from that inner bundle.
   */
  private static final String BUNDLE = "bundle";
  private static final String ELEMENT = "element";
  private static final String PRODUCT_ID = "product_id";
  private static final String CATEGORY_STYLE = "category_style";
  private static final String NOTIFICATION_ID = "notification_id";
  /**
   * Analytics category and action labels passed to AnalyticsHelper.logEvent by the share, favorite
   * and subscribe actions.
   */
  private static final String EVENT_CATEGORY = "影片詳細頁事件";
  private static final String SET_EVENT_LABEL = "加入收藏";
  private static final String UNSET_EVENT_LABEL = "取消收藏";
  private static final String SHARE_EVENT_LABEL = "分享";
  private static final String SUBSCRIBE_EVENT_LABEL = "訂購頁";

  /**
   * This class only reads and clears this flag. When onResume finds it true, it hides playback,
   * waits two seconds, clears it and reauthorizes the products.
   */
  public static boolean returningFromPlayer;

  /**
   * Alias for this activity, used inside anonymous listeners and subscribers, where plain "this"
   * would refer to the inner object.
   */
  public final VideoDetailActivity activity = this;

  /**
   * The last login and subscribe dialogs are kept so that a showing one can be dismissed before a
   * new one is added.
   */
  public LoginDialogFragment loginFragment;
  public SubscribeDialogFragment subscribeFragment;
  public MessageDialogFragment messageFragment;

  public boolean initialized = false;
  public final HashMap cache = new HashMap<>();

  @State
  Element mElement;
  @State
  String mProductId;
  @State
  String mCategoryStyle;
  /**
   * Stays null until the product request in onCreate answers, and is reset to null before a
   * related or recommended item opens a new page. Most methods return early, or let a caught
   * exception stop them, while it is null.
   */
  public Vod vod;

  /**
   * View references that bindProduct, bindContent and updateBuyButtons write into; they are used
   * only after ButterKnife.bind in onCreate.
   */
  Toolbar mToolbar;
  View mRootView;
  View mProgressView;
  TextView mVideoTitleTextView;
  TextView mVideoTitleEnTextView;
  TextView mVideoSubtitleTextView;
  TextView mScoreTextView;
  TextView mAudioTextView;
  TextView mDescriptionTextView;
  TextView mCategoryTextView;
  TextView mDirectorTextView;
  View mDirectorContainerView;
  FlexboxLayout mDirectorFlexbox;
  TextView mActorsTextView;
  FlexboxLayout mActorsFlexbox;
  TextView mRatingTextView;
  RatingBar mRatingBarView;
  RatingBar mMyRatingBarView;
  TextView mQualityTextView;
  AutoScrollViewPager mCoverPager;
  ImageView mPosterImageView;
  ImageView mPosterTagImageView;
  ImageView mBtnFavorite;
  View mBtnPlayback;
  TextView mDismountedTimeText;
  TextView mUnpublishMsgTextView;

  TextView mPlaybackIndicator;
  TextView mPlaybackText;
  TextView mBtnTrialPlayback;

  /**
   * Buy row and its three buttons. updateBuyButtons maps button 1 to BYMONTH groups, button 2 to
   * TVOD and button 3 to TVOD_DOWNLOAD, and sizes the row by how many are visible.
   */
  View ll_buyproducts;
  View mBtnBuyProduct1;
  View mBtnBuyProduct2;
  View mBtnBuyProduct3;


  LinearLayout mEpisodeTitleContainerView;
  LinearLayout mEpisodeContainerView;
  LinearLayout mRelatedVodContainerView;
  LinearLayout mRecommendVodContainerView;
  ProgressBar loading_progressBar;

  public RemoteController remoteController;

  /**
   * Read only in bindProduct's needToBuy test; when true, the page never asks the user to
   * purchase.
   */
  public boolean guestMode = false;
  /**
   * Zero-based episode tab index, with 20 episodes per tab. setupEpisodeTabs sets it from the
   * resume position, and each tab click sets it again.
   */
  public int pageIndex = 0;
  public boolean paused = false;

  /**
   * Set by bindContent when updateIcon is true; updateBuyButtons reads its relative product
   * groups.
   */
  public Content currentContent;
  public Content selectedContent;
  public Rated rated;
  /**
   * Filled by AsyncTask_getSeriesTextById from the server. When it matches a content id,
   * setupEpisodeTabs changes the playback label to resume wording that includes seriesText.
   */
  public String currentContentId = "";
  public String seriesText = "";
  public int tabIndex;
  public final int[] levelIndexes = {0, 1, 2, 3, 5, 5, 4};

  /**
   * Builds the intent that onCreate expects. It holds no ELEMENT, so resolveProductId and
   * getCategoryStyleValue fall back to the product id and style given here.
   */
  public static Intent newIntent(Context context, String productId, String categoryStyle)
  {
    Intent intent = new Intent(context, VideoDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(PRODUCT_ID, productId);
    bundle.putString(CATEGORY_STYLE, categoryStyle);
    intent.putExtra(BUNDLE, bundle);
    return intent;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The remote controller is created and loads the stored account before any view is set up.
    remoteController = new RemoteController(this);
    remoteController.loadAccount();
    // Relaxes the StrictMode thread policy so that disk or network work on the main thread is not
    // flagged or penalised.
    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

    setContentView(R.layout.activity_video_detail);
    // adjust layout for status bar overlay
    tl.android.mod.menu.util.Utils.adjustStatusBarOverlay(this);
    // Binding must follow setContentView so the bound views exist. The trial button stays hidden
    // until bindContent finds an "app" preview.
    ButterKnife.bind(this);
    mBtnTrialPlayback.setVisibility(View.GONE);

    if (getIntent().getExtras() != null)
    {
      // The nested bundle is expected whenever extras exist. Its class loader is set so that the
      // Element parcelable can be rebuilt from the app's classes.
      Bundle bundle = getIntent().getBundleExtra(BUNDLE);
      bundle.setClassLoader(Element.class.getClassLoader());
      mElement = (Element) bundle.getParcelable(ELEMENT);
      mProductId = bundle.getString(PRODUCT_ID);
      mCategoryStyle = bundle.getString(CATEGORY_STYLE);
      String notificationId = bundle.getString(NOTIFICATION_ID);
      // A notification click is logged only when a non-empty notification id came with the intent.
      if (notificationId != null && !notificationId.equals(""))
        OttService.logNotificationClick(this, notificationId);
    }


    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Utils.tintRatingBar(mRatingBarView);
    Utils.tintRatingBar(mMyRatingBarView);
    // The fromUser check ignores the programmatic setRating done after a successful submit, which
    // would otherwise submit again. The float rating is truncated, so 3.5 stars is sent as "3".
    mMyRatingBarView.setOnRatingBarChangeListener
    (
      new RatingBar.OnRatingBarChangeListener()
      {
        @Override
        public void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser)
        {
          if (fromUser)
            submitRating(resolveProductId(), String.valueOf((int) rating));
        }
      }
    );

    // Nothing is requested when no product id can be resolved, so the root view is not made
    // visible by bindProduct.
    if (!TextUtils.isEmpty(resolveProductId()))
    {
      final String productId = resolveProductId();
      getCategoryStyleValue();
      if (Availability.isAvailable(this))
      {
        // The product request goes out only when Availability allows it. A null answer is ignored,
        // and the spinner stays until a later bind hides it.
        loading_progressBar.setVisibility(View.VISIBLE);
        Flowable flowable = RxHelper.network(mProgressView)
            .compose(bindToLifecycle());
        flowable.flatMap(RxHelper.applyIfAvailable(activity, OttService.getVodInfo(activity, productId)))
            .subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
            {
              @Override
              public void onNext(Object value)
              {
                Vod vod = (Vod) value;
                if (vod != null)
                {
                  // vod must be assigned before bindProduct, which reads the field. The series
                  // task then rebuilds the episode tabs once the resume position is known.
                  VideoDetailActivity.this.vod = vod;
                  bindProduct(false);
                  new AsyncTask_getSeriesTextById(productId).execute();
                }
              }
            });
      }
    }
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // Marks the pause; onResume clears the flag again.
    paused = true;
  }

  @Override
  public final void onResume()
  {

    super.onResume();
    // Favorites are reloaded on every resume. Only the first MyFavorite in the list is checked for
    // this product, and an empty or non-list answer leaves the heart button unchanged.
    loadFavorite(resolveProductId(), new OnNextListener()
    {
      @Override
      public void onNext(Object value)
      {
        if (value instanceof List<?>)
        {
          List<?> favorites = (List<?>) value;
          if (favorites.size() > 0)
          {
            MyFavorite myFavorite = (MyFavorite) favorites.get(0);
            mBtnFavorite.setSelected(myFavorite.containsProductId(resolveProductId()));
          }
        }
      }

    });

    try
    {
      // After returning from the player, the playback button is hidden and the spinner shown. A
      // Timer thread waits 2000 ms, clears the flag, and posts authorizeAllProducts to the UI
      // thread because it touches views.
      if (returningFromPlayer)
      {
        loading_progressBar.setVisibility(View.VISIBLE);
        mBtnPlayback.setVisibility(View.GONE);
        new Timer().schedule(new TimerTask()
        {
          @Override
          public void run()
          {
            returningFromPlayer = false;
            runOnUiThread(new Runnable()
            {
              @Override
              public void run()
              {
                authorizeAllProducts(null);
              }
            });
          }
        }, 2000L);
      }

      else
      {
        // On the first resume vod may still be null, because the product request from onCreate has
        // not returned. The exception lands in the catch below and the series lookup is left to
        // the product answer in onCreate.
        String productId = vod.getProduct().getProductId();
        new AsyncTask_getSeriesTextById(productId).execute();
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

    // Clears the pause mark set in onPause.
    if (paused)
    {
      paused = false;
    }
  }

  /**
   * Fetches the account's favorite list from OttService. Callers check productId themselves
   * through MyFavorite.containsProductId. With no account, the callback receives null at once.
   * When Availability fails, the callback is never called.
   */
  public final void loadFavorite(final String productId, final OnNextListener callback)
  {
    if (Availability.isAvailable(this))
    {
      String accountId = AccountManager.getAccountId(activity);
      if (!TextUtils.isEmpty(accountId))
      {
        Flowable flowable = RxHelper.network(mProgressView)
            .compose(bindToLifecycle())
            .flatMap(RxHelper.applyIfAvailable(activity, OttService.getMyFavoriteVod(activity, "0")));

        List codes = OttResponse.Code.errorCodes;
        // Passes the raw response straight to the callback, which must test its type itself.
        flowable.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
        {
          @Override
          public void onNext(Object value)
          {
            if (callback != null)
              callback.onNext(value);
          }
        });
      }
      else
      {
        callback.onNext(null);
      }
    }
  }

  /**
   * Tells whether a "yyyy-MM-dd HH:mm:ss" time, read in the default locale's time zone, has been
   * reached. An empty string counts as reached, and an unparseable one as not reached. A time one
   * second in the past gives true, and one an hour ahead gives false.
   */
  public static boolean isExpired(final String timeStr)
  {
    if (TextUtils.isEmpty(timeStr)) return true;

    try
    {
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
      Date onlineDay = df.parse(timeStr);
      Date today = new Date();
      return today.getTime() >= onlineDay.getTime();
    }
    catch (Exception e)
    {
    }
    return false;
  }

  /**
   * movieOrEvent true hides playback and buy UI and skips the related, recommended and buy-button
   * setup; every call in this class passes false. Without availability or a vod nothing happens.
   * If the product is null, only hideExpiredPlayback and the root view step run.
   */
  public final void bindProduct(final boolean movieOrEvent)
  {
    Product product;
    try
    {
      if (!Availability.isAvailable(this))
        return;
      if (vod == null)
        return;
      product = vod.getProduct();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }

    if (product != null)
    {
      final Context context = this.activity;
      try
      {
        product.isOrdered(context);
        TextUtils.isEmpty(AccountManager.getAccountId(context));
        product.isTypeOneOrTwo();
        product.isStyleOne();
        boolean trailerOrDetail;
        boolean needToBuy;
        if (!movieOrEvent)
        {
          // needToBuy means not ordered, not guest mode, and a product of type one or two;
          // trailerOrDetail means no account. Label order: login prompt first, then purchase, then
          // playback. A logged-in user with an unordered style-one product priced 100 gets
          // purchase_pattern filled with 100.
          needToBuy = !product.isOrdered(context) && !guestMode && product.isTypeOneOrTwo();
          trailerOrDetail = TextUtils.isEmpty(AccountManager.getAccountId(context));
          mPlaybackIndicator.setVisibility(View.VISIBLE);
          mPlaybackText.setText(trailerOrDetail ? getString(R.string.need_login) : (needToBuy ? (product.isStyleOne() ? String.format(getString(R.string.purchase_pattern), product.getListPrice()) : getString(R.string.purchase)) : getString(R.string.playback)));
          mPlaybackIndicator.setVisibility(needToBuy ? View.GONE : View.VISIBLE);
          // Style-one products use the alternate background on the playback button and all three
          // buy buttons.
          mBtnPlayback.setBackgroundResource(product.isStyleOne() ? R.drawable.playback_button_background2 : R.drawable.playback_button_background);
          mBtnBuyProduct1.setBackgroundResource(product.isStyleOne() ? R.drawable.playback_button_background2 : R.drawable.playback_button_background);
          mBtnBuyProduct2.setBackgroundResource(product.isStyleOne() ? R.drawable.playback_button_background2 : R.drawable.playback_button_background);
          mBtnBuyProduct3.setBackgroundResource(product.isStyleOne() ? R.drawable.playback_button_background2 : R.drawable.playback_button_background);
        } else {
          mPlaybackIndicator.setVisibility(View.GONE);
          mBtnPlayback.setVisibility(View.GONE);
          ll_buyproducts.setVisibility(View.GONE);
          needToBuy = false;
          trailerOrDetail = false;
        }
        mVideoTitleTextView.setText(product.getProductName());
        mVideoTitleTextView.setSelected(true);

        try
        {
          // The English title comes from the first content. An exception from missing contents is
          // swallowed, leaving the view's previous text.
          mVideoTitleEnTextView.setText(product.getContents().get(0).getContentTitleEn());
        }
        catch (Exception e)
        {
        }

        mVideoTitleEnTextView.setSelected(true);
        // The score is shown only for product type "1". bindContent, reached through
        // setupEpisodeTabs further down, sets its visibility again from the IMDb rating, so that
        // later decision wins whenever a content is bound.
        boolean visible = "1".equals(product.getProductType());
        mScoreTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (product.isStyleOne())
          mScoreTextView.setTextColor(Color.parseColor("#8c7e1f"));
        else
          mScoreTextView.setTextColor(Color.parseColor("#ff8049"));

        // The one-time payment message shows once its start time is reached. Because isExpired
        // treats an empty start time as reached, a message with no start time shows at once.
        if (this.vod != null && !TextUtils.isEmpty(this.vod.getOneTimePaymentMsg()) && isExpired(this.vod.getOneTimePaymentMsgStartTime()))
        {
          mUnpublishMsgTextView.setText(this.vod.getOneTimePaymentMsg());
          mUnpublishMsgTextView.setVisibility(View.VISIBLE);
        }
        else
          mUnpublishMsgTextView.setVisibility(View.GONE);

        // The second hint bar shows only on the playback path, when the user is logged in, no
        // purchase is needed and the OTT status is "0". Closing it saves a month/day key built
        // from Date, so it stays hidden for the rest of that day.
        RelativeLayout hintbar2 = (RelativeLayout) findViewById(R.id.hintbar2);
        hintbar2.setVisibility(View.GONE);
        if (!movieOrEvent && !trailerOrDetail && !needToBuy && product.getOttStatus().equalsIgnoreCase("0"))
        {
          {
            hintbar2.setVisibility(View.VISIBLE);
            View btnCloseHint = hintbar2.findViewById(R.id.btn_closehint);
            btnCloseHint.setOnClickListener(new View.OnClickListener()
            {
              public void onClick(View v)
              {
                RelativeLayout hintBar = (RelativeLayout) findViewById(R.id.hintbar2);
                String hintOpenedDate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
                SharedPreferences sp = activity.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("HINTBAR2_OPENDATE", hintOpenedDate);
                editor.apply();
                hintBar.setVisibility(View.GONE);
              }
            });

            // Today's key is compared with the saved one. On a later day the keys differ and the
            // bar reappears.
            String hintOpenedDate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
            SharedPreferences sp = context.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
            String savedOpenedDate = sp.getString("HINTBAR2_OPENDATE", "");
            if (savedOpenedDate.equals(hintOpenedDate))
              hintbar2.setVisibility(View.GONE);
            else
              hintbar2.setVisibility(View.VISIBLE);
          }
        }

        LinearLayout btn_support_device = (LinearLayout) findViewById(R.id.btn_support_device);
        // The supported-device button follows the same OTT status "0" test, but without the login
        // and purchase conditions.
        if(product.getOttStatus().equals("0"))
          btn_support_device.setVisibility(View.VISIBLE);
        else
          btn_support_device.setVisibility(View.GONE);

        // The end date is filled into date_pattern as year, month and day. Joda months start at 1,
        // so the month is printed as users expect.
        AbstractDateTime endDatetime = product.getEndDateTime();
        if (endDatetime != null)
        {
          String end = String.format(getString(R.string.date_pattern), endDatetime.getYear(), endDatetime.getMonthOfYear(), endDatetime.getDayOfMonth());
          mDismountedTimeText.setText(end);
        }
        mRatingTextView.setText(product.getScore());
        // A score that cannot be parsed draws zero stars, while the raw text is still shown beside
        // them.
        mRatingBarView.setRating(ValueParser.parseFloatOrZero(product.getScore()));
        Point size = Utils.getScreenSize(context);
        // The cover pager is sized to 16:9 of the screen width. For example, a width of 1080 px
        // gives (1080 / 16) * 9 = 607.5, truncated to 607 px.
        int height = (int) ((size.x / 16.0) * 9.0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mCoverPager.getLayoutParams();
        layoutParams.height = height;

        // A content count above 1 shows the episode sections. A count of "1", or text that parses
        // to 0, hides them.
        int number = ValueParser.parseIntOrZero(product.getContentCount());
        // setupEpisodeTabs runs here, after the playback label was set above, because it may
        // replace that label with the resume wording.
        setupEpisodeTabs();
        boolean series = number > 1;
        mEpisodeTitleContainerView.setVisibility(series ? View.VISIBLE : View.GONE);
        mEpisodeContainerView.setVisibility(series ? View.VISIBLE : View.GONE);
        boolean related = product.getRelativeVods() != null && product.getRelativeVods().size() > 0;
        mRelatedVodContainerView.setVisibility(related ? View.VISIBLE : View.GONE);
        if (!movieOrEvent)
        {
          if (related)
          {
            mRelatedVodContainerView.removeAllViews();
            // A related item click clears vod, finishes this page and opens a new detail page for
            // the chosen element, so moving between items replaces the page instead of stacking
            // pages.
            ElementBuilder.addVodCollection(context, mRelatedVodContainerView, getString(R.string.related_vod), product.getRelativeVods(), 20, true, new ElementBuilder.OnItemClickListener()
            {
              @Override
              public void onItemClick(Parcelable p)
              {
                Element vodLite = (Element) p;
                VideoDetailActivity.this.vod = null;
                finish();
                Intent intent = VideoDetailActivity.newIntent
                    (context, vodLite.getProductId(), vodLite.getCategoryStyle());
                startActivity(intent);
              }
            });
          }

          boolean commendation = product.getRecommendVods() != null && product.getRecommendVods().size() > 0;
          mRecommendVodContainerView.setVisibility(commendation ? View.VISIBLE : View.GONE);
          if (commendation)
          {
            mRecommendVodContainerView.removeAllViews();
            ElementBuilder.addVodCollection(context, mRecommendVodContainerView, getString(R.string.recommend_vod), product.getRecommendVods(), 0, true, new ElementBuilder.OnItemClickListener()
            {
              @Override
              public void onItemClick(Parcelable p)
              {
                Element vodLite = (Element) p;
                VideoDetailActivity.this.vod = null;
                finish();
                Intent intent = VideoDetailActivity.newIntent(context, vodLite.getProductId(), vodLite.getCategoryStyle());
                startActivity(intent);
              }
            });
          }

          // The buy row replaces the playback button only for style-one products that need
          // purchase by a logged-in user. In that case the spinner stays visible until the check
          // after updateBuyButtons hides it.
          if (needToBuy && !trailerOrDetail && product.isStyleOne())
          {
            mBtnPlayback.setVisibility(View.GONE);
            ll_buyproducts.setVisibility(View.VISIBLE);
          }
          else
          {
            mBtnPlayback.setVisibility(View.VISIBLE);
            loading_progressBar.setVisibility(View.GONE);
            ll_buyproducts.setVisibility(View.GONE);
          }

          // currentContent is set by bindContent through setupEpisodeTabs. If it is null, or
          // reading its groups throws, the page falls back to the plain playback button.
          try
          {
            List<RelativeProductGroup> relativeProductGroups = currentContent.getRelativeProductGroups();
            updateBuyButtons(relativeProductGroups);
          }
          catch (Exception ex)
          {
            mBtnPlayback.setVisibility(View.VISIBLE);
            loading_progressBar.setVisibility(View.GONE);
            ll_buyproducts.setVisibility(View.GONE);
          }

          // When no buy button survived for a style-one product, the playback button comes back.
          // The purchase case uses the literal purchase text, which hideExpiredPlayback searches
          // for.
          if (mBtnBuyProduct1.getVisibility() == View.GONE && mBtnBuyProduct2.getVisibility() == View.GONE && mBtnBuyProduct3.getVisibility() == View.GONE && product.isStyleOne())
          {
            loading_progressBar.setVisibility(View.GONE);
            mBtnPlayback.setVisibility(View.VISIBLE);
            mPlaybackText.setText(trailerOrDetail ? getString(R.string.need_login) : (needToBuy ? (product.isStyleOne() ? "購買" : getString(R.string.purchase)) : getString(R.string.playback)));
          }

        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
    }
    try
    {
      // Runs even when the product is null, so the page is shown with whatever was bound earlier.
      hideExpiredPlayback();
      mRootView.setVisibility(View.VISIBLE);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Hides all three buttons, then reads at most the first three groups. For each group it takes
   * the lowest numeric lowestPrice, skipping "NA" and using 99999 as the marker for "none found".
   * A button is shown only when such a price exists.
   */
  public final void updateBuyButtons(List<RelativeProductGroup> relativeProductGroups)
  {
    try {
      mBtnBuyProduct1.setVisibility(View.GONE);
      mBtnBuyProduct2.setVisibility(View.GONE);
      mBtnBuyProduct3.setVisibility(View.GONE);

      if (relativeProductGroups != null)
      {
        View mCurrentBuyProduct = null;
        for (int count = 0; count < 3 && count < relativeProductGroups.size(); count++)
        {
          if (relativeProductGroups.get(count).productGroupType.equals("BYMONTH"))
          {
            mCurrentBuyProduct = mBtnBuyProduct1;
            TextView tv_buyproduct = (TextView) findViewById(R.id.tv_buyproduct1);
            int currentPrice = 99999;
            int currentCount = 0;
            int validproductCount = 0;

            // Example prices ["NA", "150", "90"]: two valid entries, currentPrice 90, currentCount
            // 2. A price that is neither "NA" nor a number throws, and the outer catch stops the
            // remaining groups and the width step.
            for(int j=0; j<relativeProductGroups.get(count).productGroupInfo.size(); j++)
            {
              if(!relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice.equals("NA"))
              {
                validproductCount++;
                int lowprice = Integer.parseInt(relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice);
                if(lowprice < currentPrice)
                {
                  currentPrice = lowprice;
                  currentCount = j;
                }
              }
            }

            // The BYMONTH label shows the cheapest product's name, or "---" when no price was
            // found. It is hidden when more than one product has a price.
            if(currentPrice == 99999)
              tv_buyproduct.setText("---");
            else
              tv_buyproduct.setText(relativeProductGroups.get(count).productGroupInfo.get(currentCount).productName);

            if(validproductCount > 1)
              tv_buyproduct.setVisibility(View.GONE);

            if (relativeProductGroups.get(count).productGroupInfo.size() > 0 && currentPrice < 99999)
              mCurrentBuyProduct.setVisibility(View.VISIBLE);
          }
          else if (relativeProductGroups.get(count).productGroupType.equals("TVOD"))
          {
            mCurrentBuyProduct = mBtnBuyProduct2;
            TextView tv_buyproduct = (TextView) findViewById(R.id.tv_buyproduct2);
            int currentPrice = 99999;
            int currentCount = 0;

            for(int j=0; j<relativeProductGroups.get(count).productGroupInfo.size(); j++)
            {
              if(!relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice.equals("NA"))
              {
                int lowprice = Integer.parseInt(relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice);
                if(lowprice < currentPrice)
                {
                  currentPrice = lowprice;
                  currentCount = j;
                }
              }
            }

            // TVOD labels show the lowest price followed by the "from" suffix, so a lowest price
            // of 90 reads "90元起".
            if(currentPrice == 99999)
              tv_buyproduct.setText("---");
            else
              tv_buyproduct.setText(relativeProductGroups.get(count).productGroupInfo.get(currentCount).lowestPrice + "元起");

            if (relativeProductGroups.get(count).productGroupInfo.size() > 0 && currentPrice < 99999)
              mCurrentBuyProduct.setVisibility(View.VISIBLE);
          }
          else if (relativeProductGroups.get(count).productGroupType.equals("TVOD_DOWNLOAD"))
          {
            mCurrentBuyProduct = mBtnBuyProduct3;
            TextView tv_buyproduct = (TextView) findViewById(R.id.tv_buyproduct3);
            int currentPrice = 99999;
            int currentCount = 0;

            for(int j=0; j<relativeProductGroups.get(count).productGroupInfo.size(); j++)
            {
              if(!relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice.equals("NA"))
              {
                int lowprice = Integer.parseInt(relativeProductGroups.get(count).productGroupInfo.get(j).lowestPrice);
                if(lowprice < currentPrice)
                {
                  currentPrice = lowprice;
                  currentCount = j;
                }
              }
            }

            if(currentPrice == 99999)
              tv_buyproduct.setText("---");
            else
              tv_buyproduct.setText(relativeProductGroups.get(count).productGroupInfo.get(currentCount).lowestPrice + "元起");

            if (relativeProductGroups.get(count).productGroupInfo.size() > 0 && currentPrice < 99999)
              mCurrentBuyProduct.setVisibility(View.VISIBLE);
          }

          // Every product id in the group, including those priced "NA", is joined with commas for
          // the subscribe dialog, for example "p1,p2,p3".
          List<RelativeProduct> relatives2 = relativeProductGroups.get(count).productGroupInfo;
          StringBuilder productIdsBuilder = new StringBuilder();
          String productGroupType = relativeProductGroups.get(count).productGroupType;

          if (relatives2 != null)
          {
            Iterator<RelativeProduct> localIterator2 = relatives2.iterator();
            int idCount2 = 0;
            while (localIterator2.hasNext())
            {
              RelativeProduct relativeProduct = localIterator2.next();
              if (idCount2 > 0) productIdsBuilder.append(",");
              productIdsBuilder.append(relativeProduct.productId);
              idCount2++;
            }
          }

          if (mCurrentBuyProduct != null)
          {
            mCurrentBuyProduct.setOnClickListener(new View.OnClickListener()
            {
          // A new builder and type are made each iteration, so each button's listener keeps the
          // ids of its own group. After the dialog reports completion, all products are
          // reauthorized.
          final StringBuilder productIdsBuilder2 = productIdsBuilder;
          final String productGroupType2 = productGroupType;
              public void onClick(View v)
              {
                showSubscribeFragment(productIdsBuilder2.toString(), productGroupType2, resolveProductId(), getCategoryStyleValue(), new OnNextListener()
                {
                  @Override
                  public void onNext(final Object value)
                  {
                    authorizeAllProducts(null);
                  }
                });
              }
            });
          }
        }
      }
      int grouptotal = 0;
      // Counts the visible buttons, from 0 to 3; the first assignment to 1 is the same as adding 1
      // to 0.
      if (mBtnBuyProduct1.getVisibility() == View.VISIBLE) grouptotal = 1;
      if (mBtnBuyProduct2.getVisibility() == View.VISIBLE) grouptotal += 1;
      if (mBtnBuyProduct3.getVisibility() == View.VISIBLE) grouptotal += 1;

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ll_buyproducts.getLayoutParams();

      // Row width grows with the count: 200 dp for one button, 330 dp for two, 400 dp for three.
      // With no visible button the width is left unchanged.
      if(grouptotal == 1)
      {
        ll_buyproducts.getLayoutParams().width = Utils.dpToPx(this, 200);
      }
      else if(grouptotal == 2)
      {
        ll_buyproducts.getLayoutParams().width = Utils.dpToPx(this, 330);
      }
      else if(grouptotal == 3)
      {
        ll_buyproducts.getLayoutParams().width = Utils.dpToPx(this, 400);
      }

      Point size = Utils.getScreenSize(activity);
      // If the dp width exceeds the screen width in pixels, the row fills its parent instead.
      if(ll_buyproducts.getLayoutParams().width > size.x)
      {
        ll_buyproducts.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
      }

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Hides both the playback button and the buy row once the payment-button hide time is reached,
   * but only while the label is a purchase label. An empty hide time is skipped on purpose,
   * because isExpired would treat it as already reached.
   */
  public final void hideExpiredPlayback()
  {
    if (vod == null)
      return;

    if (mPlaybackText.getText().toString().trim().contains("購買") && !TextUtils.isEmpty(vod.getPaymentButtonHiddenStartTime()) && isExpired(vod.getPaymentButtonHiddenStartTime()))
    {
      mBtnPlayback.setVisibility(View.GONE);
      ll_buyproducts.setVisibility(View.GONE);
    }
  }

  /**
   * Any login dialog still showing is dismissed first, so only one is on screen. Callers treat a
   * non-null value passed to the callback as a successful login and retry their action.
   */
  public final void showLoginFragment(OnNextListener callback)
  {
    if (Availability.isAvailable(this))
    {
      if (loginFragment != null && loginFragment.isDialogShowing())
      {
        loginFragment.dismiss();
      }

      LoginDialogFragment fragment = LoginDialogFragment.newInstance();
      loginFragment = fragment;
      fragment.callback = callback;
      FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "LOGIN_DIALOG");
    }
  }

  /**
   * The only caller in this class passes the comma-joined product ids, the group type, the page's
   * product id and its category style, in that order. The analytics event is logged before the
   * availability check and reads vod, so vod must be loaded.
   */
  public final void showSubscribeFragment(final String vip, final String hd, final String standard, final String highlight, OnNextListener callback)
  {
    AnalyticsHelper.logEvent(activity, EVENT_CATEGORY, vod.getProduct().getCategory() + "/" + vod.getProduct().getSubcategory(), SUBSCRIBE_EVENT_LABEL, vod.getProduct().getProductName());
    if (Availability.isAvailable(this))
    {
      if (subscribeFragment != null && subscribeFragment.isDialogShowing())
      {
        subscribeFragment.dismiss();
      }

      SubscribeDialogFragment fragment = SubscribeDialogFragment.newInstance(vip, hd, standard, highlight);
      subscribeFragment = fragment;
      fragment.callback = callback;
      FragmentHelper.addDialog(getSupportFragmentManager(), fragment, "SUBSCRIBE_DIALOG");
    }
  }

  /**
   * Runs twice per load: from bindProduct, and again after the series task. removeAllViews keeps
   * the tabs from being duplicated. Without a vod, product or contents it does nothing.
   */
  public final void setupEpisodeTabs()
  {
    if (vod == null)
      return;

    final Product product = vod.getProduct();
    if (product == null)
      return;

    if (product.getContents() == null)
      return;

    int contentcounter = 0;
    // Finds the resume content's position and opens its page. Position 45 gives pageIndex 45 / 20
    // = 2. This overrides the label bindProduct set just before.
    for (Content content : product.getContents())
    {
     if (content.getContentId().equals(currentContentId))
     {
       mPlaybackIndicator.setVisibility(View.GONE);
       mPlaybackText.setText(String.format(getString(R.string.resume_to_watch_pattern), seriesText));
       pageIndex = contentcounter / 20;
       break;
     }
     contentcounter++;
    }

    int number;
    if (product.getContentCount() != null)
    {
      number = ValueParser.parseIntOrZero(product.getContentCount());
    }
    else
      return;

    // A count of 1 binds the first content only. A count of 0 or a null count binds nothing,
    // leaving the subtitle and poster from any earlier bind.
    if (number == 1)
    {
      if (product.getContents().size() > 0)
      {
        Content content = product.getContents().get(0);
        bindContent(product.isSeriesNotDone(), number, product.getSeriesText(), content, true);
      }
    }
    else if (number > 1)
    {
      if (product.getContents().size() > 0)
      {
        Content content = product.getContents().get(0);
        bindContent(product.isSeriesNotDone(), number, product.getSeriesText(), content, true);
        final boolean ended = product.isSeriesNotDone();
        final String endedNum = product.getSeriesText();
        final List<Content> vods = product.getContents();

        int perPage = 20;
        try
        {
          mEpisodeTitleContainerView.removeAllViews();
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return;
        }

        final VideoDetailActivity context = this.activity;
        try
        {
          LayoutInflater inflater = LayoutInflater.from(context);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          params.rightMargin = Utils.dpToPx(context, 20);
          // Tabs hold 20 contents each, rounded up. 45 contents give 2 + 1 = 3 tabs, covering
          // 1–20, 21–40 and 41–45.
          int totalTab = vods.size() / perPage + (vods.size() % perPage > 0 ? 1 : 0);
          final View[] tabs = new View[totalTab];
          final TextView[] tabTitles = new TextView[totalTab];
          final TextView[] underlines = new TextView[totalTab];

          for (int i = 0; i < totalTab; i++)
          {
            final View tab = inflater.inflate(R.layout.episode_tab, null);
            final TextView tabTitle = (TextView) tab.findViewById(R.id.tab);
            final TextView underline = (TextView) tab.findViewById(R.id.underline);
            final int tabNo = i;

            // A click greys every tab, highlights this one, sets pageIndex to its number and opens
            // EpisodeListActivity on that page.
            tab.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View view)
              {
                for (int j = 0; j < tabTitles.length; j++)
                {
                  if (tabTitles[j] != null)
                    tabTitles[j].setTextColor(ContextCompat.getColor(context, R.color.darkGrey));
                  if (underlines[j] != null)
                    underlines[j].setVisibility(View.GONE);
                }
                tabTitle.setTextColor(Color.WHITE);
                underline.setVisibility(View.VISIBLE);

                EpisodeListActivity.show(context, vods, ended, endedNum, pageIndex = tabNo, false);
              }
            });

            int offset = perPage * tabNo;
            int start = offset + 1;
            int end = (tabNo + 1) * perPage;
            // Only the last tab is cut short to the list size. Its title joins the first and last
            // metadata titles of its range, or falls back to "start - end" numbers when reading
            // them throws.
            if (tabNo == totalTab - 1 && end > vods.size()) end = vods.size();
            try
            {
              final Content content1 = vods.get(offset);
              final Content content2 = vods.get(end - 1);
              final String title = content1.getMetadataTitle() + " - " + content2.getMetadataTitle();
              tabTitle.setText(title);
            } catch (Exception e)
            {
              e.printStackTrace();
              final String title = start + " - " + end;
              tabTitle.setText(title);
            }

            tabs[i] = tab;
            tabTitles[i] = tabTitle;
            underlines[i] = underline;
            mEpisodeTitleContainerView.addView(tab, params);
          }
          // Clicking the resume tab programmatically highlights it and also opens the episode list
          // at that page.
          if (totalTab > pageIndex && (tabs[pageIndex] != null)) tabs[pageIndex].performClick();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Fills the subtitle, people, poster, cover pager and playback buttons from one content's
   * VodMetaData. Contents without VodMetaData are skipped after currentContent is stored. The
   * series text is always taken from the whole product in vod, not from this content.
   */
  public final void bindContent(final boolean ended, final int num, final String endedNum, final Content content, final boolean updateIcon)
  {
    if (updateIcon)
    {
      tabIndex = 1;
      currentContent = content;
    }

    final VideoDetailActivity context = this.activity;
    boolean tablet = context.getResources().getBoolean(R.bool.is_tablet);
    if (content.getMetadata() == null) return;
    if (!(content.getMetadata() instanceof VodMetaData)) return;
    final VodMetaData metaData = (VodMetaData) content.getMetadata();

    String sp = "．";
    String series;
    // With client-side series update enabled and the product flagged "1", completion is derived
    // from the VodLites. Any lite with titleContainsDone "1" marks the series done. If reading
    // that flag throws, the matching content title containing "(完)" decides instead.
    if(App.seriesClientUpdateEnabled)
    {
      if (!vod.getProduct().getSeriesClientUpdate().equals("1"))
      {
        if(vod.getProduct().isSeriesNotDone())
        {
          series = String.format(context.getString(R.string.series_pattern), vod.getProduct().getContentCount());
        }
        else if(vod.getProduct().getSeriesText()!=null)
        {
          series = String.format(context.getString(R.string.series_pattern2), vod.getProduct().getSeriesText());
        }
        else
        {
          series = String.format(context.getString(R.string.series_pattern2), vod.getProduct().getMaxSeriesText());
        }
      }
      else
      {
        List done = new ArrayList();
        boolean isDone = false;
        for (int sr = 0; sr < vod.getProduct().getVodLites().size(); ++sr)
          try
          {
            if (((VodLite) vod.getProduct().getVodLites().get(sr)).titleContainsDone.equals("1")) isDone = true;
          }
          catch (Exception localException)
          {
            if (vod.getProduct().getContents().get(sr).getContentTitle().contains("(完)")) isDone = true;
            localException.printStackTrace();
          }

        // A finished series gets series_pattern with the lite count. Otherwise series_pattern2
        // gets the last lite's seriesText.
        if (isDone == true)
          series = String.format(context.getString(R.string.series_pattern), "" + vod.getProduct().getVodLites().size());
        else
          series = String.format(context.getString(R.string.series_pattern2), ((VodLite) vod.getProduct().getVodLites().get(vod.getProduct().getVodLites().size() - 1)).seriesText);
      }
    }
    else
    {
      // Otherwise the product's own fields decide, in this order: isSeriesNotDone gives the
      // content count, a non-null series text gives that text, and anything else falls back to the
      // max series text.
      if(vod.getProduct().isSeriesNotDone())
      {
        series = String.format(context.getString(R.string.series_pattern), vod.getProduct().getContentCount());
      }
      else if(vod.getProduct().getSeriesText()!=null)
      {
        series = String.format(context.getString(R.string.series_pattern2), vod.getProduct().getSeriesText());
      }
      else
      {
        series = String.format(context.getString(R.string.series_pattern2), vod.getProduct().getMaxSeriesText());
      }
    }

    String subTitle = "";

    // Parts are joined by a full-width dot. A series shows year, series text and rating. A single
    // title shows year, country, length in minutes and rating.
    if (num > 1)
    {
      subTitle = metaData.getPublishYear() + sp + series + sp + metaData.getRatingText(context);
    }
    else
    {
      subTitle = metaData.getPublishYear() + sp + metaData.getCountry() + sp + String.format(getString(R.string.length_pattern), metaData.getLengthMinutes()) + sp + metaData.getRatingText(context);
    }

    mVideoSubtitleTextView.setText(subTitle);
    mCategoryTextView.setText(metaData.getSubcategory());
    // The score text is always set, even to an empty rating, but is shown only when the IMDb
    // rating is non-empty.
    mScoreTextView.setText("評分 ".concat(String.valueOf(metaData.getImdbRating())));
    // hide the score when there is no rating
    if(!TextUtils.isEmpty(metaData.getImdbRating())==true)
      mScoreTextView.setVisibility(View.VISIBLE);
    else
      mScoreTextView.setVisibility(View.GONE);

    try
    {
      // The audio row is hidden when the language is empty or reading it throws.
      mAudioTextView.setText(metaData.getLanguage());
      if(TextUtils.isEmpty(metaData.getLanguage()))
      {
        LinearLayout audio_container = (LinearLayout) findViewById(R.id.audio_container);
        if(audio_container!=null) audio_container.setVisibility(View.GONE);
      }
      else
      {
        LinearLayout audio_container = (LinearLayout) findViewById(R.id.audio_container);
        if(audio_container!=null) audio_container.setVisibility(View.VISIBLE);
      }
    }
    catch(Exception e)
    {
      LinearLayout audio_container = (LinearLayout) findViewById(R.id.audio_container);
      if(audio_container!=null) audio_container.setVisibility(View.GONE);
    }


    mQualityTextView.setVisibility(View.VISIBLE);
    mQualityTextView.setText(" " + metaData.getQuality());

    try
    {
      // The 4K hint needs "4K" in the related quality, "HOLLY" in the device control and OTT
      // status "1". It uses its own preference key, so dismissing it does not affect the other
      // hint bar.
      if (vod.getProduct().getRelatedQuality().contains("4K") && metaData.deviceControl.contains("HOLLY") && vod.getProduct().getOttStatus().equals("1"))
      {
        RelativeLayout hint = (RelativeLayout) findViewById(R.id.hintbar);
        View btnCloseHint = hint.findViewById(R.id.btn_closehint_4k);
        btnCloseHint.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View v)
          {
            RelativeLayout hint = (RelativeLayout) findViewById(R.id.hintbar);
            String hintOpenedDate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
            SharedPreferences sp = activity.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("HINTBAR_4K_OPENDATE", hintOpenedDate);
            editor.apply();
            hint.setVisibility(View.GONE);
          }
        });

        String hintOpenedDate = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
        SharedPreferences prefs = context.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
        String savedOpenedDate = prefs.getString("HINTBAR_4K_OPENDATE", "");
        if (savedOpenedDate.equals(hintOpenedDate))
          hint.setVisibility(View.GONE);
        else
          hint.setVisibility(View.VISIBLE);
      }
      else
      {
        findViewById(R.id.hintbar).setVisibility(View.GONE);
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

    LinearLayout score_container = (LinearLayout) findViewById(R.id.score_container);
    // The score container is hidden only when both the IMDb rating and the quality are empty.
    if(!TextUtils.isEmpty(metaData.getImdbRating())==false && TextUtils.isEmpty(metaData.getQuality())==true)
    {
      score_container.setVisibility(View.GONE);
    }
    else
    {
      score_container.setVisibility(View.VISIBLE);
    }


    // The expand icon starts hidden and is shown only when the director or actor row had to be cut
    // short.
    RelativeLayout iv_expand_container = (RelativeLayout) findViewById(R.id.iv_expand_container);
    iv_expand_container.setVisibility(View.GONE);

    if (!TextUtils.isEmpty(metaData.getDirector()))
    {
      // Adds name length plus 3 per director until the total reaches 30. Names of lengths 10, 12,
      // 8 and 5 give 13, then 28, then 39, so three are shown and the expand icon appears for the
      // fourth.
      int fontlength = 0;
      int visitcount = 5;

      try
      {
        for(int i=0; i<metaData.getDirectorList().size() && fontlength < 30; i++)
        {
          fontlength += ((String) metaData.getDirectorList().get(i)).length() + 3;
          visitcount = i+1;
        }
        mDirectorFlexbox.removeAllViews();
        for(int i=0; i<metaData.getDirectorList().size() && i<visitcount; i++)
        {
          final String cont = (String) metaData.getDirectorList().get(i);
          // Tapping a name opens a search for that exact name.
          addKeywordView(mDirectorFlexbox, cont, new View.OnClickListener()
          {
            @Override
            public void onClick(View view)
            {
              boolean isKeyword = true;
              context.startActivity(SearchActivity.buildIntent(activity, cont));
            }
          });
        }
        if(visitcount < metaData.getDirectorList().size())
        {
          iv_expand_container.setVisibility(View.VISIBLE);
        }
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }

      findViewById(R.id.ll_director).setVisibility(View.VISIBLE);
    }
    else
    {
      findViewById(R.id.ll_director).setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(metaData.getActors()))
    {
      try
      {
        mActorsFlexbox.removeAllViews();
        int fontlength=0;
        int visitcount = 5;
        // Actors use a cost of length plus 2. Names of lengths 14, 14 and 3 give 16, then 32, so
        // two are shown and the expand icon appears.
        for(int i=0; i<metaData.getActorsList().size() && fontlength < 30; i++)
        {
          fontlength += ((String) metaData.getActorsList().get(i)).length() + 2;
          visitcount = i+1;
        }
        for(int i=0; i<metaData.getActorsList().size() && i<visitcount; i++)
        {
          final String cont = (String) metaData.getActorsList().get(i);
          addKeywordView(mActorsFlexbox, cont, new View.OnClickListener()
          {
            @Override
            public void onClick(View view)
            {
              boolean isKeyword = true;
              context.startActivity(SearchActivity.buildIntent(activity, cont));
            }
          });
        }
        if(visitcount < metaData.getActorsList().size())
        {
          iv_expand_container.setVisibility(View.VISIBLE);
        }
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
      findViewById(R.id.ll_actor).setVisibility(View.VISIBLE);
    }
    else
    {
      findViewById(R.id.ll_actor).setVisibility(View.GONE);
    }

    ImageView iv_expand = (ImageView) findViewById(R.id.iv_expand);
    // OverviewActivity receives twelve strings under "expand", read by position: year, genres,
    // language, country, subcategory, rating text, IMDb rating, quality, director, actors, length
    // and description. The order must match what it reads.
    iv_expand.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        Intent it = new Intent(activity, OverviewActivity.class);
        String genre = "";
        String director = "";
        String actor = "";


        for(int i=0; i<metaData.getGenreList().size(); i++)
        {
          genre += metaData.getGenreList().get(i) + " ";
        }
        for(int i=0; i<metaData.getDirectorList().size(); i++)
        {
          director += metaData.getDirectorList().get(i) + "、";
        }
        for(int i=0; i<metaData.getActorsList().size(); i++)
        {
          actor += metaData.getActorsList().get(i) + "、";
        }

        // Drops the trailing separator, so "A、B、" becomes "A、B".
        if (director.length() > 0) director = director.substring(0, director.length()-1);
        if (actor.length() > 0) actor = actor.substring(0, actor.length()-1);

        String quality = metaData.getQuality();

        ArrayList<String> contentExpandString = new ArrayList<String>();

        contentExpandString.add(metaData.getPublishYear());
        contentExpandString.add(genre);
        contentExpandString.add(metaData.getLanguage());
        contentExpandString.add(metaData.getCountry());
        contentExpandString.add(metaData.getSubcategory());
        contentExpandString.add(metaData.getRatingText(context));
        contentExpandString.add(metaData.getImdbRating());
        contentExpandString.add(quality);
        contentExpandString.add(metaData.getDirector());
        contentExpandString.add(metaData.getActors());

        contentExpandString.add(String.format(getString(R.string.length_pattern), metaData.getLengthMinutes()));
        contentExpandString.add(metaData.getDescription());

        it.putExtra("expand", contentExpandString);
        startActivity(it);
      }
    });

    mDescriptionTextView.setText(metaData.getDescription());
    // Tapping the description opens the same overview, with the same twelve-string order, from the
    // joined director and actor lists.
    mDescriptionTextView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Intent it = new Intent(activity, OverviewActivity.class);

        // genres
        String genres = "";
        for(int i=0; i<metaData.getGenreList().size(); i++)
        {
          genres += metaData.getGenreList().get(i) + " ";
        }
        // directors
        String directors = "";
        for(int i=0; i<metaData.getDirectorList().size(); i++)
        {
          directors += metaData.getDirectorList().get(i) + "、";
        }
        if (directors.length() > 0) directors = directors.substring(0, directors.length()-1);
        // actors
        String actors = "";
        for(int i=0; i<metaData.getActorsList().size(); i++)
        {
          actors += metaData.getActorsList().get(i) + "、";
        }
        if (actors.length() > 0) actors = actors.substring(0, actors.length()-1);

        ArrayList<String> contentExpandString = new ArrayList<String>();
        contentExpandString.add(metaData.getPublishYear());
        contentExpandString.add(genres);
        contentExpandString.add(metaData.getLanguage());
        contentExpandString.add(metaData.getCountry());
        contentExpandString.add(metaData.getSubcategory());
        contentExpandString.add(metaData.getRatingText(context));
        contentExpandString.add(metaData.getImdbRating());
        contentExpandString.add(metaData.getQuality());
        contentExpandString.add(directors);
        contentExpandString.add(actors);

        contentExpandString.add(String.format(getString(R.string.length_pattern), metaData.getLengthMinutes()));
        contentExpandString.add(metaData.getDescription());

        it.putExtra("expand", contentExpandString);
        startActivity(it);
      }
    });


    // With no poster image id the poster is cleared, so an image from an earlier bind does not
    // remain.
    if (!TextUtils.isEmpty(metaData.getPosterImageId()))
    {
      String url = OttService.getImage(metaData.getPosterImageId());
      Picasso.get().load(url).into(mPosterImageView);
    }
    else
    {
      mPosterImageView.setImageBitmap(null);
    }

    try
    {
      // The lock mask starts hidden and is shown when this product id appears in
      // MainActivity.products. If reading that list throws, the mask stays hidden.
      RelativeLayout lockview = (RelativeLayout) findViewById(R.id.lockmask);
      lockview.setVisibility(View.GONE);
      for(int i=0; i<MainActivity.products.size(); i++)
      {
        if( vod.getProduct().getProductId().equals(((Product) MainActivity.products.get(i)).getProductId()) )
        {
          lockview.setVisibility(View.VISIBLE);
        }
      }
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

    // HOLLY tag
    boolean hollyOn = ((VodMetaData) vod.getProduct().getContents().get(0).getMetadata()).deviceControl.contains("HOLLY");
    if(hollyOn)
    {
      mPosterTagImageView.setVisibility(View.VISIBLE);
    }
    else
    {
      mPosterTagImageView.setVisibility(View.GONE);
    }




    // Poster ids from the metadata go to the banner with local false. Without them, the product's
    // own image id, if any, is used with local true.
    List<VodPoster> posters = metaData.getVodPosterInfo();
    ArrayList<String> imageIds = new ArrayList<String>();
    boolean local = false;
    if (posters != null && posters.size() > 0)
    {
      for (VodPoster poster : posters)
      {
        imageIds.add(poster.getImageId());
      }
      mCoverPager.setAdapter(new BannerAdapter(context, imageIds, local));
    }
    else
    {
      local = true;
      if (!TextUtils.isEmpty(vod.getProduct().getImageId()))
        imageIds.add(vod.getProduct().getImageId());
      mCoverPager.setAdapter(new BannerAdapter(context, imageIds, local));
    }
    // Pages advance every 5000 ms, with the scroll animation slowed by a factor of 5. Auto-scroll
    // runs only when there is more than one image.
    mCoverPager.setInterval(5000);
    mCoverPager.setScrollDurationFactor(5);
    if (imageIds.size() > 1)
      mCoverPager.startAutoScroll();
    else
      mCoverPager.stopAutoScroll();

    // The listener captures this call's content, so playback starts the content that was bound
    // last.
    mBtnPlayback.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        startPlayback(content);
      }
    });

    // The "app" preview is looked up again at tap time. The trial player opens only when that
    // preview has a non-empty URL.
    mBtnTrialPlayback.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        VodMetaData meta = (VodMetaData) content.getMetadata();
        String trialUrl = null;
        List<VodPreview> previews = meta.getVodPreviews();
        if (previews != null)
        {
          for (VodPreview preview : previews)
          {
            if (preview.getRegion().equalsIgnoreCase("app"))
            {
              trialUrl = preview.getUrl();
              break;
            }
          }
        }

        if (!TextUtils.isEmpty(trialUrl))
        {
          Intent intent = PlayerActivity.newTrialIntent(context, content);
          startActivity(intent);
        }
      }
    });

    // The trial button shows only when a preview whose region is "app", in any letter case, has a
    // non-empty URL.
    List<VodPreview> vodPreviews = metaData.getVodPreviews();
    VodPreview affordPreview = null;
    if (vodPreviews != null)
    {
      for (VodPreview preview : vodPreviews)
      {
        if (preview.getRegion().equalsIgnoreCase("app"))
        {
          affordPreview = preview;
          break;
        }
      }
    }
    boolean needTrialUrl = affordPreview != null && !TextUtils.isEmpty(affordPreview.getUrl());
    mBtnTrialPlayback.setVisibility(needTrialUrl ? View.VISIBLE : View.GONE);
  }

  @OnClick public void share()
  {
    if (vod != null)
    {
      final Product product = vod.getProduct();
      if (product != null)
      {
        if (vod != null)
        {
          AnalyticsHelper.logEvent(activity, EVENT_CATEGORY, getAnalyticsLabel(), SHARE_EVENT_LABEL, vod.getProduct().getProductName());
        }
        // A product without a category style takes the page's style, so the share link always
        // carries one when the intent or element gave it.
        if (TextUtils.isEmpty(product.getCategoryStyle())) product.setCategoryStyle(getCategoryStyleValue());
        IntentBuilder.shareText(activity, String.format(getString(R.string.share_message_pattern), product.getProductName(), OttService.buildShareLink(product.getProductId(), product.getCategoryStyle())));
      }
    }
  }

  /**
   * Marks the favorites screen as changed before any check, even when no product id exists.
   * Without an account, the user logs in first and a successful login retries this method.
   */
  @OnClick public void setMyFavorite()
  {
    final String productId = resolveProductId();
    MyFavoriteActivity.isFavButtonStatusChanged = true;
    if (TextUtils.isEmpty(productId)) return;

    final String accountId = AccountManager.getAccountId(activity);
    if (!TextUtils.isEmpty(accountId))
    {
      loadFavorite(productId, new OnNextListener()
      {
        @Override
        public void onNext(final Object value)
        {
          if (value instanceof List<?>)
          {
            List<?> favorites = (List<?>) value;
            if (favorites.size() > 0)
            {
              MyFavorite myFavorite = (MyFavorite) favorites.get(0);
              // The action toggles: a product already in the first favorite list is removed,
              // otherwise it is added, and the analytics label follows the same choice.
              boolean contains = myFavorite.containsProductId(productId);
              if (vod != null)
              {
                String label = contains ? UNSET_EVENT_LABEL : SET_EVENT_LABEL;
                AnalyticsHelper.logEvent(activity, EVENT_CATEGORY, getAnalyticsLabel(), label, vod.getProduct().getProductName());
              }

              setFavorite(productId, contains);
            }
          }
        }
      });
    }
    else
    {
      showLoginFragment(new OnNextListener()
      {
        @Override
        public void onNext(final Object value)
        {
          if (value != null) setMyFavorite();
        }
      });
    }
  }

  /**
   * A successful answer moves the user's bar to the sent value. Because that change is not from
   * the user, the listener in onCreate does not submit it again.
   */
  public final void submitRating(final String productId, final String rating)
  {
    if (Availability.isAvailable(this))
    {
      String accountId = AccountManager.getAccountId(activity);
      if (!TextUtils.isEmpty(accountId))
      {
        Flowable flowable = RxHelper.network(mProgressView)
            .compose(bindToLifecycle())
            .flatMap(RxHelper.applyIfAvailable(activity, OttService.rateProduct(activity, productId, rating)));

        List codes = OttResponse.Code.errorCodes;
        flowable.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
        {
          @Override
          public void onNext(Object value)
          {
            mMyRatingBarView.setRating(ValueParser.parseFloatOrZero(rating));
          }
        });
      }
      else
        showLoginFragment(new OnNextListener()
        {
          @Override
          public void onNext(Object value)
          {
            if (value != null)
              submitRating(productId, rating);
          }
        });
    }
  }

  /**
   * Calls the authorization service for the comma-joined product ids. The page is rebound only
   * when the answer equals "OK", but the listener is completed on any answer.
   */
  public final void authorizeProduct(String accountId, String productIds, final OnCompleteListener listener)
  {
    if (Availability.isAvailable(this))
    {
      Flowable flowable = RxHelper.network(this.mProgressView)
          .compose(bindToLifecycle())
          .flatMap(RxHelper.applyIfAvailable(activity, OttService.getAuthorization(activity, productIds)));

      List codes = OttResponse.Code.errorCodes;
      flowable.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
      {
        @Override
        public void onNext(Object value)
        {
          if ("OK".equals(value)) bindProduct(false);

          if (listener != null)
            listener.onComplete();
        }
      });
    }
  }

  /**
   * Collects the unique product ids from every content's relative products, so contents with {A,
   * B} and {B, C} send A, B and C once each, in HashSet order. Without an account or contents, it
   * only rebinds the page.
   */
  public final void authorizeAllProducts(final OnCompleteListener listener)
  {
    String accountId = AccountManager.getAccountId(activity);
    if (vod != null && vod.getProduct() != null && vod.getProduct().getContents() != null && !TextUtils.isEmpty(accountId))
    {
      StringBuilder productIdsBuilder = new StringBuilder();

      HashSet<String> productIdSet = new HashSet<String>();
      for (Content content : vod.getProduct().getContents())
      {
        if (content.getRelativeProducts() != null)
          for (Product product : content.getRelativeProducts())
            productIdSet.add(product.getProductId());
      }
      int idCount = 0;
      for (String productId : productIdSet)
      {
        if (idCount > 0)
          productIdsBuilder.append(",");
        productIdsBuilder.append(productId);
        ++idCount;
      }
      String productIds = productIdsBuilder.toString();
      authorizeProduct(accountId, productIds, listener);
    }
    else
    {
      bindProduct(false);
    }
  }

  /**
   * remove selects the "delete" action, otherwise "set". On success the heart button is selected
   * exactly when the product was added.
   */
  public final void setFavorite(final String productId, final boolean remove)
  {

    String action = remove ? "delete" : "set";
    if (Availability.isAvailable(this))
    {
      final String accountId = AccountManager.getAccountId(activity);
      if (!TextUtils.isEmpty(accountId))
      {
        Flowable flowable = RxHelper.network(mProgressView)
            .compose(bindToLifecycle())
            .flatMap(RxHelper.applyIfAvailable(activity, OttService.setMyFavoriteVod(activity, productId, action)));

        List codes = OttResponse.Code.errorCodes;
        flowable.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
        {
          @Override
          public void onNext(Object value)
          {
            mBtnFavorite.setSelected(!remove);
          }
        });
      }
      else
        showLoginFragment(new OnNextListener()
        {
          @Override
          public void onNext(final Object value)
          {
            if (value != null)
              setFavorite(productId, remove);
          }
        });
    }
  }

  /**
   * Adds one bordered, centered chip for a name to the given flexbox, with top and right margins
   * from the dimension resources. Nothing is added when Availability fails.
   */
  public final void addKeywordView(FlexboxLayout parent, String keyword, View.OnClickListener listener)
  {
    if (Availability.isAvailable(this))
    {
      final TextView textView = new TextView(activity);
      textView.setText(keyword);
      textView.setTextSize(getResources()
              .getDimension(R.dimen.serach_keyword_size));
      ViewGroup.MarginLayoutParams layoutParams = new FlexboxLayoutManager.LayoutParams
              (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      layoutParams.setMargins(
              0,
              (int) getResources().getDimension(R.dimen.serach_keyword_margin_top),
              (int) getResources().getDimension(R.dimen.horizontal_margin),
              0);

      textView.setGravity(Gravity.CENTER);
      textView.setLayoutParams(layoutParams);
      textView.setTextSize(15);
      textView.setTextColor(getResources().getColor(R.color.white));
      textView.setBackgroundResource(R.drawable.white_rectagle_border);
      textView.setOnClickListener(listener);
      parent.addView(textView);
    }
  }

  /**
   * Builds "category|subcategory", leaving an empty part blank, so a product with category "A" and
   * no subcategory gives "A|". The result is empty while vod is null.
   */
  public final String getAnalyticsLabel()
  {
    String label = "";
    if (vod != null)
    {
      if (!TextUtils.isEmpty(vod.getProduct().getCategory())) label += vod.getProduct().getCategory();
      label += "|";
      if (!TextUtils.isEmpty(vod.getProduct().getSubcategory())) label += vod.getProduct().getSubcategory();
    }
    return label;
  }

  /**
   * Priority: the element's product id, then the loaded product's id, then the id from the intent,
   * which may be null.
   */
  public final String resolveProductId()
  {
    if (mElement != null && !TextUtils.isEmpty(mElement.getProductId()))
      return mElement.getProductId();
    else if (vod != null && vod.getProduct() != null && !TextUtils.isEmpty(vod.getProduct().getProductId()))
      return vod.getProduct().getProductId();

    return mProductId;
  }

  /**
   * The element's style wins when it is non-empty; otherwise the style from the intent is used.
   */
  public final String getCategoryStyleValue()
  {
    return mElement != null && !TextUtils.isEmpty(mElement.getCategoryStyle()) ? mElement.getCategoryStyle() : mCategoryStyle;
  }

  /**
   * Free content plays without an account, and other content needs one. The device type is "2" on
   * tablets and "1" otherwise. After a login from here, products are reauthorized instead of
   * starting playback directly.
   */
  public final void startPlayback(final Content content)
  {
    if (Availability.isAvailable(this))
    {
      VideoDetailActivity context = this.activity;
      final String accountId = AccountManager.getAccountId(context);
      String deviceTid = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
      if (content.isFree() || !TextUtils.isEmpty(accountId))
      {
        Flowable flowable = RxHelper.network(mProgressView)
            .compose(bindToLifecycle())
            .flatMap(RxHelper.applyIfAvailable(context, OttService.getContentUrl(context, content.getContentId(), content.getProductId(), deviceTid, ((VodMetaData) content.getMetadata()).deviceControl)));

        List codes = OttResponse.Code.errorCodes;
        flowable.subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView)
        {
          @Override
          public void onNext(Object value)
          {
            // The player gets the content and its resolved URL in a bundle under "bundle", the
            // same outer key this page uses for its own intent.
            Bundle bundle = new Bundle();
            bundle.putParcelable("content", content);
            bundle.putParcelable("content_url", (ContentUrl) value);
            tl.android.mod.menu.util.Prefs.set(activity, "vod", new com.google.gson.Gson().toJson(vod)); // the player reads the title from here
            startActivity(new Intent(activity, PlayerActivity.class).putExtra("bundle", bundle));
          }
        });
      }
      else
        showLoginFragment(new OnNextListener()
        {
          @Override
          public void onNext(Object value)
          {
            if (value != null)
              authorizeAllProducts(null);
          }
        });
    }
  }

  /**
   * Inflates a two-button dialog: cancel only dismisses, and btn_md dismisses and then calls the
   * callback with null.
   */
  public final void showMessageDialog(final OnNextListener callback)
  {
    View msgdialog = getLayoutInflater().inflate(R.layout.msgdialog_f, null);
    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
    alertDialog.setView(msgdialog);

    msgdialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        alertDialog.dismiss();
      }
    });

    msgdialog.findViewById(R.id.btn_md).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        alertDialog.dismiss();
        callback.onNext(null);
      }
    });

    alertDialog.show();
  }

  /**
   * Inflates a three-button dialog: OK and cancel only dismiss, and btn_tv dismisses and then
   * calls the callback with null.
   */
  public final void showTvDialog(final OnNextListener callback)
  {
    View msgdialog = getLayoutInflater().inflate(R.layout.msgdialog_g, null);
    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
    alertDialog.setView(msgdialog);

    msgdialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        alertDialog.dismiss();
      }
    });

    msgdialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        alertDialog.dismiss();
      }
    });

    msgdialog.findViewById(R.id.btn_tv).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        alertDialog.dismiss();
        callback.onNext(null);
      }
    });

    alertDialog.show();
  }




  /**
   * Shows a titled message dialog. With a callback, OK uses the bind-and-watch label and calls
   * back. Without one, OK uses the plain confirm label and closes this page. Inflation failures
   * are caught and no dialog appears.
   */
  public final void showTwoButtonDialog(String title, String msg, final OnNextListener callback)
  {
    try
    {
      View msgdialog = getLayoutInflater().inflate(R.layout.msgdialog_holly, null);
      final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
      alertDialog.setView(msgdialog);

      ((TextView) msgdialog.findViewById(R.id.tv_title)).setText(title);
      ((TextView) msgdialog.findViewById(R.id.tv_message)).setText(msg);

      msgdialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          alertDialog.dismiss();
        }
      });

      if(callback!=null)
      {
        ((TextView) msgdialog.findViewById(R.id.btn_ok)).setText("立即綁定觀看影片");
      }
      else
      {
        ((TextView) msgdialog.findViewById(R.id.btn_ok)).setText("確定");
      }
      msgdialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          if(callback!=null)
          {
            alertDialog.dismiss();
            callback.onNext(null);
          }
          else
          {
            finish();
            alertDialog.dismiss();
          }
        }
      });

      alertDialog.show();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Fetches the resume position for one product off the UI thread, then rebuilds the episode tabs
   * on the UI thread.
   */
  public class AsyncTask_getSeriesTextById extends AsyncTask<String, Integer, Long>
  {
    public final String productId;
    public AsyncTask_getSeriesTextById(String productId)
    {
      this.productId = productId;
    }

    @Override
    public final void onPostExecute(Long result)
    {
      setupEpisodeTabs();
    }

    @Override
    public final Long doInBackground(String... params)
    {
      // Cleared first, so the resume label does not appear when the request fails or returnCode is
      // not "1". seriesText keeps its previous value in those cases.
      currentContentId = "";
      try
      {
        Context mContext = activity;
        String result = OttService.getSeriesText(mContext, productId);
        JSONObject jsonResult = new JSONObject(result);

        if(jsonResult.getString("returnCode").equals("1"))
        {
          // The background thread writes shared fields that onPostExecute then reads on the UI
          // thread through setupEpisodeTabs.
          currentContentId = jsonResult.getString("contentPk");
          seriesText = jsonResult.getString("seriesText");
          jsonResult.getString("productId");
        }
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
      return 0L;
    }
  }
}
