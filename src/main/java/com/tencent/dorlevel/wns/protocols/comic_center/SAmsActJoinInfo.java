/*
 * Describes one Ams activity join entry and maps it to JCE tags 0 to 3: an actId, two booleans
 * named hasGet and canGet, and a long joinTs. Only actId can be null, and writeTo drops tag 0 in
 * that case. readFrom treats all four tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAmsActJoinInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Both flags default to false and joinTs to 0; each constructor below resets these before
     * applying its arguments left to right.
     */
    public SAmsActJoinInfo() {
        this.actId = "";
        this.hasGet = false;
        this.canGet = false;
        this.joinTs = 0L;
    }

    public String actId;
    public boolean hasGet;
    public boolean canGet;
    public long joinTs;

    public SAmsActJoinInfo(String actId) {
        this.actId = "";
        this.hasGet = false;
        this.canGet = false;
        this.joinTs = 0L;
        this.actId = actId;
    }

    public SAmsActJoinInfo(String actId, boolean hasGet) {
        this.actId = "";
        this.hasGet = false;
        this.canGet = false;
        this.joinTs = 0L;
        this.actId = actId;
        this.hasGet = hasGet;
    }

    public SAmsActJoinInfo(String actId, boolean hasGet, boolean canGet) {
        this.actId = "";
        this.hasGet = false;
        this.canGet = false;
        this.joinTs = 0L;
        this.actId = actId;
        this.hasGet = hasGet;
        this.canGet = canGet;
    }

    public SAmsActJoinInfo(String actId, boolean hasGet, boolean canGet, long joinTs) {
        this.actId = "";
        this.hasGet = false;
        this.canGet = false;
        this.joinTs = 0L;
        this.actId = actId;
        this.hasGet = hasGet;
        this.canGet = canGet;
        this.joinTs = joinTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(null != this.actId) {
            _os.write(this.actId, 0);
        }

        // The flags and joinTs are primitives and are always written, so tags 1 to 3 appear in
        // every encoded object.
        _os.write(this.hasGet, 1);
        _os.write(this.canGet, 2);
        _os.write(this.joinTs, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.actId = _is.readString(0, false);
        // The current flag value is passed in, so a missing tag 1 keeps it, e.g. false on a
        // default-built object.
        this.hasGet = _is.read(this.hasGet, 1, false);
        this.canGet = _is.read(this.canGet, 2, false);
        this.joinTs = _is.read(this.joinTs, 3, false);
    }
}
