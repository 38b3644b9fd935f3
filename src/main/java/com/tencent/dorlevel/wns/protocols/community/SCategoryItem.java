/*
 * Carries a category entry (a name, a list of source tag strings and two int codes) in JCE tagged
 * form, with the list under tag 1 and the ints under tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCategoryItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    public String name = "";

    /**
     * Defaults to null, unlike the strings, so a fresh SCategoryItem writes no tag 1 at all.
     */
    public ArrayList<String> sourceTagList = null;

    public int type = 0;
    public int category = 0;

    public SCategoryItem()
    {
    }

    public SCategoryItem(String name)
    {
        this.name = name;
    }

    public SCategoryItem(String name, ArrayList<String> sourceTagList)
    {
        this.name = name;
        this.sourceTagList = sourceTagList;
    }

    public SCategoryItem(String name, ArrayList<String> sourceTagList, int type)
    {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.type = type;
    }

    public SCategoryItem(String name, ArrayList<String> sourceTagList, int type, int category)
    {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.type = type;
        this.category = category;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.name) {
            _os.write(this.name, 0);
        }
        if (null != this.sourceTagList) {
            _os.write(this.sourceTagList, 1);
        }
        _os.write(this.type, 2);
        _os.write(this.category, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.name = _is.readString(0, false);
        // cache_sourceTagList is passed as the template for decoding the string list; it is a
        // static field declared below and is initialised when the class loads, before any instance
        // exists.
        this.sourceTagList = (ArrayList<String>) _is.read((Object) cache_sourceTagList, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.category = _is.read(this.category, 3, false);
    }

    static ArrayList<String> cache_sourceTagList = new ArrayList<>();

    static {
        // One empty string gives the template its element type; all instances share this list.
        cache_sourceTagList.add("");
    }
}
