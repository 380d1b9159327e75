/*
 * Handles a tap on a card in the resume list that is built from EPG data. For a PlayingRecord it
 * logs a click event labelled with a category style, then either loads menu items for a "vr"
 * product or opens a detail screen. The EpgLite held here supplies the element whose title starts
 * the label.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Objects;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;
import tl.android.mod.model.EpgLite;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.Product;

class Category2Fragment$10$1$1 implements ElementBuilder.OnItemClickListener {
    public final Category2Fragment$10$1 owner;
    public final EpgLite lite;

    public Category2Fragment$10$1$1(Category2Fragment$10$1 owner, EpgLite lite) {
        this.owner = owner;
        this.lite = lite;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onItemClick(final Parcelable parcelable) {
        if (parcelable instanceof PlayingRecord) {
            PlayingRecord record = (PlayingRecord) parcelable;
            String contentID = record.getContentId();

            Element element = lite.findElement(contentID);
            // The label is the element title, a bar, then the nearest program's category style:
            // title "News" with style "drama" gives "News|drama", no nearest program gives
            // "News|", and no product info leaves it empty.
            String categoryStyle = "";
            if (element != null && record.getProductInfo()!=null) {
                categoryStyle = element.getTitle() + "|";
                Product product = record.getProductInfo();
                if (product.findNearestProgram() != null) {
                    categoryStyle += product.findNearestProgram().getCategoryStyle();
                }
            } else if (record.getProductInfo() != null) {
                Product product = record.getProductInfo();
                if (product.findNearestProgram() != null) {
                    categoryStyle = product.findNearestProgram().getCategoryStyle();
                }
            }
            // The event is keyed by the item key the fragment builds from the section's UIInfo,
            // reached through the two owner links.
            AnalyticsHelper.logEvent(owner.owner.fragment.getContext(), "MOD一般事件", owner.owner.fragment.buildItemKey(owner.owner.info), "卡片點擊", categoryStyle);
            if (record.getProductInfo() != null && record.getProductInfo().getLiveType().equals("vr"))
                owner.owner.fragment.loadMenuItems(record.getContentId(), record.getProductId());
            else {
                Context context = owner.owner.fragment.getContext();
                Product prod = record.getProductInfo();
                owner.owner.fragment.getCurrentCategoryId();

                try {
                    Objects.toString(prod);
                    // Types three or four open ChannelDetailActivity with the product wrapped in a
                    // bundle under "bundle"; every other product opens VideoDetailActivity by
                    // product id and category style.
                    if (prod.isTypeThreeOrFour()) {
                        Objects.toString(prod);

                        Intent intent = new Intent(context, ChannelDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("product", prod);
                        intent.putExtra("bundle", bundle);
                        context.startActivity(intent);
                    } else {
                        context.startActivity(VideoDetailActivity.newIntent(context, prod.getProductId(), prod.getCategoryStyle()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
