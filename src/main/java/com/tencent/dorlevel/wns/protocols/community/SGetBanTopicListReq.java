/*
 * Paged request for the banned topic list: a user session with page_id and page_size, encoded as
 * JCE tags 0, 1 and 2. writeTo skips a null session, and readFrom treats all three tags as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBanTopicListReq extends JceStruct {
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1, and page_size to 10, so new SGetBanTopicListReq(s) sends page_id 1 with
     * page_size 10.
     */
    public int page_id = 1;
    public int page_size = 10;
    public SUinSession session = null;

    public SGetBanTopicListReq() {
    }

    public SGetBanTopicListReq(SUinSession session) {
        this.session = session;
    }

    public SGetBanTopicListReq(SUinSession session, int page_id) {
        this.session = session;
        this.page_id = page_id;
    }

    public SGetBanTopicListReq(SUinSession session, int page_id, int page_size) {
        this.session = session;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        os.write(this.page_id, 1);
        os.write(this.page_size, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession) is.read(cache_session, 0, false);
        // Missing tags keep these defaults because the current values are passed as fallbacks.
        this.page_id = is.read(this.page_id, 1, false);
        this.page_size = is.read(this.page_size, 2, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
