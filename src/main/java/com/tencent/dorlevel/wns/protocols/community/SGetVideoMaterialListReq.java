/*
 * Encodes a paged list request made of a session, a style_id string, a page_id and a page_size, on
 * tags 0 to 3. The ints always go on the wire, while the session and string are written only when
 * non-null. Paging defaults live in the field initializers and survive both short constructors and
 * reads that lack those tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetVideoMaterialListReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    /**
     * page_id starts at 1 and page_size at 20. A constructor that stops before them, or readFrom
     * on a fresh instance given a stream without tags 2 or 3, leaves these values in place.
     */
    public int page_id = 1;
    public int page_size = 20;
    public SUinSession session = null;
    public String style_id = "";

    public SGetVideoMaterialListReq() {
    }

    public SGetVideoMaterialListReq(SUinSession session) {
        this.session = session;
    }

    public SGetVideoMaterialListReq(SUinSession session, String style_id) {
        this.session = session;
        this.style_id = style_id;
    }

    public SGetVideoMaterialListReq(SUinSession session, String style_id, int page_id) {
        this.session = session;
        this.style_id = style_id;
        this.page_id = page_id;
    }

    public SGetVideoMaterialListReq(SUinSession session, String style_id, int page_id, int page_size) {
        this.session = session;
        this.style_id = style_id;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.style_id = jceInputStream.readString(1, false);
        // Both paging reads pass the current values as fallbacks, so a stream carrying only tags 0
        // and 1 yields page_id 1 and page_size 20 on a fresh instance.
        this.page_id = jceInputStream.read(this.page_id, 2, false);
        this.page_size = jceInputStream.read(this.page_size, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null session and style_id are skipped, but page_id and page_size are always sent, so a
        // default instance sends 1 and 20.
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        if (this.style_id != null) {
            jceOutputStream.write(this.style_id, 1);
        }
        jceOutputStream.write(this.page_id, 2);
        jceOutputStream.write(this.page_size, 3);
    }
}
