/*
 * Wraps one optional list of SComicBuyReqInfo entries and moves it through the JCE format at tag
 * 0. writeTo leaves the tag out when the list is null, and readFrom decodes it using the static
 * one-element template list.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryUserBuyInfoReq extends JceStruct  {
    private static final long serialVersionUID = 0L;
    public ArrayList<SComicBuyReqInfo> comicInfoList;
    static ArrayList<SComicBuyReqInfo> cache_comicInfoList = new ArrayList();

    public SQueryUserBuyInfoReq() {
        this.comicInfoList = null;
    }

    public SQueryUserBuyInfoReq(ArrayList<SComicBuyReqInfo> comicInfoList) {
        this.comicInfoList = null;
        this.comicInfoList = comicInfoList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicInfoList != null) {
            _os.write(this.comicInfoList, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicInfoList = (ArrayList)_is.read(cache_comicInfoList, 0, false);
    }

    static {
        // The template element only tells the decoder which element type to build; it is added
        // once, when the class loads.
        SComicBuyReqInfo comicInfoTemplate = new SComicBuyReqInfo();
        cache_comicInfoList.add(comicInfoTemplate);
    }
}
