/*
 * Holds one page of feeds plus a total count, encoded as tag 0 (totalNum) and tag 1 (a list of
 * SFeeds) in the JCE tagged format.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdminGetFeedsRsp extends JceStruct
{
    private static final long serialVersionUID = 0;
    static ArrayList<SFeeds> cache_list;
    public int totalNum;
    public ArrayList<SFeeds> list;
    
    public AdminGetFeedsRsp() {
        this.totalNum = 0;
        this.list = null;
    }
    
    public AdminGetFeedsRsp(final int totalNum) {
        this.totalNum = 0;
        this.list = null;
        this.totalNum = totalNum;
    }
    
    public AdminGetFeedsRsp(final int totalNum, final ArrayList<SFeeds> list) {
        this.totalNum = 0;
        this.list = null;
        this.totalNum = totalNum;
        this.list = list;
    }
    
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.totalNum, 0);
        // A null list is omitted, leaving tag 1 absent. An empty but non-null list is still
        // written.
        if (this.list != null) {
            _os.write(this.list, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream _is) {
        this.totalNum = _is.read(this.totalNum, 0, false);
        this.list = (ArrayList<SFeeds>)_is.read((Object)AdminGetFeedsRsp.cache_list, 1, false);
    }
    
    static {
        // The one-element list tells readFrom that the elements are SFeeds. The stub entry serves
        // as a shape template, not as data.
        AdminGetFeedsRsp.cache_list = new ArrayList<SFeeds>();
        final SFeeds feeds = new SFeeds();
        AdminGetFeedsRsp.cache_list.add(feeds);
    }
}
