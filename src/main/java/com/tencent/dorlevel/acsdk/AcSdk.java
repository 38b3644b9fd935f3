/*
 * Initializes a third-party comics SDK from an idle task and fetches the pictures of one chapter,
 * logging only the outcome and its cost. InitTask checks a config switch, then initializes the SDK
 * on a sub handler thread and records success in the shared initialized flag. fetchData refuses to
 * run until that flag is set, then wraps a callback chain in a Single. fetchChapter loads the
 * comic's chapter list asynchronously and picks the chapter whose id matches; fetchPictures then
 * requests that chapter's pictures and builds a ChapterPages result.
 */
package com.tencent.dorlevel.acsdk;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import android.content.Context;
import android.text.TextUtils;

import com.qq.ac.sdk.api.AcChapterList;
import com.qq.ac.sdk.api.AcInterface;
import com.qq.ac.sdk.api.AcMultiPictureList;
import com.qq.ac.sdk.api.AcType;
import com.qq.ac.sdk.bean.AcChapter;
import com.qq.ac.sdk.bean.AcChapterListResponse;
import com.qq.ac.sdk.bean.AcMultiPictureListResponse;
import com.qq.ac.sdk.bean.AcPicture;
import com.qq.ac.sdk.listener.AcChapterListListener;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AcSdk {

    /**
     * Set to true only after initSdk returns without throwing on the sub handler thread, and set
     * back to false when it throws; fetchData reads it and refuses to fetch before then.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Builds a fresh task; the SDK is initialized only when that task's execute runs and the
     * config switch allows it.
     */
    public static InitTask createInitTask() {
        return new InitTask(9);
    }

    /**
     * postId is used as the chapter id to look up. The call returns at once; the fetched pages are
     * not handed back, only logged with the elapsed time.
     */
    public static void fetchData(String comicId, String postId) {
        if (!initialized.get()) {
            LogUtil.INSTANCE.warn("AcSdk", "ac sdk is not initialized.");
            return;
        }
        // Captured before subscribing, so the logged cost covers both the chapter-list request and
        // the picture request.
        final long startTime = System.currentTimeMillis();
        // The Single delivers at most one result, so whichever of onSuccess or onError the
        // callback chain fires first decides the outcome.
        Single.create(new SingleOnSubscribe<ChapterPages>() {
            @Override
            public void subscribe(final SingleEmitter<ChapterPages> emitter) throws Exception {
                fetchChapter(comicId, postId, new LoadCallback() {
                    @Override
                    public void onSuccess(ChapterPages pages) {
                        emitter.onSuccess(pages);
                    }

                    @Override
                    public void onError(int errCode) {
                        emitter.onError(new RuntimeException("get data from ac failed. errCode: " + errCode));
                    }
                });
            }
        }).observeOn(ThreadManager2.RxSchedulers.INSTANCE.getBackground())
            .subscribe(new Consumer<ChapterPages>() {
                @Override
                public void accept(ChapterPages chapterPages) throws Exception {
                    // Elapsed milliseconds since startTime, for example 1234 when the chain
                    // finished 1.234 s after fetchData began.
                    int costMs = (int) (System.currentTimeMillis() - startTime);
                    LogUtil.INSTANCE.info("AcSdk", "get data from ac succeed. cost " + costMs + "ms");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    int costMs = (int) (System.currentTimeMillis() - startTime);
                    LogUtil.INSTANCE.error("AcSdk", "get data from ac failed. cost " + costMs + "ms", throwable);
                }
            });
    }

    /**
     * With an empty comic id, an empty chapter id or a null callback, this returns without calling
     * the callback at all.
     */
    private static void fetchChapter(final String comicId, final String chapterId, final LoadCallback callback) {
        if (TextUtils.isEmpty(comicId) || TextUtils.isEmpty(chapterId) || callback == null) {
            return;
        }
        AcChapterList acChapterList = new AcChapterList();
        // The listener is attached before getChapterList runs, because the response arrives
        // through it.
        acChapterList.setListener(new AcChapterListListener() {
            @Override
            public void onResponse(AcChapterListResponse acChapterListResponse) {
                if (acChapterListResponse == null) {
                    callback.onError(-9998);
                    return;
                }
                List<AcChapter> acChapterList = acChapterListResponse.getData();
                AcChapter handledChapter = null;
                if (acChapterList != null && !acChapterList.isEmpty()) {
                    for (AcChapter acChapter : acChapterList) {
                        // Ids are compared as text after String.valueOf, so a chapter id of 12
                        // matches "12" but not " 12"; the first match in list order wins.
                        if (chapterId.equals(String.valueOf(acChapter.getChapterId()))) {
                            handledChapter = acChapter;
                            break;
                        }
                    }
                }
                // A null or empty chapter list and a list with no matching chapter both end in the
                // same error code as a null response.
                if (handledChapter != null) {
                    fetchPictures(comicId, handledChapter, callback);
                } else {
                    callback.onError(-9998);
                }
            }

            @Override
            public void onFailure(int i) {
                // The SDK's own failure code is passed through unchanged.
                callback.onError(i);
            }
        });
        acChapterList.getChapterList(comicId);
    }

    /**
     * The picture request returns its response directly, so this runs on whatever thread delivered
     * the chapter-list response.
     */
    private static void fetchPictures(final String comicId, final AcChapter handledChapter, final LoadCallback callback) {
        if (handledChapter == null || callback == null) {
            return;
        }
        // The same String.valueOf conversion is used for the request and the map lookup, so the
        // key looked up is exactly the id that was asked for.
        String chapterId = String.valueOf(handledChapter.getChapterId());
        AcMultiPictureList acMultiPictureList = new AcMultiPictureList();
        List<String> chapterIds = new ArrayList<>();
        chapterIds.add(chapterId);
        AcMultiPictureListResponse acMultiPictureListResponse =
            acMultiPictureList.syncGetMultiPictureList(comicId, chapterIds);
        if (acMultiPictureListResponse == null) {
            callback.onError(-9998);
            return;
        }
        Map<String, List<AcPicture>> pictureMap = acMultiPictureListResponse.getData();
        // A response whose map lacks the requested chapter's key counts as failure.
        if (pictureMap != null && pictureMap.containsKey(chapterId)) {
            ChapterPages chapterPages = new ChapterPages();
            chapterPages.comicId = comicId;
            chapterPages.chapter = handledChapter;
            chapterPages.pictures = pictureMap.get(chapterId);
            callback.onSuccess(chapterPages);
        } else {
            callback.onError(-9998);
        }
    }

    /**
     * Runs on the sub handler thread from InitTask; any throwable from these calls is caught there
     * and leaves initialized false.
     */
    private static void initSdk(Context context, String uid) {
        AcInterface.init(context);
        AcInterface.setAppID("YOUR_AC_APP_ID");
        AcInterface.setAppKey("YOUR_AC_APP_KEY");
        AcInterface.setUid(uid, AcType.UidType.QQ, AcType.Gender.UNKNOWN);
    }

    /**
     * The constructor is private, so createInitTask is the only way to obtain one.
     */
    public static class InitTask extends HybridIdleTaskHelper.IdleTask {

        private InitTask(int id) {
            super(id);
        }

        @Override
        public int execute() {
            // When the switch is off, the SDK is never initialized and fetchData keeps returning
            // early.
            if (!isSwitchEnabled()) {
                LogUtil.INSTANCE.warn("AcSdk", "ac sdk is disabled.");
                return 1;
            }
            // Initialization is posted rather than run inline, so execute returns before it
            // finishes and initialized may still be false right after.
            ThreadManager2.INSTANCE.getSubHandler().post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.INSTANCE.debug("AcSdk", "init ac sdk start.");
                    try {
                        initSdk(BaseApplicationLike.getBaseApplication().getApplication(), String.valueOf(AccountUtil.LoginState.getUid()));
                        initialized.set(true);
                        LogUtil.INSTANCE.debug("AcSdk", "init ac sdk done.");
                    } catch (Throwable e) {
                        // 捕获所有错误，包括Error
                        initialized.set(false);
                        LogUtil.INSTANCE.error("AcSdk", "init ac sdk failed.", e);
                    }
                }
            });
            return 1;
        }

        /**
         * Defaults to enabled when the config or its "acsdk_switch" object is missing; but an
         * "acsdk_switch" object without an "enable" key gives optBoolean's false, which disables
         * the SDK.
         */
        private boolean isSwitchEnabled() {
            JSONObject configObj = CommonConfig.INSTANCE.getJson(false, null);
            boolean enabled = true;
            if (configObj != null) {
                JSONObject subObj = configObj.optJSONObject("acsdk_switch");
                if (subObj != null) {
                    enabled = subObj.optBoolean("enable");
                }
            }
            return enabled;
        }
    }

    /**
     * After fetchChapter passes its argument check, either onSuccess or onError is called for each
     * fetch.
     */
    private interface LoadCallback {

        void onSuccess(ChapterPages pages);

        void onError(int errCode);
    }

    /**
     * Holds one fetch result: the comic id, the matched chapter and that chapter's picture list.
     */
    private static class ChapterPages {
        String comicId;
        AcChapter chapter;
        List<AcPicture> pictures;
    }
}
