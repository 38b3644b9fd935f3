/*
 * Carries the identifiers of one post tied to a comic section and serializes them as a JCE struct.
 * These are the post, comic and section ids, the comic's name, a section sequence number and a
 * status code. writeTo and readFrom pair each field with the same tag, 0 through 5, in declaration
 * order. Changing a tag on one side only would make the other side read the wrong field or miss
 * it.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STPGCPostInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String postId = "";
    public String comicId = "";
    public String comicName = "";
    public String sectionId = "";
    public int sectionSeq = 0;
    public int status = 0;

    public STPGCPostInfo() {
    }

    /**
     * Each constructor fills a leading run of the fields, postId first; any field not passed keeps
     * its empty string or zero.
     */
    public STPGCPostInfo(String postId) {
        this.postId = postId;
    }

    public STPGCPostInfo(String postId, String comicId) {
        this.postId = postId;
        this.comicId = comicId;
    }

    public STPGCPostInfo(String postId, String comicId, String comicName) {
        this.postId = postId;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public STPGCPostInfo(String postId, String comicId, String comicName, String sectionId) {
        this.postId = postId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.sectionId = sectionId;
    }

    public STPGCPostInfo(String postId, String comicId, String comicName, String sectionId, int sectionSeq) {
        this.postId = postId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.sectionId = sectionId;
        this.sectionSeq = sectionSeq;
    }

    public STPGCPostInfo(String postId, String comicId, String comicName, String sectionId, int sectionSeq, int status) {
        this.postId = postId;
        this.comicId = comicId;
        this.comicName = comicName;
        this.sectionId = sectionId;
        this.sectionSeq = sectionSeq;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All four string fields are optional on the wire: a null value omits its tag among 0 to
        // 3, while sectionSeq and status are written even when zero.
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 0);
        }
        if (this.comicId != null) {
            jceOutputStream.write(this.comicId, 1);
        }
        if (this.comicName != null) {
            jceOutputStream.write(this.comicName, 2);
        }
        if (this.sectionId != null) {
            jceOutputStream.write(this.sectionId, 3);
        }
        jceOutputStream.write(this.sectionSeq, 4);
        jceOutputStream.write(this.status, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reading overwrites every field. For sectionSeq and status the present value is passed as
        // the fallback, so a struct built with sectionSeq 3 keeps 3 if tag 4 is absent.
        this.postId = jceInputStream.readString(0, false);
        this.comicId = jceInputStream.readString(1, false);
        this.comicName = jceInputStream.readString(2, false);
        this.sectionId = jceInputStream.readString(3, false);
        this.sectionSeq = jceInputStream.read(this.sectionSeq, 4, false);
        this.status = jceInputStream.read(this.status, 5, false);
    }
}
