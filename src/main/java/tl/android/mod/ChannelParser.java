/*
 * Maps a server body to a Channel for an RxJava stream. It passes the Channel on only when its
 * return code is "1"; otherwise it throws ResponseException.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Channel;

class ChannelParser implements Function<String, Channel> {

    @Override
    public final Channel apply(String pString) throws ResponseException {
        Channel channel = null;
        try {
            channel = new Gson().fromJson(pString, Channel.class);
            if (channel == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(channel.getReturnCode())) {
                throw new ResponseException(channel.getReturnCode(), channel.getReturnMessage());
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is logged, and the parse error is passed on.
            e.printStackTrace();
            throw e;
        }
        return channel;
    }

}
