/*
 * Carries the reply to a comic summary request: a status code, a message and a list of
 * SComicSummaryInfo records. writeTo encodes them to a JCE stream under tags 0, 1 and 2, and
 * readFrom decodes them from the same tags. The tag numbers in the two methods must match, or a
 * peer would pair values with the wrong fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicSummaryInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one blank element so readFrom has a sample list from which the reader learns the
     * element type of tag 2; it is shared by every instance.
     */
    static ArrayList<SComicSummaryInfo> cache_comicinfos = new ArrayList<>();
    public ArrayList<SComicSummaryInfo> comicinfos = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        SComicSummaryInfo info = new SComicSummaryInfo();
        cache_comicinfos.add(info);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.comicinfos != null) {
            output.write(this.comicinfos, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        // Passing the current ret as the default keeps its value when the optional tag 0 is
        // absent.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.comicinfos = (ArrayList) input.read((Object) cache_comicinfos, 2, false);
    }

    public SGetComicSummaryInfoRsp() {
    }

    public SGetComicSummaryInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicSummaryInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicSummaryInfoRsp(int ret, String errmsg, ArrayList<SComicSummaryInfo> comicinfos) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicinfos = comicinfos;
    }
}
