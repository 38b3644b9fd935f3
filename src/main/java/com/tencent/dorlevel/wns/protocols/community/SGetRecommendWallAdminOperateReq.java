/*
 * Request carrying a session under JCE tag 0 and a tagName string under tag 1, both written only
 * when non-null and both read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRecommendWallAdminOperateReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;

    public SUinSession session = null;
    /**
     * Starts non-null, so a fresh instance does write tag 1 unless tagName is set to null.
     */
    public String tagName = "";

    public SGetRecommendWallAdminOperateReq()
    {
    }

    public SGetRecommendWallAdminOperateReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetRecommendWallAdminOperateReq(SUinSession session, String tagName)
    {
        this.session = session;
        this.tagName = tagName;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        if (null != this.tagName) {
            _os.write(this.tagName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession)_is.read(cache_session, 0, false);
        this.tagName = _is.readString(1, false);
    }

    static {
        // The session template lets readFrom decode tag 0 as an SUinSession struct.
        cache_session = new SUinSession();
    }
}
