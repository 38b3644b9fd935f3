/*
 * Holds a list of FeedLogItemInfo entries on tag 0. The list is written only when non-null and is
 * decoded as optional through the cached template list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryFeedLogRsp extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        if (this.list != null) {
            output.write(this.list, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.list = (ArrayList<FeedLogItemInfo>) input.read((Object) QueryFeedLogRsp.cache_list, 0, false);
    }
    
    static {
        // The single sample element tells the decoder what each list item is, since the list's
        // generic type is erased at run time.
        QueryFeedLogRsp.cache_list.add(new FeedLogItemInfo());
    }
}
