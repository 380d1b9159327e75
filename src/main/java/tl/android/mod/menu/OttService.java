/*
 * Sends account, ticket, coupon, favourite, playing-record, profile and message requests to remote
 * HTTP endpoints and turns each JSON reply into model objects, plus a few dialog helpers. Each
 * request method fills an insertion-ordered map of parameters and hands it to RxHelper in one of
 * two ways: as a POST with a "version" of "2.0", usually a session id, and a "chsm" MD5 checksum;
 * or as a GET whose query string toUrl builds from the stored login's provisioning data and an
 * "apiVersion" of "1.0". The returned Flowable switches to the Android main thread before a map
 * step that parses the body with Gson. That step treats a code of "1" as success and turns
 * anything else into a ResponseException. The dialog helpers at the end need an Activity and post
 * their UI work to its UI thread.
 */
package tl.android.mod.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

import tl.android.mod.menu.exception.ResponseException;
import tl.android.mod.menu.model.AllDisplayProduct;
import tl.android.mod.menu.model.AuthProductSalesplan;
import tl.android.mod.menu.model.DeleteMyPlayingRecord;
import tl.android.mod.menu.model.Favorite;
import tl.android.mod.menu.model.Login;
import tl.android.mod.menu.model.LoginRecord;
import tl.android.mod.menu.model.Message;
import tl.android.mod.menu.model.MyFavorite;
import tl.android.mod.menu.model.OttResponse;
import tl.android.mod.menu.model.PlayingRecordCategory;
import tl.android.mod.menu.model.RedeemInfo;
import tl.android.mod.menu.model.UserProfile;
import tl.android.mod.menu.model.WrapTicketDetail;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Encoding;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.menu.util.Utils;

/**
 * Stateless holder of static request builders; nothing is kept between calls except what
 * AccountManager and SharedPreferences store elsewhere.
 */
public class OttService {

    /**
     * Message for the single-argument ResponseException thrown when Gson yields null, which for
     * Gson happens when the response body is empty.
     */
    private static final String NO_RESPONSE_MESSAGE = "Server no response";
    /**
     * Root for the flat ".php" endpoints in Method that are named directly after it with no
     * "/api/" segment.
     */
    private static final String BASE_URL = "https://content.example/MODAPP/";
    private static final String BASE_MODURL = "https://content.example/MODAPP/";
    /**
     * Root for the "/api/..." endpoints in Method; it has no trailing slash, so every path joined
     * to it starts with "/".
     */
    private static final String BASE_SCC_URL = "https://content.example";
    private static final String BASE_SOCIAL_URL = "https://community.example/";

    /**
     * Short API method names kept as string constants; the request methods in this class build
     * their targets from Method, not from these names.
     */
    public interface MethodName {
        String AUTH_MEMBER_LOGIN = "authMemberLogin";
        String AUTH_MEMBER_LOGOUT = "authMemberLogout";
        String AUTH_MEMBER_OTP = "authMemberOTP";
        String CHECK_DEVICE_BY_SESSION_ID = "checkDeviceBySessionId";
        String GET_ALL_AUTH_PLAN = "getAllAuthPlan";
        String GET_ALL_DISPLAY_PRODUCT = "getAllDisplayProduct";
        String GET_ALL_NEWS_INFO = "getAllNewsInfo";
        String GET_AUTO_COMPLETE_FILE = "getAutoCompleteFile";
        String GET_CHANNEL_INFO_BY_ID = "getChannelInfoById";
        String GET_CONTENT_URL = "getContentURL";
        String GET_DEVICE_LOGIN_INFO = "getDeviceLoginInfo";
        String GET_EPG_BY_CATEGORY = "getEpgByCategory";
        String GET_EPG_BY_CONTENT_ID_AND_DATE = "getEpgByContentIdAndDate";
        String GET_EPG_CATEGORY_BY_CONTENT_ID = "getEpgCategoryByContentId";
        String GET_EPG_LITE = "getEpgLite";
        String GET_HAMI_VIDEO_IMG = "getHamiVideoImg";
        String GET_MAIN_MENU = "getMainMenu";
        String GET_MEMBER_LOGIN_RECORD = "getMemberLoginRecord";
        String GET_MORE = "getMore";
        String GET_MY_BOOKMARK = "getMyBookmark";
        String GET_MY_FAVORITE = "getMyFavorite";
        String GET_MY_FAVORITE_CATEGORY = "getMyFavoriteCategory";
        String GET_MY_MESSAGE = "getMyMessage";
        String GET_MY_PLAYING_RECORD = "getMyPlayingRecord";
        String GET_NEWS_INFO = "getNewsInfo";
        String GET_PRODUCT_BY_CONTENT_ID = "getProductByContentId";
        String GET_PRODUCT_RATING = "getProductRating";
        String GET_QA_INFO = "getQAInfo";
        String GET_RELATED_VOD_BY_ID = "getRelatedVodById";
        String GET_SEARCH_KEYWORD = "getSearchKeyword";
        String GET_UI_LAYOUT_BY_ID = "getUILayoutById";
        String GET_VOD_FILTER_INFO = "getVodFilterInfo";
        String GET_VOD_INFO_BY_ID = "getVodInfoById";
        String GET_VOD_VOL_BY_ID = "getVodVolById";
        String GET_VOTE_LIST = "getVoteList";
        String GET_WIDGET_AD = "getWidgetAd";
        String HAMI_VIDEO_INIT_CHECK = "hamiVideoInitCheck";
        String HAS_RATED_PRODUCT = "hasRatedProduct";
        String QUERY_AUTHORIZATION = "queryAuthorization";
        String QUERY_ORDER_HISTORY = "queryOrderHistory";
        String RATE_PRODUCT = "rateProduct";
        String REFRESH_DEVICE_SESSION = "refreshDeviceSession";
        String SEARCH_KEYWORD_PRODUCT = "searchKeywordProduct";
        String SEARCH_VOD_FILTER = "searchVodFilter";
        String SET_MY_BOOKMARK = "setMyBookmark";
        String SET_MY_FAVORITE = "setMyFavorite";
        String SET_MY_FAVORITE_ORDER = "setMyFavoriteOrder";
        String SET_MY_MESSAGE_STATUS = "setMyMessageStatus";
        String SET_MY_PROFILE = "setMyProfile";
        String VOTE = "vote";
    }

