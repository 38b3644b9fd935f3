/*
 * A JCE struct for one entrance entry made of four strings, which writeTo encodes and readFrom
 * decodes under tags 0 to 3. Both methods must keep the same tag for each field, because the peer
 * matches fields by tag, not by position.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEntranceItem extends JceStruct {
    public String id = "";
    public String name = "";
    public String iconUrl = "";
    public String jumpUrl = "";

    public SEntranceItem() {
    }

    public SEntranceItem(String id, String name, String iconUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }

    /**
     * A null string is skipped, so the peer sees that tag as absent.
     */
    public void writeTo(JceOutputStream outputStream) {
        if (id != null) {
            outputStream.write(id, 0);
        }
        if (name != null) {
            outputStream.write(name, 1);
        }
        if (iconUrl != null) {
            outputStream.write(iconUrl, 2);
        }
        if (jumpUrl != null) {
            outputStream.write(jumpUrl, 3);
        }
    }

    /**
     * Each readString result replaces its field outright; unlike the int reads elsewhere, no prior
     * value is passed in as a fallback.
     */
    public void readFrom(JceInputStream inputStream) {
        id = inputStream.readString(0, false);
        name = inputStream.readString(1, false);
        iconUrl = inputStream.readString(2, false);
        jumpUrl = inputStream.readString(3, false);
    }
}
