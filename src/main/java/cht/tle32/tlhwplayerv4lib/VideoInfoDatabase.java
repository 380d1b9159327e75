/*
 * An SQLCipher database helper, handed out as a singleton, that is opened with a key derived by
 * HMAC from the Android ID. getInstance stores the shortened device ID in deviceId before
 * construction, and the constructor mixes that value into new video keys. On construction the
 * management table's single video key is created if absent, and replaced with a fresh one while
 * the video table has no rows. onCreate makes both tables, and onUpgrade drops and recreates them.
 */
package cht.tle32.tlhwplayerv4lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.Settings;
import android.util.Log;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

public class VideoInfoDatabase  extends SQLiteOpenHelper  {
    public static VideoInfoDatabase instance = null;
    static {
        System.loadLibrary("sqlcipher");
    }
    public static final String databaseName = "VideoInfo.db";
    public static String deviceId;

    public VideoInfoDatabase(Context context, String name, String ecryptKey) {
        super(context, name, ecryptKey, null, 1, 0, null, null, false);
        // Reading the key opens the database, which runs onCreate on first open, so both tables
        // exist before they are queried.
        String dbEncryptKey = getVideoEncryptKey();
        if(dbEncryptKey == null) {
            // No key stored yet: generate one and insert it
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues insertValues = new ContentValues();
            dbEncryptKey = Utils.hmacSha256("})(tH~yFRVF-m|24wLQWlc6i;Egc^,j^", "vqEm" + deviceId + Utils.randomString());
            // Keeps the 32 hex characters at positions 10 to 41 of the 64-character digest.
            dbEncryptKey = dbEncryptKey.substring(10,42);
            insertValues.put("VideoEncryptKey", dbEncryptKey);
            try {
                db.insert("tlhwplayerv4_management", SQLiteDatabase.CONFLICT_NONE, insertValues);
            } catch (SQLException e) {
                Log.e("SQLiteDatabase", "Error inserting", e);
            }
        } else {
            String selectQuery = "SELECT * FROM tlhwplayerv4_videoinfo";
            Cursor cursor = this.getReadableDatabase().query((selectQuery));
            boolean tmp = cursor.moveToFirst();
            if (tmp) {
                while(cursor.moveToNext()){
                }
            }

            cursor.close();
            // Counts rows with a second query. An empty table leaves rowCount at 0 because
            // moveToFirst fails.
            int rowCount = 0;
            cursor = getReadableDatabase().query((selectQuery));
            if (cursor.moveToFirst()) {
                do {
                    rowCount++;
                } while (cursor.moveToNext());
            }
            cursor.close();
            // No videos stored: replace the stored key with a new one
            if(rowCount == 0) {
                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues updatetValues = new ContentValues();
                String[] whereArgs = {getVideoEncryptKey()};
                dbEncryptKey = Utils.hmacSha256("})(tH~yFRVF-m|24wLQWlc6i;Egc^,j^", "vqEm" + deviceId + Utils.randomString());
                dbEncryptKey = dbEncryptKey.substring(10,42);
                updatetValues.put("VideoEncryptKey", dbEncryptKey);
                // Only the row holding the current key is matched, and its key is overwritten with
                // the new value.
                db.updateWithOnConflict("tlhwplayerv4_management", updatetValues, "VideoEncryptKey = ?", whereArgs, 0);
            }
        }
    }

    /**
     * The lock prevents two threads from both creating the instance. deviceId is still recomputed
     * on every call, even once the instance exists.
     */
    public static synchronized VideoInfoDatabase getInstance(Context context) {
        String encryptKey, deviceIdtmp;
        StringBuilder temp = new StringBuilder("Wt4mR8x6*G&%qd?wKPjFyVQYk7yE7+c4");
        deviceIdtmp = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);//超過17位時取前16位
        // Example: a 17-character ID is kept whole, while an 18-character ID is cut to its first
        // 16.
        deviceIdtmp = deviceIdtmp.length() > 17 ? deviceIdtmp.substring(0, 16) : deviceIdtmp;
        encryptKey = Utils.hmacSha256("?zczw{CpF~EgT~weL$yy#,$[+.!:UT<]", temp.append(deviceIdtmp).toString());//取第10至42位
        encryptKey = encryptKey.substring(10,42);

        String deviceId1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = deviceId1.length() > 17 ? deviceId1.substring(0, 16) : deviceId1;

        // Only the first call builds the database, so later contexts and keys are ignored.
        if(instance == null) {
            instance = new VideoInfoDatabase(context, databaseName, encryptKey);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String VIDEO_TABLE_NAME = "tlhwplayerv4_videoinfo";
        String MANAGEMENT_TABLE_NAME = "tlhwplayerv4_management";

        String CREATE_VIDEO_TABLE = "CREATE TABLE " + VIDEO_TABLE_NAME + "("
                + "VideoID" + " TEXT,"   //Video identifier
                + "VideoTitle" + " TEXT, " //Video title
                + "VideoDescription" + " TEXT, " //Video information
                + "VideoPoster" + " TEXT, " //Video poster
                + "VideoDownloadTime" + " TEXT, "  //When the film retrieval was completed
                + "VideoDownloadTimeSecs" + " INT, "  //Download video time consumption
                + "Videolicense_secs" + " INT, "//How long the key is valid
                + "VideoSize" + " INT, "//Download video size
                + "VideoWidth" + " INT, "//Downloaded screen width
                + "VideoHeidht" + " INT, "//Downloaded screen height
                + "ViewPos" + " INT, "//Record the most recent playback position
                + "ViewCount" + " INT, "//The number of times this movie has been played back
                + "ViewSecs" + " INT, "//Total playback time
                + "AudioSampleRate" + " INT, "//Audio Samping rate
                + "AudioChNum" + " INT, "//Audio channel number
                + "IsWVDRM" + " INT, "//Is it Widevine DRM video
                + "WVKetSetID" + " BLOB "//Widevine key set id
                + ");";


        String CREATE_MANAGEMENT_TABLE = "CREATE TABLE " + MANAGEMENT_TABLE_NAME + "("
                + "VideoEncryptKey" + " TEXT "//DataBase key
                + ");";

        db.execSQL(CREATE_VIDEO_TABLE);
        db.execSQL(CREATE_MANAGEMENT_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String VIDEO_TABLE_NAME = "'tlhwplayerv4_videoinfo'";
        String MANAGEMENT_TABLE_NAME = "'tlhwplayerv4_management'";

        String DROP_USER_TABLE = "DROP TABLE IF EXISTS " + VIDEO_TABLE_NAME;
        String DROP_INFO_TABLE = "DROP TABLE IF EXISTS " + MANAGEMENT_TABLE_NAME;

        db.execSQL(DROP_USER_TABLE);
        db.execSQL(DROP_INFO_TABLE);

        onCreate(db);
    }

    /**
     * Returns the key from the first management row, or null when the table is empty. The finally
     * block closes the cursor on both paths.
     */
    public final String getVideoEncryptKey() {
        String selectQuery = "SELECT * FROM tlhwplayerv4_management";
        Cursor cursor = this.getReadableDatabase().query((selectQuery));

        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("VideoEncryptKey"));
            }
            return null;
        } finally {
            cursor.close();
        }
    }


}
