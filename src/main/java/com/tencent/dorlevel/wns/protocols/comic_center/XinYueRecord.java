/*
 * Holds six values and converts them to and from JCE tags 0 to 5, and readFrom treats every tag as
 * optional. The constructors set a leading run of fields in tag order, from days at tag 0 to name
 * at tag 5.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class XinYueRecord extends JceStruct {
    private static final long serialVersionUID = 0;
    public int beginTs = 0;
    public int days = 0;
    public int endTs = 0;
    public int money = 0;
    public String name = "";
    public int openTs = 0;

    public XinYueRecord() {
    }

    public XinYueRecord(int days) {
        this.days = days;
    }

    public XinYueRecord(int days, int openTs) {
        this.days = days;
        this.openTs = openTs;
    }

    public XinYueRecord(int days, int openTs, int beginTs) {
        this.days = days;
        this.openTs = openTs;
        this.beginTs = beginTs;
    }

    public XinYueRecord(int days, int openTs, int beginTs, int endTs) {
        this.days = days;
        this.openTs = openTs;
        this.beginTs = beginTs;
        this.endTs = endTs;
    }

    public XinYueRecord(int days, int openTs, int beginTs, int endTs, int money) {
        this.days = days;
        this.openTs = openTs;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.money = money;
    }

    public XinYueRecord(int days, int openTs, int beginTs, int endTs, int money, String name) {
        this.days = days;
        this.openTs = openTs;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.money = money;
        this.name = name;
    }

    /**
     * Every tag is read with required false, so no missing tag causes a decode failure. Each int
     * field keeps the value it had before the call when its tag is absent, which is 0 on a fresh
     * instance.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.days = inputStream.read(this.days, 0, false);
        this.openTs = inputStream.read(this.openTs, 1, false);
        this.beginTs = inputStream.read(this.beginTs, 2, false);
        this.endTs = inputStream.read(this.endTs, 3, false);
        this.money = inputStream.read(this.money, 4, false);
        this.name = inputStream.readString(5, false);
    }

    /**
     * The five int tags are always written. name at tag 5 is written only when non-null, which
     * readFrom accepts because it reads tag 5 as optional.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.days, 0);
        outputStream.write(this.openTs, 1);
        outputStream.write(this.beginTs, 2);
        outputStream.write(this.endTs, 3);
        outputStream.write(this.money, 4);
        if (this.name != null) {
            outputStream.write(this.name, 5);
        }
    }
}
