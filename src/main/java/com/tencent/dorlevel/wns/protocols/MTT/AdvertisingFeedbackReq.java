package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * A guid at tag 0 and a list of feedback items at tag 1. The list is null by default, and writeTo
 * then leaves tag 1 out.
 */
public final class AdvertisingFeedbackReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    // Sample list that tells the reader the element type of tag 1.
    static ArrayList<FeedbackItem> cache_stFeedbackItem = new ArrayList();
    public String sGuid;
    public ArrayList<FeedbackItem> stFeedbackItem;

    static {
        // Runs once at class load. Every readFrom call passes this same one-item list for tag 1.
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
    public void writeTo(O0000OOo output) {
        if (this.sGuid != null) {
            output.O000000o(this.sGuid, 0);
        }
        if (this.stFeedbackItem != null) {
            output.O000000o(this.stFeedbackItem, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 payload) {
        this.sGuid = payload.O000000o(0, false);
        this.stFeedbackItem = (ArrayList) payload.O000000o((Object) cache_stFeedbackItem, 1, false);
    }
}
