/*
 * Packs a session, four int parameters and a list of longs into one JCE-tagged request, under tags
 * 0 to 5. Callers set the public fields directly or through a constructor, then writeTo emits them
 * in ascending tag order. readFrom decodes the same tags in the same order. The two static
 * prototypes are shared by every instance and only tell the decoder which struct and list-element
 * types to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyCollectFeedsReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared decode prototypes for tags 0 and 5. They are built once in the static block below,
     * and readFrom passes them so the decoder knows what to create.
     */
    static SUinSession cache_session;
    static ArrayList<Long> cache_idList;
    public SUinSession session;
    public int start;
    public int end;
    public int sort;
    public int listSize;
    public ArrayList<Long> idList;

    /**
     * Every field starts at 0 or null. Each longer constructor repeats these defaults and then
     * overwrites a leading run of fields in declaration order.
     */
    public SGetMyCollectFeedsReq() {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
    }

    public SGetMyCollectFeedsReq(SUinSession session) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
    }

    /**
     * For example, new SGetMyCollectFeedsReq(s, 20) leaves end, sort and listSize at 0 and idList
     * null. With a non-null s, writeTo then emits tags 0 to 4 and omits tag 5.
     */
    public SGetMyCollectFeedsReq(SUinSession session, int start) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
        this.start = start;
    }

    public SGetMyCollectFeedsReq(SUinSession session, int start, int end) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
        this.start = start;
        this.end = end;
    }

    public SGetMyCollectFeedsReq(SUinSession session, int start, int end, int sort) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
        this.start = start;
        this.end = end;
        this.sort = sort;
    }

    public SGetMyCollectFeedsReq(SUinSession session, int start, int end, int sort, int listSize) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
        this.start = start;
        this.end = end;
        this.sort = sort;
        this.listSize = listSize;
    }

    public SGetMyCollectFeedsReq(SUinSession session, int start, int end, int sort, int listSize, ArrayList<Long> idList) {
        this.session = null;
        this.start = 0;
        this.end = 0;
        this.sort = 0;
        this.listSize = 0;
        this.idList = null;
        this.session = session;
        this.start = start;
        this.end = end;
        this.sort = sort;
        this.listSize = listSize;
        this.idList = idList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session is skipped, so tag 0 is absent on the wire. The four ints that follow are
        // written unconditionally, even when 0.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.start, 1);
        _os.write(this.end, 2);
        _os.write(this.sort, 3);
        _os.write(this.listSize, 4);
        // The id list goes out only when it is non-null. An empty list still produces tag 5.
        if (this.idList != null) {
            _os.write(this.idList, 5);
        }
    }

    static {
        // The single zero Long in cache_idList is there only to tell the decoder that tag 5 holds
        // a list of longs.
        cache_session = new SUinSession();
        cache_idList = new ArrayList<>();
        cache_idList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No tag is required, so a stream missing any of them decodes without throwing. The int
        // reads pass the current field value as the fallback, which is 0 on a fresh instance.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.start = _is.read(this.start, 1, false);
        this.end = _is.read(this.end, 2, false);
        this.sort = _is.read(this.sort, 3, false);
        this.listSize = _is.read(this.listSize, 4, false);
        this.idList = (ArrayList) _is.read((Object) cache_idList, 5, false);
    }

}
