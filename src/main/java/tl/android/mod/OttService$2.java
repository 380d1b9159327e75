/*
 * Maps a filter response string to its Filter list via Gson's Filter.Response. It throws
 * ResponseException when the parse yields null or the return code is not "1". Malformed JSON is
 * rethrown with a fixed message, so Gson's detail reaches only the log.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Filter;

class OttService$2 implements Function<String, List<Filter>> {
    @Override
    public final List<Filter> apply(String s) throws ResponseException
    {
        Filter.Response response = null;

        try
        {
            response = new Gson().fromJson(s, Filter.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        }
        catch (JsonSyntaxException e) {
            // logged, then reported as a response error.
            e.printStackTrace();
            throw new ResponseException("Invalid server response");
        }

        return response != null ? response.getFilters() : null;
    }
}
