/*
 * Parses a server body into the News.Response wrapper and, once the return code is "1", passes the
 * stream only its news list.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.News;

class NewsListParser implements Function<String, List<News>> {

    @Override
    public final List<News> apply(String pString) throws ResponseException {
        News.Response response = null;
        try {
            response = new Gson().fromJson(pString, News.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(response.getReturnCode())) {
                // The server's code and message ride on this exception, which the syntax-error
                // handler below does not catch.
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Syntax errors are reduced to this fixed message.
            throw new ResponseException("Server response malformed");
        }
        // Response is always set when this line is reached.
        return response != null ? response.getNewsList() : null;
    }

}
