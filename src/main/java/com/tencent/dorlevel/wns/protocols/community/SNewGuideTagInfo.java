/*
 * Encodes a tag's name and cover URL as JCE strings at tags 0 and 1. writeTo skips either one when
 * it is null, and readFrom reads both back as optional fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNewGuideTagInfo extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * Both fields default to "", so a struct built with no arguments still writes both tags.
     */
    public String name = "";
    public String cover_url = "";

    public SNewGuideTagInfo() {
    }

    public SNewGuideTagInfo(String name) {

        this.name = name;
    }

    public SNewGuideTagInfo(String name, String cover_url) {

        this.name = name;

        this.cover_url = cover_url;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        if (this.name != null) {

            jceOutputStream.write(this.name, 0);
        }
        if (this.cover_url != null) {

            jceOutputStream.write(this.cover_url, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {


        // Both strings are read as optional, so a message that lacks one of them does not fail
        // here.
        this.name = jceInputStream.readString(0, false);


        this.cover_url = jceInputStream.readString(1, false);
    }
}
