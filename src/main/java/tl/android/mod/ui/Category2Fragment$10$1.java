/*
 * Builds the resume-watching list once the EPG lite data arrives. It flattens the playing-record
 * categories, attaches each record's program list from the EPG element map, keeps at most five
 * records and shows them in a new RecyclerView section under the section title. The adapter is
 * stored on the fragment so that the favorite toggle can refresh it, and the fragment is then
 * asked to load and update the shown items.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.EpgLite;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.PlayingRecordCategory;
import tl.android.mod.ui.widget.DividerDecoration;
import tl.android.mod.util.Availability;
import tl.android.mod.util.OnNextListener;

class Category2Fragment$10$1 implements OnNextListener<EpgLite> {
    public final Category2Fragment$10 owner;
    /**
     * Raw list of PlayingRecordCategory objects from the playing-record request, flattened below
     * in category order.
     */
    public final List records;

    public Category2Fragment$10$1(Category2Fragment$10 owner, List records) {
        this.owner = owner;
        this.records = records;
    }

    @Override
    public void onNext(final EpgLite epgLite) {
        if (Availability.isAvailable(owner.fragment)) {
            ArrayList<PlayingRecord> savedRecords = new ArrayList<>();
            List<PlayingRecord> list = savedRecords;
            HashMap elementMap = epgLite.getElementMap();
            for (Object playingRecord : records) {
                List records = ((PlayingRecordCategory) playingRecord).getPlayingRecords();
                for (Object record : records) {
                    PlayingRecord record1 = (PlayingRecord) record;
                    // Keys are content ids. When one matches the record's content id, that entry's
                    // program list becomes the product's program list; records with no match are
                    // still added unchanged.
                    for (Object key : elementMap.keySet()) {
                        String productID = record1.getContentId();
                        if (((String) key).equals(productID)) {
                            List programList = (List) elementMap.get(key);
                            record1.getProductInfo().setPrograms(programList);
                            break;
                        }
                    }
                    list.add(record1);
                }
            }
            if (list.size() > 0) {
                int maxSize = 5;
                // With eight records the list becomes subList(0, 5), a view over the first five in
                // category order; this capped list is also what the favorite listener and the
                // adapter receive.
                if (list.size() > maxSize) list = list.subList(0, maxSize);
                Category2Fragment fragment = owner.fragment;
                Context context = fragment.getContext();
                // The first listener handles a card tap using the EPG data and the second toggles
                // favorites on the capped list; both are handed as one array to each adapter
                // listener.
                ElementBuilder.OnItemClickListener[] onItemClickListeners = new ElementBuilder.OnItemClickListener[]{
                        new Category2Fragment$10$1$1(this, epgLite),
                        new Category2Fragment$10$1$2(this, list)
                };
                ItemAdapter adapter = null;
                if (list.size() > 0) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    LinearLayout layout = owner.layout;
                    ElementBuilder.addTitle(context, inflater, layout, owner.info, null);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the frame takes the full
                    // width and a height that fits its content.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    View frame = inflater.inflate(R.layout.frame_list, null);
                    RecyclerView recyclerView = (RecyclerView) frame.findViewById(R.id.recycler_view);
                    layout.addView(frame, params);
                    int margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
                    recyclerView.setPadding(margin, margin, margin, margin);
                    list.size();
                    DividerDecoration decoration = new DividerDecoration(context, R.drawable.divider);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.removeItemDecoration(decoration);
                    recyclerView.addItemDecoration(decoration);
                    recyclerView.setNestedScrollingEnabled(false);
                    ItemAdapter.OnItemClickListener[] adapterListeners = {new ElementBuilder$26(onItemClickListeners),
                            new ElementBuilder$27(onItemClickListeners)};
                    adapter = new ItemAdapter(10, list, adapterListeners);
                    recyclerView.setAdapter(adapter);
                }
                // This is set before loadAndUpdateItems runs, so the favorite toggle, which reads
                // fragment.itemAdapter, gets this adapter.
                fragment.itemAdapter = adapter;
                fragment.loadAndUpdateItems(list, adapter, false);
            }
        }
    }
}
