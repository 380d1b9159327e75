/*
 * Parses a server body into the Vote.Response wrapper and returns only its vote list. Failures
 * reach the stream as ResponseException, with messages chosen by return code.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Vote;

class VoteListParser implements Function<String, List<Vote>> {

    @Override
    public final List<Vote> apply(String pString) throws ResponseException {
        Vote.Response response = null;
        try {
            response = new Gson().fromJson(pString, Vote.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(response.getReturnCode())) {
                // Order matters here. A code containing "-003" gets message "-003" before
                // errorCodes is consulted. A listed code uses itself as the message, and other
                // codes keep the server's message.
                if (response.getReturnCode().contains("-003")) {
                    throw new ResponseException(response.getReturnCode(), "-003");
                } else if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                }
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Gson's message is appended to the fixed prefix, which keeps the parse detail inside
            // one exception type.
            throw new ResponseException("Server response malformed: " + e.getMessage());
        }
        // A null or malformed parse already threw, so response is set here.
        return response != null ? response.getVotes() : null;
    }

}
