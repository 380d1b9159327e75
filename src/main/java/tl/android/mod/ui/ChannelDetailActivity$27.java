/*
 * Handles the EPG category that fs_channel fetches on demand. It stores the category so the next
 * tap opens the panel without a request, then opens the channel panel keyed by the element's
 * channel number, or by an empty string when there is no element.
 */
package tl.android.mod.ui;

import android.view.View;


import tl.android.mod.model.EpgCategory;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$27 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$27(final ChannelDetailActivity activity, final View progressLayout) {
            super(progressLayout, "getEpgCategoryByContentPk");
            this.activity = activity;
        }

        @Override
        public final void onNext(final Object obj) {
            final EpgCategory epgCategory = (EpgCategory)obj;
            final ChannelDetailActivity activity = this.activity;
            activity.epgCategory = epgCategory;
            activity.showChannelPanel(activity.element != null ? activity.element.channelNumber : "", epgCategory.getMenuInfo());
        }
    }
