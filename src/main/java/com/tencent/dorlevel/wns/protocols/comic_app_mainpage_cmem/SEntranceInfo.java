/*
 * Wraps a list of SEntranceItem together with an int state and encodes them to and from JCE tags 0
 * and 1. A null list is left out of the stream while state, default 0, is always written. readFrom
 * reads both tags as optional, with the one-element cacheList telling the reader the element type
 * for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SEntranceInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * 入口项数组
     */
    public ArrayList<SEntranceItem> list = null;
    /**
     * 入口分发状态,默认为0
     */
    public int state = 0;

    public SEntranceInfo() {
    }

    public SEntranceInfo(ArrayList<SEntranceItem> list) {
        this.list = list;
    }

    public SEntranceInfo(ArrayList<SEntranceItem> list, int state) {
        this.list = list;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != list) {
            _os.write(list, 0);
        }
        _os.write(state, 1);
    }

    static ArrayList<SEntranceItem> cacheList;
    static {
        cacheList = new ArrayList<SEntranceItem>();
        SEntranceItem tmp0 = new SEntranceItem();
        cacheList.add(tmp0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is passed as an Object and the decoded value is cast back to a list of
        // SEntranceItem; an absent tag 1 leaves state unchanged.
        list = (ArrayList<SEntranceItem>) _is.read((Object) cacheList, 0, false);
        state = _is.read(state, 1, false);
    }
}
