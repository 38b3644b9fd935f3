/*
 * Holds a subcategory name and its list of tag strings, and converts them to and from the JCE
 * tagged form, name under tag 0 and the list under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBigTagSubcategoryItem extends JceStruct {
    static ArrayList<String> cache_tags;
    private static final long serialVersionUID = 0;
    public String name = "";
    /**
     * Starts null, so unless a list is supplied writeTo emits no tag 1.
     */
    public ArrayList<String> tags = null;

    public SBigTagSubcategoryItem() {
    }

    /**
     * Stores the caller's list reference itself, so later edits to it reach the next writeTo.
     */
    public SBigTagSubcategoryItem(String name, ArrayList<String> tags) {
        this.name = name;
        this.tags = tags;
    }

    public SBigTagSubcategoryItem(String name) {
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        if (this.tags != null) {
            jceOutputStream.write(this.tags, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        // cache_tags supplies the element type the reader needs to decode tag 1.
        this.tags = (ArrayList) jceInputStream.read((Object) cache_tags, 1, false);
    }

    static {
        cache_tags = new ArrayList<>();
        // An empty string element marks the list as holding strings.
        cache_tags.add("");
    }
}
