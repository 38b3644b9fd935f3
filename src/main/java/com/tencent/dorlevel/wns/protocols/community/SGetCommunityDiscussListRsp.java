/*
 * Response for a discussion list, pairing a long total with a list of
 * SSGetCommunityDiscussListRspItem under JCE tags 0 and 1. total is always written, and the list
 * only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityDiscussListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SSGetCommunityDiscussListRspItem> cache_list = new ArrayList<>();
    public long total = 0;
    public ArrayList<SSGetCommunityDiscussListRspItem> list = null;

    public SGetCommunityDiscussListRsp() {
    }

    public SGetCommunityDiscussListRsp(long total) {
        this.total = total;
    }

    public SGetCommunityDiscussListRsp(long total, ArrayList<SSGetCommunityDiscussListRspItem> list) {
        this.total = total;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // total is a long. It is written independently of the list, so nothing here ties it to
        // list.size().
        out.write(this.total, 0);
        if (this.list != null) {
            out.write(this.list, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.total = in.read(this.total, 0, false);
        // The element type for tag 1 comes from the sample in cache_list. A message without tag 1
        // is accepted because the flag is false.
        this.list = (ArrayList) in.read((Object) cache_list, 1, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_list.add(new SSGetCommunityDiscussListRspItem());
    }
}
