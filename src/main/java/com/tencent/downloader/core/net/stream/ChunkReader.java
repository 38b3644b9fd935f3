/*
 * Callback contract that receives a buffer with its size and a compressed flag, and returns a
 * boolean.
 */
package com.tencent.downloader.core.net.stream;

/**
 * 分片读取器接口
 */
public interface ChunkReader {

    public boolean read(byte[] buffer, int size, boolean compressed);
}
