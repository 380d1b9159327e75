/*
 * Turns a server body into an EpgCategory for an RxJava stream. It throws ResponseException unless
 * Gson yields an object whose return code is "1".
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.EpgCategory;

class EpgCategoryParser implements Function<String, EpgCategory> {

    @Override
    public final EpgCategory apply(String pString) throws ResponseException {
        EpgCategory epgCategory = null;
        try {
            epgCategory = new Gson().fromJson(pString, EpgCategory.class);
            if (epgCategory == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(epgCategory.getReturnCode())) {
                throw new ResponseException(epgCategory.getReturnCode(), epgCategory.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged and reported as a failure.
            e.printStackTrace();
            // The syntax error's own message is dropped here. Callers see only this fixed text,
            // and the error itself goes to the printed stack trace.
            throw new ResponseException("Malformed response");
        }
        return epgCategory;
    }

}
