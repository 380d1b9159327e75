/*
 * Scans QR codes through the external ZXing scanner app and reports the result to a listener.
 * startScan stores the context and listener in static fields and checks whether the scanner app
 * can be launched; if it cannot, a dialog offers to open its Play Store page. When this activity
 * is created it starts the scanner at once with request code 1. onActivityResult then stores the
 * text in tlNsData_api.cachedResult, calls the listener and finishes, so startScan must have set
 * callback before the scan result arrives.
 */
package tl.android.mod.corelib.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import tl.android.mod.corelib.api.tlNsData_api;

public class tl_qrCode extends Activity{

	public static Context context;
	public static boolean scannerInstalled = false;

	public static QRcodeCallback callback;

	/**
	 * Returns false when the scanner is missing even if the user goes on to install it from the
	 * dialog.
	 */
	public static boolean startScan(Context context,getQRCodeListner listener){
		tl_qrCode.context = context;
		
		callback = new QRcodeCallback();
		callback.listener = listener; 
		
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.google.zxing.client.android");
		if (intent == null){
			scannerInstalled = false;

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(tl_qrCode.context);
			// Setting Dialog Title
			alertDialog.setTitle("需要安裝ZXing Scanner軟體");
			// Setting Dialog Message
			alertDialog.setMessage("將轉至Google Play下載安裝 ZXing Scanner?");
			// On pressing OK button
			alertDialog.setPositiveButton("確定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					// The cast needs the stored context to be an Activity; if no app handles the
					// market link, the exception is swallowed and nothing happens.
					Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,marketUri);
					try{
						((Activity)tl_qrCode.context).startActivityForResult(marketIntent, 2);
					}catch(ActivityNotFoundException e){}
				}
			});
			// on pressing cancel button
			alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			// Showing Alert Message
			alertDialog.show();
		}
		else{
			scannerInstalled = true;
		}
		return scannerInstalled;
	}

	

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cleared first so a cancelled scan leaves "" instead of the previous result.
		tlNsData_api.cachedResult = "";
		if(requestCode==1){
			if (resultCode == Activity.RESULT_OK && intent!=null) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				final String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
				tlNsData_api.cachedResult = contents;
			}
			
			this.finishActivity(requestCode);

			callback.listener.onResult();
		}scannerInstalled= true;
		finish();
	}

	@Override
	public final void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = new Intent();
		// QR_CODE_MODE limits the scanner to QR codes; request code 1 matches the check in
		// onActivityResult.
		intent = new Intent("com.google.zxing.client.android.SCAN");
		intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
		startActivityForResult(intent,1);
	}
}
