/*
 * JCE struct pairing a category id at tag 0 with its name at tag 1; GetVideoSummaryInfoRsp decodes
 * a list of these into its category field.
 */
package com.tencent.dorlevel.wns.protocols.player;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 视频种类
 *
 */
public final class VideoCategory extends JceStruct {
    /**
     * 标签ID
     */
    public int id = 0;

    /**
     * 标签名
     */
    public String name = "";

    public VideoCategory() {
    }

    public VideoCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        // A null name is omitted, so decoding on the other side yields null for tag 1.
        if (null != this.name) {
            stream.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Both tags are optional: a missing id keeps the current value, and a missing name becomes
        // null.
        this.id = stream.read(this.id, 0, false);
        this.name = stream.readString(1, false);
    }

}
