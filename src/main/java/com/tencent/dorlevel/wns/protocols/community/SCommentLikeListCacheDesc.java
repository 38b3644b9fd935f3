/*
 * Minimal record holding one long updateTs, written as JCE tag 0 and read back from tag 0; a
 * missing tag leaves the current value in place, which is 0 on a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCommentLikeListCacheDesc extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long updateTs = 0;

    public SCommentLikeListCacheDesc() {
    }

    public SCommentLikeListCacheDesc(long updateTs) {
        this.updateTs = updateTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, even when zero, since a long has no null check.
        _os.write(this.updateTs, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.updateTs = _is.read(this.updateTs, 0, false);
    }
}
