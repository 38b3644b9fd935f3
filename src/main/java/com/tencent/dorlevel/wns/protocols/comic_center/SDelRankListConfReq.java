/*
 * Request holding a single integer, written and read as JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDelRankListConfReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int confId;
    
    public SDelRankListConfReq()
    {
        this.confId = 0;
    }
    public SDelRankListConfReq(int var_confId)
    {
        this.confId = 0;
        this.confId = var_confId;
    }
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // confId is written even when it is 0, since a primitive has no null state to skip.
        _os.write(this.confId, 0);
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        // If tag 0 is missing, the current confId is kept, which is 0 by default.
        this.confId = _is.read(this.confId, 0, false);
    }
}
