/*
 * Parses a favorites response into its MyFavorite list, passing both "1" and "99901" through as
 * success. Any other code throws ResponseException. "00000-997" throws after an alert with the
 * server message, codes in OttResponse.Code.allCodes throw with the code as message, and remaining
 * codes throw with the server's message. A null parse or malformed JSON also throws.
 */
package tl.android.mod;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.Alert;

class OttService$27 implements Function<String, List<MyFavorite>> {
    /**
     * Read only when the "00000-997" branch shows its alert.
     */
    public final Context context;

    public OttService$27(final Context con) {
        this.context = con;
    }

    @Override
    public final List<MyFavorite> apply(final String s) throws ResponseException {
        MyFavorite.Response response = null;
        try {
            response = new Gson().fromJson(s, MyFavorite.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            // 99901 is accepted like success
            if (!"1".equals(response.getReturnCode()) && !response.getReturnCode().equals("99901")) {
                if ("00000-997".equals(response.getReturnCode())) {
                    // Alert first, throw second: the message shows even though apply fails.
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

        // A 99901 response also reaches here, returning its favorites like a success.
        return response != null ? response.getFavorites() : null;
    }
}
