/*
 * Returns one page of recommended items as a JCE struct: a status code and error message, the
 * integers isEnd, nextStart and nextType, and a list of RelatedOriginal entries at tag 5. The
 * static cache_data list, seeded with one element, tells readFrom which element type to decode at
 * tag 5.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.RelatedOriginal;

import java.util.ArrayList;

public final class GetRecommendOriginalsRsp extends JceStruct {
    /**
     * Holds exactly one sample element after static initialisation, and the reader uses it as the
     * type template for list items, so removing that element leaves the reader without an element
     * type.
     */
    static ArrayList<RelatedOriginal> cache_data = new ArrayList<>();
    public ArrayList<RelatedOriginal> data = null;
    public String errMsg = "";
    public int isEnd = 0;
    public int nextStart = 0;
    public int nextType = 0;
    public int ret = 0;

    public GetRecommendOriginalsRsp() {
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg, int isEnd, int nextStart, int nextType, ArrayList<RelatedOriginal> data) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.nextStart = nextStart;
        this.nextType = nextType;
        this.data = data;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        jceOutputStream.write(this.isEnd, 2);
        jceOutputStream.write(this.nextStart, 3);
        jceOutputStream.write(this.nextType, 4);
        // A null list is omitted from the output entirely, while an empty but non-null list is
        // still written.
        if (this.data != null) {
            jceOutputStream.write(this.data, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.isEnd = jceInputStream.read(this.isEnd, 2, false);
        this.nextStart = jceInputStream.read(this.nextStart, 3, false);
        this.nextType = jceInputStream.read(this.nextType, 4, false);
        // The raw ArrayList cast bypasses the generic check; the elements are whatever the reader
        // built from the RelatedOriginal template.
        this.data = (ArrayList) jceInputStream.read(cache_data, 5, false);
    }

    static {
        cache_data.add(new RelatedOriginal());
    }
}
