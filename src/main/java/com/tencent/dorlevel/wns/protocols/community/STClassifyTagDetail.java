/*
 * Describes a tag by its name, cover and detail URLs, a list of SFeeds, a topic count, a
 * subscriber count and a subscribe status, stored at JCE tags 0 to 6. readFrom treats every tag as
 * optional. writeTo skips null strings and a null feed list, but always writes the two long counts
 * and the int status. Constructor parameters follow tag order, so the argument list of each
 * overload is a prefix of the full one.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STClassifyTagDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * This static template is shared by all instances. Its single SFeeds element tells the JCE
     * reader what element type to decode for the list at tag 2.
     */
    static ArrayList<SFeeds> cache_feedsList = new ArrayList<>();

    static {
        // The element is added at class load, so the template is ready before the first readFrom.
        cache_feedsList.add(new SFeeds());
    }

    /**
     * feedsList stays null unless a constructor or readFrom sets it. When it is null, it is left
     * out of the encoding instead of being written as an empty list.
     */
    public ArrayList<SFeeds> feedsList;
    public String tagCoverUrl;
    public String tagDetailUrl;
    public String tagName;
    public int tagSubscribeStatus;
    /**
     * Both counts are longs and are always encoded, at tags 5 and 3, even when they are 0.
     */
    public long tagSubscribeUserCount;
    public long topicCount;

    /**
     * The defaults are empty strings, a null feedsList, and 0 for both counts and the status. A
     * default instance therefore writes tags 0, 1, 3, 4, 5 and 6, but not tag 2.
     */
    public STClassifyTagDetail() {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
    }

    public STClassifyTagDetail(String tagName) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
    }

    public STClassifyTagDetail(String tagName, String tagCoverUrl) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
    }

    public STClassifyTagDetail(String tagName, String tagCoverUrl, ArrayList<SFeeds> feedsList) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
        this.feedsList = feedsList;
    }

    /**
     * For example, new STClassifyTagDetail("t", "c", null, 7) writes "t" at tag 0 and "c" at tag
     * 1, skips tag 2 and writes 7 at tag 3. It then writes an empty string at tag 4 and zeros at
     * tags 5 and 6.
     */
    public STClassifyTagDetail(String tagName, String tagCoverUrl, ArrayList<SFeeds> feedsList, long topicCount) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
        this.feedsList = feedsList;
        this.topicCount = topicCount;
    }

    public STClassifyTagDetail(String tagName, String tagCoverUrl, ArrayList<SFeeds> feedsList, long topicCount, String tagDetailUrl) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
        this.feedsList = feedsList;
        this.topicCount = topicCount;
        this.tagDetailUrl = tagDetailUrl;
    }

    public STClassifyTagDetail(String tagName, String tagCoverUrl, ArrayList<SFeeds> feedsList, long topicCount, String tagDetailUrl, long tagSubscribeUserCount) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
        this.feedsList = feedsList;
        this.topicCount = topicCount;
        this.tagDetailUrl = tagDetailUrl;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
    }

    /**
     * This is the full overload. Each field is first reset to its default and then overwritten, so
     * the end state depends only on the arguments.
     */
    public STClassifyTagDetail(String tagName, String tagCoverUrl, ArrayList<SFeeds> feedsList, long topicCount, String tagDetailUrl, long tagSubscribeUserCount, int tagSubscribeStatus) {
        this.tagName = "";
        this.tagCoverUrl = "";
        this.feedsList = null;
        this.topicCount = 0L;
        this.tagDetailUrl = "";
        this.tagSubscribeUserCount = 0L;
        this.tagSubscribeStatus = 0;
        this.tagName = tagName;
        this.tagCoverUrl = tagCoverUrl;
        this.feedsList = feedsList;
        this.topicCount = topicCount;
        this.tagDetailUrl = tagDetailUrl;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = tagSubscribeStatus;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Tags are read in ascending order from 0 to 6, matching the order in which writeTo emits
        // them.
        this.tagName = in.readString(0, false);
        this.tagCoverUrl = in.readString(1, false);
        this.feedsList = (ArrayList) in.read((Object) cache_feedsList, 2, false);
        // The counts and the status pass their current values as defaults, so a missing tag leaves
        // each of them unchanged.
        this.topicCount = in.read(this.topicCount, 3, false);
        this.tagDetailUrl = in.readString(4, false);
        this.tagSubscribeUserCount = in.read(this.tagSubscribeUserCount, 5, false);
        this.tagSubscribeStatus = in.read(this.tagSubscribeStatus, 6, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // Each nullable field is copied to a local and checked. Null ones are skipped, so their
        // tag is absent from the output.
        String tagName = this.tagName;
        if (tagName != null) {
            out.write(tagName, 0);
        }
        String tagCoverUrl = this.tagCoverUrl;
        if (tagCoverUrl != null) {
            out.write(tagCoverUrl, 1);
        }
        ArrayList<SFeeds> feedsList = this.feedsList;
        if (feedsList != null) {
            out.write(feedsList, 2);
        }
        // topicCount is written between the feed list and the detail URL, which keeps the tags in
        // ascending order, the same order readFrom reads them.
        out.write(this.topicCount, 3);
        String tagDetailUrl = this.tagDetailUrl;
        if (tagDetailUrl != null) {
            out.write(tagDetailUrl, 4);
        }
        out.write(this.tagSubscribeUserCount, 5);
        out.write(this.tagSubscribeStatus, 6);
    }
}
