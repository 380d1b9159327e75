/*
 * Wraps a FingerprintDetector behind one of three detection modes chosen by the static init
 * factories, which pass CHANNEL_DETECT, VOD_DETECT or VOD_DETECT_REMOTELY as detectType. The
 * detector receives onCallback, a HandlerDetectListener built around this object, while the
 * caller's listener is kept apart in onDetectListener. Start calls dispatch on detectType and do
 * nothing while isReadyToDetect is false, which is its value after construction; stop, query and
 * speed-test calls go straight through.
 */
package org.taltalix.afpdetect;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AFPDetector {
    public static final int CHANNEL_DETECT = 1;
    static final String LOGTAG = AFPDetector.class.getSimpleName();
    public static final int VOD_DETECT = 2;
    public static final int VOD_DETECT_REMOTELY = 3;
    DetectHandler detectHandler;
    int detectType;
    final OnDetectListener onCallback;
    OnDetectListener onDetectListener;
    FingerprintDetector afpDetect;
    boolean isReadyToDetect;

    private AFPDetector() {
        isReadyToDetect = false;
        // Built in the base constructor so it exists before the delegating constructors hand it to
        // FingerprintDetector.
        onCallback = new HandlerDetectListener(this);
    }

    private AFPDetector(final Context context, final String appKey, final String appSecret, final OnDetectListener detectListener) {
        this();
        initDetectHandler();
        this.onDetectListener = detectListener;
    }

    private AFPDetector(final Context context, final String appKey, final String appSecret, final OnDetectListener detectListener, final int detectType) {
        this();
        this.initDetectHandler();
        this.onDetectListener = detectListener;
        this.afpDetect = new FingerprintDetector(context, this.onCallback, appKey, appSecret, detectType);
        this.detectType = detectType;
    }

    /**
     * Static call on FingerprintDetector, so it needs no AFPDetector instance.
     */
    public static void enableRecording(final boolean passiveMode) {
        FingerprintDetector.setPassiveMode(passiveMode);
    }

    public static String getVersion() {
        return "1.6.4";
    }

    public static AFPDetector initChannelDetect(final Context context, final OnDetectListener detectListener, final String appSecret) {
        // Channel and remote VOD modes pass a null appKey; only initVODDetect takes one.
        return new AFPDetector(context, null, appSecret, detectListener, AFPDetector.CHANNEL_DETECT);
    }

    private void initDetectHandler() {
        this.detectHandler = new DetectHandler(null);
    }

    public static AFPDetector initVODDetect(final Context context, final OnDetectListener detectListener, final String appKey, final String appSecret) {
        return new AFPDetector(context, appKey, appSecret, detectListener, AFPDetector.VOD_DETECT);
    }

    public static AFPDetector initVODDetectRemotely(final Context context, final OnDetectListener detectListener, final String appSecret) {
        return new AFPDetector(context, null, appSecret, detectListener, AFPDetector.VOD_DETECT_REMOTELY);
    }

    public static boolean isRecordingEnable() {
        return FingerprintDetector.isPassiveMode();
    }

    @Deprecated
    public HashMap<String, AFPObject> getAFPsInfo() {
        return this.afpDetect.getAfpObjects();
    }

    /**
     * Gives null, not an empty list, when there are no objects; list order follows HashMap key
     * iteration, which isn't fixed.
     */
    public List<AFPObject> getVODsInfo() {
        final HashMap<String, AFPObject> afpObjects = this.afpDetect.getAfpObjects();
        List<AFPObject> list;
        if (afpObjects != null && afpObjects.size() > 0) {
            list = new ArrayList<>();
            final Iterator<String> iterator = afpObjects.keySet().iterator();
            while (iterator.hasNext()) {
                list.add(afpObjects.get(iterator.next()));
            }
        } else {
            list = null;
        }
        return list;
    }

    @Deprecated
    public void queryVODData(final QueryCallback queryCallback) {
        this.afpDetect.queryEntities(queryCallback);
    }

    /**
     * Runs the same query as queryVODData, but with a NoOpDetectQueryCallback built around this
     * detector as the receiver.
     */
    public void queryVODDate() {
        this.afpDetect.queryEntities(new NoOpDetectQueryCallback(this));
    }

    public void startDetect() {
        if (this.isReadyToDetect) {
            // Case numbers are CHANNEL_DETECT, VOD_DETECT and VOD_DETECT_REMOTELY; any other
            // detectType falls through with no call.
            switch (this.detectType) {
                case 1:
                    this.afpDetect.startDetectOne();
                    break;
                case 2:
                    this.afpDetect.startDetectTwo();
                    break;
                case 3:
                    this.afpDetect.startDetectThree();
                    break;
            }
        }
    }

    public void startDetectUntil(final int d) {
        if (this.isReadyToDetect) {
            switch (this.detectType) {
                case 1:
                    // d goes to the matching WithDuration method, always with false as its first
                    // argument.
                    this.afpDetect.startDetectOneWithDuration(false, d);
                    break;
                case 2:
                    this.afpDetect.startDetectTwoWithDuration(false, d);
                    break;
                case 3:
                    this.afpDetect.startDetectThreeWithDuration(false, d);
                    break;
            }
        }
    }

    public void stopDetect() {
        // Unlike the start calls, this doesn't check isReadyToDetect.
        this.afpDetect.stopDetecting(2);
    }

    public void testPerformance() {
        this.afpDetect.runSpeedTest();
    }
}
