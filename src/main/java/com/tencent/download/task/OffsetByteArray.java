// Written from its callers (first commit: task/ByteArrayTask, task/FileTask): a chunk of a response, at its offset
// in the whole.
package com.tencent.download.task;

public class OffsetByteArray {
    private final byte[] bytes;
    private final long offset;
    private final int count;

    public OffsetByteArray(byte[] bytes, long offset, int count) {
        this.bytes = bytes;
        this.offset = offset;
        this.count = count;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public long getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getLength() {
        return count;
    }
}
