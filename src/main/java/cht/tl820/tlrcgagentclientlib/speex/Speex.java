/*
 * Declares native methods that open, size frames for, encode with, decode with and close a Speex
 * codec through JNI.
 */
package cht.tl820.tlrcgagentclientlib.speex;

/* Speex JNI Wrapper */
public class Speex
{
	public native int open(int compression);
	public native int getFrameSize();
	public native int encode(short [] lin, int offset, byte [] encoded, int size);
	public native int decode(byte [] encoded, short [] lin, int size);
	public native void close();
}
