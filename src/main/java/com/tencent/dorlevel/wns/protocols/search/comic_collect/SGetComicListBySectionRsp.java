/*
 * The response to a section-list request. writeTo encodes the status, message, name, counts,
 * offset, section list and an ieg_vipfreestate value under tags 0 to 6, and readFrom decodes them
 * in the same ascending tag order. Only ret and errmsg are required on read. A stream holding just
 * those two still decodes, and the numeric fields keep their current values, which are 0 on a new
 * object.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicListBySectionRsp extends JceStruct {
    /**
     * This template list is static and shared. readFrom hands it to the stream at tag 5 so that
     * decoded elements are built as SSectionInfo.
     */
    static ArrayList<SSectionInfo> cache_sectionList = new ArrayList();
    public long currOffset = 0;
    public String errmsg = "";
    public long ieg_vipfreestate = 0;
    public String name = "";
    public int ret = 0;
    public ArrayList<SSectionInfo> sectionList = null;
    public long sectionCount = 0;

    static {
        // Prototype element that tells the reader the list's element type
        SSectionInfo info = new SSectionInfo();
        cache_sectionList.add(info);
    }

    public SGetComicListBySectionRsp(int _ret, String _errmsg, String _name, long _sectionCount, long _currOffset, ArrayList<SSectionInfo> _sectionList, long _ieg_vipfreestate) {
        this.ret = _ret;
        this.errmsg = _errmsg;
        this.name = _name;
        this.sectionCount = _sectionCount;
        this.currOffset = _currOffset;
        this.sectionList = _sectionList;
        this.ieg_vipfreestate = _ieg_vipfreestate;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        // A null name or sectionList is skipped, so tags 2 and 5 may be absent. The numeric tags
        // 3, 4 and 6 are written every time.
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        _os.write(this.sectionCount, 3);
        _os.write(this.currOffset, 4);
        if (this.sectionList != null) {
            _os.write(this.sectionList, 5);
        }
        _os.write(this.ieg_vipfreestate, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.name = _is.readString(2, false);
        this.sectionCount = _is.read(this.sectionCount, 3, false);
        this.currOffset = _is.read(this.currOffset, 4, false);
        this.sectionList = (ArrayList) _is.read(cache_sectionList, 5, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 6, false);
    }

    public SGetComicListBySectionRsp() {
    }
}
