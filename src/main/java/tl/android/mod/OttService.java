package tl.android.mod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.DatesKt;

import org.joda.time.DateTime;
import org.json.JSONObject;

import tl.android.mod.menu.model.Favorite;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.ui.MainActivity;
import tl.android.mod.util.AccountManager;
import tl.android.mod.menu.util.Encoding;
import tl.android.mod.menu.util.HttpClient;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.RxHelper;
import tl.android.mod.util.Utils;

public abstract class OttService {
    public static String serviceUrl;

    static {
        Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
        serviceUrl = "";
    }

    public static String serviceToken = "";

    public static Flowable getMyTvodBill(Context context){
        LinkedHashMap params = new LinkedHashMap();

        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP/getMyTVodBill.php", params);
        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
        response = response.map(new OttService$20());

        return response;
    }

    public static Flowable getNewsInfo(Context context, String functionId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("apiVersion", "1.0");
        linkedHashMap.put("appVersion", "3.0.260");
        linkedHashMap.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
        linkedHashMap.put("deviceOS", getDeviceOs());
        linkedHashMap.put("functionId", functionId);
        String str = buildUrl("https://backend.example/MODAPP/getNewsInfo.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, str);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new NewsListParser());
    }

    public static Flowable getProductRating(Context context, String productId){
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("product_id", productId);

        Flowable flowable = postRequest(context, "https://community.example/social/rate/getModProductRating.php", params);
        flowable = flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new OttResponseParser());

        return flowable;
    }

