/*
 * Holds one recommendation entry of a type, five strings and two ints, and converts it to and from
 * the JCE tagged form under tags 0 to 7. writeTo and readFrom must keep the same tag for each
 * field, since the peer decodes by tag, not by position. Constructors fill a leading run of fields
 * in tag order and leave the rest at their initial values.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBigTagRecommendItem extends JceStruct {
    static int cache_plat;
    static int cache_type;
    private static final long serialVersionUID = 0;
    /**
     * The three ints are written on every call; the five strings only when non-null.
     */
    public int type = 0;
    /**
     * Strings start empty, so unless set to null they are always sent, even when blank.
     */
    public String ori_id = "";
    public String name = "";
    public String pic_url = "";
    public String jump_url = "";
    public String desc = "";
    public int plat = 0;
    public int player = 0;

    public SBigTagRecommendItem() {
    }

    /**
     * Each shorter overload drops the last parameter of the one above; for example
     * SBigTagRecommendItem(2, "a") sets type 2 and ori_id "a", leaves name, pic_url, jump_url and
     * desc empty, and plat and player 0.
     */
    public SBigTagRecommendItem(int type, String ori_id, String name, String pic_url, String jump_url, String desc, int plat, int player) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
        this.pic_url = pic_url;
        this.jump_url = jump_url;
        this.desc = desc;
        this.plat = plat;
        this.player = player;
    }

    public SBigTagRecommendItem(int type, String ori_id, String name, String pic_url, String jump_url, String desc, int plat) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
        this.pic_url = pic_url;
        this.jump_url = jump_url;
        this.desc = desc;
        this.plat = plat;
    }

    public SBigTagRecommendItem(int type, String ori_id, String name, String pic_url, String jump_url, String desc) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
        this.pic_url = pic_url;
        this.jump_url = jump_url;
        this.desc = desc;
    }

    public SBigTagRecommendItem(int type, String ori_id, String name, String pic_url, String jump_url) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
        this.pic_url = pic_url;
        this.jump_url = jump_url;
    }

    public SBigTagRecommendItem(int type, String ori_id, String name, String pic_url) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
        this.pic_url = pic_url;
    }

    public SBigTagRecommendItem(int type, String ori_id, String name) {
        this.type = type;
        this.ori_id = ori_id;
        this.name = name;
    }

    public SBigTagRecommendItem(int type, String ori_id) {
        this.type = type;
        this.ori_id = ori_id;
    }

    public SBigTagRecommendItem(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags are written in ascending order, 0 through 7, matching readFrom.
        jceOutputStream.write(this.type, 0);
        // A null string leaves its tag out of the output.
        if (this.ori_id != null) {
            jceOutputStream.write(this.ori_id, 1);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 2);
        }
        if (this.pic_url != null) {
            jceOutputStream.write(this.pic_url, 3);
        }
        if (this.jump_url != null) {
            jceOutputStream.write(this.jump_url, 4);
        }
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 5);
        }
        // plat and player are written even when zero, so tags 6 and 7 are always present.
        jceOutputStream.write(this.plat, 6);
        jceOutputStream.write(this.player, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so missing tags raise no error; each int read returns the
        // current field value when its tag is absent.
        this.type = jceInputStream.read(this.type, 0, false);
        // String reads take no fallback argument, so unlike the ints they do not fall back to the
        // field's current value.
        this.ori_id = jceInputStream.readString(1, false);
        this.name = jceInputStream.readString(2, false);
        this.pic_url = jceInputStream.readString(3, false);
        this.jump_url = jceInputStream.readString(4, false);
        this.desc = jceInputStream.readString(5, false);
        this.plat = jceInputStream.read(this.plat, 6, false);
        // player is the last tag, 7; reading it last matches the order writeTo used.
        this.player = jceInputStream.read(this.player, 7, false);
    }

    static {
        cache_type = 0;
        cache_plat = 0;
    }
}
