/*
 * Callback receiving player events as an id plus two integers.
 */
package cht.tl852.tlplayerlib;

public interface TLPlayer$TLPlayerEvent
{
	public void onEvent(int event_id, int paramValue1, int paramValue2);
}
