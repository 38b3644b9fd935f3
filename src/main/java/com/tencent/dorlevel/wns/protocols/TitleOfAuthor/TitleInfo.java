/*
 * One title entry as nested inside the title response map, serialized as JCE tags 0 (titleId), 1
 * (title) and 2 (showType).
 */
package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TitleInfo extends JceStruct {
    static int showTypeDefault;
    private static final long serialVersionUID = 0;
    public String title = "";
    public int showType = 0;
    public int titleId = 0;

    public TitleInfo() {
    }

    public TitleInfo(int titleId) {
        this.titleId = titleId;
    }

    public TitleInfo(int titleId, String title) {
        this.titleId = titleId;
        this.title = title;
    }

    public TitleInfo(int titleId, String title, int showType) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.titleId, 0);
        // A null title is skipped instead of written, so the encoded record then has no tag 1.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        out.write(this.showType, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.titleId = in.read(this.titleId, 0, false);
        // When tag 1 is absent the decoder yields null here, replacing the empty-string default.
        this.title = in.readString(1, false);
        this.showType = in.read(this.showType, 2, false);
    }
}
