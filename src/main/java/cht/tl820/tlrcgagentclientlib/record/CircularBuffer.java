/*
 * Holds the state of a fixed-capacity byte ring: its storage, write and read positions, and a fill
 * count. RecordManager changes these directly while synchronized on the instance.
 */
package cht.tl820.tlrcgagentclientlib.record;

import cht.tl820.tlrcgagentclientlib.utility.CommonUtility;

public class CircularBuffer {
    public final CommonUtility utility;
    public final byte[] data;
    public final int capacity;
    public int writeIndex;
    public int readIndex;
    public int size;

    public CircularBuffer(CommonUtility arUtility, int arCapacity) {
        this.utility = arUtility;
        this.capacity = arCapacity;
        this.writeIndex = 0;
        this.readIndex = 0;
        this.size = 0;
        this.data = new byte[arCapacity];
    }
}
