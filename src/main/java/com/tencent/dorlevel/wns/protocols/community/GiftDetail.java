package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GiftDetail extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    /**
     * Static list shared by every instance. It is filled with a single default GiftContent at
     * class load and passed into each readFrom.
     */
    static ArrayList<GiftContent> cache_gift_content_list = new ArrayList();
    public int gift_id = 0;
    public String gift_name = "";
    public ArrayList<GiftContent> gift_content_list = null;

    public GiftDetail() {}

    public GiftDetail(int gift_id)
    {
        this.gift_id = gift_id;
    }

    public GiftDetail(int gift_id, String gift_name)
    {
        this.gift_id = gift_id;
        this.gift_name = gift_name;
    }

    public GiftDetail(int gift_id, String gift_name, ArrayList<GiftContent> gift_content_list)
    {
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.gift_content_list = gift_content_list;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.gift_id, 0);
        // gift_name and gift_content_list are omitted when null, while gift_id is always written.
        if (null != this.gift_name) {
            _os.O000000o(this.gift_name, 1);
        }
        if (null != this.gift_content_list) {
            _os.O000000o(this.gift_content_list, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.gift_id = _is.O000000o(this.gift_id, 0, false);

        this.gift_name = _is.O000000o(1, false);

        this.gift_content_list = ((ArrayList) _is.O000000o((Object) cache_gift_content_list, 2, false));
    }

    static
    {
        GiftContent content = new GiftContent();
        cache_gift_content_list.add(content);
    }
}
