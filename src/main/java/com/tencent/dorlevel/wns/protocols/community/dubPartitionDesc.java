/*
 * Holds a name, a cover URL and a product count, encoded with JCE tags 0, 1 and 2. writeTo and
 * readFrom must agree on each tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class dubPartitionDesc extends JceStruct {
    private static final long serialVersionUID = 0;
    public String coverUrl = "";
    public String name = "";
    public long productCount = 0;

    public dubPartitionDesc() {}

    public dubPartitionDesc(String name) {
        this.name = name;
    }

    public dubPartitionDesc(String name, String coverUrl) {
        this.name = name;
        this.coverUrl = coverUrl;
    }

    public dubPartitionDesc(String name, String coverUrl, long productCount) {
        this.name = name;
        this.coverUrl = coverUrl;
        this.productCount = productCount;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null strings are skipped, leaving their tag absent. productCount is always written, so a
        // default instance emits all three tags.
        if (this.name != null) {
            out.write(this.name, 0);
        }
        if (this.coverUrl != null) {
            out.write(this.coverUrl, 1);
        }
        out.write(this.productCount, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.name = in.readString(0, false);
        this.coverUrl = in.readString(1, false);
        // The current count is passed as the fallback, so it survives a missing tag 2.
        this.productCount = in.read(this.productCount, 2, false);
    }
}
