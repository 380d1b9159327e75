package tl.android.mod.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import androidx.fragment.app.DialogFragment;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Content;
import tl.android.mod.model.RelativeProduct;
import tl.android.mod.model.RelativeProductGroup;
import tl.android.mod.model.Vod;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

/**
 * Subscribe or purchase offer for the products named in "relative_product_id" (comma separated).
 * Each is listed with the name and lowest price that the product answer of "product_Id" (or, when
 * that is not given, of the first named product) gives for it among its contents' offers. Buying
 * opens the promotion page where purchases are made; nothing is bought in the app, so the callback
 * gets null and the caller checks the authorization again.
 */
public class SubscribeDialogFragment extends DialogFragment {
    public OnNextListener callback;
    public ArrayAdapter<String> offers;

    /**
     * Arguments in caller order: the offered product ids, their product group type, the page's
     * product (or content) id and its category style.
     */
    public static SubscribeDialogFragment newInstance(String productIds, String groupType, String productId, String categoryStyle) {
        SubscribeDialogFragment fragment = new SubscribeDialogFragment();
        Bundle args = new Bundle();
        args.putString("relative_product_id", productIds);
        args.putString("productGroupType", groupType);
        args.putString("product_Id", productId);
        args.putString("category_style", categoryStyle);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isDialogShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<String> named = Arrays.asList(getArguments().getString("relative_product_id", "").split(","));
        String productId = getArguments().getString("product_Id");
        String asked = TextUtils.isEmpty(productId) ? named.get(0) : productId;
        offers = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        if (!TextUtils.isEmpty(asked)) {
            RxHelper.network(getActivity())
                    .flatMap(RxHelper.applyIfAvailable(getActivity(), OttService.getVodInfo(getActivity(), asked)))
                    .subscribe(new RxHelper.ProgressDisposableSubscriber<Vod>(getActivity(), "getVodInfoById") {
                        @Override
                        public void onNext(Vod vod) {
                            Set<String> listed = new HashSet<>();
                            for (Content content : vod.getProduct().getContents()) {
                                if (content.getRelativeProductGroups() == null) continue;
                                for (Object group : content.getRelativeProductGroups())
                                    for (RelativeProduct product : ((RelativeProductGroup) group).productGroupInfo)
                                        if (named.contains(product.productId) && listed.add(product.productId))
                                            offers.add(product.productName + "  $" + product.lowestPrice);
                            }
                        }
                    });
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.subscribe_term)
                .setAdapter(offers, null)
                .setPositiveButton(R.string.purchase, (d, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/home/consumer/mod-ott/promo/43")));
                    if (callback != null) {
                        callback.onNext(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
