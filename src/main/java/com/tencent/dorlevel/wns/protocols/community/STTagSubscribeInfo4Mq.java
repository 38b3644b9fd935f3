/*
 * Bundles a uin, a command code and a list of tag names into a JCE struct and serializes them
 * under tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STTagSubscribeInfo4Mq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype list whose single empty string tells the JCE reader that tag 2 holds strings; it
     * is static, shared by every instance, and this class only fills it in the static block.
     */
    static ArrayList<String> cache_tagNameList;
    public long cmd = 0;
    public long uin = 0;
    public ArrayList<String> tagNameList = null;

    static {
        cache_tagNameList = new ArrayList<>();
        cache_tagNameList.add("");
    }

    public STTagSubscribeInfo4Mq() {
    }

    /**
     * The uin comes first in the constructors and on the wire even though cmd is declared first;
     * declaration order has no effect on the tags.
     */
    public STTagSubscribeInfo4Mq(long uin) {
        this.uin = uin;
    }

    public STTagSubscribeInfo4Mq(long uin, long cmd) {
        this.uin = uin;
        this.cmd = cmd;
    }

    public STTagSubscribeInfo4Mq(long uin, long cmd, ArrayList<String> tagNameList) {
        this.uin = uin;
        this.cmd = cmd;
        this.tagNameList = tagNameList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
        jceOutputStream.write(this.cmd, 1);
        // A null list is not written, so tag 2 is absent from the output.
        if (this.tagNameList != null) {
            jceOutputStream.write(this.tagNameList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.cmd = jceInputStream.read(this.cmd, 1, false);
        this.tagNameList = (ArrayList) jceInputStream.read(cache_tagNameList, 2, false);
    }
}