    /**
     * Full endpoint URLs, each a compile-time concatenation of one of the base constants and a
     * path; the request methods pass these to post directly or to toUrl for GET requests.
     */
    public interface Method {
        String AUTH_MEMBER_LOGIN = BASE_SCC_URL + "/api/auth/authMemberLogin.php";
        String AUTH_MEMBER_LOGOUT = BASE_SCC_URL + "/api/auth/authMemberLogout.php";
        String AUTH_MEMBER_OTP = BASE_SCC_URL + "/api/auth/authMemberOTP.php";
        String CHECK_DEVICE_BY_SESSION_ID = BASE_SCC_URL + "/api/auth/checkDeviceBySessionId.php";
        String DELETE_MY_PLAYING_RECORD = BASE_SCC_URL + "/api/personal/deleteMyPlayingRecord.php";
        String GET_ALL_AUTH_PLAN = BASE_SCC_URL + "/api/content/getAllAuthPlan.php";
        String GET_ALL_CATEGORY = BASE_SCC_URL + "/api/category/getAllCategory.php";
        String GET_ALL_DISPLAY_PRODUCT = BASE_SCC_URL + "/api/content/getAllDisplayProduct.php";
        String GET_ALL_NEWS_INFO = BASE_URL + "getAllNewsInfo.php";
        String GET_ALL_PLAN = BASE_SCC_URL + "/api/content/getAllPlan.php";
        String GET_AUTO_COMPLETE_FILE = BASE_URL + "getAutoCompleteFile.php";
        String GET_CHANNEL_INFO_BY_ID = BASE_URL + "getChannelInfoById.php";
        String GET_CONTENT_BY_CONTENT_ID = BASE_SCC_URL + "/api/content/getContentByContentId.php";
        String GET_CONTENT_URL = BASE_SCC_URL + "/api/content_authorization/getContentURL.php";
        String GET_COUPON_REDEEM_HISTORY = BASE_SCC_URL + "/api/coupon/getCouponRedeemHistory.php";
        String GET_DEVICE_LOGIN_INFO = BASE_SCC_URL + "/api/auth/getDeviceLoginInfo.php";
        String GET_EPG = BASE_SCC_URL + "/api/content/getEPG.php";
        String GET_EPG_BY_CATEGORY = BASE_URL + "getEpgByCategory.php";
        String GET_EPG_BY_CONTENT_ID_AND_DATE = BASE_URL + "getEpgByContentIdAndDate.php";
        String GET_EPG_LITE = BASE_URL + "getEpgLite.php";
        String GET_HAMI_VIDEO_IMG = BASE_URL + "getHamiVideoImg.php";
        String GET_MAIN_MENU = BASE_URL + "getMainMenu.php";
        String GET_MEMBER_LOGIN_RECORD = BASE_SCC_URL + "/api/auth/getMemberLoginRecord.php";
        String GET_MENU_ID_BY_ID = BASE_URL + "getMenuIdById.php";
        String GET_MOD_VIDEO_IMG = BASE_URL + "getImages.php";
        String GET_MY_BOOKMARK = BASE_SCC_URL + "/api/personal/getMyBookmark.php";
        String GET_MY_FAVORITE = BASE_URL + "getMyFavoriteVod.php";
        String GET_MY_FAVORITE_CATEGORY = BASE_URL + "getMyFavoriteCategory.php";
        String GET_MY_MESSAGE = BASE_SCC_URL + "/api/message/getMyMessage.php";
        String GET_MY_PLAYING_RECORD = BASE_URL + "getMyPlayingRecord.php";
        String GET_MY_PROFILE = BASE_SCC_URL + "/api/personal/getMyProfile.php";
        String GET_NEWS_INFO = BASE_URL + "getNewsInfo.php";
        String GET_PRODUCT_BY_CONTENT_ID = BASE_SCC_URL + "/api/content/getProductByContentId.php";
        String GET_PRODUCT_BY_PRODUCT_ID = BASE_SCC_URL + "/api/content/getProductByProductId.php";
        String GET_QA_INFO = BASE_URL + "getQAInfo.php";
        String GET_RELATED_VOD_BY_ID = BASE_URL + "getRelatedVodById.php";
        String GET_SEARCH_KEYWORD = BASE_SCC_URL + "/api/keyword/searchKeywordProduct.php";
        String GET_TICKET = BASE_SCC_URL + "/api/ticket/getMyTicket.php";
        String GET_UI_LAYOUT_BY_ID = BASE_URL + "getUILayoutById.php";
        String GET_VOD_FILTER_INFO = BASE_URL + "getVodFilterInfo.php";
        String GET_VOD_INFO_BY_ID = BASE_URL + "getVodInfoById.php";
        String GET_VOD_LIST_BY_ID = BASE_URL + "getVodListById.php";
        String GET_VOD_VOL_BY_ID = BASE_URL + "getVodVolById.php";
        String GET_VOTE_LIST = BASE_SOCIAL_URL + "/social/vote/getVoteList.php";
        String GET_WIDGET_BY_ID = BASE_URL + "getWidgetById.php";
        String QUERY_AUTHORIZATION = BASE_URL + "getAuthorization.php";
        String QUERY_ORDER_HISTORY = BASE_SCC_URL + "/api/payment/queryOrderHistory.php";
        String REDEEM_COUPON_CODE = BASE_SCC_URL + "/api/coupon/redeemCouponCode.php";
        String REFRESH_DEVICE_SESSION = BASE_SCC_URL + "/api/auth/refreshDeviceSession.php";
        String SET_MY_BOOKMARK = BASE_SCC_URL + "/api/personal/setMyBookmark.php";
        String SET_MY_FAVORITE = BASE_SCC_URL + "/api/personal/setMyFavorite.php";
        String SET_MY_FAVORITE_ORDER = BASE_SCC_URL + "/api/personal/setMyFavoriteOrder.php";
        String SET_MY_MESSAGE_STATUS = BASE_SCC_URL + "/api/message/setMyMessageStatus.php";
        String SET_MY_PROFILE = BASE_SCC_URL + "/api/personal/setMyProfile.php";
    }

