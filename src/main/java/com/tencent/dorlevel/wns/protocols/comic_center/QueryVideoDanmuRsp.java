/*
 * Holds the reply to a video danmu query and maps it to JCE tags 0 to 7. The reply carries a
 * result code with message, the videoId and sectionId, one list of SVideoDanmuDetail entries, a
 * total, an end flag and nextOffsetTs. writeTo skips any null reference field and always writes
 * the four primitives. readFrom treats every tag as optional, so either side can omit the
 * reference fields. The static cache_danmuList prototype, filled once at class load, is what
 * readFrom hands the decoder for tag 4.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryVideoDanmuRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Defaults are ret 0, empty strings, no list, total 0, isEnd true and nextOffsetTs 0; the
     * constructors below reset all of these and then apply their arguments left to right.
     */
    public QueryVideoDanmuRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
    }

    public int ret;
    public String errmsg;
    public String videoId;
    public String sectionId;
    public ArrayList<SVideoDanmuDetail> danmuList;
    public int total;
    public boolean isEnd;
    public long nextOffsetTs;

    public QueryVideoDanmuRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
    }

    /**
     * For example new QueryVideoDanmuRsp(5, "x") yields ret 5, errmsg "x", and every later field
     * at its default, including isEnd true.
     */
    public QueryVideoDanmuRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, ArrayList<SVideoDanmuDetail>
            danmuList) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuList = danmuList;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, ArrayList<SVideoDanmuDetail>
            danmuList, int total) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuList = danmuList;
        this.total = total;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, ArrayList<SVideoDanmuDetail>
            danmuList, int total, boolean isEnd) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
        this.ret = ret;
        this.errmsg = errmsg;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.danmuList = danmuList;
        this.total = total;
        this.isEnd = isEnd;
    }

    public QueryVideoDanmuRsp(int ret, String errmsg, String videoId, String sectionId, ArrayList<SVideoDanmuDetail>
            danmuList, int total, boolean isEnd, long nextOffsetTs) {
        this.ret = 0;
        this.errmsg = "";
        this.videoId = "";
        this.sectionId = "";
        this.danmuList = null;
        this.total = 0;
        this.isEnd = true;
        this.nextOffsetTs = 0L;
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
        // ret goes first at tag 0 with no null check because it is a primitive; the reference
        // fields after it are guarded so a null never reaches the stream.
        _os.write(this.ret, 0);
        if(null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }

        if(null != this.videoId) {
            _os.write(this.videoId, 2);
        }

        if(null != this.sectionId) {
            _os.write(this.sectionId, 3);
        }

        // A null danmuList omits tag 4 instead of writing an empty list, so a reader sees the tag
        // as absent.
        if(null != this.danmuList) {
            _os.write(this.danmuList, 4);
        }

        // total, isEnd and nextOffsetTs are primitives and are always written, so tags 5 to 7 are
        // present in every encoded reply.
        _os.write(this.total, 5);
        _os.write(this.isEnd, 6);
        _os.write(this.nextOffsetTs, 7);
    }

    // Holds one prototype element so the decoder knows the list's element type.
    static ArrayList<SVideoDanmuDetail> cache_danmuList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value, which selects the overload and is
        // what the field keeps when the tag is absent.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.videoId = _is.readString(2, false);
        this.sectionId = _is.readString(3, false);
        // Because tag 4 is optional and the writer omits it for a null list, callers should be
        // ready for a null danmuList after decoding.
        this.danmuList = (ArrayList<SVideoDanmuDetail>) _is.read((Object) cache_danmuList, 4, false);
        this.total = _is.read(this.total, 5, false);
        this.isEnd = _is.read(this.isEnd, 6, false);
        this.nextOffsetTs = _is.read(this.nextOffsetTs, 7, false);
    }

    static {
        // The list is created in its own static block, which runs before the next one adds the
        // prototype element.
        cache_danmuList = new ArrayList();
    }

    static {
        SVideoDanmuDetail detail = new SVideoDanmuDetail();
        cache_danmuList.add(detail);
    }
}
