/*
 * Carries session, feedsLength, lastFeedId, idsLength, a list of tag strings and comicId at JCE
 * tags 0 to 5. writeTo emits the two ints every time and the four reference fields only when
 * non-null. readFrom reads the same tags in order, using cache_session and cache_tag as type
 * samples for tags 0 and 4. The constructors take a growing prefix of the fields, so comicId can
 * only be set through the six-argument form or by assignment.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMantuFeedsIdReq extends JceStruct {
    public SUinSession session;
    public int feedsLength;
    public String lastFeedId;
    public int idsLength;
    /**
     * Despite its name, this list is an ordinary field stored under JCE tag 4; it is null by
     * default, so it is absent from the wire unless assigned.
     */
    public ArrayList<String> tag;
    public String comicId;
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    /**
     * Shared by every readFrom call on every instance.
     */
    static ArrayList<String> cache_tag;
    
    /**
     * A default instance writes tags 1, 2, 3 and 5 as 0, "", 0 and "", and leaves out tags 0 and
     * 4, whose fields start null.
     */
    public SGetMantuFeedsIdReq() {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
    }
    
    public SGetMantuFeedsIdReq(SUinSession session) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
    }
    
    public SGetMantuFeedsIdReq(SUinSession session, int feedsLength) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
        this.feedsLength = feedsLength;
    }
    
    public SGetMantuFeedsIdReq(SUinSession session, int feedsLength, String lastFeedId) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
    }
    
    public SGetMantuFeedsIdReq(SUinSession session, int feedsLength, String lastFeedId, int idsLength) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.idsLength = idsLength;
    }
    
    public SGetMantuFeedsIdReq(SUinSession session, int feedsLength, String lastFeedId, int idsLength, ArrayList<String> tag) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.idsLength = idsLength;
        this.tag = tag;
    }
    
    /**
     * Parameter order follows tags 0 to 5, so swapping feedsLength with idsLength, or lastFeedId
     * with comicId, still compiles.
     */
    public SGetMantuFeedsIdReq(SUinSession session, int feedsLength, String lastFeedId, int idsLength, ArrayList<String> tag, String comicId) {
        this.session = null;
        this.feedsLength = 0;
        this.lastFeedId = "";
        this.idsLength = 0;
        this.tag = null;
        this.comicId = "";
        this.session = session;
        this.feedsLength = feedsLength;
        this.lastFeedId = lastFeedId;
        this.idsLength = idsLength;
        this.tag = tag;
        this.comicId = comicId;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        os.write(this.feedsLength, 1);
        if (this.lastFeedId != null) {
            os.write(this.lastFeedId, 2);
        }
        os.write(this.idsLength, 3);
        // An empty list is still written, as tag 4 with zero elements; only null drops the tag.
        if (this.tag != null) {
            os.write(this.tag, 4);
        }
        if (this.comicId != null) {
            os.write(this.comicId, 5);
        }
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.session = (SUinSession)is.read(SGetMantuFeedsIdReq.cache_session, 0, false);
        // The int reads keep the current value when their tag is missing; the string reads at tags
        // 2 and 5 do not.
        this.feedsLength = is.read(this.feedsLength, 1, false);
        this.lastFeedId = is.readString(2, false);
        this.idsLength = is.read(this.idsLength, 3, false);
        this.tag = (ArrayList<String>)is.read((Object)SGetMantuFeedsIdReq.cache_tag, 4, false);
        this.comicId = is.readString(5, false);
    }
    
    static {
        // Sample element that tells the reader the element type
        cache_tag = new ArrayList<>();
        cache_tag.add("");
    }
}
