/*
 * Loads the picture list for one comic chapter through the AcSdk library, but only after that
 * library has been set up in the background. AcSdkInitTask, run as an idle task, checks a remote
 * config switch and, if enabled, posts SDK setup and login to a sub-thread handler, then sets the
 * shared isAcSdkInitialized flag. loadAcData does nothing until that flag is true. It wraps
 * getChapterList in an Observable, which finds the requested chapter by id and then calls
 * getPictureList, each step reporting through the private Callback. The outcome is only logged
 * with its elapsed time.
 */
package com.tencent.dorlevel.acsdk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.ac.sdk.api.AcChapterListRequest;
import com.qq.ac.sdk.api.AcPictureListRequest;
import com.qq.ac.sdk.api.AcSdk;
import com.qq.ac.sdk.api.AcUser;
import com.qq.ac.sdk.listener.ChapterListListener;
import com.qq.ac.sdk.model.AcChapter;
import com.qq.ac.sdk.model.AcChapterList;
import com.qq.ac.sdk.model.AcPicture;
import com.qq.ac.sdk.model.AcPictureList;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AcSdkHelper {

    /**
     * Code handed to Callback.onFailed when the SDK answers but the chapter or its pictures are
     * absent, as opposed to codes supplied by the SDK itself.
     */
    private static final int INTERNAL_ERROR = -9998;

    /**
     * Set true only after initSDK returns without throwing, and false after a failed attempt;
     * loadAcData reads it as its guard. It is atomic so the sub-thread write is seen by callers on
     * other threads.
     */
    private static AtomicBoolean isAcSdkInitialized = new AtomicBoolean(false);

    /**
     * Must run before any AcSdk request; logs in with the given openId as a QQ account of unknown
     * user type.
     */
    private static void initSDK(Context context, String openId) {
        AcSdk.init(context);
        AcSdk.setAppKey("YOUR_APP_KEY");
        AcSdk.setSecretKey("YOUR_SECRET_KEY");

        AcSdk.login(openId, AcUser.AccountType.QQ, AcUser.UserType.UNKNOWN);
    }

    private static void getChapterList(final String comicId, final String chapterId, final Callback callback) {
        // Empty ids or a null callback end the call without any callback, so nothing is reported
        // to the caller.
        if (TextUtils.isEmpty(comicId)
                || TextUtils.isEmpty(chapterId)
                || callback == null) {
            return;
        }
        AcChapterListRequest chapterListRequest = new AcChapterListRequest();
        chapterListRequest.setListener(new ChapterListListener() {
            @Override
            public void onResponse(AcChapterList chapterList) {
                if (chapterList != null) {
                    List<AcChapter> list = chapterList.getChapters();
                    AcChapter temp = null;
                    if (list != null && !list.isEmpty()) {
                        for (AcChapter chapter : list) {
                            // Chapter ids are compared as strings: chapterId "12" matches a
                            // chapter whose getId() gives 12. The first match wins and stops the
                            // scan.
                            if (chapterId.equals(String.valueOf(chapter.getId()))) {
                                temp = chapter;
                                break;
                            }
                        }
                    }
                    if (temp != null) {
                        getPictureList(comicId, temp, callback);
                    }
                    else {
                        // The list was empty or held no chapter with the requested id.
                        callback.onFailed(INTERNAL_ERROR);
                    }
                }
                else {
                    callback.onFailed(INTERNAL_ERROR);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // SDK failures are passed through with the SDK's own error code.
                callback.onFailed(errorCode);
            }
        });
        chapterListRequest.load(comicId);
    }

    /**
     * Asks for the pictures of this one chapter only, and succeeds only if the returned map has an
     * entry keyed by the same string id.
     */
    private static void getPictureList(final String comicId, final AcChapter acChapter, final Callback callback) {
        if (acChapter == null || callback == null) {
            return;
        }

        final String chapterId = String.valueOf(acChapter.getId());

        AcPictureListRequest request = new AcPictureListRequest();
        List<String> list = new ArrayList<>();
        list.add(chapterId);
        // requestPictures hands back its result directly, so this call runs on whatever thread
        // delivered the chapter list response.
        AcPictureList response = request.requestPictures(comicId, list);

        if (response != null) {
            Map<String, List<AcPicture>> map = response.getPictureMap();
            if (map != null && map.containsKey(chapterId)) {
                // Bundles the comic id, the matched chapter and its pictures for the success
                // callback.
                AcData data = new AcData();
                data.mComicId = comicId;
                data.mAcChapter = acChapter;
                data.mPictureList = map.get(chapterId);
                callback.onSuccess(data);
            }
            else {
                callback.onFailed(INTERNAL_ERROR);
            }
        }
        else {
            callback.onFailed(INTERNAL_ERROR);
        }
    }

    public static AcSdkInitTask newAcSdkInitTask() {
        return new AcSdkInitTask(9);
    }

    public static void loadAcData(final String acId, final String sectionId) {
        // Calls made before AcSdkInitTask finishes, or after it failed, only log a warning and
        // load nothing.
        if (!isAcSdkInitialized.get()) {
            LogUtil.INSTANCE.w("AcSdk", "ac sdk is not initialized.");
            return;
        }

        final long start = System.currentTimeMillis();

        // There is no subscribeOn, so getChapterList starts on the calling thread; observeOn moves
        // only the result and error consumers to the background scheduler.
        Observable.create(new ObservableOnSubscribe<AcData>() {
            @Override
            public void subscribe(final ObservableEmitter<AcData> emitter) throws Exception {
                getChapterList(acId, sectionId, new Callback() {
                    @Override
                    public void onSuccess(AcData acData) {
                        emitter.onNext(acData);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(int errCode) {
                        // Wraps the numeric code in an exception so the error consumer can log it.
                        emitter.onError(new RuntimeException("get data from ac failed. errCode: " + errCode));
                    }
                });
            }
        }).observeOn(ThreadManager.Schedulers.INSTANCE.getBackground()).subscribe(new Consumer<AcData>() {
            @Override
            public void accept(AcData acData) throws Exception {
                // Time from the loadAcData call until the result is handled: start 1000 and now
                // 1250 gives 250 ms.
                int cost = (int)(System.currentTimeMillis() - start);
                LogUtil.INSTANCE.e("AcSdk", "get data from ac succeed. cost " + cost + "ms");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                int cost = (int)(System.currentTimeMillis() - start);
                LogUtil.INSTANCE.e("AcSdk", "get data from ac failed. cost " + cost + "ms", throwable);
            }
        });
    }

    /**
     * Result holder filled in getPictureList.
     */
    private static class AcData {
        String mComicId;
        AcChapter mAcChapter;
        List<AcPicture> mPictureList;
    }

    /**
     * Links the SDK listener to the Observable emitter: success carries the assembled data,
     * failure an error code.
     */
    private interface Callback {
        void onSuccess(AcData acData);

        void onFailed(int errCode);
    }

    public static class AcSdkInitTask extends HybridIdleTaskHelper.IdleTask {
        /**
         * The constructor is private, so instances come from newAcSdkInitTask, which passes the
         * priority on to the idle task base.
         */
        private AcSdkInitTask(int priority) {
            super(priority);
        }

        @Override
        public int run() {
            // The SDK setup is posted to the sub-thread handler, so run returns at once without
            // waiting for it.
            if (isEnable()) {
                ThreadManager.INSTANCE.getSubThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.INSTANCE.d("AcSdk", "init ac sdk start.");

                        try {
                            // Uses the application context, and the current uid converted to text
                            // as the login openId.
                            initSDK(BaseApplicationLike.getBaseApplication().getApplication()
                                    , String.valueOf(AccountUtil.INSTANCE.getUid()));
                            isAcSdkInitialized.set(true);

                            LogUtil.INSTANCE.d("AcSdk", "init ac sdk done.");
                        }
                        catch (Throwable e) {
                            // Any throwable, including errors, leaves the flag false, so
                            // loadAcData keeps refusing to run.
                            isAcSdkInitialized.set(false);
                            LogUtil.INSTANCE.e("AcSdk", "init ac sdk failed.", e);
                        }
                    }
                });
            }
            else {
                LogUtil.INSTANCE.w("AcSdk", "ac sdk is disabled.");
            }

            // The same value is returned whether or not the SDK is enabled.
            return 1;
        }

        /**
         * Enabled by default when the config or its acsdk_switch object is missing. If the object
         * exists, optBoolean gives false when enable is absent.
         */
        private boolean isEnable() {
            boolean enable = true;
            JSONObject config = CommonConfig.INSTANCE.getJson(false, null);
            if (config != null) {
                JSONObject acSdkSwitch = config.optJSONObject("acsdk_switch");
                if (acSdkSwitch != null) {
                    enable = acSdkSwitch.optBoolean("enable");
                }
            }
            return enable;
        }
    }
}
