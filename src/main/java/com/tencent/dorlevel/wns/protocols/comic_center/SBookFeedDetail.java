/*
 * Describes one feed entry (id, position, boost type, click flag, type, text, image and link URLs,
 * and an isAlgorithm marker) as a JCE struct with ten tagged fields, 0 through 9. Ten constructors
 * each set a leading run of fields in declaration order and leave the rest at their initial
 * values. writeTo emits the fields in tag order, and readFrom reads them back by the same tags.
 * The tag given to each field is the wire contract, so renumbering one side without the other
 * breaks decoding.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBookFeedDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int index = 0;
    public int boostType = 0;
    /**
     * Starts as true, not false, so an object built by a constructor that does not take clicked,
     * or a fresh object decoded from data without tag 3, reports clicked.
     */
    public boolean clicked = true;
    public int type = 0;
    public String title = "";
    public String desc = "";
    public String imgUrl = "";
    public String url = "";
    public int isAlgorithm = 0;

    public SBookFeedDetail() {
    }

    public SBookFeedDetail(String id) {
        this.id = id;
    }

    public SBookFeedDetail(String id, int index) {
        this.id = id;
        this.index = index;
    }

    public SBookFeedDetail(String id, int index, int boostType) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type, String title) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
        this.title = title;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type, String title, String desc) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type, String title, String desc,
            String imgUrl) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type, String title, String desc,
            String imgUrl, String url) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public SBookFeedDetail(String id, int index, int boostType, boolean clicked, int type, String title, String desc,
            String imgUrl, String url, int isAlgorithm) {
        this.id = id;
        this.index = index;
        this.boostType = boostType;
        this.clicked = clicked;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.url = url;
        this.isAlgorithm = isAlgorithm;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each of the five String fields is written only when non-null, so its tag is simply left
        // out. The int and boolean fields at tags 1 to 4 and 9 are written unconditionally, so a
        // reader always finds them.
        if (this.id != null) {
            out.write(this.id, 0);
        }
        out.write(this.index, 1);
        out.write(this.boostType, 2);
        out.write(this.clicked, 3);
        out.write(this.type, 4);
        if (this.title != null) {
            out.write(this.title, 5);
        }
        if (this.desc != null) {
            out.write(this.desc, 6);
        }
        if (this.imgUrl != null) {
            out.write(this.imgUrl, 7);
        }
        if (this.url != null) {
            out.write(this.url, 8);
        }
        out.write(this.isAlgorithm, 9);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read passes false for the required flag, so a missing tag is tolerated rather than
        // treated as an error, and values are matched by tag rather than by position.
        this.id = in.readString(0, false);
        // For numeric and boolean fields the current value is the fallback when the tag is absent.
        // For example, decoding data with no tag 1 into a fresh object leaves index at 0.
        this.index = in.read(this.index, 1, false);
        this.boostType = in.read(this.boostType, 2, false);
        this.clicked = in.read(this.clicked, 3, false);
        this.type = in.read(this.type, 4, false);
        // Unlike the numeric reads above, the string reads take no fallback argument, so a field's
        // earlier value cannot survive a missing string tag.
        this.title = in.readString(5, false);
        this.desc = in.readString(6, false);
        this.imgUrl = in.readString(7, false);
        this.url = in.readString(8, false);
        this.isAlgorithm = in.read(this.isAlgorithm, 9, false);
    }
}
