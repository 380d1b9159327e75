/*
 * Subscriber for the play content-URL request. On success it stores the ContentUrl and playing
 * license on the activity. It then picks the resume dialog, an 18+ confirmation or the pre-roll ad
 * path from the skip flag, adDisplay and the content rating. On failure it maps the error code to
 * a login, subscribe or message dialog. Those dialogs' callbacks read the stored request fields to
 * continue.
 */
package tl.android.mod.ui.dual;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.VodMetaData;
import tl.android.mod.menu.util.RxHelper;

class PlayerDualActivity$37 extends RxHelper.ProgressDisposableSubscriber {

		public PlayerDualActivity$37(PlayerDualActivity arg1, Context arg2, String arg3, String arg4,
				String arg5) {
			super(arg2,  "getContentURL", OttResponse.Code.allCodes);
			
			this.activity = arg1;
			
			this.token = arg3;
			this.contentId = arg4;
			this.serviceId = arg5;
		}
		public final String token;
		public final String contentId;
		public final String serviceId;
		public final PlayerDualActivity activity;
		
		@Override
		public void onError(Throwable error) {
			super.onError(error);
			// The cast requires each error delivered here to be a ResponseException; super.onError
			// runs before any dialog is chosen.
			ResponseException exception = (ResponseException) error;
			
			// An error code with an empty token opens login; with a token present nothing more
			// happens here.
			if (OttResponse.Code.errorCodes.contains(exception.errorCode)) {
				if (TextUtils.isEmpty(this.token)) {
					activity.showLoginDialog(new PlayerDualActivity$37$7(this));
				}
			}
			else if(OttResponse.Code.warningCodes.contains(exception.errorCode)){
				
				// For warning codes, a non-empty token gets the subscribe dialog, whose callback
				// retries fetchPlayUrl on return code "1"; otherwise the login dialog opens.
				if (!TextUtils.isEmpty(this.token)) {
					activity.showSubscribeDialog(this.serviceId, "", this.contentId, "", new PlayerDualActivity$37$9(this));
				}else{
					activity.showLoginDialog(new PlayerDualActivity$37$10(this));
				}
			}
			
			else if("06001-112".equals(exception.errorCode)){
				// Only code 06001-112 gets an alert showing the server message, with
				// PlayerDualActivity$37$11 handling its Back button.
				new AlertDialog.Builder(activity).setTitle("MOD").setIcon(R.mipmap.mod_icon).setMessage(exception.errorMessage)
				.setPositiveButton("返回", new PlayerDualActivity$37$11(this)).show();
			}
			
		}

		@Override
		public void onNext(Object response) {
			ContentUrl contentUrl = (ContentUrl) response;

			try {
				activity.contentUrl = contentUrl;
				
				activity.checkVersionRules();
				
				// A failing getPlayingLicense, including on a null contentUrl, is only printed so
				// the flow continues.
				try {
					activity.lastSessionId = activity.contentUrl.getPlayingLicense();
				} catch (Exception e) {
					e.printStackTrace();
				}
				

				// Any adDisplay other than "0" registers an ad-view-loaded listener; a null
				// adDisplay throws into the outer catch.
				if(activity.contentUrl != null && !activity.contentUrl.getAdDisplay().equals("0")){
					activity.adView.setOnAdViewLoaded(new PlayerDualActivity$37$1(this));
				}

				// skip the pre-roll and rating handling and go straight to playback
				if (activity.shouldSkipPreRoll() || activity.contentUrl == null) {
					// A null contentUrl also takes this path, so the branches below can
					// dereference it.
					activity.updateTitleViews();
					activity.showResumeDialog();
					return;
				}

			
				/**
				 * 18禁處理
				 */
				 if(activity.contentUrl.getAdDisplay().equals("0")){
                     // With adDisplay "0", rating "4" asks for 18+ confirmation through
                     // PlayerDualActivity$37$3 and $37$2; any other rating goes straight to titles
                     // and the resume dialog.
                     Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                     
               	  if ((((VodMetaData)activity.content.getMetadata()).getRating().equals("4"))){
                         new android.app.AlertDialog.Builder(activity.mActivity)
                           .setMessage(
                               "分級為 18+ 限制級，本內容涉及恐怖、血腥、暴力、犯罪、情色等情節議題，列為限制級影片，未滿十八歲不得觀賞")
                           .setCancelable(true).setPositiveButton("是，我已滿18歲",
                               new PlayerDualActivity$37$3(this)).setNegativeButton("否，我未滿18歲",
                                   new PlayerDualActivity$37$2(this)).show();

                               } else {
                        // 是non18禁的
                       activity.updateTitleViews();
                    	 activity.showResumeDialog();
                     	
                       }
                     
                     }else{
                     // Any other adDisplay repeats the rating check with PlayerDualActivity$37$5
                     // and $37$4, and unrestricted content goes to the pre-roll ad instead of the
                     // resume dialog.
                     Log.d("ct", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
                     
               	  
               	  if ((((VodMetaData)activity.content.getMetadata()).getRating().equals("4"))){
                         new android.app.AlertDialog.Builder(activity.mActivity)
                           .setMessage(
                               "分級為 18+ 限制級，本內容涉及恐怖、血腥、暴力、犯罪、情色等情節議題，列為限制級影片，未滿十八歲不得觀賞")
                           .setCancelable(true).setPositiveButton("是，我已滿18歲",
                               new PlayerDualActivity$37$5(this)).setNegativeButton("否，我未滿18歲",
                                   new PlayerDualActivity$37$4(this)).show();

                               } else {
                        // 是non18禁的
                    	 activity.preRollAd.setOnPreRollViewLoaded(new PlayerDualActivity$37$6(this));
                       
                         // An exception from the player call is printed and does not stop
                         // setAdPlay below.
                         try {
                           activity.player.G();
                         } catch (Exception e) {
                           e.printStackTrace();
                         }
                       
                       activity.preRollAd.setAdPlay(activity);
                     
                       }
                     
                 }

				                
			} catch (Exception e) {
				// Any exception here, such as a non-VOD metadata cast or a null rating, is printed
				// and leaves the screen as far as it got.
				e.printStackTrace();
			}
            
		}
		
	}
