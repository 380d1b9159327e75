/*
 * Keeps an in-memory map from download request id to Download in step with a DownloadManager, and
 * ties each download to a row of the tlhwplayerv4_videoinfo table. At construction it walks the
 * persisted download index. It keeps only downloads whose id appears in the table's VideoID column
 * and asks the manager to remove the rest. After that, a listener refreshes the map on every
 * change. It also stamps download time and content length into the matching row when a download
 * completes, and deletes that row when a download is removed.
 */
package cht.tle32.tlhwplayerv4lib;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import androidx.media3.common.util.Log;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

/** Tracks media that has been downloaded. */
@UnstableApi
public class DownloadTracker {

  public final Context context;
  public final DataSource.Factory dataSourceFactory;
  public final CopyOnWriteArraySet<Object> listeners;
  public final HashMap<String, Download> downloads;
  public final DownloadIndex downloadIndex;
  public final VideoInfoDatabase videoInfoDatabase;
  public final DownloadManager downloadManager;

  @SuppressLint("Range")
  public DownloadTracker(
          Context context,
          DataSource.Factory dataSourceFactory,
          DownloadManager downloadManager) {
    // Only the application context is kept, so the tracker does not hold a shorter-lived context.
    this.context = context.getApplicationContext();
    this.dataSourceFactory = dataSourceFactory;
    this.downloadManager = downloadManager;
    videoInfoDatabase = VideoInfoDatabase.getInstance(context);
    listeners = new CopyOnWriteArraySet<>();
    downloads = new HashMap<>();
    downloadIndex = downloadManager.getDownloadIndex();
    downloadManager.addListener(new DownloadManagerListener());
    // try-with-resources closes the index cursor on normal exit and when an IOException is thrown.
    try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
      while (loadedDownloads.moveToNext()) {
        Download download = loadedDownloads.getDownload();
        boolean checkVideoIdExist = false;
        if (videoInfoDatabase != null) {
          ArrayList<String> idlist = new ArrayList<String>();
          // The table is queried again for each download and scanned row by row until a VideoID
          // equals the request id. With no table or no match, checkVideoIdExist stays false.
          Cursor cursorVideoInfo = videoInfoDatabase.getReadableDatabase().query("SELECT * FROM tlhwplayerv4_videoinfo");
          if (cursorVideoInfo.moveToFirst()) {
            do {
              @SuppressLint("Range") String Video_ID = cursorVideoInfo.getString(cursorVideoInfo.getColumnIndex("VideoID"));
              if (Video_ID.equals(download.request.id)) {
                checkVideoIdExist = true;
                break;
              }
            } while (cursorVideoInfo.moveToNext());
          }
          cursorVideoInfo.close();
        }
        // Downloads with no matching row never enter the map and are handed to removeDownload, so
        // the map starts with tracked ids only.
        if (checkVideoIdExist) {
          downloads.put(download.request.id, download);
        } else {
          downloadManager.removeDownload(download.request.id);
        }
      }
    } catch (IOException e) {
      // Entries put before the failure stay in the map; the rest of the index is skipped.
      Log.w("DownloadTracker", "Failed to query downloads", e);
    }
  }

  public class DownloadManagerListener implements DownloadManager.Listener {

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager,
                                  Download download, Exception finalException) {
      // Every state change overwrites the entry for that id, so the map holds the latest Download
      // object.
      downloads.put(download.request.id, download);
      if (download.state == Download.STATE_COMPLETED) {
        // current time as text
        final TimeZone gmtZone = TimeZone.getTimeZone("GMT+1:00");
        final Calendar gmt = Calendar.getInstance(gmtZone);
        final Date date = gmt.getTime();
        final SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss a");
        final String sdate = df.format(date);

        //get current Time in secs
        long currentTimeInSecs = System.currentTimeMillis() / 1000;
        if ((videoInfoDatabase != null)) {
          // store download time
          String sql = "VideoID = ?";
          String[] selectionArgs = {download.request.id};
          SQLiteDatabase db = videoInfoDatabase.getWritableDatabase();
          ContentValues values = new ContentValues();
          values.put("VideoID", download.request.id);
          values.put("VideoDownloadTime", sdate);
          values.put("VideoDownloadTimeSecs", currentTimeInSecs);
          // An update only changes existing rows whose VideoID matches. If no row exists for this
          // id, nothing is written and no row is added.
          db.updateWithOnConflict("tlhwplayerv4_videoinfo",
                  values, sql, selectionArgs,0);

          // store video size
          String sql2 = "VideoID = ?";
          String[] selectionArgs2 = {download.request.id};
          // In media3 this is C.LENGTH_UNSET when the total length was never learned, and that
          // value is stored as is.
          long videoTotalSize = download.contentLength;
          SQLiteDatabase db2 = videoInfoDatabase.getWritableDatabase();
          ContentValues values2 = new ContentValues();
          values2.put("VideoID", download.request.id);
          values2.put("VideoSize", videoTotalSize);
          db2.updateWithOnConflict("tlhwplayerv4_videoinfo",
                  values2, sql2, selectionArgs2,0);
        }
        // A missing AUTO_TIME setting throws a RuntimeException out of the listener.
        // AUTO_TIME_ZONE is read only when automatic time is on.
        int autoTime = 0;
        try {
          autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
          throw new RuntimeException(e);
        }
        if (autoTime == 1) {
          // the value is not used; a missing setting still fails here
          try {
            Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
          } catch (Settings.SettingNotFoundException e) {
            throw new RuntimeException(e);
          }
        }
      }
      Iterator iterator = listeners.iterator();
      if (iterator.hasNext()) {
        iterator.next();
        throw null;
      }
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
      // Removal drops the map entry and deletes every table row with this VideoID.
      downloads.remove(download.request.id);
      //update DB
      String sql = "VideoID = ?";
      String[] selectionArgs = {download.request.id};
      videoInfoDatabase.getWritableDatabase().delete("tlhwplayerv4_videoinfo",
              sql, selectionArgs);
      Iterator iterator = listeners.iterator();
      if (iterator.hasNext()) {
        iterator.next();
        throw null;
      }
    }
  }
}
