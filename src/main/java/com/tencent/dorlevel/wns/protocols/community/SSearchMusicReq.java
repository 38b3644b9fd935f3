/*
 * Carries a paged music search request and serializes it under JCE tags 0 to 4, with readFrom
 * reading them back in the same ascending order. Session and keyword are written only when
 * non-null, while the three int fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchMusicReq extends JceStruct {
    /**
     * Shared template telling the reader which struct type tag 0 holds.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String keyword = "";
    /**
     * These three ints default to non-zero values: only_playable 1, page_id 1 and page_size 10.
     * readFrom keeps them when their tags are missing, so a fresh instance decoded from a stream
     * carrying only tags 0 and 1 still ends up with 1, 1 and 10.
     */
    public int only_playable = 1;
    public int page_id = 1;
    public int page_size = 10;
    public SUinSession session = null;

    /**
     * Each overload sets one more field in tag order, and the others keep their defaults.
     */
    public SSearchMusicReq(SUinSession session) {
        this.session = session;
    }

    public SSearchMusicReq(SUinSession session, String keyword) {
        this.session = session;
        this.keyword = keyword;
    }

    public SSearchMusicReq(SUinSession session, String keyword, int only_playable) {
        this.session = session;
        this.keyword = keyword;
        this.only_playable = only_playable;
    }

    public SSearchMusicReq(SUinSession session, String keyword, int only_playable, int page_id) {
        this.session = session;
        this.keyword = keyword;
        this.only_playable = only_playable;
        this.page_id = page_id;
    }

    public SSearchMusicReq(SUinSession session, String keyword, int only_playable, int page_id, int page_size) {
        this.session = session;
        this.keyword = keyword;
        this.only_playable = only_playable;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    public SSearchMusicReq() {
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.session != null) {
            output.write(this.session, 0);
        }
        if (this.keyword != null) {
            output.write(this.keyword, 1);
        }
        output.write(this.only_playable, 2);
        output.write(this.page_id, 3);
        output.write(this.page_size, 4);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        this.keyword = input.readString(1, false);
        this.only_playable = input.read(this.only_playable, 2, false);
        this.page_id = input.read(this.page_id, 3, false);
        this.page_size = input.read(this.page_size, 4, false);
    }
}
