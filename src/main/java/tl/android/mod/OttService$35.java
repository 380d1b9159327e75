/*
 * Validates an OttResponse string and returns the parsed object once its return code is "1". A
 * null parse or malformed JSON throws ResponseException. A failing code throws too, with "-003" as
 * message when the code contains it, the code itself when OttResponse.Code.errorCodes lists it,
 * and the server's message otherwise.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;

class OttService$35
        implements Function<String, OttResponse> {

    @Override
    public final OttResponse apply(String s)
            throws ResponseException
    {
        OttResponse response = null;
        try {
            response = new Gson().fromJson(s, OttResponse.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                if(response.getReturnCode().contains("-003"))
                    throw new ResponseException(response.getReturnCode(), "-003");
                else if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                } else{
                    throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
                }
            }
        }
        catch (JsonSyntaxException e) {
            // a syntax error is logged and reported as a failure.
            e.printStackTrace();
            // Gson's detail only goes to the log above; the exception carries a fixed message.
            throw new ResponseException("Server response malformed");
        }

        return response != null ? response : null;
    }
}
