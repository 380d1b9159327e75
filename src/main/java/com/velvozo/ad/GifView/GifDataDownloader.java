/*
 * Downloads a whole HTTP response body into memory on the background thread, and delivers the
 * array or null to onPostExecute on the main thread.
 */
package com.velvozo.ad.GifView;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the bytes of a GIF; execute(url). Callers override onPostExecute(byte[]), which gets
 * null when the download fails.
 */
public class GifDataDownloader extends AsyncTask<String, Void, byte[]> {

    @Override
    protected byte[] doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first argument is used; calling execute with no URL throws, which the catch
            // turns into null.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
