/*
 * Shows a list of SubscribeTerm entries in a RecyclerView, one daily_rent_cell row per entry. Each
 * row shows the library, rent price, start and end authorization times and the subtitle of its
 * entry. onCreateViewHolder inflates the row, and the ViewHolder finds its views once.
 * onBindViewHolder fills those views for the entry at the given position. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package tl.android.mod.menu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tl.android.mod.menu.R;
import tl.android.mod.menu.model.SubscribeTerm;

public class DailyRentAdapter extends RecyclerView.Adapter<DailyRentAdapter.ViewHolder> {
    /**
     * Caller's list, kept by reference; it must be non-null because getItemCount reads its size.
     */
    private List<SubscribeTerm> mDataSet;

    public DailyRentAdapter(List<SubscribeTerm> mDataSet) {
        this.mDataSet = mDataSet;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Position is always within 0 to size-1 for an unchanged list, so get does not throw here.
        final SubscribeTerm cancelSubscribeMC = mDataSet.get(position);
        holder.library_tv.setText(cancelSubscribeMC.getLibrary());
        holder.rent_price_tv.setText(cancelSubscribeMC.getRent_price());
        holder.start_auth_time_tv.setText(cancelSubscribeMC.getStart_auth_time());
        holder.end_auth_time_tv.setText(cancelSubscribeMC.getEnd_auth_time());
        holder.subtitle_tv.setText(cancelSubscribeMC.getSubtitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given only for layout params; attachToRoot stays false so RecyclerView can
        // add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_rent_cell,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Each view is found once per inflated row and reused across binds of recycled rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView library_tv;
        public TextView rent_price_tv;
        public TextView start_auth_time_tv;
        public TextView end_auth_time_tv;
        public Button purchase_button;
        public TextView subtitle_tv;
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            library_tv = view.findViewById(R.id.library_tv);
            rent_price_tv = view.findViewById(R.id.rent_price_tv);
            subtitle_tv = view.findViewById(R.id.sub_title);
            start_auth_time_tv = view.findViewById(R.id.start_auth_time_tv);
            purchase_button = view.findViewById(R.id.purchase_button);
            // Looked up after the others; order does not matter because each lookup is
            // independent.
            end_auth_time_tv = view.findViewById(R.id.end_auth_time_tv);

        }
    }
}
