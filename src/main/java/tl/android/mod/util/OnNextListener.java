package tl.android.mod.util;

/**
 * Callback that receives the next result of a piece of work (a tap, a dialog answer, a reply).
 */
public interface OnNextListener<T> {
    void onNext(T value);
}
