/*
 * Positive-button handler for the MainActivity$47 alert. It finishes the activity and then ends
 * the whole process with System.exit(0).
 */
package tl.android.mod.ui;

import android.content.DialogInterface;

class MainActivity$47$1 implements DialogInterface.OnClickListener {
    public final MainActivity$47 task;

    public MainActivity$47$1(MainActivity$47 task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.task.activity.finish();
        System.exit(0);
    }
}