    /**
     * Values for the "action" parameter that several endpoints take to choose between reading,
     * writing and deleting.
     */
    public interface Action {
        String DELETE = "delete";
        String GET = "get";
        String SET = "set";
    }

    /**
     * Value of the "version" parameter on every POST request here; it is also the first part of
     * each checksum input, so changing it changes every "chsm".
     */
    private static String getSccApiVersion() {
        return "2.0";
    }

    /**
     * Value of the "apiVersion" parameter on the GET requests built from provisioning data; it is
     * not part of any checksum.
     */
    private static String getOttApiVersion() {
        return "1.0";
    }

    private static String getSocialApiVersion() {
        return "1.0";
    }

    private static String toJson(LinkedHashMap<String, Object> data) {
        return toJson(data, false);
    }

    private static String toJson(LinkedHashMap<String, Object> data, boolean serializeNulls) {
        return toJson(data, serializeNulls, false);
    }

    private static String toJson(LinkedHashMap<String, Object> data, boolean serializeNulls, boolean excludeFieldsWithoutExposeAnnotation) {
        GsonBuilder builder = new GsonBuilder();

        if (!serializeNulls) {
            builder.serializeNulls();
        }
        if (excludeFieldsWithoutExposeAnnotation) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        return builder.create().toJson(data);
    }

