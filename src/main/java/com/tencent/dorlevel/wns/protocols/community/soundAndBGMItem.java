/*
 * Holds one sound or background-music entry, made of its id, name, cover URL and download URL, and
 * serializes them as JCE tags 0 to 3. originMaterialExtInfo embeds one of these as its bgmInfo at
 * tag 5, so this struct's tags are encoded inside that field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class soundAndBGMItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String downloadUr = "";
    public String coverUrl = "";
    public long id = 0;
    public String name = "";

    public soundAndBGMItem() {
    }

    public soundAndBGMItem(long id) {
        this.id = id;
    }

    public soundAndBGMItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public soundAndBGMItem(long id, String name, String coverUrl) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
    }

    public soundAndBGMItem(long id, String name, String coverUrl, String downloadUr) {
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.downloadUr = downloadUr;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the long id is written unconditionally. Each null string is left out.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.coverUrl != null) {
            _os.write(this.coverUrl, 2);
        }
        if (this.downloadUr != null) {
            _os.write(this.downloadUr, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads mirror writeTo tag for tag. A missing id tag leaves id at its current value, while
        // each string is replaced by what the stream returns.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.coverUrl = _is.readString(2, false);
        this.downloadUr = _is.readString(3, false);
    }
}
