/*
 * Encodes a tag's name, numeric id and type as a JCE struct on tags 0, 1 and 2, and marks every
 * tag as required when reading, unlike the other structs here.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int tagId = 0;
    public String tagName = "";
    public int type = 0;

    public STagInfo() {
    }

    public STagInfo(String tagName) {
        this.tagName = tagName;
    }

    public STagInfo(String tagName, int tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }

    public STagInfo(String tagName, int tagId, int type) {
        this.tagName = tagName;
        this.tagId = tagId;
        this.type = type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.tagName, 0);
        _os.write(this.tagId, 1);
        _os.write(this.type, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The true flag makes each field required, so a stream missing any of tags 0 to 2 fails to
        // decode instead of leaving a default in place.
        this.tagName = _is.readString(0, true);
        this.tagId = _is.read(this.tagId, 1, true);
        this.type = _is.read(this.type, 2, true);
    }
}
