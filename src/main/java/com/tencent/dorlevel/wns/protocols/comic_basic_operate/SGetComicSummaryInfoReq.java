/*
 * Holds a summary-info request carrying a list of comic identifiers plus three integer options,
 * written under JCE tags 0 to 3 and read back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicSummaryInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This is the prototype for decoding tag 0; its lone empty string marks the element type as
     * String.
     */
    static ArrayList<String> cache_comicID = new ArrayList<>();
    public ArrayList<String> comicID = null;
    public int limitType = 0;
    public int newVipCenter = 0;
    public int source = 0;

    public SGetComicSummaryInfoReq() {
    }

    public SGetComicSummaryInfoReq(ArrayList<String> comicID) {
        this.comicID = comicID;
    }

    public SGetComicSummaryInfoReq(ArrayList<String> comicID, int newVipCenter) {
        this.comicID = comicID;
        this.newVipCenter = newVipCenter;
    }

    public SGetComicSummaryInfoReq(ArrayList<String> comicID, int newVipCenter, int limitType) {
        this.comicID = comicID;
        this.newVipCenter = newVipCenter;
        this.limitType = limitType;
    }

    public SGetComicSummaryInfoReq(ArrayList<String> comicID, int newVipCenter, int limitType, int source) {
        this.comicID = comicID;
        this.newVipCenter = newVipCenter;
        this.limitType = limitType;
        this.source = source;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null comicID list leaves out tag 0 entirely. newVipCenter, limitType and source are
        // always written, so SGetComicSummaryInfoReq(list) still sends three zeros.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        _os.write(this.newVipCenter, 1);
        _os.write(this.limitType, 2);
        _os.write(this.source, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All four reads are optional, so a message without tag 0 decodes without error.
        this.comicID = (ArrayList) _is.read((Object) cache_comicID, 0, false);
        this.newVipCenter = _is.read(this.newVipCenter, 1, false);
        this.limitType = _is.read(this.limitType, 2, false);
        this.source = _is.read(this.source, 3, false);
    }

    static {
        cache_comicID.add("");
    }
}
