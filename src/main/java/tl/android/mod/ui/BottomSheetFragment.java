/*
 * Shows a bottom sheet with an optional title and a list of ListItem entries, both read from the
 * fragment arguments under "title" and "items". onCreate applies the sheet theme, onCreateView
 * inflates the layout, and onViewCreated wires the cancel button, the divider list and the
 * adapter. Tapping an item runs the MainActivity$40 listener, which logs an analytics event and
 * opens the item's content through IntentBuilder. The sheet is then dismissed whether or not a
 * listener is set.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import tl.android.mod.R;
import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.ListItem;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.util.IntentBuilder;

/**
 * 單行多行選單
 * =============================================================================
 */
public class BottomSheetFragment extends BottomSheetDialogFragment
{
    /**
     * Marker type. Item clicks cast it to MainActivity$40, so any other
     * implementation throws ClassCastException.
     */
    public interface OnItemClickListener
    {

    }


    /**
     * Both views are assigned in onViewCreated and are null before it runs.
     */
    public TextView titleView;
    public RecyclerView recyclerView;

    /**
     * Callers assign this before showing the sheet. When it is null, tapping an item only
     * dismisses the sheet.
     */
    public BottomSheetFragment.OnItemClickListener itemClickListener;


    public BottomSheetFragment()
    {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The style must be set in onCreate, before the dialog is created, for the theme to take
        // effect.
        int style = DialogFragment.STYLE_NORMAL, theme = R.style.BottomSheetDialogTheme;
        setStyle(style, theme);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Puts a fixed dummy entry into the bundle before the superclass saves its state, so the
        // saved bundle always holds at least one entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView)view.findViewById(R.id.title_text);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);

        // Cancel simply dismisses the sheet without calling the item listener.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        Context context = getContext();
        DividerDecoration decoration = new DividerDecoration(context, R.drawable.divider_dark);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);

        if (getArguments() != null)
        {
            // The title view is shown only when the "title" key is present. A present key with a
            // null value shows an empty title.
            boolean hasTitle = getArguments().containsKey("title");
            if (hasTitle)
            {
                String title = getArguments().getString("title");
                titleView.setText(title);
            }

            titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

            // Without an "items" argument no adapter is set, and the list stays empty.
            if (getArguments().containsKey("items"))
            {
                ArrayList<ListItem> items = getArguments().getParcelableArrayList("items");
                ItemAdapter adapter = new ItemAdapter(13,
                    items, new ItemAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(@NonNull Parcelable item)
                    {
                        if (itemClickListener != null)
                        {
                            // Sends an analytics event, then opens the item's content (its
                            // link) from the main activity.
                            MainActivity$40 listener = (MainActivity$40)itemClickListener;
                            // The adapter delivers a Parcelable, which is cast back to the
                            // ListItem type that was passed in.
                            ListItem listItem = (ListItem)item;
                            MainActivity mainActivity = listener.activity;
                            AnalyticsHelper.logEvent(mainActivity.activity, "MOD\u4e00\u822c\u4e8b\u4ef6", "\u529f\u80fd\u4f7f\u7528",
                                "\u529f\u80fd\u9ede\u64ca", "\u7dda\u4e0a\u5ba2\u670d");
                            // The logged event uses fixed category, action and label strings. The
                            // link opened is the item's content field.
                            IntentBuilder.openLink(mainActivity.activity, listItem.content);
                        }

                        // The sheet is dismissed after every item tap, whether or not a listener
                        // is set.
                        dismiss();
                    }

                });

                recyclerView.setAdapter(adapter);
            }
        }
    }

}
