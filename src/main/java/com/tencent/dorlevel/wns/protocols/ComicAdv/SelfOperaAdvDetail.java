/*
 * Holds an integer id and six strings as a JCE struct under tags 0 to 6 and converts them to and
 * from the tagged binary form. writeTo always sends the id but sends a string only when it is
 * non-null. readFrom reads back every tag as optional, so the two methods must keep the same
 * field-to-tag mapping.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SelfOperaAdvDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The strings default to "" rather than null, so a freshly built object emits all six string
     * tags; only an explicit null, or a null the stream returns in readFrom, suppresses one.
     */
    public String actBtnName = "";
    public String actDesc = "";
    public String actName = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public String jumpUrl = "";
    public int selfOperaAdvId = 0;

    public SelfOperaAdvDetail() {
    }

    /**
     * Constructors take arguments in tag order, and each longer one adds the next string; fields
     * not passed keep "", so SelfOperaAdvDetail(5, "a") writes 5 under tag 0, "a" under tag 1 and
     * empty strings under tags 2 to 6.
     */
    public SelfOperaAdvDetail(int selfOperaAdvId) {
        this.selfOperaAdvId = selfOperaAdvId;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName, String actDesc) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
        this.actDesc = actDesc;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName, String actDesc, String jumpUrl) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
        this.actDesc = actDesc;
        this.jumpUrl = jumpUrl;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName, String actDesc, String jumpUrl, String imageUrl) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
        this.actDesc = actDesc;
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName, String actDesc, String jumpUrl, String imageUrl, String iconUrl) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
        this.actDesc = actDesc;
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
    }

    public SelfOperaAdvDetail(int selfOperaAdvId, String actName, String actDesc, String jumpUrl, String imageUrl, String iconUrl, String actBtnName) {
        this.selfOperaAdvId = selfOperaAdvId;
        this.actName = actName;
        this.actDesc = actDesc;
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.actBtnName = actBtnName;
    }

    /**
     * The id at tag 0 needs no null check because it is a primitive int, so it is always written,
     * even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.selfOperaAdvId, 0);
        if (this.actName != null) {
            outputStream.write(this.actName, 1);
        }
        if (this.actDesc != null) {
            outputStream.write(this.actDesc, 2);
        }
        if (this.jumpUrl != null) {
            outputStream.write(this.jumpUrl, 3);
        }
        if (this.imageUrl != null) {
            outputStream.write(this.imageUrl, 4);
        }
        if (this.iconUrl != null) {
            outputStream.write(this.iconUrl, 5);
        }
        if (this.actBtnName != null) {
            outputStream.write(this.actBtnName, 6);
        }
    }

    /**
     * The id read gets its current value as a fallback, but the string reads receive no prior
     * value. Each string field is therefore replaced by whatever the stream returns for its tag,
     * and the "" defaults do not carry through a read.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.selfOperaAdvId = inputStream.read(this.selfOperaAdvId, 0, false);
        this.actName = inputStream.readString(1, false);
        this.actDesc = inputStream.readString(2, false);
        this.jumpUrl = inputStream.readString(3, false);
        this.imageUrl = inputStream.readString(4, false);
        this.iconUrl = inputStream.readString(5, false);
        this.actBtnName = inputStream.readString(6, false);
    }
}
