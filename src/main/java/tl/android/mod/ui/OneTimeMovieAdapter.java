/*
 * Lists purchase records as RecyclerView rows, each showing a name, a purchase date and a price.
 * `onCreateViewHolder` inflates a cell and caches its three text views in the holder, and
 * `onBindViewHolder` fills them from the `TVODBill` at that position. A null entry gives a row of
 * empty texts.
 */
package tl.android.mod.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.TVODBill;

public class OneTimeMovieAdapter extends RecyclerView.Adapter {
    /**
     * Raw list with no constructor to set it, so it must be assigned before the RecyclerView calls
     * `getItemCount`; every element must be a `TVODBill` or null, or the cast at bind time throws.
     */
    public List items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever returns this adapter's
        // `ViewHolder`.
        ViewHolder viewHolder = (ViewHolder) holder;
        TVODBill tvodBill = (TVODBill) items.get(position);

        viewHolder.nameText.setText((tvodBill == null) ? "" : tvodBill.getName());
        viewHolder.dateText.setText((tvodBill == null) ? "" : tvodBill.getPurchaseDate());
        viewHolder.priceText.setText((tvodBill == null) ? "" : tvodBill.getPrice());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // `attachToRoot` is false since the RecyclerView attaches the row itself; passing the
        // parent still gives the cell proper layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_time_movie_cell, parent, false);

        ViewHolder viewHolder =  new ViewHolder(view);
        viewHolder.nameText = (TextView) view.findViewById(R.id.purchase_record_name);
        viewHolder.dateText = (TextView) view.findViewById(R.id.purchase_record_date);
        viewHolder.priceText = (TextView) view.findViewById(R.id.purchase_record_price);
        return viewHolder;
    }

    /**
     * The text fields are filled in by `onCreateViewHolder`, not by this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView priceText;
        public TextView dateText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
