/*
 * Holds the fields of a request that reports a feed item as unwanted, and converts them to and
 * from the JCE tagged binary format. Callers fill the public fields through one of the telescoping
 * constructors or by direct assignment. writeTo then encodes the fields under tags 0 to 16, and
 * readFrom decodes the same tags back into the fields. The static cache_ objects are shared by
 * every instance and serve as type templates that tell readFrom what to build for the struct and
 * list tags. writeTo and readFrom must keep the same tag for each field, or encoded data is read
 * into the wrong field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportUninterestFeedReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_report_feed_type;
    /**
     * Sample list holding a single 0, added in the static block; readFrom passes it for tag 6 so
     * that the list items are decoded as Integer values.
     */
    static ArrayList<Integer> cache_tagId = new ArrayList<>();
    /**
     * Sample list for tag 14, given one empty string in the static block so that the list items
     * are decoded as String values.
     */
    static ArrayList<String> cache_tagName;
    /**
     * Template that readFrom passes for tag 0 so that the stream decodes a SUinSession struct
     * there.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String id = "";
    public String comicId = "";
    public int comicType = 0;
    public String pageId = "";
    public int type = 0;
    /**
     * Left null by default, so writeTo leaves tag 6 out entirely rather than sending an empty
     * list.
     */
    public ArrayList<Integer> tagId = null;
    public String extend_source = "";
    public int test_id = 0;
    public int rule_id = 0;
    public String sng_trace_id = "";
    public String teg_trace_id = "";
    public String scene_id = "";
    /**
     * Defaults to 4, unlike the other ints. readFrom passes the current value as the fallback for
     * tag 13, so a new instance that decodes a message without tag 13 keeps 4, while a message
     * carrying 0 sets it to 0.
     */
    public int report_feed_type = 4;
    public ArrayList<String> tagName = null;
    /**
     * Template that readFrom passes when it decodes tag 16 into an UninterestFeed.
     */
    static UninterestFeed cache_uninterest_feed = new UninterestFeed();
    /**
     * author_id and uninterest_feed have no constructor parameter, not even in the 15-argument
     * constructor, so callers set them by assignment after construction.
     */
    public String author_id = "";
    public UninterestFeed uninterest_feed = null;

    static {
        // Each sample list gets one element before any decode, because the reader takes the
        // element type of the list from that item.
        cache_tagId.add(0);
        cache_report_feed_type = 0;
        cache_tagName = new ArrayList<>();
        cache_tagName.add("");
    }

    /**
     * Leaves every field at its declared default: empty strings, zero ints, report_feed_type 4,
     * and null session, lists and uninterest_feed. writeTo would then emit tags 1 to 5, 7 to 13
     * and 15, and skip 0, 6, 14 and 16.
     */
    public SReportUninterestFeedReq() {
    }

    /**
     * Each longer constructor adds the next field in tag order, from session through tagName; any
     * field that is not passed keeps its declared default.
     */
    public SReportUninterestFeedReq(SUinSession session) {
        this.session = session;
    }

    public SReportUninterestFeedReq(SUinSession session, String id) {
        this.session = session;
        this.id = id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String scene_id) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
        this.scene_id = scene_id;
    }

    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String scene_id, int report_feed_type) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
        this.scene_id = scene_id;
        this.report_feed_type = report_feed_type;
    }

    /**
     * The longest constructor covers tags 0 to 14 only; tags 15 and 16 stay at their defaults, an
     * empty author_id and a null uninterest_feed, unless they are assigned afterwards.
     */
    public SReportUninterestFeedReq(SUinSession session, String id, String comicId, int comicType, String pageId, int type, ArrayList<Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String scene_id, int report_feed_type, ArrayList<String> tagName) {
        this.session = session;
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
        this.scene_id = scene_id;
        this.report_feed_type = report_feed_type;
        this.tagName = tagName;
    }

    /**
     * Writes the fields in ascending tag order, 0 to 16. Object fields (session, the strings, both
     * lists and uninterest_feed) are skipped when null, so their tag is absent on the wire. The
     * five ints are always written, even when zero.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.id != null) {
            _os.write(this.id, 1);
        }
        if (this.comicId != null) {
            _os.write(this.comicId, 2);
        }
        // An int always has a value, so tag 3 is present in every encoding of this request.
        _os.write(this.comicType, 3);
        if (this.pageId != null) {
            _os.write(this.pageId, 4);
        }
        _os.write(this.type, 5);
        if (this.tagId != null) {
            _os.write(this.tagId, 6);
        }
        if (this.extend_source != null) {
            _os.write(this.extend_source, 7);
        }
        _os.write(this.test_id, 8);
        _os.write(this.rule_id, 9);
        if (this.sng_trace_id != null) {
            _os.write(this.sng_trace_id, 10);
        }
        if (this.teg_trace_id != null) {
            _os.write(this.teg_trace_id, 11);
        }
        if (this.scene_id != null) {
            _os.write(this.scene_id, 12);
        }
        _os.write(this.report_feed_type, 13);
        if (this.tagName != null) {
            _os.write(this.tagName, 14);
        }
        if (this.author_id != null) {
            _os.write(this.author_id, 15);
        }
        if (this.uninterest_feed != null) {
            _os.write(this.uninterest_feed, 16);
        }
    }

    /**
     * Reads tags 0 to 16 in the order writeTo wrote them, each with the required flag false, so a
     * missing tag is tolerated. For int tags the current field value is passed in and kept when
     * the tag is absent. Calling readFrom on a reused object can therefore leave old numbers in
     * place: a test_id of 7 stays 7 if the message lacks tag 8.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.id = _is.readString(1, false);
        this.comicId = _is.readString(2, false);
        this.comicType = _is.read(this.comicType, 3, false);
        this.pageId = _is.readString(4, false);
        this.type = _is.read(this.type, 5, false);
        // The raw ArrayList cast is unchecked; the item type comes from the sample element in
        // cache_tagId, not from the declared generic type.
        this.tagId = (ArrayList) _is.read((Object) cache_tagId, 6, false);
        this.extend_source = _is.readString(7, false);
        this.test_id = _is.read(this.test_id, 8, false);
        this.rule_id = _is.read(this.rule_id, 9, false);
        this.sng_trace_id = _is.readString(10, false);
        this.teg_trace_id = _is.readString(11, false);
        this.scene_id = _is.readString(12, false);
        this.report_feed_type = _is.read(this.report_feed_type, 13, false);
        this.tagName = (ArrayList) _is.read((Object) cache_tagName, 14, false);
        this.author_id = _is.readString(15, false);
        // Tag 16 comes last, as in writeTo, which writes it only when uninterest_feed is non-null.
        this.uninterest_feed = (UninterestFeed) _is.read(cache_uninterest_feed, 16, false);
    }
}
