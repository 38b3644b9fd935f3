/*
 * First-in, first-out buffer of byte chunks that tracks the total size of everything queued. Every
 * change happens under one lock, so the chunk list and totalBytes stay in step.
 */
package com.tencent.download.task.store.save;

import java.util.LinkedList;

public final class ChunkQueue {

    public static final class Chunk {
        public int type = -1;
        public long time;
        public long size;
        public byte data[];

        public Chunk(int type, long time, byte[] data, long size) {
            this.type = type;
            this.time = time;
            this.data = data;
            this.size = size;
        }
    }

    private volatile long totalBytes = 0L;
    private volatile LinkedList<Chunk> chunks = new LinkedList<Chunk>();
    private Object lock = new Object();

    public ChunkQueue() {
    }

    public final void add(int type, long time, byte data[], long size) {
        synchronized (lock) {
            // The first size bytes are copied, so the caller may reuse its buffer once add
            // returns; if size exceeds data.length, arraycopy throws.
            byte[] data2 = new byte[(int) size];
            System.arraycopy(data, 0, data2, 0, (int) size);
            this.chunks.addLast(new Chunk(type, time, data2, size));
            this.totalBytes += size;
        }
    }

    /**
     * Read without the lock; the volatile field returns the most recent completed update.
     */
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public final Chunk pollChunk() {
        synchronized (lock) {
            Chunk chunk = null;
            if (this.chunks.size() > 0) {
                chunk = this.chunks.removeFirst();
                this.totalBytes -= chunk.size;
            }
            return chunk;
        }
    }

    public final void clear() {
        synchronized (lock) {
            // pollChunk takes the same lock again, which Java monitors allow. Each poll subtracts
            // its chunk's size, so the total goes back to zero.
            while (pollChunk() != null) {
                // drain the queue
            }
        }
    }
}
