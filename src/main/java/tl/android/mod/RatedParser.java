/*
 * Parses a server body into Rated and rejects a null result, or a non-"1" return code, with
 * ResponseException. Its code-to-message rules match OttResponseParser's.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Rated;

class RatedParser implements Function<String, Rated> {

    @Override
    public final Rated apply(String pString) throws ResponseException {
        Rated rated = null;
        try {
            rated = new Gson().fromJson(pString, Rated.class);
            if (rated == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(rated.getReturnCode())) {
                // A code containing "-003" is tested first, so it gets message "-003" even when
                // errorCodes also holds it.
                if (rated.getReturnCode().contains("-003")) {
                    throw new ResponseException(rated.getReturnCode(), "-003");
                } else if (OttResponse.Code.errorCodes.contains(rated.getReturnCode())) {
                    throw new ResponseException(rated.getReturnCode(), rated.getReturnCode());
                }
                throw new ResponseException(rated.getReturnCode(), rated.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Gson's error message becomes the exception message, so every failure reaches the
            // stream as a ResponseException.
            throw new ResponseException(e.getMessage());
        }
        return rated;
    }

}
