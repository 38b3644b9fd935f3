/*
 * Asks for a slice of a list by starting index and listSize, encoded as JCE int tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetXingYueCardComicListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int index = 0;

    public int listSize = 0;

    public SGetXingYueCardComicListReq() {
    }

    public SGetXingYueCardComicListReq(final int index) {
        this.index = index;
    }

    public SGetXingYueCardComicListReq(final int index, final int listSize) {
        this.index = index;
        this.listSize = listSize;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // Both ints are written even when they are 0. For example, a request built with the
        // one-argument constructor still sends listSize 0 under tag 1.
        _os .write(this.index, 0);
        _os .write(this.listSize, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.index = _is .read(this.index, 0, false);
        this.listSize = _is .read(this.listSize, 1, false);
    }
}
