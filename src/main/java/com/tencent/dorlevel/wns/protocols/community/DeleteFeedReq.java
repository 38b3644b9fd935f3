package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request carrying session at tag 0 and postId at tag 1. Either may be null, and writeTo then
 * omits it.
 */
public final class DeleteFeedReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public SUinSession session = null;
    
    public String postId = "";
    
    public DeleteFeedReq()
    {
    }
    public DeleteFeedReq(SUinSession session)
    {
        this.session = session;
    }
    
    public DeleteFeedReq(SUinSession session, String postId)
    {
        this.session = session;
        this.postId = postId;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        if (session != null) {
            _os.O000000o(session, 0);
        }
        if (postId != null) {
            _os.O000000o(postId, 1);
        }
    }
    
    /**
     * Shared instance passed into the tag 0 read; nothing in this class modifies it.
     */
    static SUinSession defaultSession = new SUinSession();
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.session = (SUinSession)_is.O000000o(defaultSession, 0, false);
        this.postId = _is.O000000o(1, false);
    }
}
