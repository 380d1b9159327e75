/*
 * Plays one live channel full screen. onCreate reads an Element, Product or content id from saved
 * state or the launching intent, restores brightness, and starts a 100 ms Timer. It then calls
 * init, which checks product authorization before reloadChannel and startPlayback request a
 * content URL; the first URL in the response is handed to TLHWPlayer. The numbered
 * ChannelDetailActivity$ classes act as its subscribers, listeners and timer steps, and they read
 * and write its public fields (element, product, epgCategory, contentUrl, channelChanging,
 * playbackReady and the tick counters) directly.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.norvato.GestureSelectCH;
import com.norvato.SelectCHPanel;
import com.norvato.TLHWPlayer;
import com.velvozo.ad.AdView;
import com.velvozo.ad.PreRollAdView;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.Element;
import tl.android.mod.model.EpgCategory;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.Product;
import tl.android.mod.model.usageRule;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.remotecontroller.RemoteController;
import tl.android.mod.upnp.ControlManager;
import tl.android.mod.upnp.ServiceManager;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.util.OnTimeoutListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.VolumeManager;

  /**
   * Receives its own root-view clicks, timeouts, and cast progress and session callbacks; onCreate
   * assigns it to the base class's listener and timeoutListener fields.
   */
  public class ChannelDetailActivity extends FullscreenBaseActivity implements View.OnClickListener, OnTimeoutListener, RemoteMediaClient.ProgressListener, SelectCHPanel.SelectCHPanelEventListener, FullscreenBaseActivity.FullscreenBaseActivityEventListener, GestureSelectCH.GestureSelectCHEventListener
  {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Views bound by ButterKnife.bind in onCreate after setContentView; they stay null until that
     * call.
     */
    @BindView(R.id.layout_control)
    View mControlView;
    @BindView(R.id.layout_volume_brightness)
    View mControlVolBriView;
    @BindView(R.id.volume_layout)
    View mVolumeView;
    @BindView(R.id.brigntness_layout)
    View mBrightnessView;

    @BindView(R.id.video_view_frame)
    FrameLayout videoViewFrame;

    @BindView(R.id.video_view)
    VideoView videoView;

    @BindView(R.id.tv_volume)
    TextView mVolumeTextView;

    @BindView(R.id.tv_brightness)
    TextView mBrightnessTextView;

    @BindView(R.id.tv_mbps)
    TextView mMbpsTextView;

    @BindView(R.id.btn_playback)
    View mBtnPlayback;

    @BindView(R.id.btn_pause)
    View mBtnPause;

    @BindView(R.id.btn_volume)
    ImageView mBtnVolume;

    @BindView(R.id.btn_castto_mod)
    ImageView mBtnMod;

    @BindView(R.id.btn_track)
    ImageView mBtnQuality;

    @BindView(R.id.btn_language)
    ImageView mBtnLanguage;

    @BindView(R.id.btn_aspict_ratio)
    ImageView mBtnAspectRatio;

    @BindView(R.id.btn_close_ad)
    ImageView mBtnCloseAd;

    @BindView(R.id.fs_channel)
    TextView mBtnFSChannel;

    @BindView(R.id.btn_myfavorite)
    ImageView mBtnMyFavorite;

    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.program_title)
    TextView mProgramTitleTextView;

    @BindView(R.id.program_sub_title)
    TextView mProgramSubTitleTextView;

    @BindView(R.id.retry_container)
    View mRetryContainer;
    View mBtnRetry;

    @BindView(R.id.progress)
    View mProgressView;

    @BindView(R.id.progress_change_ch)
    View mProgressChangeCH;

    @BindView(R.id.intro_image)
    View mIntroImage;

    @BindView(R.id.ad_view_frame)
    FrameLayout ADViewFrame;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.adView)
    AdView adView;
    /**
     * Found with findViewById rather than ButterKnife. Its pause, resume and close calls are
     * wrapped, so an ad failure does not abort the lifecycle method.
     */
    public PreRollAdView preRollAdView;
    /**
     * The activity itself, kept so inner listeners can pass it as a Context.
     */
    public final ChannelDetailActivity self = this;
    /**
     * Set in onPause and cleared in onResume. While it is set, the timer stops adding to
     * elapsedMillis, and clearing it shows the retry view.
     */
    public boolean paused = false;
    /**
     * Becomes true once the system brightness and auto mode are copied to Prefs. The copy then
     * happens only once, and onStop restores only values that were saved.
     */
    private boolean systemBrightnessSaved = false;
    public TLHWPlayer player;
    public VolumeManager volumeManager;
    public LoginDialogFragment loginDialog;
    public SelectCHPanel selectPanel2;
    public GestureSelectCH gestureSelector;
    /**
     * Handlers compare this with 1 and 2. With 1 they drive TLHWPlayer and VolumeManager directly;
     * with 2 they call the base class's pausePlayback, resumePlayback and toggleMute.
     */
    public final int mode = 1;
    /**
     * True from a panel channel switch until the player's onCompleted, a command, a resume or a
     * stop clears it. While it is true, the timer skips hiding the channel panel.
     */
    public boolean channelChanging;
    public Element element;
    public Product product;
    public String contentId;
    public boolean hasQualityTracks = false;
    public boolean hasLanguageTracks = false;
    public ContentUrl contentUrl;
    public EpgCategory epgCategory;
    /**
     * Cleared when a new URL starts and set by onPrepared. closeAD reloads the channel when it is
     * true and resumes the player otherwise.
     */
    public boolean playbackReady;
    /**
     * Counts onTimeout calls made while the controls are visible; the eighth such call hides them.
     */
    public int controlsTickCounter = 0;
    /**
     * Runs ChannelDetailActivity$2 every 100 ms from onCreate and is cancelled in onDestroy. Its
     * thread is not the UI thread, so that task posts all view work with runOnUiThread.
     */
    public Timer timer;
    /**
     * Holds the pending overlay hide, so each volume or brightness change can cancel it and post a
     * fresh one.
     */
    public final WeakHandler hideControlsHandler = new WeakHandler();
    /**
     * Tick counters advanced by the 100 ms timer task; each restarts from zero when its task
     * fires. panelTickCounter is also reset when the panel opens or a 259 action arrives, which
     * restarts the auto-hide delay.
     */
    public int volumeTickCounter = 0;
    public int panelTickCounter = 0;
    /**
     * 30 on phones and 70 on tablets. With the timer's post-increment check, that means 3.2 s or
     * 7.2 s before the panel hides.
     */
    public int hideDelayTicks;
    public int syncTickCounter = 0;
    /**
     * Watch time in milliseconds. onResume seeds it from CustomRate.startTiming, the timer adds
     * 100 per unpaused tick, and onPause hands it to CustomRate.stopTiming.
     */
    public long elapsedMillis = 0L;

    // Hides the volume and brightness overlays
    public final Runnable hideControlsRunnable = new Runnable() {
        // Posted through hideControlsHandler by both the volume and brightness listeners. The
        // outer layout becomes GONE, while the two inner views only become INVISIBLE and keep
        // their space.
        @Override
        public final void run() {
          final ChannelDetailActivity activity = ChannelDetailActivity.this;
          final View mControlVolBriView = activity.mControlVolBriView;
          if (mControlVolBriView != null) {
            mControlVolBriView.setVisibility(View.GONE);
          }
          final View mVolumeView = activity.mVolumeView;
          if (mVolumeView != null) {
            mVolumeView.setVisibility(View.INVISIBLE);
          }
          final View mBrightnessView = activity.mBrightnessView;
          if (mBrightnessView != null) {
            mBrightnessView.setVisibility(View.INVISIBLE);
          }
        }
    };

    /**
     * Applies a brightness change only with the write-settings permission; without it the value is
     * ignored, but the overlay hide is still rescheduled. If onCreate could not save the system
     * brightness and auto mode, the first change saves them for onStop to restore.
     */
    public final BrightnessManager.BrightnessChangeListener brightnessChangeListener = new BrightnessManager.BrightnessChangeListener() {
        @Override
        public final void onBrightnessChanged(final int brightness) {
          final ChannelDetailActivity activity = ChannelDetailActivity.this;
          if (Settings.System.canWrite(activity.self)) {
            if (!activity.systemBrightnessSaved) {
              Prefs.set(activity.self, "auto_brightness", BrightnessManager.isAutoBrightness(activity.self));
              Prefs.set(activity.self, "system_brightness_info", BrightnessManager.getSystemBrightness(activity.self));
              activity.systemBrightnessSaved = true;
            }
            final int percent = BrightnessManager.applyBrightness(activity.self, brightness);
            activity.mBrightnessTextView.setText(percent + "%");
            BrightnessManager.savePlayerBrightness(activity.self, brightness);
          }
          final Runnable hideControlsRunnable = activity.hideControlsRunnable;
          final WeakHandler handler = activity.hideControlsHandler;
          handler.removeCallbacks(hideControlsRunnable);
          // 3000 ms while a cast session is connected and 1500 ms otherwise; removing first keeps
          // a single pending hide.
          handler.postDelayed(hideControlsRunnable, activity.isSessionConnected() ? 3000L : 1500L);
        }
    };

    /**
     * Puts the element under "element" inside a bundle stored as the "bundle" extra, the layout
     * onCreate reads. Product and content_id are left out, so they read as null there.
     */
    public static Intent createIntent(final Context context, final Element element)
    {
      final Intent intent = new Intent(context, ChannelDetailActivity.class);
      final Bundle bundle = new Bundle();
      bundle.putParcelable("element", element);
      intent.putExtra("bundle", bundle);
      return intent;
    }

    /**
     * Toggles the panel. It is created on first use and stored in both selectPanel and
     * selectPanel2; if showing, it is hidden, otherwise it is filled and shown with the controls
     * hidden. Resetting panelTickCounter gives the new panel the full auto-hide delay.
     */
    public final void showChannelPanel(final String searchKeyword, final List categoryList)
    {
      if (this.selectPanel2 == null)
        {
          this.selectPanel = (this.selectPanel2 = new SelectCHPanel(this.self));
        }
      if (this.selectPanel2.isShowing())
        {
          this.selectPanel2.hide();
        }
      else
        {
          this.hideControls();
          this.selectPanel2.setCategory(searchKeyword, categoryList);
          this.selectPanel2.show();
          this.panelTickCounter = 0;
        }
    }

    /**
     * Builds "category|subcategory" from the product when one exists, else from the element, with
     * empty parts for missing values. A product with category News and no subcategory gives
     * "News|"; no element and no product gives "".
     */
    public final String buildChannelKey()
    {
      final Element element = this.element;
      final String s = element != null
          ? (TextUtils.isEmpty(element.getCategory()) ? "" : this.element.getCategory()) + "|"
              + (TextUtils.isEmpty(this.element.getSubcategory()) ? "" : this.element.getSubcategory())
          : "";
      final Product product = this.product;
      return product != null
          ? (TextUtils.isEmpty(product.getCategory()) ? "" : this.product.getCategory()) + "|"
              + (TextUtils.isEmpty(this.product.getSubcategory()) ? "" : this.product.getSubcategory())
          : s;
    }

    /**
     * Only decides whether startPlayback runs. With an element it always runs, whatever the
     * product id; without one it needs a product with a resolvable id or a non-empty contentId,
     * otherwise nothing happens.
     */
    public final void reloadChannel()
    {
      final Element element = this.element;
      if (element != null)
        {
          if (!TextUtils.isEmpty(element.getProductId()))
            {
              this.startPlayback();
            }
          else
            {
              this.startPlayback();
            }
        }
      else if (product != null && !TextUtils.isEmpty(this.resolveContentId()))
        {
          startPlayback();
        }
      else if (!TextUtils.isEmpty(this.contentId))
        {
          startPlayback();
        }
    }

    /**
     * Returns the first non-empty value of element contentPk, product contentPk, product contentId
     * and the contentId field, else "". It never returns null, so callers test only for empty.
     * With no element and a product whose contentPk is empty but whose contentId is 123, the
     * result is 123.
     */
    public final String resolveContentId()
    {
      final Element element = this.element;
      String contentPk;
      if (element != null && !TextUtils.isEmpty(element.getContentPk()))
        {
          contentPk = this.element.getContentPk();
        }
      else
        {
          final Product product = this.product;
          if (product != null && !TextUtils.isEmpty(product.getContentPk()))
            {
              contentPk = this.product.getContentPk();
            }
          else
            {
              if (product != null && !TextUtils.isEmpty(product.getContentId()))
                {
                  contentPk = this.product.getContentId();
                }
              else if (!TextUtils.isEmpty(this.contentId))
                {
                  contentPk = this.contentId;
                }
              else
                {
                  contentPk = "";
                }
            }
        }
      return contentPk;
    }

    /**
     * Picks the content id and menu id for requestContentUrl. It uses element contentPk with
     * element productId, else the resolved id with product productId, else contentId with an empty
     * menu id. An element with an empty contentPk falls through to the product, and nothing is
     * requested when no case applies.
     */
    public final void startPlayback()
    {
      if (!Availability.isAvailable(this))
        {
          return;
        }
      final Element element = this.element;
      if (element != null && !TextUtils.isEmpty(element.getContentPk()))
        {
          this.requestContentUrl(this.element.getContentPk(), this.element.getProductId());
        }
      else if (product != null && !TextUtils.isEmpty(this.resolveContentId()))
        {
          this.requestContentUrl(this.resolveContentId(), this.product.getProductId());
        }
      else if (!TextUtils.isEmpty(this.contentId))
        {
          this.requestContentUrl(this.contentId, "");
        }
    }

    /**
     * The account id is read now and travels with the subscriber, which uses it on failure to
     * choose between a login prompt and a warning toast. The screen type is 2 on tablets and 1
     * otherwise.
     */
    public final void requestContentUrl(final String contentId, final String menuId)
    {
      if (!Availability.isAvailable(this))
        {
          return;
        }
      final ChannelDetailActivity activity = this.self;
      try
        {
          final String accountId = AccountManager.getAccountId(activity);
          final String screenType = this.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
          // bindToLifecycle disposes the request along with the activity, and results go to
          // ChannelDetailActivity$20, which starts the player. An exception while building the
          // chain is printed and dropped, and no request is made.
          RxHelper.network(this.mProgressView).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.getContentUrl(activity, contentId, "", screenType, ""))).subscribe(new ChannelDetailActivity$20(this, this.mProgressView, accountId, contentId, menuId));
        }
      catch (Exception e)
        {
          e.printStackTrace();
        }
    }

    /**
     * Requests the EPG category for an id; ChannelDetailActivity$27 stores it and opens the
     * channel panel.
     */
    public final void fetchEpgCategory(final String s)
    {
      if (!Availability.isAvailable(this))
        {
          return;
        }
      final ChannelDetailActivity activity = this.self;
      RxHelper.network(this.mProgressView).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.getEpgCategory(activity, s))).subscribe(new ChannelDetailActivity$27(this, this.mProgressView));
    }

    /**
     * Does nothing when unavailable or not logged in, so the listener is never called for a guest.
     */
    public final void queryMyFavorite(final String s, final OnNextListener onNextListener)
    {
      if (!Availability.isAvailable(this))
        {
          return;
        }
      final ChannelDetailActivity activity = self;
      if (!AccountManager.isLoggedIn(activity))
        {
          return;
        }
      RxHelper.network(activity).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.getMyFavoriteChannel(activity, s))).subscribe(
              new ChannelDetailActivity$17(this, activity, onNextListener, s));
    }

    /**
     * A showing dialog is dismissed first so that only one login dialog exists. The new one passes
     * the login result to onNextListener, and the ChannelDetailActivity$20 retries test that
     * result for null.
     */
    public final void showLoginDialog(final OnNextListener onNextListener) {
      if (!Availability.isAvailable(this)) {
        return;
      }
      if (this.loginDialog != null && this.loginDialog.isDialogShowing()) {
        this.loginDialog.dismiss();
      }
      (this.loginDialog = LoginDialogFragment.newInstance()).callback = onNextListener;
      FragmentHelper.addDialog(this.getSupportFragmentManager(), this.loginDialog, "LOGIN_DIALOG");
    }

    /**
     * Shows the element's product name, falling back to its title, and its subtitle, both ""
     * without an element. It then asks for the favorites so ChannelDetailActivity$9 can set the
     * icon; no channel number means no favorites query.
     */
    public final void updateProgramInfo()
    {
      final Element element = this.element;
      final String productName = element != null
          ? (!TextUtils.isEmpty(element.getProductName()) ? this.element.getProductName() : this.element.getTitle())
          : "";
      final String subTitle = element != null && !TextUtils.isEmpty(element.getSubTitle()) ? this.element.getSubTitle() : "";
      this.mProgramTitleTextView.setText(productName);
      this.mProgramSubTitleTextView.setText(subTitle);
      if (element != null)
        {
          final String channelNumber = element.channelNumber;
          if (channelNumber != null)
            {
              this.queryMyFavorite(channelNumber, new ChannelDetailActivity$9(this));
            }
        }
    }

    /**
     * For event 258, the gesture selector is re-synced. For event 4096, action 3585 logs out, 257
     * switches channel and 259 restarts the panel timer. For event 4097 with action 257, the channel
     * switches without setting channelChanging.
     */
    @Override
    public final void onProgramEvent(final int event, final int action, final Element element) {
      if (event != 258) {
        if (event != 4096) {
          if (event == 4097 && action == 257) {
            this.element = element;
            this.updateProgramInfo();
            this.reloadChannel();
          }
        } else if (action == 3585) {
          if (this.selectPanel2 != null) {
            this.selectPanel2.hide();
          }
          if (Availability.isAvailable(this)) {
            final ChannelDetailActivity activity = this.self;
            // Hides the panel and sends the logout request. ChannelDetailActivity$13 runs as its
            // doFinally step, so the local account is cleared however the request ends.
            RxHelper.network(activity).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.logout(activity))).doFinally(new ChannelDetailActivity$13(this)).subscribe(new RxHelper.ProgressDisposableSubscriber(activity));
          }
        } else if (action == 257) {
          this.element = element;
          // Marks the switch so the timer leaves the panel open until the player's onCompleted
          // callback.
          this.channelChanging = true;
          this.updateProgramInfo();
          this.reloadChannel();
        } else if (action == 259) {
          // Restarts the panel auto-hide delay.
          this.panelTickCounter = 0;
        }
      } else if (this.gestureSelector != null) {
        this.gestureSelector.setCategory(this.epgCategory, this.element);
      }
    }

    /**
     * Flips fitToScreen, re-lays out the video for the new value and swaps the icon to match;
     * nothing happens before the player exists.
     */
    @OnClick({2131296452})
      public void aspectRatio()
      {
        if (this.player != null)
          {
            final TLHWPlayer player = this.player;
            player.fitToScreen ^= true;
            player.adjustLayoutToDisplay(this.player.fitToScreen);
            this.mBtnAspectRatio.setImageResource(this.player.fitToScreen ? R.mipmap.button_aspect_ratio_exit : R.mipmap.button_aspect_ratio);
          }
      }

    /**
     * 257 moves the gesture selection with true and 258 with false. Any other command, and 257
     * without a selector, clears channelChanging and returns. After a move, channelChanging is
     * cleared only in mode 2.
     */
    @Override
    public final void onCommand(final int command) {
      if (command != 257) {
        if (command != 258) {
          this.channelChanging = false;
          return;
        }
        this.gestureSelector.moveSelection(false);
      }
      else {
        if (this.gestureSelector == null) {
          this.channelChanging = false;
          return;
        }
        this.gestureSelector.moveSelection(true);
      }
      if (this.mode == 2) {
        this.channelChanging = false;
      }
    }

    /**
     * Requires a login. The channel number comes from the element, then the product, else it is
     * empty, and an empty number stops here. Otherwise a toast containing the number is shown and
     * RemoteController.changeChannel sends it; any exception is printed and dropped.
     */
    @OnClick({2131296455})
      public void castToMod()
      {
        final ChannelDetailActivity activity = this.self;
        try
          {
            if (!AccountManager.isLoggedIn(activity))
              {
                return;
              }
            final RemoteController remoteController = new RemoteController(activity);
            remoteController.loadAccount();
            String channelNumber;
            if (this.element == null || (channelNumber = this.element.channelNumber) == null)
              {
                if (this.product != null && this.product.getChannelNumber() != null)
                  {
                    channelNumber = this.product.getChannelNumber();
                  }
                else
                  {
                    channelNumber = "";
                  }
              }
            if (TextUtils.isEmpty(channelNumber))
              {
                return;
              }
            Toast.makeText(activity, "\u5207\u63db\u96fb\u8996\u5230\u7b2c" + channelNumber + "\u53f0", Toast.LENGTH_LONG).show();
            remoteController.changeChannel(channelNumber);
          }
        catch (Exception ex)
          {
            ex.printStackTrace();
          }
      }

    /**
     * In mode 2, resumes remote playback and shows the controls. Otherwise it reloads the channel
     * once the stream has been prepared, or resumes the player if it has not.
     */
    @OnClick({2131296547})
      public void closeAD()
      {
        if (this.mode == 2)
          {
            this.mBtnPlayback.setVisibility(View.GONE);
            this.mBtnPause.setVisibility(View.VISIBLE);
            this.resumePlayback();
            this.showControls();
          }
        else if (this.playbackReady)
          {
            this.hideControls();
            this.reloadChannel();
          }
        else
          {
            this.playback();
          }
      }

    /**
     * The counter and control views are touched on the UI thread; runOnUiThread runs the step at
     * once when it is already there.
     */
    @Override
    public final void onTimeout() {
      this.runOnUiThread(new ChannelDetailActivity$30(this));
    }

    /**
     * Opens the panel from the cached EPG category. Without one, it fetches by element contentPk,
     * then product contentPk, then contentId, and ChannelDetailActivity$27 opens the panel when
     * the result arrives. Unlike resolveContentId, a product's contentId alone is not used here.
     */
    @OnClick({2130968612})
      public void fs_channel()
      {
        if (this.epgCategory != null)
          {
            this.showChannelPanel(this.element != null ? this.element.channelNumber : "", this.epgCategory.getMenuInfo());
          }
        else if (this.element != null && !TextUtils.isEmpty(this.element.getContentPk()))
          {
            this.fetchEpgCategory(this.element.getContentPk());
          }
        else if (this.product != null && !TextUtils.isEmpty(this.product.getContentPk()))
          {
            this.fetchEpgCategory(this.product.getContentPk());
          }
        else if (!TextUtils.isEmpty(this.contentId))
          {
            this.fetchEpgCategory(this.contentId);
          }
      }

    /**
     * Authorization is checked only when there is both a product id (from the element first, then
     * the product) and an account id. A guest, or a channel without a product id, goes straight to
     * reloadChannel. Otherwise ChannelDetailActivity$10 stores the authorized products and then
     * reloads; when unavailable, nothing starts.
     */
    public final void init()
    {
      final ChannelDetailActivity activity = this.self;
      String productId = "";
      if (this.element != null && !TextUtils.isEmpty(this.element.getProductId()))
        {
          productId = this.element.getProductId();
        }
      else if (this.product != null && !TextUtils.isEmpty(this.product.getProductId()))
        {
          productId = this.product.getProductId();
        }
      final String accountId = AccountManager.getAccountId(activity);
      if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(accountId))
        {
          this.reloadChannel();
          return;
        }
      if (!Availability.isAvailable(this))
        {
          return;
        }
      RxHelper.network(this.mProgressView).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.getAuthorization(activity, productId))).subscribe(new ChannelDetailActivity$10(this, this.mProgressView, accountId, productId));
    }

    /**
     * Taps on the root view, registered in onCreate, toggle the controls.
     */
    @Override
    public void onClick(View view) {
      this.toggleControls();
    }

    /**
     * Views are bound before the player and listeners reference them. element, product and
     * contentId are loaded before updateProgramInfo, init and the EPG request read them.
     */
    @Override
    public final void onCreate(final Bundle bundle)
    {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_channel_detail);
      ButterKnife.bind(this);
      this.preRollAdView = (PreRollAdView)this.findViewById(R.id.preroll);
      // Saved state and the intent bundle use the same keys: element, product and content_id.
      if (bundle != null)
        {
          this.element = (Element)bundle.getParcelable("element");
          this.product = (Product)bundle.getParcelable("product");
          this.contentId = bundle.getString("content_id");
        }
      else
        {
          final Bundle intentBundle = this.getIntent().getBundleExtra("bundle");
          // The class loader is set before each getParcelable so the bundle can rebuild Element
          // and Product.
          intentBundle.setClassLoader(Element.class.getClassLoader());
          this.element = (Element)intentBundle.getParcelable("element");
          intentBundle.setClassLoader(Product.class.getClassLoader());
          this.product = (Product)intentBundle.getParcelable("product");
          this.contentId = intentBundle.getString("content_id");
          intentBundle.getString("menu_id");
          // A non-empty notification_id logs the notification click, only on a fresh start and not
          // on restore.
          if (intentBundle.getString("notification_id") != null && !intentBundle.getString("notification_id").equals("")) {
            OttService.logNotificationClick(this, intentBundle.getString("notification_id"));
          }
        }
      final Bundle intentBundle = this.getIntent().getBundleExtra("bundle");
      intentBundle.setClassLoader(Element.class.getClassLoader());
      intentBundle.getBoolean("is_myfavorite");
      if (this.getResources().getBoolean(R.bool.is_tablet)) {
        this.hideDelayTicks = 70;
      } else {
        this.hideDelayTicks = 30;
      }
      if (this.contentUrl != null) {
        final usageRule usageRule = this.contentUrl.getUsageRule();
        if (usageRule != null) {
          final String versionLabels = usageRule.getVersionLabels();
          versionLabels.contains("v4");
          versionLabels.contains("v5");
        }
      }
      final ChannelDetailActivity activity = this.self;
      AlarmScheduler.logAllAlarms(activity);
      AlarmScheduler.restoreAlarms(activity);
      // Without the write-settings permission, the user is asked and brightness is left alone.
      // With it, the system brightness and auto mode are saved for onStop.
      if (!Settings.System.canWrite(activity)) {
        BrightnessManager.requestWritePermission(activity);
      }
      else {
        Prefs.set(activity, "auto_brightness", BrightnessManager.isAutoBrightness(activity));
        Prefs.set(activity, "system_brightness_info", BrightnessManager.getSystemBrightness(activity));
        this.systemBrightnessSaved = true;
        // After the first launch, the stored player brightness is applied. On the first launch,
        // the current system brightness becomes the player brightness and the flag is set to 1.
        if (Prefs.hasValue(activity, "first_launch_channel_player") && "1".equals(Prefs.getString(activity, "first_launch_channel_player"))) {
          BrightnessManager.applyBrightness(activity, Prefs.getInt(activity, "player_brightness_info"));
        }
        else {
          BrightnessManager.savePlayerBrightness(activity, BrightnessManager.getSystemBrightness(activity));
          Prefs.set(activity, "first_launch_channel_player", "1");
        }
      }
      (this.timer = new Timer()).schedule(new ChannelDetailActivity$2(this), 0L, 100L);
      // The intro image shows only until first_launch_channel is set, which happens the first time
      // it is shown.
      if (Prefs.hasValue(activity, "first_launch_channel") && "1".equals(Prefs.getString(activity, "first_launch_channel"))) {
        this.mIntroImage.setVisibility(View.GONE);
      }
      else {
        this.mIntroImage.setVisibility(View.VISIBLE);
        this.mIntroImage.setOnClickListener(new ChannelDetailActivity$3(this));
        Prefs.set(activity, "first_launch_channel", "1");
      }
      this.setSupportActionBar(this.mToolbar);
      this.getSupportActionBar().setDisplayShowTitleEnabled(false);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.mToolbar.setNavigationOnClickListener(new ChannelDetailActivity$4(this));
      Utils.keepScreenOn(activity);
      // These base-class fields route volume changes, brightness changes and timeouts back to this
      // activity.
      this.volumeManager = new VolumeManager(activity, 0);
      this.volumeListener = new ChannelDetailActivity$5(this);
      this.brightnessListener = this.brightnessChangeListener;
      this.listener = this;
      this.setupViews(this.videoViewFrame, this.mControlView, this.mControlVolBriView, null, this.mVolumeView, this.mVolumeTextView, this.mBrightnessView);
      this.gestureSelector = new GestureSelectCH(this);
      // The player receives the control view as a RelativeLayout, so that view must be one.
      this.player = new TLHWPlayer(this, (RelativeLayout)this.mControlView, this.videoView);
      this.timeoutListener = this;
      this.mRootView.setOnClickListener(this);
      final TLHWPlayer player = this.player;
      player.preparedListener = new ChannelDetailActivity$6(this);
      player.seekBarListener = new ChannelDetailActivity$7(this);
      // updateProgramInfo runs before init: titles and the favorite icon come first, then
      // authorization and playback.
      this.updateProgramInfo();
      this.init();
      if (Availability.isAvailable(this)) {
        final String resolveContentId = this.resolveContentId();
        if (!TextUtils.isEmpty(resolveContentId)) {
          // Separately fetches the EPG category for the resolved id so ChannelDetailActivity$16
          // can feed the gesture selector; this is skipped when no id resolves.
          RxHelper.network(this.mProgressView).compose(this.bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.getEpgCategory(activity, resolveContentId))).subscribe(new ChannelDetailActivity$16(this, this.mProgressView, resolveContentId));
        }
      }
      final int height = ((FrameLayout.LayoutParams)this.videoViewFrame.getLayoutParams()).height;
      // The ad frame is centered, fills the height and sizes its width to its content.
      final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.ADViewFrame.getLayoutParams();
      layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.CENTER;
      layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
      this.ADViewFrame.requestLayout();
    }

    /**
     * Releases the player, clears ControlManager.playerStatus, cancels the timer so no more ticks
     * post UI work, and releases both ads. A failure while closing the pre-roll is printed and
     * ignored.
     */
    @Override
    public final void onDestroy() {
      super.onDestroy();
      this.player.onDestroy();
      ControlManager.playerStatus = null;
      if (this.timer != null) {
        this.timer.cancel();
        this.timer = null;
      }
      if (this.adView != null) {
        this.adView.releaseAd();
      }
      try {
        this.preRollAdView.closePrerollVideo();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Only passes the intent to the base class. The new extras are not read here, so the current
     * channel keeps playing.
     */
    @Override
    public final void onNewIntent(final Intent intent) {
      super.onNewIntent(intent);
    }

    /**
     * The up arrow hides the channel panel before going back; other items go to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
      if (menuItem.getItemId() == android.R.id.home) {
        if (this.selectPanel2 != null) {
          this.selectPanel2.hide();
        }
        this.onBackPressed();
        return true;
      }
      return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reports the watch time, marks the activity paused so the timer stops counting, and pauses
     * the player and the pre-roll ad.
     */
    @Override
    public final void onPause() {
      super.onPause();
      CustomRate.stopTiming(this, this.elapsedMillis);
      this.paused = true;
      this.player.onPause();
      try {
        if (this.preRollAdView != null) {
          this.preRollAdView.pause();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * RemoteMediaClient progress callback. While playing, a visible ad frame pauses playback and
     * shows the play button, otherwise the pause button shows; when not playing, the play button
     * shows.
     */
    @Override
    public final void onProgressUpdated(final long n, final long n2)
    {
      if (this.isPlaying())
        {
          if (this.ADViewFrame.getVisibility() == View.VISIBLE)
            {
              this.pausePlayback();
              this.mBtnPlayback.setVisibility(View.VISIBLE);
              this.mBtnPause.setVisibility(View.GONE);
            }
          else
            {
              this.mBtnPlayback.setVisibility(View.GONE);
              this.mBtnPause.setVisibility(View.VISIBLE);
            }
        }
      else
        {
          this.mBtnPlayback.setVisibility(View.VISIBLE);
          this.mBtnPause.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
      super.onResume();
      // Renews the stored login's session; nothing to renew without a login.
      if (tl.android.mod.menu.util.AccountManager.getLogin(this) != null) {
        tl.android.mod.menu.OttService.refreshDeviceSession(this).subscribe(login -> { }, Throwable::printStackTrace);
      }
      // Timing restarts from CustomRate on every resume.
      this.elapsedMillis = CustomRate.startTiming(this);
      // Returning from a pause shows the retry view in mode 1 when no ad frame is visible, leaving
      // the restart to the user, and ends any channel change.
      if (this.paused) {
        this.paused = false;
        if (this.mRetryContainer != null && this.ADViewFrame != null && this.ADViewFrame.getVisibility() != View.VISIBLE) {
          if (this.mode == 1) {
            this.mRetryContainer.setVisibility(View.VISIBLE);
          }
          this.channelChanging = false;
        }
      }
      try {
        if (this.preRollAdView != null) {
          this.preRollAdView.resume();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * When the cast session ends, local playback restarts from contentUrl's first URL, as in the
     * content URL subscriber. Here ChannelDetailActivity$21 is the track listener, and fallbackUrl
     * is set to PlayerActivity.getLicenseUrl when isWv() and a DRM device id are present.
     * contentUrl must already have been loaded.
     */
    @Override
    public final void onSessionEnded(final Session session, final int error) {
      this.contentUrl.getFirstInfoUrl();
      if (this.contentUrl.isWv() && this.contentUrl.getDrmDeviceId() != null) {
        this.player.fallbackUrl = PlayerActivity.getLicenseUrl(this.contentUrl);
      }
      Util.inferContentType(Uri.parse(this.contentUrl.getFirstInfoUrl()).getLastPathSegment());
      if (this.gestureSelector != null) {
        this.gestureSelector.updateSelection(this.element);
      }
      this.mBtnPlayback.setVisibility(View.GONE);
      this.mBtnPause.setVisibility(View.VISIBLE);
      this.player.onStop();
      this.player.mediaUrl = this.contentUrl.getFirstInfoUrl();
      final TLHWPlayer player = this.player;
      player.trackPrepareListener = new ChannelDetailActivity$21(this);
      // playbackReady stays false until onPrepared fires for this stream.
      this.playbackReady = false;
      player.startPlay(0L);
    }

    @Override
    public final void onSessionStarted(final Session session, final String s) {
      // Keeps the session in the base class's castSession field.
      this.castSession = (CastSession)session;
    }

    /**
     * Ends any channel change and stops the player; if stopping throws, the brightness restore
     * below is skipped.
     */
    @Override
    public final void onStop() {
      super.onStop();
      try {
        this.channelChanging = false;
        this.player.onStop();
      } catch (Exception ex) {
        ex.printStackTrace();
        return;
      }
      final Context context = this.self;
      try {
        if (Settings.System.canWrite(context) && this.systemBrightnessSaved) {
          // The brightness in effect is kept as the player brightness for next time, then the
          // system value saved earlier is put back.
          BrightnessManager.savePlayerBrightness(context, BrightnessManager.getSystemBrightness(context));
          BrightnessManager.applyBrightness(context, Prefs.getInt(context, "system_brightness_info"));
          // The saved auto flag sets screen_brightness_mode to 1 (automatic) or 0 (manual).
          if (Prefs.getPrefs(context).getBoolean("auto_brightness", false)) {
            Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 1);
          } else {
            Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 0);
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Shows the play button first, then pauses remotely in mode 2 or pauses the local player
     * otherwise.
     */
    @OnClick({2131296546})
      public void pause()
      {
        this.mBtnPlayback.setVisibility(View.VISIBLE);
        this.mBtnPause.setVisibility(View.GONE);
        if (this.mode == 2)
          {
            this.pausePlayback();
          }
        else if (this.player != null)
          {
            this.player.onPause();
          }
      }

    /**
     * Mirror of pause: shows the pause button, then resumes remotely in mode 2 or resumes the
     * local player otherwise.
     */
    @OnClick({2131296582})
      public void playback()
      {
        this.mBtnPlayback.setVisibility(View.GONE);
        this.mBtnPause.setVisibility(View.VISIBLE);
        if (this.mode == 2)
          {
            this.resumePlayback();
          }
        else if (this.player != null)
          {
            this.player.resumePlay();
          }
      }

    /**
     * The retry button reloads the channel through the same checks as a first start.
     */
    @OnClick({2131296585})
      public void retry()
      {
        this.reloadChannel();
      }

    /**
     * In mode 1, opens the player's audio menu when language tracks exist. Otherwise, with a
     * connected cast session, it lists the text tracks, naming each by its name or else its
     * language. The labels are filled in track order, so a clicked position indexes the same
     * track, whose id becomes active.
     */
    @OnClick({2131296451})
      public void selectLanguage(final View view) {
        if (this.mode == 1) {
          if (this.player != null && this.hasLanguageTracks) {
            this.player.showAudioMenu(view);
          }
        } else if (this.isSessionConnected()) {
          final ArrayList tracks = this.getTextTracks();
          final String[] array = new String[tracks.size()];
          int n = 0;
          for (final MediaTrack mediaTrack : (ArrayList<MediaTrack>)tracks) {
            mediaTrack.getId();
            mediaTrack.getLanguage();
            array[n] = !TextUtils.isEmpty(mediaTrack.getName()) ? mediaTrack.getName() : mediaTrack.getLanguage();
            ++n;
          }
          PopupBuilder.buildPopupMenu(this.self, view, array, new PopupBuilder.OnItemClickListener() {
              @Override
              public final void onItemClick(final int position) {
                final List list = (List)tracks;
                ((MediaTrack)list.get(position)).getId();
                final long trackId = ((MediaTrack)list.get(position)).getId();
                ChannelDetailActivity.this.setActiveTrack(trackId);
              }
          }).show();
        }
      }

    /**
     * Opens the resolution menu only when the prepared stream reported quality tracks.
     */
    @OnClick({2131296459})
      public void selectTrack(final View view)
      {
        if (this.player != null && this.hasQualityTracks)
          {
            this.player.showResolutionMenu(view);
          }
      }

    /**
     * Needs a resolvable content id, an element and its channel number. It first queries
     * favorites, then sends delete when the first entry already contains the id and set otherwise;
     * ChannelDetailActivity$25$1 flips the icon afterwards. An empty list or a logged-out user
     * sends nothing.
     */
    @OnClick({2131296581})
      public void toggleMyFavorite()
      {
        final String resolveContentId = this.resolveContentId();
        if (TextUtils.isEmpty(resolveContentId))
          {
            return;
          }
        final Element element = this.element;
        if (element == null)
          {
            return;
          }
        final String channelNumber = element.channelNumber;
        if (channelNumber == null)
          {
            return;
          }
        this.queryMyFavorite(channelNumber, new OnNextListener() {
            @Override
            public final void onNext(final Object o) {
              if (o instanceof List) {
                final List list = (List)o;
                if (list.size() > 0) {
                  final boolean containsProductCode = ((MyFavorite)list.get(0)).containsProductCode(resolveContentId);
                  final String channelNumber = element.channelNumber;
                  final ChannelDetailActivity$25$1 onNextListener = new ChannelDetailActivity$25$1(ChannelDetailActivity.this, containsProductCode);
                  final String s = containsProductCode ? "delete" : "set";
                  if (Availability.isAvailable(ChannelDetailActivity.this)) {
                    final ChannelDetailActivity activity = self;
                    if (AccountManager.isLoggedIn(activity)) {
                      RxHelper.network(activity).compose(bindToLifecycle()).flatMap(RxHelper.applyIfAvailable(activity, OttService.favoriteChannelAction(activity, s, channelNumber))).subscribe(new ChannelDetailActivity$26(ChannelDetailActivity.this, activity, onNextListener, containsProductCode, channelNumber));
                    }
                  }
                }
              }
            }
        });
      }

    @OnClick({2131296583})
      public void volume() {
        // When ServiceManager reports a device and ControlManager.playerStatus is "2", muting goes
        // through ControlManager. Otherwise mode 1 toggles the local volume, and any other mode
        // toggles the cast volume.
        if (ServiceManager.getInstance().hasDevice() && "2".equals(ControlManager.playerStatus)) {
          ControlManager.mute();
        }
        else if (this.mode == 1) {
          if (this.volumeManager != null) {
            this.volumeManager.isMuted();
            if (this.volumeManager.isMuted()) {
              this.volumeManager.restoreVolume();
              // A restored volume of 0 keeps the current icon; the timer's volume check then sets
              // it from the mute state.
              if (this.volumeManager.getVolume() > 0) {
                this.mBtnVolume.setImageResource(R.mipmap.button_volume_up);
              }
            }
            else {
              this.volumeManager.mute();
              this.mBtnVolume.setImageResource(R.mipmap.button_mute);
            }
          }
        }
        else {
          // While casting, the icon follows the new mute state that toggleMute returns.
          this.mBtnVolume.setImageResource(this.toggleMute() ? R.mipmap.button_mute : R.mipmap.button_volume_up);
        }
      }
  }
