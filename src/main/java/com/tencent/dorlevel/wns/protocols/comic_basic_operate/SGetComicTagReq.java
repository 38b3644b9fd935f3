/*
 * Request naming the comics whose tags are wanted, as one optional list of comic ID strings under
 * JCE tag 0. The list is read back through a one-string sample list.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicTagReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<String> cache_comicID = new ArrayList<>();
    public ArrayList<String> comicID = null;

    static {
        cache_comicID.add("");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // A null list writes nothing, so the reader finds no tag 0.
        if (this.comicID != null) {
            output.write(this.comicID, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.comicID = (ArrayList) input.read((Object) cache_comicID, 0, false);
    }

    public SGetComicTagReq() {
    }

    public SGetComicTagReq(ArrayList<String> comicID) {
        this.comicID = comicID;
    }
}
