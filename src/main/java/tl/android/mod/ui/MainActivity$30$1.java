/*
 * Runnable that calls MainActivity's static loadProducts when it runs.
 */
package tl.android.mod.ui;

class MainActivity$30$1 implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.loadProducts();
    }

    public MainActivity$30$1() {
    }
}
