/*
 * Holds the fields of a request that reports a topic as unwanted, and converts them to and from
 * the JCE tagged format: writeTo encodes tags 0 to 14 and readFrom decodes the same tags back into
 * the public fields. The layout resembles the feed request, but the tag numbers differ. Here type
 * is tag 4, tagName is tag 5 and report_feed_type is tag 12, and there is no tagId list. The
 * static cache_ objects are shared templates that tell readFrom which types to build for the
 * struct and list tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportUninterestTopicReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_report_feed_type;
    /**
     * Sample list whose single empty-string element, added in the static block, lets readFrom
     * decode tag 5 as a list of String.
     */
    static ArrayList<String> cache_tagName = new ArrayList<>();
    /**
     * Template that readFrom passes so that tag 0 is decoded as a SUinSession.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String id = "";
    public String author = "";
    public String pageId = "";
    public int type = 0;
    /**
     * Null by default, so writeTo leaves out tag 5 unless a list is supplied.
     */
    public ArrayList<String> tagName = null;
    public String extend_source = "";
    public int test_id = 0;
    public int rule_id = 0;
    public String sng_trace_id = "";
    public String teg_trace_id = "";
    public String scene_id = "";
    /**
     * Defaults to 1 here, not 4 as in the feed request; a new instance that decodes a message
     * without tag 12 keeps 1.
     */
    public int report_feed_type = 1;
    /**
     * Template that readFrom passes when it decodes tag 13 into an UninterestTopic.
     */
    static UninterestTopic cache_uninterest_topic = new UninterestTopic();
    /**
     * uninterest_topic and ts_uid have no constructor parameter, since the 13-argument constructor
     * stops at report_feed_type, so callers set them by assignment.
     */
    public UninterestTopic uninterest_topic = null;
    public String ts_uid = "";

    static {
        // Seeds the one sample element from which the reader learns the item type of tag 5.
        cache_tagName.add("");
        cache_report_feed_type = 0;
    }

    /**
     * With defaults only, writeTo sends tags 1 to 4, 6 to 12 and 14, and skips 0, 5 and 13 because
     * session, tagName and uninterest_topic are null.
     */
    public SReportUninterestTopicReq() {
    }

    /**
     * Each constructor adds one more field in tag order; any field that is not passed keeps its
     * declared default.
     */
    public SReportUninterestTopicReq(SUinSession session) {
        this.session = session;
    }

    public SReportUninterestTopicReq(SUinSession session, String id) {
        this.session = session;
        this.id = id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author) {
        this.session = session;
        this.id = id;
        this.author = author;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id, int rule_id) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id, int rule_id, String sng_trace_id) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String scene_id) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
        this.scene_id = scene_id;
    }

    public SReportUninterestTopicReq(SUinSession session, String id, String author, String pageId, int type, ArrayList<String> tagName, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String scene_id, int report_feed_type) {
        this.session = session;
        this.id = id;
        this.author = author;
        this.pageId = pageId;
        this.type = type;
        this.tagName = tagName;
        this.extend_source = extend_source;
        this.test_id = test_id;
        this.rule_id = rule_id;
        this.sng_trace_id = sng_trace_id;
        this.teg_trace_id = teg_trace_id;
        this.scene_id = scene_id;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Encodes in ascending tag order, 0 to 14. A null object field leaves its tag out, while type,
     * test_id, rule_id and report_feed_type are written every time.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        if (this.id != null) {
            _os.write(this.id, 1);
        }
        if (this.author != null) {
            _os.write(this.author, 2);
        }
        if (this.pageId != null) {
            _os.write(this.pageId, 3);
        }
        _os.write(this.type, 4);
        if (this.tagName != null) {
            _os.write(this.tagName, 5);
        }
        if (this.extend_source != null) {
            _os.write(this.extend_source, 6);
        }
        _os.write(this.test_id, 7);
        _os.write(this.rule_id, 8);
        if (this.sng_trace_id != null) {
            _os.write(this.sng_trace_id, 9);
        }
        if (this.teg_trace_id != null) {
            _os.write(this.teg_trace_id, 10);
        }
        if (this.scene_id != null) {
            _os.write(this.scene_id, 11);
        }
        _os.write(this.report_feed_type, 12);
        if (this.uninterest_topic != null) {
            _os.write(this.uninterest_topic, 13);
        }
        if (this.ts_uid != null) {
            _os.write(this.ts_uid, 14);
        }
    }

    /**
     * Decodes the same tags with the required flag false, so an absent tag is tolerated. The ints
     * fall back to their current value when their tag is absent. On a fresh object, a message
     * lacking tags 4, 7, 8 and 12 yields type 0, test_id 0, rule_id 0 and report_feed_type 1.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.id = _is.readString(1, false);
        this.author = _is.readString(2, false);
        this.pageId = _is.readString(3, false);
        this.type = _is.read(this.type, 4, false);
        // The item type of the decoded list comes from the sample element in cache_tagName, not
        // from the generic type in the cast.
        this.tagName = (ArrayList) _is.read((Object) cache_tagName, 5, false);
        this.extend_source = _is.readString(6, false);
        this.test_id = _is.read(this.test_id, 7, false);
        this.rule_id = _is.read(this.rule_id, 8, false);
        this.sng_trace_id = _is.readString(9, false);
        this.teg_trace_id = _is.readString(10, false);
        this.scene_id = _is.readString(11, false);
        this.report_feed_type = _is.read(this.report_feed_type, 12, false);
        this.uninterest_topic = (UninterestTopic) _is.read(cache_uninterest_topic, 13, false);
        // ts_uid is tag 14, the last tag, matching its place at the end of writeTo.
        this.ts_uid = _is.readString(14, false);
    }
}
