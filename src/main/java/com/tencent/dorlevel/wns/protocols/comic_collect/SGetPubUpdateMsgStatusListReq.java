/*
 * A request naming an int start and end plus a list of strings, encoded under tags 0, 1 and 2. All
 * three tags are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPubUpdateMsgStatusListReq extends JceStruct {
    /**
     * This shared prototype list holds one empty string so the decoder knows tag 2 contains
     * strings, and readFrom hands it to the stream on every call.
     */
    static ArrayList<String> cacheList;
    private static final long serialVersionUID = 0;
    public int end = 0;
    public ArrayList<String> list = null;
    public int start = 0;

    static {
        cacheList = new ArrayList();
        cacheList.add("");
    }

    public SGetPubUpdateMsgStatusListReq(int start, int end, ArrayList<String> list) {
        this.start = start;
        this.end = end;
        this.list = list;
    }

    public SGetPubUpdateMsgStatusListReq(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public SGetPubUpdateMsgStatusListReq(int start) {
        this.start = start;
    }

    public SGetPubUpdateMsgStatusListReq() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.start, 0);
        jceOutputStream.write(this.end, 1);
        // A null list omits tag 2, while an empty list is still written; start and end always go
        // out, even when they are 0.
        if (this.list != null) {
            jceOutputStream.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.start = jceInputStream.read(this.start, 0, false);
        this.end = jceInputStream.read(this.end, 1, false);
        this.list = (ArrayList) jceInputStream.read(cacheList, 2, false);
    }
}
