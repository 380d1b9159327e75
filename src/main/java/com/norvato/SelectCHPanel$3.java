/*
 * Consumes every touch that reaches the panel root, so it goes no further up the view tree.
 */
package com.norvato;

import android.view.MotionEvent;
import android.view.View;

class SelectCHPanel$3 implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
