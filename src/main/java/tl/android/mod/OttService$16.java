/*
 * Parses a content-URL response into ContentUrl and returns it only when its return code is "1". A
 * null parse throws "Server no response". Any other code throws with the server's code and
 * message. Malformed JSON is logged and rethrown with Gson's own error text as the message rather
 * than a fixed string.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;

class OttService$16 implements Function<String, ContentUrl> {
    @Override
    public final ContentUrl apply(String s) throws ResponseException {
        try {
            ContentUrl response = new Gson().fromJson(s, ContentUrl.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                if (OttResponse.Code.allCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
                } else{
                    throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
                }
            }
            return response;
        }
        catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new ResponseException(e.getMessage());
        }
    }
}
