/*
 * A response that wraps a list of hot-word strings at JCE tag 0; a null list is not written at
 * all.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetHotWordListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<String> cache_hotWordList = new ArrayList();
    public ArrayList<String> hotWordList = null;

    public SGetHotWordListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (hotWordList != null) {
            out.write(hotWordList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        hotWordList = (ArrayList) in.read(cache_hotWordList, 0, false);
    }

    public SGetHotWordListRsp(ArrayList<String> hotWordList) {
        this.hotWordList = hotWordList;
    }

    static {
        // Puts one sample string into the shared prototype list so the reader can tell the element
        // type when it decodes tag 0.
        cache_hotWordList.add("");
    }
}
