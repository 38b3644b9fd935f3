/*
 * Loads sound-effect and background-music catalogues for the recording screen and hands them to a
 * view. Each public request builds a request packet, sends it through the shared request client,
 * and handles the reply on the Android main thread. The reply's items become PanelItemInfo rows
 * that are pushed back through the view's update callbacks. A thread-safe key list blocks
 * duplicate requests until a reply or an error arrives. Cached data lives in a separate cache
 * singleton that this presenter only clears.
 */
package com.tencent.dorlevel.recording.protocol;

import com.tencent.dorlevel.recording.record.data.MusicTabItemInfo;
import com.tencent.dorlevel.recording.record.data.PanelItemInfo;
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMClassifyReq;
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMClassifyRsp;
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMDetailReq;
import com.tencent.dorlevel.wns.protocols.community.SGetSoundAndBGMDetailRsp;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Holds no catalogue data of its own; only the view reference and the in-flight keys live across
 * calls.
 */
public final class RecordingSoundAndBGMPresenter implements IRecordingSoundAndBGMContract.IRecordingSoundAndBGMPresenter {
    private final String TAG = "recordinLogUtil_RecordingSoundAndBGMPresenter";

    /**
     * The view is set once in the constructor, and every result or failure is delivered to it.
     */
    private IRecordingSoundAndBGMContract.IRecordingSoundAndBGMView mRecordingSoundAndBGMView;
    // Keys of requests still in flight; a request with the same key is skipped meanwhile
    private CopyOnWriteArrayList<String> loadingList = new CopyOnWriteArrayList();
    /**
     * Sent as bgmItemPageSize in the first classify request, so that request returns at most this
     * many items in its BGM list.
     */
    private final int FIRST_PAGE_BGM_ITEM_SIZE = 32;

    public final int getFIRST_PAGE_BGM_ITEM_SIZE() {
        return this.FIRST_PAGE_BGM_ITEM_SIZE;
    }

    /**
     * The Kotlin null check throws at once if the view is null, so later callbacks never need to
     * test it.
     */
    public RecordingSoundAndBGMPresenter(IRecordingSoundAndBGMContract.IRecordingSoundAndBGMView mRecordingSoundAndBGMView) {
        Intrinsics.checkParameterIsNotNull(mRecordingSoundAndBGMView, "mRecordingSoundAndBGMView");
        this.mRecordingSoundAndBGMView = mRecordingSoundAndBGMView;
    }

