package tl.android.mod.ui;

class MainActivity$15 implements Runnable {
    public final MainActivity mainActivity;

    public MainActivity$15(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null adapter or any other exception while redrawing is only logged.
        try {
            this.mainActivity.sideMenuAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
