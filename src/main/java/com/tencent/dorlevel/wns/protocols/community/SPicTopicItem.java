/*
 * Carries a picture topic entry as four strings, id, name, jumpUrl and imgUrl, at JCE tags 0 to 3.
 * writeTo emits each string that is not null and readFrom reads each tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicTopicItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Fields default to empty strings, so a default instance writes all four tags; only an
     * explicit null drops a tag.
     */
    public String id = "";
    public String name = "";
    public String jumpUrl = "";
    public String imgUrl = "";

    public SPicTopicItem() {
    }

    /**
     * Constructors set fields in declaration order; the rest keep their empty defaults.
     */
    public SPicTopicItem(String id) {
        this.id = id;
    }

    public SPicTopicItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SPicTopicItem(String id, String name, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
    }

    public SPicTopicItem(String id, String name, String jumpUrl, String imgUrl) {
        this.id = id;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.imgUrl = imgUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String id = this.id;
        if (id != null) {
            out.write(id, 0);
        }
        String name = this.name;
        if (name != null) {
            out.write(name, 1);
        }
        String jumpUrl = this.jumpUrl;
        if (jumpUrl != null) {
            out.write(jumpUrl, 2);
        }
        String imgUrl = this.imgUrl;
        if (imgUrl != null) {
            out.write(imgUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag numbers here must stay aligned with writeTo.
        this.id = in.readString(0, false);
        this.name = in.readString(1, false);
        this.jumpUrl = in.readString(2, false);
        this.imgUrl = in.readString(3, false);
    }
}
