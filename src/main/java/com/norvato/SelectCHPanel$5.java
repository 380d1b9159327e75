/*
 * Stores the list fetched by SelectCHPanel.setCategory in the panel's favorites, replacing earlier
 * entries. If channelId is set and the activity is available, it then requests the UI layout for
 * that channel. The request shows progress on progressView, is bound to the activity lifecycle,
 * and hands the response to SelectCHPanel$4. Unlike GestureSelectCH$1, this handler has no
 * try/catch.
 */
package com.norvato;

import android.content.Context;
import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class SelectCHPanel$5 extends RxHelper.ProgressDisposableSubscriber {

    public final SelectCHPanel panel;
    public SelectCHPanel$5(SelectCHPanel panel, Context context) {
        super(context, OttResponse.Code.allCodes);
        this.panel = panel;
    }

    @Override
    public final void onNext(Object o) {
        List list = (List) o;

        // favorites is filled before the layout request starts, so SelectCHPanel$4 filters against
        // the new list.
        panel.favorites.clear();

        for (int i = 0; i < list.size(); i++) {
            panel.favorites.add((MyFavorite) list.get(i));
        }

        String channelId = panel.channelId;
        if (channelId != null) {
            Context context = panel.context;
            RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) context;
            if (Availability.isAvailable(rxAppCompatActivity)) {
                View progressView = panel.progressView;
                RxHelper.network(progressView).compose(rxAppCompatActivity.bindToLifecycle())
                        .flatMap(RxHelper.applyIfAvailable(context, OttService.getUiLayout(context, 0, channelId, "ottStatus")))
                        .subscribe(new SelectCHPanel$4(panel, progressView));
            }
        }
    }
}
