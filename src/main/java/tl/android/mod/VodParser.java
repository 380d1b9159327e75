/*
 * Parses a server body into a Vod. It throws ResponseException for a null result, a return code
 * other than "1", or malformed JSON.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Vod;

class VodParser implements Function<String, Vod> {

    @Override
    public final Vod apply(String pString) throws ResponseException {
        Vod vod = null;
        try {
            vod = new Gson().fromJson(pString, Vod.class);
            if (vod == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(vod.getReturnCode())) {
                // Keeps the server's code and message for the caller.
                throw new ResponseException(vod.getReturnCode(), vod.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and passed on as a ResponseException.
            e.printStackTrace();
            ResponseException re = new ResponseException(e.getMessage());
            // initCause attaches the Gson error, so its stack trace stays reachable from the
            // ResponseException the stream receives.
            re.initCause(e);
            throw re;
        }
        return vod;
    }

}
