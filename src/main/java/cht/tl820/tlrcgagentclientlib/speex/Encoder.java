package cht.tl820.tlrcgagentclientlib.speex;

/**
 * Holds an int handle together with the Speex wrapper it is used with.
 */
public class Encoder
{
	public int handle;

	public Speex speex;
}
