/*
 * Describes a sound or background-music category by numeric id, name and icon URL. These are
 * written as JCE tags 0, 1 and 2 in that order and read back the same way.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class soundAndBGMClassifyInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String iconUrl = "";
    public String name = "";
    public long id = 0;

    public soundAndBGMClassifyInfo() {
    }

    public soundAndBGMClassifyInfo(long id) {
        this.id = id;
    }

    public soundAndBGMClassifyInfo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public soundAndBGMClassifyInfo(long id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id is always written, while name and iconUrl are written only when non-null, so readFrom
        // treats all three tags as optional.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // id passes its current value as the default, so a missing tag 0 keeps the prior id.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.iconUrl = _is.readString(2, false);
    }
}
