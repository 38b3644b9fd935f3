package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Real-time data report request, numbered session 0, shareData 1, dataList 2, appType 3,
 * dispatchId 4, originalDispatchId 5 and parentDispatchId 6. writeTo and readFrom must agree on
 * each number.
 */
public final class SReportRealTimeDataReq extends O0000Oo0 {
    static SUinSession cache_session = new SUinSession();
    static ShareData cache_shareData = new ShareData();
    static ArrayList<listData> cache_dataList = new ArrayList();
    private static final long serialVersionUID = 0;
    public int appType;
    public int dispatchId;
    public ArrayList<listData> dataList;
    public int originalDispatchId;
    public int parentDispatchId;
    public SUinSession session;
    public ShareData shareData;

    static {
        // cache_dataList gets a single listData once, when the class loads, so the list passed to
        // the reader in readFrom is never empty. This list is shared by all instances of the
        // class.
        cache_dataList.add(new listData());
    }

    public SReportRealTimeDataReq() {
        this.session = null;
        this.shareData = null;
        // dataList starts as null, not as an empty list, and writeTo then leaves field 2 out
        // entirely.
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
    }

    /**
     * Constructors add parameters in field-number order, up to parentDispatchId in the
     * seven-argument form. The four int fields default to 0.
     */
    public SReportRealTimeDataReq(SUinSession session) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
        this.dataList = dataList;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList, int appType) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
        this.dataList = dataList;
        this.appType = appType;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList, int appType, int dispatchId) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
        this.dataList = dataList;
        this.appType = appType;
        this.dispatchId = dispatchId;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList, int appType, int dispatchId, int originalDispatchId) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
        this.dataList = dataList;
        this.appType = appType;
        this.dispatchId = dispatchId;
        this.originalDispatchId = originalDispatchId;
    }

    public SReportRealTimeDataReq(SUinSession session, ShareData shareData, ArrayList<listData> dataList, int appType, int dispatchId, int originalDispatchId, int parentDispatchId) {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
        this.session = session;
        this.shareData = shareData;
        this.dataList = dataList;
        this.appType = appType;
        this.dispatchId = dispatchId;
        this.originalDispatchId = originalDispatchId;
        this.parentDispatchId = parentDispatchId;
    }

    @Override
    public void writeTo(O0000OOo bo) {
        if (this.session != null) {
            bo.O000000o(this.session, 0);
        }
        if (this.shareData != null) {
            bo.O000000o(this.shareData, 1);
        }
        // A null dataList is omitted, while an empty one is still written. The four ints are
        // always written, including zeros.
        if (this.dataList != null) {
            bo.O000000o(this.dataList, 2);
        }
        bo.O000000o(this.appType, 3);
        bo.O000000o(this.dispatchId, 4);
        bo.O000000o(this.originalDispatchId, 5);
        bo.O000000o(this.parentDispatchId, 6);
    }

    @Override
    public void readFrom(O0000O0o_2 bs) {
        this.session = (SUinSession) bs.O000000o(cache_session, 0, false);
        this.shareData = (ShareData) bs.O000000o(cache_shareData, 1, false);
        // The cast to Object makes Java pick the overload taking Object rather than one for a more
        // specific type. The result is then cast back to ArrayList.
        this.dataList = (ArrayList) bs.O000000o((Object) cache_dataList, 2, false);
        this.appType = bs.O000000o(this.appType, 3, false);
        this.dispatchId = bs.O000000o(this.dispatchId, 4, false);
        this.originalDispatchId = bs.O000000o(this.originalDispatchId, 5, false);
        this.parentDispatchId = bs.O000000o(this.parentDispatchId, 6, false);
    }
}
