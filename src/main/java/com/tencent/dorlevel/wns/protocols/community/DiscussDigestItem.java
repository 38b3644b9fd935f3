/*
 * Summary entry for a discussion: a long id, a title, a long hotValue, an int iconType and a
 * jumpUrl at JCE tags 0 to 4. The three numeric fields are written unconditionally and the two
 * strings only when non-null; readFrom takes each tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DiscussDigestItem extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public long id = 0L;
    
    public String title = "";
    
    public long hotValue = 0L;
    
    public int iconType = 0;
    
    public String jumpUrl = "";
    
    public DiscussDigestItem()
    {
    }
    public DiscussDigestItem(long id)
    {
        this.id = id;
    }
    
    public DiscussDigestItem(long id, String title)
    {
        this.id = id;
        this.title = title;
    }
    
    public DiscussDigestItem(long id, String title, long hotValue)
    {
        this.id = id;
        this.title = title;
        this.hotValue = hotValue;
    }
    
    public DiscussDigestItem(long id, String title, long hotValue, int iconType)
    {
        this.id = id;
        this.title = title;
        this.hotValue = hotValue;
        this.iconType = iconType;
    }
    
    public DiscussDigestItem(long id, String title, long hotValue, int iconType, String jumpUrl)
    {
        this.id = id;
        this.title = title;
        this.hotValue = hotValue;
        this.iconType = iconType;
        this.jumpUrl = jumpUrl;
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Numbers and strings are interleaved by tag, so an item with a null title writes tags 0,
        // 2, 3 and 4, leaving a gap at 1.
        _os.write(id, 0);
        if (title != null) {
            _os.write(title, 1);
        }
        _os.write(hotValue, 2);
        _os.write(iconType, 3);
        if (jumpUrl != null) {
            _os.write(jumpUrl, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each numeric read passes the field's current value, which is kept when the tag is
        // absent; for a fresh instance that value is 0.
        this.id = _is.read(this.id, 0, false);
        this.title = _is.readString(1, false);
        this.hotValue = _is.read(this.hotValue, 2, false);
        this.iconType = _is.read(this.iconType, 3, false);
        this.jumpUrl = _is.readString(4, false);
    }
}
