/*
 * Shows an array of option strings as single-choice radio rows in a list view, with
 * `selectedPosition` marking the one checked row. A click on a row or on its radio button reports
 * the index to the listener, stores it as the new selection, then calls `notifyDataSetChanged` so
 * every visible row rebinds and only the chosen radio stays checked. Any row whose text contains
 * "Not Supported" keeps its slot in the count but has both children hidden.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tl.android.mod.R;

public class MultiSettingAdapter extends BaseAdapter {

    public interface OnClickListener {
        void onItemClick(int position);
    }

    public interface OnItemListener {
        void onStateChanged(boolean isChecked);
    }

    public final OnClickListener listener;
    public final LayoutInflater inflater;
    /**
     * Index of the checked row, set by the constructor and then by each click; a value outside
     * 0..items.length-1 leaves no row checked.
     */
    public int selectedPosition;
    public final Context context;
    public final String[] items;
    /**
     * Overwritten on every `getView` call, so it only refers to the holder of the row bound last.
     */
    public viewHolder holder;

    public MultiSettingAdapter(Context context, int selectedPosition, String[] items, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int i) {
        return items[i];
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {

        // The holder rides on the view's tag, so a recycled row skips the `findViewById` lookups.
        if (view == null) {
            holder = new viewHolder();
            view = inflater.inflate(R.layout.list_item_multi_setting_list, null);
            holder.titleText = (TextView) view.findViewById(R.id.multi_item_text);
            holder.radioButton = (RadioButton) view.findViewById(R.id.multi_radio_btn);
            view.setTag(holder);

        } else {
            holder = (viewHolder) view.getTag();
        }

        if (items != null) {
            // Hidden rows return early; the else branch must reset both children to VISIBLE
            // because a recycled view may come from a hidden row.
            if (items[i].contains("Not Supported")) {
                holder.titleText.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.GONE);
                return view;
            } else {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.radioButton.setVisibility(View.VISIBLE);
            }

            holder.titleText.setText(items[i]);

            // The listener runs before `selectedPosition` changes, so during the callback it still
            // holds the old index: with 0 selected, a click on row 2 calls `onItemClick(2)`, then
            // sets 2 and rebinds. With a null listener a click changes nothing.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(i);
                        selectedPosition = i;
                        notifyDataSetChanged();
                    }
                }
            });

            // A row click does the same, but an exception from the listener is caught and printed
            // rather than thrown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (listener != null) {
                            listener.onItemClick(i);
                            selectedPosition = i;
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Both branches set the checked state because a recycled radio keeps whatever state
            // its last row gave it.
            if (selectedPosition == i) {
                holder.radioButton.setChecked(true);
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                holder.radioButton.setChecked(false);
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        }
        return view;
    }

    public class viewHolder {
        public TextView titleText;
        public RadioButton radioButton;
    }
}
