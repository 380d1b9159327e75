/*
 * Keeps one log file per tone in the app's private storage. appendLog adds a newline and hands the
 * text to a background LogUploadTask. writeFile writes text to the file named filePrefix + "_" +
 * tone. trimLogFile rewrites an oversized file, keeping all but its first four lines and adding
 * the new entry. context and filePrefix are shared state and must be set before either file method
 * runs, because both use them.
 */
package tw.org.taltalix.logcollector;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The log file manager.
 */
public class LogFileManager {
    public static final String[] fileNames = new String[]{
            "log-device-info",
            "log-sdk-detect",
            "log-error"
    };
    /**
     * Supplies openFileInput and openFileOutput; if it is null, writeFile and trimLogFile throw a
     * NullPointerException that their catch blocks do not handle.
     */
    public Context context;
    public String label;
    /**
     * Base URL of the log api; each log and log file goes to serverUrl + "/" + its name + "/".
     */
    public String serverUrl;

    /**
     * Joined with a tone to name the private file, so prefix "app" and tone "log-error" give
     * "app_log-error".
     */
    public String filePrefix;

    /**
     * Append the log info in a background task.
     * @param log The log info object.
     * @param tone The type of the log.
     */
    public final void appendLog(final String log, final String tone) {
        new LogUploadTask(this, tone).execute(log + "\n");
    }

     /**
      * mode goes straight to openFileOutput, so it decides whether the text is appended or
      * replaces the file. Write and close errors are logged and swallowed, so callers get no sign
      * of failure.
      */
     public final void writeFile(final int mode, final String log,
                                   final String tone)
    {
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(
                    filePrefix + "_" + tone, mode);
            fos.write(log.getBytes());
        } catch (IOException e) {
            Log.e("g", "Write to file error", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("g", "Close file output stream error", e);
                }
            }
        }
    }

    /**
     * true means newLog has already been written as part of a trim. false means it has not been
     * written, whether the file was small, missing or unreadable.
     */
    public static boolean trimLogFile(final LogFileManager manager,
                                      final String newLog, final String tone) {
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = manager.context.openFileInput(
                    manager.filePrefix + "_" + tone);
            // File size is over 255KB
            if ((inputStream.available() / 1024) > 255) {
                bufferedReader = new BufferedReader(new InputStreamReader(
                        inputStream));
                String line;
                int count = 1;
                final StringBuffer stringBuffer = new StringBuffer();
                while ((line = bufferedReader.readLine()) != null) {
                    if (count >= 5) {
                        stringBuffer.append(line + "\n");
                    }
                    count++;
                }
                // MODE_PRIVATE replaces the old file with the kept lines followed by newLog.
                manager.writeFile(Context.MODE_PRIVATE,
                        stringBuffer.append(newLog).toString(),
                        tone);
                return true;
            }
            return false;
        } catch (FileNotFoundException e) {
            Log.e("g", "Log file not found", e);
        } catch (IOException e) {
            Log.e("g", "Get log file size error", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("g", "Close reader buffer error", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("g", "Close stream error", e);
                }
            }
        }
        return false;
    }
}
