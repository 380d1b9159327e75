package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Objects;

import org.joda.time.DateTime;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.Program;
import tl.android.mod.model.UIInfo;
import tl.android.mod.notification.Alarm;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.notification.NotificationId;

/**
 * Handles clicks on channel items, letting the element's current program choose the action. A
 * program on air is dispatched through ElementHandler. An ended program with a TS id opens
 * PlayerActivity in replay mode. A program not yet started toggles a reminder alarm. Every handled
 * click first logs an analytics event whose label joins the element and program titles. After an
 * alarm toggle, the item adapter is notified so its rows are rebound.
 */
class Category2Fragment$UiInfoAdapter$UiViewHolder$24 implements ItemAdapter.OnItemClickListener {
    public final ItemAdapter itemAdapter;
    public final Category2Fragment.UiInfoAdapter.UiViewHolder holder;
    public final UIInfo uiInfo;

    public Category2Fragment$UiInfoAdapter$UiViewHolder$24(Category2Fragment.UiInfoAdapter.UiViewHolder uiviewholder, UIInfo uiinfo, ItemAdapter itemadapter) {
        holder = uiviewholder;
        uiInfo = uiinfo;
        itemAdapter = itemadapter;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        if (parcelable instanceof Element) {
            Element element = (Element) parcelable;
            Program program = element.getCurrentProgram();
            // Elements with no current program do nothing, not even logging.
            if (program != null) {
                // Example: element "News" with program "Noon" gives the label "News|Noon".
                String s = element.getTitle() + "|" + program.getTitle();
                Category2Fragment.UiInfoAdapter.UiViewHolder viewholder = holder;
                Category2Fragment.UiInfoAdapter uiinfoadapter = viewholder.adapter;
                AnalyticsHelper.logEvent(uiinfoadapter.context, "MOD\u4E00\u822C\u4E8B\u4EF6", uiinfoadapter.fragment.buildItemKey(uiInfo), "\u5361\u7247\u9ede\u64ca", s);
                boolean onAir = program.isOnAir();
                Category2Fragment.UiInfoAdapter uiinfoadapter1 = viewholder.adapter;
                if (onAir) {
                    ElementHandler.dispatchElement(uiinfoadapter1.context, element);
                } else if (program.isEnded()) {
                    if (program.hasTsId()) {
                        Context context = uiinfoadapter1.context;
                        int requestCode = PlayerActivity.REQUEST_CODE;
                        Objects.toString(element);
                        Intent intent = new Intent(context, PlayerActivity.class);
                        Bundle bundle = new Bundle();
                        // The element and replay=true travel in a nested Bundle under the "bundle"
                        // extra.
                        bundle.putParcelable("element", element);
                        bundle.putBoolean("replay", true);
                        intent.putExtra("bundle", bundle);
                        uiinfoadapter1.fragment.startActivity(intent);
                    }
                } else {
                    // A tap on a program that already has an alarm removes the stored alarm and
                    // cancels it, so repeated taps switch the reminder on and off.
                    if (AlarmScheduler.hasAlarmForElement(uiinfoadapter1.context, element)) {
                        Alarm alarm = AlarmScheduler.findAlarmByElement(uiinfoadapter1.context, element);
                        AlarmScheduler.removeAlarm(uiinfoadapter1.context, alarm);
                        AlarmScheduler.cancelAlarm(uiinfoadapter1.context, alarm);
                    } else {
                        // A notification id is drawn even when the start time turns out to be null
                        // and no alarm is made.
                        int notificationId = NotificationId.nextId(uiinfoadapter1.context);
                        DateTime datetime = program.getStartDateTime();
                        if (datetime != null) {
                            // Remind 15 minutes ahead unless that moment has already passed
                            DateTime reminderTime = datetime.minusMinutes(15);
                            // Example: for a program starting at 20:00 and clicked at 19:30, the
                            // alarm is at 19:45. If clicked at 19:50, 19:45 has passed, so the
                            // alarm is set for 20:00.
                            DateTime alarmTime = reminderTime.isAfter(new DateTime()) ? reminderTime : datetime;
                            Alarm alarm1 = new Alarm(notificationId, alarmTime, element);
                            // Saved and then scheduled, mirroring the removeAlarm and cancelAlarm
                            // pair that undoes it.
                            AlarmScheduler.saveAlarm(uiinfoadapter1.context, alarm1);
                            AlarmScheduler.scheduleAlarm(uiinfoadapter1.context, alarm1);
                        }
                    }
                    // Runs after both adding and removing, so the list redraws with the new
                    // reminder state.
                    itemAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
