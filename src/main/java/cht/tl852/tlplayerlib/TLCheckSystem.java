/*
 * Exposes the native NEON check that GlobalDef uses to choose libraries.
 */
package cht.tl852.tlplayerlib;

import android.app.Activity;

public class TLCheckSystem {

	private Activity mActivity = null;
	
	public TLCheckSystem(Activity activity){
		mActivity = activity;
	}
	
	public static native int HaveNeon();

}
