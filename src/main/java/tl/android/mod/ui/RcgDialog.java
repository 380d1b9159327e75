/*
 * Ends a recognition session on an RcgAgentClient when it reports an error, a result, a timeout or
 * no result. Every callback ends in stopRcg, which clears the client's shared recording flags and
 * disconnects; all but a null result notify the listener first, so listener and client must be set
 * before the session runs. onResult also builds a JSON reply with returnCode, returnMsg and
 * returnData, storing an error code on the client when parsing fails.
 */
package tl.android.mod.ui;

import cht.tl820.tlrcgagentclientlib.RcgAgentClient;
import cht.tl820.tlrcgagentclientlib.RcgAgentClientCallback;
import cht.tl820.tlrcgagentclientlib.parser.RcgResultParser;
import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends a speech recognition run for the listener, after a result or a failure. A result is parsed
 * into JSON only for its error codes and log; the listener is told the run finished either way.
 */
public class RcgDialog implements RcgAgentClientCallback {
    public interface IRcgDialogListener {
        void onRcgDialogFinish();
    }

    public IRcgDialogListener listener;
    public RcgAgentClient client;

    public void stopRcg() {
        // Flags on the client's shared CommonUtility are cleared and paused is set before
        // disconnect is called.
        CommonUtility utility = client.m_clsCommonUtility;
        utility.setRecording(false);
        utility.setWaitResponseThreadRunning(false);
        utility.paused = true;
        utility.log(0, "setStopRcg:true");
        client.disconnect();
    }

    public void onError(String message) {
        listener.onRcgDialogFinish();
        stopRcg();
    }

    public void onResult(String message) {
        // A null result skips parsing and the listener; only stopRcg runs.
        if (message != null) {
            // The result holds ';'-terminated records of ','-separated "key.value" pairs
            JSONObject json = new JSONObject();
            RcgResultParser parser = new RcgResultParser();
            parser.resultFields = null;
            parser.resultCount = 0;
            parser.resultText = message;
            // Only text ending in ';' is split; for example "a.1,b.2;c.3;" gives two records,
            // "a.1,b.2" and "c.3", because split drops the trailing empty piece. Any other text
            // leaves the count at 0, and the reply becomes a failure carrying the raw message.
            if (!message.endsWith(";")) {
                parser.resultCount = 0;
            } else {
                parser.resultFields = parser.resultText.split(";");
                parser.resultCount = parser.resultFields.length;
            }
            int count = parser.resultCount;
            CommonUtility utility = client.m_clsCommonUtility;
            parse:
            {
                try {
                    if (count >= 1) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < count; i++) {
                            JSONObject item = new JSONObject();
                            for (String field : parser.resultFields[i].split(",")) {
                                // The dot is escaped because split takes a regex. "b.2" puts b
                                // with value "2"; a field without a dot is skipped, and "x.1.5"
                                // keeps only "1" as the value.
                                String[] pair = field.split("\\.");
                                if (pair.length < 2) {
                                    continue;
                                }
                                try {
                                    item.put(pair[0], pair[1]);
                                } catch (JSONException e) {
                                    item = null;
                                    break;
                                }
                            }
                            // A record whose put failed aborts the whole parse: error code 109 is
                            // stored on the client, the reply becomes a failure, and break parse
                            // skips the success fields.
                            if (item == null) {
                                client.m_strErrorCode = "109";
                                utility.log(1, "Error(parseRcgResultToJSON)==>Got null JSONObject from asr result : " + message + "("
                                        + client.m_strErrorCode + ")");
                                json.put("returnCode", "1");
                                json.put("returnMsg", message);
                                json.put("returnData", "");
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
                    // Any JSONException from the outer puts stores error code 108 on the client
                    // and is logged.
                    client.m_strErrorCode = "108";
                    utility.log(1, "Exception==>" + e.getMessage() + "(" + client.m_strErrorCode + ")");
                    // After a JSON failure the reply is dropped.
                    json = null;
                }
            }
            // Reached whether parsing succeeded or failed, so the listener hears of every non-null
            // result.
            listener.onRcgDialogFinish();
        }
        stopRcg();
    }

    public void onTimeout(String message) {
        listener.onRcgDialogFinish();
        stopRcg();
    }

    public void onNoResult(String message) {
        listener.onRcgDialogFinish();
        stopRcg();
    }
}
