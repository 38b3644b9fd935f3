package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for a single feed by feedsId, a String here, whereas SGetCommunityFeedsListReq takes
 * Long ids. session is at tag 0, feedsId at tag 1, and three int flags at tags 2 to 4.
 */
public final class SGetCommunityFeedsInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public String feedsId = "";
    public int isSimpleMode = 0;
    public int isNeedSerial = 0;
    public int isSaveHistory = 0;

    public SGetCommunityFeedsInfoReq() {
    }

    public SGetCommunityFeedsInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId) {
        this.session = session;
        this.feedsId = feedsId;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode, int isNeedSerial) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
        this.isNeedSerial = isNeedSerial;
    }

    public SGetCommunityFeedsInfoReq(SUinSession session, String feedsId, int isSimpleMode, int isNeedSerial, int isSaveHistory) {
        this.session = session;
        this.feedsId = feedsId;
        this.isSimpleMode = isSimpleMode;
        this.isNeedSerial = isNeedSerial;
        this.isSaveHistory = isSaveHistory;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }
        if (this.feedsId != null) {
            out.O000000o(this.feedsId, 1);
        }
        // The three flags are always written, 0 included. session and feedsId, by contrast, drop
        // out when null.
        out.O000000o(this.isSimpleMode, 2);
        out.O000000o(this.isNeedSerial, 3);
        out.O000000o(this.isSaveHistory, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Every tag is read with false. The ints pass their current values, so a fresh object
        // passes 0 for each flag.
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.feedsId = in.O000000o(1, false);
        this.isSimpleMode = in.O000000o(this.isSimpleMode, 2, false);
        this.isNeedSerial = in.O000000o(this.isNeedSerial, 3, false);
        this.isSaveHistory = in.O000000o(this.isSaveHistory, 4, false);
    }
}
