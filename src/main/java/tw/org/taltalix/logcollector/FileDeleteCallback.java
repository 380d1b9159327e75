/*
 * Deletes two files as a LogTask. perform() removes the user info file and then the device log
 * file, and logs under the FileUpload tag whether each delete worked. A failed first delete does
 * not stop the second, and failures are only logged, never thrown.
 */
package tw.org.taltalix.logcollector;

import android.util.Log;

import java.io.File;

/**
 * Delete log file after uploading.
 */
final class FileDeleteCallback extends LogTask {
    public final File userInfoFile;
    public final File deviceLogFile;

    public FileDeleteCallback(final File userInfoFile, final File deviceLogFile) {
        this.userInfoFile = userInfoFile;
        this.deviceLogFile = deviceLogFile;
    }

    @Override
    public final void perform() {
        final File file1 = userInfoFile;
        if (file1.delete()) {
            Log.i("FileUpload", "The " + file1.getName() + " is deleted.");
        } else {
            Log.i("FileUpload", "Can't delete " + file1.getName());
        }
        //delete device log file
        final File file2 = deviceLogFile;
        if (file2.delete()) {
            Log.i("FileUpload", "The " + file2.getName() + " is deleted.");
        } else {
            Log.i("FileUpload", "Can't delete " + file2.getName());
        }
    }
}
