/*
 * Holds the listener that tl_qrCode calls once a scan finishes.
 */
package tl.android.mod.corelib.qrcode;

public class QRcodeCallback {
	public getQRCodeListner listener;
}
