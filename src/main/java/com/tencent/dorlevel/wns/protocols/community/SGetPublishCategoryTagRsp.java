/*
 * Response carrying a single list of publish category tags under tag 0, with the static cache list
 * giving readFrom the element type to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPublishCategoryTagRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static ArrayList<SPublishCategoryTag> cache_tags;

    public ArrayList<SPublishCategoryTag> tags = null;

    public SGetPublishCategoryTagRsp()
    {
    }

    public SGetPublishCategoryTagRsp(ArrayList<SPublishCategoryTag> tags)
    {
        this.tags = tags;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null tags list writes nothing at all, so the encoded struct is then empty.
        if (null != this.tags) {
            _os.write(this.tags, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is optional; the cast restores the generic list type after decoding against
        // cache_tags.
        this.tags = (ArrayList<SPublishCategoryTag>) _is.read((Object) cache_tags, 0, false);
    }

    static {
        cache_tags = new ArrayList<SPublishCategoryTag>();
        SPublishCategoryTag obj0 = new SPublishCategoryTag();
        cache_tags.add(obj0);

    }
}
