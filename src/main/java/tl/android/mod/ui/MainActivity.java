/*
 * Hosts the main screen: a side drawer, a row of tabs built from the shared static menu map, the
 * login, logout and subscribe dialogs, and the handling of a launch deep link. onCreate sets the
 * static instance first, because the static helpers (showMessage, isNetworkAvailable,
 * fetchControlledProducts) read it. It then restores the tab index, builds the side menu, shows
 * the intro or loads the menu, and opens or creates the reminder and favourites files under
 * shared_prefs. It also registers a one-minute repeating alarm. The static lists (products,
 * favorites, allowedIds, authorizedProducts, hamiProducts, menuInfos) are shared state filled by
 * network calls and read by the static query methods. onResume re-checks permissions, refreshes
 * content after a pause and may prompt for an app rating.
 */
package tl.android.mod.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import io.reactivex.Flowable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tl.android.mod.App;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.corelib.api.tlNsData_api;
import tl.android.mod.corelib.tlResource.api.tlResource_api;
import tl.android.mod.corelib.tl_nsData.Receiver.tl_AlarmReceiver;
import tl.android.mod.corelib.tl_nsData.tl_Reminds;
import tl.android.mod.corelib.tl_nsData.tl_rmMyFavorites;
import tl.android.mod.model.DeepLinkData;
import tl.android.mod.model.HamiProductID;
import tl.android.mod.model.Login;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.Product;
import tl.android.mod.model.ProductAuthorization;
import tl.android.mod.model.SideMenu;
import tl.android.mod.model.VersionInfo;
import tl.android.mod.nscreen.epginfo.ChannelTvFragment;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.util.BrightnessManager;
import tl.android.mod.util.CustomRate;
import tl.android.mod.menu.util.FragmentHelper;
import tl.android.mod.util.IntentBuilder;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;
import tl.android.mod.util.Utils;
import tl.android.mod.util.ValueParser;

/**
 * Main screen activity; UPnP handling comes from the base class, and the listener for it is
 * assigned in onCreate.
 */
public class MainActivity extends UpnpBaseActivity implements BaseViewProvider {

    /**
     * Kept so lambdas and listener objects can pass this activity as a Context without qualifying
     * MainActivity.this.
     */
    public final MainActivity activity = this;

    /**
     * Set at the start of onCreate and never cleared here; every static helper that reads it needs
     * onCreate to have run first.
     */
    public static MainActivity instance;

    /**
     * Index into tabViews of the tab that should be active; written by restoreTabIndex and
     * selectFirstTab.
     */
    public int selectedTab = 0;
    /**
     * Fallback used by restoreTabIndex in guest mode when the stored index parses to -1.
     */
    public int defaultTab = 0;
    public static int savedTab;

    /**
     * Key into menuInfos for the current tab; onResume uses it to find that tab's fragment by the
     * MenuInfo id.
     */
    public String currentMenuKey = "";

    /**
     * Tab views keyed by tab index; updateTabIcon and selectFirstTab skip any index that is not
     * present.
     */
    public final LinkedHashMap<Integer, View> tabViews = new LinkedHashMap<>();

    /**
     * Insertion-ordered, so the n-th entry lines up with tab index n in resetTabIcons and with the
     * order of product ids built in refreshContent.
     */
    public static final LinkedHashMap<String, MenuInfo> menuInfos = new LinkedHashMap<>();
    /**
     * Their productName values are placed first in the comma-separated product list that
     * refreshContent sends for authorization.
     */
    public static final ArrayList<HamiProductID> hamiProducts = new ArrayList<>();

    /**
     * Holds a copy of the most recent list passed to updateAuthorizedProducts.
     */
    public static final ArrayList<ProductAuthorization> authorizedProducts = new ArrayList<>();

    public MainActivity() {
        new Handler();
        new Handler();
    }

