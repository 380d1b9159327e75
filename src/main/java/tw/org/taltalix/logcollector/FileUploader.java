package tw.org.taltalix.logcollector;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Compresses and uploads log files.
 */
abstract class FileUploader {
    /**
     * Upload the file.
     * @param file File info.
     * @param url http url
     * @param deviceId device id.
     * @param uploadType The value of the upload type header.
     * @param uploadCallback The execution after task completing.
     */
    public static void upload(final File file, final String url,
                       final String deviceId, final String uploadType,
                       final LogTask uploadCallback) {
        // The upload runs on a background task, so this method returns before the request
        // finishes.
        Log.d("FileUpload", "ZIP file size: "  + file.length() + " bytes");
        new UploadTask(file, url, uploadType, deviceId,
                uploadCallback).execute();
    }

    /**
     * Compress the file.
     * @param logFile The log file info.
     * @return The compressed file.
     */
    public static File compressFile(final File logFile) {
        try {
            final FileInputStream fos = new FileInputStream(logFile);
            // The whole file is taken in one read whose size comes from available(). The zip entry
            // holds whatever that single read returns.
            final int available = fos.available();
            // This is a timestamp in seconds, so each archive gets its own name. For example,
            // "app_log-error" at 1,234,567,890,123 ms becomes "app_log-error1234567890.zip".
            final String now = String.valueOf(System.currentTimeMillis() / 1000);
            Log.d("FileUpload", "File:" + logFile.getName());
            Log.d("FileUpload", "file: " + logFile.getParent());
            final File file = new File(logFile.getParent(),
                    logFile.getName() + now + ".zip");
            final ZipOutputStream zos = new ZipOutputStream(
                    new BufferedOutputStream(new FileOutputStream(file)));
            final BufferedInputStream bis = new BufferedInputStream(fos,
                    available);
            try {
                zos.putNextEntry(new ZipEntry(logFile.getName()));
                final byte[] buffer = new byte[available];
                zos.write(buffer, 0, bis.read(buffer, 0, available));
            }
            finally {
                // Closing the zip stream finishes the entry and writes the archive directory.
                // Without it the file is not a readable zip.
                bis.close();
                zos.close();
                Log.i("FileUpload", "Compress file is finished.");
            }
            return file;
        }
        catch (FileNotFoundException e) {
            Log.e("FileUpload", "The file not found.", e);
        }
        catch (IOException e) {
            Log.e("FileUpload", "IOException", e);
        }
        // Returns null when the file is missing or an I/O error occurs, so callers must check
        // before uploading.
        return null;
    }
}
