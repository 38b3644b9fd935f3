/*
 * One display entry (texts, an icon, a page address, an id and two int flags) mapped to JCE tags 0
 * to 6. Five of the seven fields are strings and are written only when non-null, while clickEnable
 * and needLogin are always written. readFrom reads the tags in the same ascending order as
 * writeTo.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMyTabInfoItem extends JceStruct {

    //icon
    public String iconUrl = "";

    public String mainText = "";

    public String secondText = "";

    //whether clickable
    public int clickEnable = 0;

    //details page address
    public String boodoUrl = "";

    public String id = "";

    //whether login is needed
    public int needLogin = 0;

    public SMyTabInfoItem() {

    }

    /**
     * Arguments follow tag order. The five String parameters are easy to swap without a compile
     * error, which would put, say, the id at the tag of boodoUrl.
     */
    public SMyTabInfoItem(String iconUrl, String mainText, String secondText, int clickEnable, String boodoUrl,
                          String id, int needLogin) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
        this.clickEnable = clickEnable;
        this.boodoUrl = boodoUrl;
        this.id = id;
        this.needLogin = needLogin;
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != iconUrl) {
            jceOutputStream.write(iconUrl, 0);
        }
        if (null != mainText) {
            jceOutputStream.write(mainText, 1);
        }
        if (null != secondText) {
            jceOutputStream.write(secondText, 2);
        }
        jceOutputStream.write(clickEnable, 3);
        if (null != boodoUrl) {
            jceOutputStream.write(boodoUrl, 4);
        }
        if (null != id) {
            jceOutputStream.write(id, 5);
        }
        jceOutputStream.write(needLogin, 6);
    }

    /**
     * All tags are optional; the two int fields keep their current values when tag 3 or tag 6 is
     * absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        iconUrl = jceInputStream.readString(0, false);
        mainText = jceInputStream.readString(1, false);
        secondText = jceInputStream.readString(2, false);
        clickEnable = jceInputStream.read(clickEnable, 3, false);
        boodoUrl = jceInputStream.readString(4, false);
        id = jceInputStream.readString(5, false);
        needLogin = jceInputStream.read(needLogin, 6, false);
    }
}
