/*
 * Holds an int ret, an error message, a boolean need_guide and a guide_text string under JCE tags
 * 0 to 3, and serialises them to and from tagged binary.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckLoginGuideRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    /**
     * 是否需要引导登陆
     */
    public boolean need_guide = false;

    /**
     * 引导文案
     */
    public String guide_text = "";

    public SCheckLoginGuideRsp()
    {
    }

    public SCheckLoginGuideRsp(int ret)
    {
        this.ret = ret;
    }

    public SCheckLoginGuideRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCheckLoginGuideRsp(int ret, String errmsg, boolean need_guide)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.need_guide = need_guide;
    }

    public SCheckLoginGuideRsp(int ret, String errmsg, boolean need_guide, String guide_text)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.need_guide = need_guide;
        this.guide_text = guide_text;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // ret and need_guide are always written, while the two strings drop out only when null.
        // That can leave a gap in the tag sequence, which readFrom tolerates because all four
        // reads are optional.
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.need_guide, 2);
        if (null != this.guide_text) {
            _os.write(this.guide_text, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // When tag 2 is absent, need_guide falls back to its current value, which is false on a
        // new instance.
        this.need_guide = _is.read(this.need_guide, 2, false);
        this.guide_text = _is.readString(3, false);
    }

}
