/*
 * Parses a server body into EpgLite and rejects a null result, or any return code other than "1",
 * with ResponseException.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.EpgLite;

class EpgLiteParser implements Function<String, EpgLite> {

    @Override
    public final EpgLite apply(String pString) throws ResponseException {
        EpgLite epgLite = null;
        try {
            epgLite = new Gson().fromJson(pString, EpgLite.class);
            if (epgLite == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(epgLite.getReturnCode())) {
                // Carries the server's code and message unchanged, so callers can branch on the
                // code.
                throw new ResponseException(epgLite.getReturnCode(), epgLite.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged, and reported as an error.
            e.printStackTrace();
            // Unlike the code check above, this exception has no return code, only a fixed
            // message.
            throw new ResponseException("Server response malformed");
        }
        return epgLite;
    }

}
