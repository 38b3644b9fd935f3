/*
 * Request for a page of music in one style, with a session, style_id, only_playable, page_id,
 * page_size and an optional list of history ids, mapped to JCE tags 0 to 5. only_playable, page_id
 * and page_size start at 1, 1 and 10 rather than 0, and those starting values survive both the
 * shorter constructors and a readFrom that finds their tags missing. writeTo omits a null session
 * or history_ids.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetStyleMusicListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session = new SUinSession();
    /**
     * Sample list for decoding tag 5; the static block adds one Long so the decoder knows the
     * element type. Shared by all instances.
     */
    static ArrayList<Long> cache_history_ids = new ArrayList<>();
    public SUinSession session = null;
    public int style_id = 0;
    /**
     * Starting values used when neither a constructor nor the stream supplies them; for example a
     * new instance read from a stream without tag 4 keeps page_size at 10.
     */
    public int only_playable = 1;
    public int page_id = 1;
    public int page_size = 10;
    public ArrayList<Long> history_ids = null;

    static {
        Long id = 0L;
        cache_history_ids.add(id);
    }

    public SGetStyleMusicListReq() { }

    public SGetStyleMusicListReq(SUinSession session) {
        this.session = session;
    }

    public SGetStyleMusicListReq(SUinSession session, int style_id) {
        this.session = session;
        this.style_id = style_id;
    }

    public SGetStyleMusicListReq(SUinSession session, int style_id, int only_playable) {
        this.session = session;
        this.style_id = style_id;
        this.only_playable = only_playable;
    }

    public SGetStyleMusicListReq(SUinSession session, int style_id, int only_playable, int page_id) {
        this.session = session;
        this.style_id = style_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
    }

    public SGetStyleMusicListReq(SUinSession session, int style_id, int only_playable, int page_id, int page_size) {
        this.session = session;
        this.style_id = style_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    public SGetStyleMusicListReq(SUinSession session, int style_id, int only_playable, int page_id, int page_size, ArrayList<Long> history_ids) {
        this.session = session;
        this.style_id = style_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
        this.page_size = page_size;
        this.history_ids = history_ids;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (session != null) {
            output.write(session, 0);
        }
        output.write(style_id, 1);
        output.write(only_playable, 2);
        output.write(page_id, 3);
        output.write(page_size, 4);
        // A null history_ids is left out, so tag 5 becomes absent on the wire.
        if (history_ids != null) {
            output.write(history_ids, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        session = (SUinSession)input.read(cache_session, 0, false);
        style_id = input.read(style_id, 1, false);
        only_playable = input.read(only_playable, 2, false);
        page_id = input.read(page_id, 3, false);
        page_size = input.read(page_size, 4, false);
        history_ids = (ArrayList<Long>) input.read((Object)cache_history_ids, 5, false);
    }
}