    public static Flowable getRecommendListById(Context context, String productId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("productId", productId);
        String url = buildUrl("https://backend.example/MODAPP/getRecommendListById.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

    public static Flowable getSearchKeywords(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
        linkedHashMap.put("apiVersion", "1.0");
        String str = "https://backend.example/MODAPP/getSearchKeyword.php";
        Flowable<Response> flowable = postRequest(context, str, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                }).map(new KeywordsParser());
    }

    public static String getSeriesText(Context context, String productId) {
        String responseBody;
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("apiVersion", "1.0");
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID",  AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("productId", productId);
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String url = buildUrl("https://backend.example/MODAPP/getSeriesTextById.php", linkedHashMap);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Response response = okHttpClient.newCall(builder.build()).execute();
            boolean bool = response.isSuccessful();
            responseBody = "";
            if (bool)
                try {
                    responseBody = response.body().string();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            response.close();
            return responseBody;
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    public static Date getSystemTime() {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String str = buildUrl("https://backend.example/MODAPP/getSysTime.php", new LinkedHashMap());
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            str = okHttpClient.newCall(builder.build()).execute().body().string();
            // The server answers in seconds
            String sysTime = new JSONObject(str).getString("sysTime");
            return new Date(Long.parseLong(sysTime) * 1000L);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static Flowable getUiLayout(Context context, int getStr, String menuId, String filterType) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("menuId", menuId);
        if (!TextUtils.isEmpty(filterType)) {
            linkedHashMap.put("getStr", getStr);
            linkedHashMap.put("filterType", filterType);
        }
        linkedHashMap.put("apiVersion", "1.0");
        String url = buildUrl("https://backend.example/MODAPP/getUILayoutById.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new UIInfoParser());
    }

    public static Flowable getUserOrderInfo(Context context, String costPassword){
        LinkedHashMap params = new LinkedHashMap();
        params.put("costPassword", costPassword);
        params.put("subscriberId", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentId", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("platformId", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP/payment/getUserOrderInfo.php", null);
        Flowable flowable = postRequest(context, url, params);
        return flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new OttService$19());
    }

    public static Flowable getVodFilterInfo(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
        linkedHashMap.put("apiVersion", "1.0");
        String str = buildUrl("https://backend.example/MODAPP/getVodFilterInfo.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, str);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                // The "Filters" list of the answer, one Filter per category.
                .map(body -> new Gson().fromJson(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("Filters"),
                        new com.google.gson.reflect.TypeToken<java.util.List<tl.android.mod.model.Filter>>() {}.getType()));
    }

    public static Flowable getVodInfo(Context context, String productId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        try {
            linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        linkedHashMap.put("productId", productId);
        linkedHashMap.put("apiVersion", "1.0");
        String url = buildUrl("https://backend.example/MODAPP/getVodInfoById.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new VodParser());
    }

    public static Flowable getVoteList(Context context, String sessionId, String voteId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "1.0");
        if (!TextUtils.isEmpty(sessionId))
            linkedHashMap.put("session_id", sessionId);
        if (!TextUtils.isEmpty(voteId))
            linkedHashMap.put("vote_id", voteId);
        String str = "https://community.example//social/vote/getVoteList.php";
        Flowable<Response> flowable = postRequest(context, str, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

    public static Flowable hasRatedProduct(Context context, String productId){
            LinkedHashMap<String, String> params = new LinkedHashMap<>();

            params.put("product_id", productId);
            params.put("equipment_id", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
            params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);

            Flowable flowable = postRequest(context, "https://community.example/social/rate/hasRatedModProduct.php", params);
            Flowable ratedFlowable = flowable.observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Response, String>() {
                        @Override
                        public String apply(Response result) throws Exception {
                            return result.body().string();
                        }
                    })
                    .map(new RatedParser());

            return ratedFlowable;
    }

    public static Flowable deleteNscreenData(Context context){
        LinkedHashMap params = new LinkedHashMap();
        params.put("subscriberId", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentId", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP//provision/deleteNscreenData.php", params);
        Flowable response = requestGet(context,url);
        response = response.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
        return response;
    }

    public static Flowable postRequest(Context context, String url, LinkedHashMap params){
        OkHttpClient client = HttpClient.INSTANCE.newInstance(context);
        Request.Builder requestBuilder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();

        Iterator iterator = params.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Objects.toString(entry.getValue());
            formBuilder.add((String)entry.getKey(), entry.getValue().toString());
        }
        requestBuilder.url(url);
        FormBody formbody = formBuilder.build();
        requestBuilder.method("POST", formbody);
        requestBuilder.header("User-Agent", MainActivity.getUserAgent());
        RealCall call = (RealCall) client.newCall(requestBuilder.build());
        return Flowable.create(new RxHelper.HttpResponseFlowable(call), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    public static Flowable getAuthorization(Context context, String productId){
        LinkedHashMap params = new LinkedHashMap();

        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("productId", productId);

        String url = buildUrl("https://backend.example/MODAPP/getAuthorization.php", params);
        Flowable response = requestGet(context, url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
        response = response.map(new OttService$18());

        return response;
    }

    public static String getAuthorizationSync(Context context, String productId){
        LinkedHashMap params = new LinkedHashMap();
        params.put("apiVersion", "1.0");
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("productId", productId);

        String response = "";

        try {
            OkHttpClient okHttpClient = new OkHttpClient();

            String url = buildUrl("https://backend.example/MODAPP/getAuthorization.php", params);

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Response httpResponse = okHttpClient.newCall(builder.build()).execute();
            if(httpResponse.isSuccessful() == true){
                try {
                    response = httpResponse.body().string();
                } catch (final Exception exception) {
                    exception.printStackTrace();
                }
            }
            httpResponse.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public static Flowable rateProduct(Context context, String productId, String rating){
        LinkedHashMap params = new LinkedHashMap();

        params.put("product_id", productId);
        params.put("equipment_id", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);

        params.put("rating", rating);

        Flowable flowable = postRequest(context, "https://community.example/social/rate/rateModProduct.php", params);
        flowable = flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        return flowable;
    }

    public static void rateApp(Context context, String content, String rating){
        LinkedHashMap params = new LinkedHashMap();

        params.put("session_id", AccountManager.getSessionId(context));
        params.put("rating", rating);
        params.put("comment", content);
        params.put("device_nickname", Build.MODEL);
        params.put("device_os", "android_" + Build.VERSION.SDK_INT);
        params.put("device_ip", Utils.getLocalIpAddress());
        params.put("device_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
        params.put("device_vendor", Build.MANUFACTURER);
        params.put("equipment_id", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        HttpClient.HttpResponse response = new HttpClient.HttpResponse() {
            public void onError(final String e) {
            }

            @Override
            public void onSuccess(final String response) {
            }
        };

        HttpClient.INSTANCE.post(context, "https://community.example/social/rate/rateModApp.php" ,
                params,
                response) ;
    }

    public static void getRateAppConfig(Context context){
        LinkedHashMap params = new LinkedHashMap();

        HttpClient.INSTANCE.post(context, "https://community.example/social/rate/getRateModAppConfig.php" ,
                params,
                new AppRateResponse(context)) ;
    }

    public static String registerLicensedEquipment(Context context, String vodId){
        LinkedHashMap params = new LinkedHashMap();

        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("platformId", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("serviceGroup", "1");
        params.put("vodId", vodId);
        params.put("apiVersion", "1.0");

        String response = "";

        try{
            OkHttpClient okHttpClient = new OkHttpClient();
            String url = buildUrl("https://backend.example/MODAPP/registration/registerServiceLicensedEquipment.php", params);

            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Response httpResponse = okHttpClient.newCall(builder.build()).execute();

            if(httpResponse.isSuccessful() == true){
                try{
                    response = httpResponse.body().string();
                }catch (final Exception e){
                    e.printStackTrace();
                }
            }
            httpResponse.close();
        }catch (final Exception e){
            e.printStackTrace();
        }

        return response;
    }

    public static void renewPlayingLicense(Context context, final String sessionId, final String license, final String action, final HttpClient.HttpResponse httpResponse) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("session_id", sessionId);
        linkedHashMap.put("license", license);
        linkedHashMap.put("action", action);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + license + action + "CHSM_SALT_RENEW_LICENSE"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HttpClient.INSTANCE.post(context, "https://backend.example/api/content_authorization/renewPlayingLicense.php", (LinkedHashMap)linkedHashMap, new HttpClient.HttpResponse(){
            public void onError(String e) {
                httpResponse.onError(e);
            }

            public void onSuccess(String response) {
                httpResponse.onSuccess(response);
            }

        });
    }

    public static Flowable search(Context context, String keyword, int recStart, int recEnd, String dataSource) {
        String str;
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("keyword", keyword);
        linkedHashMap.put("recstart", String.valueOf(recStart));
        linkedHashMap.put("recend", String.valueOf(recEnd));
        linkedHashMap.put("dataSource", dataSource);
        linkedHashMap.put("is_adult", "0");
        try {
            str = AccountManager.getLogin(context).nscreenProvisioningData.subscriberId;
            if (!TextUtils.isEmpty(str)) {
                linkedHashMap.put("user_id", "MD" + str);
                try {
                    linkedHashMap.put("device_type", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            str = AccountManager.getLogin(context).nscreenProvisioningData.equipmentId;
            if (!TextUtils.isEmpty(str))
                linkedHashMap.put("equipment_id", str);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        str = buildUrl("https://backend.example/MODAPP/querySearch.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, str);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                }).map(new SearchResultParser());
    }

    public static Flowable queryVodFilter(Context context, String categoryId, String country, String fromYear, String toYear, int recStart, int recEnd, String supportType) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(categoryId))
            linkedHashMap.put("category_id", categoryId);
        if (!TextUtils.isEmpty(country))
            linkedHashMap.put("country", country);
        if (!TextUtils.isEmpty(fromYear))
            linkedHashMap.put("fromyear", fromYear);
        if (!TextUtils.isEmpty(toYear))
            linkedHashMap.put("toyear", toYear);
        linkedHashMap.put("recstart", recStart);
        linkedHashMap.put("recend", recEnd);
        linkedHashMap.put("support_type", supportType);
        String url = buildUrl("https://backend.example/MODAPP/queryVodFilter.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                }).map(new FilterDataParser());
    }

    public static void setBookmark(Context context, String productInfoProductId, String contentInfoProductId, String contentPk, String time, final HttpClient.HttpResponse httpResponse) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID",AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("productInfoProductId", productInfoProductId);
        linkedHashMap.put("contentInfoProductId", contentInfoProductId);
        linkedHashMap.put("contentPk", contentPk);
        linkedHashMap.put("time", time);
        linkedHashMap.put("apiVersion", "1.0");
        String str = buildUrl("https://backend.example/MODAPP/setBookMark.php", linkedHashMap);
        HttpClient.INSTANCE.get(context, str, new HttpClient.HttpResponse() {
            public void onError(final String e) {
                httpResponse.onError(e);
            }

            @Override
            public void onSuccess(final String response) {
                httpResponse.onSuccess(response);
            }
        });
    }

    public static void setDeviceToken(Context context, String deviceToken){
        Log.d("ct","deviceToken set");

        LinkedHashMap params = new LinkedHashMap();

        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        params.put("deviceId", deviceId);

        String deviceTypeId = context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
        params.put("deviceTypeId", deviceTypeId);

        String deviceOS = "android_" + Build.VERSION.RELEASE;
        params.put("deviceOS", deviceOS);

        params.put("deviceToken", deviceToken);

        String chsm = "";
        try{
            chsm = deviceId + deviceTypeId + deviceToken + deviceOS + "CHSM_SALT_DEVICE_TOKEN";
            chsm = Encoding.md5(chsm);
            params.put("chsm", chsm);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        String url = buildUrl("https://backend.example/MODAPP/setDeviceToken.php", params);
        HttpClient.INSTANCE.get(context, url, new HttpClient.HttpResponse() {
            public void onError(final String e) {

            }

            @Override
            public void onSuccess(final String response) {

            }
        });
    }

    public static Flowable getModStatus(Context context){
        String url = "https://files.example/mod_status.json";

        Flowable flowable = requestGet(context,url);
        flowable = flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        return flowable;
    }

    public static boolean setBlockChannel(Context context, String action, String chNum) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("action", action);
        linkedHashMap.put("chNum", chNum);
        linkedHashMap.put("apiVersion", "1.0");
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String str = buildUrl("https://backend.example/MODAPP/getMyBlockChannel.php", linkedHashMap);
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            str = okHttpClient.newCall(builder.build()).execute().body().string();
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("returnCode").equals("1")) {
                if (jsonObject.getString("returnMessage").equals("success"))
                    return true;
            } else if (jsonObject.getString("returnCode").equals("99901")) {
                final String message = jsonObject.getString("returnMessage");
                try {
                    final Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(activity)
                                    .setMessage(message)
                                    .setNeutralButton(android.R.string.ok, null)
                                    .show();
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public static String getImage(String imageId){
        LinkedHashMap params = new LinkedHashMap<>();
        params.put("imageId", imageId);
        params.put("apiVersion", "1.0");
        return buildUrl("https://backend.example/MODAPP/getImages.php", params);
    }

    public static void setMyBookmark(Context context, String sessionId, String contentPk, long time, final HttpClient.HttpResponse httpResponse) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("session_id", sessionId);
        linkedHashMap.put("content_pk", contentPk);
        linkedHashMap.put("time", time);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + contentPk + time + "CHSM_SALT_SET_BOOKMARK"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HttpClient.INSTANCE.post(context, "https://backend.example/MODAPP/setMyBookmark.php", linkedHashMap, new HttpClient.HttpResponse() {
            public void onError(final String e) {
                httpResponse.onError(e);
            }

            @Override
            public void onSuccess(final String response) {
                httpResponse.onSuccess(response);
            }
        });
    }

    public static String buildShareLink(String id,String cs){
        return "https://share.example/modweb/shareLink.do?type=2&itemId=" + id + "&cs=" + cs;
    }

    public static Flowable setMyFavoriteVod(Context context, String productId, String action) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("productId", productId);
        linkedHashMap.put("action", action);
        linkedHashMap.put("apiVersion", "1.0");
        String url = buildUrl("https://backend.example/MODAPP/getMyFavoriteVod.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

    public static boolean checkGeoIpAuth() {
        Map<String,String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("conn_type", "device");
        String stime = Long.valueOf(new DateTime().getMillis() / 1000L).toString();
        linkedHashMap.put("stime", stime);
        String chsm = "";
        try {
            chsm = Encoding.md5("2.0device" + stime + "CHSM_SALT_GEOIP");
            linkedHashMap.put("chsm", chsm);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("version", "2.0");
        formBuilder.add("conn_type", "device");
        formBuilder.add("stime", stime);
        formBuilder.add("chsm", chsm);
        FormBody formBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("https://backend.example/api/geoip/checkAuthByIP.php");
        requestBuilder.header("User-Agent", MainActivity.getUserAgent());
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            try {
                String date = response.headers().get("Date");
                if (date != null) {
                    DatesKt.toHttpDateOrNull(date);
                }
                HashMap globals = App.cache;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            String body = response.body().string();
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.getString("returnCode").equals("1")) {
                return jsonObject.getString("isAuth").equals("1");
            }
            // Any other answer is treated as authorized
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return true;
        }
    }

    public static boolean setFavoriteChannel(Context context, String action, String chNum) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("action", action);
        linkedHashMap.put("chNum", chNum);
        linkedHashMap.put("apiVersion", "1.0");
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String str = buildUrl("https://backend.example/MODAPP/getMyFavoriteChannel.php", linkedHashMap);
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            str = okHttpClient.newCall(builder.build()).execute().body().string();
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.getString("returnCode").equals("1")) {
                if (jsonObject.getString("returnMessage").equals("success"))
                    return true;
            } else if (jsonObject.getString("returnCode").equals("99901")) {
                final String message = jsonObject.getString("returnMessage");
                try {
                    final Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(activity)
                                    .setMessage(message)
                                    .setNeutralButton(android.R.string.ok, null)
                                    .show();
                        }
                    });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public static void fetchAuthLiveChannels(Context context) {
        Date date = new Date();
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("apiVersion", "1.0");
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String str = buildUrl("https://backend.example/MODAPP/getAuthLiveChannel.php", linkedHashMap);
            Request.Builder builder = new Request.Builder();
            builder.url(str);
            Response response = okHttpClient.newCall(builder.build()).execute();
            if (response.isSuccessful() == true) {
                try {
                    str = response.body().string();

                    MainActivity.allowedIds.clear();

                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getString("returnCode").equals("1")) {
                        for (int i = 0; i < jsonObject.getJSONArray("authChannel").length(); i++) {
                            MainActivity.allowedIds.add(jsonObject.getJSONArray("authChannel").get(i).toString());
                        }
                    }
                } catch (final Exception exception) {
                    exception.printStackTrace();
                }
            }
            response.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        long l = (new Date()).getTime();
        long l2 = date.getTime();
    }

    public static String checkEquipmentId(Context context){
        LinkedHashMap params = new LinkedHashMap();

        params.put("area", tl.android.mod.menu.util.AccountManager.getLogin(context).getNscreenProvisioningData().Area);
        params.put("subscriberID", tl.android.mod.menu.util.AccountManager.getLogin(context).getNscreenProvisioningData().subscriberID);
        params.put("equipmentID", tl.android.mod.menu.util.AccountManager.getLogin(context).getNscreenProvisioningData().equipmentID);
        params.put("apiVersion", "1.0");

        String response = "";

        try{
            OkHttpClient okHttpClient = new OkHttpClient();

            String url = buildUrl("https://backend.example/MODAPP/provision/checkEquipmentId.php", params);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Response httpResponse = okHttpClient.newCall(builder.build()).execute();

            if(httpResponse.isSuccessful() == true){
                try{
                    String responseBody = httpResponse.body().string();
                    Favorite.Response favoriteResponse = new Gson().fromJson(responseBody, Favorite.Response.class);

                    response = responseBody;
                }catch (final Exception e){
                    e.printStackTrace();
                }
            }
            httpResponse.close();
        }catch (final Exception e){
            e.printStackTrace();
        }

        return response;
    }

    public static Flowable setMyFavoriteOrder(Context context, String sessionId, String productId, String order, String categoryId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("session_id", sessionId);
        linkedHashMap.put("product_id", productId);
        linkedHashMap.put("order", order);
        linkedHashMap.put("category_id", categoryId);
        linkedHashMap.put("action", "set");
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + productId + order + categoryId + "CHSM_SALT_FAVORITE_ORDER"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Flowable<Response> flowable = postRequest(context, "https://backend.example/api/personal/setMyFavoriteOrder.php", linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

    public static Flowable requestGet(Context context, String url){
        OkHttpClient okHttpClient = HttpClient.INSTANCE.newInstance(context);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("User-Agent", MainActivity.getUserAgent());
        RealCall call = (RealCall) okHttpClient.newCall(builder.build());

        return Flowable.create(new RxHelper.HttpResponseFlowable(call), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    public static void logNotificationClick(Context context, String notificationId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("action", "clickRecordNotification");
        linkedHashMap.put("notification_id", notificationId);
        String authLoginType = (Prefs.getBoolean(context, "login") && AccountManager.getLogin(context) != null) ? AccountManager.getLogin(context).getAuthLoginType() : "";
        String authLoginId = (Prefs.getBoolean(context, "login") && AccountManager.getLogin(context) != null) ? AccountManager.getLogin(context).getAuthLoginId() : "";
        linkedHashMap.put("auth_login_type", (Prefs.getBoolean(context, "login") && AccountManager.getLogin(context) != null) ? AccountManager.getLogin(context).getAuthLoginType() : "");
        linkedHashMap.put("auth_login_id", (Prefs.getBoolean(context, "login") && AccountManager.getLogin(context) != null) ? AccountManager.getLogin(context).getAuthLoginId() : "");
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        linkedHashMap.put("device_id", deviceId);
        String deviceTypeId = context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";
        linkedHashMap.put("device_type_id", deviceTypeId);
        String deviceOs = getDeviceOs();
        linkedHashMap.put("device_os", deviceOs);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0clickRecordNotification" + notificationId + authLoginType + authLoginId + deviceId + deviceTypeId + deviceOs + "CHSM_SALT_USER_LOG"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        HttpClient.INSTANCE.post(context, "https://backend.example/api/userlog/setUserLog.php", linkedHashMap, new HttpClient.HttpResponse() {
            public void onError(String e) {
            }

            public void onSuccess(String response) {
                try {
                    String str = response;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    public static Flowable logout(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        String sessionId = AccountManager.getSessionId(context);
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("session_id", sessionId);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + "CHSM_SALT_LOGOUT"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String url = "https://backend.example/api/auth/authMemberLogout.php";
        Flowable<Response> flowable = postRequest(context, url, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

    public static void showMoviePlusHint(Context context, final String msg){
        try{
            final Activity activity = (Activity) context;
            // Month and day of today, used to show the hint at most once a day
            final String string = String.format("%d/%d", (new Date()).getMonth(), (new Date()).getDate());

            if(activity.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE).getString("MOVIEPLUSHINTDIALOG_OPENDATE", "").equals(string))
            {
                return;
            }

            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    new AlertDialog.Builder(activity)
                            .setMessage(msg)
                            .setNeutralButton(android.R.string.ok, null)
                            .show();
                    activity.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE).edit().putString("MOVIEPLUSHINTDIALOG_OPENDATE", string).apply();
                }
            });
        }catch (final Exception e){
            e.printStackTrace();
        }
    }

    public static Flowable getChannelInfo(Context context, String productId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("apiVersion", "1.0");
        linkedHashMap.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
        linkedHashMap.put("product_id", productId);
        String url = buildUrl("https://backend.example/MODAPP/getChannelInfoById.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new ChannelParser());
    }

    // Appends the parameters to the base URL as a URL-encoded query string
    public static String buildUrl(String baseUrl, LinkedHashMap params) {
        StringBuilder url = new StringBuilder();

        int i = 0;
        try {
            for (Object str : params.keySet()) {
                if (i == 0) {
                    url.append("?");
                } else {
                    url.append("&");
                }
                url.append((String) str);
                url.append("=");

                url.append(URLEncoder.encode(params.get(str).toString(), "UTF-8"));

                i++;
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
        return (new StringBuilder()).append(baseUrl).append(url.toString()).toString();
    }

    public static Flowable getContentPkRoomSchedule(Context context, String contentPk){
        LinkedHashMap params = new LinkedHashMap();

        params.put("content_pk", contentPk);

        Flowable response = postRequest(context, "https://community.example//social/chat/getContentPKRoomScheduleList.php", params);
        response = response.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        response = response.map(new RoomListParser());
        return response;
    }

    public static Flowable getContentUrl(Context context, String contentPk, String productId, String deviceTypeId, String deviceControl){
        LinkedHashMap params = new LinkedHashMap();
        params.put("apiVersion", "1.0");
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("deviceTypeId", deviceTypeId);
        params.put("drmSupport", "wv,chtmrwv");

        params.put("contentPk", contentPk);
        params.put("productId", productId);
        params.put("deviceControl", deviceControl);

        String url = buildUrl("https://backend.example/MODAPP/getContentURL.php", params);

        Flowable response = requestGet(context,url);
        response = response.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });


        response = response.map(new OttService$16());
        return response;
    }

    public static String getDeviceOs() {
        return "android_" + Build.VERSION.RELEASE;
    }

    public static Flowable getEpgByContentAndDate(Context context, String date, String contentPk) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet) ? "2" : "1");
        linkedHashMap.put("Date", date);
        linkedHashMap.put("contentPk", contentPk);
        String url = buildUrl("https://backend.example/MODAPP/getEpgByContentIdAndDate.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new UIInfoParser());
    }

    public static Flowable getEpgCategory(Context context, String contentPk) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("contentPk", contentPk);
        linkedHashMap.put("apiVersion", "1.0");
        String url = buildUrl("https://backend.example/MODAPP/getEpgCategoryByContentPk.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, url);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new EpgCategoryParser());
    }

    public static Flowable getEpgLite(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("apiVersion", "1.0");
        String str = buildUrl("https://backend.example/MODAPP/getEpgLite.php", linkedHashMap);
        Flowable<Response> flowable = requestGet(context, str);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new EpgLiteParser());
    }

    public static Flowable getJidInfo(Context context, String sessionId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("session_id", sessionId);
        String url = "https://community.example//social/chat/getJidInfo.php";
        Flowable<Response> flowable = postRequest(context, url, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                })
                .map(new RoomInfoParser());
    }

    public static Flowable getMainMenu(Context context) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("apiVersion", "1.0");
        if(AccountManager.isLoggedIn(context) == true){
            params.put("isProvision", "1");
        }

        String url = buildUrl("https://backend.example/MODAPP/getMainMenu.php",params);

        Flowable response = requestGet(context,url);
        response = response.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
        response = response.map(new OttService$1());

        return response;
    }

    public static Flowable getMore(Context context, String param){
        String url = "https://backend.example/MODAPP/getMore.php" + param;

        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
        response = response.map(new UIInfoParser());

        return response;
    }

    public static String getAdultRating(Context context) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("area",  AccountManager.getLogin(context).nscreenProvisioningData.area);
        linkedHashMap.put("subscriberID",  AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        linkedHashMap.put("equipmentID",  AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        linkedHashMap.put("STBPlatformID",  AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        linkedHashMap.put("action", "get");
        linkedHashMap.put("apiVersion", "1.0");
        String responseBody = "";
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            String url = buildUrl("https://backend.example/MODAPP/getMyAdultRating.php", linkedHashMap);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Response response = okHttpClient.newCall(builder.build()).execute();
            if (response.isSuccessful()) {
                try {
                    responseBody = response.body().string();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    responseBody = "";
                }
            }
            response.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            responseBody = "";
        }
        return responseBody;
    }

    public static Flowable getBlockChannel(Context context){
        LinkedHashMap params = new LinkedHashMap();
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);

        params.put("action", "get");
        params.put("chNum", "");
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP/getMyBlockChannel.php", params);
        Flowable response = requestGet(context,url);
        response = response.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        response = response.map(new OttService$24(context));
        return response;
    }

    public static void loadBlockChannels(Context context){
        Date date = new Date();
        LinkedHashMap params = new LinkedHashMap();

        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("action", "get");
        params.put("apiVersion", "1.0");


        try{
            OkHttpClient okhttpHelper = new OkHttpClient();
            String url = buildUrl("https://backend.example/MODAPP/getMyBlockChannel.php", params);

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);

            Response httpResponse = okhttpHelper.newCall(requestBuilder.build()).execute();
            if(httpResponse.isSuccessful() == true){
                try{
                    final String responseBody = httpResponse.body().string();
                    Gson gson = new Gson();
                    MyFavorite.Response response = gson.fromJson(responseBody, MyFavorite.Response.class);

                    MainActivity.favorites.clear();

                    for(int i = 0; i < response.getFavorites().size(); i++){
                        MainActivity.favorites.add((MyFavorite) response.getFavorites().get(i));
                    }
                }catch (final Exception e){
                    e.printStackTrace();
                }
            }
            httpResponse.close();
        }catch (final Exception e){
            e.printStackTrace();
        }

        final long nowMs = new Date().getTime();
        final long startMs = date.getTime();

    }

    public static Flowable getMyBookmark(Context context, String sessionId, String productId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("session_id", sessionId);
        if (!TextUtils.isEmpty(""))
            linkedHashMap.put("content_pk", "");
        if (!TextUtils.isEmpty(productId))
            linkedHashMap.put("product_id", productId);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + productId + "CHSM_SALT_GET_BOOKMARK"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String url = "https://backend.example/api/personal/getMyBookmark.php";
        Flowable<Response> flowable = postRequest(context, url, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }



    public static Flowable getMyFavoriteVod(Context context, String merge){
        LinkedHashMap params = new LinkedHashMap();
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("action", "get");
        params.put("apiVersion", "1.0");
        if(merge.equals("0")){
            params.put("merge", "0");
        }

        String url = buildUrl("https://backend.example/MODAPP/getMyFavoriteVod.php", params);
        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        response = response.map(new OttService$24(context));
        return response;
    }

    public static Flowable getMyFavoriteChannel(Context context, String chNum){
        LinkedHashMap params = new LinkedHashMap();

        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);

        params.put("action", "get");
        params.put("chNum", chNum);
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP/getMyFavoriteChannel.php", params);

        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        response = response.map(new OttService$25(context));
        return response;
    }

    public static Flowable favoriteChannelAction(Context context, String action, String chNum){
        LinkedHashMap params = new LinkedHashMap();
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);

        params.put("action", action);
        params.put("chNum", chNum);
        params.put("apiVersion", "1.0");

        String url = buildUrl("https://backend.example/MODAPP/getMyFavoriteChannel.php", params);

        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        response = response.map(new OttService$26(context));
        return response;
    }

    public static Flowable getMyPlayingRecord(Context context){
        LinkedHashMap params = new LinkedHashMap();
        params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
        params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
        params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
        params.put("STBPlatformID", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);
        params.put("apiVersion", "1.0");
        params.put("filter", "1");

        String url = buildUrl("https://backend.example/MODAPP/getMyPlayingRecord.php", params);
        Flowable response = requestGet(context,url);
        response = response
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });

        return response;
    }

    public static Flowable getMyRecommend(Context context, String sessionId, String categoryId) {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("version", "2.0");
        linkedHashMap.put("action", "5");
        linkedHashMap.put("session_id", sessionId);
        if (!TextUtils.isEmpty(categoryId))
            linkedHashMap.put("category_id", categoryId);
        try {
            linkedHashMap.put("chsm", Encoding.md5("2.0" + sessionId + "5CHSM_SALT_RECOMMEND"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String url = "https://backend.example/api/recommend/getMyRecommend.php";
        Flowable<Response> flowable = postRequest(context, url, linkedHashMap);
        return (Flowable)flowable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response, String>() {
                    @Override
                    public String apply(Response result) throws Exception {
                        return result.body().string();
                    }
                });
    }

}
