/*
 * Reads a raw resource into a string, line by line, adding '\n' after every line, the last one
 * included, so the lines "a" and "b" come back as "a\nb\n". The reader uses the platform default
 * charset.
 */
package tl.android.mod.menu.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GetJson {

    public static String readTextFileFromRawResourceId(Context context, int resId) {
        final InputStream inputStream = context.getResources().openRawResource(resId);
        final InputStreamReader inputreader = new InputStreamReader(inputStream);
        final BufferedReader buffreader = new BufferedReader(inputreader);

        StringBuilder text = new StringBuilder();
        String line;
        try {
            while (((line = buffreader.readLine()) != null)) {
                text.append(line);
                text.append('\n');
            }
        } catch (Exception e) {
            // Any read error is rethrown unchecked, so callers get no partial text.
            throw new RuntimeException(e);
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the raw stream. An
                // error during close is ignored.
                buffreader.close();
            } catch (Exception ignored) {
            }
        }
        return text.toString();
    }
}
