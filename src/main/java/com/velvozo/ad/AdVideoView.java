/*
 * Builds a mute toggle and a replay button for a video ad and reports its playback progress.
 * setPlayVideoURL sets up a VideoView so that, once the video is prepared, a background thread
 * checks the position every 500 ms and sends progress hits. The ad's p string supplies the zone
 * and request ids used in every progress URL. Each hit goes through onTrackurl to
 * AdManage.feebackURL. Counters on the instance let each milestone fire once, so one instance fits
 * one ad.
 */
package com.velvozo.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.velvozo.ad.Listener.AdVideoViewListener;
import com.velvozo.ad.Listener.VolumeCOListener;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.UUID;

public class AdVideoView {
    private Context adContext;
    private AudioManager mAlramMAnager;
    private AdVideoViewListener mAdVideoViewListener;
    private ImageButton imageButton, replayButton;
    /**
     * True means the next setMute call mutes. Mute sets it to false and unMute sets it back to
     * true, so each click switches the state.
     */
    private boolean isUseMute = true;
    /**
     * Volatile because the media callbacks write it while the polling thread reads it as its loop
     * condition.
     */
    volatile boolean running = false;
    /**
     * Last level passed to the volume callback; a value of 0 selects the mute icon.
     */
    int currentVolume;
    private String adParams,zoneId;
    private String feebackVideoUrl;
    /**
     * Each counter goes up on every poll that lands in its band, and only the value 1 sends a hit.
     * They are never reset, so reusing the instance sends no repeat hits.
     */
    private int startNum = 0;
    private int firstNum = 0;
    private int midNum = 0;
    private int thirdNum = 0;
    private int fiveNum = 0;
    private int activeViewNum = 0;

    public AdVideoView(Context context) {
        adContext = context;
        mAlramMAnager = (AudioManager) adContext.getSystemService(adContext.AUDIO_SERVICE);
        imageButton = new ImageButton(adContext);
        replayButton = new ImageButton(adContext);
    }
    public void setAdVideoViewListener(AdVideoViewListener mAdVideoViewListener) {
        this.mAdVideoViewListener = mAdVideoViewListener;
    }

