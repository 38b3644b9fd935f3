/*
 * Response for a recommendation page. It holds a return code, an error message, three int fields
 * (isEnd, nextStart and nextType) and a list of RelatedOriginal items, under JCE tags 0 to 5.
 * writeTo always emits the return code and the three ints, skipping only a null message or list.
 * readFrom reads all six tags as optional, in ascending order. The six constructors each set a
 * longer prefix of these fields and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetRecommendOriginalsRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public int isEnd = 0;

    public int nextStart = 0;

    public int nextType = 0;

    public ArrayList<RelatedOriginal> data = null;

    public GetRecommendOriginalsRsp() {
    }

    public GetRecommendOriginalsRsp(int ret) {
        this.ret = ret;
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg, int isEnd, int nextStart) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.nextStart = nextStart;
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg, int isEnd, int nextStart, int nextType) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.nextStart = nextStart;
        this.nextType = nextType;
    }

    public GetRecommendOriginalsRsp(int ret, String errMsg, int isEnd, int nextStart, int nextType, ArrayList<RelatedOriginal> data) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isEnd = isEnd;
        this.nextStart = nextStart;
        this.nextType = nextType;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // These three are written even when they are zero, so output from this method always
        // carries tags 2 to 4.
        jceOutputStream.write(this.isEnd, 2);
        jceOutputStream.write(this.nextStart, 3);
        jceOutputStream.write(this.nextType, 4);
        if (this.data != null) {
            jceOutputStream.write(this.data, 5);
        }
    }

    /**
     * One default RelatedOriginal sets the element type the decoder uses for the tag 5 list.
     */
    static ArrayList<RelatedOriginal> cache_data = new ArrayList<>();

    static {
        RelatedOriginal original = new RelatedOriginal();
        cache_data.add(original);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Int reads keep the current value when their tag is absent. A message carrying only tag 0
        // therefore leaves isEnd, nextStart and nextType at 0 on a new instance.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.isEnd = jceInputStream.read(this.isEnd, 2, false);
        this.nextStart = jceInputStream.read(this.nextStart, 3, false);
        this.nextType = jceInputStream.read(this.nextType, 4, false);
        this.data = (ArrayList) jceInputStream.read((Object) cache_data, 5, false);
    }
}
