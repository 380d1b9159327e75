package tl.android.mod.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword suggestions under the search box: one text row per item. A tap hands the row's
 * text to onItemClickListener, to be filled into the box and searched.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CharSequence searchText, boolean fillInTextEdit, boolean startSearch);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setOnClickListener(new SearchClickListener(this, 5));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText((CharSequence) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(((TextView) v).getText(), true, true);
        }
    }
}
