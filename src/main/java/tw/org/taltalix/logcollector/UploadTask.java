/*
 * Sends one file by HTTP POST in the background and then may run a follow-up LogTask.
 * doInBackground opens the connection and sets the custom uploaded_type and deviceId headers. It
 * then streams the file as a single multipart/form-data part and collects the body of a 200
 * response. onPostExecute runs on the UI thread afterwards and calls the callback only when the
 * result is not null. The constructor fixes all fields, and both methods only read them.
 */
package tw.org.taltalix.logcollector;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * The background task to upload a file.
 */
final class UploadTask extends AsyncTask<Void, Void, String> {
    public final String serverUrl;
    public final String uploadType;
    public final String deviceId;
    public final File file;
    /**
     * May be null; onPostExecute checks it before calling perform().
     */
    public final LogTask callback;

    /**
     * The constructor of the uploading task.
     * @param file The file to upload.
     * @param url The server address.
     * @param uploadType The value of the upload type header.
     * @param deviceId The device id.
     * @param uploadCallback The task to perform after uploading.
     */
    public UploadTask(final File file, final String url, final String uploadType,
               final String deviceId,
               final LogTask uploadCallback) {
        this.serverUrl = url;
        this.uploadType = uploadType;
        this.deviceId = deviceId;
        this.file = file;
        this.callback = uploadCallback;
    }

    @Override
    public final String doInBackground(final Void... params) {
        final File file = this.file;
        final String deviceId = this.deviceId;
        // Stays null only when an IOException reaches the outer catch; onPostExecute then skips
        // both the response log and the callback.
        String result = null;
        try {
            // Make URL
            final URL url = new URL(serverUrl);
            // Open connection
            HttpsURLConnection connection;
            try {
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
            } catch (IOException e) {
                Log.e("HttpPOSTConnection", "Connection error", e);
                connection = null;
            }
            final String end = "\r\n";
            final String twoHyphens = "--";
            // The same boundary goes into the Content-Type header and the body delimiters, so both
            // must change together or the server cannot split the parts.
            final String boundary =  "*****";

            // Set connection properties
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("ENCTYPE", "multipart/form-data");
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + boundary);
            // Set HTTP Header
            connection.setRequestProperty("uploaded_type", uploadType);
            connection.setRequestProperty("deviceId", deviceId);
            DataOutputStream dos = null;
            FileInputStream fis = null;
            // Get response from server
            final StringBuffer response = new StringBuffer();
            try {
                connection.connect();
                // Send file
                dos = new DataOutputStream(
                        connection.getOutputStream());
                dos.writeBytes(twoHyphens + boundary + end);
                // The part is named uploaded_file, and its filename joins the device id and the
                // file name with an underscore, so device "abc" and file "log.zip" give
                // abc_log.zip.
                dos.writeBytes("Content-Disposition: form-data; name=\""
                        + "uploaded_file" + "\"; filename=" + deviceId + "_"
                        + file.getName() + end);
                // This empty line ends the part headers; the raw file bytes follow it.
                dos.writeBytes(end);
                // Read file into bytes
                fis = new FileInputStream(file);
                int bytesAvailable = fis.available();
                final int max_buffer_size = 1024 * 1024;
                // Chunks are at most 1 MiB. A 2.5 MiB file goes out as 1 MiB, 1 MiB and 0.5 MiB.
                // After that, available() is 0, read asks for 0 bytes and returns 0, and the loop
                // ends. The buffer is sized for the first chunk, and later chunks are never larger
                // because available() only shrinks.
                int bufferSize = Math.min(bytesAvailable, max_buffer_size);
                final byte[] buffer = new byte[bufferSize];
                int bytesRead = fis.read(buffer, 0, bufferSize);
                Log.d("FileUpload", "BytesRead=" + bytesRead);
                // Read file
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bufferSize);
                    bytesAvailable = fis.available();
                    bufferSize = Math.min(bytesAvailable, max_buffer_size);
                    bytesRead = fis.read(buffer, 0, bufferSize);
                }
                dos.writeBytes(end);
                // This closing boundary line ends the file part and the body.
                dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
                // Only a 200 response body is read. Any other status leaves response empty, so
                // result becomes "" rather than null and the callback still runs.
                if (connection.getResponseCode()
                        == HttpURLConnection.HTTP_OK) {
                    final InputStream is = connection.getInputStream();
                    // Get content
                    final BufferedReader rd = new BufferedReader(
                            new InputStreamReader(is));
                    String line;
                    // Lines are joined without separators, so a multi-line body arrives as one
                    // string.
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                    rd.close();
                }
                // Close the file and the output stream
                fis.close();
                dos.flush();
                dos.close();
            } finally {
                closeQuietly(fis);
                closeQuietly(dos);
                // Disconnect
                connection.disconnect();
            }
            result = response.toString();
        } catch (IOException e) {
            Log.e("FileUpload", "Connection error.", e);
        }
        return result;
    }

    /**
     * Ignores null streams that were never opened, and logs close errors as warnings instead of
     * throwing. This stops a close error in the finally block from replacing the exception that
     * caused it.
     */
    private static void closeQuietly(final Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Log.w("FileUpload", "Close error.", e);
            }
        }
    }

    /**
     * AsyncTask calls this on the UI thread after doInBackground returns. The result is null only
     * after a connection or I/O error, so the callback runs after any completed exchange.
     */
    @Override
    public final void onPostExecute(String result) {
        if (result != null) {
            Log.i("FileUpload", "Response: " + result);
            if (callback != null) {
                callback.perform();
            }
        }
    }
}
