/*
 * Groups three lists of tag library entries under JCE tags 0, 1 and 2 and converts them in both
 * directions. Each list has its own static sample list holding one default entry, which the reader
 * uses to learn the entry type. writeTo leaves out any list that is null, so an empty list and a
 * null list produce different output.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STagLibList extends JceStruct {
    static ArrayList<STagLibItem> cache_allTagLibItem = new ArrayList<>();
    static ArrayList<STagLibItem> cache_ipTagMainPage = new ArrayList<>();
    static ArrayList<STagLibItem> cache_tagLibItem = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<STagLibItem> allTagLibItem = null;
    public ArrayList<STagLibItem> ipTagMainPage = null;
    public ArrayList<STagLibItem> tagLibItem = null;

    static {
        // One default entry per sample is enough to mark the element type, and this block runs
        // before any readFrom call.
        cache_tagLibItem.add(new STagLibItem());
        cache_allTagLibItem.add(new STagLibItem());
        cache_ipTagMainPage.add(new STagLibItem());
    }

    public STagLibList() {
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem) {
        this.tagLibItem = tagLibItem;
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem, ArrayList<STagLibItem> allTagLibItem) {
        this.tagLibItem = tagLibItem;
        this.allTagLibItem = allTagLibItem;
    }

    public STagLibList(ArrayList<STagLibItem> tagLibItem, ArrayList<STagLibItem> allTagLibItem, ArrayList<STagLibItem> ipTagMainPage) {
        this.tagLibItem = tagLibItem;
        this.allTagLibItem = allTagLibItem;
        this.ipTagMainPage = ipTagMainPage;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // The write order is tag order, not the order in which the fields are declared.
        if (this.tagLibItem != null) {
            _os.write(this.tagLibItem, 0);
        }
        if (this.allTagLibItem != null) {
            _os.write(this.allTagLibItem, 1);
        }
        if (this.ipTagMainPage != null) {
            _os.write(this.ipTagMainPage, 2);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // An absent list is not an error here, because each read is optional.
        this.tagLibItem = (ArrayList) _is.read((Object) cache_tagLibItem, 0, false);
        this.allTagLibItem = (ArrayList) _is.read((Object) cache_allTagLibItem, 1, false);
        this.ipTagMainPage = (ArrayList) _is.read((Object) cache_ipTagMainPage, 2, false);
    }
}
