/*
 * Lists the programs of the stored reminder alarms and lets the user delete one. Deleting removes
 * the alarm from storage, cancels its AlarmManager entry and reloads the list.
 */
package tl.android.mod.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tl.android.mod.model.Element;
import tl.android.mod.notification.Alarm;
import tl.android.mod.notification.AlarmScheduler;

/**
 * Side-menu "Program reminders": the programs booked through AlarmScheduler, one row each; a
 * row's delete button removes and cancels its alarm.
 */
public class ProgramReminderActivity extends BaseActivity {
    /**
     * Shared with the adapter; load refills it in place, so the adapter keeps the same list
     * object.
     */
    public final ArrayList<Element> elements = new ArrayList<>();
    public ItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter(15, elements, (ItemAdapter.OnItemClickListener) this::delete);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        load();
    }

    public void load() {
        elements.clear();
        for (Alarm alarm : AlarmScheduler.loadAllAlarms(this)) {
            // Alarms without an element are left out of the list.
            if (alarm.element != null) {
                elements.add(alarm.element);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void delete(Parcelable item) {
        // Looks the alarm up by program content. If none matches, alarm is null and both calls
        // below return without effect.
        Alarm alarm = AlarmScheduler.findAlarmByElement(this, (Element) item);
        AlarmScheduler.removeAlarm(this, alarm);
        AlarmScheduler.cancelAlarm(this, alarm);
        load();
    }
}
