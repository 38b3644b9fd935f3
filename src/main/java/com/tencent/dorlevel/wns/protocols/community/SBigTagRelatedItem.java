/*
 * Holds a pair of strings and converts it to and from the JCE tagged form, using tag 0 for ori_id
 * and tag 1 for name.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBigTagRelatedItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String ori_id = "";
    public String name = "";

    public SBigTagRelatedItem() {
    }

    public SBigTagRelatedItem(String ori_id, String name) {
        this.ori_id = ori_id;
        this.name = name;
    }

    /**
     * name keeps its initial empty string, so writeTo still emits tag 1.
     */
    public SBigTagRelatedItem(String ori_id) {
        this.ori_id = ori_id;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With both fields null, writeTo emits nothing at all.
        if (this.ori_id != null) {
            jceOutputStream.write(this.ori_id, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both reads are optional, so absent tags raise no error.
        this.ori_id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
    }
}
