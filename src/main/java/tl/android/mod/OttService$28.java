/*
 * Extracts the recommendation list from a MyRecommend response string, following the favorites
 * parsers' failure rules. Only return code "1" succeeds. "00000-997" shows the server message
 * through Alert.show before throwing. Codes in OttResponse.Code.allCodes throw with the code as
 * message, and others throw with the server's message.
 */
package tl.android.mod;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.MyRecommend;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.Alert;

class OttService$28 implements Function<String, List<MyRecommend>> {
    /**
     * Consulted only for the alert on "00000-997".
     */
    public final Context context;

    public OttService$28(final Context con) {
        this.context = con;
    }

    @Override
    public final List<MyRecommend> apply(final String s) throws ResponseException {
        MyRecommend.Response response = null;
        try {
            response = new Gson().fromJson(s, MyRecommend.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                if ("00000-997".equals(response.getReturnCode())) {
                    // Runs before the throw so the alert is raised even though the call fails.
                    Alert.show(context, response.getReturnMessage());
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                } else if (OttResponse.Code.allCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                } else {
                    throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
                }
            }
        }
        catch (JsonSyntaxException e) {
            // a syntax error is logged and reported as a failed response.
            e.printStackTrace();
            throw new ResponseException("Server response malformed");
        }
        // Returns getRecommendList(), not a favorites list; response is non-null here because the
        // null case threw.
        return response != null ? response.getRecommendList() : null;
    }
}
