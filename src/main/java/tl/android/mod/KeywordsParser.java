/*
 * Parses a server body into the Keywords.Response wrapper, checks it, and hands the stream only
 * the inner Keywords value.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Keywords;

class KeywordsParser implements Function<String, Keywords> {

    @Override
    public final Keywords apply(String pString) throws ResponseException {
        Keywords.Response response = null;
        try {
            response = new Gson().fromJson(pString, Keywords.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(response.getReturnCode())) {
                // A failed response throws with the server's code and message. That
                // ResponseException passes through, because only JsonSyntaxException is caught
                // below.
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Syntax errors become a ResponseException with a fixed message, so the stream sees
            // one exception type for every failure.
            throw new ResponseException("Server response malformed");
        }
        // Malformed JSON has already thrown above.
        return response != null ? response.getKeywords() : null;
    }

}
