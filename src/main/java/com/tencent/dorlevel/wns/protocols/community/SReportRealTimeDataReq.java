/*
 * Builds the request that reports real-time data. It carries an optional session, share data and
 * list of listData entries at JCE tags 0 to 2, then four ints at tags 3 to 6: appType, dispatchId,
 * originalDispatchId and parentDispatchId. Static cache objects give readFrom the types of the
 * nested values. The one-element list built in the static block tells the decoder what element
 * type the list at tag 2 holds. Constructors set a prefix of the fields in tag order and leave the
 * rest at null or 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportRealTimeDataReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    static ShareData cache_shareData = new ShareData();
    /**
     * The list template must contain at least one element for the decoder to see its element type,
     * which is why the static block adds a listData before any read.
     */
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
        // Runs once at class load, so every readFrom call shares this single template list with
        // one listData in it.
        cache_dataList.add(new listData());
    }

    /**
     * Defaults: all three references null and all four ints 0; encoding such an object yields only
     * tags 3 to 6.
     */
    public SReportRealTimeDataReq() {
        this.session = null;
        this.shareData = null;
        this.dataList = null;
        this.appType = 0;
        this.dispatchId = 0;
        this.originalDispatchId = 0;
        this.parentDispatchId = 0;
    }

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

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in the next
     * writeTo.
     */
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
    public void writeTo(JceOutputStream bo) {
        // Reference fields are written only when non-null; a null dataList omits tag 2, while an
        // empty but non-null list is still written.
        if (this.session != null) {
            bo.write(this.session, 0);
        }
        if (this.shareData != null) {
            bo.write(this.shareData, 1);
        }
        if (this.dataList != null) {
            bo.write(this.dataList, 2);
        }
        // The four dispatch-related ints are always written, even when 0, so tags 3 to 6 are
        // present in every encoding from this class.
        bo.write(this.appType, 3);
        bo.write(this.dispatchId, 4);
        bo.write(this.originalDispatchId, 5);
        bo.write(this.parentDispatchId, 6);
    }

    @Override
    public void readFrom(JceInputStream bs) {
        // Nested structs at tags 0 and 1 are decoded against their cache templates; none of the
        // seven reads sets the required flag.
        this.session = (SUinSession) bs.read(cache_session, 0, false);
        this.shareData = (ShareData) bs.read(cache_shareData, 1, false);
        // The cast to Object selects the generic read overload for the list, with cache_dataList
        // as its template. The unchecked cast back to ArrayList relies on the template's element
        // type being listData.
        this.dataList = (ArrayList) bs.read((Object) cache_dataList, 2, false);
        this.appType = bs.read(this.appType, 3, false);
        this.dispatchId = bs.read(this.dispatchId, 4, false);
        this.originalDispatchId = bs.read(this.originalDispatchId, 5, false);
        // Like the other ints, parentDispatchId keeps its current value when tag 6 is missing, so
        // a decoded older stream leaves it at 0 on a fresh object.
        this.parentDispatchId = bs.read(this.parentDispatchId, 6, false);
    }
}
