/*
 * Runnable that asks the activity to fetch its active points for itself; any exception is printed
 * and swallowed rather than thrown out of run.
 */
package tl.android.mod.ui;

class MainActivity$13 implements Runnable {
    public final MainActivity mainActivity;

    public MainActivity$13(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            MainActivity mainActivity = this.mainActivity;
            mainActivity.fetchActivePoints(mainActivity.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
