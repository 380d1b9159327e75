package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.RecommendVod;

/**
 * only a missing or malformed body throws; the return code is not inspected, so any parsed response is
 * returned.
 */
class OttService$31 implements Function<String, RecommendVod> {
    @Override
    public final RecommendVod apply(String s) throws ResponseException {
        RecommendVod response = null;
        try {
            response = new Gson().fromJson(s, RecommendVod.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
        }
        catch (JsonSyntaxException e)
        {
            // a syntax error is logged and reported as a response error.
            e.printStackTrace();
            throw new ResponseException("Malformed server response");
        }

        return response != null ? response : null;
    }
}
