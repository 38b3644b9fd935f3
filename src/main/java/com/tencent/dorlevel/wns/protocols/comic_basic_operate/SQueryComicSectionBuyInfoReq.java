/*
 * Holds the request fields for a section buy-info query and converts them to and from JCE's tagged
 * binary format. writeTo emits tags 0 to 4 in ascending order, and readFrom reads the same tags
 * back in the same order. The constructors preset defaults and then fill only the leading fields
 * they are given. A decoded object keeps its primitive defaults for any optional tag the stream
 * lacks. Every decode of tag 3 shares the static list prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryComicSectionBuyInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Prototype handed to the decoder for tag 3. Its single element tells JCE which element type
     * to build, so it must keep exactly one SComicBuyReqInfo. It is static and shared by all
     * instances, so real request data must never go into it.
     */
    static ArrayList<SComicBuyReqInfo> cache_comicInfoList;
    public String comicId;
    public ArrayList<SComicBuyReqInfo> comicInfoList;
    public int jumpTipStrategy;
    public boolean requestAdStrategy;
    public String sectionId;

    static {
        ArrayList<SComicBuyReqInfo> arrayList = new ArrayList();
        cache_comicInfoList = arrayList;
        arrayList.add(new SComicBuyReqInfo());
    }

    /**
     * readFrom falls back to these defaults for absent primitive tags. A request built here and
     * decoded from a stream without tag 2 keeps requestAdStrategy true, and one without tag 4
     * keeps jumpTipStrategy 0.
     */
    public SQueryComicSectionBuyInfoReq() {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
    }

    public SQueryComicSectionBuyInfoReq(String comicId) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
    }

    public SQueryComicSectionBuyInfoReq(String comicId, String sectionId) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SQueryComicSectionBuyInfoReq(String comicId, String sectionId, boolean requestAdStrategy) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.requestAdStrategy = requestAdStrategy;
    }

    public SQueryComicSectionBuyInfoReq(String comicId, String sectionId, boolean requestAdStrategy, ArrayList<SComicBuyReqInfo> comicInfoList) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.requestAdStrategy = requestAdStrategy;
        this.comicInfoList = comicInfoList;
    }

    public SQueryComicSectionBuyInfoReq(String comicId, String sectionId, boolean requestAdStrategy, ArrayList<SComicBuyReqInfo> comicInfoList, int jumpTipStrategy) {
        this.comicId = "";
        this.sectionId = "";
        this.requestAdStrategy = true;
        this.comicInfoList = null;
        this.jumpTipStrategy = 0;
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.requestAdStrategy = requestAdStrategy;
        this.comicInfoList = comicInfoList;
        this.jumpTipStrategy = jumpTipStrategy;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // comicId is written with no null check and readFrom reads tag 0 as required, so it must
        // be set (the default is the empty string) before encoding.
        _os.write(this.comicId, 0);
        if (this.sectionId != null) {
            _os.write(this.sectionId, 1);
        }
        _os.write(this.requestAdStrategy, 2);
        if (this.comicInfoList != null) {
            _os.write(this.comicInfoList, 3);
        }
        // jumpTipStrategy takes tag 4 here because tag 3 holds the list. It is always written,
        // even when 0.
        _os.write(this.jumpTipStrategy, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sectionId = _is.readString(1, false);
        this.requestAdStrategy = _is.read(this.requestAdStrategy, 2, false);
        this.comicInfoList = (ArrayList) _is.read((Object) cache_comicInfoList, 3, false);
        this.jumpTipStrategy = _is.read(this.jumpTipStrategy, 4, false);
    }
}
