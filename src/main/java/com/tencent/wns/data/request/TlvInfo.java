/*
 * Tracks progress through a numbered sequence of TLV entries. It holds an index that starts at 1
 * and advances with nextIndex, a start timestamp for elapsed time, a running total length and the
 * current entry's length.
 */
package com.tencent.wns.data.request;

public class TlvInfo {
    String tlvPrefix = null;
    public int tlvIndex = 0x01;
    /**
     * Set at construction. resetTimestamp restarts the clock that getElapsedMillis measures from.
     */
    public long timestamp = System.currentTimeMillis();
    protected int totalLength = 0;

    //当前这个Tlv体的长度
    protected int tlvPerLength = 0;

    public long getElapsedMillis() {
        return (System.currentTimeMillis() - timestamp);
    }

    public void nextIndex() {
        tlvIndex++;
    }

    public void resetTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    public String getTlvKey() {
        // Example: prefix "up" with index 3 gives "up_tlvIndex3". With no prefix set, the text
        // "null" takes its place.
        return String.format("%s_tlvIndex%d", tlvPrefix, tlvIndex);
    }

    public void addTotalLength(int length) {
        totalLength += length;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public int getTlvPerLength() {
        return tlvPerLength;
    }

    public void setTlvPerLength(int tlvPerLength) {
        this.tlvPerLength = tlvPerLength;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getTlvKey()).append(" ").append("TLV PER LENGTH = ").append(tlvPerLength);
        return sb.toString();
    }

    public void setTlvPrefix(String tlvPrefix) {
        this.tlvPrefix = tlvPrefix;
    }
}
