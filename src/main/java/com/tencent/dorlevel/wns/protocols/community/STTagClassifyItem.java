/*
 * Couples a numeric id with a classification name and serializes the pair as a JCE struct, the id
 * under tag 0 and the name under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STTagClassifyItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long id = 0;
    public String tagClassifyName = "";

    public STTagClassifyItem() {
    }

    public STTagClassifyItem(long id) {
        this.id = id;
    }

    public STTagClassifyItem(long id, String tagClassifyName) {
        this.id = id;
        this.tagClassifyName = tagClassifyName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        // A null name omits tag 1 entirely; the id is always written, even when zero.
        if (this.tagClassifyName != null) {
            jceOutputStream.write(this.tagClassifyName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        // The name is replaced by whatever readString returns, since no fallback value is passed.
        this.tagClassifyName = jceInputStream.readString(1, false);
    }
}
