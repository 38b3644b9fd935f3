/*
 * Requests users tied to an id, carrying session, id, type, seq, lastUin, size and sort under tags
 * 0 to 6. The seven constructors take a growing prefix of those fields in tag order, and any field
 * not passed keeps the default set at the top of each constructor. writeTo skips session and id
 * when null and always writes the five numeric fields. readFrom decodes the same tags in the same
 * order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLikeUserListReq extends JceStruct {
    public SUinSession session;
    public String id;
    public int type;
    public long seq;
    public long lastUin;
    public int size;
    public int sort;
    private static final long serialVersionUID = 0;
    /**
     * Type prototype for tag 0, shared by every instance and every readFrom call.
     */
    static SUinSession cache_session = new SUinSession();
    
    /**
     * Leaves session null and id empty, so writeTo on a fresh instance emits tag 1 with "" and
     * tags 2 to 6 with zeros, with no tag 0.
     */
    public SGetLikeUserListReq() {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
    }
    
    public SGetLikeUserListReq(SUinSession session) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
    }
    
    public SGetLikeUserListReq(SUinSession session, String id) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
    }
    
    public SGetLikeUserListReq(SUinSession session, String id, int type) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
        this.type = type;
    }
    
    public SGetLikeUserListReq(SUinSession session, String id, int type, long seq) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
        this.type = type;
        this.seq = seq;
    }
    
    public SGetLikeUserListReq(SUinSession session, String id, int type, long seq, long lastUin) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
        this.type = type;
        this.seq = seq;
        this.lastUin = lastUin;
    }
    
    public SGetLikeUserListReq(SUinSession session, String id, int type, long seq, long lastUin, int size) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
        this.type = type;
        this.seq = seq;
        this.lastUin = lastUin;
        this.size = size;
    }
    
    /**
     * Argument order matches tag order 0 to 6, so the compiler cannot catch a mix-up between the
     * two long parameters or among the three int ones.
     */
    public SGetLikeUserListReq(SUinSession session, String id, int type, long seq, long lastUin, int size, int sort) {
        this.session = null;
        this.id = "";
        this.type = 0;
        this.seq = 0L;
        this.lastUin = 0L;
        this.size = 0;
        this.sort = 0;
        this.session = session;
        this.id = id;
        this.type = type;
        this.seq = seq;
        this.lastUin = lastUin;
        this.size = size;
        this.sort = sort;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        // An empty id is still written; only a null id leaves tag 1 out.
        if (this.id != null) {
            os.write(this.id, 1);
        }
        os.write(this.type, 2);
        os.write(this.seq, 3);
        os.write(this.lastUin, 4);
        os.write(this.size, 5);
        os.write(this.sort, 6);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        // Each numeric read passes the field's current value as the fallback, so calling readFrom
        // on an instance built with arguments keeps those values for any tag the stream lacks.
        this.session = (SUinSession)is.read(SGetLikeUserListReq.cache_session, 0, false);
        // No fallback is given, so id is overwritten by readString's result whether or not tag 1
        // is present.
        this.id = is.readString(1, false);
        this.type = is.read(this.type, 2, false);
        this.seq = is.read(this.seq, 3, false);
        this.lastUin = is.read(this.lastUin, 4, false);
        this.size = is.read(this.size, 5, false);
        this.sort = is.read(this.sort, 6, false);
    }
}
