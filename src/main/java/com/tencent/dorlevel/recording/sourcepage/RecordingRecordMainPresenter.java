/*
 * Loads the tab list for the recording page. It sends one getDubMaterialList request for the first
 * page, then turns each returned tabItem into a RecordingSourceTabData for the view. On success it
 * also stores the whole response in RecordingFirstScreenSourceCache, keyed by the first tab's id,
 * so the source presenter for that tab can show its first page without another request. Every
 * outcome, including a non-zero ret or a thrown error, ends in updateTabView, with an empty list
 * when nothing usable came back.
 */
package com.tencent.dorlevel.recording.sourcepage;

import com.tencent.dorlevel.recording.protocol.IRecordingSourceContract;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq;
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;
import com.tencent.dorlevel.wns.protocols.community.tabItem;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Description:录制Tab Presenter
 *
 */
public final class RecordingRecordMainPresenter implements IRecordingSourceContract.IRecordingBaseMainPresenter {
    /**
     * Set once in the constructor and called from the response callbacks.
     */
    private IRecordingSourceContract.IRecordingBaseMainView recordingBaseMainView;
    private final String TAG;

    @Override
    public void getTabInfo() {
        // tabId 0 and lastId 0 ask for the first page; the response's tabList builds the tabs, and
        // the same response is cached as the first tab's material page.
        final SGetDubMaterialListReq reqData = new SGetDubMaterialListReq();
        reqData.session = new SUinSession();
        reqData.tabId = 0;
        reqData.lastId = 0L;
        reqData.pageSize = 10;
        ToServiceMsg msg = ToServiceMsg.Companion.build((ToServiceMsg.Builder<SGetDubMaterialListReq> builder) -> {
            builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList");
            builder.setRequestPacket(reqData);
            return Unit.INSTANCE;
        });

        // observeOn moves both callbacks to the Android main thread before they touch the view.
        WnsClient.Companion.getINSTANCE().sendWnsRequest(msg, SGetDubMaterialListRsp.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<FromServiceMsg<SGetDubMaterialListRsp>>) (FromServiceMsg<SGetDubMaterialListRsp> rspMsg) -> {
                    SGetDubMaterialListRsp rspData =
                            rspMsg.getResponse();
                    // Only ret 0 is treated as success; any other value is logged and the view
                    // gets an empty tab list.
                    if (rspData.ret == 0) {
                        final List<tabItem> tabInfoList = rspData.tabList;


                        final List<RecordingSourceTabData> tableData = new ArrayList<>();
                        // Stays -1 only when the tab list is null or empty, and in that case the
                        // cache is not updated.
                        int firstTabId = -1;
                        if (tabInfoList != null && !tabInfoList.isEmpty()) {
                            int i = 0;
                            for (final tabItem item : tabInfoList) {
                                // Only the first item's id is kept: for tabList ids [5, 7],
                                // firstTabId becomes 5.
                                if (i == 0) {
                                    firstTabId = item.tabId;
                                }
                                tableData.add(new RecordingSourceTabData(item));
                                i++;
                            }
                            // The cache is filled before the view receives its tabs, so a source
                            // presenter created for firstTabId can find the data.
                            RecordingFirstScreenSourceCache.INSTANCE.updateRecordFirstScreenData(firstTabId, rspData);
                            recordingBaseMainView.updateTabView(tableData);

                        } else {
                            // A null or empty tab list still updates the view, with an empty list,
                            // and leaves the cache as it was.
                            recordingBaseMainView.updateTabView(tableData);
                        }
                    } else {
                        final LogUtil logUtil = LogUtil.INSTANCE;
                        String tag = TAG;
                        final StringBuilder log = new StringBuilder();
                        log.append("getTab info error, ret = ");
                        log.append(rspData.ret);
                        logUtil.e(tag, log.toString());
                        recordingBaseMainView.updateTabView(new ArrayList<>());
                    }
                    return;
                }, (Consumer<Throwable>) (Throwable e) -> {
                    String tag = TAG;
                    final LogUtil logUtil = LogUtil.INSTANCE;
                    final StringBuilder log = new StringBuilder();
                    log.append("getTab info throwable,");
                    logUtil.e(tag, log.toString(), e);
                    recordingBaseMainView.updateTabView(new ArrayList<>());
                    return;
                });
    }

    public RecordingRecordMainPresenter(final IRecordingSourceContract.IRecordingBaseMainView recordingBaseMainView) {
        super();
        this.recordingBaseMainView = recordingBaseMainView;

        this.TAG = "recordinLogUtil_RecordingRecordMainPresenter";
    }
}
