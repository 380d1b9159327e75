/*
 * Parses a user-order response into UserOrderInfo and returns the whole object once its return
 * code is "1". Non-success codes go through the same ordered checks as the authorization parser:
 * the "-003" substring, then errorCodes membership, then the server message.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.UserOrderInfo;

/**
 * failures throw as in the other parsers, and any Gson parse error is thrown as a
 * ResponseException.
 */
class OttService$19 implements Function<String, UserOrderInfo> {
    @Override
    public final UserOrderInfo apply(String s) throws ResponseException {
        UserOrderInfo response = null;

        try {
            response = new Gson().fromJson(s, UserOrderInfo.class);
            if (response == null)
                throw new ResponseException("Server no response");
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
            e.printStackTrace();
            // Both catches use the same prefix, so the message alone does not tell the two parse
            // failures apart.
            throw new ResponseException("Server response parse error: " + e.getMessage());
        } catch (com.google.gson.JsonParseException e) {
            e.printStackTrace();
            throw new ResponseException("Server response parse error: " + e.getMessage());
        }

        return response != null ? response : null;
    }
}
