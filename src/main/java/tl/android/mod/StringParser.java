/*
 * Identity mapping that hands the raw response body through unchanged.
 */
package tl.android.mod;

import io.reactivex.functions.Function;

class StringParser implements Function<String, String> {

    @Override
    public final String apply(String pString) {
        return pString;
    }

}
