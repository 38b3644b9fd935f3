/*
 * Holds a reply to the dub product list request: a result code, an error message, a list of feed
 * structs, a sequence value and an end flag, under JCE tags 0 to 4. writeTo and readFrom pair
 * fields with tags in the same order. readFrom decodes the list through a static one-element
 * template that the static block at the end of the class builds when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDubProductListRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * Template whose single element tells the stream the element type of the list at tag 2; the
     * static block fills it before any instance exists.
     */
    static ArrayList<SFeeds> cache_dubProductList;

    public int ret;
    public String errMsg;
    public ArrayList<SFeeds> dubProductList;
    public long lastSeq;
    public int isEnd;

    /**
     * Defaults are ret 0, an empty errMsg, a null list, lastSeq 0 and isEnd 0; later constructors
     * reset to these and then assign their leading parameters.
     */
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
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errMsg or a null list is skipped, while ret, lastSeq and isEnd are written
        // unconditionally.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }

        if (this.dubProductList != null) {
            out.write(this.dubProductList, 2);
        }

        out.write(this.lastSeq, 3);
        out.write(this.isEnd, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        // The raw cast drops the generic check, so the element type of the decoded list rests on
        // the template element added in the static block.
        this.dubProductList = (ArrayList) in.read((Object) cache_dubProductList, 2, false);
        this.lastSeq = in.read(this.lastSeq, 3, false);
        this.isEnd = in.read(this.isEnd, 4, false);
    }

    static {
        // One empty SFeeds is enough for the template; its contents are not part of any reply.
        cache_dubProductList = new ArrayList();
        SFeeds feeds = new SFeeds();
        cache_dubProductList.add(feeds);
    }
}
