/*
 * Groups eleven maps under JCE tags 0 to 10 and converts them to and from the binary format. Tags
 * 0 to 3 hold Integer-to-Integer maps, and tags 4 to 10 hold String-to-Integer maps. writeTo emits
 * only the non-null maps, in tag order. readFrom reads every tag back, passing each field's static
 * sample map so the stream knows the key and value types. Each constructor takes the maps in tag
 * order, adds the next tag to the previous form, and leaves the later fields null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SUserReportFeed extends JceStruct {
    /**
     * String-keyed samples for tags 4 to 10; they are created empty here and get their single
     * entry in the static block, and that entry is what shows the stream the key and value types.
     */
    static Map<String, Integer> cache_ban_author_short_time = new HashMap();
    static Map<String, Integer> cache_ban_comic_short_time = new HashMap();
    static Map<Integer, Integer> cache_ban_feed = new HashMap();
    static Map<String, Integer> cache_ban_topic_feed = new HashMap();
    static Map<String, Integer> cache_ban_video_short_time = new HashMap();
    static Map<String, Integer> cache_exposure_boost_feed = new HashMap();
    static Map<String, Integer> cache_exposure_boost_sequence = new HashMap();
    static Map<String, Integer> cache_exposure_boost_topic = new HashMap();
    /**
     * Integer-keyed samples for tags 0 to 3. All eleven samples are static and shared by every
     * instance, so changing one would change how every later decode reads its tag.
     */
    static Map<Integer, Integer> cache_exposure_today_list = new HashMap();
    static Map<Integer, Integer> cache_read_feed_history_list = new HashMap();
    static Map<Integer, Integer> cache_read_feed_today_list = new HashMap();
    private static final long serialVersionUID = 0;
    /**
     * Instance maps start null rather than empty, so a default-built object makes writeTo add
     * nothing to the stream.
     */
    public Map<String, Integer> ban_author_short_time = null;
    public Map<String, Integer> ban_comic_short_time = null;
    public Map<Integer, Integer> ban_feed = null;
    public Map<String, Integer> ban_topic_feed = null;
    public Map<String, Integer> ban_video_short_time = null;
    public Map<String, Integer> exposure_boost_feed = null;
    public Map<String, Integer> exposure_boost_sequence = null;
    public Map<String, Integer> exposure_boost_topic = null;
    public Map<Integer, Integer> exposure_today_list = null;
    public Map<Integer, Integer> read_feed_history_list = null;
    public Map<Integer, Integer> read_feed_today_list = null;

    static {
        // Integer samples get the entry 0 to 0, which makes both the key type and the value type
        // Integer.
        cache_read_feed_history_list.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_read_feed_today_list.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_exposure_today_list.put(Integer.valueOf(0), Integer.valueOf(0));
        cache_ban_feed.put(Integer.valueOf(0), Integer.valueOf(0));
        // String samples get one entry with a String key and Integer 0, so the reader decodes
        // their keys as strings; each map is separate, so the order of these puts does not matter.
        cache_ban_comic_short_time.put("", Integer.valueOf(0));
        cache_ban_video_short_time.put("", Integer.valueOf(0));
        cache_ban_topic_feed.put("", Integer.valueOf(0));
        cache_ban_author_short_time.put("", Integer.valueOf(0));
        cache_exposure_boost_feed.put("", Integer.valueOf(0));
        cache_exposure_boost_topic.put("", Integer.valueOf(0));
        cache_exposure_boost_sequence.put("", Integer.valueOf(0));
    }

    /**
     * No-argument form used before readFrom fills the fields; until then every map is null.
     */
    public SUserReportFeed() {
    }

    /**
     * Shortest form sets only tag 0; for example, new SUserReportFeed(h) with a non-null h writes
     * just tag 0, and tags 1 to 10 stay absent.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list) {
        this.read_feed_history_list = read_feed_history_list;
    }

    /**
     * Sets tags 0 and 1; every following constructor repeats these assignments and adds one more
     * tag.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
    }

    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
    }

    /**
     * Last constructor with only Integer-keyed maps; from the next one on, the added arguments are
     * String-keyed maps starting at tag 4.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
    }

    /**
     * Adds the first String-keyed map, ban_comic_short_time at tag 4; tags 5 to 10 stay null.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
    }

    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
    }

    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time, Map<String, Integer> ban_topic_feed) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
        this.ban_topic_feed = ban_topic_feed;
    }

    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time, Map<String, Integer> ban_topic_feed, Map<String, Integer> ban_author_short_time) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
        this.ban_topic_feed = ban_topic_feed;
        this.ban_author_short_time = ban_author_short_time;
    }

    /**
     * Adds exposure_boost_feed at tag 8; exposure_boost_topic and exposure_boost_sequence stay
     * null, so writeTo skips them.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time, Map<String, Integer> ban_topic_feed, Map<String, Integer> ban_author_short_time, Map<String, Integer> exposure_boost_feed) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
        this.ban_topic_feed = ban_topic_feed;
        this.ban_author_short_time = ban_author_short_time;
        this.exposure_boost_feed = exposure_boost_feed;
    }

    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time, Map<String, Integer> ban_topic_feed, Map<String, Integer> ban_author_short_time, Map<String, Integer> exposure_boost_feed, Map<String, Integer> exposure_boost_topic) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
        this.ban_topic_feed = ban_topic_feed;
        this.ban_author_short_time = ban_author_short_time;
        this.exposure_boost_feed = exposure_boost_feed;
        this.exposure_boost_topic = exposure_boost_topic;
    }

    /**
     * Full form covering tags 0 to 10; passing null for any map leaves that tag out of the encoded
     * output.
     */
    public SUserReportFeed(Map<Integer, Integer> read_feed_history_list, Map<Integer, Integer> read_feed_today_list, Map<Integer, Integer> exposure_today_list, Map<Integer, Integer> ban_feed, Map<String, Integer> ban_comic_short_time, Map<String, Integer> ban_video_short_time, Map<String, Integer> ban_topic_feed, Map<String, Integer> ban_author_short_time, Map<String, Integer> exposure_boost_feed, Map<String, Integer> exposure_boost_topic, Map<String, Integer> exposure_boost_sequence) {
        this.read_feed_history_list = read_feed_history_list;
        this.read_feed_today_list = read_feed_today_list;
        this.exposure_today_list = exposure_today_list;
        this.ban_feed = ban_feed;
        this.ban_comic_short_time = ban_comic_short_time;
        this.ban_video_short_time = ban_video_short_time;
        this.ban_topic_feed = ban_topic_feed;
        this.ban_author_short_time = ban_author_short_time;
        this.exposure_boost_feed = exposure_boost_feed;
        this.exposure_boost_topic = exposure_boost_topic;
        this.exposure_boost_sequence = exposure_boost_sequence;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each map is checked on its own, so a null map at one tag does not stop later tags from
        // being written, and the tags still go out in ascending order from 0 to 10.
        if (this.read_feed_history_list != null) {
            _os.write(this.read_feed_history_list, 0);
        }
        if (this.read_feed_today_list != null) {
            _os.write(this.read_feed_today_list, 1);
        }
        if (this.exposure_today_list != null) {
            _os.write(this.exposure_today_list, 2);
        }
        if (this.ban_feed != null) {
            _os.write(this.ban_feed, 3);
        }
        // From tag 4 on the maps are String-keyed, so the written keys switch from integers to
        // strings.
        if (this.ban_comic_short_time != null) {
            _os.write(this.ban_comic_short_time, 4);
        }
        if (this.ban_video_short_time != null) {
            _os.write(this.ban_video_short_time, 5);
        }
        if (this.ban_topic_feed != null) {
            _os.write(this.ban_topic_feed, 6);
        }
        if (this.ban_author_short_time != null) {
            _os.write(this.ban_author_short_time, 7);
        }
        if (this.exposure_boost_feed != null) {
            _os.write(this.exposure_boost_feed, 8);
        }
        if (this.exposure_boost_topic != null) {
            _os.write(this.exposure_boost_topic, 9);
        }
        if (this.exposure_boost_sequence != null) {
            // Tag 10 is the last field, and readFrom reads the same number for
            // exposure_boost_sequence, so the two methods must agree if a tag changes.
            _os.write(this.exposure_boost_sequence, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the tags in the same ascending order writeTo uses, each with its matching sample;
        // pairing a field with the wrong sample would decode its keys as the wrong type.
        this.read_feed_history_list = (Map) _is.read((Object) cache_read_feed_history_list, 0, false);
        this.read_feed_today_list = (Map) _is.read((Object) cache_read_feed_today_list, 1, false);
        this.exposure_today_list = (Map) _is.read((Object) cache_exposure_today_list, 2, false);
        this.ban_feed = (Map) _is.read((Object) cache_ban_feed, 3, false);
        // First String-keyed read; tags 4 to 10 must use the String samples because those maps
        // were written with String keys.
        this.ban_comic_short_time = (Map) _is.read((Object) cache_ban_comic_short_time, 4, false);
        this.ban_video_short_time = (Map) _is.read((Object) cache_ban_video_short_time, 5, false);
        this.ban_topic_feed = (Map) _is.read((Object) cache_ban_topic_feed, 6, false);
        this.ban_author_short_time = (Map) _is.read((Object) cache_ban_author_short_time, 7, false);
        this.exposure_boost_feed = (Map) _is.read((Object) cache_exposure_boost_feed, 8, false);
        this.exposure_boost_topic = (Map) _is.read((Object) cache_exposure_boost_topic, 9, false);
        // None of these reads is required, so a stream that lacks a tag is accepted rather than
        // raising an error.
        this.exposure_boost_sequence = (Map) _is.read((Object) cache_exposure_boost_sequence, 10, false);
    }
}
