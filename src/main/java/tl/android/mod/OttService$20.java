/*
 * Extracts the TVOD bill list from a response string. Status is read through getCode() and
 * getMessage() rather than return-code accessors, and the list is read straight from the bills
 * field. Success requires code "1". Failures run the "-003" substring check, then
 * OttResponse.Code.errorCodes, then fall back to the server message.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.TVODBill;

class OttService$20 implements Function<String, List<TVODBill>> {
    @Override
    public final List<TVODBill> apply(String s) throws ResponseException {
        TVODBill.Response response = null;
        try {
            response = new Gson().fromJson(s, TVODBill.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getCode())) {
                if(response.getCode().contains("-003"))
                    throw new ResponseException(response.getCode(), "-003");
                else if (OttResponse.Code.errorCodes.contains(response.getCode())) {
                    throw new ResponseException(response.getCode(), response.getCode());
                } else{
                    throw new ResponseException(response.getCode(), response.getMessage());
                }
            }
        }
        catch (JsonSyntaxException e) {
            // String.valueOf turns a null exception message into the text "null" before it reaches
            // ResponseException.
            throw new ResponseException(String.valueOf(e.getMessage()));
        } catch (com.google.gson.JsonParseException e) {
            throw new ResponseException(String.valueOf(e.getMessage()));
        }

        // the bills field as parsed; Gson parse errors surface as ResponseException.
        return response != null ? response.bills : null;
    }
}
