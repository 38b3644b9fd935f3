/*
 * Holds the hot word list reply as a string list under optional JCE tag 0, written only when
 * non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetHotWordListRsp extends JceStruct {

    static ArrayList<String> cache_hotWordList = new ArrayList<>();

    public ArrayList<String> hotWordList = null;

    public SGetHotWordListRsp() {
    }

    public SGetHotWordListRsp(ArrayList<String> hotWordList) {
        this.hotWordList = hotWordList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.hotWordList != null) {
            jceOutputStream.write(this.hotWordList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.hotWordList = (ArrayList<String>) jceInputStream.read(cache_hotWordList, 0, false);
    }

    static {
        // A String placeholder is added once when the class loads, so the template list gives the
        // decoder String as the element type.
        cache_hotWordList.add("");
    }
}
