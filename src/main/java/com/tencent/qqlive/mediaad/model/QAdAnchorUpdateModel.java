/*
 * Refreshes a batch of already-loaded small-card anchors with one update request and patches their
 * templates in place. doRequest collects each anchor's point item and builds a request with the
 * video, platform and free-flow info plus saved filter history. It sends the request only if the
 * load checker allows it. onLoadFinish first applies an optional timeout measured from
 * sendRequest; otherwise it matches the returned templates to the caller's anchors by index, saves
 * the response's filter map under the request id, and reports back with the same anchor list.
 * mAnchorItemList, mStartRequestTime and mRequestId are shared by the send and result paths, so a
 * second doRequest before the result overwrites them.
 */
package com.tencent.qqlive.mediaad.model;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.cache.AdInsideRequestFilterManager;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorPointItem;
import com.tencent.qqlive.ona.protocol.jce.AdFreeFlowItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorUpdateRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorUpdateResponse;
import com.tencent.qqlive.ona.protocol.jce.AdPauseResponse;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.ona.protocol.jce.AdVideoPlatformInfo;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;
import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.util.adloadchecker.QAdLoadCheckerFactory;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：实时请求小卡片Update使用的model
 */
public class QAdAnchorUpdateModel extends
        AdCommonModel<AdPauseResponse> implements AbstractModel.IModelListener {
    private static final String TAG = "QAdAnchorUpdateModel";
    private OnModelLoadFinishCallback mListener = null;
    private AdInsideAnchorUpdateResponse mResponse;
    private AdInsideAnchorUpdateRequest mRequest = null;
    /**
     * The config value is multiplied by 1000 to compare against millisecond timestamps, and it is
     * read once per instance; e.g. 3 gives 3000 ms.
     */
    private int ANCHOR_UPDATE_REQUESET_TIME_OUT = QAdInsideConfigHelper.getAnchorAdUpdateTimeOutInterval() * 1000;
    /**
     * Set in sendRequest and compared against the time the result arrives when mNeedTimeout is on.
     */
    private long mStartRequestTime;
    private boolean mNeedTimeout;
    /**
     * Id of the last sent request, used as the key for the filter history saved from its response.
     * It keeps an earlier value when the checker blocks a new request.
     */
    private int mRequestId;

    /**
     * The caller's own list. Templates inside it are replaced in place, and this same list is
     * passed back through both callbacks.
     */
    private ArrayList<AdAnchorItem> mAnchorItemList;

    /**
     * 构造函数
     *
     * @param listener 回调函数
     */
    public QAdAnchorUpdateModel(OnModelLoadFinishCallback listener) {
        mListener = listener;
        register(this);
    }

    /**
     * 外部接口
     *
     * @param qAdRequestInfo 请求信息
     * @param adAnchorItems  需要更新的小卡片
     * @param needTimeout    是否需要超时
     */
    public void doRequest(QAdRequestInfo qAdRequestInfo, ArrayList<AdAnchorItem> adAnchorItems, boolean needTimeout) {
        QAdLog.d(TAG, "doRequest");
        // Stored before any check, so this list is what later results refer to even when nothing
        // is sent.
        mAnchorItemList = adAnchorItems;
        mNeedTimeout = needTimeout;
        ArrayList<AdAnchorPointItem> adAnchorPointItems = new ArrayList<>();
        for (AdAnchorItem adAnchorItem : adAnchorItems) {
            adAnchorPointItems.add(adAnchorItem.pointItem);
        }
        // Nothing is built or sent when no anchors are given or the request info is null.
        if (adAnchorPointItems.size() > 0 && qAdRequestInfo != null) {
            mRequest = getUpdateRequest(adAnchorPointItems, qAdRequestInfo.adVideoInfo, qAdRequestInfo.adVideoPlatformInfo
                    , qAdRequestInfo.adFreeFlowInfo);
            if (isShouldRequest(qAdRequestInfo)) {
                mRequestId = (Integer) sendRequest();
            }
        }
    }

    private AdInsideAnchorUpdateRequest getUpdateRequest(ArrayList<AdAnchorPointItem> adAnchorPointItem,
            AdVideoInfo adVideoInfo, AdVideoPlatformInfo adVideoPlatformInfo, AdFreeFlowItem adFreeFlowInfo) {
        AdInsideAnchorUpdateRequest request = new AdInsideAnchorUpdateRequest();
        request.anchorPointItemList = adAnchorPointItem;
        request.adVideoInfo = adVideoInfo;
        request.adVideoPlatformInfo = adVideoPlatformInfo;
        request.freeFlowItem = adFreeFlowInfo;
        // Attaches the filter history that saveRequestCache fills from earlier update responses.
        request.filterMap = AdInsideRequestFilterManager.getInstance().getHistory();
        return request;
    }

    private boolean isShouldRequest(QAdRequestInfo qAdRequestInfo) {
        // Uses the checker built for request type 1; a null result from check means nothing blocks
        // the request.
        return QAdLoadCheckerFactory.buildLoadCheckerWithRequestType(1).check(null, qAdRequestInfo) == null;
    }

    @Override
    protected Object sendRequest() {
        QAdLog.d(TAG, "sendRequest");
        // Taken just before sending, so the timeout in onLoadFinish covers the whole round trip.
        mStartRequestTime = System.currentTimeMillis();
        return QAdRequestHelper.sendJceRequest(mRequest, this);
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object cacheData) {
        long currentTime = System.currentTimeMillis();
        // The timeout applies only when a listener exists. If more than the limit has passed, e.g.
        // 3500 ms against 3000, the result is dropped: no templates are patched and no filter
        // history is saved. With no listener, the result is processed normally.
        if (mNeedTimeout && currentTime - mStartRequestTime > ANCHOR_UPDATE_REQUESET_TIME_OUT && mListener != null) {
            QAdLog.d(TAG, "request is timeout");
            mListener.onUpdateAnchorTimeout(mAnchorItemList);
        } else {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("onLoadFinish errCode = ").append(errCode).append(" isCache = ").append(isCache);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
            // A transport success with a nonzero server errCode skips patching and reports the
            // server's code instead.
            if (errCode == 0 && cacheData != null &&
                    (cacheData instanceof AdInsideAnchorUpdateResponse)) {
                mResponse = (AdInsideAnchorUpdateResponse) cacheData;
                if (mResponse.errCode == 0) {
                    handleResponse(mResponse);
                } else {
                    errCode = mResponse.errCode;
                }
                // Puts the caller's now-patched list into the response in place of the returned
                // items.
                mResponse.anchorItemList = mAnchorItemList;
            }
            if (mListener != null) {
                mListener.onUpdateAnchorLoadFinish(errCode, mAnchorItemList);
            }
        }
    }

    /**
     * update返回包，思路：
     * 回包数与请求数一一对应的，只需把内容不一致的替换。
     */
    private void handleResponse(AdInsideAnchorUpdateResponse response) {
        // Response items are matched to request items by position, so the sizes must be equal.
        // Otherwise nothing is patched and no filter history is saved.
        if (response == null || response.anchorItemList == null || mAnchorItemList == null
                || response.anchorItemList.size() != mAnchorItemList.size()) {
            QAdLog.e(TAG, "实时请求回包数 与 请求数不一致");
            return;
        }
        // 存储下过滤信息
        saveRequestCache(response);
        ArrayList<AdAnchorItem> adAnchorItems = response.anchorItemList;
        for (int i = 0; i < adAnchorItems.size(); i++) {
            // A null anchor or an anchor without templates ends the loop, so anchors after it are
            // left unpatched.
            if (adAnchorItems.get(i) == null || adAnchorItems.get(i).templetItemList == null) {
                break;
            } else {
                for (AdTempletItem adTempletItem : adAnchorItems.get(i).templetItemList) {
                    if (adTempletItem != null) {
                        doTempletItemReplace(i, adTempletItem);
                    }
                }
            }
        }
    }

    private void doTempletItemReplace(int i, AdTempletItem adTempletItem) {
        // Scans anchor i's existing templates for the first slot whose index equals the new
        // template's index and replaces only that slot; e.g. existing indices 0,1,2 and a new
        // index 1 replace slot 1. A new template whose index matches no slot is dropped.
        for (int j = 0; j < getAdTempletItemSize(mAnchorItemList.get(i)); j++) {
            if (adTempletItem.index == getNeedReplaceIndex(i, j)) {
                mAnchorItemList.get(i).templetItemList.set(j, adTempletItem);
                return;
            }
        }
    }

    private int getNeedReplaceIndex(int i, int j) {
        // Null anchors, lists or slots give -1, so such a slot matches only a new template whose
        // index is -1.
        return (mAnchorItemList == null || mAnchorItemList.get(i) == null
                || mAnchorItemList.get(i).templetItemList == null
                || mAnchorItemList.get(i).templetItemList.get(j) == null) ? -1 :
                mAnchorItemList.get(i).templetItemList.get(j).index;
    }

    private int getAdTempletItemSize(AdAnchorItem adAnchorItem) {
        return (adAnchorItem == null || adAnchorItem.templetItemList == null) ? 0 :
                adAnchorItem.templetItemList.size();
    }

    private void saveRequestCache(AdInsideAnchorUpdateResponse response) {
        // Nothing is saved when the response has no filter map entries.
        if (response != null && !Utils.isEmpty(response.filterMap)) {
            AdInsideRequestFilterManager.getInstance().saveHistory(mRequestId, response.filterMap);
        }
    }

    public interface OnModelLoadFinishCallback {
        void onUpdateAnchorLoadFinish(int errCode, List<AdAnchorItem> anchorItems);

        void onUpdateAnchorTimeout(List<AdAnchorItem> anchorItems);
    }
}
