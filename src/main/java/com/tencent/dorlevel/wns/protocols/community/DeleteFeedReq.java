/*
 * Request carrying a SUinSession at tag 0 and a post id at tag 1 in the JCE format; both tags are
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeleteFeedReq extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        // The session is written only when set. The default and one-argument constructors leave it
        // null, so callers must assign it for the request to carry one.
        if (session != null) {
            _os.write(session, 0);
        }
        if (postId != null) {
            _os.write(postId, 1);
        }
    }
    
    static SUinSession defaultSession = new SUinSession();
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession)_is.read(defaultSession, 0, false);
        this.postId = _is.readString(1, false);
    }
}
