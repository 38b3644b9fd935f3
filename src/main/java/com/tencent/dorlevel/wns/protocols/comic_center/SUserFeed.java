/*
 * Carries two Integer-to-Integer maps, an Integer list and two long timestamps, and encodes them
 * with JCE tags 0 to 4 in that order. writeTo skips null containers but always writes both longs.
 * readFrom reads the same tags back and uses the static samples to learn the container element
 * types. Each constructor fills fields in tag order and leaves the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SUserFeed extends JceStruct {
    /**
     * Static samples shared by every instance; the static block gives each one a single zero entry
     * so the reader can see the element types.
     */
    static Map<Integer, Integer> cache_once_ret_comic_list = new HashMap();
    static Map<Integer, Integer> cache_once_ret_feed_list = new HashMap();
    static ArrayList<Integer> cache_vecFeedCache;
    private static final long serialVersionUID = 0;
    public long iLastEnterMainpageTs = 0;
    public long iLastReadTs = 0;
    public Map<Integer, Integer> once_ret_comic_list = null;
    public Map<Integer, Integer> once_ret_feed_list = null;
    public ArrayList<Integer> vecFeedCache = null;

    static {
        cache_once_ret_feed_list.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_once_ret_comic_list.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_vecFeedCache = new ArrayList();
        cache_vecFeedCache.add(Integer.valueOf(0));
    }

    public SUserFeed() {
    }

    public SUserFeed(Map<Integer, Integer> once_ret_feed_list) {
        this.once_ret_feed_list = once_ret_feed_list;
    }

    public SUserFeed(Map<Integer, Integer> once_ret_feed_list, Map<Integer, Integer> once_ret_comic_list) {
        this.once_ret_feed_list = once_ret_feed_list;
        this.once_ret_comic_list = once_ret_comic_list;
    }

    public SUserFeed(Map<Integer, Integer> once_ret_feed_list, Map<Integer, Integer> once_ret_comic_list, ArrayList<Integer> vecFeedCache) {
        this.once_ret_feed_list = once_ret_feed_list;
        this.once_ret_comic_list = once_ret_comic_list;
        this.vecFeedCache = vecFeedCache;
    }

    public SUserFeed(Map<Integer, Integer> once_ret_feed_list, Map<Integer, Integer> once_ret_comic_list, ArrayList<Integer> vecFeedCache, long iLastReadTs) {
        this.once_ret_feed_list = once_ret_feed_list;
        this.once_ret_comic_list = once_ret_comic_list;
        this.vecFeedCache = vecFeedCache;
        this.iLastReadTs = iLastReadTs;
    }

    public SUserFeed(Map<Integer, Integer> once_ret_feed_list, Map<Integer, Integer> once_ret_comic_list, ArrayList<Integer> vecFeedCache, long iLastReadTs, long iLastEnterMainpageTs) {
        this.once_ret_feed_list = once_ret_feed_list;
        this.once_ret_comic_list = once_ret_comic_list;
        this.vecFeedCache = vecFeedCache;
        this.iLastReadTs = iLastReadTs;
        this.iLastEnterMainpageTs = iLastEnterMainpageTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null containers are left out, so an object built with only once_ret_feed_list writes
        // tags 0, 3 and 4 and nothing for tags 1 and 2.
        if (this.once_ret_feed_list != null) {
            _os.write(this.once_ret_feed_list, 0);
        }
        if (this.once_ret_comic_list != null) {
            _os.write(this.once_ret_comic_list, 1);
        }
        if (this.vecFeedCache != null) {
            _os.write(this.vecFeedCache, 2);
        }
        // The timestamps are primitives with no null case, so they are written every time, as 0
        // when unset.
        _os.write(this.iLastReadTs, 3);
        _os.write(this.iLastEnterMainpageTs, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags here must match writeTo: 0, 1 and 2 for the containers and 3 and 4 for the longs.
        this.once_ret_feed_list = (Map) _is.read((Object) cache_once_ret_feed_list, 0, false);
        this.once_ret_comic_list = (Map) _is.read((Object) cache_once_ret_comic_list, 1, false);
        this.vecFeedCache = (ArrayList) _is.read((Object) cache_vecFeedCache, 2, false);
        // The current field value is passed in as the fallback, so a stream missing tag 3 or 4
        // leaves the timestamp as it was before the call.
        this.iLastReadTs = _is.read(this.iLastReadTs, 3, false);
        this.iLastEnterMainpageTs = _is.read(this.iLastEnterMainpageTs, 4, false);
    }
}
