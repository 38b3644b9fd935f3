/*
 * Loads paged dub material lists for one tab and pushes them to its view. getFeedsData serves the
 * first page from RecordingFirstScreenSourceCache when this tab is the cached first tab and its
 * cached list is non-empty; otherwise it requests from the server, as loadMore always does.
 * reqData guards on hasReq and mIsEnd, then sends the tab id and the mLastId cursor. parseRspData
 * moves mLastId and mIsEnd forward and hands the items to the view. Callbacks run on the main
 * thread, and both clear hasReq so the next page can be requested.
 */
package com.tencent.dorlevel.recording.sourcepage;

import com.tencent.dorlevel.recording.protocol.IRecordingSourceContract;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq;
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;
import com.tencent.dorlevel.wns.protocols.community.dubMaterial;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.Unit;

public final class RecordingRecordSourcePresenter implements IRecordingSourceContract.IRecordingBaseSourcePresenter {
    private final String TAG;

    /**
     * 当前页面对应的tabId
     */
    private int mTabId;

    /**
     * 当前页面对应的ui view
     */
    private IRecordingSourceContract.IRecordingBaseSourceView mPresenterView;

    /**
     * 分页使用的last id
     */
    private long mLastId;

    /**
     * 是否已经拉取完
     */
    private int mIsEnd;

    /**
     * 是否正在请求中
     */
    private boolean hasReq;

    @Override
    public void getFeedsData() {
        LogUtil log = LogUtil.INSTANCE;
        StringBuilder log1 = new StringBuilder();
        log1.append("getFeedsData tabId = ");
        log1.append(mTabId);
        log.d(TAG, log1.toString());
        boolean flag = false;
        // Only the tab whose id matches the cached first tab id may use the cache.
        if (mTabId == RecordingFirstScreenSourceCache.INSTANCE.getRecordingFirstTabId()) {
            final SGetDubMaterialListRsp firstScreenRsp = RecordingFirstScreenSourceCache.INSTANCE.getRecordingFirstScreenData();
            if (firstScreenRsp != null) {

                // An empty cached page counts as no cache and falls back to a network request.
                flag = !firstScreenRsp.materialList.isEmpty();
            }
            if (flag) {
                final LogUtil logUtil = LogUtil.INSTANCE;
                final StringBuilder log2 = new StringBuilder();
                log2.append("getFeedsData firstScreen data from cache");
                logUtil.d(TAG, log2.toString());
                // Parsing the cached response also sets mLastId and mIsEnd, so a later loadMore
                // continues from the cached page's cursor.
                parseRspData(firstScreenRsp);
            } else {
                reqData();
            }

        } else {
            reqData();
        }
    }

    @Override
    public void loadMore() {
        final LogUtil logUtil = LogUtil.INSTANCE;
        final StringBuilder log = new StringBuilder();
        log.append("getFeedsData tabId = ");
        log.append(mTabId);
        logUtil.d(TAG, log.toString());

        reqData();
    }

