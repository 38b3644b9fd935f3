/*
 * Defines a request record of string identifiers, integer codes, an optional integer list and a
 * run of optional strings, encoded in the JCE tagged binary format, where each field has a fixed
 * numeric tag from 0 to 15. writeTo emits the fields in ascending tag order and readFrom consumes
 * them in the same order, so both methods must keep the same tag-to-field mapping to stay
 * compatible with the peer that decodes or encodes them. Tags 0 to 4 must be present when
 * decoding; tags 5 to 15 may be absent. The static cache_tagId list is shared by every instance
 * and is read only as a decoding template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportUninterestItemReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances and never assigned after class setup; readFrom passes it to the
     * stream only so the decoder knows the list holds integers, and the decoded result is stored
     * in tagId instead.
     */
    static java.util.ArrayList<java.lang.Integer> cache_tagId = new java.util.ArrayList<>();
    public String id = "";
    public String comicId = "";
    public int comicType = 0;
    public String pageId = "";
    public int type = 0;
    /**
     * Unlike the string fields, this starts as null rather than empty, so a freshly built request
     * sends no tag 5 at all unless a list is supplied.
     */
    public java.util.ArrayList<java.lang.Integer> tagId = null;
    public String extend_source = "";
    public int test_id = 0;
    public int rule_id = 0;
    public String sng_trace_id = "";
    public String teg_trace_id = "";
    public String platform = "";
    public String device = "";
    public String app_version = "";
    public String network_type = "";
    public String scene_id = "";

    // Element prototype telling the reader which list element type to decode
    static {
        cache_tagId.add(0);
    }

    /**
     * Leaves every field at its declared default; this is the form to create before calling
     * readFrom, which then overwrites all sixteen fields.
     */
    public SReportUninterestItemReq() {
    }

    /**
     * The constructors below add one parameter at a time in tag order, and any field not passed
     * keeps its default; for example the six-argument form leaves extend_source as "" and test_id
     * and rule_id as 0.
     */
    public SReportUninterestItemReq(String id) {
        this.id = id;
    }

    public SReportUninterestItemReq(String id, String comicId) {
        this.id = id;
        this.comicId = comicId;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
    }

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list
     * afterwards appear in what writeTo sends.
     */
    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id) {
        this.id = id;
        this.comicId = comicId;
        this.comicType = comicType;
        this.pageId = pageId;
        this.type = type;
        this.tagId = tagId;
        this.extend_source = extend_source;
        this.test_id = test_id;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id) {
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

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id) {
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

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id) {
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

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String platform) {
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
        this.platform = platform;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String platform, String device) {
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
        this.platform = platform;
        this.device = device;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String platform, String device, String app_version) {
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
        this.platform = platform;
        this.device = device;
        this.app_version = app_version;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String platform, String device, String app_version, String network_type) {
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
        this.platform = platform;
        this.device = device;
        this.app_version = app_version;
        this.network_type = network_type;
    }

    public SReportUninterestItemReq(String id, String comicId, int comicType, String pageId, int type, java.util.ArrayList<java.lang.Integer> tagId, String extend_source, int test_id, int rule_id, String sng_trace_id, String teg_trace_id, String platform, String device, String app_version, String network_type, String scene_id) {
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
        this.platform = platform;
        this.device = device;
        this.app_version = app_version;
        this.network_type = network_type;
        this.scene_id = scene_id;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Tags 0 to 4 are written with no null check because readFrom treats them as required; a
        // request that leaves them out could not be decoded.
        output.write(this.id, 0);
        output.write(this.comicId, 1);
        output.write(this.comicType, 2);
        output.write(this.pageId, 3);
        output.write(this.type, 4);
        // Reading the field into a local once means the null test and the write use the same
        // reference.
        java.util.ArrayList<java.lang.Integer> tagIds = this.tagId;
        if (tagIds != null) {
            output.write(tagIds, 5);
        }
        String extendSource = this.extend_source;
        if (extendSource != null) {
            output.write(extendSource, 6);
        }
        // Primitive ints cannot be null, so tags 7 and 8 are always sent even though readFrom
        // accepts them as missing.
        output.write(this.test_id, 7);
        output.write(this.rule_id, 8);
        String sngTraceId = this.sng_trace_id;
        if (sngTraceId != null) {
            output.write(sngTraceId, 9);
        }
        String tegTraceId = this.teg_trace_id;
        if (tegTraceId != null) {
            output.write(tegTraceId, 10);
        }
        String platformName = this.platform;
        if (platformName != null) {
            output.write(platformName, 11);
        }
        String deviceName = this.device;
        if (deviceName != null) {
            output.write(deviceName, 12);
        }
        String appVersion = this.app_version;
        if (appVersion != null) {
            output.write(appVersion, 13);
        }
        String networkType = this.network_type;
        if (networkType != null) {
            output.write(networkType, 14);
        }
        String sceneId = this.scene_id;
        if (sceneId != null) {
            output.write(sceneId, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.id = input.readString(0, true);
        this.comicId = input.readString(1, true);
        // The current field value is passed as the fallback the stream returns when a tag is
        // absent, which for a required tag only matters if the library does not reject the input.
        this.comicType = input.read(this.comicType, 2, true);
        this.pageId = input.readString(3, true);
        this.type = input.read(this.type, 4, true);
        // The result comes back as a raw list and is cast unchecked; its element type rests on the
        // integer template in cache_tagId.
        this.tagId = (java.util.ArrayList) input.read((Object) cache_tagId, 5, false);
        this.extend_source = input.readString(6, false);
        // For these optional numeric tags, an absent tag leaves the previous value in place
        // because that value is passed as the fallback.
        this.test_id = input.read(this.test_id, 7, false);
        this.rule_id = input.read(this.rule_id, 8, false);
        this.sng_trace_id = input.readString(9, false);
        this.teg_trace_id = input.readString(10, false);
        this.platform = input.readString(11, false);
        this.device = input.readString(12, false);
        this.app_version = input.readString(13, false);
        this.network_type = input.readString(14, false);
        this.scene_id = input.readString(15, false);
    }
}
