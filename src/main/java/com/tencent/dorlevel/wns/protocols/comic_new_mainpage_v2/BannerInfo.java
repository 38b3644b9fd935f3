/*
 * Holds one banner group (an id, a name, a type and a list of BannerItemInfo entries) and converts
 * it to and from a tagged JCE stream. writeTo emits the fields under tags 0 to 3 and readFrom
 * reads the same tag numbers back, so the two methods must change together.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BannerInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int id;
    public String name;
    public int type;
    public ArrayList<BannerItemInfo> list;

    /**
     * Shared prototype holding one empty item. readFrom passes it so the stream reader knows to
     * decode tag 3 as a list of BannerItemInfo. It is filled once in the static block.
     */
    static ArrayList<BannerItemInfo> cache_list;

    public BannerInfo()
    {
        id = 0;
        name = "";
        type = 0;
        list = null;
    }

    public BannerInfo(int id, String name, int type, ArrayList<BannerItemInfo> list)
    {
        this.id = id;
        this.name = name;
        this.type = type;
        this.list = list;
    }

    public BannerInfo(int id, String name, int type)
    {
        this.id = id;
        this.name = name;
        this.type = type;
        this.list = null;
    }

    public BannerInfo(int id, String name)
    {
        this.id = id;
        this.name = name;
        this.type = 0;
        this.list = null;
    }

    public BannerInfo(int id)
    {
        this.id = id;
        this.name = "";
        this.type = 0;
        this.list = null;
    }

    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.id, 0);
        // A null name is left out, so the encoded group then has no tag 1. The int tags 0 and 2
        // are always written.
        if (this.name != null)
        {
            out.write(this.name, 1);
        }
        out.write(this.type, 2);
        if (this.list != null)
        {
            out.write(this.list, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // The current id is passed as the fallback, so an absent tag 0 leaves the field as it was.
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
        this.type = in.read(this.type, 2, false);
        // The list is not required, so a stream that lacks tag 3 is accepted here.
        this.list = (ArrayList<BannerItemInfo>) in.read((Object) cache_list, 3, false);
    }

    static
    {
        cache_list = new ArrayList<BannerItemInfo>();
        cache_list.add(new BannerItemInfo());
    }
}
