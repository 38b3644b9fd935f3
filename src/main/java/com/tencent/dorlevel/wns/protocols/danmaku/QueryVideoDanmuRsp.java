/*
 * Reply to a danmaku query as a JCE struct: status, echoed ids, a page of SVideoDanmuDetail
 * entries, a total, an end flag and the offset to resume from. readFrom decodes the list through a
 * shared static template whose single element fixes the element type.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryVideoDanmuRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public String videoId = "";
    public String sectionId = "";
    /**
     * Template for decoding tag 4, filled with one empty SVideoDanmuDetail by the static block;
     * readFrom hands it to the reader and stores what comes back, not the template itself.
     */
    static ArrayList<SVideoDanmuDetail> cache_danmuList = new ArrayList<>();
    /**
     * Null by default, so writeTo omits tag 4 until a list is set.
     */
    public ArrayList<SVideoDanmuDetail> danmuList = null;
    public int total = 0;
    /**
     * Defaults to true, so a message without tag 6 reads as the last page.
     */
    public boolean isEnd = true;
    public long nextOffsetTs = 0L;

    public QueryVideoDanmuRsp() {
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, ArrayList<SVideoDanmuDetail> danmuList, int total, boolean isEnd, long nextOffsetTs) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuList = danmuList;
        this.total = total;
        this.isEnd = isEnd;
        this.nextOffsetTs = nextOffsetTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.videoId) {
            _os.write(this.videoId, 2);
        }
        if (null != this.sectionId) {
            _os.write(this.sectionId, 3);
        }
        if (null != this.danmuList) {
            _os.write(this.danmuList, 4);
        }
        _os.write(this.total, 5);
        _os.write(this.isEnd, 6);
        _os.write(this.nextOffsetTs, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.videoId = _is.readString(2, false);
        this.sectionId = _is.readString(3, false);
        // The reader returns a plain Object, hence the raw ArrayList cast.
        this.danmuList = (ArrayList) _is.read(cache_danmuList, 4, false);
        this.total = _is.read(this.total, 5, false);
        this.isEnd = _is.read(this.isEnd, 6, false);
        this.nextOffsetTs = _is.read(this.nextOffsetTs, 7, false);
    }

    static {
        // Runs once at class load, before any readFrom can use the template.
        cache_danmuList.add(new SVideoDanmuDetail());
    }
}
