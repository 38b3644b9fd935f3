/*
 * Gift header with an id, a name and a list of GiftContent entries, serialized as JCE tags 0, 1
 * and 2. The static block puts one empty GiftContent into the shared template list, so readFrom
 * can learn the element type when decoding tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GiftDetail extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared across all instances and used only as a type template for reads.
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.gift_id, 0);
        // A null name or a null list is simply omitted, while the id is always written.
        if (null != this.gift_name) {
            _os.write(this.gift_name, 1);
        }
        if (null != this.gift_content_list) {
            _os.write(this.gift_content_list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.gift_id = _is.read(this.gift_id, 0, false);

        this.gift_name = _is.readString(1, false);

        this.gift_content_list = ((ArrayList) _is.read((Object) cache_gift_content_list, 2, false));
    }

    static
    {
        GiftContent content = new GiftContent();
        cache_gift_content_list.add(content);
    }
}
