/*
 * Maps any response string to null, discarding its content.
 */
package tl.android.mod;

import io.reactivex.functions.Function;

class OttService$14 implements Function<String, Object> {
    @Override
    public final Object apply(String s) {
        return null;
    }
}
