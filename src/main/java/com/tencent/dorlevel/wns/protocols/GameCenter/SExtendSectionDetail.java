/*
 * Carries four optional strings at tags 0 to 3 as a JCE struct, and serves as the element type of
 * the list in SExtendIpStation. writeTo skips any null field. readFrom sets any field whose tag is
 * absent to null, so a decoded instance can hold null where a new one holds "".
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExtendSectionDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String ext_cover = "";
    public String ext_title = "";
    public String ext_url = "";
    public String ext_name = "";

    /**
     * SExtendIpStation uses this no-argument form to build the sample element in its decode
     * template.
     */
    public SExtendSectionDetail() {
    }

    public SExtendSectionDetail(String ext_cover) {
        this.ext_cover = ext_cover;
    }

    public SExtendSectionDetail(String ext_cover, String ext_title) {
        this.ext_cover = ext_cover;
        this.ext_title = ext_title;
    }

    public SExtendSectionDetail(String ext_cover, String ext_title, String ext_url) {
        this.ext_cover = ext_cover;
        this.ext_title = ext_title;
        this.ext_url = ext_url;
    }

    public SExtendSectionDetail(String ext_cover, String ext_title, String ext_url, String ext_name) {
        this.ext_cover = ext_cover;
        this.ext_title = ext_title;
        this.ext_url = ext_url;
        this.ext_name = ext_name;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        if (this.ext_cover != null) {
            plugin.write(this.ext_cover, 0);
        }
        if (this.ext_title != null) {
            plugin.write(this.ext_title, 1);
        }
        if (this.ext_url != null) {
            plugin.write(this.ext_url, 2);
        }
        if (this.ext_name != null) {
            plugin.write(this.ext_name, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        // Every tag here is optional, so an empty stream decodes without error into an instance
        // with all four fields null.
        this.ext_cover = data.readString(0, false);
        this.ext_title = data.readString(1, false);
        this.ext_url = data.readString(2, false);
        this.ext_name = data.readString(3, false);
    }
}