    /**
     * Opens the login-edit dialog; when it reports a non-null action, the whole login state is
     * torn down and the screen is rebuilt as logged out.
     */
    @OnClick
    public void OnClick_btn_edit() {
        try {
            // Does nothing once the activity is no longer available, so no fragment transaction
            // runs on a finishing activity.
            if (!Availability.isAvailable(activity)) return;

            AnalyticsHelper.logEvent(activity, "MOD_Other_Event", "其他事件", "功能點擊", "管理");
            LoginEditDialogFragment existingDialog = loginEditDialog;
            // Only one edit dialog is kept: a previous one that is still showing is dismissed
            // before the new one replaces the loginEditDialog reference.
            if (existingDialog != null && existingDialog.getDialog() != null && existingDialog.getDialog().isShowing()) {
                existingDialog.dismiss();
            }
            LoginEditDialogFragment d = new LoginEditDialogFragment();
            Bundle args = new Bundle();
            d.setArguments(args);
            loginEditDialog = d;
            // The reset order is: leave guest mode, drop cached products and the OttService URL
            // and token, clear authorizations, log out, then reset tab icons and refresh with the
            // first tab selected.
            d.callback = action -> {
                    // A null action means the dialog closed without a change, so the current login
                    // is kept.
                    if (action == null) return;

                    guestMode = false;
                    App.productCache.clear();
                    OttService.serviceUrl = "";
                    OttService.serviceToken = "";
                    authorizedProducts.clear();
                    AccountManager.logout(activity);
                    resetTabIcons();
                    // true makes refreshContent select the first tab once content is rebuilt.
                    refreshContent(true);
            };
            FragmentHelper.addDialog(getSupportFragmentManager(), d, "LOGIN_EDIT_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final ArrayList<Product> products = new ArrayList<>();
    public static final ArrayList<MyFavorite> favorites = new ArrayList<>();
    public static final ArrayList<String> allowedIds = new ArrayList<>();

    /**
     * Replaces the contents of authorizedProducts with the given list, keeping its order. If the
     * list is null, both loops throw and are caught, so authorizedProducts ends up empty because
     * the clear between them still runs.
     */
    public static void updateAuthorizedProducts(List<ProductAuthorization> productAuthorizations) {

        try {

            for (int h = 0; h < productAuthorizations.size(); h++) {
                for (int i = 0; i < hamiProducts.size(); i++) {
                    if (hamiProducts.get(i).productName.equals(productAuthorizations.get(h).getProductId())) {
                        hamiProducts.get(i).productId.equals("5G");
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared between the two loops, so a failure in the first loop cannot leave old entries
        // mixed with new ones.
        authorizedProducts.clear();

        try {
            for (int i = 0; i < productAuthorizations.size(); i++) {
                authorizedProducts.add(productAuthorizations.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the subscriber's provisioning fields to the controlled-product endpoint and returns
     * the raw body. It returns "" when the call fails, the status is not successful or the body
     * cannot be read.
     */
    public static String fetchControlledProducts() {
        // Depends on the static instance; before onCreate runs, getLogin receives null.
        MainActivity context = MainActivity.instance;

        String serviceURL = OttService.serviceUrl;

        String responseString = "";

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // A LinkedHashMap keeps the parameters in insertion order, so buildUrl adds them as
        // apiVersion, area, subscriberID, equipmentID, STBPlatformID, action.
        params.put("apiVersion", "1.0");
        {
            Login login = AccountManager.getLogin(context);
            params.put("area", login.nscreenProvisioningData.area);
        }
        {
            Login login = AccountManager.getLogin(context);
            params.put("subscriberID", login.nscreenProvisioningData.subscriberId);
        }
        {
            Login login = AccountManager.getLogin(context);
            params.put("equipmentID", login.nscreenProvisioningData.equipmentId);
        }
        {
            Login login = AccountManager.getLogin(context);
            params.put("STBPlatformID", login.nscreenProvisioningData.stbPlatformId);
        }
        params.put("action", "get");


        try {
            OkHttpClient client = new OkHttpClient();

            String url = "https://api.example/MODAPP/getMyControlledProduct.php";
            String newUrl = OttService.buildUrl(url, params);
            Request request = new Request.Builder().url(newUrl).build();

            // OkHttp's execute() is synchronous, so this method blocks the calling thread until
            // the response or a failure arrives.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {

                try {
                    String responseData = response.body().string();

                    responseString = responseData;

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            // Closes the response on both branches so the connection is released even when the
            // body was never read.
            response.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

       return responseString;
    }

    /**
     * Refreshes the static products list from fetchControlledProducts. The list is replaced only
     * when returnCode is "1"; an empty or malformed body makes the JSONObject constructor throw,
     * which is caught and leaves the previous products untouched.
     */
    public static void loadProducts() {
        Date dateStart = new Date();

        try {

            String responseData = fetchControlledProducts();

            JSONObject json = new JSONObject(responseData);
            if(json.getString("returnCode").equals("1")) {
                // Cleared only after returnCode is confirmed, so a failed call never empties the
                // list.
                products.clear();
                for(int i = 0; i < json.getJSONArray("data").length(); i++) {
                    // Each element of data is turned back into a string and mapped by Gson onto
                    // Product field by field.
                    Product product = new Gson().fromJson(json.getJSONArray("data").getJSONObject(i).toString(), Product.class);
                    products.add(product);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        Date dateEnd = new Date();
        long duration = dateEnd.getTime() - dateStart.getTime();
        long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);

    }

    /**
     * Decides whether a channel id may be shown. When toggleCH5 is false, or allowedIds is empty,
     * or the lookup throws, every id is allowed. Otherwise only ids present in allowedIds pass,
     * compared with equals, so "5" and "05" count as different ids.
     */
    public static boolean isIdAllowed(String id, boolean toggleCH5) {
        if (!toggleCH5) {
            return true;
        }
        if (allowedIds == null) {
            return true;
        }

        try {
            if (allowedIds.size() == 0) {
                return true;
            }

            for (int i = 0; i < allowedIds.size(); i++) {
                if (allowedIds.get(i).equals(id)) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * Checks only the first MyFavorite entry: for each favourite product, the channel number of
     * its first channelInfo is compared with id parsed as an int. For example, id "12" matches a
     * channel number 12. A non-numeric id throws NumberFormatException, which is caught and gives
     * false.
     */
    public static boolean isFavorite(String id) {
        if (MainActivity.favorites != null) {
            try {
                if (!MainActivity.favorites.isEmpty()){
                    for (int i = 0; i < MainActivity.favorites.get(0).getFavoriteProducts().size(); i++) {
                        if (MainActivity.favorites.get(0).getFavoriteProducts().get(i).getProductInfo().channelInfos.get(0).getChannelNumber()
                                == Integer.parseInt(id)) {
                            return true;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Calls the init-check endpoint with the caller's query string appended as is. success becomes
     * true once any body is read, whatever the HTTP status; timeouts or network errors leave
     * success false and body "".
     */
    public static MODAPI.MODAPIResult checkAppInit(String data) {
        MODAPI.MODAPIResult result = new MODAPI.MODAPIResult();
        result.success = false;
        result.body = "";

        try {
            String URL = "https://api.example/MODAPP/appInitCheckWithNotice.php?" + data;

            Log.d("sss", URL);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect and read wait up to 10 s each and write up to 15 s before the call fails
            // into the catch.
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            Request request = new Request.Builder().url(URL).build();
            Response response = client.newCall(request).execute();

            String body = response.body().string();

            result.success = true;
            result.body = body;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the password-unlock dialog built from the msgdialog_h layout. That layout must contain
     * btn_cancel, btn_1, btn_2, et_code and tv1, or the setters throw a NullPointerException.
     */
    public static void showUnlockDialog(Activity parent, OnNextListener onNextListener) {
        LayoutInflater inflater = parent.getLayoutInflater();
        View layout = inflater.inflate(R.layout.msgdialog_h, null);
        AlertDialog dialog = new AlertDialog.Builder(parent).create();
        dialog.setView(layout);

        View btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnOK = layout.findViewById(R.id.btn_1);
        Button btnOK2 = layout.findViewById(R.id.btn_2);

        EditText editText = (EditText) layout.findViewById(R.id.et_code);
        TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
        tv1.setText("請輸入「分級密碼」進行解鎖");
        btnOK.setText("確認");
        // The confirm listener gets the code field, parent, callback and dialog; handling of the
        // entered code lives in that listener.
        btnOK.setOnClickListener(new MainActivity$58(editText, parent, onNextListener, dialog));
        btnOK2.setText("取消");
        // The second button and the close view get listeners built from the same three arguments.
        btnOK2.setOnClickListener(new MainActivity$59(parent, editText, dialog));
        btnCancel.setOnClickListener(new MainActivity$60(parent, editText, dialog));
        dialog.show();
    }

    /**
     * Single-button confirmation dialog built from msgdialog_e; the text is shown in tv1 and
     * onNextListener is handed to the OK listener.
     */
    public static void showConfirmDialog(Activity parent, String text, OnNextListener onNextListener) {
        LayoutInflater inflater = parent.getLayoutInflater();
        View layout = inflater.inflate(R.layout.msgdialog_e, null);
        AlertDialog dialog = new AlertDialog.Builder(parent).create();
        dialog.setView(layout);

        View btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnOK = layout.findViewById(R.id.btn_1);
        Button btnOK2 = layout.findViewById(R.id.btn_2);

        EditText editText = (EditText) layout.findViewById(R.id.et_code);
        TextView tv1 = (TextView) layout.findViewById(R.id.tv1);

        tv1.setText(text);
        btnOK.setText("確定");
        btnOK.setOnClickListener(new MainActivity$56(editText, parent, onNextListener, dialog));

        // Only one action is offered here, so the second button is removed from layout with GONE
        // rather than just hidden.
        btnOK2.setVisibility(Button.GONE);

        btnCancel.setOnClickListener(new MainActivity$57(parent, editText, dialog));
        dialog.show();
    }

    private static final String APP_NAME = "MOD";
    private static final String APP_VERSION = "3.0.260";

    /**
     * Builds the User-Agent as APP_NAME/APP_VERSION(Android release;model) OKHTTP/3.12.2; on an
     * Android 13 device this gives "MOD/3.0.260(Android 13;" followed by Build.MODEL and ")
     * OKHTTP/3.12.2".
     */
    public static String getUserAgent() {
        String os = "Android " + Build.VERSION.RELEASE;
        return APP_NAME + "/" + APP_VERSION + "(" + os + ";" + Build.MODEL + ") OKHTTP/3.12.2";
    }

    /**
     * Shows a message dialog from msgdialog_b on the static instance. It needs onCreate to have
     * run and must be called on the main thread because it creates and shows views.
     */
    public static void showMessage(String message) {
        LayoutInflater inflater = instance.getLayoutInflater();
        View layout = inflater.inflate(R.layout.msgdialog_b, null);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(instance).create();
        dialog.setView(layout);

        View btnCancel = layout.findViewById(R.id.btn_cancel);
        View btnOK = layout.findViewById(R.id.btn_ok);
        // Both the cancel and OK views get a listener that only holds the dialog.
        btnCancel.setOnClickListener(new MainActivity$45(dialog));
        btnOK.setOnClickListener(new MainActivity$46(dialog));
        TextView textMsg = (TextView) layout.findViewById(R.id.tv_msg);
        textMsg.setText(message);
        dialog.show();
    }

    /**
     * true only when there is an active network that reports both connected and available; it uses
     * the static instance, so it needs onCreate to have run.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * Static so closeDrawers and isAnyDrawerOpen can be called without an activity reference;
     * assigned in onCreate.
     */
    public static DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public ItemAdapter sideMenuAdapter;

    public static MessageDialogFragment messageDialog;
    public LoginDialogFragment loginDialog;
    public LoginEditDialogFragment loginEditDialog;

    public SubscribeDialogFragment subscribeDialog;
    public QaDialogFragment qaDialog;
    public BottomSheetFragment bottomSheetDialog;

    public boolean guestMode;


    /**
     * Closes at most one drawer per call, the start drawer first; if neither drawer is open,
     * nothing happens.
     */
    public static void closeDrawers() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);

        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * A null drawerLayout before onCreate throws inside the try and is reported as no drawer open.
     */
    public static boolean isAnyDrawerOpen() {
        try {
            return drawerLayout.isDrawerOpen(GravityCompat.START)
                    || drawerLayout.isDrawerOpen(GravityCompat.END);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts a high-priority notification whose tap opens the system exact-alarm settings page for
     * this package. It returns early on a null context or a missing NotificationManager, and any
     * other failure is only printed.
     */
    public static void notifyExactAlarmPermission(Context context) {
        if (context == null) {
            return;
        }

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null){
                return;
            }

            // Channels exist only from API 26; on those versions a notification for a channel that
            // was never created is not shown, so the channel is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    NotificationChannel channel = NotificationHelper.createReminderChannel();
                    notificationManager.createNotificationChannel(channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // The package: data URI points the settings screen at this app instead of a
                // general list.
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);

                // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is set;
                // FLAG_UPDATE_CURRENT replaces the extras of an earlier matching PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );

                // The channel id here must match the one created by createReminderChannel for the
                // notification to appear on API 26 and later.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_permission_channel")
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle("提醒功能需要權限")
                        .setContentText("請點擊開啟設定以啟用MOD APP的提醒功能")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

                Notification notification = builder.build();
                // A fixed notification id of 3 makes repeated calls replace the same notification
                // instead of adding new ones.
                notificationManager.notify(3, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Checks the exact-alarm permission on API 31 and later only. If it is missing and the user
     * has not chosen to stop being asked, an Activity context gets a dialog and any other context
     * gets a notification.
     */
    public static void checkExactAlarmPermission(Context context) {
        if (context == null) {
            return;
        }

        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    // A stored value of "1" means the user has asked not to be reminded, so the
                    // check stops without any prompt.
                    String skipCheck = Prefs.getString(context, "skip_app_remind_permission_check");
                    if ("1".equals(skipCheck)) {
                        return;
                    }

                    // A dialog needs an Activity window; other contexts, such as the application
                    // context, fall through to the notification path.
                    if (context instanceof Activity) {
                        try {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            builder.setTitle("提醒功能尚未開啟");
                            builder.setMessage("無法使用提醒功能，請至手機系統設定頁面，將MOD APP提醒功能開啟");
                            // The positive button passes 0 and the neutral button passes 1 to
                            // PermissionDialogListener, which tells the two choices apart.
                            builder.setPositiveButton("前往設定", new PermissionDialogListener(context, 0));
                            builder.setNeutralButton("不再詢問", new PermissionDialogListener(context, 1));
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notifyExactAlarmPermission(context);
                        }
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public static Toast toast = null;

    public static String pendingKey = "";

    /**
     * Reads the stored home tab index. A missing key resets selectedTab to 0, and a stored empty
     * string leaves it unchanged. A parsed value of -1 picks defaultTab in guest mode and 0
     * otherwise; any other value is used directly.
     */
    public final void restoreTabIndex() {
        Context context = activity;
        if (Prefs.hasValue(context, "my_home_index")) {
            String oldIndex = Prefs.getString(context, "my_home_index");
            if (!TextUtils.isEmpty(oldIndex)) {
                int newIndex = ValueParser.parseIntOrZero(oldIndex);
                // Only the value -1 goes to the fallback branch; other negative numbers are used
                // as the index.
                if (-1 != newIndex) {
                    selectedTab = newIndex;

                } else {
                    selectedTab = guestMode ? defaultTab : 0;
                }
            }
        } else {
            selectedTab = 0;
        }
    }

    /**
     * Builds a comma-separated list of product ids and then either rebuilds the menu locally or
     * asks for authorizations. For example, hamiProducts names A and B plus menu ids C and "" give
     * "A,B,C", because empty menu ids are skipped. In guest mode, with an empty list or with no
     * account id, the side menu is rebuilt directly; otherwise loadProductInfo handles the rest.
     */
    public final void refreshContent(boolean firstTabSelected) {

        StringBuilder sb = new StringBuilder();

        int count = 0;
        if (menuInfos != null) {
            for (int i = 0; i < hamiProducts.size(); i++) {
                // The count check puts commas only between entries, never before the first, across
                // both loops.
                if (count > 0) {
                    sb.append(",");
                }
                sb.append(hamiProducts.get(i).productName);
                count++;
            }

            Collection<MenuInfo> values = menuInfos.values();
            for (MenuInfo menuInfo : values) {
                if (TextUtils.isEmpty(menuInfo.getProductId())) {
                    continue;
                }

                if (count > 0) {
                    sb.append(",");
                }
                sb.append(menuInfo.getProductId());
                count++;
            }
        }

        String login = AccountManager.getAccountId(activity);

        if (guestMode || TextUtils.isEmpty(sb.toString()) || TextUtils.isEmpty(login)) {
            setupSideMenu();
            // Only this local path selects the first tab here; on the authorization path the flag
            // is passed on to loadProductInfo.
            if (firstTabSelected) {
                selectFirstTab();
            }

        } else {
            loadProductInfo(sb.toString(), firstTabSelected);
        }
    }

    /**
     * Rebuilds the side drawer. It starts a background task, fills the member header for the
     * current login state, and replaces the menu adapter with a fresh list of entries. The account
     * text is cleared before the availability check, so it is reset even when the rest is skipped.
     */
    public final void setupSideMenu() {

        new Thread(new MainActivity$13(this)).start();

        mAccountTextView.setText("");

        if (!Availability.isAvailable(this)) return;

        mBtnSalesPlanTextView.setVisibility(View.GONE);

        List<SideMenu> menuItems = new ArrayList<>();

        Context context = activity;

        // The member and login containers are always shown opposite each other, so exactly one of
        // them is visible.
        boolean isMember = AccountManager.isLoggedIn(context);
        mMemberContainerView.setVisibility(isMember ? View.VISIBLE : View.GONE);
        mLoginContainerView.setVisibility(isMember ? View.GONE : View.VISIBLE);
        mSubscribeImageView.setVisibility(View.GONE);
        int startColor = ContextCompat.getColor(context, R.color.color_pattern1_start);
        int endColor = ContextCompat.getColor(context, R.color.color_pattern1_end);
        if (isMember) {
            if (Prefs.hasValue(context, "login") && AccountManager.getLogin(context) != null) {
                AccountManager.getLogin(context).getStbEquipmentId();
            }

            String md = "";
            // A failure while reading the masking id leaves md as "", so the name shows just the
            // prefix.
            try {
                if (AccountManager.getLogin(context).nscreenProvisioningData.maskingId != null) {
                    md = AccountManager.getLogin(context).nscreenProvisioningData.maskingId;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            mNameTextView.setText("用戶 MD" + md);

            mMemberImageView.setImageResource(R.drawable.img_avatar);

        } else {
            mMemberImageView.setImageResource(R.mipmap.ic_my_photo_default_free);
            mAccountTextView.setText("");
            mNameTextView.setText("");
            mMemberTextView.setText("");
        }

        int[] menuTags = SideMenu.menuIds;
        String[] menuTitles = getResources().getStringArray(R.array.side_menu_items);
        TypedArray menuIcons = getResources().obtainTypedArray(R.array.side_menu_icons);
        // Exactly 10 entries are built, so SideMenu.menuIds, side_menu_items and side_menu_icons
        // must each hold at least 10 items or an ArrayIndexOutOfBoundsException is thrown; i and j
        // always advance together.
        for (int i = 0, j = 0; i < 10; i++, j++) {
            int tagId = menuTags[i];

            SideMenu item = new SideMenu();
            item.id = tagId;
            item.name = menuTitles[j];
            // A missing icon resource gives 0 here, which leaves that entry without an icon.
            item.iconRes = menuIcons.getResourceId(j, 0);
            menuItems.add(item);
        }
        // A TypedArray must be recycled after use, and only once every index has been read.
        menuIcons.recycle();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is created on each call, so entries from a previous login state never
        // remain.
        sideMenuAdapter = new ItemAdapter(1, menuItems, new MainActivity$14(this));
        mRecyclerView.setAdapter(sideMenuAdapter);
        sideMenuAdapter.notifyDataSetChanged();
    }

    @BindView (R.id.iv_auth)
    public ImageView mAuthImageView;

    public static TextView titleView;
    public static TextView subtitleView;

    public View[] introViews;

    @BindView (R.id.rv_menu)
    RecyclerView mRecyclerView;

    @BindView (R.id.layout_ad)
    FrameLayout mAdFrameView;

    @BindView (R.id.iv_ad)
    ImageView mAdImageView;

    @BindView (R.id.btn_ad)
    View mBtnAd;

    @BindView (R.id.ll_tabs)
    LinearLayout mTabsContainer;

    @BindView (R.id.cl_intro)
    View mIntroContainerView;

    @BindView (R.id.vp_intro)
    ViewPager mIntroViewPager;

    @BindView (R.id.pv_intro)
    PageIndicatorView mIntroIndicator;

    @BindView (R.id.layout_progress)
    View mProgressView;

    @BindView (R.id.toolbar)
    Toolbar mToolbar;

    @BindView (R.id.btn_notification)
    ImageView mBtnNotification;

    @BindView (R.id.nav_view)
    NavigationView mNavigationView;

    @BindView (R.id.tv_member)
    TextView mMemberTextView;

    @BindView (R.id.tv_id)
    TextView mAccountTextView;

    @BindView (R.id.tv_name)
    TextView mNameTextView;

    @BindView (R.id.iv_member)
    ImageView mMemberImageView;

    @BindView (R.id.btn_subscribe)
    TextView mBtnSubscribe;

    @BindView (R.id.rl_subscribe)
    View mSubscribeContainerView;

    @BindView (R.id.iv_subscribe)
    View mSubscribeImageView;

    @BindView (R.id.tv_sales_plan)
    TextView mBtnSalesPlanTextView;

    @BindView (R.id.ll_login)
    View mLoginContainerView;

    @BindView (R.id.rl_member)
    View mMemberContainerView;

    @BindView (R.id.tv_title)
    TextView mTitleTextView;


    /**
     * Runs the self-reposting ad task; closeWidgetAd removes it.
     */
    public final WeakHandler adRefreshHandler = new WeakHandler();
    /**
     * Set in onPause and cleared in onResume, so refreshContent runs only when returning from a
     * pause, not on the first resume after onCreate.
     */
    public boolean paused = false;


    /**
     * Indexed by tab position; updateTabIcon reads tabIcons[index], so tab indices must stay below
     * the five entries.
     */
    public final int[] tabIcons = {
            R.drawable.tab_live,
            R.drawable.tab_tv,
            R.drawable.tab_sport,
            R.drawable.tab_vod,
            R.drawable.tab_rent
    };


    public final int[] tabIconsSelected = {
            R.drawable.tab_live,
            R.drawable.tab_tv,
            R.drawable.tab_sport,
            R.drawable.tab_vod,
            R.drawable.tab_rent
    };

    public boolean adLoaded = false;

    /**
     * Once posted, the task keeps itself scheduled every 5 s until removeCallbacks is called with
     * this same instance.
     */
    public final Runnable adRefreshTask = new AdRefreshTask();

    private final class AdRefreshTask implements Runnable {
        @Override
        public void run() {
            // Reposting itself is what turns one post into a loop, 5000 ms apart.
            adRefreshHandler.postDelayed(this, 5000);
        }
    }


    /**
     * Sets up the screen in a fixed order: static instance, content view and bindings, drawer,
     * masking-id refresh, tab and side menu, intro, deep link, background loads, local reminder
     * and favourites files, the repeating alarm, then the notification permission.
     */
    @Override public final void onCreate(Bundle bundle) {
        {
            // Must come first so that static helpers called later in this method can use the
            // instance.
            instance = MainActivity.this;
        }

        StrictMode.ThreadPolicy StrPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(StrPolicy);


        {
            this.upnpListener = new MainActivity$1();
        }


        super.onCreate(bundle);
        // The is_tablet resource picks between the tablet and phone layouts, and the same flag
        // later picks tab icon placement and device type.
        setContentView(getResources().getBoolean(R.bool.is_tablet) ? R.layout.activity_main_tablet : R.layout.activity_main);
        // Needs to run after setContentView, because ButterKnife looks up the bound views in the
        // layout that is now set.
        ButterKnife.bind(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toggle is built with the toolbar so it drives the navigation button; syncState below
        // brings its icon in line with the drawer state.
        drawerToggle = new MainActivity$10(this, this, drawerLayout, mToolbar);
        drawerLayout.addDrawerListener(drawerToggle);
        // With the drawer indicator off, the custom button_menu icon is shown and clicks go to the
        // toolbar navigation listener set on the next lines.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.mipmap.button_menu);
        drawerToggle.setToolbarNavigationClickListener(new MainActivity$11(this));
        drawerToggle.syncState();

        mBtnSubscribe.setOnClickListener(new MainActivity$12(this));

        try {
            // Fetches the masking id again when a logged-in user has none stored or it is "" or
            // "********".
            if (AccountManager.isLoggedIn(this) && (AccountManager.getLogin(this).nscreenProvisioningData.maskingId == null || AccountManager.getLogin(this).nscreenProvisioningData.maskingId.equals("********") || AccountManager.getLogin(this).nscreenProvisioningData.maskingId.equals(""))) {
                String equipmentID = OttService.checkEquipmentId(this);
                JSONObject json = new JSONObject(equipmentID);
                // On returnCode "1" the new masking id is written back into the stored login JSON,
                // and the stored personal VOD playing record is cleared.
                if (json.get("returnCode").equals("1")) {
                    Login login = AccountManager.getLogin(this);
                    login.nscreenProvisioningData.maskingId = json.getString("maskingID");
                    Prefs.set(this, "login",  new Gson().toJson(login));
                    Prefs.set(this, "PersonalVodPlayingRecord", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs before setupSideMenu, so selectedTab already holds the stored index when the menu
        // is built.
        restoreTabIndex();
        setupSideMenu();


        MainActivity$39 isNetworkAvailable = new MainActivity$39(this);
        Thread backgroundThread = new Thread(isNetworkAvailable);
        backgroundThread.start();

        // A stored first_launch of "1" loads the main menu through showIntro; any other state
        // shows the intro pager, whose images are chosen to fit the screen shape.
        if (Prefs.hasValue(activity, "first_launch") && "1".equals(Prefs.getString(activity, "first_launch"))) {
            showIntro();

        } else {
            Integer[] introImages18_5x9 = {
                    R.mipmap.intro_01,
                    R.mipmap.intro_02,
                    R.mipmap.intro_03,
                    R.mipmap.intro_04
            };

            Integer[] introImages16x9 = {

                    R.mipmap.intro2_01,
                    R.mipmap.intro2_02,
                    R.mipmap.intro2_03,
                    R.mipmap.intro2_04

            };

            Integer[] introImages4x3 = {
                    R.mipmap.intro3_01,
                    R.mipmap.intro3_02,
                    R.mipmap.intro3_03,
                    R.mipmap.intro3_04
            };

            // pick the image set whose aspect ratio is closest to the screen's
            Point size = Utils.getScreenSize(activity);
            // Height over width, so a portrait 1080x2340 screen gives about 2.167.
            float ratio = size.y * 1.0f / (size.x * 1.0f);
            // These line up in order with introImages18_5x9, introImages16x9 and introImages4x3.
            // For a ratio of 2.167 the distances are about 0.111, 0.389 and 0.833, so index 0 is
            // chosen.
            double[] ratios = {2.0555555555555554, 1.7777777910232544, 1.3333333730697632};
            double min = Double.MAX_VALUE;
            int choicedIndex = 0;

            int id = 0;
            // The strict greater-than keeps the earlier ratio when two distances tie.
            for (double r : ratios) {
                double amount = Math.abs(ratio - r);
                if (min > amount) {
                    min = amount;
                    choicedIndex = id;
                }

                id++;
            }


            Integer[] introImages = introImages18_5x9;
            switch (choicedIndex) {
                case 0: {
                    introImages = introImages18_5x9;
                    break;
                }
                case 1: {
                    introImages = introImages16x9;
                    break;
                }
                case 2: {
                    introImages = introImages4x3;
                    break;
                }
            }

            // The indicator is attached before the adapter is set, and setCount below gives it the
            // page count.
            mIntroIndicator.setViewPager(mIntroViewPager);
            if (introImages.length > 0) {

                List<Integer> resourceIds = Arrays.asList(introImages);

                MainActivity$8 itemClickListener = new MainActivity$8(this, introImages);

                BannerAdapter adapter = new BannerAdapter();
                adapter.context = activity;
                adapter.resourceIds = resourceIds;
                adapter.fixedRatio = false;
                adapter.maskVisible = false;
                adapter.itemClickListener = itemClickListener;
                mIntroIndicator.setCount(introImages.length);
                // With a single image the dots are hidden, since there is nothing to page between.
                mIntroIndicator.setVisibility(introImages.length > 1 ? View.VISIBLE : View.GONE);
                mIntroViewPager.setAdapter(adapter);
                mIntroViewPager.addOnPageChangeListener(new MainActivity$9(this));
            }
        }


        if (!Settings.System.canWrite(activity)) {
            BrightnessManager.requestWritePermission(activity);
        }

        setOnWideModeChangeListener(new MainActivity$2(this));


        // Only a launch Intent that carries data goes through the deep-link path; a normal launch
        // skips it.
        Uri data = getIntent().getData();


        if (data != null) {


            try {
                Uri deepLinkUri = Uri.parse(data.toString());

                // The host part of the URI is parsed by Gson as a JSON DeepLinkData object; a host
                // that is not valid JSON throws and is caught at the end.
                String deepLinkData = deepLinkUri.getHost();

                Gson gson = new Gson();

                DeepLinkData deepLinkDataObject = gson.fromJson(deepLinkData, DeepLinkData.class);

                String actionType = deepLinkDataObject.getActionType();
                String actionValue = deepLinkDataObject.getItemId();

                // Both the action type and the item id must be non-empty before any action is
                // taken.
                if (!TextUtils.isEmpty(actionType) && !TextUtils.isEmpty(actionValue)) {

                    boolean isVr;
                    String contentPk = "";

                    // Action "6" with liveType "vr" uses the item id directly as the content key,
                    // so openProduct gets (itemId, itemId). A null liveType throws here and skips
                    // the whole deep link.
                    if (deepLinkDataObject.getActionType().equals("6") && deepLinkDataObject.getLiveType().equals("vr")) {
                        isVr = true;
                        contentPk = deepLinkDataObject.getItemId();

                    } else if (deepLinkDataObject.getActionType().equals("3") && deepLinkDataObject.getVodType().equals("vr")) {
                        // Action "3" with vodType "vr" has to look up the content key over the
                        // network first.
                        isVr = true;

                        OkHttpClient client = new OkHttpClient();

                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("productId", deepLinkDataObject.getItemId());

                        if (!TextUtils.isEmpty(deepLinkDataObject.getCategoryStyle())) {
                            params.put("categoryStyle", deepLinkDataObject.getCategoryStyle());
                        }


                        String url = "https://api.example/MODAPP/getVodInfoById.php";
                        String newUrl = OttService.buildUrl(url, params);
                        Request request = new Request.Builder().url(newUrl).build();

                        // The request runs on its own thread, and openProduct is posted back to
                        // the UI thread only once contentPk is read from productInfo.
                        new Thread(() -> {
                            try {
                                Response response = client.newCall(request).execute();
                                String body = response.body().string();

                                JSONObject json = new JSONObject(body);

                                String vodContentPk = json.getJSONObject("productInfo").getString("contentPk");
                                runOnUiThread(() -> openProduct(vodContentPk, deepLinkDataObject.getItemId()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();

                        // Setting contentPk to null keeps the isVr branch below from opening
                        // anything now; the thread above opens the product later.
                        contentPk = null;

                    } else {
                        isVr = false;
                    }

                    if (isVr) {
                        if (contentPk != null) {
                            openProduct(contentPk, deepLinkDataObject.getItemId());
                        }

                    } else {

                        String categoryStyle = deepLinkDataObject.getCategoryStyle();

                        // Other action types map to screens: 1 opens a link, 2 a video detail, 3
                        // the player, 4 a category, 5 an instant-news item and 6 a channel detail.
                        // Any other value does nothing.
                        switch (actionType) {
                            case "1":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    IntentBuilder.openLink(activity, actionValue);
                                }
                                break;
                            case "2":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    activity.startActivity(VideoDetailActivity.newIntent(activity, actionValue, categoryStyle));
                                }
                                break;
                            case "3":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    Intent intent = new Intent(activity, PlayerActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("product_id", actionValue);
                                    extras.putString("category_style", categoryStyle);
                                    intent.putExtra("bundle", extras);
                                    activity.startActivity(intent);
                                }
                                break;
                            case "4":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    activity.startActivity(CategoryActivity.buildIntent(activity, actionValue));
                                }
                                break;
                            case "5":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    Intent intent = new Intent(activity, InstantNewsDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("id", actionValue);
                                    intent.putExtra("bundle", extras);
                                    activity.startActivity(intent);
                                }
                                break;
                            case "6":
                                if (!TextUtils.isEmpty(actionValue)) {
                                    Intent intent = new Intent(activity, ChannelDetailActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("content_id", actionValue);
                                    intent.putExtra("bundle", extras);
                                    activity.startActivity(intent);
                                }
                                break;
                        }

                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        {
            HashMap<?, ?> productCache = App.productCache;

            // Starts an async task on this activity; its work is defined in that task class.
            new MainActivity$4(this).execute(new Void[0]);

            OttService.getRateAppConfig(this);
        }


        tlResource_api.init(this);
        tlResource_api.init(this);
        tlNsData_api.context = this;
        tlNsData_api.enabled = true;
        String str = getApplicationInfo().dataDir;

        tlResource_api.init(this);
        tl_Reminds.appContext = this;
        int iconId = getResources().getIdentifier("ns_alert1", "drawable", tl_Reminds.appContext.getApplicationContext().getPackageName());
        NotificationManager notifyMgr = (NotificationManager) tl_Reminds.appContext.getSystemService(NOTIFICATION_SERVICE);
        // The reminder and favourites files are kept in the app's shared_prefs directory.
        tl_Reminds.storageDir = tl_Reminds.appContext.getApplicationInfo().dataDir + "/shared_prefs/";
        // An existing reminder file is read in full and parsed; otherwise a new file is written
        // holding {"Reminds":[]}, so later code always finds the Reminds key.
        if (tl_Reminds.hasReminderFile()) {
            BufferedReader br = null;

            try {
                String line;
                FileReader rfr = new FileReader(new File(tl_Reminds.storageDir, "Reminds.res"));
                br = new BufferedReader(rfr);
                StringBuilder ribuilder = new StringBuilder();
                // readLine drops line breaks, so the lines are joined with no separator; this does
                // not matter for JSON content.
                while ((line = br.readLine()) != null) {
                    ribuilder.append(line);
                }
                br.close();
                String ribuilderString = ribuilder.toString();
                tl_Reminds.remindJson = new JSONObject(ribuilderString);
                tl_Reminds.remindArray = tl_Reminds.remindJson.getJSONArray("Reminds");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The reader is also closed in finally, so it is released when reading or parsing
                // throws after it was opened.
                tl_Reminds.closeReader(br);
            }
        } else {
            tl_Reminds.remindJson = new JSONObject();
            tl_Reminds.remindArray = new JSONArray();
            BufferedWriter bw = null;
            try {
                FileWriter fw;
                tl_Reminds.remindJson.put("Reminds", tl_Reminds.remindArray);
                fw = new FileWriter(new File(tl_Reminds.storageDir, "Reminds.res"));
                bw = new BufferedWriter(fw);
                bw.write(tl_Reminds.remindJson.toString());
                bw.flush();
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                tl_Reminds.closeWriter(bw);
            }
        }
        tl_rmMyFavorites.appContext = this;
        tl_rmMyFavorites.storageDir = tl_rmMyFavorites.appContext.getApplicationInfo().dataDir + "/shared_prefs/";
        // File.length() returns 0 both for a missing file and for an empty one, so both cases lead
        // to writing a new file with an empty rmMyFavorites array.
        File rmmyf = new File(tl_rmMyFavorites.storageDir + "rmMyFavorites.res");
        if (rmmyf.length() > 0L)
            tl_rmMyFavorites.hasFavorites = true;
        else {
            tl_rmMyFavorites.hasFavorites = false;
        }
        if (tl_rmMyFavorites.hasFavorites) {
            BufferedReader br = null;
            try {
                String line;
                FileReader rfr = new FileReader(new File(tl_rmMyFavorites.storageDir, "rmMyFavorites.res"));
                br = new BufferedReader(rfr);
                StringBuilder ribuilder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    ribuilder.append(line);
                }
                br.close();
                String ribuilderString = ribuilder.toString();
                tl_rmMyFavorites.favoritesJson = new JSONObject(ribuilderString);
                tl_rmMyFavorites.favoritesArray = tl_rmMyFavorites.favoritesJson.getJSONArray("rmMyFavorites");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                tl_rmMyFavorites.closeReader(br);
            }
        } else {
            tl_rmMyFavorites.favoritesJson = new JSONObject();
            tl_rmMyFavorites.favoritesArray = new JSONArray();
            BufferedWriter bw = null;
            try {
                FileWriter fw;
                tl_rmMyFavorites.favoritesJson.put("rmMyFavorites", tl_rmMyFavorites.favoritesArray);
                fw = new FileWriter(new File(tl_rmMyFavorites.storageDir, "rmMyFavorites.res"));
                bw = new BufferedWriter(fw);
                bw.write(tl_rmMyFavorites.favoritesJson.toString());
                bw.flush();
                bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                tl_rmMyFavorites.closeWriter(bw);
            }
        }

        tlNsData_api.busy = true;
        Context reminderContext = tl_Reminds.appContext;
        if (tlNsData_api.busy) {
            tlNsData_api.busy = false;

            File rem = new File(tl_Reminds.storageDir + "Reminds.res");
            // The empty reminder file written above, {"Reminds":[]}, is 14 bytes, so it counts as
            // having no reminders.
            if (rem.length() > 18L)
                tl_Reminds.hasReminders = true;
            else {
                tl_Reminds.hasReminders = false;
            }
        }
        // The ready flag lives on tlNsData_api, so the alarm is registered only on the first
        // onCreate of the process, not again when the activity is recreated.
        if (!tlNsData_api.ready) {
            tlNsData_api.ready = true;
            tlNsData_api.alarmManager = (AlarmManager) tlNsData_api.context.getSystemService(ALARM_SERVICE);
            Intent intents = new Intent(tlNsData_api.context, tl_AlarmReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(tlNsData_api.context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A trigger time of 0 is already in the past, so the alarm fires right away and then
            // repeats every 60000 ms, which is one minute, broadcasting to tl_AlarmReceiver.
            tlNsData_api.alarmManager.setRepeating(AlarmManager.RTC, 0, 60000, pi);
        }
        // The runtime notification permission exists only after API 32, so it is requested only on
        // API 33 and later, with request code 888.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 888);
        }

    }

    @Override public final void onDestroy() {
        try {
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Tells onResume that the activity is coming back from a pause, so its content should be
        // refreshed.
        paused = true;
    }


    /**
     * Requests the user's active point data unless the getUserActivePointData key is throttled. On
     * returnCode "1" the values are stored in the OttService fields, a 20-unit throttle is set and
     * a UI update is posted; returnCode "004" posts a different UI action.
     */
    public final void fetchActivePoints(Context context) {
        if (!App.requestThrottle.isThrottled("getUserActivePointData")) {

            Date dateStart = new Date();

            // The two fields are cleared before the request and again on an unsuccessful HTTP
            // status, so they never keep values from an earlier call.
            OttService.serviceUrl = "";
            OttService.serviceToken = "";

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("apiVersion", "1.0");
            params.put("subscriberID", AccountManager.getLogin(context).nscreenProvisioningData.subscriberId);
            params.put("equipmentID", AccountManager.getLogin(context).nscreenProvisioningData.equipmentId);
            params.put("area", AccountManager.getLogin(context).nscreenProvisioningData.area);
            params.put("platformId", AccountManager.getLogin(context).nscreenProvisioningData.stbPlatformId);

            try {
                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                TimeUnit timeoutSec = TimeUnit.SECONDS;
                // All three timeouts are 3 s, so a slow server fails quickly into the catch.
                okHttpClientBuilder.connectTimeout(3L, timeoutSec);
                okHttpClientBuilder.readTimeout(3L, timeoutSec);
                okHttpClientBuilder.writeTimeout(3L, timeoutSec);
                OkHttpClient client = okHttpClientBuilder.build();

                String url = "https://api.example/MODAPP/payment/getUserActivePointData.php";
                String newUrl = OttService.buildUrl(url, params);
                Request request = new Request.Builder().url(newUrl).build();

                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {

                    try {
                        String responseData = response.body().string();

                        JSONObject json = new JSONObject(responseData);
                        if(json.getString("returnCode").equals("1")) {

                            OttService.serviceUrl = json.getString("remainingPointValue");
                            json.getString("recentExpiryPointValue");
                            OttService.serviceToken = json.getString("recentExpiryPointEndDate");

                            // The throttle is set only after a successful answer, so a failed call
                            // can be retried at once.
                            App.requestThrottle.throttle("getUserActivePointData", 20L, "");


                            {
                                runOnUiThread(new MainActivity$15(this));
                            }


                        } else {
                            if(json.getString("returnCode").equals("004")){
                                runOnUiThread(new MainActivity$16(this));
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
                    OttService.serviceUrl = "";
                    OttService.serviceToken = "";


                }
                response.close();

                Date dateEnd = new Date();
                long duration = dateEnd.getTime() - dateStart.getTime();
                long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the most accurate last known fix across enabled providers. Without the fine-location
     * permission it asks for it with request code 654 and returns null this time.
     */
    public final Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        // true restricts the list to enabled providers.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 654);
            return null;
        }

        for (String provider : providers) {
            try {
                Location l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // A lower accuracy value is a smaller error radius, so for example a 5 m fix
                // replaces a 20 m fix.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        return bestLocation;
    }

    /**
     * Sends the app version, the Android ID and the roaming state to the init check, then acts on
     * returnCode. "1" needs nothing; "location" checks the device position against four areas;
     * 001, 002, 012 and 022 post one fixed UI action; any other code shows returnMsg.
     */
    public final void checkAppStatus() {
        Date dateStart = new Date();

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (isNetworkAvailable()) {
                // Roaming is sent as the string "1" or "0".
                String roaming = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).isNetworkRoaming() ? "1" : "0";
                MODAPI.MODAPIResult result = checkAppInit("appOS=Android&appVersion=" + URLEncoder.encode(versionName)
                        + "&caid=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                        + "&isRoaming=" + roaming);
                // result.success only means a body was read, so the JSON parsing below can still
                // throw and end in the outer catch.
                if (result.success) {
                    JSONObject json = new JSONObject(result.body);
                    try {
                        // versionInfo is parsed in its own try, so a missing or malformed
                        // versionInfo does not stop the returnCode handling.
                        App.versionInfo = new Gson().fromJson(json.getString("versionInfo"), VersionInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!json.getString("returnCode").equals("1")) {
                        if (json.getString("returnCode").equals("location")) {
                            Location location = getLastKnownLocation();
                            // Exactly 16 values are expected in lal_Android; more would overrun
                            // this array, and fewer leave null entries that throw when they are
                            // unboxed in the comparisons.
                            Double[] bounds = new Double[16];
                            for (int i = 0; i < json.getJSONArray("lal_Android").length(); i++) {
                                bounds[i] = json.getJSONArray("lal_Android").getDouble(i);
                            }
                            // four areas, each as longitude max/min and latitude max/min; the message is shown outside all of them
                            if (location == null
                                    || !(location.getLongitude() < bounds[0] && location.getLongitude() > bounds[1]
                                    && location.getLatitude() < bounds[2] && location.getLatitude() > bounds[3])
                                    && !(location.getLongitude() < bounds[4] && location.getLongitude() > bounds[5]
                                    && location.getLatitude() < bounds[6] && location.getLatitude() > bounds[7])
                                    && !(location.getLongitude() < bounds[8] && location.getLongitude() > bounds[9]
                                    && location.getLatitude() < bounds[10] && location.getLatitude() > bounds[11])
                                    && !(location.getLongitude() < bounds[12] && location.getLongitude() > bounds[13]
                                    && location.getLatitude() < bounds[14] && location.getLatitude() > bounds[15])) {
                                String message = json.getString("returnMessage");
                                runOnUiThread(new MainActivity$47(this, message));
                            }
                        } else if (!json.getString("returnCode").equals("001")
                                && !json.getString("returnCode").equals("002")
                                && !json.getString("returnCode").equals("012")
                                && !json.getString("returnCode").equals("022")) {
                            // This branch reads returnMsg, while the location branch reads
                            // returnMessage.
                            String message = json.getString("returnMsg");
                            runOnUiThread(new MainActivity$49(this, message));
                        } else {
                            // These two values are read but not used; only the fixed UI action on
                            // the next line has an effect.
                            json.getString("returnMessage");
                            json.getString("returnCode");
                            runOnUiThread(new MainActivity$48(this));
                        }
                    }
                }
            }

            Date dateEnd = new Date();
            long duration = dateEnd.getTime() - dateStart.getTime();
            long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void showMessages() {
        AnalyticsHelper.logEvent(activity, "MOD_Other_Event", "其他事件", "功能點擊", "訊息");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.example/modweb/events.do")));
    }

    /**
     * Hides the ad button and stops the repeating ad task so it is not posted again.
     */
    @OnClick
    public void closeWidgetAd() {
        mBtnAd.setVisibility(View.GONE);
        adRefreshHandler.removeCallbacks(adRefreshTask);
    }

    /**
     * Sets the toolbar title with a two-colour gradient. When from equals 首頁 the title is fixed to
     * "MOD" in grey; otherwise from itself is shown in orange. A null from throws at the equals
     * call.
     */
    @Override
    public final void showError(String from) {
        if (from.equals("首頁")) {

            int[] colors = new int[2];
            colors[0] = Color.parseColor("#DDDDDD");
            colors[1] = Color.parseColor("#DDDDDD");
            if (mTitleTextView != null) {
                String titleText = "MOD";
                mTitleTextView.setText(titleText);
                Utils.applyGradient(mTitleTextView, from, colors);
            }

        } else {

            int[] colors = new int[2];
            colors[0] = Color.parseColor("#ff8049");
            colors[1] = Color.parseColor("#ff8049");
            if (mTitleTextView != null) {
                String title = from;

                mTitleTextView.setText(title);
                Utils.applyGradient(mTitleTextView, from, colors);
            }
        }
    }

    /**
     * Deletes the n-screen data on the server with the progress view shown; doFinally runs its
     * action after either success or failure.
     */
    public final void logout() {
        try {
            if (!Availability.isAvailable(this)) return;

            Context context = activity;

            // bindToLifecycle ties the stream to this activity's lifecycle, and applyIfAvailable
            // wraps the delete request so it runs through RxHelper's availability check.
            RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.deleteNscreenData(context)))
                    .doFinally(new MainActivity$27(this))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, "provision/deleteNscreenData.php"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the auth image and shows the unselected icon for every tab index from 0 to
     * menuInfos.size() - 1.
     */
    public final void resetTabIcons() {
        if (!Availability.isAvailable(this)) return;

        if (mAuthImageView != null) {
            mAuthImageView.setVisibility(View.GONE);
        }


        int tabIndex = 0;

        // Only the number of entries matters here; each entry moves the index on by one.
        for (MenuInfo menuInfo : MainActivity.menuInfos.values()) {
            updateTabIcon(tabIndex, false);
            tabIndex++;

        }

    }

    /**
     * Shows the auth image while loading and hides it afterwards; the null check covers calls made
     * before the views are bound.
     */
    @Override
    public final void setLoadingVisible(boolean visible) {
        if (mAuthImageView != null) {
            mAuthImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }


        if (menuInfos.size() > 0 && menuInfos.containsKey(currentMenuKey)) {
            MenuInfo menuInfo = menuInfos.get(currentMenuKey);
        }

    }

    /**
     * Swaps one tab's icon. Indices with no tab view are ignored, but an index of 5 or more for a
     * present tab would overrun tabIcons.
     */
    public final void updateTabIcon(int index, boolean selected) {
        if (!Availability.isAvailable(this)) return;

        if (tabViews.containsKey(index)) {
            View tabView = tabViews.get(index);
            TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
            boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
            Drawable drawable = selected ? ContextCompat.getDrawable(activity, tabIconsSelected[index]) : ContextCompat.getDrawable(activity, tabIcons[index]);
            // On tablets the icon sits to the left of the tab text, and on phones above it.
            if (isTablet) {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    }


    @OnClick
    public void filter() {
        Context context = activity;
        AnalyticsHelper.logEvent(context, "MOD_Other_Event", "其他事件", "功能點擊", "篩選");
        context.startActivity(new Intent(context, VodFilterActivity.class));
    }

    @OnClick
    public void search() {
        Context context = activity;
        AnalyticsHelper.logEvent(context, "MOD_Other_Event", "其他事件", "功能點擊", "搜尋");
        context.startActivity(new Intent(context, SearchActivity.class));
    }


    /**
     * Opens the subscribe dialog, first dismissing any one still showing. A non-empty productId is
     * passed as the relative_product_id argument, and the callback is set on the dialog.
     */
    public final void showSubscribeDialog(String productId, final OnNextListener callback) {
        if (!Availability.isAvailable(this)) return;

        SubscribeDialogFragment subscribeDialogFragmentM = subscribeDialog;
        if (subscribeDialogFragmentM != null && subscribeDialogFragmentM.isDialogShowing()) {
            subscribeDialogFragmentM.dismiss();
        }
        SubscribeDialogFragment subscribeDialogFragment = new SubscribeDialogFragment();
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(productId)) {
            args.putString("relative_product_id", productId);
        }
        subscribeDialogFragment.setArguments(args);
        subscribeDialog = subscribeDialogFragment;
        subscribeDialogFragment.callback = callback;
        FragmentHelper.addDialog(getSupportFragmentManager(), subscribeDialogFragment, "SUBSCRIBE_DIALOG");
    }


    /**
     * Shows the pairing choice dialog with three actions: cancel, bind now (which opens the login
     * fragment) and an underlined link that opens a browser page.
     */
    @OnClick
    public void showLoginDialog() {
        Context context = activity;
        AnalyticsHelper.logEvent(context, "MOD_Other_Event", "其他事件", "功能點擊", "配對");
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.msgdialog_a, null);
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.setView(layout);

        View btnCancel = layout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new MainActivity$22(alertDialog));

        View btnMOD = layout.findViewById(R.id.btn_md);
        // The choice dialog is dismissed only after the login fragment has been queued.
        btnMOD.setOnClickListener(v -> {
                AnalyticsHelper.logEvent(activity, "MOD_Other_Event", "其他事件", "功能點擊", "立即綁定");
                showLoginFragment(new MainActivity$23$1(MainActivity.this));
                alertDialog.dismiss();
        });

        TextView buyButton = (TextView) layout.findViewById(R.id.btn_buy);
        buyButton.getPaint().setUnderlineText(true);
        buyButton.setOnClickListener(v -> {
                String buyUrl = "https://www.example/home/consumer/mod-ott/promo/43";
                Intent buyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
                startActivity(buyIntent);
                alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Shows a fresh login dialog fragment and keeps a reference to it, dismissing any previous one
     * still showing, so at most one of these is on screen.
     */
    public final void showLoginFragment(final OnNextListener callback) {
        if (!Availability.isAvailable(this)) return;

        LoginDialogFragment loginDialogFragmentM = loginDialog;
        if (loginDialogFragmentM != null && loginDialogFragmentM.isDialogShowing()) {
            loginDialogFragmentM.dismiss();
        }
        LoginDialogFragment loginDialogFragment = loginDialog = LoginDialogFragment.newInstance();
        loginDialogFragment.callback = callback;
        FragmentHelper.addDialog(getSupportFragmentManager(), loginDialogFragment, "LOGIN_DIALOG");
    }

    /**
     * Asks for confirmation before switching account; the message includes the stored STB
     * equipment id, or "" when no login is stored.
     */
    @OnClick
    public void showLogoutDialog() {
        if (!Availability.isAvailable(this)) return;

        MessageDialogFragment messageDialogFragmentM = messageDialog;
        if (messageDialogFragmentM != null && messageDialogFragmentM.isDialogShowing()) {
            messageDialogFragmentM.dismiss();
        }

        Context context = activity;

        String currentAccount = Prefs.hasValue(context, "login") && AccountManager.getLogin(context) != null
                ? AccountManager.getLogin(context).getStbEquipmentId() : "";

        String message = String.format(getString(R.string.logout_pattern), currentAccount);
        MessageDialogFragment messageDialogFragment = messageDialog = MessageDialogFragment
                .newInstance(getString(R.string.logout_title), message, getString(R.string.logout_confirm), getString(R.string.cancel));
        // On confirm, the same delete request as logout runs, with its own doFinally action.
        messageDialogFragment.positiveListener = v -> {
                AnalyticsHelper.logEvent(activity, "MOD一般事件", "功能使用", "功能點擊", "切換帳號");
                if (!Availability.isAvailable(MainActivity.this)) return;

                RxHelper.network(mProgressView)
                        .compose(bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(context, OttService.deleteNscreenData(context)))
                        .doFinally(new MainActivity$26(MainActivity.this))
                        .subscribe(new RxHelper.ProgressDisposableSubscriber(mProgressView, "provision/deleteNscreenData.php"));
        };
        messageDialogFragment.showDialog(getSupportFragmentManager(), "LOGOUT_DIALOG");
    }

    /**
     * A user with no account id is sent to the login fragment first; otherwise the subscribe
     * dialog opens with no relative product.
     */
    @OnClick
    public void showSalesPlan() {
        AnalyticsHelper.logEvent(activity, "MOD一般事件", "功能使用", "功能點擊", "更多訂閱方案");
        String account = AccountManager.getAccountId(activity);
        if (TextUtils.isEmpty(account)) {
            showLoginFragment(new MainActivity$31(this));
        } else {
            showSubscribeDialog("", new MainActivity$32(this, ""));
        }
    }

    /**
     * Requests authorization for the comma-separated productIds. The result, with selectFirstTab
     * and the ids, is handled by the subscriber, which updates the tabs. Nothing is sent when the
     * activity is unavailable or no account id is stored.
     */
    public final void loadProductInfo(String productIds, boolean selectFirstTab) {

        Date dateStart = new Date();

        Context context = activity;
        String login = AccountManager.getAccountId(context);

        if (Availability.isAvailable(this) && !TextUtils.isEmpty(login)) {
            RxHelper.network(mProgressView)
                    .compose(bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.getAuthorization(context, productIds)))
                    .subscribe(new MainActivity$30(this, mProgressView, selectFirstTab, productIds));


        }


        Date dateEnd = new Date();
        long duration = dateEnd.getTime() - dateStart.getTime();
        long diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration);

    }


    /**
     * Loads the main menu through the network wrapper; the subscriber receives the menu and the
     * progress view.
     */
    public final void showIntro() {
        if (!Availability.isAvailable(this)) return;

        Context context = activity;
        RxHelper.network(mProgressView)
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(context, OttService.getMainMenu(context)))
                .subscribe(new MainActivity$28(this, mProgressView));
    }

    public final void selectFirstTab() {
        // Reset before the availability check, so the index is 0 even when no click is performed.
        selectedTab = 0;
        if (!Availability.isAvailable(this)) return;

        if (tabViews.containsKey(selectedTab)) {
            View view = tabViews.get(selectedTab);
            // performClick runs the tab's own click listener, so selecting the first tab follows
            // the same path as a tap by the user.
            view.performClick();
        }
    }


    /**
     * On every resume this starts two background tasks, checks the exact-alarm permission and
     * loads favourites. Only after a pause does it also refresh the content, and it may show the
     * rating dialog.
     */
    @Override
    public final void onResume() {
        super.onResume();

        new Thread(new MainActivity$41(this)).start();

        try {
            checkExactAlarmPermission(MainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new MainActivity$42()).start();


        if (paused) {
            paused = false;

            Fragment liveReplayFragment;
            boolean forceUpdate = false;

            // A true force_update_tab flag is cleared right away, so it applies to one resume
            // only, and the stored tab index is restored.
            if (Prefs.hasValue(activity, "force_update_tab")) {
                if (Prefs.getPrefs(activity).getBoolean("force_update_tab", false)) {
                    Prefs.set(activity, "force_update_tab", Boolean.FALSE);
                    restoreTabIndex();
                    forceUpdate = true;
                }
            }


            {
                if (menuInfos.size() > 0 && menuInfos.containsKey(currentMenuKey)) {
                    MenuInfo menuInfo = menuInfos.get(currentMenuKey);
                    liveReplayFragment = getSupportFragmentManager().findFragmentByTag(menuInfo.getId());
                } else {
                    liveReplayFragment = null;

                }

                // The first tab is selected when the current tab's fragment is missing, detached
                // or hidden; if it is still visible, the first tab is selected only when
                // force_update_tab was set.
                refreshContent(liveReplayFragment == null || !liveReplayFragment.isAdded() || !liveReplayFragment.isVisible() ? true : forceUpdate);
            }
        }


        boolean showApprate = false;

        try {
            // A "1" stored under hasrated_ plus the current period key means the user already
            // rated in this period, so no prompt is shown.
            if (Prefs.getString(this,"hasrated_" + Prefs.getString(this,"enableapprateperiodKey")).equals("1")){
                showApprate = false;
            } else {

                if(CustomRate.rateEnabled.equals("1")) {
                    // forceRate "1" turns the prompt on directly; each of the following checks can
                    // also turn it on, but none turns it off.
                    showApprate = CustomRate.forceRate.equals("1");

                    String[] release_value = CustomRate.getReleaseValues(this);
                    // The prompt also turns on when all three release values are non-empty.
                    if (!release_value[0].equals("") && !release_value[1].equals("") && !release_value[2].equals("")) {
                        showApprate = true;
                    }
                    // 10800000 ms is 3 hours of play time.
                    if (CustomRate.playTime > 10800000L) {
                        showApprate = true;
                    }
                    if (Prefs.getString(this,"SeenPaidVideo").equals("1")) {
                        showApprate = true;
                    }

                } else {
                    showApprate = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(showApprate) {
            CustomRate.showRateDialog(this);
        }

        try {
            ChannelTvFragment.fetchFavorites(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Requests the content URL for pid with the device type and an empty streaming protocol; the
     * subscriber gets pid, the account id and id to continue playback.
     */
    public final void openProduct(String pid, String id) {

        Context context = activity;
        String login = AccountManager.getAccountId(this);
        String streamingProtocol = "";

        // "2" is sent for tablets and "1" for phones, using the same is_tablet flag that picked
        // the layout.
        String deviceType = getResources().getBoolean(R.bool.is_tablet) ? "2" : "1";

        Flowable flowable = RxHelper.network(mProgressView)
                .compose(bindToLifecycle())
                .flatMap(RxHelper.applyIfAvailable(context, OttService.getContentUrl(context, pid, "", deviceType, streamingProtocol)));
        flowable.subscribe(new MainActivity$43(this, mProgressView, pid, login, id));

    }


    /**
     * Updates the shared screen size after a rotation or resize and passes the change to the
     * drawer toggle.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            App.screenWidth = dm.widthPixels;
            App.screenHeight = dm.heightPixels;

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Back closes an open drawer first. With more than one back-stack entry it pops one; with
     * exactly one it finishes the activity after any shared-element transition; with none it uses
     * the default behaviour.
     */
    @Override public final void onBackPressed() {
        if (isAnyDrawerOpen()) {
            closeDrawers();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            int stackCount = fm.getBackStackEntryCount();
            if (stackCount > 1) {
                getSupportFragmentManager().popBackStack();
            } else if (stackCount == 1) {

                supportFinishAfterTransition();

            } else {

                super.onBackPressed();
            }
        }
    }
}
