/*
 * Request body holding an SUinSession plus version, seq, uid and pageFlag, encoded under JCE tags
 * 0 to 4. writeTo and readFrom walk the fields in the same tag order. The session is the only
 * reference field, so it is the only one that can be missing from the encoded form.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFollowListV2Req extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long version = 0;

    public long seq = 0;

    public long uid = 0;

    public int pageFlag = 0;

    public SGetFollowListV2Req() {
    }

    public SGetFollowListV2Req(SUinSession session) {
        this.session = session;
    }

    public SGetFollowListV2Req(SUinSession session, long version) {
        this.session = session;
        this.version = version;
    }

    public SGetFollowListV2Req(SUinSession session, long version, long seq) {
        this.session = session;
        this.version = version;
        this.seq = seq;
    }

    public SGetFollowListV2Req(SUinSession session, long version, long seq, long uid) {
        this.session = session;
        this.version = version;
        this.seq = seq;
        this.uid = uid;
    }

    /**
     * The constructors add one field at a time in tag order; pageFlag can only be set here if
     * every earlier field is also given.
     */
    public SGetFollowListV2Req(SUinSession session, long version, long seq, long uid, int pageFlag) {
        this.session = session;
        this.version = version;
        this.seq = seq;
        this.uid = uid;
        this.pageFlag = pageFlag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session is omitted, so the encoded request then begins at tag 1.
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.version, 1);
        _os.write(this.seq, 2);
        _os.write(this.uid, 3);
        _os.write(this.pageFlag, 4);
    }

    /**
     * Static template shared by all instances; readFrom passes it so the stream decodes tag 0 as
     * an SUinSession.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = ((SUinSession) _is.read(cache_session, 0, false));
        this.version = _is.read(this.version, 1, false);
        this.seq = _is.read(this.seq, 2, false);
        this.uid = _is.read(this.uid, 3, false);
        this.pageFlag = _is.read(this.pageFlag, 4, false);
    }
}
