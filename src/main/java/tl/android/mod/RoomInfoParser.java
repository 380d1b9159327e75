/*
 * Parses a server body into RoomInfo. It throws ResponseException for a missing object or a
 * non-"1" return code, mapping messages as OttResponseParser does.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;


import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.RoomInfo;

class RoomInfoParser implements Function<String, RoomInfo> {

    @Override
    public final RoomInfo apply(String pString) throws ResponseException {
        RoomInfo roomInfo = null;
        try {
            roomInfo = new Gson().fromJson(pString, RoomInfo.class);
        } catch (JsonSyntaxException e) {
            // The syntax error is only logged. roomInfo stays null, so malformed JSON is reported
            // below as "Server no response".
            e.printStackTrace();
        }
        if (roomInfo == null) {
            throw new ResponseException("Server no response");
        } else if (!"1".equals(roomInfo.getReturnCode())) {
            // The "-003" test comes before the errorCodes lookup, so such codes always get message
            // "-003".
            if (roomInfo.getReturnCode().contains("-003")) {
                throw new ResponseException(roomInfo.getReturnCode(), "-003");
            } else if (OttResponse.Code.errorCodes.contains(roomInfo.getReturnCode())) {
                throw new ResponseException(roomInfo.getReturnCode(), roomInfo.getReturnCode());
            }
            throw new ResponseException(roomInfo.getReturnCode(), roomInfo.getReturnMessage());
        }
        return roomInfo;
    }

}
