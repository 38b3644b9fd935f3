/*
 * Describes an entry with five strings (name, subtitle, background URL, jump URL, icon) and two
 * int fields (highlight and type), mapped to JCE tags 0 through 6 in field order. Each constructor
 * fills a leading run of these fields and leaves the rest at their defaults of "" or 0. writeTo
 * skips null strings but always writes the two ints, and readFrom reads every tag back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SOperateEntrance extends JceStruct {

    private static final long serialVersionUID = 0;
    public String name = "";
    public String subTitle = "";
    public String bgUrl = "";
    public String jumpUrl = "";
    public String operateIcon = "";
    public int highlight = 0;
    public int type = 0;

    /**
     * All strings start as "" and both ints as 0, so an empty instance writes all seven tags.
     */
    public SOperateEntrance() {
    }

    public SOperateEntrance(String name) {

        this.name = name;
    }

    public SOperateEntrance(String name, String subTitle) {

        this.name = name;

        this.subTitle = subTitle;
    }

    public SOperateEntrance(String name, String subTitle, String bgUrl) {

        this.name = name;

        this.subTitle = subTitle;

        this.bgUrl = bgUrl;
    }

    public SOperateEntrance(String name, String subTitle, String bgUrl, String jumpUrl) {

        this.name = name;

        this.subTitle = subTitle;

        this.bgUrl = bgUrl;

        this.jumpUrl = jumpUrl;
    }

    public SOperateEntrance(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon) {

        this.name = name;

        this.subTitle = subTitle;

        this.bgUrl = bgUrl;

        this.jumpUrl = jumpUrl;

        this.operateIcon = operateIcon;
    }

    public SOperateEntrance(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int highlight) {

        this.name = name;

        this.subTitle = subTitle;

        this.bgUrl = bgUrl;

        this.jumpUrl = jumpUrl;

        this.operateIcon = operateIcon;

        this.highlight = highlight;
    }

    public SOperateEntrance(String name, String subTitle, String bgUrl, String jumpUrl, String operateIcon, int highlight, int type) {

        this.name = name;

        this.subTitle = subTitle;

        this.bgUrl = bgUrl;

        this.jumpUrl = jumpUrl;

        this.operateIcon = operateIcon;

        this.highlight = highlight;

        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Example: for new SOperateEntrance("a", null), subTitle is null, so tag 1 is skipped;
        // tags 0, 2, 3 and 4 carry "a", "", "" and "", and tags 5 and 6 carry 0.
        if (this.name != null) {

            jceOutputStream.write(this.name, 0);
        }
        if (this.subTitle != null) {

            jceOutputStream.write(this.subTitle, 1);
        }
        if (this.bgUrl != null) {

            jceOutputStream.write(this.bgUrl, 2);
        }
        if (this.jumpUrl != null) {

            jceOutputStream.write(this.jumpUrl, 3);
        }
        if (this.operateIcon != null) {

            jceOutputStream.write(this.operateIcon, 4);
        }

        // Ints have no null state, so highlight and type are written on every call.
        jceOutputStream.write(this.highlight, 5);

        jceOutputStream.write(this.type, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {


        // The reads follow writeTo's tag order, so the numbers here must stay in step with it.
        this.name = jceInputStream.readString(0, false);


        this.subTitle = jceInputStream.readString(1, false);


        this.bgUrl = jceInputStream.readString(2, false);


        this.jumpUrl = jceInputStream.readString(3, false);


        this.operateIcon = jceInputStream.readString(4, false);


        // The field's current value is passed as the default for this optional read.
        this.highlight = jceInputStream.read(this.highlight, 5, false);


        this.type = jceInputStream.read(this.type, 6, false);
    }
}
