/*
 * Background task that calls MainActivity.loadProducts and logs any exception instead of letting
 * it end the thread.
 */
package tl.android.mod.ui;

class MainActivity$42 implements Runnable {
    @Override
    public final void run() {
        try {
            MainActivity.loadProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MainActivity$42() {
    }
}
