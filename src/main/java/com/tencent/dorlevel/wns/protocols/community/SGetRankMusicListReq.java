/*
 * Request for one page of a rank's music list, carrying a session, a rank id, a playable flag,
 * paging values and a list of long ids as JCE tags 0 to 5. Several int fields start with non-zero
 * defaults, and because readFrom passes the current value as the fallback for every int, those
 * defaults survive any tag a peer leaves out. The static session and list templates tell the
 * decoder which types to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetRankMusicListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * cache_session is the struct template for tag 0, and cache_history_ids holds one Long so list
     * elements under tag 5 are decoded as longs.
     */
    static SUinSession cache_session;
    static int cache_rank_id;
    static ArrayList<Long> cache_history_ids;

    public SUinSession session = null;
    public int rank_id = 0;
    /**
     * Non-zero defaults: decoding a stream that carries only tags 0 and 1 still leaves
     * only_playable 1, page_id 1 and page_size 10, and a fresh instance writes these same values.
     */
    public int only_playable = 1;
    public int page_id = 1;
    public int page_size = 10;
    public ArrayList<Long> history_ids = null;

    public SGetRankMusicListReq()
    {
    }

    public SGetRankMusicListReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetRankMusicListReq(SUinSession session, int rank_id)
    {
        this.session = session;
        this.rank_id = rank_id;
    }

    public SGetRankMusicListReq(SUinSession session, int rank_id, int only_playable)
    {
        this.session = session;
        this.rank_id = rank_id;
        this.only_playable = only_playable;
    }

    public SGetRankMusicListReq(SUinSession session, int rank_id, int only_playable, int page_id)
    {
        this.session = session;
        this.rank_id = rank_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
    }

    public SGetRankMusicListReq(SUinSession session, int rank_id, int only_playable, int page_id, int page_size)
    {
        this.session = session;
        this.rank_id = rank_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    public SGetRankMusicListReq(SUinSession session, int rank_id, int only_playable, int page_id, int page_size, ArrayList<Long> history_ids)
    {
        this.session = session;
        this.rank_id = rank_id;
        this.only_playable = only_playable;
        this.page_id = page_id;
        this.page_size = page_size;
        this.history_ids = history_ids;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null session omits tag 0; the four int fields are always written.
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.rank_id, 1);
        _os.write(this.only_playable, 2);
        _os.write(this.page_id, 3);
        _os.write(this.page_size, 4);
        if (null != this.history_ids) {
            _os.write(this.history_ids, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.session = (SUinSession)_is.read(cache_session, 0, false);
        this.rank_id = _is.read(this.rank_id, 1, false);
        this.only_playable = _is.read(this.only_playable, 2, false);
        this.page_id = _is.read(this.page_id, 3, false);
        this.page_size = _is.read(this.page_size, 4, false);
        this.history_ids = (ArrayList<Long>) _is.read((Object) cache_history_ids, 5, false);
    }

    static {
        cache_session = new SUinSession();
        cache_rank_id = 0;
        cache_history_ids = new ArrayList<Long>();
        Long obj0 = Long.valueOf(0);
        cache_history_ids.add(obj0);

    }
}
