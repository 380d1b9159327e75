/*
 * Parses a server body into an OttResponse and keeps the raw text on it. Any return code other
 * than "1" becomes a ResponseException whose message depends on the code.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;

class OttResponseParser implements Function<String, OttResponse> {

    @Override
    public final OttResponse apply(String pString) throws ResponseException {
        OttResponse response = null;
        try {
            response = new Gson().fromJson(pString, OttResponse.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            // The untouched body is stored before the code check, so a successful response carries
            // its source text.
            response.reserved = pString;
            if (!"1".equals(response.getReturnCode())) {
                // Checks run in order. Any code containing "-003" gets message "-003", even if
                // errorCodes also lists it. Next, a code in errorCodes uses itself as the message.
                // Any other code keeps the server's message.
                if (response.getReturnCode().contains("-003")) {
                    throw new ResponseException(response.getReturnCode(), "-003");
                } else if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                }
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and passed on to the stream.
            e.printStackTrace();
            throw e;
        }
        return response;
    }

}
