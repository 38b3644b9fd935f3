/*
 * Request that names a comic by id and by name, alongside a SUinSession, encoded as JCE tags 0
 * (session), 1 (comicId) and 2 (comicName). Every field is nullable: writeTo omits any null one,
 * and readFrom reads all three as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPostListByComicIdReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public String comicId = "";

    public String comicName = "";

    public GetPostListByComicIdReq() {
    }

    public GetPostListByComicIdReq(SUinSession session) {
        this.session = session;
    }

    public GetPostListByComicIdReq(SUinSession session, String comicId) {
        this.session = session;
        this.comicId = comicId;
    }

    public GetPostListByComicIdReq(SUinSession session, String comicId, String comicName) {
        this.session = session;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.comicId != null) {
            jceOutputStream.write(this.comicId, 1);
        }
        if (this.comicName != null) {
            jceOutputStream.write(this.comicName, 2);
        }
    }

    /**
     * Default session instance handed to the decoder as the template for the nested struct at tag
     * 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        // No current value is passed in as a fallback, so the field is overwritten with whatever
        // the stream returns for this tag.
        this.comicId = jceInputStream.readString(1, false);
        this.comicName = jceInputStream.readString(2, false);
    }
}
