/*
 * Android Handler whose public constructor accepts a NoOpDetectQueryCallback and chains to the
 * private no-argument one.
 */
package org.taltalix.afpdetect;

import android.os.Handler;

class DetectHandler extends Handler {

  private DetectHandler() { }

  public DetectHandler(final NoOpDetectQueryCallback listener) {
    this();
  }
}