    /**
     * Builds a GET URL by appending "?" before the first key and "&" before each later one; the
     * LinkedHashMap keeps keys in insertion order, so parameters appear in the order the caller
     * put them. With an empty map the method URL comes back unchanged.
     */
    private static String toUrl(String method, LinkedHashMap<String, Object> data) {
        StringBuilder queryString = new StringBuilder();
        try {
            int queryStringCount = 0;
            for (String key : data.keySet()) {
                if (queryStringCount == 0) {
                    queryString.append("?");
                } else {
                    queryString.append("&");
                }
                queryString.append(key);
                queryString.append("=");
                // Only the value is URL-encoded, as UTF-8 from its toString(); keys go in raw. For
                // example {"imageId":"a b"} yields "?imageId=a+b", since URLEncoder writes a space
                // as "+".
                queryString.append(URLEncoder.encode(data.get(key).toString(), "UTF-8"));
                queryStringCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return method + queryString.toString();
    }

    /**
     * Current time in whole seconds since the epoch, as a decimal string; integer division drops
     * the milliseconds, so 5000123 ms becomes "5000".
     */
    private static String getSTime() {
        return Long.valueOf(new DateTime().getMillis() / 1000).toString();
    }

    /**
     * Thin wrappers so every request in this class goes through RxHelper; the returned Flowable
     * emits the raw response body.
     */
    private static Flowable<String> get(Context context, String method) {
        return RxHelper.get(context, method);
    }

    private static Flowable<String> post(Context context, String method, LinkedHashMap<String, Object> data) {
        return RxHelper.post(context, method, data);
    }

    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private static final String GSF_ID_KEY = "android_id";

    /**
     * Reports the platform and release as one token, for example "android_13" when
     * Build.VERSION.RELEASE is "13".
     */
    private static String getDeviceOS() {
        return "android" + "_" + Build.VERSION.RELEASE;
    }

    /**
     * Renews the stored login's session by posting its session id and serial number with device
     * details, and emits the parsed Login when the server answers with code "1". The stored login
     * is read here when the method is called, so a failure in that lookup throws to the caller
     * rather than reaching the Flowable's error path.
     */
    public static Flowable<Login> refreshDeviceSession(@NonNull Context context) {
        Login login = AccountManager.getLogin(context);
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version);
        String sessionId = login.getSessionId();
        data.put("session_id", sessionId);
        String serialNo = login.getSerialNo();
        data.put("serial_no", serialNo);
        data.put("device_os", getDeviceOS());
        data.put("device_nickname", Build.MODEL);
        String connType = "device";
        data.put("conn_type", connType);
        // The app version is sent as a fixed string and is not part of the checksum.
        data.put("app_version", "3.0.260");
        String sTime = getSTime();
        data.put("stime", sTime);

        try {
            // The checksum covers version, session id, serial number, connection type and stime in
            // that order, followed by a fixed suffix; device_os, device_nickname and app_version
            // are sent but not covered. If hashing throws, the request still goes out with no
            // "chsm" entry.
            String temp_chsm = version + sessionId + serialNo + connType + sTime + "<REFRESH_DEVICE_SESSION_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // observeOn comes before map, so parsing and the code check below run on the main thread.
        return post(context, Method.REFRESH_DEVICE_SESSION, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, Login>() {
                    @Override
                    public Login apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        Login result = null;
                        try {
                            // 解析
                            result = new Gson().fromJson(body, Login.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                throw new ResponseException(result.getCode(), result.getMessage());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Fetches the session's tickets for the given action and emits the list from the response's
     * wrapper object, or null if that wrapper holds none.
     */
    public static Flowable<List<WrapTicketDetail>> getMyTicket(@NonNull Context context, @NonNull String sessionId, @NonNull String action) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version);
        data.put("session_id", sessionId);
        data.put("action", action);
        try {
            // The checksum input is version, session id and action, in that order, plus a fixed
            // suffix; the order must match what the server computes or the request is rejected.
            String temp_chsm = version + sessionId + action + "<GET_MY_TICKET_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return post(context, Method.GET_TICKET, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<WrapTicketDetail>>() {
                    @Override
                    public List<WrapTicketDetail> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        WrapTicketDetail.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, WrapTicketDetail.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                // The "-003" substring test comes first, so a failing code that
                                // contains "-003" always gets "-003" as its message even if it is
                                // also listed in SESSION_ERROR; for a code such as "X-003" the
                                // exception carries ("X-003", "-003").
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        // Reached only on success, where result is non-null, so the list is
                        // whatever the response holds, which may still be null.
                        List<WrapTicketDetail> returnList = null;
                        if (result != null) {
                            returnList = result.getWrapTicketDetail();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Redeems a coupon code for the session and emits the whole coupon response rather than a
     * list.
     */
    public static Flowable<RedeemInfo.CouponResponse> redeemCouponCode(@NonNull Context context, @NonNull String sessionId, @NonNull String redeemCode) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        data.put("session_id", sessionId); // Params SessionID
        data.put("redeem_code", redeemCode); // Params RedeemCode
        // Unlike refreshDeviceSession, the timestamp here comes from Utils.getCurrentTimeStamp(),
        // not getSTime(); it is both sent as "stime" and hashed, so the two must be the same
        // value.
        String sTime = Utils.getCurrentTimeStamp();
        data.put("stime", sTime);

        try {
            // Checksum input is version, session id, redeem code and stime, then a fixed suffix.
            String temp_chsm = version + sessionId + redeemCode + sTime + "<REDEEM_COUPON_CODE_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.REDEEM_COUPON_CODE, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, RedeemInfo.CouponResponse>() {
                    @Override
                    public RedeemInfo.CouponResponse apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        RedeemInfo.CouponResponse result = null;
                        try {
                            result = new Gson().fromJson(body, RedeemInfo.CouponResponse.class);
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                // A failing code that contains "-003" or is listed in
                                // SESSION_ERROR fails the stream; any other failing code falls
                                // through and the response is emitted, so subscribers must check
                                // its code themselves.
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            if (result != null) {
                                OttService.showAlert(context, result.getMessage());
                            }
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Fetches the session's coupon redemption history and emits the list of RedeemInfo entries,
     * with the same "-003", session-error and message handling as getMyTicket.
     */
    public static Flowable<List<RedeemInfo>> getCouponRedeemHistory(@NonNull Context context, @NonNull String sessionId) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        data.put("session_id", sessionId); // Params SessionID

        try {
            // Only version and session id are hashed, with a fixed suffix specific to this
            // endpoint.
            String temp_chsm = version + sessionId + "<GET_COUPON_REDEEM_HISTORY_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_COUPON_REDEEM_HISTORY, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<RedeemInfo>>() {
                    @Override
                    public List<RedeemInfo> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        RedeemInfo.Response result = null;
                        try {
                            result = new Gson().fromJson(body, RedeemInfo.Response.class);
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<RedeemInfo> returnList = null;
                        if (result != null) {
                            returnList = result.getRedeemInfo();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Fetches all authorization sales plans for the session and emits them as a list, using the
     * same failure mapping as the other session-based requests.
     */
    public static Flowable<List<AuthProductSalesplan>> getAllAuthPlan(@NonNull Context context, @NonNull String sessionId) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        data.put("session_id", sessionId); // Params SessionID

        try {
            // Checksum input is version plus session id and this endpoint's own fixed suffix.
            String temp_chsm = version + sessionId + "<GET_ALL_AUTH_PLAN_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_ALL_AUTH_PLAN, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<AuthProductSalesplan>>() {
                    @Override
                    public List<AuthProductSalesplan> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        AuthProductSalesplan.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, AuthProductSalesplan.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<AuthProductSalesplan> returnList = null;
                        if (result != null) {
                            returnList = result.getAuthProductSalesplanInfo();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Convenience overload that lists favourites: action "get" with empty productId and
     * displayMode, which go into the query string as empty values.
     */
    public static Flowable<List<MyFavorite>> getMyFavorite(@NonNull Context context) {
        return getMyFavorite(context, Action.GET, "", "");
    }

    /**
     * Reads or changes favourites through a GET request whose identity fields come from the stored
     * login's provisioning data rather than a session id, and emits the favourite list from the
     * reply.
     */
    public static Flowable<List<MyFavorite>> getMyFavorite(@NonNull Context context, @NonNull String action, @NonNull String productId, @NonNull String displayMode) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        // getLogin is called again for each of these four fields; all run when the method is
        // called, before the Flowable exists, so a failure here throws straight to the caller.
        data.put("area", AccountManager.getLogin(context).getNscreenProvisioningData().Area);
        data.put("subscriberID", AccountManager.getLogin(context).getNscreenProvisioningData().subscriberID);
        data.put("equipmentID", AccountManager.getLogin(context).getNscreenProvisioningData().equipmentID);
        data.put("STBPlatformID", AccountManager.getLogin(context).getNscreenProvisioningData().STBPlatformID);
        data.put("productId", productId);
        data.put("action", action);
        // displayMode is sent under the key "getType"; it is the only parameter that distinguishes
        // this request from the one setMyFavorite builds.
        data.put("getType", displayMode);

        data.put("apiVersion", getOttApiVersion());

        // No checksum is added for these GET requests; the parameters travel in the URL built by
        // toUrl in insertion order.
        return get(context, toUrl(Method.GET_MY_FAVORITE, data))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<MyFavorite>>() {
                    @Override
                    public List<MyFavorite> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        Favorite.Response result = null;
                        // 解析
                        try {
                             result = new Gson().fromJson(body, Favorite.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        // Parsing into Favorite.Response also accepts a JsonParseException path,
                        // so a structurally wrong body fails the stream with a ResponseException
                        // instead of escaping as a Gson error.
                        List<MyFavorite> returnList = null;
                        if (result != null) {
                            returnList = result.getFavorite();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Posts the phone number to the profile endpoint with action "set" and emits the parsed reply
     * as an OttResponse.
     */
    public static Flowable<OttResponse> setMyPhoneNumber(@NonNull Context context, @NonNull String sessionId, @Nullable String phoneNumber) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version);
        data.put("session_id", sessionId);
        // phoneNumber may be null; it is put into the map as null, and what RxHelper.post does
        // with a null value is up to that helper.
        data.put("phone_number", phoneNumber);
        data.put("action", Action.SET);

        try {
            // String concatenation turns a null phone number into the text "null", so the checksum
            // input then ends with "null" before the suffix.
            String temp_chsm = version + sessionId + phoneNumber + "<SET_MY_PROFILE_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.SET_MY_PROFILE, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, OttResponse>() {
                    @Override
                    public OttResponse apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        OttResponse result = null;
                        try {
                            // The reply is parsed as Message.Response, which the assignment shows
                            // is a subtype of OttResponse; only its code and message are used
                            // here.
                            result = new Gson().fromJson(body, Message.Response.class);
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Adds or removes a favourite by product id and emits the parsed reply as an OttResponse
     * instead of a list, so callers see only its code and message.
     */
    public static Flowable<OttResponse> setMyFavorite(@NonNull Context context, @NonNull String productId, @NonNull String action) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("area", AccountManager.getLogin(context).getNscreenProvisioningData().Area);
        data.put("subscriberID", AccountManager.getLogin(context).getNscreenProvisioningData().subscriberID);
        data.put("equipmentID", AccountManager.getLogin(context).getNscreenProvisioningData().equipmentID);
        data.put("STBPlatformID", AccountManager.getLogin(context).getNscreenProvisioningData().STBPlatformID);
        data.put("productId", productId);
        data.put("action", action);

        // The same provisioning-data fields as getMyFavorite are sent, but without "getType", so
        // the query string ends with productId, action and apiVersion.
        data.put("apiVersion", getOttApiVersion());

        // The change is sent to the favourites query endpoint, with the action as a parameter
        return get(context, toUrl(Method.GET_MY_FAVORITE, data))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, OttResponse>() {
                    @Override
                    public OttResponse apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        Favorite.Response result = null;
                        OttResponse returnResult;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, Favorite.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        returnResult = result;
                        return returnResult;
                    }
                });
    }

    /**
     * Convenience overload that lists playing records: empty productId and action "get".
     */
    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(@NonNull Context context) {
        return getMyPlayingRecord(context, "", Action.GET);
    }

    /**
     * Reads or changes playing records through a provisioning-data GET request and emits the
     * categories from the reply, with the same failure mapping and JSON error handling as
     * getMyFavorite.
     */
    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(@NonNull Context context, @NonNull String productId, @NonNull String action) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("area", AccountManager.getLogin(context).getNscreenProvisioningData().Area);
        data.put("subscriberID", AccountManager.getLogin(context).getNscreenProvisioningData().subscriberID);
        data.put("equipmentID", AccountManager.getLogin(context).getNscreenProvisioningData().equipmentID);
        data.put("STBPlatformID", AccountManager.getLogin(context).getNscreenProvisioningData().STBPlatformID);
        data.put("productId", productId);
        data.put("action", action);

        data.put("apiVersion", getOttApiVersion());

        return get(context, toUrl(Method.GET_MY_PLAYING_RECORD, data))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<PlayingRecordCategory>>() {
                    @Override
                    public List<PlayingRecordCategory> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        PlayingRecordCategory.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, PlayingRecordCategory.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<PlayingRecordCategory> returnList = null;
                        if (result != null) {
                            returnList = result.getPlayingRecordCategory();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Fetches the session's profile list; its failure mapping differs from the other session
     * requests, as described at the code check.
     */
    public static Flowable<List<UserProfile>> getMyProfile(@NonNull Context context, @NonNull String sessionId) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        data.put("session_id", sessionId); // Params SessionID

        try {
            // Checksum input is version plus session id with this endpoint's fixed suffix.
            String temp_chsm = version + sessionId + "<GET_MY_PROFILE_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_PROFILE, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<UserProfile>>() {
                    @Override
                    public List<UserProfile> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        UserProfile.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, UserProfile.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                // Only codes listed in OttResponse.Code.REDIRECT_ERROR get the
                                // code as the message; there is no "-003" or SESSION_ERROR case
                                // here, so those codes carry the server's message.
                                if (OttResponse.Code.REDIRECT_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<UserProfile> returnList = null;
                        if (result != null) {
                            returnList = result.getProfiles();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Deletes a playing record and emits the parsed reply; recordId and productId select what to
     * delete.
     */
    public static Flowable<DeleteMyPlayingRecord> deleteMyPlayingRecord(@NonNull Context context, @NonNull String sessionId, @NonNull String recordId, @Nullable String productId) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        // Empty or null values are left out of the request, since TextUtils.isEmpty is true for
        // both; a null productId therefore never reaches the server.
        if (!TextUtils.isEmpty(sessionId)) {
            data.put("session_id", sessionId);
        }
        if (!TextUtils.isEmpty(recordId)) {
            data.put("record_id", recordId);
        }
        if (!TextUtils.isEmpty(productId)) {
            data.put("product_id", productId);
        }
        try {
            // The checksum always uses sessionId and recordId even when they were left out above;
            // with an empty recordId the input is version + sessionId + "" + suffix. product_id is
            // never hashed.
            String temp_chsm = version + sessionId + recordId + "<DELETE_MY_PLAYING_RECORD_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.DELETE_MY_PLAYING_RECORD, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, DeleteMyPlayingRecord>() {
                    @Override
                    public DeleteMyPlayingRecord apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        DeleteMyPlayingRecord result = null;
                        try {
                            // Any non-"1" code fails the stream with the server's code and
                            // message; there is no special session handling here.
                            result = new Gson().fromJson(body, DeleteMyPlayingRecord.class);
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                throw new ResponseException(result.getCode(), result.getMessage());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Fetches the member's login records for the session and emits them as a list, using the same
     * failure mapping as getMyTicket.
     */
    public static Flowable<List<LoginRecord>> getMemberLoginRecord(@NonNull Context context, @NonNull String sessionId) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        data.put("session_id", sessionId); // Params SessionID

        try {
            // Checksum input is version plus session id with this endpoint's fixed suffix.
            String temp_chsm = version + sessionId + "<GET_MEMBER_LOGIN_RECORD_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MEMBER_LOGIN_RECORD, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<LoginRecord>>() {
                    @Override
                    public List<LoginRecord> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        LoginRecord.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, LoginRecord.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<LoginRecord> returnList = null;
                        if (result != null) {
                            returnList = result.getRecord();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Changes a message's status by id with the given action and emits the reply as an
     * OttResponse.
     */
    public static Flowable<OttResponse> setMyMessageStatus(@NonNull Context context, @NonNull String sessionId, @NonNull String msgId, @NonNull String action) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version);
        data.put("session_id", sessionId);
        data.put("msg_id", msgId);
        data.put("action", action);

        try {
            // The checksum uses the same suffix as getMyMessage, with msgId added after the
            // session id; action is sent but not hashed.
            String temp_chsm = version + sessionId + msgId + "<GET_MY_MESSAGE_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.SET_MY_MESSAGE_STATUS, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, OttResponse>() {
                    @Override
                    public OttResponse apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        OttResponse result = null;
                        try {
                            result = new Gson().fromJson(body, Message.Response.class);
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Fetches the session's messages of one type and emits the message list from the reply.
     */
    public static Flowable<List<Message>> getMyMessage(@NonNull Context context, @NonNull String sessionId, @NonNull String messageType) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version);
        data.put("session_id", sessionId);
        // message_type is sent but not hashed; the checksum covers only version and session id.
        data.put("message_type", messageType);

        try {
            String temp_chsm = version + sessionId + "<GET_MY_MESSAGE_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_MESSAGE, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, List<Message>>() {
                    @Override
                    public List<Message> apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        Message.Response result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, Message.Response.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                if (result.getCode().contains("-003")) {
                                    throw new ResponseException(result.getCode(), "-003");
                                } else if (OttResponse.Code.SESSION_ERROR.contains(result.getCode())) {
                                    throw new ResponseException(result.getCode(), result.getCode());
                                } else {
                                    throw new ResponseException(result.getCode(), result.getMessage());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }

                        List<Message> returnList = null;
                        if (result != null) {
                            returnList = result.getMessages();
                        }
                        return returnList;
                    }
                });
    }

    /**
     * Fetches the product display data; it needs no session, so the checksum covers only the
     * version and a fixed suffix.
     */
    public static Flowable<AllDisplayProduct> getAllDisplayProduct(Context context) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        String version = getSccApiVersion();
        data.put("version", version); // Params Version
        try {
            String temp_chsm = version + "<GET_ALL_DISPLAY_PRODUCT_SALT>";
            data.put("chsm", Encoding.md5(temp_chsm));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_ALL_DISPLAY_PRODUCT, data)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, AllDisplayProduct>() {
                    @Override
                    public AllDisplayProduct apply(@io.reactivex.annotations.NonNull String body) throws Exception {
                        // The whole parsed object is emitted, and any non-"1" code fails with the
                        // server's code and message.
                        AllDisplayProduct result = null;
                        // 解析
                        try {
                            result = new Gson().fromJson(body, AllDisplayProduct.class);
                            // 檢查回傳訊息
                            if (result == null) {
                                throw new ResponseException(NO_RESPONSE_MESSAGE);
                            } else if (!"1".equals(result.getCode())) {
                                throw new ResponseException(result.getCode(), result.getMessage());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            throw new ResponseException(e.getMessage());
                        }
                        return result;
                    }
                });
    }

    /**
     * Returns an image URL by putting the path as "imageId" on the image endpoint, for example "a
     * b" becomes "...?imageId=a+b"; no request is made and the other two arguments are not read.
     */
    public static String buildMODImagePath(@NonNull Context context, @NonNull String sessionId, @NonNull String path) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("imageId", path);
        return toUrl(Method.GET_MOD_VIDEO_IMG, data);
    }

    /**
     * Shows a plain alert with one positive button; it builds the dialog on the calling thread,
     * which must be the UI thread, as it is inside redeemCouponCode's map step after observeOn.
     */
    public static void showAlert(final Context c, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage(text);
        // The listener is empty because a dialog's standard button dismisses the dialog on its own
        // after the click.
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Shows a message in the msgdialog_i layout from any thread, since the UI work is posted with
     * runOnUiThread.
     */
    public static void showMessageOnUiThread(final Context context, final String msg) {
        try {
            // The cast requires an Activity; any other Context throws ClassCastException, which
            // the outer catch prints, and no dialog appears.
            final Activity mContext = (Activity) context;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Errors while inflating or finding views happen on the UI thread, outside
                        // the outer try, so this inner catch is what keeps them from crashing the
                        // app.
                        View view = mContext.getLayoutInflater().inflate(R.layout.msgdialog_i, null);
                        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setView(view);
                        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                        tv_message.setText(msg);

                        // Both buttons only close the dialog, so in this variant the two choices
                        // behave the same.
                        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        view.findViewById(R.id.btn_md).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as showMessageOnUiThread, but shown at most once per day once the user confirms:
     * the confirm button stores today's key and later calls that day return early.
     */
    public static void showMoviePlusMessageOnUiThread(final Context context, final String msg) {
        try {
            final Activity mContext = (Activity) context;

            // The key is month and day from java.util.Date, whose getMonth() counts from 0; when
            // getMonth() is 4 and getDate() is 9 the key is "4/9". The same format is used when
            // storing, so the two always match.
            String today = String.format("%d/%d", new Date().getMonth(), new Date().getDate());

            SharedPreferences sp = mContext.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
            // An empty default means a first call never matches a date key and the dialog is
            // shown.
            String previos_open_date = sp.getString("MOVIEPLUSHINTDIALOG_OPENDATE", "");

            // This check runs on the calling thread before anything is posted, so a skipped day
            // costs no UI work.
            if (previos_open_date.equals(today)) {
                return;
            }

            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View view = mContext.getLayoutInflater().inflate(R.layout.msgdialog_i, null);
                        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setView(view);
                        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                        tv_message.setText(msg);

                        // Cancel only closes the dialog without recording the date, so the message
                        // will show again on the next call that day.
                        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Only this button records today's key, which is what suppresses the
                        // dialog for the rest of the day.
                        view.findViewById(R.id.btn_md).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferences sp = mContext.getSharedPreferences("MOD_Preference", Context.MODE_PRIVATE);
                                String today = String.format("%d/%d", new Date().getMonth(), new Date().getDate());
                                // commit() writes synchronously on the UI thread, so the key is
                                // stored before dismiss runs and before any later call reads it.
                                sp.edit().putString("MOVIEPLUSHINTDIALOG_OPENDATE", today).commit();
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
