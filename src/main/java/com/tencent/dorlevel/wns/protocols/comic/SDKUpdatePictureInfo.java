/*
 * Describes a single picture by id, url, width and height, written under tags 0 to 3 and nested
 * inside SDKUpdateSectionInfo's picture list.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDKUpdatePictureInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id;
    public int height;
    public String url;
    public int width;

    /**
     * Strings default to empty and sizes to zero; each longer constructor sets one more field in
     * tag order, so a picture made with only an id and url keeps width and height at 0.
     */
    public SDKUpdatePictureInfo() {
        this.id = "";
        this.url = "";
        this.width = 0;
        this.height = 0;
    }

    public SDKUpdatePictureInfo(String id) {
        this.id = "";
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.id = id;
    }

    public SDKUpdatePictureInfo(String id, String url) {
        this.id = "";
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.id = id;
        this.url = url;
    }

    public SDKUpdatePictureInfo(String id, String url, int width) {
        this.id = "";
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.id = id;
        this.url = url;
        this.width = width;
    }

    public SDKUpdatePictureInfo(String id, String url, int width, int height) {
        this.id = "";
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The two strings are written only when non-null, while width and height always go out, so
        // a picture with a null url still carries its size.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.url != null) {
            _os.write(this.url, 1);
        }
        _os.write(this.width, 2);
        _os.write(this.height, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.url = _is.readString(1, false);
        // Width and height fall back to their current values if tags 2 and 3 are absent.
        this.width = _is.read(this.width, 2, false);
        this.height = _is.read(this.height, 3, false);
    }
}
