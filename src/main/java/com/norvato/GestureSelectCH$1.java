/*
 * Receives the list fetched by GestureSelectCH.loadFavorites and copies it into the owner's
 * favorites. If a channel id is set, it then requests the UI layout, which GestureSelectCH$2
 * filters against those favorites. Exceptions from the copy or the request are printed and
 * swallowed.
 */
package com.norvato;

import android.content.Context;

import java.util.List;

import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.menu.util.RxHelper;

class GestureSelectCH$1 extends RxHelper.ProgressDisposableSubscriber {
    public final GestureSelectCH gestureSelect;

    public GestureSelectCH$1(GestureSelectCH gestureSelect, Context context) {
        super(context, OttResponse.Code.allCodes);
        this.gestureSelect = gestureSelect;
    }

    @Override
    public final void onNext(Object o) {
        List myFavorites = (List) o;
        try {

            // Clearing first means a repeated response replaces the favorites instead of adding to
            // them.
            gestureSelect.favorites.clear();

            for (int i = 0; i < myFavorites.size(); i++) {
                gestureSelect.favorites.add((MyFavorite) myFavorites.get(i));
            }

            String channelId = gestureSelect.channelId;
            if (channelId != null) {
                GestureSelectCH.loadUiLayout(gestureSelect, channelId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
