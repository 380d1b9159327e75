/*
 * Drives adaptive playback on top of the base player: startPlayback opens the player and, on
 * success, starts a background thread that ticks every 500 ms, and stopPlayback stops and joins
 * that thread before closing the player. The thread counts ticks into 1 s, 10 s, 30 s and 5 min
 * windows, posting the speed check _chk_i to a Handler every second and turning inherited event
 * counters into volatile request flags. _chk_i runs on the Handler's thread and sets playback
 * speed by speedControlMode; in mode 3 it also consumes the downgrade and upgrade flags to change
 * the maximum video size. All quality changes share one 30 s limit in shouldAdjustQuality.
 */
package cht.tle32.tlhwplayerv3lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;

public class TLHWPlayerV3libIF extends TLHWPlayerV3LibIFBase {
    private Background_Proc bp;
    private Activity activity = null;
    /**
     * The background thread advances and resets these, and _chk_i clears idleTicks after a
     * downgrade so the next periodic upgrade waits a full 5 minutes.
     */
    private volatile int slowTicks, midTicks, fastTicks, idleTicks;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread constructing this
     * object, and each _chk_i run happens on that thread.
     */
    Handler h = new Handler();
    public Runnable _chk_i = new Runnable() {
        @Override
        public void run() {
            // Without a player, or when getPlayerStatus() is not 0, nothing is adjusted.
            if (player == null || getPlayerStatus() != 0) return;
            PlaybackParameters op = player.getPlaybackParameters();
            PlaybackParameters pp;
            if (speedControlMode == 1) {
                // Speed follows the buffered duration
                boolean thd_ok = false;
                // A change is allowed for the first change or once more than 5000 ms have passed
                // since the last one.
                if (lastSpeedChangeTime == C.TIME_UNSET || System.currentTimeMillis()-lastSpeedChangeTime>5000) thd_ok = true;
                // Example: 7000 ms buffered gives 1.2x, 50 ms gives 0.9x and 2000 ms gives 1.0x.
                if (player.getTotalBufferedDuration()>12000) pp = new PlaybackParameters(1.5f);
                else if (player.getTotalBufferedDuration()>8000) pp = new PlaybackParameters(1.3f);
                else if (player.getTotalBufferedDuration()>6000) pp = new PlaybackParameters(1.2f);
                else if (player.getTotalBufferedDuration()>4000) pp = new PlaybackParameters(1.1f);
                else if (player.getTotalBufferedDuration()<100) pp = new PlaybackParameters(0.9f);
                else pp = new PlaybackParameters(1f);
                // Applied only when the gate allows and the target differs from the current speed,
                // so repeated ticks with the same target make no call.
                if (thd_ok && pp.speed != op.speed) {
                    player.setPlaybackParameters(pp);
                    lastSpeedChangeTime = System.currentTimeMillis();
                }
            } else if (speedControlMode == 2) {
                boolean thd_ok = false;
                if (lastSpeedChangeTime == C.TIME_UNSET || System.currentTimeMillis()-lastSpeedChangeTime>5000) thd_ok = true;
                // Lower thresholds than mode 1 for 1.2x and 1.1x: 4000 ms buffered gives 1.1x
                // here, where mode 1 gives 1.0x.
                if (player.getTotalBufferedDuration()>12000) pp = new PlaybackParameters(1.5f);
                else if (player.getTotalBufferedDuration()>8000) pp = new PlaybackParameters(1.3f);
                else if (player.getTotalBufferedDuration()>5000) pp = new PlaybackParameters(1.2f);
                else if (player.getTotalBufferedDuration()>3000) pp = new PlaybackParameters(1.1f);
                else if (player.getTotalBufferedDuration()<100) pp = new PlaybackParameters(0.9f);
                else pp = new PlaybackParameters(1f);
                if (thd_ok && pp.speed != op.speed) {
                    player.setPlaybackParameters(pp);
                    lastSpeedChangeTime = System.currentTimeMillis();
                }
            } else if (speedControlMode == 3) {
                // Speed follows the distance between the current segment and the available end
                boolean thd_ok = false;
                if (lastSpeedChangeTime == C.TIME_UNSET || System.currentTimeMillis()-lastSpeedChangeTime>5000) thd_ok = true;
                // Multiplication runs before division. Example: availableEndTimeMs 60000, segment
                // index 4 and segmentDuration 6000000 give 60000 - 5*6000000/1000 = 30000, which
                // selects 1.5x.
                long sb = availableEndTimeMs - (getSegmentIndex()+1)*segmentDuration/1000;
                if (sb>20000) pp = new PlaybackParameters(1.5f);
                else if (sb>13000) pp = new PlaybackParameters(1.3f);
                else if (sb>9000) pp = new PlaybackParameters(1.2f);
                else if (sb>5000) pp = new PlaybackParameters(1.1f);
                else {
                    // At 5000 or less, the last segment plays at 1x and earlier ones at 1.05x.
                    if (getSegmentIndex()+1 >= segmentCount) pp = new PlaybackParameters(1f);
                    else pp = new PlaybackParameters(1.05f);
                }
                // A false speedUpAllowed overrides any target with 1x; otherwise a distance over
                // 8000 marks bufferStalled, which the background thread's 30 s check turns into a
                // downgrade request.
                if (!speedUpAllowed) {
                    pp = new PlaybackParameters(1f);
                } else if (sb>8000) {
                    bufferStalled = true;
                }
                // A return to 1x skips the 5000 ms gate and applies at once; any other change
                // still waits for the gate.
                if (pp.speed==1 && op.speed!=1) {
                    player.setPlaybackParameters(pp);
                    lastSpeedChangeTime = System.currentTimeMillis();
                } else if (thd_ok && pp.speed != op.speed) {
                    player.setPlaybackParameters(pp);
                    lastSpeedChangeTime = System.currentTimeMillis();
                }
                // A pending downgrade wins over an upgrade on the same tick; each flag is cleared
                // before its call, so a request refused by shouldAdjustQuality is dropped rather
                // than retried.
                if (downgradeRequested) {
                    downgradeRequested = false;
                    idleTicks = 0;
                    downgradeVideoSize();
                } else if (upgradeRequested) {
                    upgradeRequested = false;
                    upgradeVideoSize();
                }
            } else {
                // Any other mode forces normal speed when the player is not already at 1x.
                if (player.getPlaybackParameters().speed!=1) {
                    pp = new PlaybackParameters(1.0f);
                    player.setPlaybackParameters(pp);
                }
            }
            player.getPlaybackParameters();
         }
    };
    /**
     * Starts unset so the first speed change is not held back by the 5000 ms gate.
     */
    private long lastSpeedChangeTime=C.TIME_UNSET;
    private long lastQualityCheckTime=C.TIME_UNSET;
    private static final long QUALITY_CHECK_INTERVAL_MS = 30000; // Check every 30 seconds
    /**
     * The first call only starts the clock and returns false; after that it returns true at most
     * once per 30 s and restarts the clock. Downgrade and upgrade share this timer, so one change
     * blocks the other for 30 s.
     */
    private boolean shouldAdjustQuality() {
        if (lastQualityCheckTime == C.TIME_UNSET) {
            lastQualityCheckTime = System.currentTimeMillis();
            return false;
        }
        if (System.currentTimeMillis() - lastQualityCheckTime > QUALITY_CHECK_INTERVAL_MS) {
            lastQualityCheckTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
    /**
     * Written by the background thread, read and cleared by _chk_i on the Handler's thread.
     */
    private volatile boolean downgradeRequested = false;
    private volatile boolean bufferStalled = false;
    private volatile boolean upgradeRequested = false;
    /**
     * Acts only when adaptation is enabled, contentType is 4 and videoSizeLevel is above 0. A
     * level at or past videoSizeLevelCount, including the Integer.MAX_VALUE left by an upgrade, is
     * clamped to count-1 and then stepped down: with 4 levels, MAX_VALUE becomes 2 and the caps
     * come from index 2.
     */
    private void downgradeVideoSize() {
        if (!videoSizeAdaptEnabled) return;
        if (contentType==4 && videoSizeLevel>0) {
            if (!shouldAdjustQuality()) return;
            int i = videoSizeLevel;
            if (videoSizeLevel>=videoSizeLevelCount) i = videoSizeLevelCount-1;
            videoSizeLevel = i-1;
            int newMaxWidth = maxVideoWidths[videoSizeLevel];
            int newMaxHeight = maxVideoHeights[videoSizeLevel];
            // Building from the player's current parameters keeps the other track selection
            // settings and changes only the maximum video size.
            trackSelectionParameters = player.getTrackSelectionParameters();
            player.setTrackSelectionParameters(trackSelectionParameters.buildUpon().setMaxVideoSize(newMaxWidth, newMaxHeight).build());
        }
    }
    /**
     * Steps one level up; past the last array index the caps stay at Integer.MAX_VALUE and the
     * level is pinned to Integer.MAX_VALUE, which fails the videoSizeLevel<videoSizeLevelCount
     * test until a downgrade lowers it. Example with 4 levels: level 3 becomes 4, gets no cap and
     * is stored as MAX_VALUE.
     */
    private void upgradeVideoSize() {
        if (!videoSizeAdaptEnabled) return;
        if (contentType==4 && videoSizeLevel<videoSizeLevelCount) {
            if (!shouldAdjustQuality()) return;
            int i = videoSizeLevel+1;
            videoSizeLevel = i;
            int newMaxWidth = Integer.MAX_VALUE;
            int newMaxHeight = Integer.MAX_VALUE;
            if (videoSizeLevel<=videoSizeLevelCount-1) {
                newMaxWidth = maxVideoWidths[videoSizeLevel];
                newMaxHeight = maxVideoHeights[videoSizeLevel];
            }
            if (videoSizeLevel>=videoSizeLevelCount) videoSizeLevel = Integer.MAX_VALUE;
            trackSelectionParameters = player.getTrackSelectionParameters();
            player.setTrackSelectionParameters(trackSelectionParameters.buildUpon().setMaxVideoSize(newMaxWidth, newMaxHeight).build());
        }
        return;
    }

    public TLHWPlayerV3libIF(Context context) {
        super(context);
    }

    /**
     * The background thread starts only when openPlayer returns 0; any other code is returned
     * without it.
     */
    public int startPlayback(String url, int is_youtube, int is_amazon, String fmt, long p_time, SurfaceView sv) {
        int rc = openPlayer(url, is_youtube, is_amazon, fmt, p_time, sv);
        if (rc==0) {
            bp = new Background_Proc();
            bp.start();
        }
        return rc;
    }
    /**
     * Joining before closePlayer means no new _chk_i posts are made after the player closes; an
     * interrupted join is printed and closing goes on.
     */
    public void stopPlayback() {
        if (bp != null) {
            bp.stopLoop();
            try {
                bp.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            bp = null;
        }
        closePlayer();
    }

    private class Background_Proc extends Thread {
        private volatile boolean keep_running, abort;
        public Background_Proc() { keep_running = true; abort = false; }
        /**
         * The loop sees the flag only after its current 500 ms sleep, so join can wait about that
         * long.
         */
        public void stopLoop() { keep_running = false; }
        @Override
        public void run() {
            // Resetting every counter starts each window fresh on a new run.
            abort = false;
            fastTicks = 0;
            midTicks = 0;
            slowTicks = 0;
            idleTicks = 0;
            while (keep_running) {
                fastTicks++;
                if (fastTicks >= 2)    // Each 1 sec.
                {
                    // Runs _chk_i on the Handler's thread about 100 ms later, keeping player calls
                    // off this thread.
                    h.postDelayed(_chk_i, 100);
                    fastTicks = 0;
                }
                midTicks++;
                if (midTicks >= 20)    // Each 10 sec.
                {
                    // More than 10 events in one 10 s window raise the request; both counts are
                    // zeroed after each window, so the threshold applies per window.
                    if (downgradeEventCount > 10) {
                        downgradeRequested = true;
                        idleTicks = 0;
                    }
                    if (speedUpBlockEventCount > 10) {
                        speedUpAllowed = false;
                        idleTicks = 0;
                    }
                    downgradeEventCount = 0; speedUpBlockEventCount = 0;
                    midTicks = 0;
                }
                slowTicks++;
                if (slowTicks >= 60)    // Each 30 sec.
                {
                    // More than 10 stalls with videoSizeLevel above 1, or a bufferStalled mark
                    // from mode 3, requests a downgrade; stallCount then restarts.
                    if (stallCount > 10 && videoSizeLevel>1) {
                        downgradeRequested = true;
                        idleTicks = 0;
                    }
                    if (bufferStalled) {
                        bufferStalled = false;
                        downgradeRequested = true;
                        idleTicks = 0;
                    }
                    stallCount = 0;
                    slowTicks = 0;
                }
                idleTicks++;
                // An upgrade is requested after 600 ticks with no request resetting idleTicks.
                if (idleTicks >= 600) {    // Each 5 min.
                    idleTicks = 0;
                    upgradeRequested = true;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
