/*
 * Subscriber for the cast content-URL request. On success it hands the ContentUrl to the supplied
 * listener, or casts it through castMedia(contentUrl, true) when no listener was given. On failure
 * it maps the error code to a login or subscribe dialog. The callbacks of those dialogs retry
 * fetchCastUrl with the same arguments.
 */
package tl.android.mod.ui.dual;

import android.content.Context;
import android.text.TextUtils;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.util.OnNextListener;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$40 extends RxHelper.ProgressDisposableSubscriber {

		public PlayerDualActivity$40(PlayerDualActivity arg1, Context arg2,
				OnNextListener arg3, String arg4, String arg5, String arg6) {
			super(arg2,  "getContentURL");
			
			this.activity = arg1;
			
			this.listener = arg3;
			this.token = arg4;
			this.contentId = arg5;
			this.serviceId = arg6;
		}
		
		
		public final OnNextListener listener;
		public final PlayerDualActivity activity;
		
		public final String token;
		public final String contentId;
		public final String serviceId;
		
		@Override
		public void onError(Throwable error) {
			super.onError(error);
			// Every error must be a ResponseException. An error code with a token present, or a
			// code in neither list, produces nothing beyond super.onError.
			ResponseException exception = (ResponseException) error;
			
			if (OttResponse.Code.errorCodes.contains(exception.errorCode)) {
				if (TextUtils.isEmpty(this.token)) {
					activity.showLoginDialog(new PlayerDualActivity$40$1(this));
				}
			}
			else if(OttResponse.Code.warningCodes.contains(exception.errorCode)){

				if (!TextUtils.isEmpty(this.token)) {
					activity.showSubscribeDialog(this.serviceId, "", this.contentId, "", new PlayerDualActivity$40$3(this));
				}else{
					activity.showLoginDialog(new PlayerDualActivity$40$4(this));
				}
			}
			
		}

		@Override
		public void onNext(Object response) {
			ContentUrl contentUrl = (ContentUrl) response;
			
			if (listener != null) {
				listener.onNext(contentUrl);
			}else{
				activity.castMedia(contentUrl, true);
			}
		}
		
	}
