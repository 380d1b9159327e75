/*
 * Shows a list of SubscribeTerm entries in a RecyclerView, one continue_rent_cell row per entry.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its child views once.
 * onBindViewHolder then copies the library, time and subtitle text of the entry at that position
 * into those views. The adapter keeps the caller's list by reference, so the row count and
 * contents follow that list as it stands when RecyclerView asks.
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

public class ContinueRentAdapter extends RecyclerView.Adapter<ContinueRentAdapter.ViewHolder> {
    /**
     * Held by reference and must not be null, since getItemCount calls size on it.
     */
    private List<SubscribeTerm> mDataSet;

    public ContinueRentAdapter(List<SubscribeTerm> mDataSet) {
        this.mDataSet = mDataSet;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so get stays in range as long
        // as the list is not changed without notifying the adapter.
        final SubscribeTerm cancelSubscribeMC = mDataSet.get(position);
        holder.library_tv.setText(cancelSubscribeMC.getLibrary());
        holder.rent_price_tv.setText(cancelSubscribeMC.getStart_auth_time());
        holder.subtitle_tv.setText(cancelSubscribeMC.getSubtitle());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the cell root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.continue_rent_cell,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's child views so each bind skips findViewById; an id missing from the layout
     * leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView library_tv;
        public TextView rent_price_tv;
        public TextView start_auth_time_tv;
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
        }
    }
}
