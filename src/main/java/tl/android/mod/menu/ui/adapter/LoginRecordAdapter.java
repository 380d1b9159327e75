/*
 * Lists LoginRecord entries as rows showing device type name and login time. onBindViewHolder maps
 * each adapter position to the mirrored list index, so the last element of the list is shown
 * first. Every row uses the login_info_cell layout and one LoginInfoViewHolder type.
 */
package tl.android.mod.menu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tl.android.mod.menu.R;
import tl.android.mod.menu.model.LoginRecord;

public class LoginRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; getItemCount and the reversed index in onBindViewHolder both read its
     * current size.
     */
    List<LoginRecord> loginRecords;

    public LoginRecordAdapter(List<LoginRecord> loginRecords) {
        this.loginRecords = loginRecords;
    }

    @Override
    public int getItemCount() {
        return loginRecords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int p) {
        // Reverses the order: with 5 records, p=0 reads index 4 and p=4 reads index 0.
        int position = loginRecords.size()-1-p;
        // This cast holds because onCreateViewHolder only ever returns a LoginInfoViewHolder.
        LoginInfoViewHolder viewHolder = (LoginInfoViewHolder) holder;
        LoginRecord channel = loginRecords.get(position);
        viewHolder.device_tv.setText(channel.getDeviceTypeName());
        viewHolder.time_tv.setText(channel.getLoginTime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_info_cell, parent, false);
        return new LoginInfoViewHolder(view);
    }

    public class LoginInfoViewHolder extends RecyclerView.ViewHolder{

        public TextView device_tv;
        public TextView time_tv;
        public View view;

        public LoginInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            device_tv = view.findViewById(R.id.device_tv);
            time_tv = view.findViewById(R.id.time_tv);
        }
    }

}
