/*
 * Pairs a long named time at tag 0 with an optional list of strings at tag 1 for JCE encoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STVoucherDayList extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static template shared by all instances: its single empty-string element tells
     * JceInputStream what element type to decode at tag 1, and it is not itself data.
     */
    static ArrayList<String> cache_vecComicList = new ArrayList<>();
    public long time = 0;
    public ArrayList<String> vecComicList = null;

    static {
        cache_vecComicList.add("");
    }

    public STVoucherDayList() {
    }

    public STVoucherDayList(long time) {
        this.time = time;
    }

    public STVoucherDayList(long time, ArrayList<String> vecComicList) {
        this.time = time;
        this.vecComicList = vecComicList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.time, 0);
        // A null list is omitted, so a reader sees tag 1 as absent.
        if (this.vecComicList != null) {
            _os.write(this.vecComicList, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.time = _is.read(this.time, 0, false);
        this.vecComicList = (ArrayList) _is.read((Object) cache_vecComicList, 1, false);
    }
}
