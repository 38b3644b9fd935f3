/*
 * Builds a JCE request that carries an SUinSession and four long values: timestamp, start, count
 * and lastIndex. Constructors set a leading run of these in declaration order and leave the rest
 * at zero. writeTo emits the session under tag 0 only when it is non-null, and always emits the
 * four longs under tags 1 to 4. readFrom reads the same tags as optional, using the shared
 * cache_session as the struct sample.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetUserHotTopDataReq extends JceStruct {
    /**
     * Static sample used only by readFrom. Every instance shares it.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public long count;
    public long lastIndex;
    public SUinSession session;
    public long start;
    public long timestamp;

    /**
     * A default request has a null session, so writeTo emits only tags 1 to 4, all with value 0.
     */
    public SGetUserHotTopDataReq() {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
    }

    public SGetUserHotTopDataReq(SUinSession session) {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
        this.session = session;
    }

    /**
     * The overloads build on one another. For example, new SGetUserHotTopDataReq(s, 100) sets
     * session and timestamp, while start, count and lastIndex stay 0.
     */
    public SGetUserHotTopDataReq(SUinSession session, long timestamp) {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
        this.session = session;
        this.timestamp = timestamp;
    }

    public SGetUserHotTopDataReq(SUinSession session, long timestamp, long start) {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
        this.session = session;
        this.timestamp = timestamp;
        this.start = start;
    }

    public SGetUserHotTopDataReq(SUinSession session, long timestamp, long start, long count) {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
        this.session = session;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
    }

    public SGetUserHotTopDataReq(SUinSession session, long timestamp, long start, long count, long lastIndex) {
        this.session = null;
        this.timestamp = 0L;
        this.start = 0L;
        this.count = 0L;
        this.lastIndex = 0L;
        this.session = session;
        this.timestamp = timestamp;
        this.start = start;
        this.count = count;
        this.lastIndex = lastIndex;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        // A null session leaves tag 0 absent rather than encoding an empty struct.
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        // The long fields have no null state, so each one is written even when it is 0.
        outputStream.write(this.timestamp, 1);
        outputStream.write(this.start, 2);
        outputStream.write(this.count, 3);
        outputStream.write(this.lastIndex, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(cache_session, 0, false);
        // Each numeric read passes the field's current value as its fallback. A request decoded
        // from a stream without tag 3 keeps whatever count it had before the call.
        this.timestamp = inputStream.read(this.timestamp, 1, false);
        this.start = inputStream.read(this.start, 2, false);
        this.count = inputStream.read(this.count, 3, false);
        this.lastIndex = inputStream.read(this.lastIndex, 4, false);
    }
}
