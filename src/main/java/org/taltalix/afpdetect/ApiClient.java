package org.taltalix.afpdetect;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton class
 */
class ApiClient {

    /**
     * Created eagerly; it has no fields, so concurrent posts from UploadThread and ResendTask
     * share no state.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    /**
     * To base64 string of BlockingQueue.
     * The result is cut to a multiple of 4 characters.
     *
     * @param queue snapshot of buffer
     * @return base64 string
     */
    private String encodeQueue(BlockingQueue<byte[]> queue) {
        // Chunks are joined in queue order; the queue is only iterated, not drained.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        for (byte[] data : queue) {
            baos.write(data, 0, data.length);
        }

        String base64String = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        // Line breaks added by Base64.DEFAULT do not count toward this length.
        int fix = base64String.replace("\n", "").length() % 4;

        if (fix != 0) {
            int evenSubstringLength = base64String.length() - fix;
            base64String = base64String.substring(0, evenSubstringLength);
        }

        return base64String;
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves out resendCompareLength; -1 marks that it is absent.
     */
    public JSONObject post(BlockingQueue<byte[]> q, String url,
                           String startTime, String deviceId) {
        return post(q, url, startTime, deviceId, -1);
    }


    /**
     * Invoke HTTP post method
     *
     * @param q     byte from stream
     * @param url   target url
     * @param startTime   start time of execution
     * @return JSON message from server
     */
    public JSONObject post(BlockingQueue<byte[]> q, String url,
                           String startTime, String deviceId, int timeout) {
        // Returns the parsed body on HTTP 200. A malformed URL, I/O error, other status or
        // non-JSON body gives an empty JSONObject, never null. startTime and deviceId are appended
        // without URL encoding.
        HttpsURLConnection httpURLConnection = null;
        BufferedReader breader = null;
        DataOutputStream dataOutputStream = null;

        // Try connect with AFP api
        try {
            URL urlConnector = new URL(url);
            httpURLConnection = (HttpsURLConnection)
                    urlConnector.openConnection();

            // Set HTTPS request property
            httpURLConnection.setRequestMethod("POST");
            // The app secret is sent as the whole Authorization value, with no scheme prefix.
            httpURLConnection.setRequestProperty("Authorization",
                    FingerprintDetector.appSecret);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            StringBuilder requestContent = new StringBuilder();
            requestContent.append(URLEncoder.encode
                    ("afpData", "UTF-8"));
            requestContent.append("=");
            requestContent.append(URLEncoder.encode
                    (encodeQueue(q), "UTF-8"));
            requestContent.append("&");
            requestContent.append(URLEncoder.encode("startTime", "UTF-8"));
            requestContent.append("=");
            requestContent.append(startTime);
            requestContent.append("&");
            requestContent.append(URLEncoder.encode("deviceId", "UTF-8"));
            requestContent.append("=");
            requestContent.append(deviceId);

            // optional resend compare length
            if (timeout != -1) {
                // Sent as a plain number in the unit the caller uses; ResendTask passes eight
                // times its delay in ms.
                requestContent.append("&");
                requestContent.append(URLEncoder.encode("resendCompareLength", "UTF-8"));
                requestContent.append("=");
                requestContent.append(timeout);
            }

            // DataOutputStream
            dataOutputStream =
                    new DataOutputStream(httpURLConnection.getOutputStream());
            dataOutputStream.writeBytes(requestContent.toString());
            dataOutputStream.flush();

            // Get the response
            int responseCode = httpURLConnection.getResponseCode();
            // Only 200 is read; any other code, including other 2xx codes, ends in the empty
            // result.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // Grab content
                breader = new BufferedReader(
                        new InputStreamReader(httpURLConnection.getInputStream()));

                // Stringify the content
                StringBuffer sb = new StringBuffer();
                String line;
                // readLine strips line breaks, so the JSON is parsed from the joined lines.
                while ((line = breader.readLine()) != null) {
                    sb.append(line);
                }

                // Make JSONObject
                return new JSONObject(sb.toString());
            } else {
                Log.e("APIGateway", "Error code:" + responseCode);
            }
        } catch (final MalformedURLException e) {
            Log.e("APIGateway", "Error: Malformed URL");
        } catch (final IOException e) {
            Log.e("APIGateway", "Error: Can't transmission");
        } catch (final JSONException e) {
            Log.e("APIGateway", "Error: Response not JSON type");
        } finally {
            // Also runs after the return in the 200 branch, so the streams are closed and the
            // connection released there too.
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (breader != null) {
                    breader.close();
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (IOException e) {
                Log.e("APIGateway", "Closing http IO error", e);
            }
        }

        Log.d("APIGateway", "Return new JSONObject()");
        return new JSONObject();
    }
}
