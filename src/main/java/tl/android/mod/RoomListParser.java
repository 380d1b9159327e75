/*
 * Parses a server body into the Room.Response wrapper and, once the return code is "1", gives the
 * stream only its room schedule list.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Room;

class RoomListParser implements Function<String, List<Room>> {

    @Override
    public final List<Room> apply(String pString) throws ResponseException {
        Room.Response response = null;
        try {
            response = new Gson().fromJson(pString, Room.Response.class);
        } catch (JsonSyntaxException e) {
            // The error is logged and dropped. response stays null, so a malformed body fails
            // below as "Server no response" rather than as a syntax error.
            e.printStackTrace();
        }
        if (response == null) {
            throw new ResponseException("Server no response");
        } else if (!"1".equals(response.getReturnCode())) {
            if (response.getReturnCode().contains("-003")) {
                throw new ResponseException(response.getReturnCode(), "-003");
            } else if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                throw new ResponseException(response.getReturnCode(), response.getReturnCode());
            }
            // Codes that neither contain "-003" nor appear in errorCodes keep the server's own
            // message.
            throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
        }
        return response.getRoomScheduleList();
    }

}
