/*
 * Request that nests an SUinSession struct under JCE tag 0, followed by a long topicId under tag 1
 * and a long timestamp under tag 2. readFrom decodes the nested struct against the static
 * SUinSession template and reads the two longs back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTopicTopByTopicIdReq
        extends JceStruct {
    /**
     * Null by default in every constructor that does not take it; while it is null, tag 0 is left
     * out of the encoding.
     */
    public SUinSession session;
    public long topicId;
    public long timestamp;

    public SGetTopicTopByTopicIdReq() {
        this.session = null;
        this.topicId = 0L;
        this.timestamp = 0L;
    }

    public SGetTopicTopByTopicIdReq(final SUinSession session) {
        this.session = null;
        this.topicId = 0L;
        this.timestamp = 0L;
        this.session = session;
    }

    public SGetTopicTopByTopicIdReq(final SUinSession session, final long topicId) {
        this.session = null;
        this.topicId = 0L;
        this.timestamp = 0L;
        this.session = session;
        this.topicId = topicId;
    }

    public SGetTopicTopByTopicIdReq(final SUinSession session, final long topicId, final long timestamp) {
        this.session = null;
        this.topicId = 0L;
        this.timestamp = 0L;
        this.session = session;
        this.topicId = topicId;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // Only the session can be null; both longs are always written, so a default request
        // encodes just tags 1 and 2 with value 0.
        if (null != this.session) {
            os.write(this.session, 0);
        }
        os.write(this.topicId, 1);
        os.write(this.timestamp, 2);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The static template instance tells the reader which struct type to build for tag 0; the
        // Object result is cast back to SUinSession.
        this.session = (SUinSession) is.read(SGetTopicTopByTopicIdReq.sessionCache, 0, false);
        // A missing tag leaves topicId and timestamp at their current values.
        this.topicId = is.read(this.topicId, 1, false);
        this.timestamp = is.read(this.timestamp, 2, false);
    }

    /**
     * Created once at class load and shared by every instance's readFrom.
     */
    static SUinSession sessionCache;
    private static final long serialVersionUID = 0L;
    static {
        SGetTopicTopByTopicIdReq.sessionCache = new SUinSession();
    }
}
