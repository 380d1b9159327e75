/*
 * Declares an AudioManager subclass holding flag values, broadcast action and extra strings, and
 * methods for dual audio paths, hifi DAC volume, record hooking, speaker routing and wide A2DP
 * volume. Every constructor and method body throws a RuntimeException, so only the static final
 * constants carry usable values. Callers can match intent actions against the strings or combine
 * the flags, but any method call fails.
 */
package android.media;

import java.io.FileDescriptor;
import java.util.List;

public class AudioManagerEx extends AudioManager {

    /**
     * The four FLAG_ values 8192, 16384, 32768 and 65536 are 2^13 to 2^16. Each sets one distinct
     * bit, so any mix can be joined with | and tested with &; for example 8192 | 65536 = 73728.
     */
    public static final int FLAG_IGNORE_QUIET_MODE_WARNING = 8192;
    public static final int FLAG_KEEP_RINGER_MODES = 16384;
    public static final int FLAG_EXPAND_VOLUME_PANEL = 32768;
    public static final int FLAG_TURNOFF_ALL_SOUNDS = 65536;
    /**
     * The action and extra strings are compile-time constants that are copied into callers, and
     * intent actions match only on exact string equality.
     */
    public static final String ACTION_CALL_MODE_CHANGED = "com.lge.media.CALL_MODE_CHANGED";
    public static final String EXTRA_CALL_MODE_STATE = "com.lge.media.EXTRA_CALL_MODE_STATE";
    public static final String AUX_GENDER_STATE_CHANGE = "com.lge.media.AUX_GENDER_STATE_CHANGED";
    public static final String ACTION_USB_AUDIO_DAC_PLUGGED = "com.lge.android.intent.action.USB_AUDIO_DAC_PLUGGED";
    public static final String ACTION_USB_AUDIO_DAC_PLUGGED_STATE = "com.lge.intent.extra.USB_AUDIO_DAC_PLUGGED_STATE";
    /**
     * FLAG_DEAD_OBJECT is negative, so it cannot equal the positive flags above or the switch
     * values 10 and 11.
     */
    public static final int FLAG_DEAD_OBJECT = -100;
    /**
     * These two are consecutive plain values, not bits.
     */
    public static final int FX_SWITCH_ON = 10;
    public static final int FX_SWITCH_OFF = 11;
    public static final String ACTION_RAM_STATUS_CHANGED = "com.lge.media.ACTION_RAM_STATUS_CHANGED";

    /**
     * Java inserts an implicit super() call here, and it runs before the exception.
     */
    public AudioManagerEx() {
        throw new RuntimeException("Stub!");
    }

    public void setDualAudioPath(boolean on) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Both deprecated list getters make the compiler warn their callers, and they throw like the
     * rest.
     */
    @Deprecated
    public List<String> getPlayerList() {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public List<String> getPlayerPlayBackState() {
        throw new RuntimeException("Stub!");
    }

    public boolean getHifiDacOn() {
        throw new RuntimeException("Stub!");
    }

    public void setHifiDacOn(boolean enabled) {
        throw new RuntimeException("Stub!");
    }

    public int getHifiStreamVolume(int streamType) {
        throw new RuntimeException("Stub!");
    }

    public int getLastAudibleHifiStreamVolume(int streamType) {
        throw new RuntimeException("Stub!");
    }

    public int getHifiStreamMaxVolume(int streamType) {
        throw new RuntimeException("Stub!");
    }

    public int getActiveStreamType(int suggestedStreamType) {
        throw new RuntimeException("Stub!");
    }

    /**
     * This is the only static method, so it needs no instance, yet it still throws.
     */
    public static int getDefaultStreamVolume(int streamType) {
        throw new RuntimeException("Stub!");
    }

    public int getStreamDeviceVolume(int streamType, int device) {
        throw new RuntimeException("Stub!");
    }

    /**
     * The FileDescriptor returned here has the same type that closeRecordHooking accepts. Both
     * bodies throw, so no descriptor is ever opened.
     */
    public FileDescriptor openRecordHooking(int frames, int numChannel) {
        throw new RuntimeException("Stub!");
    }

    public void closeRecordHooking(FileDescriptor output) {
        throw new RuntimeException("Stub!");
    }

    /**
     * UnsupportedOperationException is unchecked, so this throws clause does not force callers to
     * catch it, and the body's RuntimeException is thrown first anyway.
     */
    public void setMABLEnable(int enabled) throws UnsupportedOperationException {
        throw new RuntimeException("Stub!");
    }

    public void setMABLControl(int type, int level) throws UnsupportedOperationException {
        throw new RuntimeException("Stub!");
    }

    public int setDSDPDualAudioControl(int control) {
        throw new RuntimeException("Stub!");
    }

    public void setSpeakerOnForMedia(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    public boolean isSpeakerOnForMedia() {
        throw new RuntimeException("Stub!");
    }

    public boolean getAuxGenderState() {
        throw new RuntimeException("Stub!");
    }

    public void setAuxGenderState(boolean enable) {
        throw new RuntimeException("Stub!");
    }

    /**
     * The return type and the name are split across two lines, which Java ignores, so this is an
     * ordinary boolean method.
     */
    public boolean
    isWideA2DPVolume() {
        throw new RuntimeException("Stub!");
    }

    public void turnOnWideA2DPVolume(boolean turnOn) {
        throw new RuntimeException("Stub!");
    }

    public void setGameToolsStateForA2V(boolean on, String packageName) {
        throw new RuntimeException("Stub!");
    }
}
