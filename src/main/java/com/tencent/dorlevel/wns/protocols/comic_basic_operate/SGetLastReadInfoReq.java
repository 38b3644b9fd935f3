/*
 * Request for the last read position of one comic, holding the comic ID, a list of SSectionReaded
 * entries and a client type string as JCE tags 0, 1 and 2. Each constructor first sets the
 * defaults and then overwrites the fields it takes, so strings it is not given are empty rather
 * than null. writeTo skips any null field, and readFrom decodes the list through a one-element
 * sample.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetLastReadInfoReq extends JceStruct {
    /**
     * Static sample that readFrom passes to the reader to learn the element type of tag 1; it is
     * shared across instances.
     */
    static ArrayList<SSectionReaded> cache_sectionReaded = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public String clientType;
    public String comicId;
    public ArrayList<SSectionReaded> sectionReaded;

    static {
        SSectionReaded item = new SSectionReaded();
        cache_sectionReaded.add(item);
    }

    public SGetLastReadInfoReq() {
        this.comicId = "";
        this.sectionReaded = null;
        this.clientType = "";
    }

    public SGetLastReadInfoReq(String comicId) {
        this.comicId = "";
        this.sectionReaded = null;
        this.clientType = "";
        // Assigned as passed, so a null argument replaces the empty default and writeTo then
        // leaves out tag 0.
        this.comicId = comicId;
    }

    public SGetLastReadInfoReq(String comicId, ArrayList<SSectionReaded> sectionReaded) {
        this.comicId = "";
        this.sectionReaded = null;
        this.clientType = "";
        this.comicId = comicId;
        this.sectionReaded = sectionReaded;
    }

    public SGetLastReadInfoReq(String comicId, ArrayList<SSectionReaded> sectionReaded, String clientType) {
        this.comicId = "";
        this.sectionReaded = null;
        this.clientType = "";
        this.comicId = comicId;
        this.sectionReaded = sectionReaded;
        this.clientType = clientType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        // Tags go out in ascending order 0, 1, 2, the same tags readFrom reads.
        String id = this.comicId;
        if (id != null) {
            output.write(id, 0);
        }
        ArrayList<SSectionReaded> readedList = this.sectionReaded;
        if (readedList != null) {
            output.write(readedList, 1);
        }
        String type = this.clientType;
        if (type != null) {
            output.write(type, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.comicId = input.readString(0, false);
        this.sectionReaded = (ArrayList) input.read((Object) cache_sectionReaded, 1, false);
        this.clientType = input.readString(2, false);
    }
}
