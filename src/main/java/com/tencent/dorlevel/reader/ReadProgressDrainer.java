/*
 * Uploads reading progress kept in the local database to the server, one entry at a time. An idle
 * task posts work to a sub-thread handler, which loads the stored MangaProgressInfo rows and
 * passes the first one to the singleton's reportProgress with a ResultCallBack. Each finished
 * report, whether it succeeded or failed, calls that callback, which sends the next entry. After
 * the last entry, the shared CompositeDisposable of request subscriptions is cleared.
 */
package com.tencent.dorlevel.reader;

import com.tencent.dorlevel.data.MangaProgressHelper;
import com.tencent.dorlevel.data.MangaProgressInfo;
import com.tencent.dorlevel.data.interfaces.DaoImpl;
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressReq;
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.SSaveReadProgressRsp;
import com.tencent.wns.FromServiceMsg;
import com.tencent.wns.ToServiceMsg;
import com.tencent.wns.WnsClient;
import com.tencent.wns.exception.WnsException;

import com.qq.taf.jce.JceStruct;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Description: 排空本地数据库中未上报的阅读进度
 */
public final class ReadProgressDrainer {

    static String TAG = "ReadProgressDrainer";

    /**
     * Holds the subscription of each request sent by reportProgress; it is static, so all runs
     * share it, and only clearDisposable empties it.
     */
    private static final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Invoked once per finished report, on success and on error alike, so the sequence moves on in
     * both cases.
     */
    public interface ResultCallBack {
        void onResult();
    }

    /**
     * The default id is 11; run returns 1 at once, before the posted work has executed.
     */
    public final static class ReportReadProgressTask extends HybridIdleTaskHelper.IdleTask {

        @Override
        public int run() {
            ThreadManager.INSTANCE.getSubThreadHandler().post(new Runnable() {
                @Override
                public final void run() {
                    MangaProgressInfo info = new MangaProgressInfo();
                    // A greenDAO query builder with no conditions, so list() yields every stored
                    // progress row; a null builder is handled like an empty table.
                    QueryBuilder queryBuilder = new DaoImpl<>(info.getClass(), "Laputa_DB", true).queryBuilder();
                    List<MangaProgressInfo> list = queryBuilder != null ? queryBuilder.list() : null;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // IntRef gives the anonymous callback a mutable counter; it starts at 0
                    // because entry 0 is sent directly below, and the callback increments before
                    // reading.
                    final Ref.IntRef index = new Ref.IntRef();
                    index.element = 0;

                    // reports the stored entries one after another, clearing the list after the last one
                    ResultCallBack back = new ResultCallBack () {
                        @Override
                        public void onResult() {
                            // With three entries, callbacks move index to 1 and then 2, sending
                            // those entries; at 3, which is not below size 3, the list and
                            // disposables are cleared.
                            index.element++;
                            if (index.element < list.size()) {
                                MangaProgressInfo mangaProgressInfo = list.get(index.element);
                                ReadProgressDrainer readProgressDrainer = INSTANCE;
                                Intrinsics.checkExpressionValueIsNotNull(mangaProgressInfo, "mangaProgressInfo");
                                readProgressDrainer.reportProgress(mangaProgressInfo, this);
                            } else {
                                list.clear();
                                INSTANCE.clearDisposable();
                            }


                        }
                    };

                    // Starts the chain; later entries are sent only from the callback, so within
                    // one run each request waits for the previous result.
                    MangaProgressInfo mangaProgressInfo = list.get(0);
                    ReadProgressDrainer readProgressDrainer = INSTANCE;
                    Intrinsics.checkExpressionValueIsNotNull(mangaProgressInfo, "mangaProgressInfo");
                    readProgressDrainer.reportProgress(mangaProgressInfo, back);

                }
            });
            return 1;
        }

        public ReportReadProgressTask(int id) {
            super(id);
        }

