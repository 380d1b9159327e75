package org.taltalix.afpdetect;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * ##### The fingerprint index ####
 *
 */
class FingerprintIndex {

    /**
     * Slot 0 holds a placeholder named "NONE", so real entries start at index 1. Removed entries
     * are reset but stay in the list, so the indexes stored in IndexEntry stay valid.
     */
    private ArrayList<FingerprintEntry> entries;
    private TIntObjectHashMap<IndexEntry> positionIndex;
    private int totalCount;

    public FingerprintIndex() {
        entries = new ArrayList<FingerprintEntry>();
        entries.add(new FingerprintEntry("NONE"));
        // initial capacity of 10 entries, load factor 0.5
        positionIndex = new TIntObjectHashMap<IndexEntry>(10, 0.5F);
    }

    /**
     * clear the indextable
     */
    public void clear() {
        // Only positionIndex is reset here. entries and totalCount keep their contents, so stored
        // entries stop matching until they are added again.
        positionIndex.clear();
    }

    /**
     * Delete the given entry from the index.
     *
     * @param index entry index
     * @return true if the given entry is deleted successfully.
     */
    public boolean removeEntry(int index) {

        // index must lie within entries, or ArrayList.get throws IndexOutOfBoundsException.
        FingerprintEntry removeEntry = entries.get(index) ;
        for (int i = 0; i < removeEntry.getCount(); i++) {
            // A hash is dropped only while it still points at this entry and this position. A hash
            // later claimed by another entry or position keeps its slot.
            if (positionIndex.get(removeEntry.getData()[i]) != null
                    && positionIndex.get(removeEntry.getData()[i])
                    .getEntryIndex() == index
                    && positionIndex.get(removeEntry.getData()[i])
                    .getPosition() == i) {
                positionIndex.remove(removeEntry.getData()[i]);
            }
        }
        this.totalCount -= removeEntry.getStatus();

        removeEntry.reset();
        // Always true once the entry is found. The entry object stays at its index, so the indexes
        // of other entries do not shift.
        return true;
    }
    /**
     * Delete the given entry from the index.
     *
     * @param name the name of entry to delete
     * @return true if the given entry is deleted successfully.
     */
    public boolean removeEntryByName(String name) {
        // Stops at the first entry with this name and removes only that one. Returns false when no
        // entry matches.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i) != null
                    && entries.get(i).getName().equals(name)) {
                return removeEntry(i);
            }
        }
        return false;
    }
    /**
     * Match procedure on the segment.
     *
     * @param state detect state
     * @return true if the procedure can find a score lower than the
     * requested minimum score. The matched name and position are stored
     * in state.idName and state.tp.
     */
    public boolean matchSegment(FingerprintState state) {
        int curPos, entryPos;
        IndexEntry entry;
        float score;
        FingerprintState matchState = state;

        // Needs at least segmentMax hashes. position is kept in state, so repeated calls resume
        // where the last one stopped.
        if (matchState == null || matchState.segment == null
                || matchState.segmentLength < matchState.segmentMax) {
            return false;
        }

        while (matchState.position < matchState.segmentLength) {
            int count = 0;
            int h = matchState.segment[matchState.position];
            int T = h;
            // flip one bit at a time until a known hash is found
            while (positionIndex.get(T) == null) {
                T = h ^ (1 << count);
                count++;
                if (count > 32) {
                    break;
                }
            }

            if (count <= 32) {
                entry = positionIndex.get(T);

                //score match position
                curPos = matchState.position >= matchState
                        .segmentMax ? matchState.segmentMax - 1
                        : matchState.position;
                entryPos = entry.getPosition() - curPos;
                //skip out of range
                if (entryPos >= 0) {
                    // The full window of segmentMax hashes must fit inside the stored entry.
                    if ( (entryPos + matchState.segmentMax) <= entries
                            .get(entry.getEntryIndex()).getCount()) {

                        int querySegBegin = (matchState.position >= matchState
                                .segmentMax) ? (matchState.position
                                - matchState.segmentMax + 1)
                                : 0;
                        // The query slice ends at most 256 ints after position - segmentMax + 1,
                        // or at the end of the segment.
                        int querySegEnd = (matchState.segment.length
                                - (matchState.position - matchState.segmentMax + 1)) >= 256
                                ? (matchState.position
                                - matchState.segmentMax + 256 + 1)
                                : matchState.segment.length;
                        int datatSegBegin = entryPos;
                        // The stored slice covers at most 256 ints starting at entryPos.
                        int dataSegEnd = (entries.get(entry.getEntryIndex())
                                .getData().length - entryPos) >= 256
                                ? (entryPos + 256)
                                : entries.get(entry.getEntryIndex()).getData().length;
                        //begin:call jni
                        int[] testSegData = Arrays.copyOfRange(
                                matchState.segment, querySegBegin,
                                querySegEnd);
                        int[] compSegData = Arrays.copyOfRange(
                                entries.get(entry.getEntryIndex())
                                        .getData(), datatSegBegin,
                                dataSegEnd);
                        // Each int becomes 4 big-endian bytes, so the byte arrays are four times
                        // the int count.
                        byte[] testSeg = intsToBytes(testSegData);
                        byte[] compSeg = intsToBytes(compSegData);
                        long startTime, endTime, executedTime;
                        startTime = System.nanoTime();
                        int nHammingDistance = JNIaHash.compare2Blocks(testSeg, compSeg, matchState.segmentMax);
                        endTime = System.nanoTime();
                        executedTime = endTime - startTime;
                        //Calculate the score.
                        score = (float) nHammingDistance;
                        // A lower Hamming distance means a closer match, and only a strictly lower
                        // score than matchMinScore counts. position is advanced before returning
                        // so the next call does not report the same spot again.
                        if (score < state.matchMinScore) {
                            matchState.idName = entries.get(entry.getEntryIndex())
                                    .getName();
                            matchState.tp = entryPos;
                            matchState.position = matchState.position + 1;
                            return true;
                        }
                    }
                }
            }
            matchState.position = matchState.position + 1;
        }
        return false;
    }

    /**
     * Append a new fingerprint into database according the AFP.
     *
     * @param data       hash byte array
     * @param dataLength hash byte array length
     * @param name       the entry name
     * @return true if the entry is added successfully.
     */
    public boolean addEntry(byte[] data, int dataLength, String name) {
        // Takes dataLength / 4 ints and drops any trailing 1 to 3 bytes, e.g. 10 bytes give 2
        // ints. Fewer than 4 bytes gives an empty array, and false is returned.
        int[] segment = bytesToInts(data, dataLength);

        int segmentLen = segment.length;
        if (segmentLen == 0) {
            return false;
        }
        // An entry with the same name is replaced.
        removeEntryByName(name);
        FingerprintEntry entry = new FingerprintEntry(name, segment, segmentLen);

        if (entry.getData() == null) {
            return false;
        }

        for (int i = 0; i < segmentLen; i++) {
            // entries.size() is read before the add on the next step, so it equals the index the
            // new entry gets. The add must stay after this loop.
            positionIndex.put(segment[i],
                    new IndexEntry(entries.size(), i));
        }
        entries.add(entry);
        return true;
    }

    private byte[] concatAll(ArrayList<byte[]> dataList) {
        // An empty list gives null, so intsToBytes of an empty array returns null.
        if(dataList.size() == 0) {
            return null;
        }
        byte[] allByteArray = dataList.get(0) ;
        for (int i = 1 ; i < dataList.size() ; ++i) {
            // Each step copies everything gathered so far, so the cost grows with the square of
            // the element count.
            allByteArray = concat(allByteArray, dataList.get(i));
        }
        return allByteArray;
    }

    private byte[] concat(byte[] ary1, byte[] ary2) {
        byte[] allByteArray = new byte[ary1.length + ary2.length];
        for(int i = 0 ; i < allByteArray.length ; i++) {
            allByteArray[i] = (i < ary1.length) ? ary1[i] : ary2[i-ary1.length] ;
        }
        return allByteArray;
    }

    private byte[] intsToBytes(int[] dataList) {
        ArrayList<byte[]> bytesList = new ArrayList<byte[]>();
        for(int i = 0 ; i < dataList.length ; ++i) {
            bytesList.add(intToBytes(dataList[i]));
        }
        return concatAll(bytesList);
    }

    /**
     * Convert an byte array into an int array.
     *
     * @param bytesData   byte array
     * @param bytesLength the byte array length
     * @return the int array
     */
    public int[] bytesToInts(byte[] bytesData, int bytesLength) {
        // bytesLength must not exceed bytesData.length. Bytes past the last full group of 4 are
        // ignored.
        int[] intsData = new int[bytesLength / 4];
        byte[] oneInt = new byte[4] ;
        for (int i = 0, j = 0, count = 0; i < bytesLength; ++i, ++j) {
            oneInt[j] = bytesData[i] ;
            if ((i+1) % 4 == 0) {
                intsData[count] = bytesToInt(oneInt);
                count++ ;
                // j is reset to -1 so that the ++j in the loop header brings it back to 0 for the
                // next group.
                j = -1 ;
            }
        }
        return intsData;
    }

    private byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    private int bytesToInt(byte[] b){
        // Big-endian, the inverse of intToBytes. b[0] needs no mask because its sign bits are
        // shifted out. Example: {0x12,0x34,0x56,0x78} gives 0x12345678.
        return  b[0] << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
    }

}
