/*
 * Adds extra key code constants to KeyEvent. The constructor passes a null event to the KeyEvent
 * copy constructor and then throws, so only the compile-time constants are usable.
 */
package android.view;

public class KeyEventEx extends KeyEvent {
    public static final int KEYCODE_QSLIDE = 167; // 0x00a7
    public static final int KEYCODE_SIM_SWITCH = 166; // 0x00a6
    public static final int KEYCODE_HOT_KEY = 165; // 0x00a5
    public static final int KEYCODE_QMEMO = 178; // 0x00b2
    public static final int KEYCODE_ROTATION = 170; // 0x00aa
    public static final int KEYCODE_FINGERPRINT_TAP = 172; // 0x00ac
    public static final int KEYCODE_MESSAGE = 173; // 0x00ad

    public KeyEventEx() { super((KeyEvent) null, 0L, 0); throw new RuntimeException("Stub!"); }
}
