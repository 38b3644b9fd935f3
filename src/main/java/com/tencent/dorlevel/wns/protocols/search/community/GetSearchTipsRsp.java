/*
 * Returns search tips as a JCE struct. ret and seqId go under tags 0 and 1 every time, errmsg and
 * the tips list go under tags 2 and 3 only when non-null, and readFrom decodes the same four tags.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSearchTipsRsp
        extends JceStruct {
    /**
     * Prototype list holding one empty string, created in the static block, that tells the reader
     * tag 3 is a list of strings.
     */
    static ArrayList<String> cache_tips;
    public int ret = 0;
    public int seqId = 0;
    public String errmsg = "";
    public ArrayList<String> tips = null;

    public GetSearchTipsRsp() {
    }

    public GetSearchTipsRsp(int ret, int seqId, String errmsg, ArrayList<String> tips) {
        this.ret = ret;
        this.seqId = seqId;
        this.errmsg = errmsg;
        this.tips = tips;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.seqId, 1);
        String str = this.errmsg;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        // A null tips list skips tag 3 entirely; if errmsg is also null, only tags 0 and 1 are
        // encoded.
        ArrayList list = this.tips;
        if (list != null) {
            jceOutputStream.write(list, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.seqId = jceInputStream.read(this.seqId, 1, false);
        this.errmsg = jceInputStream.readString(2, false);
        this.tips = ((ArrayList) jceInputStream.read(cache_tips, 3, false));
    }

    static {
        cache_tips = new ArrayList();
        cache_tips.add("");
    }
}
