/*
 * Pairs two strings, content and comicId, and maps them to JCE tags 0 and 1 through writeTo and
 * readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDanmuContent extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public String content;
    public String comicId;
    
    /**
     * Both fields start empty, and the other constructors then replace whichever ones they are
     * given.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        // A null field is skipped, so its tag is missing from the output; readFrom treats both
        // tags as optional.
        if (null != this.content)
        {
            _os.write(this.content, 0);
        }
        if (null != this.comicId)
        {
            _os.write(this.comicId, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.content = _is.readString(0, false);
        this.comicId = _is.readString(1, false);
    }
}
