/*
 * Response holding a list of SRecommendVideo at tag 0, then ret at tag 1 and errmsg at tag 2, all
 * optional on read. writeTo omits a null list or errmsg, and readFrom reads the tags back in the
 * same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPersonalRecommendRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Its single SRecommendVideo, added in the static block, tells the decoder which struct type
     * each list entry is.
     */
    static ArrayList<SRecommendVideo> cache_recommendList = new ArrayList();
    public String errmsg = "";
    public ArrayList<SRecommendVideo> recommendList = null;
    public int ret = 0;

    public SGetPersonalRecommendRsp() {
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList) {
        this.recommendList = recommendList;
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList, int ret) {
        this.recommendList = recommendList;
        this.ret = ret;
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList, int ret, String errmsg) {
        this.recommendList = recommendList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.recommendList != null) {
            output.write(this.recommendList, 0);
        }
        // ret is always written, so even an otherwise empty response carries tag 1.
        output.write(this.ret, 1);
        if (this.errmsg != null) {
            output.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.recommendList = (ArrayList) input.read((Object) cache_recommendList, 0, false);
        this.ret = input.read(this.ret, 1, false);
        this.errmsg = input.readString(2, false);
    }

    static {
        cache_recommendList.add(new SRecommendVideo());
    }
}
