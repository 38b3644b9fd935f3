/*
 * Request reporting a video ad position inside a comic section: the comic, section and position
 * ids go under tags 0 to 2, an integer currentTime under tag 3 and a sign under tag 4. The three
 * ids are required on read and written without null checks, so they must be set before writeTo.
 * currentTime and sign are optional, and a null sign is left out. Each constructor sets one more
 * field than the last, in tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportVideoAdvInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String sectionId = "";
    public String posId = "";
    public int currentTime = 0;
    public String sign = "";

    public SReportVideoAdvInfoReq() {
    }

    public SReportVideoAdvInfoReq(String comicId) {
        this.comicId = comicId;
    }

    public SReportVideoAdvInfoReq(String comicId, String sectionId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    public SReportVideoAdvInfoReq(String comicId, String sectionId, String posId) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.posId = posId;
    }

    public SReportVideoAdvInfoReq(String comicId, String sectionId, String posId, int currentTime) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.posId = posId;
        this.currentTime = currentTime;
    }

    public SReportVideoAdvInfoReq(String comicId, String sectionId, String posId, int currentTime, String sign) {
        this.comicId = comicId;
        this.sectionId = sectionId;
        this.posId = posId;
        this.currentTime = currentTime;
        this.sign = sign;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 2 are written as given; a null here is not skipped the way sign is below.
        jceOutputStream.write(this.comicId, 0);
        jceOutputStream.write(this.sectionId, 1);
        jceOutputStream.write(this.posId, 2);
        jceOutputStream.write(this.currentTime, 3);
        String str = this.sign;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Passing true makes the decoder reject a message in which tag 0 is missing; the same
        // holds for tags 1 and 2.
        this.comicId = jceInputStream.readString(0, true);
        this.sectionId = jceInputStream.readString(1, true);
        this.posId = jceInputStream.readString(2, true);
        // The current currentTime, 0 on a fresh instance, is kept when tag 3 is absent.
        this.currentTime = jceInputStream.read(this.currentTime, 3, false);
        this.sign = jceInputStream.readString(4, false);
    }
}
