/*
 * Parses a bookmark response with Gson and returns its bookmark list when the return code is "1".
 * Other codes fail in order. A code containing "-003" gets "-003" as message, one in
 * OttResponse.Code.errorCodes gets the code itself, and any other carries the server's message.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Bookmark;
import tl.android.mod.model.OttResponse;

class OttService$23 implements Function<String, List<Bookmark>> {
    @Override
    public final List<Bookmark> apply(String s) throws ResponseException {
        Bookmark.Response response = null;

        try {
            response = new Gson().fromJson(s, Bookmark.Response.class);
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
            e.printStackTrace();
            // Gson's own error text becomes the message, so it varies with the kind of
            // malformation.
            throw new ResponseException(e.getMessage());
        }

        // Dereferenced without a check; response cannot be null here because the null case threw.
        return response.getBookmarks();
    }
}
