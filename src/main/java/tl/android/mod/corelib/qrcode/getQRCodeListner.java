/*
 * Called without arguments; the scanned text is read from tlNsData_api.cachedResult.
 */
package tl.android.mod.corelib.qrcode;

public interface getQRCodeListner {
	void onResult();
}
