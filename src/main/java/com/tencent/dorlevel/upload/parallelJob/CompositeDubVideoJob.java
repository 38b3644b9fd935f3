/*
 * Builds a dubbed video for a dub id on the IO executor through DubDataProxy, then reports the
 * video path and its play time. The id comes from the constructor or, if that is empty, from the
 * "key_of_id" entry of the bundle passed to execute. Both execute and restart go through
 * compositeVideo. It reuses a path already produced, does nothing while a composite is in flight,
 * and otherwise starts one whose callbacks report progress, success or failure. pause and cancel
 * only log after the superclass call and do not stop a composite that is running.
 */
package com.tencent.dorlevel.upload.parallelJob;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.recording.DubDataProxy;
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils;
import com.tencent.dorlevel.recording.record.video.ICombineVideo;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompositeDubVideoJob extends SimpleJob {
    /**
     * True from the moment a composite is launched until its success or failure callback runs, so
     * each job has at most one composite in flight.
     */
    AtomicBoolean mIsCompositing;
    /**
     * Set by the success callback; once it is non-empty, later calls report success again without
     * compositing a second time.
     */
    String mVideoPath;
    String mDubId;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "upload.CompositeDubVideoJob";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * dubId may be empty, in which case execute takes the id from its bundle.
     */
    public CompositeDubVideoJob(String dubId) {
        super();
        this.mDubId = dubId;
        this.mIsCompositing = new AtomicBoolean(false);
    }

    @Override
    public void execute(Bundle bundle) {
        super.execute(bundle);
        LogUtil.INSTANCE.i(TAG, "execute composite dub video job...");
        // If the id is missing in both places, the job fails with code 100001 and no composite is
        // started.
        if (TextUtils.isEmpty(this.mDubId)) {
            String str = null;
            if (bundle != null) {
                str = bundle.getString("key_of_id");
            }
            if (TextUtils.isEmpty(str)) {
                notifyFailed(100001, "composite dub video failed because id is empty.");
                return;
            }
            // Kept in the field so that restart composites the same id.
            this.mDubId = str;
        }
        compositeVideo();
    }

    @Override
    public void pause() {
        super.pause();
        LogUtil.INSTANCE.i(TAG, "pause compositing dub video...");
    }

    @Override
    public void restart() {
        super.restart();
        LogUtil.INSTANCE.i(TAG, "restart to composite dub video...");
        // mVideoPath is not reset here, so a composite that already finished is reported again
        // instead of being redone.
        compositeVideo();
    }

    @Override
    public void cancel() {
        super.cancel();
        LogUtil.INSTANCE.i(TAG, "cancel compositing dub video...");
    }

    /**
     * If measuring the play time throws, the error is logged and duration stays 0, but success is
     * still reported. The result bundle holds "key_of_path" and "duration".
     */
    final void notifyCompositeSuccess() {
        int duration = 0;
        try {
            RecordFileUtils recordFileUtils = RecordFileUtils.INSTANCE;
            BaseApplicationLike gApplicationLike = BaseApplicationLike.gApplicationLike;
            Application application = gApplicationLike.getApplication();
            duration = recordFileUtils.getFilePlayTime((Context) application, new File(this.mVideoPath));
        } catch (Throwable throwable) {
            LogUtil.INSTANCE.e(TAG, "getDuration failed " + throwable.getMessage());
        }
        LogUtil.INSTANCE.i(TAG, "on video composited success.  videoPath = " + this.mVideoPath + ", duration = " + duration);
        Bundle bundle = new Bundle();
        bundle.putString("key_of_path", this.mVideoPath);
        bundle.putInt("duration", duration);
        notifySuccess(bundle);
    }

    private final void compositeVideo() {
        if (!TextUtils.isEmpty(this.mVideoPath)) {
            LogUtil.INSTANCE.i(TAG, "video already composited success.");
            notifyCompositeSuccess();
        } else if (!this.mIsCompositing.compareAndSet(false, true)) {
            LogUtil.INSTANCE.i(TAG, "video is compositing, just wait for finishing.");
        } else {
            LogUtil.INSTANCE.i(TAG, "start to composite video. mDubId = " + this.mDubId + '.');
            // The proxy call runs on the IO executor, so the callbacks below may run on a thread
            // other than the one that called execute or restart.
            ThreadManager.INSTANCE.executeOnIOExecutor(() -> {
                DubDataProxy.INSTANCE.compositeVideo(mDubId, new ICombineVideo() {
                    // A job state of 1 means the job is running; callbacks are ignored otherwise.
                    @Override
                    public void updateCombineProgress(int decodeProgress) {
                        if (getJobState() != 1) {
                            LogUtil.INSTANCE.e(TAG, "receive composite video progress changed event when the job is not running.");
                        } else {
                            notifyProgressChanged(decodeProgress);
                        }
                    }

                    @Override
                    public void combineSuccess(String videoPath) {
                        // Path and flag are updated before the state check, so a result that
                        // arrives while the job is not running is kept and then reported by the
                        // next restart.
                        mVideoPath = videoPath;
                        mIsCompositing.set(false);
                        if (getJobState() != 1) {
                            LogUtil.INSTANCE.e(TAG, "receive composite video success event when the job is not running.");
                        } else if (TextUtils.isEmpty(mVideoPath)) {
                            LogUtil.INSTANCE.e(TAG, "composite dub video error because video path is " + mVideoPath + ".");
                            notifyFailed(101002, "composite dub video error.");
                        } else {
                            LogUtil.INSTANCE.i(TAG, "composite dub video success. videoPath = " + videoPath);
                            notifyCompositeSuccess();
                        }
                    }

                    @Override
                    public void combineFail(int errorCode, String errorMsg) {
                        // The flag is cleared even when this failure is dropped, so a later
                        // restart can start a fresh composite.
                        mIsCompositing.set(false);
                        if (getJobState() != 1) {
                            LogUtil.INSTANCE.e(TAG, "receive composite video failed event when the job is not running.");
                        } else {
                            LogUtil.INSTANCE.e(TAG, errorMsg);
                            notifyFailed(errorCode, errorMsg);
                        }
                    }
                });
                return Unit.INSTANCE;
            });
        }
    }
}
