/*
 * Holds one guide record (numeric id, name, jump URL, begin and end times, platform id, version
 * range, a whitelist of longs, an actId and a showDay count) and converts it to and from JCE.
 * writeTo and readFrom use tags 0, 1, 2 and 4 through 11 in matching order. Tag 3 is used by
 * neither method, so both sides must be updated together if that number is ever assigned.
 * Primitive fields are always written, and reference fields only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SLostUserGuideItem extends JceStruct {
    /**
     * A long, unlike the string ids of the other records in this package; it is written at tag 0
     * with no null check.
     */
    public long id;
    public String name;
    public String jumpUrl;
    public long beginTime;
    public long endTime;
    public int platId;
    public String beginVersion;
    public String endVersion;
    public ArrayList<Long> whiteList;
    public String actId;
    public int showDay;
    private static final long serialVersionUID = 0;
    /**
     * Prototype holding a single Long 0, so readFrom decodes tag 9 as a list of Long.
     */
    static ArrayList<Long> cache_whiteList;

    static {
        cache_whiteList = new ArrayList<>();
        cache_whiteList.add(Long.valueOf(0));
    }

    public SLostUserGuideItem() {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
    }

    /**
     * Every overload repeats the full default block before assigning. For example, new
     * SLostUserGuideItem(7L) yields id 7, name and jumpUrl "", both times 0, platId 0, the two
     * default version strings, whiteList null, actId "" and showDay 3.
     */
    public SLostUserGuideItem(long id) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
    }

    public SLostUserGuideItem(long id, String name) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, ArrayList<Long> whiteList) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.whiteList = whiteList;
    }

    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, ArrayList<Long> whiteList, String actId) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.whiteList = whiteList;
        this.actId = actId;
    }

    /**
     * The whiteList argument is stored without copying.
     */
    public SLostUserGuideItem(long id, String name, String jumpUrl, long beginTime, long endTime, int platId, String beginVersion, String endVersion, ArrayList<Long> whiteList, String actId, int showDay) {
        this.id = 0;
        this.name = "";
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.platId = 0;
        this.beginVersion = "0.0.0.0";
        this.endVersion = "999.999.999.999";
        this.whiteList = null;
        this.actId = "";
        this.showDay = 3;
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.whiteList = whiteList;
        this.actId = actId;
        this.showDay = showDay;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id, beginTime, endTime, platId and showDay are primitives and are written on every call;
        // the strings and whiteList are skipped when null.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 2);
        }
        // Tag 3 is skipped here and in readFrom, which keeps the two aligned.
        _os.write(this.beginTime, 4);
        _os.write(this.endTime, 5);
        _os.write(this.platId, 6);
        if (this.beginVersion != null) {
            _os.write(this.beginVersion, 7);
        }
        if (this.endVersion != null) {
            _os.write(this.endVersion, 8);
        }
        if (this.whiteList != null) {
            _os.write(this.whiteList, 9);
        }
        if (this.actId != null) {
            _os.write(this.actId, 10);
        }
        // showDay is written as is, including 0 or negative values; no range is enforced.
        _os.write(this.showDay, 11);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current id is the result if tag 0 is absent; for a freshly constructed item that is
        // 0.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.jumpUrl = _is.readString(2, false);
        // beginTime and endTime keep their prior values when their tags are missing; nothing
        // checks that beginTime is not after endTime.
        this.beginTime = _is.read(this.beginTime, 4, false);
        this.endTime = _is.read(this.endTime, 5, false);
        this.platId = _is.read(this.platId, 6, false);
        this.beginVersion = _is.readString(7, false);
        this.endVersion = _is.readString(8, false);
        // The raw cast is unchecked; the Long element type comes from cache_whiteList.
        this.whiteList = (ArrayList) _is.read((Object) cache_whiteList, 9, false);
        this.actId = _is.readString(10, false);
        // Because showDay is passed in as the result for a missing tag 11, an instance built with
        // the no-arg constructor keeps 3.
        this.showDay = _is.read(this.showDay, 11, false);
    }
}
