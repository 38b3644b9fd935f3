/*
 * Holds a category entry with a status, a name, a list of tag strings, a list of subcategory
 * records and a style, and converts it to and from the JCE tagged form. writeTo and readFrom use
 * the same tags, 0 and 2 to 5; tag 1 is neither written nor read, so the numbers must stay as they
 * are to match the peer.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBigTagCategoryItem extends JceStruct {
    /**
     * Prototype lists whose single element tells the JCE reader the element type for tags 3 and 4.
     */
    static ArrayList<SBigTagSubcategoryItem> cache_subcategories;
    static ArrayList<String> cache_tags;
    static int cache_status;
    static int cache_style;
    private static final long serialVersionUID = 0;
    public int status = 0;
    public String name = "";
    public ArrayList<String> tags = null;
    public ArrayList<SBigTagSubcategoryItem> subcategories = null;
    /**
     * Starts at 1; since readFrom passes the current value as the fallback, a fresh object
     * decoding input without tag 5 keeps 1.
     */
    public int style = 1;

    public SBigTagCategoryItem() {
    }

    /**
     * Keeps the caller's list references rather than copies, so edits made to them later reach the
     * next writeTo.
     */
    public SBigTagCategoryItem(int status, String name, ArrayList<String> tags, ArrayList<SBigTagSubcategoryItem> subcategories, int style) {
        this.status = status;
        this.name = name;
        this.tags = tags;
        this.subcategories = subcategories;
        this.style = style;
    }

    public SBigTagCategoryItem(int status, String name, ArrayList<String> tags, ArrayList<SBigTagSubcategoryItem> subcategories) {
        this.status = status;
        this.name = name;
        this.tags = tags;
        this.subcategories = subcategories;
    }

    public SBigTagCategoryItem(int status, String name, ArrayList<String> tags) {
        this.status = status;
        this.name = name;
        this.tags = tags;
    }

    public SBigTagCategoryItem(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public SBigTagCategoryItem(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.status, 0);
        // Null name, tags or subcategories are left out of the output; status and style are always
        // written.
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.tags != null) {
            jceOutputStream.write(this.tags, 3);
        }
        if (this.subcategories != null) {
            jceOutputStream.write(this.subcategories, 4);
        }
        jceOutputStream.write(this.style, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.status = jceInputStream.read(this.status, 0, false);
        this.name = jceInputStream.readString(2, false);
        // The casts replace the fields with whatever lists the reader decoded from tags 3 and 4.
        this.tags = (ArrayList) jceInputStream.read((Object) cache_tags, 3, false);
        this.subcategories = (ArrayList) jceInputStream.read((Object) cache_subcategories, 4, false);
        this.style = jceInputStream.read(this.style, 5, false);
    }

    static {
        // An empty string element marks the tags list as holding strings.
        cache_tags = new ArrayList<>();
        cache_tags.add("");
        cache_subcategories = new ArrayList<>();
        cache_subcategories.add(new SBigTagSubcategoryItem());
        cache_status = 0;
        cache_style = 0;
    }
}
