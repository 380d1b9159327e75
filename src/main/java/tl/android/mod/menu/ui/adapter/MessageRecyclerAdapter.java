/*
 * Shows Message entries as rows with a title, the content text and a date-time string, using the
 * item_message layout. onCreateViewHolder inflates a row and the ViewHolder finds its three text
 * views once. onBindViewHolder copies the fields of the message at that position into them. The
 * list is kept by reference, so its size sets the row count.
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
import tl.android.mod.menu.model.Message;

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.ViewHolder> {
    /**
     * Must be non-null; getItemCount calls size on it.
     */
    private List<Message> mDataSet;

    public MessageRecyclerAdapter(List<Message> mDataSet) {
        this.mDataSet = mDataSet;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position comes from RecyclerView and lies within 0 to size-1 while the list is
        // unchanged.
        final Message cancelSubscribeMC = mDataSet.get(position);
        holder.title_tv.setText(cancelSubscribeMC.getMsgTitle());
        holder.msgContent_tv.setText(cancelSubscribeMC.getMsgContent());
        holder.time_tv.setText(cancelSubscribeMC.getMsgDateTime());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView own adding the row to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView title_tv;
        public TextView msgContent_tv;
        public TextView time_tv;

        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title_tv = view.findViewById(R.id.title_tv);
            // Content and time are read from the views with ids textView2 and duration_tv, so
            // renaming those ids in item_message requires changing these lookups.
            msgContent_tv = view.findViewById(R.id.textView2);
            time_tv = view.findViewById(R.id.duration_tv);
        }
    }
}
