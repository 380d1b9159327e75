/*
 * Parses a server body into FilterData for an RxJava stream. A null result or a return code other
 * than "1" throws ResponseException. A syntax error is rethrown as Gson's own unchecked
 * JsonSyntaxException.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.FilterData;

class FilterDataParser implements Function<String, FilterData> {

    @Override
    public final FilterData apply(String pString) throws ResponseException {
        FilterData filterData = null;
        try {
            filterData = new Gson().fromJson(pString, FilterData.class);
            if (filterData == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(filterData.getReturnCode())) {
                throw new ResponseException(filterData.getReturnCode(), filterData.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and thrown on to the stream.
            e.printStackTrace();
            throw e;
        }
        // Only a non-null object with code "1" reaches this return, so it yields that object.
        return filterData != null ? filterData : null;
    }

}
