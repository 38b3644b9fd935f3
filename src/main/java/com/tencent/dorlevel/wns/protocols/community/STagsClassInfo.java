package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Top class under tag 0 and a list of second-level classes under tag 1. Either is omitted when
 * null.
 */
public final class STagsClassInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Shared samples only handed to the reader. They never hold this instance's data.
     */
    static STagsClassification cache_top_class_info = new STagsClassification();
    static ArrayList<STagsClassification> cache_second_class_list = new ArrayList<>();
    public STagsClassification top_class_info = null;
    public ArrayList<STagsClassification> second_class_list = null;

    static {
        // One default STagsClassification keeps the sample list non-empty for tag 1.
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
    public final void writeTo(O0000OOo _os) {
        if (this.top_class_info != null) {
            _os.O000000o(this.top_class_info, 0);
        }
        if (this.second_class_list != null) {
            _os.O000000o(this.second_class_list, 1);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.top_class_info = (STagsClassification) _is.O000000o(cache_top_class_info, 0, false);
        // The list cast is unchecked. Mismatched element types show up only when the elements are
        // used.
        this.second_class_list = (ArrayList) _is.O000000o((Object) cache_second_class_list, 1, false);
    }
}
