package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with a result code, a message and a list of SFeeds, under tags 0 to 4. Only errMsg and
 * dubProductList can be left out.
 */
public final class SGetDubProductListRsp extends O0000Oo0 {

    private static final long serialVersionUID = 0;
    /**
     * Assigned only in the static block at the end of the class. Class initialisation runs that
     * block before any readFrom can use this list.
     */
    static ArrayList<SFeeds> cache_dubProductList;

    public int ret;
    public String errMsg;
    public ArrayList<SFeeds> dubProductList;
    public long lastSeq;
    public int isEnd;

    public SGetDubProductListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
    }

    public SGetDubProductListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
        this.ret = ret;
    }

    public SGetDubProductListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetDubProductListRsp(int ret, String errMsg, ArrayList<SFeeds> dubProductList) {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.dubProductList = dubProductList;
    }

    public SGetDubProductListRsp(int ret, String errMsg, ArrayList<SFeeds> dubProductList, long lastSeq) {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.dubProductList = dubProductList;
        this.lastSeq = lastSeq;
    }

    public SGetDubProductListRsp(int ret, String errMsg, ArrayList<SFeeds> dubProductList, long lastSeq, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.dubProductList = null;
        this.lastSeq = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.dubProductList = dubProductList;
        this.lastSeq = lastSeq;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            out.O000000o(this.errMsg, 1);
        }

        // Only null skips tag 2. An empty list is still written.
        if (this.dubProductList != null) {
            out.O000000o(this.dubProductList, 2);
        }

        out.O000000o(this.lastSeq, 3);
        out.O000000o(this.isEnd, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errMsg = in.O000000o(1, false);
        this.dubProductList = (ArrayList) in.O000000o((Object) cache_dubProductList, 2, false);
        this.lastSeq = in.O000000o(this.lastSeq, 3, false);
        this.isEnd = in.O000000o(this.isEnd, 4, false);
    }

    static {
        // The list holds exactly one SFeeds. Generic types are erased at runtime, so this sample
        // element is the only runtime sign of the element type.
        cache_dubProductList = new ArrayList();
        SFeeds feeds = new SFeeds();
        cache_dubProductList.add(feeds);
    }
}
