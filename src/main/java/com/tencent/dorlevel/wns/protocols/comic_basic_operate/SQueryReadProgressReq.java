/*
 * Request message that encodes a comic identifier at JCE tag 0 and an optional list of
 * SSectionReaded entries at tag 1. writeTo and readFrom use the same tag numbers. readFrom decodes
 * the list against the shared one-element cache_sectionReaded prototype that the static block
 * fills.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryReadProgressReq extends JceStruct {
    /**
     * Shared by every instance and used only as a type template in readFrom; its single element
     * tells the stream which element type to build.
     */
    static ArrayList<SSectionReaded> cache_sectionReaded = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public ArrayList<SSectionReaded> sectionReaded = null;

    public SQueryReadProgressReq() {
    }

    public SQueryReadProgressReq(String comicId) {
        this.comicId = comicId;
    }

    public SQueryReadProgressReq(String comicId, ArrayList<SSectionReaded> sectionReaded) {
        this.comicId = comicId;
        this.sectionReaded = sectionReaded;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicId != null) {
            _os.write(this.comicId, 0);
        }
        // The list defaults to null, so tag 1 is sent only once a caller assigns a list.
        if (this.sectionReaded != null) {
            _os.write(this.sectionReaded, 1);
        }
    }

    static {
        SSectionReaded tmp_elem1 = new SSectionReaded();
        cache_sectionReaded.add(tmp_elem1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, false);
        this.sectionReaded = (ArrayList) _is.read((Object) cache_sectionReaded, 1, false);
    }
}
