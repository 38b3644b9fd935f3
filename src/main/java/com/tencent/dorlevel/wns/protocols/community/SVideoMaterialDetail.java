/*
 * Carries one material's id, name, version, resource URL and thumbnail URL as five JCE string
 * tags, 0 to 4. writeTo skips any string that is null, and readFrom reads each tag as optional, in
 * the same order. All five fields start empty, so they are written unless set to null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoMaterialDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The fields are declared alphabetically, not in tag order: version is tag 2, resource_url tag
     * 3 and thumbnail_url tag 4.
     */
    public String id = "";
    public String name = "";
    public String resource_url = "";
    public String thumbnail_url = "";
    public String version = "";

    public SVideoMaterialDetail(String id) {
        this.id = id;
    }

    public SVideoMaterialDetail(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The third parameter is version, tag 2, not resource_url; parameter order follows the tags.
     */
    public SVideoMaterialDetail(String id, String name, String version) {
        this.id = id;
        this.name = name;
        this.version = version;
    }

    public SVideoMaterialDetail(String id, String name, String version, String resource_url) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.resource_url = resource_url;
    }

    public SVideoMaterialDetail(String id, String name, String version, String resource_url, String thumbnail_url) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.resource_url = resource_url;
        this.thumbnail_url = thumbnail_url;
    }

    /**
     * All five strings start empty, not null, so writeTo on this object emits all five tags.
     */
    public SVideoMaterialDetail() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.name != null) {
            out.write(this.name, 1);
        }
        if (this.version != null) {
            out.write(this.version, 2);
        }
        if (this.resource_url != null) {
            out.write(this.resource_url, 3);
        }
        if (this.thumbnail_url != null) {
            out.write(this.thumbnail_url, 4);
        }
    }

    /**
     * Each readString result replaces its field, so a tag missing from the input does not keep the
     * field's earlier value.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.readString(0, false);
        this.name = in.readString(1, false);
        this.version = in.readString(2, false);
        this.resource_url = in.readString(3, false);
        this.thumbnail_url = in.readString(4, false);
    }
}
