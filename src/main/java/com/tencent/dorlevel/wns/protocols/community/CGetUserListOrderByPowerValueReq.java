/*
 * Request carrying an SUinSession, two ints (cmd and type), a String id, a long lastSeq and an int
 * size as JCE tags 0 to 5. session and id are written only when non-null and the four primitives
 * always. readFrom reads all six tags in the same order as optional, with each primitive keeping
 * its current value when its tag is missing. The response type has a lastSeq field of the same
 * name.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 按阅读宝值排序的用户列表
 */

public final class CGetUserListOrderByPowerValueReq extends JceStruct {

    /**
     * Static template shared by every instance, telling the reader which struct to decode at tag
     * 0; this class never writes it.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0L;
    /**
     * session对象
     */
    public SUinSession session = null;
    public int cmd = 0;
    public int type = 0;
    public String id = "";
    public long lastSeq = 0L;
    public int size = 0;

    public CGetUserListOrderByPowerValueReq() {
    }

    public CGetUserListOrderByPowerValueReq(SUinSession session) {
        this.session = session;
    }

    public CGetUserListOrderByPowerValueReq(SUinSession session, int cmd) {
        this.session = session;
        this.cmd = cmd;
    }

    public CGetUserListOrderByPowerValueReq(SUinSession session, int cmd, int type) {
        this.session = session;
        this.cmd = cmd;
        this.type = type;
    }

    public CGetUserListOrderByPowerValueReq(SUinSession session, int cmd, int type, String id) {
        this.session = session;
        this.cmd = cmd;
        this.type = type;
        this.id = id;
    }

    public CGetUserListOrderByPowerValueReq(SUinSession session, int cmd, int type, String id, long lastSeq) {
        this.session = session;
        this.cmd = cmd;
        this.type = type;
        this.id = id;
        this.lastSeq = lastSeq;
    }

    /**
     * Fullest constructor; each shorter one sets a leading subset of these parameters in tag order
     * and leaves the rest at 0, "" or null.
     */
    public CGetUserListOrderByPowerValueReq(SUinSession session, int cmd, int type, String id, long lastSeq, int size) {
        this.session = session;
        this.cmd = cmd;
        this.type = type;
        this.id = id;
        this.lastSeq = lastSeq;
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.cmd, 1);
        _os.write(this.type, 2);
        // A null id drops tag 3, while lastSeq and size at tags 4 and 5 are still written after
        // it.
        if (null != this.id) {
            _os.write(this.id, 3);
        }
        _os.write(this.lastSeq, 4);
        _os.write(this.size, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, the same order writeTo emits them, so each read finds
        // its field at the next position in the stream.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.cmd = _is.read(this.cmd, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.id = _is.readString(3, false);
        this.lastSeq = _is.read(this.lastSeq, 4, false);
        this.size = _is.read(this.size, 5, false);
    }
}
