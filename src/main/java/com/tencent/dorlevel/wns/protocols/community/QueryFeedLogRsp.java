package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * One list of FeedLogItemInfo on tag 0; a null list writes nothing.
 */
public final class QueryFeedLogRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    // Template list used by readFrom to decode tag 0
    static ArrayList<FeedLogItemInfo> cache_list = new ArrayList<>();

    public ArrayList<FeedLogItemInfo> list;
    
    public QueryFeedLogRsp() {
        this.list = null;
    }
    
    public QueryFeedLogRsp(ArrayList<FeedLogItemInfo> list) {
        this.list = null;
        this.list = list;
    }
    
    @Override
    public void writeTo(O0000OOo output) {
        if (this.list != null) {
            output.O000000o(this.list, 0);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.list = (ArrayList<FeedLogItemInfo>) input.O000000o((Object) QueryFeedLogRsp.cache_list, 0, false);
    }
    
    static {
        // The template holds one element because generic types are erased at run time. That
        // element is what tells the list's item type.
        QueryFeedLogRsp.cache_list.add(new FeedLogItemInfo());
    }
}
