/*
 * Record carrying two string lists, interest tags under JCE tag 0 and works tags under tag 1.
 * Either list is skipped on write when null, and readFrom decodes both using the static template
 * lists to tell the reader the element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SColdStartTags extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds a single empty string, added in the static block, so the reader knows that list
     * elements for tag 0 are strings.
     */
    static ArrayList<String> cache_interest_tag_list = new ArrayList<>();
    /**
     * Assigned only in the static block below, at class load before any instance exists, and given
     * one "" element for the same reason as the interest list.
     */
    static ArrayList<String> cache_works_tag_list;
    public ArrayList<String> interest_tag_list = null;
    public ArrayList<String> works_tag_list = null;

    public SColdStartTags() {
    }

    public SColdStartTags(ArrayList<String> interest_tag_list) {
        this.interest_tag_list = interest_tag_list;
    }

    public SColdStartTags(ArrayList<String> interest_tag_list, ArrayList<String> works_tag_list) {
        this.interest_tag_list = interest_tag_list;
        this.works_tag_list = works_tag_list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<String> arrayList = this.interest_tag_list;
        if (arrayList != null) {
            _os.write(arrayList, 0);
        }
        ArrayList<String> arrayList2 = this.works_tag_list;
        if (arrayList2 != null) {
            _os.write(arrayList2, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.interest_tag_list = (ArrayList) _is.read((Object) cache_interest_tag_list, 0, false);
        this.works_tag_list = (ArrayList) _is.read((Object) cache_works_tag_list, 1, false);
    }

    static {
        // Each template needs this placeholder entry, because the reader takes the element type of
        // the list from it.
        cache_interest_tag_list.add("");
        cache_works_tag_list = new ArrayList<>();
        cache_works_tag_list.add("");
    }
}
