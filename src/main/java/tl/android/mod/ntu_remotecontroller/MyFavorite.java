/*
 * Holds one favorite slot: its channel id, name, and whether it is set.
 */
package tl.android.mod.ntu_remotecontroller;

public class MyFavorite {

	public  String  channelId;
	public  String  channelName;
	public  boolean configured;

}
