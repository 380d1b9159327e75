/*
 * Runnable that opens MainActivity in a new, cleared task.
 */
package tl.android.mod.ui;

import android.content.Intent;

class LauncherActivity$2 implements Runnable {
    public final LauncherActivity activity;

    public LauncherActivity$2(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = new Intent(this.activity.self, MainActivity.class);
        // Copying the data keeps any URI that started the launcher, so it reaches the main screen.
        intent.setData(this.activity.getIntent().getData());
        // Start the main screen in a fresh task, clearing the existing one
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.self.startActivity(intent);
    }
}
