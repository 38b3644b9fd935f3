/*
 * Carries an unfollow request as a JCE struct. writeTo emits each field under a fixed numeric tag,
 * and readFrom pulls the same tags back, so both sides must agree on tags 0, 3, 4, 5 and 6 rather
 * than on field order. The static cache fields are set once in the static blocks and serve as
 * templates that tell the decoder which struct or map type to build for tags 0 and 6.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

import java.util.HashMap;
import java.util.Map;

public final class SUnFollowReq extends JceStruct {

    static SUinSession cache_session;
    public SUinSession session = null;

    public long touin = 0;

    public String srcId = "";

    public int srcIdType = 0;

    /**
     * Template for decoding tag 6. The single String-to-String entry added in the static block
     * gives the reader the key and value types.
     */
    static Map<String, String> cache_reportParams;
    public Map<String, String> reportParams = null;

    public SUnFollowReq() {

    }

    public SUnFollowReq(SUinSession session, long touin, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputstream) {

        // A null object field is skipped, so the peer sees its tag as absent.
        if (null != session) {
            jceOutputstream.write(session, 0);
        }

        jceOutputstream.write(touin, 3);

        if (null != srcId) {
            jceOutputstream.write(srcId, 4);
        }

        jceOutputstream.write(srcIdType, 5);

        if (null != reportParams) {
            jceOutputstream.write(reportParams, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputstream) {

        // Every read passes false, so a missing tag is not an error. The primitive reads pass the
        // current field value as the fallback to keep.
        session = (SUinSession) jceInputstream.read(cache_session, 0, false);

        touin = jceInputstream.read(this.touin, 3, false);

        srcId = jceInputstream.readString(4, false);

        srcIdType = jceInputstream.read(this.srcIdType, 5, false);

        reportParams = (Map<String, String>) jceInputstream.read(cache_reportParams, 6, false);
    }

    static {
        cache_session = new SUinSession();
    }

    static {
        cache_reportParams = new HashMap<String, String>();
        cache_reportParams.put("", "");
    }
}
