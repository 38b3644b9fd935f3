/*
 * Represents a series-info response with a return code, a message, three lists of series info
 * structs and an integer field, converted to and from JCE tags 0 to 5. Static prototype lists
 * seeded in the static block give readFrom the element type for each list tag. writeTo skips any
 * list left null.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicSeriesInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * cache_endList and cache_mainList stay null until the static block runs; that happens during
     * class initialisation, before readFrom can be reached.
     */
    static ArrayList<SComicSeriesInfo> cache_endList;
    static ArrayList<SComicSeriesInfo> cache_mainList;
    static ArrayList<SComicSeriesInfo> cache_startList = new ArrayList<>();
    public ArrayList<SComicSeriesInfo> endList = null;
    public String errmsg = "";
    public int ieg_vipfreestate = 0;
    public ArrayList<SComicSeriesInfo> mainList = null;
    public int ret = 0;
    public ArrayList<SComicSeriesInfo> startList = null;

    public SGetComicSeriesInfoRsp() {
    }

    public SGetComicSeriesInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicSeriesInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicSeriesInfoRsp(int ret, String errmsg, ArrayList<SComicSeriesInfo> startList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.startList = startList;
    }

    public SGetComicSeriesInfoRsp(int ret, String errmsg, ArrayList<SComicSeriesInfo> startList, ArrayList<SComicSeriesInfo> endList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.startList = startList;
        this.endList = endList;
    }

    public SGetComicSeriesInfoRsp(int ret, String errmsg, ArrayList<SComicSeriesInfo> startList, ArrayList<SComicSeriesInfo> endList, ArrayList<SComicSeriesInfo> mainList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.startList = startList;
        this.endList = endList;
        this.mainList = mainList;
    }

    public SGetComicSeriesInfoRsp(int ret, String errmsg, ArrayList<SComicSeriesInfo> startList, ArrayList<SComicSeriesInfo> endList, ArrayList<SComicSeriesInfo> mainList, int ieg_vipfreestate) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.startList = startList;
        this.endList = endList;
        this.mainList = mainList;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // On the wire, startList, endList and mainList sit at tags 2, 3 and 4, which is not the
        // field declaration order. A response built with only startList writes tags 0, 1, 2 and 5.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.startList != null) {
            _os.write(this.startList, 2);
        }
        if (this.endList != null) {
            _os.write(this.endList, 3);
        }
        if (this.mainList != null) {
            _os.write(this.mainList, 4);
        }
        _os.write(this.ieg_vipfreestate, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // Each list read is optional, and the casts restore the declared ArrayList type from the
        // Object the stream returns.
        this.startList = (ArrayList) _is.read((Object) cache_startList, 2, false);
        this.endList = (ArrayList) _is.read((Object) cache_endList, 3, false);
        this.mainList = (ArrayList) _is.read((Object) cache_mainList, 4, false);
        this.ieg_vipfreestate = _is.read(this.ieg_vipfreestate, 5, false);
    }

    static {
        // Each prototype gets one empty SComicSeriesInfo as its sample element.
        cache_startList.add(new SComicSeriesInfo());
        cache_endList = new ArrayList<>();
        cache_endList.add(new SComicSeriesInfo());
        cache_mainList = new ArrayList<>();
        cache_mainList.add(new SComicSeriesInfo());
    }
}
