/*
 * Receives the EPG category that onCreate requests for the resolved content id at startup. It
 * stores the category on the activity, where fs_channel and the hourly re-sync task read it, and
 * passes it with the current element to the gesture selector when one exists.
 */
package tl.android.mod.ui;

import android.view.View;

import com.norvato.GestureSelectCH;


import tl.android.mod.model.EpgCategory;
import tl.android.mod.menu.util.RxHelper;

class ChannelDetailActivity$16 extends RxHelper.ProgressDisposableSubscriber {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$16(final ChannelDetailActivity activity, final View progressLayout, final String s) {
            super(progressLayout, "getEpgCategoryByContentPk");
            this.activity = activity;
        }

        @Override
        public final void onNext(final Object obj) {
            final EpgCategory epgCategory = (EpgCategory)obj;
            final ChannelDetailActivity activity = this.activity;
            activity.epgCategory = epgCategory;
            final GestureSelectCH gestureSelector = activity.gestureSelector;
            if (gestureSelector != null) {
                gestureSelector.setCategory(epgCategory, activity.element);
            }
        }
    }
