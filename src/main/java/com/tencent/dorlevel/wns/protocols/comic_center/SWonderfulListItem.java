/*
 * Describes one list entry as a JCE struct: an id, a title, a url, a background image and four
 * description strings, mapped to tags 0 through 7. The overloaded constructors each fill a longer
 * prefix of those fields in one fixed order and leave the rest at their defaults. writeTo and
 * readFrom must keep the same tag for each field, because the tag numbers, not the field order,
 * are what a peer matches on.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWonderfulListItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public String bgImg = "";
    public String desc1 = "";
    public String desc2 = "";
    public String desc3 = "";
    public String desc4 = "";
    public long id = 0;
    public String title = "";
    public String url = "";

    public SWonderfulListItem() {
    }

    public SWonderfulListItem(long id) {
        this.id = id;
    }

    public SWonderfulListItem(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public SWonderfulListItem(long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public SWonderfulListItem(long id, String title, String url, String bgImg) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.bgImg = bgImg;
    }

    public SWonderfulListItem(long id, String title, String url, String bgImg, String desc1) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.bgImg = bgImg;
        this.desc1 = desc1;
    }

    public SWonderfulListItem(long id, String title, String url, String bgImg, String desc1, String desc2) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.bgImg = bgImg;
        this.desc1 = desc1;
        this.desc2 = desc2;
    }

    public SWonderfulListItem(long id, String title, String url, String bgImg, String desc1, String desc2, String desc3) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.bgImg = bgImg;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
    }

    /**
     * The fullest form sets every field; passing null for any string here makes writeTo leave that
     * string's tag out.
     */
    public SWonderfulListItem(long id, String title, String url, String bgImg, String desc1, String desc2, String desc3, String desc4) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.bgImg = bgImg;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.desc3 = desc3;
        this.desc4 = desc4;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The id is a primitive and is written unconditionally, so every serialized item carries
        // tag 0, even when id is 0.
        out.write(this.id, 0);
        // Each string is written only when non-null, so a null field drops its tag from the output
        // instead of stopping the write.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.url != null) {
            out.write(this.url, 2);
        }
        if (this.bgImg != null) {
            out.write(this.bgImg, 3);
        }
        if (this.desc1 != null) {
            out.write(this.desc1, 4);
        }
        if (this.desc2 != null) {
            out.write(this.desc2, 5);
        }
        if (this.desc3 != null) {
            out.write(this.desc3, 6);
        }
        if (this.desc4 != null) {
            out.write(this.desc4, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Passing the current id as the default covers a stream that lacks tag 0; the strings are
        // read as optional, and each field takes whatever readString returns rather than keeping
        // its empty-string initializer.
        this.id = in.read(this.id, 0, false);
        this.title = in.readString(1, false);
        this.url = in.readString(2, false);
        this.bgImg = in.readString(3, false);
        this.desc1 = in.readString(4, false);
        this.desc2 = in.readString(5, false);
        this.desc3 = in.readString(6, false);
        this.desc4 = in.readString(7, false);
    }
}
