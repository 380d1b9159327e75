/*
 * Shows a full-screen, non-cancelable dialog listing a category's favorite channels so the user
 * can drag them into a new order. onCreate reads the category id and favorites from the arguments.
 * onCreateDialog flattens them into one product list backed by a drag-enabled RecyclerView. The
 * close listener discards the order and the confirm listener submits it. The confirm handler reads
 * the adapter's items and the categoryId and onReorderListener fields, and writes the sequence
 * field.
 */
package tl.android.mod.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.ui.helper.SimpleItemTouchHelperCallback;
import tl.android.mod.util.OnNextListener;

public class ChannelReorderDialogFragment extends DialogFragment {

    public View closeButton;
    public RecyclerView recyclerView;
    public View confirmButton;
    /**
     * Parcelable MyFavorite list from the arguments; each entry contributes its products to the
     * rows.
     */
    public ArrayList favorites;
    public ReorderSequenceAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public String categoryId;
    public String sequence;
    public Callback callback;
    /**
     * Set by whoever shows the dialog; when null, confirm only dismisses without sending.
     */
    public OnNextListener onReorderListener;

    /**
     * Callback for confirm.
     */
    public static interface Callback {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys must be present; otherwise categoryId and favorites stay null.
        if (getArguments() != null && getArguments().containsKey("category_id") && getArguments().containsKey("favorite")) {
            Bundle arguments = getArguments();
            this.categoryId = arguments.getString("category_id");
            // The class loader is set so the MyFavorite parcelables can be rebuilt from the
            // bundle.
            arguments.setClassLoader(MyFavorite.class.getClassLoader());
            this.favorites = arguments.getParcelableArrayList("favorite");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.NoBorderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_channel_reorder_fragment, null, false);

        closeButton = view.findViewById(R.id.btn_close);
        confirmButton = view.findViewById(R.id.btn_confirm);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Products of all favorites are flattened in order, so two favorites holding 2 and 1
        // products give three rows, with the first favorite's products first.
        List product = new ArrayList<>();
        Iterator<MyFavorite> iterator = favorites.iterator();
        while (iterator.hasNext()) {
            MyFavorite next = iterator.next();
            List<FavoriteProduct> favoriteProducts = next.getFavoriteProducts();
            for (FavoriteProduct favoriteProduct : favoriteProducts) {
                product.add(favoriteProduct.getProductInfo());
            }
        }
        Context context = getContext();
        RecyclerView mRecyclerView = this.recyclerView;
        ChannelReorderDialogFragment$3 dragListener = new ChannelReorderDialogFragment$3(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        ReorderSequenceAdapter mAdapter = new ReorderSequenceAdapter();
        mAdapter.mDragStartListener = dragListener;
        // The confirm handler later reads this same list from the adapter, so its order at confirm
        // time is the order submitted.
        mAdapter.items = product;
        mRecyclerView.setAdapter(mAdapter);
        this.adapter = mAdapter;
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(this.adapter);
        this.itemTouchHelper = new ItemTouchHelper(callback);
        // The touch helper callback is given the adapter, and the drag listener set above reaches
        // this helper through the itemTouchHelper field.
        this.itemTouchHelper.attachToRecyclerView(this.recyclerView);
        closeButton.setOnClickListener(new ChannelReorderDialogFragment$1(this));

        // Called when user clicked confirm button.
        confirmButton.setOnClickListener(new ChannelReorderDialogFragment$2(this));
        dialog.setContentView(view);

        // Back press does not dismiss it, so only the close or confirm button ends the dialog.
        dialog.setCancelable(false);
        // Prevent closing when user touches outside of dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Make window full screen dialog.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // A fixed entry is put in the saved state before the superclass adds its own.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
}
