/*
 * Carries a guid string and a list of FeedbackItem records as JCE tags 0 and 1. Both tags are
 * optional on read, and writeTo leaves either out when it is null. The static one-element list
 * gives the reader the element type for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdvertisingFeedbackReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Sample list that tells the reader the element type of tag 1.
    static ArrayList<FeedbackItem> cache_stFeedbackItem = new ArrayList();
    public String sGuid;
    public ArrayList<FeedbackItem> stFeedbackItem;

    static {
        // A single default element is enough to give the type, and this one list is shared by
        // every instance's readFrom.
        cache_stFeedbackItem.add(new FeedbackItem());
    }

    public AdvertisingFeedbackReq() {
        this.sGuid = "";
        this.stFeedbackItem = null;
    }

    public AdvertisingFeedbackReq(String sGuid) {
        this.sGuid = "";
        this.stFeedbackItem = null;
        this.sGuid = sGuid;
    }

    public AdvertisingFeedbackReq(String sGuid, ArrayList<FeedbackItem> stFeedbackItem) {
        this.sGuid = "";
        this.stFeedbackItem = null;
        this.sGuid = sGuid;
        this.stFeedbackItem = stFeedbackItem;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.sGuid != null) {
            output.write(this.sGuid, 0);
        }
        if (this.stFeedbackItem != null) {
            output.write(this.stFeedbackItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream payload) {
        this.sGuid = payload.readString(0, false);
        // The cast is unchecked and relies on the sample holding FeedbackItem elements.
        this.stFeedbackItem = (ArrayList) payload.read((Object) cache_stFeedbackItem, 1, false);
    }
}