    /**
     * Fetches the tab list for one type, together with a first page of BGM items, and reports the
     * outcome through updateSoundAndBGMClassifyView. Requests are keyed by type alone, such as
     * "1". A second call for the same type while the first is pending is only logged and dropped.
     */
    @Override
    public void getSoundAndBGMClassifyInfo(final int type) {
        final String key = String.valueOf(type);
        if (this.loadingList.contains(key)) {
            LogUtil.INSTANCE.d(this.TAG, "getSoundAndBGMClassifyInfo isLoading type = " + type);
        } else {
            // Added before sending, so a call made before the reply arrives sees the key and is
            // skipped.
            this.loadingList.add(key);
            final SGetSoundAndBGMClassifyReq reqParams = new SGetSoundAndBGMClassifyReq();
            reqParams.type = type;
            reqParams.bgmItemPageSize = this.FIRST_PAGE_BGM_ITEM_SIZE;
            // A new, empty session object is attached to every request; this method fills in no
            // fields on it.
            reqParams.session = new SUinSession();
            // observeOn moves both callbacks onto the main thread, so the view is updated and
            // loadingList is changed there.
            WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build(new GetSoundAndBGMClassifyRequest(reqParams)), SGetSoundAndBGMClassifyRsp.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FromServiceMsg<SGetSoundAndBGMClassifyRsp>>() {
                @Override
                public final void accept(FromServiceMsg<SGetSoundAndBGMClassifyRsp> fromServiceMsg) {
                    SGetSoundAndBGMClassifyRsp sGetSoundAndBGMClassifyRsp = (SGetSoundAndBGMClassifyRsp) fromServiceMsg.getData();
                    // A ret of 0 means the server accepted the request; any other value goes to
                    // the failure branch with an empty MusicTabItemInfo.
                    if (sGetSoundAndBGMClassifyRsp.ret == 0) {
                        // The tab list and the BGM list get different show types from the same
                        // request type, for example 1 and 2 for BGM.
                        ArrayList<PanelItemInfo> showData = RecordingSoundAndBGMPresenter.this.getShowData(sGetSoundAndBGMClassifyRsp.list, type, RecordingSoundAndBGMPresenter.this.getShowType(type, true));
                        ArrayList<PanelItemInfo> bgmShowData = RecordingSoundAndBGMPresenter.this.getShowData(sGetSoundAndBGMClassifyRsp.bgmItemList, type, RecordingSoundAndBGMPresenter.this.getShowType(type, false));
                        // Success depends only on a non-empty tab list. An empty or null BGM list
                        // still counts as success.
                        if (showData != null && !showData.isEmpty()) {
                            LogUtil.INSTANCE.d(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMClassifyInfo success, type = " + type);
                            boolean isEnd = sGetSoundAndBGMClassifyRsp.isEnd == 1;
                            // getShowData returns null for an empty input, so the view is given an
                            // empty list in that case and never receives null.
                            ArrayList<PanelItemInfo> bgmItems = bgmShowData == null ? new ArrayList<PanelItemInfo>() : bgmShowData;
                            RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(true, type, new MusicTabItemInfo(showData, bgmItems, sGetSoundAndBGMClassifyRsp.lastId, isEnd, sGetSoundAndBGMClassifyRsp.totalSize));
                        } else {
                            LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMClassifyInfo error, data is empty, type = " + type + ", ret = " + sGetSoundAndBGMClassifyRsp.ret + ", errMsg = " + sGetSoundAndBGMClassifyRsp.errMsg);
                            RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, new MusicTabItemInfo());
                        }
                    } else {
                        LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMClassifyInfo error, type = " + type + ", ret = " + sGetSoundAndBGMClassifyRsp.ret + ", errMsg = " + sGetSoundAndBGMClassifyRsp.errMsg);
                        RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, new MusicTabItemInfo());
                    }
                    // Cleared only after the view has been updated, so a call from inside the view
                    // callback for the same type is still treated as loading.
                    RecordingSoundAndBGMPresenter.this.loadingList.remove(key);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMClassifyInfo throwable, type = " + type, th);
                    // The key is removed before the view is told about the failure, so a retry
                    // from that callback goes through.
                    RecordingSoundAndBGMPresenter.this.loadingList.remove(key);
                    RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMClassifyView(false, type, new MusicTabItemInfo());
                }
            });
        }
    }

    // BGM uses show types 1 (tab) and 2 (list item), sounds use 3 (tab) and 4 (list item)
    private final int getShowType(int requestType, boolean forTab) {
        if (requestType == IRecordingSoundAndBGMContract.Companion.getTYPE_BGM()) {
            return forTab ? 1 : 2;
        } else {
            return forTab ? 3 : 4;
        }
    }

    /**
     * Wraps each server item in a SoundAndBGMData with classify id -1, then in a PanelItemInfo
     * with the given show type. Returns null, not an empty list, when the input is null or empty.
     */
    private final ArrayList<PanelItemInfo> getShowData(ArrayList<soundAndBGMItem> soundAndBGMItems, int type, int showType) {
        ArrayList<PanelItemInfo> result = (ArrayList) null;
        if (soundAndBGMItems != null && !soundAndBGMItems.isEmpty()) {
            result = new ArrayList();
            for (Object next : soundAndBGMItems) {
                soundAndBGMItem item = (soundAndBGMItem) next;
                // Throws if the server list holds a null element, which ends the loop before any
                // row is returned.
                Intrinsics.checkExpressionValueIsNotNull(item, "data");
                result.add(new PanelItemInfo(new SoundAndBGMData(type, -1, item), showType));
            }
        }
        return result;
    }

    /**
     * Fetches one page of items inside a category, starting after lastId, and reports it through
     * updateSoundAndBGMDetailView. Only one request per type and category can be pending at a
     * time. Another page for the same pair is dropped while one is loading, even if it has a
     * different lastId.
     */
    @Override
    public void getSoundAndBGMDetailInfo(final int type, final long classifyId, final long lastId) {
        // Keys such as "1_5" include an underscore, so they cannot equal the bare type keys used
        // by classify requests.
        final String key = buildKey(type, classifyId);
        if (this.loadingList.contains(key)) {
            LogUtil.INSTANCE.d(this.TAG, "getSoundAndBGMDetailInfo isLoading key = " + key);
        } else {
            this.loadingList.add(key);
            final SGetSoundAndBGMDetailReq reqParams = new SGetSoundAndBGMDetailReq();
            reqParams.type = type;
            // The category id is narrowed to int to fit the request field, while the view
            // callbacks receive the original long.
            reqParams.classsifyId = (int) classifyId;
            // Page size comes from the contract's shared constant, not from
            // FIRST_PAGE_BGM_ITEM_SIZE.
            reqParams.pageSize = IRecordingSoundAndBGMContract.Companion.getPAGE_SIZE();
            reqParams.lastId = lastId;
            reqParams.session = new SUinSession();
            WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build(new GetSoundAndBGMDetailRequest(reqParams)), SGetSoundAndBGMDetailRsp.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FromServiceMsg<SGetSoundAndBGMDetailRsp>>() {
                @Override
                public final void accept(FromServiceMsg<SGetSoundAndBGMDetailRsp> fromServiceMsg) {
                    SGetSoundAndBGMDetailRsp sGetSoundAndBGMDetailRsp = (SGetSoundAndBGMDetailRsp) fromServiceMsg.getData();
                    if (sGetSoundAndBGMDetailRsp.ret == 0) {
                        ArrayList<soundAndBGMItem> items = sGetSoundAndBGMDetailRsp.list;
                        ArrayList<PanelItemInfo> panelItems = new ArrayList<>();
                        if (items != null && !items.isEmpty()) {
                            // Detail rows always use the list show type: 2 for BGM and 4 for any
                            // other type.
                            int showType = type == IRecordingSoundAndBGMContract.Companion.getTYPE_BGM() ? 2 : 4;
                            for (soundAndBGMItem item : items) {
                                Intrinsics.checkExpressionValueIsNotNull(item, "data");
                                // Unlike classify rows, each item here records its real category
                                // id in place of -1.
                                SoundAndBGMData soundAndBGMData = new SoundAndBGMData(type, (int) classifyId, item);
                                panelItems.add(new PanelItemInfo(soundAndBGMData, showType));
                            }
                            LogUtil.INSTANCE.d(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMDetailInfo success, type = " + type + ", classifyId = " + classifyId);
                            boolean isEnd = sGetSoundAndBGMDetailRsp.isEnd == 1;
                            // On success the view gets the server's next cursor (lastId), its end
                            // flag and its total size.
                            RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(true, type, classifyId, (List) panelItems, isEnd, sGetSoundAndBGMDetailRsp.lastId, sGetSoundAndBGMDetailRsp.totalSize);
                        } else {
                            LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMDetailInfo error data is empty, type = " + type + ", classifyId = " + classifyId + ", ret = " + sGetSoundAndBGMDetailRsp.ret);
                            // On failure the view gets the caller's own lastId back, with isEnd
                            // false and totalSize 0, so its paging cursor stays where it was.
                            RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, (List) new ArrayList(), false, lastId, 0);
                        }
                    } else {
                        LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMDetailInfo error, type = " + type + ", classifyId = " + classifyId + ", ret = " + sGetSoundAndBGMDetailRsp.ret + ", errMsg = " + sGetSoundAndBGMDetailRsp.errMsg);
                        RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, (List) new ArrayList(), false, lastId, 0);
                    }
                    // As in the classify path, the key is freed only after the view callback
                    // returns.
                    RecordingSoundAndBGMPresenter.this.loadingList.remove(key);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable th) {
                    LogUtil.INSTANCE.e(RecordingSoundAndBGMPresenter.this.TAG, "getSoundAndBGMDetailInfo throwable, type = " + type + ", classifyId = " + classifyId, th);
                    // Freed before notifying the view, matching the classify error path.
                    RecordingSoundAndBGMPresenter.this.loadingList.remove(key);
                    RecordingSoundAndBGMPresenter.this.mRecordingSoundAndBGMView.updateSoundAndBGMDetailView(false, type, classifyId, (List) new ArrayList(), false, lastId, 0);
                }
            });
        }
    }

    /**
     * Delegates fully to the shared cache; no in-flight keys are cleared and no request is
     * cancelled.
     */
    @Override
    public void clearCacheData() {
        RecordingSoundAndBGMCache.INSTANCE.clearData();
    }

    /**
     * Produces "type_classifyId", for example type 2 and category 7 give "2_7".
     */
    private final String buildKey(int type, long classifyId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(type));
        stringBuilder.append("_");
        stringBuilder.append(String.valueOf(classifyId));
        return stringBuilder.toString();
    }

    /**
     * Kotlin-style lambda that ToServiceMsg.build applies to its builder. It sets the classify
     * command name and attaches the captured request packet.
     */
    static final class GetSoundAndBGMClassifyRequest extends Lambda implements Function1 {
        final SGetSoundAndBGMClassifyReq reqParams;

        @Override
        public Object invoke(Object o) {
            // Generic bridge: casts the untyped argument to the builder and returns Unit, as
            // Function1 requires.
            invoke((ToServiceMsg.Builder<SGetSoundAndBGMClassifyReq>) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ToServiceMsg.Builder<SGetSoundAndBGMClassifyReq> builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMClassify");
            builder.setRequestPacket(this.reqParams);
        }

        GetSoundAndBGMClassifyRequest(SGetSoundAndBGMClassifyReq sGetSoundAndBGMClassifyReq) {
            // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
            super(1);
            this.reqParams = sGetSoundAndBGMClassifyReq;
        }
    }

    /**
     * Same builder lambda as the classify one, but it sets the detail command and the detail
     * request packet.
     */
    static final class GetSoundAndBGMDetailRequest extends Lambda implements Function1 {
        final SGetSoundAndBGMDetailReq reqParams;

        @Override
        public Object invoke(Object o) {
            invoke((ToServiceMsg.Builder<SGetSoundAndBGMDetailReq>) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ToServiceMsg.Builder<SGetSoundAndBGMDetailReq> builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getSoundAndBGMDetail");
            builder.setRequestPacket(this.reqParams);
        }

        /**
         * Captures the packet so that it can be attached when the builder calls invoke.
         */
        GetSoundAndBGMDetailRequest(SGetSoundAndBGMDetailReq sGetSoundAndBGMDetailReq) {
            super(1);
            this.reqParams = sGetSoundAndBGMDetailReq;
        }
    }
}
