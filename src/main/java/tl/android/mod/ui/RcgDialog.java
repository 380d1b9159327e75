package tl.android.mod.ui;

import cht.tl820.tlrcgagentclientlib.RcgAgentClient;
import cht.tl820.tlrcgagentclientlib.RcgAgentClientCallback;
import cht.tl820.tlrcgagentclientlib.parser.RcgResultParser;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards speech recognition results and failures to the listener. The listener must be a
 * SearchActivity InternalRcgDialogListener, or the casts throw.
 */
public class RcgDialog implements RcgAgentClientCallback {
    public interface IRcgDialogListener {
    }

    public IRcgDialogListener listener;
    public RcgAgentClient client;

    /**
     * Every callback ends here: it stops recording and streaming, flags the stop and releases the
     * client.
     */
    public void stopRcg() {
        CommonUtility utility = client.commonUtility;
        utility.setRecording(false);
        utility.setStreaming(false);
        utility.stopRcg = true;
        utility.log(0, "setStopRcg:true");
        client.release();
    }

    public void onError(String message) {
        ((SearchActivity.OnClickListener_Speech.InternalRcgDialogListener)listener).recognizeFailed();
        stopRcg();
    }

    public void onResult(String message) {
        // A null message never reaches the listener; only stopRcg runs.
        if (message != null) {
            // The result holds ';'-terminated records of ','-separated "key.value" pairs
            JSONObject json = new JSONObject();
            RcgResultParser parser = new RcgResultParser();
            parser.items = null;
            parser.count = 0;
            parser.result = message;
            // Without a trailing ';' the count stays 0, and the reply is returnCode "1" with the
            // raw message. Example: "a.1,b.2;c.3;" gives the two items [{a:1,b:2},{c:3}].
            if (!message.endsWith(";")) {
                parser.count = 0;
            } else {
                parser.items = parser.result.split(";");
                parser.count = parser.items.length;
            }
            int count = parser.count;
            CommonUtility utility = client.commonUtility;
            parse:
            {
                try {
                    if (count >= 1) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < count; i++) {
                            JSONObject item = new JSONObject();
                            for (String field : parser.items[i].split(",")) {
                                String[] pair = field.split("\\.");
                                // Fields with no '.' are skipped. With extra dots, only the text
                                // between the first and second dot is kept, so "v.1.5" stores v as
                                // "1".
                                if (pair.length < 2) {
                                    continue;
                                }
                                try {
                                    item.put(pair[0], pair[1]);
                                } catch (JSONException e) {
                                    // A failed put drops the whole record, and the reply becomes
                                    // error 109 with returnCode "1".
                                    item = null;
                                    break;
                                }
                            }
                            if (item == null) {
                                client.errorCode = "109";
                                utility.log(1, "Error(parseRcgResultToJSON)==>Got null JSONObject from asr result : " + message + "("
                                        + client.errorCode + ")");
                                json.put("returnCode", "1");
                                json.put("returnMsg", message);
                                json.put("returnData", "");
                                // Leaves the block so a partly built array is never reported as
                                // success.
                                break parse;
                            }
                            array.put(item);
                        }
                        json.put("returnCode", "0");
                        json.put("returnMsg", "success");
                        json.put("returnData", array);
                    } else {
                        json.put("returnCode", "1");
                        json.put("returnMsg", message);
                        json.put("returnData", "");
                    }
                } catch (JSONException e) {
                    client.errorCode = "108";
                    utility.log(1, "Exception==>" + e.getMessage() + "(" + client.errorCode + ")");
                    // After a JSON failure the listener receives null instead of an object.
                    json = null;
                }
            }
            ((SearchActivity.OnClickListener_Speech.InternalRcgDialogListener)listener).recognizeFinished(json);
        }
        stopRcg();
    }

    public void onTimeout(String message) {
        ((SearchActivity.OnClickListener_Speech.InternalRcgDialogListener)listener).recognizeFailed();
        stopRcg();
    }

    public void onNoResult(String message) {
        ((SearchActivity.OnClickListener_Speech.InternalRcgDialogListener)listener).recognizeFailed();
        stopRcg();
    }
}
