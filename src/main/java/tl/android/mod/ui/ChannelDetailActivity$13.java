/*
 * Runs AccountManager.logout as the doFinally step of the logout request in onProgramEvent, so the
 * local logout happens whether that request completes, fails or is disposed.
 */
package tl.android.mod.ui;

import io.reactivex.functions.Action;

import tl.android.mod.util.AccountManager;

class ChannelDetailActivity$13 implements Action {
        public final ChannelDetailActivity activity;

        public ChannelDetailActivity$13(final ChannelDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            AccountManager.logout(this.activity.self);
        }
    }
