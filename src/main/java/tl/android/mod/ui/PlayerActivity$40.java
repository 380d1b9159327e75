/*
 * Routes every touch on the view to the activity's gestureDetector, whose result decides whether
 * the touch is consumed.
 */
package tl.android.mod.ui;

import android.view.MotionEvent;
import android.view.View;

class PlayerActivity$40 implements View.OnTouchListener {
  public final PlayerActivity activity;

  public PlayerActivity$40(PlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return activity.gestureDetector.onTouchEvent(event);
  }
}
