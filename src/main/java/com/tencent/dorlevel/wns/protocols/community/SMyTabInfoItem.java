/*
 * Describes one item made of five strings (iconUrl, mainText, secondText, boodoUrl and id) and two
 * ints (clickEnable and needLogin), and encodes them with JCE tags 0 to 6. On write, strings are
 * skipped when null, while the two ints are always written. Constructors set fields in declaration
 * order and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SMyTabInfoItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String iconUrl = "";
    public String mainText = "";
    public String secondText = "";
    /**
     * clickEnable and needLogin are plain ints defaulting to 0; the shown code places no range on
     * either value.
     */
    public int clickEnable = 0;
    public String boodoUrl = "";
    /**
     * Here id is a string at tag 5, unlike the int ids used by the structs above.
     */
    public String id = "";
    public int needLogin = 0;

    public SMyTabInfoItem() {
    }

    public SMyTabInfoItem(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public SMyTabInfoItem(String iconUrl, String mainText) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
    }

    public SMyTabInfoItem(String iconUrl, String mainText, String secondText) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
    }

    public SMyTabInfoItem(String iconUrl, String mainText, String secondText, int clickEnable) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
        this.clickEnable = clickEnable;
    }

    public SMyTabInfoItem(String iconUrl, String mainText, String secondText, int clickEnable, String boodoUrl) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
        this.clickEnable = clickEnable;
        this.boodoUrl = boodoUrl;
    }

    public SMyTabInfoItem(String iconUrl, String mainText, String secondText, int clickEnable, String boodoUrl, String id) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
        this.clickEnable = clickEnable;
        this.boodoUrl = boodoUrl;
        this.id = id;
    }

    public SMyTabInfoItem(String iconUrl, String mainText, String secondText, int clickEnable, String boodoUrl, String id, int needLogin) {
        this.iconUrl = iconUrl;
        this.mainText = mainText;
        this.secondText = secondText;
        this.clickEnable = clickEnable;
        this.boodoUrl = boodoUrl;
        this.id = id;
        this.needLogin = needLogin;
    }

    /**
     * Write order follows tag order 0 to 6, with the int at tag 3 placed between strings; readFrom
     * must mirror this order.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.iconUrl) {
            _os.write(this.iconUrl, 0);
        }
        if (null != this.mainText) {
            _os.write(this.mainText, 1);
        }
        if (null != this.secondText) {
            _os.write(this.secondText, 2);
        }
        _os.write(this.clickEnable, 3);
        if (null != this.boodoUrl) {
            _os.write(this.boodoUrl, 4);
        }
        if (null != this.id) {
            _os.write(this.id, 5);
        }
        _os.write(this.needLogin, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // For the string tags readString gets no fallback value, unlike the int reads at tags 3
        // and 6, which keep their current values when absent.
        this.iconUrl = _is.readString(0, false);
        this.mainText = _is.readString(1, false);
        this.secondText = _is.readString(2, false);
        this.clickEnable = _is.read(this.clickEnable, 3, false);
        this.boodoUrl = _is.readString(4, false);
        this.id = _is.readString(5, false);
        this.needLogin = _is.read(this.needLogin, 6, false);
    }
}
