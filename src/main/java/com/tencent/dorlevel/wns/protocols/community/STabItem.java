/*
 * Describes a tab and serializes it as a JCE struct under tags 0 to 5. A tab holds a name, a list
 * of source tags, a list of SCategoryItem entries and three int settings. Each list field is read
 * back with a static prototype list so the decoder knows its element type: strings for tag 1 and
 * SCategoryItem for tag 2. The prototypes are built once in the static block and shared by all
 * instances.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STabItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SCategoryItem> cache_categoryList;
    static ArrayList<String> cache_sourceTagList;
    static int cache_style;
    public String name = "";
    /**
     * Both lists start as null, unlike the name, so a default STabItem writes neither tag 1 nor
     * tag 2.
     */
    public ArrayList<String> sourceTagList = null;
    public ArrayList<SCategoryItem> categoryList = null;
    public int type = 0;
    public int category = 0;
    public int style = 0;

    static {
        // Each prototype holds one element only to signal the element type; the empty string and
        // the default SCategoryItem are not tab data.
        cache_sourceTagList = new ArrayList<>();
        cache_sourceTagList.add("");
        cache_categoryList = new ArrayList<>();
        cache_categoryList.add(new SCategoryItem());
        cache_style = 0;
    }

    public STabItem() {
    }

    public STabItem(String name) {
        this.name = name;
    }

    /**
     * Lists passed to the constructors are stored by reference, so the caller's later edits change
     * what writeTo sends.
     */
    public STabItem(String name, ArrayList<String> sourceTagList) {
        this.name = name;
        this.sourceTagList = sourceTagList;
    }

    public STabItem(String name, ArrayList<String> sourceTagList, ArrayList<SCategoryItem> categoryList) {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.categoryList = categoryList;
    }

    public STabItem(String name, ArrayList<String> sourceTagList, ArrayList<SCategoryItem> categoryList, int type) {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.categoryList = categoryList;
        this.type = type;
    }

    public STabItem(String name, ArrayList<String> sourceTagList, ArrayList<SCategoryItem> categoryList, int type, int category) {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.categoryList = categoryList;
        this.type = type;
        this.category = category;
    }

    public STabItem(String name, ArrayList<String> sourceTagList, ArrayList<SCategoryItem> categoryList, int type, int category, int style) {
        this.name = name;
        this.sourceTagList = sourceTagList;
        this.categoryList = categoryList;
        this.type = type;
        this.category = category;
        this.style = style;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.name != null) {
            jceOutputStream.write(this.name, 0);
        }
        // Null lists are skipped; type, category and style at tags 3 to 5 are always written, zero
        // included.
        if (this.sourceTagList != null) {
            jceOutputStream.write(this.sourceTagList, 1);
        }
        if (this.categoryList != null) {
            jceOutputStream.write(this.categoryList, 2);
        }
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.category, 4);
        jceOutputStream.write(this.style, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        // The casts are unchecked; what each list holds at runtime depends on the prototype given
        // for that tag.
        this.sourceTagList = (ArrayList) jceInputStream.read(cache_sourceTagList, 1, false);
        this.categoryList = (ArrayList) jceInputStream.read(cache_categoryList, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.category = jceInputStream.read(this.category, 4, false);
        // As with type and category, a missing tag 5 leaves style at its current value, since that
        // value is passed as the fallback.
        this.style = jceInputStream.read(this.style, 5, false);
    }
}
