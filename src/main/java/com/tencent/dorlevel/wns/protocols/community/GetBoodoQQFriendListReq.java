/*
 * Builds a paged friend-list request as a JCE struct. A session, a type, a start index and a page
 * size go out under tags 0 to 3, and readFrom reads them back in the same tag order. Every tag is
 * read as optional, so a sparse buffer still decodes.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBoodoQQFriendListReq extends JceStruct {

    /**
     * Template that tells the reader to decode tag 0 as an SUinSession; one static object serves
     * every instance.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0L;
    public SUinSession session = null;
    public int type = 0;
    public int listIndex = 0;
    public int listSize = 0;

    public GetBoodoQQFriendListReq() {
    }

    public GetBoodoQQFriendListReq(SUinSession session) {
        this.session = session;
    }

    public GetBoodoQQFriendListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public GetBoodoQQFriendListReq(SUinSession session, int type, int listIndex) {
        this.session = session;
        this.type = type;
        this.listIndex = listIndex;
    }

    public GetBoodoQQFriendListReq(SUinSession session, int type, int listIndex, int listSize) {
        this.session = session;
        this.type = type;
        this.listIndex = listIndex;
        this.listSize = listSize;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        // A null session is left out of the stream entirely, so the receiver sees tag 0 as absent.
        if (this.session != null) {
            basedisplayer.write(this.session, 0);
        }
        basedisplayer.write(this.type, 1);
        basedisplayer.write(this.listIndex, 2);
        basedisplayer.write(this.listSize, 3);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.session = (SUinSession) basereader.read(cache_session, 0, false);
        // The field's current value is passed as the fallback, so an absent tag keeps it, e.g. 0
        // for a freshly built object.
        this.type = basereader.read(this.type, 1, false);
        this.listIndex = basereader.read(this.listIndex, 2, false);
        this.listSize = basereader.read(this.listSize, 3, false);
    }
}
