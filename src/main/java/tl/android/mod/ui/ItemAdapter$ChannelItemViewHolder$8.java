/*
 * Toggles a reminder for a program from its alarm button. If an alarm already exists for the
 * element, it is looked up, removed from storage and cancelled, and the button goes back to its
 * unbooked image. Otherwise a new alarm with a fresh notification id is saved, then scheduled, and
 * the button shows its booked image.
 */
package tl.android.mod.ui;

import android.view.View;

import org.joda.time.DateTime;

import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.Product;
import tl.android.mod.notification.Alarm;
import tl.android.mod.notification.AlarmScheduler;
import tl.android.mod.notification.NotificationId;

class ItemAdapter$ChannelItemViewHolder$8 implements View.OnClickListener {

    public final ItemAdapter.ChannelItemViewHolder holder;
    public final Element element;
    public final Product product;

    public ItemAdapter$ChannelItemViewHolder$8(ItemAdapter.ChannelItemViewHolder holder, Element element, Product product) {
        this.holder = holder;
        this.element = element;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        if(AlarmScheduler.hasAlarmForElement(holder.context, element))
        {
            Alarm alarm = AlarmScheduler.findAlarmByElement(holder.context, element);
            AlarmScheduler.removeAlarm(holder.context, alarm);
            AlarmScheduler.cancelAlarm(holder.context, alarm);
            holder.mBtnSearchProgramAlarm.setBackgroundResource(R.drawable.btn_book_program);
        } else
        {
            Alarm alarm;
            int alarmId;
            DateTime startTime;
            DateTime alarmTime;
            alarmId = NotificationId.nextId(holder.context);
            // The product's start timestamp is in seconds and DateTime takes milliseconds, so for
            // example 1,700,000,000 becomes 1,700,000,000,000 ms.
            startTime = new DateTime(product.getStartTimestamp() * 1000L);
            // Remind 15 minutes ahead, or at the start if that moment has already passed
            alarmTime = startTime.minusMinutes(15);
            // The test is "not after", so a reminder time exactly equal to now also falls back.
            // For example, a start 10 minutes away gives a reminder time 5 minutes in the past, so
            // the start time itself is used.
            if(!alarmTime.isAfter(new DateTime())) {
                alarmTime = startTime;
            }
            alarm = new Alarm(alarmId, alarmTime, element);
            AlarmScheduler.saveAlarm(holder.context, alarm);
            AlarmScheduler.scheduleAlarm(holder.context, alarm);
            holder.mBtnSearchProgramAlarm.setBackgroundResource(R.drawable.btn_book_program_h);
        }
    }
}
