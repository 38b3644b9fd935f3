package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SGetPublishCategoryTagRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    /**
     * A shared one-element list passed to the reader for number 0. It belongs to the class, so
     * altering it changes every later read.
     */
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
    public void writeTo(O0000OOo _os)
    {
        // A null tags list writes nothing at all, leaving the message empty.
        if (null != this.tags) {
            _os.O000000o(this.tags, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.tags = (ArrayList<SPublishCategoryTag>) _is.O000000o((Object) cache_tags, 0, false);
    }

    static {
        cache_tags = new ArrayList<SPublishCategoryTag>();
        SPublishCategoryTag obj0 = new SPublishCategoryTag();
        cache_tags.add(obj0);

    }
}
