/*
 * Parses a UI-info response into UIInfo.Response and hands back the whole object when its return
 * code is "1". A null parse throws "Server no response", and other codes throw with the server's
 * code and message. Malformed JSON is logged and then thrown with a fixed message.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.UIInfo;

class OttService$3 implements Function<String, UIInfo.Response> {
    @Override
    public final UIInfo.Response apply(String s) throws ResponseException {
        UIInfo.Response response = null;

        try {
            response = new Gson().fromJson(s, UIInfo.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        }
        catch (JsonSyntaxException e) {
            // a syntax error is logged and reported as a ResponseException.
            e.printStackTrace();
            throw new ResponseException("Malformed server response");
        }

        return response != null ? response : null;
    }
}
