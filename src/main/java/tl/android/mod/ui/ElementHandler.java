/*
 * Routes an Element or Product to the screen that shows it. dispatchElement decides whether an
 * element must pass OttService.checkGeoIpAuth() first, showing the element's own message in a
 * dialog when it fails, and otherwise calls openElement. openElement picks the target from the
 * element's action type (external link, video detail, player, filtered category, instant news
 * detail or channel detail) and passes the element inside a Bundle stored under the extra
 * "bundle". openProduct does the same for a Product, choosing channel detail or video detail. Each
 * method catches and prints exceptions instead of throwing them.
 */
package tl.android.mod.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;


import tl.android.mod.OttService;
import tl.android.mod.model.Element;
import tl.android.mod.model.Product;
import tl.android.mod.util.IntentBuilder;

public abstract class ElementHandler {
    public static void dispatchElement(Context context, Element element) {
        // Flag: 1 means the element's remark is one of the remarks that may need the geo check.
        int i = 1;
        try {
            // A null remark, or one other than "27", "2", "5", "1" or "3", clears the flag; for
            // example, remark "4" skips the check and opens directly.
            if (element.remark == null || (!element.remark.equals("27") && !element.remark.equals("2") && !element.remark.equals("5") && !element.remark.equals("1") && !element.remark.equals("3"))) {
                i = 0;
            }
            if (i == 0) {
                openElement(context, element, "");
            } else if (element.getTwCheck().equals("1")) {
                if (OttService.checkGeoIpAuth()) {
                    openElement(context, element, "");
                } else {
                    try {
                        // The "返回" button has no listener, so it only dismisses the dialog, and
                        // the element is not opened.
                        new AlertDialog.Builder(context).setMessage(element.getTwCheckMsg()).setCancelable(true).setPositiveButton("返回", null).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                openElement(context, element, "");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * menuId is only used by the channel-detail branch, and an empty value leaves "menu_id" out of
     * its bundle.
     */
    public static void openElement(Context context, Element element, String menuId) {
        try {
            char c;
            String actionType = element.getActionType();
            // A single-character action type "0" to "6" has hashCode 48 to 54, its char code, and
            // the equals check confirms it; "1".."6" map to c = 0..5, "0" maps to 6, and anything
            // else gets 65535.
            switch (actionType.hashCode()) {
                case 48:
                    if (actionType.equals("0")) {
                        c = 6;
                        break;
                    }
                    c = 65535;
                    break;
                case 49:
                    if (actionType.equals("1")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                case 50:
                    if (actionType.equals("2")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 51:
                    if (actionType.equals("3")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 52:
                    if (actionType.equals("4")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 53:
                    if (actionType.equals("5")) {
                        c = 4;
                        break;
                    }
                    c = 65535;
                    break;
                case 54:
                    if (actionType.equals("6")) {
                        c = 5;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            // c = 6 (action "0") and 65535 have no case here, so they fall to default and open
            // nothing.
            switch (c) {
                case 0:
                    // Action "1": opens the link through IntentBuilder; an empty link does
                    // nothing.
                    if (!TextUtils.isEmpty(element.getLink())) {
                        IntentBuilder.openLink(context, element.getLink());
                        return;
                    }
                    return;
                case 1:
                    // Action "2": a non-empty link overwrites the element's product id in place,
                    // so the caller's Element object also changes before it goes to
                    // VideoDetailActivity.
                    if (!TextUtils.isEmpty(element.getLink())) {
                        element.setProductId(element.getLink());
                    }
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The target activity must read the element with key "element" from the Bundle
                    // extra "bundle".
                    bundle.putParcelable("element", element);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                    return;
                case 2:
                    // Action "3": a non-empty link becomes the content pk, and the player opens
                    // even when the link is empty.
                    if (!TextUtils.isEmpty(element.getLink())) {
                        element.setContentPk(element.getLink());
                    }
                    int playerDefaultValue = PlayerActivity.DEFAULT_VALUE;
                    Intent playerIntent = new Intent(context, PlayerActivity.class);
                    Bundle playerBundle = new Bundle();
                    playerBundle.putParcelable("element", element);
                    playerIntent.putExtra("bundle", playerBundle);
                    context.startActivity(playerIntent);
                    return;
                case 3:
                    if (!TextUtils.isEmpty(element.getLink())) {
                        // Action "4": the link is passed as both the first and the second string
                        // argument, with the title as the third.
                        context.startActivity(CategoryActivity.buildFilteredIntent(context, element.getLink(), element.getLink(), element.getTitle()));
                        return;
                    }
                    return;
                case 4:
                    // Action "5": news detail opens only with a non-empty link, which is not
                    // copied into any field; it travels inside the element.
                    if (!TextUtils.isEmpty(element.getLink())) {
                        int i = InstantNewsDetailActivity.defaultValue;
                        Intent newsIntent = new Intent(context, InstantNewsDetailActivity.class);
                        Bundle newsBundle = new Bundle();
                        newsBundle.putParcelable("element", element);
                        newsIntent.putExtra("bundle", newsBundle);
                        context.startActivity(newsIntent);
                        return;
                    }
                    return;
                case 5:
                    // Action "6": like action "3", the link becomes the content pk, but the target
                    // is channel detail.
                    if (!TextUtils.isEmpty(element.getLink())) {
                        element.setContentPk(element.getLink());
                    }
                    int channelDefaultValue = ChannelDetailActivity.DEFAULT_VALUE;
                    Intent channelIntent = new Intent(context, ChannelDetailActivity.class);
                    Bundle channelBundle = new Bundle();
                    channelBundle.putParcelable("element", element);
                    // dispatchElement always passes "", so "menu_id" is only added when another
                    // caller supplies a menu id.
                    if (!TextUtils.isEmpty(menuId)) {
                        channelBundle.putString("menu_id", menuId);
                    }
                    channelIntent.putExtra("bundle", channelBundle);
                    context.startActivity(channelIntent);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // For example, a null action type throws at hashCode() and ends up here, so nothing
            // opens.
            e.printStackTrace();
        }
    }

    public static void openProduct(Context context, Product product) {
        boolean isVodOrTstv = false;
        try {
            // VOD or TSTV products go to channel detail under the key "product"; all others build
            // their intent from the product id and category style.
            if (product.isVodOrTstv()) {
                isVodOrTstv = true;
            }
            if (isVodOrTstv) {
                int i = ChannelDetailActivity.DEFAULT_VALUE;
                Intent intent = new Intent(context, ChannelDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("product", product);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
                return;
            }
            context.startActivity(VideoDetailActivity.newIntent(context, product.getProductId(), product.getCategoryStyle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
