/*
 * Holds one entrance group (an id, a name, a type and a list of EntranceItemInfo entries) and
 * converts it to and from a tagged JCE stream. writeTo emits tags 0 to 3 and readFrom reads the
 * same numbers, so both must change together.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EntranceInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int id;
    public String name;
    public int type;
    public ArrayList<EntranceItemInfo> list;

    /**
     * Shared prototype holding one empty item. readFrom passes it so the reader decodes tag 3 as a
     * list of EntranceItemInfo. It is set up once in the static block.
     */
    static ArrayList<EntranceItemInfo> cache_list;

    public EntranceInfo()
    {
        id = 0;
        name = "";
        type = 0;
        list = null;
    }

    public EntranceInfo(int id, String name, int type, ArrayList<EntranceItemInfo> list)
    {
        this.id = id;
        this.name = name;
        this.type = type;
        this.list = list;
    }

    public EntranceInfo(int id, String name, int type)
    {
        this.id = id;
        this.name = name;
        this.type = type;
        this.list = null;
    }

    public EntranceInfo(int id, String name)
    {
        this.id = id;
        this.name = name;
        this.type = 0;
        this.list = null;
    }

    public EntranceInfo(int id)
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
        // A null name is skipped, so the encoded group then has no tag 1.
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
        // The current id serves as the fallback, so a missing tag 0 keeps it.
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
        this.type = in.read(this.type, 2, false);
        // The list is optional on read, so input that lacks tag 3 is still accepted.
        this.list = (ArrayList<EntranceItemInfo>) in.read((Object) cache_list, 3, false);
    }

    static
    {
        cache_list = new ArrayList<EntranceItemInfo>();
        cache_list.add(new EntranceItemInfo());
    }
}
