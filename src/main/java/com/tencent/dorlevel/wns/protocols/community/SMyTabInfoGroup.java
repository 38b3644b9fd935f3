/*
 * Wraps a list of tab info items for JCE transfer under tag 0; a null list is omitted on write.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMyTabInfoGroup extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template list with one empty SMyTabInfoItem, so the reader knows each element's type when
     * decoding tag 0.
     */
    static ArrayList<SMyTabInfoItem> cache_dataList;

    static {
        cache_dataList = new ArrayList<>();
        cache_dataList.add(new SMyTabInfoItem());
    }

    public ArrayList<SMyTabInfoItem> dataList = null;

    public SMyTabInfoGroup() {
    }

    public SMyTabInfoGroup(ArrayList<SMyTabInfoItem> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.dataList) {
            _os.write(this.dataList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast restores the list type of the decoded value.
        this.dataList = (ArrayList) _is.read(cache_dataList, 0, false);
    }
}
