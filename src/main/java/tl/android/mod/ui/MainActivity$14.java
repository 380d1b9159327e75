/*
 * Handles taps on side-menu entries. It refreshes the adapter, logs an analytics event with the
 * entry's name, then switches on the SideMenu id to open a screen or a dialog. Ids 1, 3, 4, 12, 13
 * and 16 need a login and show the login dialog when there is none. Some screens get a callback
 * through a static setter that runs before the activity starts. Ids 14, 15 and any unlisted value
 * only refresh and log.
 */
package tl.android.mod.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import tl.android.mod.App;
import tl.android.mod.MODAPI.MODAPI;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.menu.ui.MyFavoriteActivity;
import tl.android.mod.menu.ui.OtherSettingActivity;
import tl.android.mod.menu.ui.RedeemActivity;
import tl.android.mod.menu.ui.ViewHistoryActivity;
import tl.android.mod.model.ListItem;
import tl.android.mod.model.SideMenu;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.FragmentHelper;

class MainActivity$14 implements ItemAdapter.OnItemClickListener {
    public final MainActivity mainActivity;

    public MainActivity$14(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // tl.android.mod.ui.ItemAdapter.OnItemClickListener
    public final void onItemClick(Parcelable parcelable) {
        MainActivity mainActivity = this.mainActivity;
        // This runs for every tap, including ids that lead to no action.
        mainActivity.sideMenuAdapter.notifyDataSetChanged();
        SideMenu sideMenu = (SideMenu) parcelable;
        MainActivity activity = mainActivity.activity;
        // The tapped entry's name is passed as the event label; the other three arguments are
        // fixed.
        AnalyticsHelper.logEvent(activity, "MOD_Side_Bar_Event", "\u5de6\u5074\u9078\u55ae", "\u529f\u80fd\u9ede\u64ca", sideMenu.name);
        switch (sideMenu.id) {
            case 1:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    mainActivity.showLoginDialog();
                    return;
                }
                // The play listener is stored statically before the start, so the favourites
                // screen can hand a chosen product back to this activity.
                MyFavoriteActivity.setOnPlayListener(new MainActivity$17(mainActivity));
                mainActivity.startActivity(new Intent(activity, MyFavoriteActivity.class));
                return;
            case 2:
                mainActivity.startActivity(new Intent(activity, ProgramReminderActivity.class));
                return;
            case 3:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    mainActivity.showLoginDialog();
                    return;
                }
                ViewHistoryActivity.setOnPlayListener(new MainActivity$18(mainActivity));
                mainActivity.startActivity(new Intent(activity, ViewHistoryActivity.class));
                return;
            case 4:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    mainActivity.showLoginDialog();
                    return;
                } else {
                    // The value entered in the confirm dialog goes to MainActivity$19, which
                    // stores it as the order key and opens purchase records.
                    MainActivity.showConfirmDialog(mainActivity, "\u8acb\u8f38\u5165\u300c\u8a02\u95b1\u5bc6\u78bc\u300d\u9032\u5165",
                            new MainActivity$19(mainActivity));
                    return;
                }
            case 5:
                mainActivity.startActivity(new Intent(activity, RedeemActivity.class));
                return;
            case 6:
                OtherSettingActivity.setOnSelectListener(new MainActivity$20(mainActivity));
                // The menu map is serialised to JSON with Gson and placed in the intent, so the
                // settings screen receives a string snapshot, not the live map.
                mainActivity.startActivity(OtherSettingActivity.buildIntent(activity, new Gson().toJson(MainActivity.menuInfos)));
                MainActivity.closeDrawers();
                return;
            case 7:
                mainActivity.showLogoutDialog();
                return;
            case 8:
                mainActivity.startActivity(new Intent(activity, InfoActivity.class));
                return;
            case 9:
                // When the activity is not available, the tap is ignored.
                if (Availability.isAvailable(mainActivity)) {
                    DialogFragment dialogFragment = mainActivity.qaDialog;
                    // A QA dialog that is already showing is dismissed before the field is pointed
                    // at the new one.
                    if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                        mainActivity.qaDialog.dismiss();
                    }
                    QaDialogFragment qaDialogFragment = new QaDialogFragment();
                    qaDialogFragment.setArguments(new Bundle());
                    mainActivity.qaDialog = qaDialogFragment;
                    FragmentHelper.addDialog(mainActivity.getSupportFragmentManager(), qaDialogFragment, "QA_DIALOG");
                    return;
                }
                return;
            case 10:
                if (Availability.isAvailable(mainActivity)) {
                    DialogFragment bottomSheetDialog = mainActivity.bottomSheetDialog;
                    if (bottomSheetDialog != null && bottomSheetDialog.getDialog() != null && bottomSheetDialog.getDialog().isShowing()) {
                        mainActivity.bottomSheetDialog.dismiss();
                    }
                    // Builds a one-item list whose content is App.customerServiceUrl; taps on it
                    // go to MainActivity$40.
                    ArrayList arrayList = new ArrayList();
                    ListItem listItem = new ListItem();
                    listItem.name = "\u7dda\u4e0a\u5ba2\u670d";
                    listItem.content = App.customerServiceUrl;
                    arrayList.add(listItem);
                    BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("items", arrayList);
                    bottomSheetFragment.setArguments(bundle);
                    mainActivity.bottomSheetDialog = bottomSheetFragment;
                    bottomSheetFragment.itemClickListener = new MainActivity$40(mainActivity);
                    bottomSheetFragment.show(mainActivity.getSupportFragmentManager(), "BottomSheetDialog");
                    return;
                }
                return;
            case 11:
                mainActivity.startActivity(new Intent(activity, Setting_Index_Activity.class));
                MainActivity.closeDrawers();
                return;
            case 12:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    // Unlike the other login-gated entries, this one closes the drawers whether it
                    // shows the login dialog or the remote controller.
                    mainActivity.showLoginDialog();
                } else {
                    mainActivity.startActivity(new Intent(activity, RemoteControllerActivity.class));
                }
                MainActivity.closeDrawers();
                return;
            case 13:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    mainActivity.showLoginDialog();
                    return;
                } else if (MODAPI.checkLpvrStatus(mainActivity)) {
                    mainActivity.startActivity(new Intent(activity, ScheduleRecordingActivity.class));
                    return;
                } else {
                    MainActivity.showMessage(MODAPI.lpvrError);
                    return;
                }
            case 16:
                if (!AccountManager.isLoggedIn(mainActivity)) {
                    mainActivity.showLoginDialog();
                    return;
                } else {
                    mainActivity.startActivity(new Intent(activity, ChannelManagementActivity.class));
                    return;
                }
            default:
                return;
        }
    }
}
