/*
 * Static helpers that reach the MOD server through blocking HTTP GET requests made with OkHttp,
 * plus two device checks: network state and screen diagonal. Most query values come from
 * AccountManager.getLogin(...).nscreenProvisioningData, read again on each use. httpGet hands back
 * the raw body in a MODAPIResult. The LPVR methods instead parse an errno/error JSON reply, report
 * through a boolean plus a static error string, and listPvrs refills the static pvrRecords list.
 * Every request builds its own client with 10 s connect/read and 15 s write timeouts, and it
 * blocks the calling thread until a reply or a timeout.
 */
package tl.android.mod.MODAPI;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import tl.android.mod.R;
import tl.android.mod.nscreen.epginfo.ChannelTvFragment;
import tl.android.mod.util.AccountManager;

//handle connection with MOD server
public abstract class MODAPI {

    /**
     * Each string is set to "" when its method starts and then holds the server's "error" text or
     * a fixed message: scheduleError for schedulePvr, deleteError for deletePvr, listError for
     * listPvrs, scheduleSeriesError for schedulePvrByTime, scheduleSetError for
     * schedulePvrRecordingSet, lpvrError for checkLpvrStatus, userStatusError for
     * checkLpvrUserStatus; read it after the call returns.
     */
    public static String scheduleError, deleteError, listError, scheduleSeriesError, scheduleSetError,
            lpvrError, userStatusError;
    /**
     * One recording as parsed by listPvrs from one element of the reply's "data" array; channelNo
     * comes from the "chNo" key and duration is read as an int.
     */
    public static class STRUCT_RECORD {
        public String recordingId;
        public String name;
        public String recordingName;
        public String startTime;
        public int duration;
        public String recordingSetId;
        public String channelNo;
    }
    /**
     * No method in this class changes these fields after the static block sets them to empty
     * strings.
     */
    public static class STRUCT_DISKINFO {
        public String path;
        public String label;
    }
    /**
     * success turns true as soon as a response body has been read as text, whatever the HTTP
     * status code, so the server's verdict must be read from body.
     */
    public static class MODAPIResult {
        public boolean success = false;
        public String body = "";
    }
    public static final STRUCT_DISKINFO diskInfo;
    /**
     * Shared static list that listPvrs clears and refills on each call; it has no locking, so a
     * read during a refill can see a partial list.
     */
    public static ArrayList<STRUCT_RECORD> pvrRecords;

    static {
        // Empty strings rather than null, so a caller that reads an error field before any request
        // sees "".
        scheduleError="";
        deleteError="";
        listError="";
        scheduleSeriesError="";
        scheduleSetError="";
        lpvrError="";
        userStatusError="";
        pvrRecords = new ArrayList<>();
        diskInfo = new STRUCT_DISKINFO();
        diskInfo.path = "";
        diskInfo.label = "";
    }

