/*
 * Request message holding one comic id, encoded as JCE tag 0 and decoded with that tag marked
 * required.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetLastSessionRecommendReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";

    public GetLastSessionRecommendReq() {
    }

    public GetLastSessionRecommendReq(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.comicId, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Required read: a message without tag 0 fails to decode, so comicId is never silently
        // left at its default.
        this.comicId = input.readString(0, true);
    }
}
