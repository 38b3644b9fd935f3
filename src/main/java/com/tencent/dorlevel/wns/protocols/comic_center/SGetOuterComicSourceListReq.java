/*
 * Holds a request naming one comic by comicId, encoded as the single optional JCE string tag 0. A
 * null comicId is not written, and the no-argument constructor starts it as an empty string, so by
 * default the tag is sent with an empty value.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetOuterComicSourceListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId;

    public SGetOuterComicSourceListReq() {
        this.comicId = "";
    }

    public SGetOuterComicSourceListReq(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
    }
}
