package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * content is number 0 and comicId is number 1, and writeTo and readFrom must keep the same
 * numbers.
 */
public final class SDanmuContent extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public String content;
    public String comicId;
    
    public SDanmuContent()
    {
        this.content = "";
        this.comicId = "";
    }
    public SDanmuContent(String var_content)
    {
        this.content = "";
        this.comicId = "";
        this.content = var_content;
    }
    public SDanmuContent(String var_content, String var_comicId) {
        this.content = "";
        this.comicId = "";
        this.content = var_content;
        this.comicId = var_comicId;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        // A null field is skipped rather than written, so the reader finds no value for that
        // number.
        if (null != this.content)
        {
            _os.O000000o(this.content, 0);
        }
        if (null != this.comicId)
        {
            _os.O000000o(this.comicId, 1);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.content = _is.O000000o(0, false);
        this.comicId = _is.O000000o(1, false);
    }
}
