/*
 * Returns a list of tag strings at tag 0 of a JCE struct. writeTo omits a null list, and readFrom
 * decodes the list as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetDubbingAllTagRsp extends JceStruct {

    /**
     * Seeded with one string below so that the reader decodes tag 0 as a list of strings; it is
     * static, so one template serves all decodes.
     */
    static ArrayList<String> cache_tags;
    private static final long serialVersionUID = 0L;
    public ArrayList<String> tags = null;

    static {
        cache_tags = new ArrayList<>();
        cache_tags.add("");
    }

    public GetDubbingAllTagRsp() {
    }

    public GetDubbingAllTagRsp(ArrayList<String> tags) {
        this.tags = tags;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        if (this.tags != null) {
            basedisplayer.write(this.tags, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.tags = (ArrayList) basereader.read((Object) cache_tags, 0, false);
    }
}
