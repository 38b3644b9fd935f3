/*
 * Request with two ints and two strings at tags 0 to 3. The ints are always written; each string
 * is written only when it is non-null. Constructor arguments follow the tag order, scene, worksId,
 * author, feedsId, and not the alphabetical field order.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdvConfigInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String author = "";
    public int feedsId = 0;
    public int scene = 0;
    public String worksId = "";

    public GetAdvConfigInfoReq() {
    }

    public GetAdvConfigInfoReq(int scene) {
        this.scene = scene;
    }

    public GetAdvConfigInfoReq(int scene, String worksId) {
        this.scene = scene;
        this.worksId = worksId;
    }

    public GetAdvConfigInfoReq(int scene, String worksId, String author) {
        this.scene = scene;
        this.worksId = worksId;
        this.author = author;
    }

    public GetAdvConfigInfoReq(int scene, String worksId, String author, int feedsId) {
        this.scene = scene;
        this.worksId = worksId;
        this.author = author;
        this.feedsId = feedsId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Writing goes in strict ascending tag order (0, 1, 2, 3); readFrom follows the same
        // order.
        out.write(this.scene, 0);
        if (this.worksId != null) {
            out.write(this.worksId, 1);
        }
        if (this.author != null) {
            out.write(this.author, 2);
        }
        out.write(this.feedsId, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.scene = in.read(this.scene, 0, false);
        // The string tags overwrite their fields on every read, while scene and feedsId fall back
        // to their current values when absent.
        this.worksId = in.readString(1, false);
        this.author = in.readString(2, false);
        this.feedsId = in.read(this.feedsId, 3, false);
    }
}
