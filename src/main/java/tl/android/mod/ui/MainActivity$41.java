package tl.android.mod.ui;

class MainActivity$41 implements Runnable {

    public final MainActivity activity;

    public MainActivity$41(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Exceptions from checkAppStatus are logged and dropped, so the runnable never throws.
     */
    @Override
    public final void run() {
        try {
            this.activity.checkAppStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
