/*
 * Handles clicks on a program list entry. A playable program switches the activity to that element
 * and reloads its content. Any other program toggles a reminder: an existing alarm is removed and
 * cancelled, and otherwise a new alarm is saved and scheduled. After a toggle the program adapter
 * is notified to redraw the list.
 */
package tl.android.mod.ui.dual;

import android.os.Parcelable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import tl.android.mod.model.Element;
import tl.android.mod.model.Program;
import tl.android.mod.notification.Alarm;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.notification.NotificationId;
import tl.android.mod.ui.ElementBuilder;

class ChannelDetailDualActivity$32 implements ElementBuilder.OnItemClickListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$32(ChannelDetailDualActivity channelDetailDualActivity) {
        this.activity = channelDetailDualActivity;
    }

    @Override
    public final void onItemClick(Parcelable parcelable) {
        Program currentProgram;
        // Clicks on anything other than an Element, or on an element with no current program, are
        // ignored.
        if ((parcelable instanceof Element) && (currentProgram = ((Element) parcelable).getCurrentProgram()) != null) {
            // On-air programs, and ended ones that still have a TS id, are playable and switch to
            // that element. mElement must be set before refreshTitle and loadContent read it.
            if (currentProgram.isOnAir() || (currentProgram.isEnded() && currentProgram.hasTsId())) {
                this.activity.mElement = (Element) parcelable;
                this.activity.refreshTitle();
                this.activity.loadContent();
                return;
            }
            // Upcoming program: toggle its reminder alarm
            Element element = (Element) parcelable;
            // The alarm is both removed from storage and cancelled with the scheduler, so it
            // neither stays listed nor fires.
            if (AlarmScheduler.hasAlarmForElement(this.activity.self, element)) {
                Alarm findAlarmByElement = AlarmScheduler.findAlarmByElement(this.activity.self, element);
                AlarmScheduler.removeAlarm(this.activity.self, findAlarmByElement);
                AlarmScheduler.cancelAlarm(this.activity.self, findAlarmByElement);
            } else {
                int nextId = NotificationId.nextId(this.activity.self);
                DateTime startDateTime = currentProgram.getStartDateTime();
                // A program with no start time gets no alarm, but the adapter is still refreshed
                // below.
                if (startDateTime != null) {
                    String formatStartTime = currentProgram.formatStartTime("yyyy-MM-dd HH:mm:ss");
                    DateTime minusMinutes = startDateTime.minusMinutes(15);
                    String print = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(minusMinutes);
                    // Remind 15 minutes ahead unless that time has already passed
                    if (minusMinutes.isAfter(new DateTime())) {
                        startDateTime = minusMinutes;
                    }
                    Alarm alarm = new Alarm(nextId, startDateTime.getMillis(), element);
                    // The alarm is saved before it is scheduled, so a scheduled alarm always has a
                    // stored record that hasAlarmForElement and findAlarmByElement can find.
                    AlarmScheduler.saveAlarm(this.activity.self, alarm);
                    AlarmScheduler.scheduleAlarm(this.activity.self, alarm);
                }
            }
            AlarmScheduler.loadAllAlarms(this.activity.self).size();
            this.activity.mProgramAdapter.notifyDataSetChanged();
        }
    }
}
