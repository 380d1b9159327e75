/*
 * Dual-SIM queries that all return false; each check ignores its Context argument.
 */
package tl.android.mod.ui.dual;

import android.content.Context;

public abstract class LGEUtils {
  /**
   * Answers false whatever device it runs on.
   */
  public static boolean isDualSimDevice() {
    return false;
  }

  /**
   * 是否已启用双sim卡
   */
  public static boolean isDualSimEnabled(Context context) {
    return false;
  }

  /**
   * 是否有双sim卡
   */
  public static boolean isDualSimCapable(Context context) {
    return false;
  }
}
