/*
 * Returns SLikeUserItem entries together with ret, errMsg, seq, lastUin and isEnd under tags 0 to
 * 5. writeTo always emits the four numeric fields and drops errMsg or list when null. readFrom
 * reads them back in the same tag order, with the static cache_list giving the element type for
 * tag 5. The constructors fill a growing prefix of the fields, so a response with a list must use
 * the six-argument form or set list afterwards.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetLikeUserListRsp extends JceStruct {
    public int ret;
    public String errMsg;
    public long seq;
    public long lastUin;
    public int isEnd;
    /**
     * Null unless set, which puts no tag 5 on the wire; an empty ArrayList, by contrast, is
     * written as tag 5 with no elements.
     */
    public ArrayList<SLikeUserItem> list;
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances and filled once by the static block below.
     */
    static ArrayList<SLikeUserItem> cache_list;
    
    public SGetLikeUserListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
    }
    
    public SGetLikeUserListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
    }
    
    public SGetLikeUserListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }
    
    public SGetLikeUserListRsp(int ret, String errMsg, long seq) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.seq = seq;
    }
    
    public SGetLikeUserListRsp(int ret, String errMsg, long seq, long lastUin) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.seq = seq;
        this.lastUin = lastUin;
    }
    
    public SGetLikeUserListRsp(int ret, String errMsg, long seq, long lastUin, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.seq = seq;
        this.lastUin = lastUin;
        this.isEnd = isEnd;
    }
    
    /**
     * Parameter order follows tags 0 to 5; seq and lastUin are both long, so swapping them
     * compiles without complaint.
     */
    public SGetLikeUserListRsp(int ret, String errMsg, long seq, long lastUin, int isEnd, ArrayList<SLikeUserItem> list) {
        this.ret = 0;
        this.errMsg = "";
        this.seq = 0L;
        this.lastUin = 0L;
        this.isEnd = 0;
        this.list = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.seq = seq;
        this.lastUin = lastUin;
        this.isEnd = isEnd;
        this.list = list;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errMsg != null) {
            os.write(this.errMsg, 1);
        }
        os.write(this.seq, 2);
        os.write(this.lastUin, 3);
        // isEnd is an int rather than a boolean and is always written, so a default response sends
        // 0.
        os.write(this.isEnd, 4);
        if (this.list != null) {
            os.write(this.list, 5);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errMsg = is.readString(1, false);
        this.seq = is.read(this.seq, 2, false);
        this.lastUin = is.read(this.lastUin, 3, false);
        // Numeric fields keep their current value when their tag is missing; errMsg and list take
        // whatever the stream returns.
        this.isEnd = is.read(this.isEnd, 4, false);
        this.list = (ArrayList<SLikeUserItem>)is.read((Object)SGetLikeUserListRsp.cache_list, 5, false);
    }
    
    static {
        // Sample element that tells the reader the element type
        cache_list = new ArrayList<>();
        // Only the item's type matters here; its field values play no part in decoding.
        SLikeUserItem item = new SLikeUserItem();
        cache_list.add(item);
    }
}
