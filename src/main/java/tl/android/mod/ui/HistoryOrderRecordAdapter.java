/*
 * Shows a list of orders in a RecyclerView, one row per order with its item name, start date and
 * list price. onCreateViewHolder inflates the row layout and caches its three text views on the
 * holder, and onBindViewHolder fills them from the order at the given position. The list is kept
 * by reference, so its current contents decide the row count.
 */
package tl.android.mod.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Order;

public class HistoryOrderRecordAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; may be null.
     */
    public final List<Order> orders;

    public HistoryOrderRecordAdapter(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public final int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into it.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Order order = orders.get(position);
        // A null entry in the list gets a row of empty strings instead of throwing.
        viewHolder.nameTextView.setText(order != null ? order.getOrderItemName() : "");
        viewHolder.dateTextView.setText(order != null ? order.getOrderStartDate() : "");
        viewHolder.priceTextView.setText(order != null ? order.getListPrice() : "");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_order_record_cell, parent, false));
        viewHolder.nameTextView = viewHolder.itemView.findViewById(R.id.purchase_record_name);
        viewHolder.dateTextView = viewHolder.itemView.findViewById(R.id.purchase_record_date);
        viewHolder.priceTextView = viewHolder.itemView.findViewById(R.id.purchase_record_price);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTextView;
        public TextView priceTextView;
        public TextView dateTextView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
