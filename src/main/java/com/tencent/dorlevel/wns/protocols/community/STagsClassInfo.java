/*
 * Holds one top classification and a list of second-level classifications, serialized as JCE tags
 * 0 and 1. Both fields have static samples, so readFrom can decode the struct and the list entries
 * as classification records.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STagsClassInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static STagsClassification cache_top_class_info = new STagsClassification();
    static ArrayList<STagsClassification> cache_second_class_list = new ArrayList<>();
    public STagsClassification top_class_info = null;
    public ArrayList<STagsClassification> second_class_list = null;

    static {
        // The list sample needs one classification element so that the reader can tell the entry
        // type.
        cache_second_class_list.add(new STagsClassification());
    }

    public STagsClassInfo() {
    }

    public STagsClassInfo(STagsClassification top_class_info) {
        this.top_class_info = top_class_info;
    }

    public STagsClassInfo(STagsClassification top_class_info, ArrayList<STagsClassification> second_class_list) {
        this.top_class_info = top_class_info;
        this.second_class_list = second_class_list;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Either part is skipped on write when null, so a default instance writes nothing.
        if (this.top_class_info != null) {
            _os.write(this.top_class_info, 0);
        }
        if (this.second_class_list != null) {
            _os.write(this.second_class_list, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Both reads are optional, and the struct cast and the list cast follow the sample types.
        this.top_class_info = (STagsClassification) _is.read(cache_top_class_info, 0, false);
        this.second_class_list = (ArrayList) _is.read((Object) cache_second_class_list, 1, false);
    }
}