        /**
         * Kotlin default-argument constructor: when bit 0 of mask is set, the id becomes 11; for
         * example, mask 1 with id 5 gives 11, and mask 0 gives 5.
         */
        public ReportReadProgressTask(int id, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 11 : id);
        }

        public ReportReadProgressTask() {
            super(11);
        }
    }

    private ReadProgressDrainer() {
        TAG = "ReadProgressDrainer";
    }

    /**
     * Sends one entry as a save request through WnsClient and unwraps the response data. On
     * success it calls MangaProgressHelper.clearProgressInfo for that manga id; on error it only
     * logs. Either way it then calls back, if a callback is given.
     */
    final void reportProgress(final MangaProgressInfo progressInfo, final ResultCallBack back) {
        // Read once, so the id that is sent and the id that is cleared on success are the same.
        final String mangaId = progressInfo.getMangaId();
        Disposable disposable = WnsClient.Companion.getINSTANCE().sendWnsRequest(ToServiceMsg.Companion.build((Function1) (new Function1<ToServiceMsg.Builder<SSaveReadProgressReq>, Unit>() {
            public Unit invoke(ToServiceMsg.Builder<SSaveReadProgressReq> $receiver) {
                Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
                $receiver.setCmd("comic_basic_operate_mt_svr/SaveReadProgress");

                SSaveReadProgressReq sSaveReadProgressReq = new SSaveReadProgressReq();
                sSaveReadProgressReq.comicId = mangaId;
                sSaveReadProgressReq.sectionId = progressInfo.getSectionId();
                sSaveReadProgressReq.picId = progressInfo.getPageId();
                sSaveReadProgressReq.offset_y = progressInfo.getSeek();
                // Stored in milliseconds (MangaProgressHelper.updateProgressInfo); sent in seconds.
                sSaveReadProgressReq.readTs = progressInfo.getReadTs() / 1000;
                sSaveReadProgressReq.type = 0;
                $receiver.setRequestPacket(sSaveReadProgressReq);

                return Unit.INSTANCE;
            }
        })), SSaveReadProgressRsp.class).map(new Function<FromServiceMsg<SSaveReadProgressRsp>, SSaveReadProgressRsp>() {
            public SSaveReadProgressRsp apply(FromServiceMsg<SSaveReadProgressRsp> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.getData();
            }
        }).subscribe(new Consumer<SSaveReadProgressRsp>() {
            public final void accept(SSaveReadProgressRsp ssaveReadProgress) {
                MangaProgressHelper mangaProgressHelper = MangaProgressHelper.INSTANCE;

                Intrinsics.checkExpressionValueIsNotNull(mangaId, "comicId");
                mangaProgressHelper.clearProgressInfo(mangaId);
                if (back != null) {
                    back.onResult();
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable throwable) {
                // Non-WNS errors carry no code and get ReadHelper's UN_WNS_ERROR_CODE; the message
                // falls back from the WNS message to the throwable's message, then to an empty
                // string.
                int errorCode = (throwable instanceof WnsException) ? ((WnsException) throwable).getErrorCode() : ReadHelper.Companion.getUN_WNS_ERROR_CODE();
                String errorMsg = (throwable instanceof WnsException) ? ((WnsException) throwable).getErrorMsg() : null;
                if (errorMsg == null) {
                    String message = throwable.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    errorMsg = message;
                }

                LogUtil.INSTANCE.d(TAG, "errorCode=" + errorCode + "errorMsg=" + errorMsg);
                if (back != null) {
                    back.onResult();
                }
            }
        });
        // Kept so that clearDisposable can dispose of requests still running; clear() empties the
        // container and leaves it usable for the next drain.
        compositeDisposable.add(disposable);

    }

    final void clearDisposable() {
        compositeDisposable.clear();
    }

    /**
     * Single instance used by the task and by the callback; the constructor is private.
     */
    public final static ReadProgressDrainer INSTANCE;

    static {
        INSTANCE = new ReadProgressDrainer();
    }

}