    /**
     * 判斷網路是否有連線
     */
    public static boolean isNetworkAvailable(FragmentActivity objParent){
        // Starts true and stays true if the lookup throws, so an exception here reports the
        // network as available.
        boolean flagConn = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) objParent.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo=cm.getActiveNetworkInfo();
            // A network counts only when an active one exists and reports both connected and
            // available; no active network gives null and therefore false.
            if(networkInfo!=null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                return flagConn;
            } else {
                flagConn = false;
                return flagConn;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return flagConn;
        }
    }
    /**
     * 以 GET 取得 URL 內容
     */
    public static MODAPIResult httpGet(String strURL, String strData) {
        // Starts as a failure with an empty body; only a fully read response flips it.
        MODAPIResult apiResult = new MODAPIResult();
        apiResult.success = false;
        apiResult.body = "";
        try {
            // strData goes in after "?" unencoded, so callers must encode values first; for
            // example, base "/p" with "a=1&b=2" requests "/p?a=1&b=2", and an empty strData leaves
            // a trailing "?".
            strURL += "?" + strData;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            // execute blocks until the reply or a timeout; any exception from building the URL,
            // the call or reading the body is printed and leaves success false with body "".
            apiResult.body = okClient.newCall(requestBuilder.build()).execute().body().string();
            apiResult.success = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return apiResult;
    }

    /**
     * Makes no network-state check before the request; the login lookups sit outside any try, so
     * an exception there reaches the caller.
     */
    public static MODAPIResult checkAdultPassword(Context objContext, String strPW){
        MODAPIResult mAPIResult = new MODAPIResult();
        mAPIResult.success = false;
        mAPIResult.body = "";

        String strURL="https://vod-api.example/MODAPP/payment/checkUserAdultPassword.php";
        // Only equipmentId and the password are URL-encoded, with spaces becoming "+", so "a b" is
        // sent as "a+b"; the other values go in as they are.
        String strQueryData = "apiVersion=1.0"+
                "&authType=2"+
                "&subscriberId="+AccountManager.getLogin(objContext).nscreenProvisioningData.subscriberId+
                "&equipmentId="+ URLEncoder.encode(AccountManager.getLogin(objContext).nscreenProvisioningData.equipmentId)+
                "&area="+ AccountManager.getLogin(objContext).nscreenProvisioningData.area +
                "&platformId=" + AccountManager.getLogin(objContext).nscreenProvisioningData.stbPlatformId+
                "&adultPassword="+URLEncoder.encode(strPW);
        // The reply is returned unparsed, so whether the password matched is for the caller to
        // read from body.
        mAPIResult = MODAPI.httpGet(strURL, strQueryData);

        return mAPIResult;
    }

    /**
     * 取得UI Layout
     */
    public static MODAPIResult getUiLayout(FragmentActivity objParent, String strUIId) {
        Log.d("CT", "●●●●●menuId="+strUIId);
        MODAPIResult mAPIResult = new MODAPIResult();
        mAPIResult.success = false;
        mAPIResult.body = "";

        // Without a usable network the request is skipped and the initial failure result with an
        // empty body is returned.
        if (MODAPI.isNetworkAvailable(objParent)) {
            PackageInfo info = new PackageInfo();
            try {
                info = objParent.getPackageManager().getPackageInfo(objParent.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String strURL = "https://vod-api.example/MODAPP/getUILayoutById.php";
            String strParam="";
            // deviceType is "2" when the is_tablet resource is true, else "1"; appVersion is fixed
            // and strUIId is appended unencoded.
            String strQueryData = "appVersion=3.0.260&deviceType=" + (objParent.getResources().getBoolean(R.bool.is_tablet)?"2":"1") + "&appOS=android&menuId=" + strUIId;
            try{
                // Only the "myFavCh" menu adds favourites: it takes the first favourites list and
                // the first channel of each product, joined by "|", so channels 5, 12 and 100 give
                // "&myFavChNum=5|12|100"; an empty list appends "&myFavChNum=".
                if(strUIId.equals("myFavCh")){
                    String strFavNum = "";
                    for(int i=0;i<ChannelTvFragment.favoriteChannels.get(0).getFavoriteProducts().size();i++){

                        if(i==0){
                            strFavNum = Integer.toString(ChannelTvFragment.favoriteChannels.get(0).getFavoriteProducts().get(i).getProductInfo().channelInfos.get(0).getChannelNumber());
                        }
                        else {
                            strFavNum = strFavNum + "|" + Integer.toString(ChannelTvFragment.favoriteChannels.get(0).getFavoriteProducts().get(i).getProductInfo().channelInfos.get(0).getChannelNumber());}

                    }
                    Log.d("CT", "●●●●●myFavChNum="+strFavNum);

                    strParam =  "&myFavChNum="+strFavNum;
                    strQueryData = strQueryData+strParam;
                }
            }catch(Exception e){
                e.printStackTrace();
            }


            mAPIResult = MODAPI.httpGet(strURL, strQueryData);

        }

        return mAPIResult;
    }
    /**
     * Same network guard as getUiLayout; contentPk and date are passed unencoded, with no format
     * check on the date.
     */
    public static MODAPIResult getEpgByContentAndDate(FragmentActivity objParent, String strProductPk, String strDate) {
        MODAPIResult mAPIResult = new MODAPIResult();
        mAPIResult.success = false;
        mAPIResult.body = "";

        if (MODAPI.isNetworkAvailable(objParent)) {
            PackageInfo info = new PackageInfo();
            try {
                info = objParent.getPackageManager().getPackageInfo(objParent.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String strURL = "https://vod-api.example/MODAPP/getEpgByContentPkAndDate.php";
            String strQueryData = "contentPk="+strProductPk+"&date="+strDate;

            mAPIResult = MODAPI.httpGet(strURL, strQueryData);

        }

        return mAPIResult;
    }


    /**
     * 計算螢幕對角線尺寸（英吋）
     */
    public static double getScreenDiagonalInches(FragmentActivity objParent) {
        // Compute screen diagonal size
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)objParent.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // xdpi and ydpi are the physical pixels per inch along each axis; 1080x1920 pixels at 480
        // dpi gives 2.25 and 4.0 inches, and sqrt(5.0625 + 16) ≈ 4.59.
        double widthInches = (double) dm.widthPixels / dm.xdpi;
        double heightInches = (double) dm.heightPixels / dm.ydpi;
        double inches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
        return inches;
    }

    /**
     * 取得錄影清單
     */
    public static void listPvrs(FragmentActivity objParent) {

        // The list is emptied before the request, so a network or parse failure leaves it empty or
        // holding only the items parsed before the failure.
        listError = "";
        if (pvrRecords == null)
            pvrRecords = new ArrayList<STRUCT_RECORD>();
        else
            pvrRecords.clear();

        // These login reads sit outside the try blocks, so an exception from them reaches the
        // caller.
        String strMd =AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId =AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;

        // Values are appended unencoded; md carries stbEquipmentId while equipmentID carries
        // equipmentId.
        String strURL = new StringBuilder("https://vod-api.example/MODAPP/LPVR/listPvrs.php?md=").append(strMd).append("&area=").append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            // Same client settings as httpGet, but the query is already in strURL and no
            // network-state check comes first.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            listError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
            // A failed request returns with the list empty and the busy message set.
            return;
        }
        try {
            // The reply must be an object with an int "errno" and a string "error"; either missing
            // throws and the list stays empty.
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            jsonData.getString("error");
            // A nonzero errno or a missing "data" leaves the list empty while listError stays "",
            // so callers cannot tell that case from a server with no recordings.
            if (nCode == 0) {
                if(jsonData.has("data")) {
                    // "data" is read as a string and then parsed again as a JSONArray.
                    JSONArray jsonItem = new JSONArray(jsonData.getString("data"));
                    for (int i = 0; i < jsonItem.length(); i++) {
                        STRUCT_RECORD item = new STRUCT_RECORD();

                            item.recordingId = jsonItem.getJSONObject(i).getString("recordingId");
                            // Each element must carry "channelId", or getString throws and parsing
                            // stops at that element.
                            jsonItem.getJSONObject(i).getString("channelId");
                            item.name =jsonItem.getJSONObject(i).getString("name");
                            item.recordingName = jsonItem.getJSONObject(i).getString("recordingName");
                            item.startTime = jsonItem.getJSONObject(i).getString("startTime");
                            item.duration = jsonItem.getJSONObject(i).getInt("duration");
                            item.recordingSetId = jsonItem.getJSONObject(i).getString("recordingSetId");
                            item.channelNo = jsonItem.getJSONObject(i).getString("chNo");
                            // Items are added one at a time, so if the third element lacks "chNo",
                            // the first two stay in the list.
                            pvrRecords.add(item);
                        }

                }

            }
        }catch(Exception e) {
            // Parse errors are only printed; listError stays "" here.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the request completes and the reply's errno is 0; recordId is put
     * into the URL unencoded.
     */
    public static boolean deletePvr(FragmentActivity objParent, String recordId) {
        deleteError = "";
        boolean bRet = false;
        String strMd = AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId = AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;
        String strURL = new StringBuilder("https://vod-api.example/MODAPP/LPVR/deletePvr.php?md=").append(strMd).append("&recording_id=").append(recordId).append("&area=").append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;

        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            // A failed request sets the busy message and returns false before any parsing.
            deleteError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
            return bRet;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bRet = true;
            } else {
                // A nonzero errno returns false with the server's text, so errno 3 with error "x"
                // leaves deleteError equal to "x".
                deleteError = strBody;
            }
        }catch(Exception e) {
            // An unreadable reply also gets the busy message, so false always comes with a
            // non-empty deleteError unless the server sent an empty "error" string.
            deleteError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
        }
        return bRet;
    }


    /**
     * Schedules one recording with type=1 and a start time only; true only for errno 0.
     */
    public static boolean schedulePvr(FragmentActivity objParent, String strTime, String channelId) {
        scheduleError = "";
        boolean bRet = false;
        String strMd = AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId = AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;
        // Query order is md, ch_no, start_time, type, area, STBPlatformID, equipmentID, all
        // unencoded.
        StringBuilder urlBuilder = new StringBuilder("https://vod-api.example/MODAPP/LPVR/schedulePvr.php?md=").append(strMd).append("&ch_no=").append(channelId).append("&start_time=");
        urlBuilder.append(strTime).append("&type=1&area=").append(strAreaId).append("&STBPlatformID=");
        String strURL = urlBuilder.append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            // Unlike the busy message used by deletePvr, a failed request here sets the "cannot
            // get information" message.
            scheduleError = "無法取得相關資訊";
            e.printStackTrace();
            return bRet;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bRet = true;
            } else {
                scheduleError = strBody;
            }
        }catch(Exception e) {
            // A parse failure returns false but leaves scheduleError as "".
            e.printStackTrace();
        }
        return bRet;
    }



    /**
     * Same endpoint as schedulePvr but with type=2 and both start_time and end_time, so the server
     * gets an explicit time range.
     */
    public static boolean schedulePvrByTime(FragmentActivity objParent, String strBTime, String strETime, String channelId) {
        scheduleSeriesError = "";
        boolean bRet = false;
        String strMd = AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId = AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;
        StringBuilder urlBuilder = new StringBuilder("https://vod-api.example/MODAPP/LPVR/schedulePvr.php?md=").append(strMd).append("&ch_no=").append(channelId).append("&start_time=");
        urlBuilder.append(strBTime).append("&end_time=").append(strETime).append("&type=2&area=");
        String strURL = urlBuilder.append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            // A failed request sets the busy message and returns false without parsing.
            scheduleSeriesError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
            return bRet;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bRet = true;
            } else {
                scheduleSeriesError = strBody;
            }
        }catch(Exception e) {
            // As in schedulePvr, a parse failure returns false with scheduleSeriesError still "".
            e.printStackTrace();
        }
        return bRet;
    }

    /*
     * 排程重複錄影
     */
    public static boolean schedulePvrRecordingSet(FragmentActivity objParent, String strBTime, String strETime, String strEndDate, String week, String channelId) {

        // Repeating recording: its own endpoint takes end_date and week in addition to the time
        // range, all passed verbatim in the URL.
        scheduleSetError = "";
        boolean bRet = false;
        String strMd = AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId = AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;
        StringBuilder urlBuilder = new StringBuilder("https://vod-api.example/MODAPP/LPVR/schedulePvrRecordingSet.php?md=").append(strMd).append("&ch_no=").append(channelId).append("&start_time=");
        urlBuilder.append(strBTime).append("&end_time=").append(strETime).append("&end_date=");
        urlBuilder.append(strEndDate).append("&week=").append(week).append("&area=");
        String strURL = urlBuilder.append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            // A failed request sets the "cannot get information" message and returns false.
            scheduleSetError = "無法取得相關資訊";
            e.printStackTrace();
            return bRet;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bRet = true;
            } else {
                scheduleSetError = strBody;
            }
        }catch(Exception e) {
            // Unlike schedulePvr, an unreadable reply also sets the message, so a false return
            // here comes with text unless the server sent an empty "error".
            scheduleSetError = "無法取得相關資訊";
            e.printStackTrace();
        }
        return bRet;
    }


    /**
     * 檢查 LPVR 狀態；只有連線失敗時回傳 false
     */
    public static boolean checkLpvrStatus(Context objParent) {
        // Any reply from the server yields true, even a nonzero errno or an unparsable body; only
        // lpvrError being "" marks a clean status, so callers must check it as well as the
        // boolean.
        lpvrError = "";
        boolean bReturn = false;

        String strMd =AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId =AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;

        String strURL = new StringBuilder("https://vod-api.example/MODAPP/LPVR/check_lpvr_status.php?md=").append(strMd).append("&area=").append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            // The request itself failing is the one path that returns false.
            lpvrError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
            return bReturn;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bReturn = true;
            } else {
                lpvrError = strBody;
                // A nonzero errno still returns true; the server's text in lpvrError carries the
                // refusal.
                bReturn = true;
            }
        }catch(Exception e) {
            lpvrError = "系統忙碌中，請稍候再試";
            // An unreadable reply is also reported as true with the busy message.
            bReturn = true;
            e.printStackTrace();
        }
        return bReturn;
    }

    /**
     * 檢查 LPVR 使用者狀態
     */
    public static boolean checkLpvrUserStatus(FragmentActivity objParent) {
        // Unlike checkLpvrStatus, this returns true only for errno 0; every other outcome returns
        // false.
        userStatusError = "";
        boolean bReturn = false;


        String strMd =AccountManager.getLogin(objParent).nscreenProvisioningData.stbEquipmentId;
        String strAreaId =AccountManager.getLogin(objParent).nscreenProvisioningData.area;
        String strStbPlatformId = AccountManager.getLogin(objParent).nscreenProvisioningData.stbPlatformId;

        String strURL = new StringBuilder("https://vod-api.example/MODAPP/LPVR/check_lpvr_user_status.php?md=").append(strMd).append("&area=").append(strAreaId).append("&STBPlatformID=").append(strStbPlatformId).toString() +
                "&equipmentID=" + AccountManager.getLogin(objParent).nscreenProvisioningData.equipmentId;
        MODAPIResult mAPIResult = new MODAPIResult();
        String strTemp;
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
            OkHttpClient okClient = clientBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strURL);
            strTemp = okClient.newCall(requestBuilder.build()).execute().body().string();
            mAPIResult.body = strTemp;
            mAPIResult.success = true;
        }catch(Exception e) {
            userStatusError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
            return bReturn;
        }
        try {
            JSONObject jsonData = new JSONObject(strTemp);
            int nCode = jsonData.getInt("errno");
            String strBody = jsonData.getString("error");
            if (strBody == null) strBody = "";
            if (nCode == 0) {
                bReturn = true;
            } else {
                // A nonzero errno passes the server's "error" text to userStatusError for display.
                userStatusError = strBody;
            }
        }catch(Exception e) {
            // A parse failure returns false with the busy message, the same text as a failed
            // request, so the two cases look alike to callers.
            userStatusError = "系統忙碌中，請稍候再試";
            e.printStackTrace();
        }
        return bReturn;
    }
}
