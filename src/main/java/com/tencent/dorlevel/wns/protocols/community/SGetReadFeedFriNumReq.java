package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request holding a session under number 0 and the feed_list strings under number 1. Either is
 * left out of the output when null.
 */
public final class SGetReadFeedFriNumReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;
    static ArrayList<String> cache_feed_list;

    public SUinSession session = null;
    public ArrayList<String> feed_list = null;

    public SGetReadFeedFriNumReq()
    {
    }

    public SGetReadFeedFriNumReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetReadFeedFriNumReq(SUinSession session, ArrayList<String> feed_list)
    {
        this.session = session;
        this.feed_list = feed_list;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
        if (null != this.feed_list) {
            _os.O000000o(this.feed_list, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.session = (SUinSession)_is.O000000o(cache_session, 0, false);
        this.feed_list = (ArrayList<String>) _is.O000000o((Object) cache_feed_list, 1, false);
    }

    static {
        // Both caches are built once and shared by all instances. cache_feed_list holds a single
        // string element.
        cache_session = new SUinSession();
        cache_feed_list = new ArrayList<String>();
        String obj0 = "";
        cache_feed_list.add(obj0);

    }
}
