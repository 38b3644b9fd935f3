/*
 * Carries one label search result (id, text, user count, link and picture) and maps it to JCE tags
 * 0 to 4, all optional on read, with null strings skipped on write.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchLabelInfo extends JceStruct {
    public int id = 0;
    public String label = "";
    public long userCount = 0;
    public String pic_url = "";
    public String url = "";

    public SSearchLabelInfo() {
    }

    /**
     * Parameters take url before pic_url, matching tags 3 and 4 rather than the field declaration
     * order.
     */
    public SSearchLabelInfo(int id, String label, long userCount, String url, String pic_url) {
        this.id = id;
        this.label = label;
        this.userCount = userCount;
        this.url = url;
        this.pic_url = pic_url;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        if (this.label != null) {
            stream.write(this.label, 1);
        }
        stream.write(this.userCount, 2);
        if (this.url != null) {
            stream.write(this.url, 3);
        }
        if (this.pic_url != null) {
            stream.write(this.pic_url, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Numeric tags fall back to the field's current value when absent, 0 on a fresh instance.
        this.id = stream.read(this.id, 0, false);
        this.label = stream.readString(1, false);
        this.userCount = stream.read(this.userCount, 2, false);
        this.url = stream.readString(3, false);
        this.pic_url = stream.readString(4, false);
    }
}
