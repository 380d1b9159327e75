package cht.tl820.tlrcgagentclientlib.speex;

/**
 * Holds the codec's frame size together with the Speex wrapper it is used with.
 */
public class Encoder
{
	public int frameSize;

	public Speex speex;
}