    //取得Mute 的按紐
    public ImageButton setMutButton() {
        imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.mute(), 80, 80, true));

        // Keeps currentVolume and the icon in step with volume changes reported after the button
        // is built.
        VolumeContentObserver.setVastListener(new VolumeCOListener() {
            @Override
            public void getVolume(int number) {
                currentVolume = number;
                if (number != 0) {
                    imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.Unmute(), 80, 80, true));
                } else {
                    imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.mute(), 80, 80, true));
                }
            }
        });
        // Until the callback runs, currentVolume is 0, so the button first shows the mute icon.
        if(currentVolume != 0) {
            imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.Unmute(), 80, 80, true));
        }else {
            imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.mute(), 80, 80, true));
        }
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMute(isUseMute);
            }
        });
        return imageButton;
    }

    private void setMute(Boolean mute) {
        if (mute) {
            Mute();
            imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.mute(), 80, 80, true));
        } else {
            unMute();
            imageButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.Unmute(), 80, 80, true));
        }
    }

    private void Mute() {
        // Flag 0 changes the device-wide music stream without showing the system volume UI.
        mAlramMAnager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        isUseMute = false;
    }

    private void unMute() {
        mAlramMAnager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        isUseMute = true;
    }


    //判斷影片進度，25%及發送追鍵
    public void setPlayVideoURL(final VideoView adVideoView, WebServiceDO.ResultDO mResultDO) {

        // Applies the current toggle state before playback; with the default true, the ad starts
        // muted.
        setMute(isUseMute);
        adParams = mResultDO.item.p;
        // p needs at least four colon-separated fields: for "z9:a:b:r1", the zone is "z9" and the
        // request is "r1". Fewer fields throw an index exception.
        String[] videoId = adParams.split(":");
        final String requestID = videoId[3];
        zoneId = videoId[0];
        final String videoZoneId = zoneId;

        adVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                running = true;
                final int duration;
                duration = adVideoView.getDuration();
                // Polls on its own thread until completion clears running or the position reaches
                // the duration.
                Thread drawThd = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        do {
                            // Milliseconds are cut to whole seconds: 30500 ms becomes 30. A clip
                            // shorter than one second gives 0, and the float division then yields
                            // NaN or Infinity.
                            sendTrack(duration/1000, adVideoView.getCurrentPosition()/1000, getVideoVTrack("https://ad.adnetwork.example/adserver/v?", requestID, String.valueOf(duration / 1000), videoZoneId));
                            try {
                                Thread.sleep(500);
                            }
                            catch (InterruptedException e)
                            {
                                 // An interrupted sleep is reported with the p string, device
                                 // model, OS release and stack trace, and the loop then carries
                                 // on.
                                 AdManage mAvManage = new AdManage();
                                 String avManageModel = DeviceInfo.getDeviceName();
                                 String avManageOS = Build.VERSION.RELEASE;

                                // A null model or OS value is replaced with "No Data" so the
                                // report still builds.
                                if(avManageModel == null || avManageModel.length() < 0)
                                {
                                    avManageModel = "No Data";
                                }

                                if(avManageOS == null || avManageOS.length() < 0)
                                {
                                    avManageOS = "No Data";
                                }

                                String msgActiveView = "ADID=\n"+"P="+adParams+"\n"+"SDK="+"3.8.26_beta"+"\n"+"Device="+avManageModel+"\n"+"OS="+avManageOS+"\n"+"<-------------------->"+"\n";

                                CharArrayWriter out = new CharArrayWriter();
                                PrintWriter
                                        pw = new PrintWriter(out);
                                e.printStackTrace(pw);
                                pw.close();
                                msgActiveView += "\n" + out.toString();

                                mAvManage.sendException(videoZoneId, "", msgActiveView,"InterruptedException");
                            }
                        } while (running && adVideoView.getCurrentPosition() < duration);
                    }
                });

                drawThd.start();
            }
        });

        adVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts the clip on completion, so it loops. The tracking loop is ended here,
                // and the completion hit is sent once, so replays send no new hits.
                running = false;
                // fiveNum is shared with sendTrack's 100% band, so the completion hit is sent
                // once, whichever path reaches it first.
                fiveNum += 1;
                if (fiveNum == 1) {
                    feebackVideo(getVideoVTrack("https://ad.adnetwork.example/adserver/v?", requestID, String.valueOf(adVideoView.getDuration() / 1000), videoZoneId), 5);
                }
                mp.start();
            }
        });
    }

    private void sendTrack(int allPosition, int playPosition, String trackUrl) {
        float judgeNum;
        // A 30 s clip at 8 s gives 26.67, cast to 26, which falls in the 25–50 band and sends
        // track 2.
        judgeNum = (float)playPosition/(float)allPosition*100;

        // Exactly two whole seconds in, the active-view URL is sent once, built from the whole p
        // string.
        if(playPosition == 2)
        {
            activeViewNum += 1;
            if(activeViewNum == 1)
            {
                String activeViewURL = MessageFormat.format("https://ad.adnetwork.example/adserver/av?p={0}&type=1",adParams);
                onTrackurl(activeViewURL);
            }

        }

        // Values from 1 to 24 match no band, so only the first polls near 0 send track 1. Infinity
        // casts to Integer.MAX_VALUE and matches nothing, while NaN casts to 0 and counts as the
        // start.
        if ((int)judgeNum==0) {
            startNum += 1;
            if (startNum == 1) {
                feebackVideo(trackUrl, 1);
            }
        } else if ((int)judgeNum >= 25 && (int)judgeNum < 50) {
            firstNum += 1;
            if (firstNum == 1) {
                feebackVideo(trackUrl, 2);
            }
        } else if ((int)judgeNum >= 50 && (int)judgeNum < 75) {
            midNum += 1;
            if (midNum == 1) {
                feebackVideo(trackUrl, 3);
            }
        } else if ((int)judgeNum >= 75 && (int)judgeNum < 100) {
            thirdNum += 1;
            if (thirdNum == 1) {
                feebackVideo(trackUrl, 4);
            }
        } else if ((int)judgeNum == 100) {
            fiveNum += 1;
            if (fiveNum == 1) {
                feebackVideo(trackUrl, 5);
            }
        }

    }

    private String getVideoVTrack(String trackurl, String requestID, String duration, String networkID) {
        // With request "r1", zone "z9" and duration "30", this appends
        // "id=r1-z9&duration=30&track=", and feebackVideo then adds the milestone digit.
        return (trackurl + "id=" + requestID + "-" + networkID + "&duration=" + duration + "&track=");
    }

    private void feebackVideo(String trackurl, int val) {
        onTrackurl(trackurl + String.valueOf(val));
    }

    private void onTrackurl(String trackUrl) {
        AdManage.feebackURL furl = new AdManage.feebackURL();
        // Every hit gets a new random ad id, while the zone comes from the last setPlayVideoURL
        // call.
        furl.setAdid(UUID.randomUUID().toString());
        furl.setZoneId(String.valueOf(zoneId));
        // An empty URL returns before execute, so no request is made.
        if (trackUrl.length() == 0 || trackUrl.length() < 1) {
            return;
        }
        furl.execute(new String[]{trackUrl});
    }


    public ImageButton setReplayButton() {
        // Uses the same button created in the constructor, so repeated calls only redraw its 80×80
        // icon.
        replayButton.setImageBitmap(Bitmap.createScaledBitmap(AdImage.replay(), 80, 80, true));
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return replayButton;
    }
}
