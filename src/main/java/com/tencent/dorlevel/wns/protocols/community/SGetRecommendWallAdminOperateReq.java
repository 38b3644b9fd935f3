package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session under number 0 and tagName under number 1. tagName starts as "", but a null
 * tagName is skipped by writeTo.
 */
public final class SGetRecommendWallAdminOperateReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;

    public SUinSession session = null;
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
    public void writeTo(O0000OOo _os)
    {
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
        if (null != this.tagName) {
            _os.O000000o(this.tagName, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.session = (SUinSession)_is.O000000o(cache_session, 0, false);
        this.tagName = _is.O000000o(1, false);
    }

    static {
        // Only session has a cache. tagName is read as a string without one.
        cache_session = new SUinSession();
    }
}
