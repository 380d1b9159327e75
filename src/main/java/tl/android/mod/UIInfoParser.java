/*
 * Parses a server body into UIInfo.Response for an RxJava stream. It throws ResponseException for
 * a null result or any return code other than "1".
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.UIInfo;

class UIInfoParser implements Function<String, UIInfo.Response> {

    @Override
    public final UIInfo.Response apply(String pString) throws ResponseException {
        UIInfo.Response response = null;
        try {
            response = new Gson().fromJson(pString, UIInfo.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(response.getReturnCode())) {
                // The server's code and message are kept. This throw is not caught by the
                // JsonSyntaxException handler, which rethrows Gson's error itself.
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged, and the parse error is passed on.
            e.printStackTrace();
            throw e;
        }
        return response;
    }

}
