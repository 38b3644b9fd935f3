/*
 * Gives the size limits for one page of detail content, namely its content count and the most
 * items that may be shown beyond it. Both are encoded with JCE as ints at tags 0 and 1; they are
 * always written, and each is optional on read.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdDetailShowSizeInfo extends JceStruct {
    /**
     * 该分页的内容数量
     */
    public int contentCount = 0;

    /**
     * 该分页最多超出展示的数量
     */
    public int maxOutShowSize = 0;

    public AdDetailShowSizeInfo() {
    }

    public AdDetailShowSizeInfo(int contentCount, int maxOutShowSize) {
        this.contentCount = contentCount;
        this.maxOutShowSize = maxOutShowSize;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.contentCount, 0);
        outputStream.write(this.maxOutShowSize, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each read passes the field as its fallback, so a missing tag keeps 0 on a fresh object.
        this.contentCount = inputStream.read(this.contentCount, 0, false);
        this.maxOutShowSize = inputStream.read(this.maxOutShowSize, 1, false);
    }
}
