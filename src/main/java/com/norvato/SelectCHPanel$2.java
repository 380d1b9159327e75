/*
 * Reports event 4096/259 to the panel's listener on every touch of the list. Returning false lets
 * the list still scroll and handle item clicks.
 */
package com.norvato;

import android.view.MotionEvent;
import android.view.View;

class SelectCHPanel$2 implements View.OnTouchListener {
    public final SelectCHPanel panel;
    public SelectCHPanel$2(SelectCHPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (panel.eventListener != null) {
            panel.eventListener.onProgramEvent(4096, 259, null);
        }
        return false;
    }
}