    private final void reqData() {
        // A call made while a request is pending is only logged.
        if (hasReq) {
            final LogUtil logUtil = LogUtil.INSTANCE;
            final StringBuilder log = new StringBuilder();
            log.append("reqData loading, tabId = ");
            log.append(mTabId);
            logUtil.d(TAG, log.toString());
        } else {
            boolean flag = true;
            // The flag stays true only when mIsEnd is exactly 1; any other value allows a request.
            if (mIsEnd != 1) {
                flag = false;
            }
            if (flag) {
                final LogUtil logUtil = LogUtil.INSTANCE;
                final StringBuilder log = new StringBuilder();
                log.append("reqData isEnd, tabId = ");
                log.append(mTabId);
                logUtil.d(TAG, log.toString());
            } else {
                // The view is told loading has started before hasReq is set and the request is
                // built.
                mPresenterView.startLoadMore();
                hasReq = true;
                final SGetDubMaterialListReq reqData = new SGetDubMaterialListReq();
                reqData.session = new SUinSession();
                reqData.tabId = mTabId;
                // 0 on the first request; after a parsed page it carries the server's lastId, for
                // example 42, so the next page starts there.
                reqData.lastId = mLastId;
                reqData.pageSize = 10;

                ToServiceMsg msg = ToServiceMsg.Companion.build((ToServiceMsg.Builder<SGetDubMaterialListReq> builder) -> {
                    builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList");
                    builder.setRequestPacket(reqData);
                    return Unit.INSTANCE;
                });

                WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, SGetDubMaterialListRsp.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<FromServiceMsg<SGetDubMaterialListRsp>>) (FromServiceMsg<SGetDubMaterialListRsp> rspMsg) -> {
                            SGetDubMaterialListRsp rspData = rspMsg.getResponse();
                            // ret 0 with a null or empty material list goes down the failure path,
                            // not through parseRspData.
                            if (rspData.ret == 0 && rspData.materialList != null && !rspData.materialList.isEmpty()) {

                                parseRspData(rspData);
                                final LogUtil logUtil = LogUtil.INSTANCE;
                                final StringBuilder log = new StringBuilder();
                                log.append("reqData success tabId = ");
                                log.append(mTabId);
                                logUtil.d(TAG, log.toString());
                            } else {
                                // With no page loaded yet, failure is shown as loadFail; once
                                // pages exist, only the load-more state is ended.
                                if (mLastId == 0) {
                                    mPresenterView.loadFail();
                                } else {
                                    mPresenterView.stopLoadMore();
                                }
                                final LogUtil logUtil2 = LogUtil.INSTANCE;
                                final StringBuilder log1 = new StringBuilder();
                                log1.append("reqData info error, ret = ");
                                log1.append(rspData.ret);
                                log1.append(", msg = ");
                                String msgData = rspData.errMsg;
                                log1.append(msgData);
                                log1.append(", tabId = ");
                                log1.append(mTabId);
                                logUtil2.e(TAG, log1.toString());
                            }
                            // Cleared after either branch so the next getFeedsData or loadMore can
                            // send.
                            hasReq = false;
                            return;
                        }, (Consumer<Throwable>) (Throwable e) -> {
                            // Same split as the response failure path, chosen by whether any page
                            // has been parsed.
                            if (mLastId == 0) {
                                mPresenterView.loadFail();
                            } else {
                                mPresenterView.stopLoadMore();
                            }
                            final LogUtil logUtil = LogUtil.INSTANCE;
                            final String tag = TAG;
                            final StringBuilder log = new StringBuilder();
                            log.append("reqData info throwable, tabId = ");
                            log.append(mTabId);
                            logUtil.e(tag, log.toString(), e);
                            hasReq = false;
                            return;
                        });
            }
        }
    }

    private final void parseRspData(SGetDubMaterialListRsp rspData) {
        // Paging state is updated before the view is notified, so any request the view triggers
        // uses the new cursor.
        mIsEnd = rspData.isEnd;
        mLastId = rspData.lastId;
        mPresenterView.stopLoadMore();
        // A null or empty material list still calls updateFeedsData, with an empty list.
        ArrayList<RecordingSourceItemData> feedsData = new ArrayList<RecordingSourceItemData>();
        if (rspData.materialList != null && !rspData.materialList.isEmpty()) {
            for (dubMaterial materialData : rspData.materialList) {
                feedsData.add(new RecordingSourceItemData(materialData));
            }
        }
        mPresenterView.updateFeedsData(feedsData);
        // loadMoreComplete comes after the last page's items are delivered.
        if (mIsEnd == 1) {
            mPresenterView.loadMoreComplete();
        }
    }

    /**
     * mLastId, mIsEnd and hasReq start at their defaults of 0, 0 and false, so the first request
     * asks for the first page.
     */
    public RecordingRecordSourcePresenter(int mTabId, IRecordingSourceContract.IRecordingBaseSourceView mPresenterView) {
        super();
        this.mTabId = mTabId;
        this.mPresenterView = mPresenterView;
        this.TAG = "recordinLogUtil_RecordingRecordSourcePresenter";
    }
}
