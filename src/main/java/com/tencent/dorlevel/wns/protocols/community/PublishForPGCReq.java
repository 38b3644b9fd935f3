/*
 * Extends a plain PublishReq with comic and section details. The nested request is at tag 0, the
 * comic id and name at tags 1 and 2, the section id at tag 3 and a section sequence number at tag
 * 4. The constructors fill these fields in tag order. writeTo skips null references and always
 * writes the int, while readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishForPGCReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public PublishReq stPubReq = null;

    public String comicId = "";

    public String comicName = "";

    public String sectionId = "";

    public int sectionSeq = 0;

    /**
     * Template that lets the stream decode tag 0 as a PublishReq.
     */
    static PublishReq stPubReqDefault = new PublishReq();

    public PublishForPGCReq() {
    }

    public PublishForPGCReq(PublishReq stPubReq) {
        this.stPubReq = stPubReq;
    }

    public PublishForPGCReq(PublishReq stPubReq, String comicId) {
        this.stPubReq = stPubReq;
        this.comicId = comicId;
    }

    public PublishForPGCReq(PublishReq stPubReq, String comicId, String comicName) {
        this.stPubReq = stPubReq;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public PublishForPGCReq(PublishReq stPubReq, String comicId, String comicName, String sectionId) {
        this.stPubReq = stPubReq;
        this.comicId = comicId;
        this.comicName = comicName;
        this.sectionId = sectionId;
    }

    public PublishForPGCReq(PublishReq stPubReq, String comicId, String comicName, String sectionId, int sectionSeq) {
        this.stPubReq = stPubReq;
        this.comicId = comicId;
        this.comicName = comicName;
        this.sectionId = sectionId;
        this.sectionSeq = sectionSeq;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        if (this.stPubReq != null) {
            bap.write(this.stPubReq, 0);
        }
        if (this.comicId != null) {
            bap.write(this.comicId, 1);
        }
        if (this.comicName != null) {
            bap.write(this.comicName, 2);
        }
        if (this.sectionId != null) {
            bap.write(this.sectionId, 3);
        }
        bap.write(this.sectionSeq, 4);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        // Because every read is optional, a message holding only tag 4 sets sectionSeq from the
        // stream and returns the three strings as null. If tag 4 is missing, sectionSeq keeps its
        // current value, which is 0 on a fresh instance.
        this.stPubReq = (PublishReq) bd.read(stPubReqDefault, 0, false);
        this.comicId = bd.readString(1, false);
        this.comicName = bd.readString(2, false);
        this.sectionId = bd.readString(3, false);
        this.sectionSeq = bd.read(this.sectionSeq, 4, false);
    }
}
