/*
 * Produces a zip for a dub id through DubDataProxy and reports its path under "key_of_path". The
 * id comes from the constructor or, if that is empty, from the bundle's "key_of_id" entry. Both
 * execute and restart call generateZip, which calls the proxy directly on the calling thread. The
 * resulting path is cached, so a restart after a successful generation reuses it, while an empty
 * result is tried again on the next call.
 */
package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.dorlevel.recording.DubDataProxy;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenerateDubZipFileJob extends SimpleJob {
    private String mDubId;
    /**
     * Cache of the generated zip path, reused by restart.
     */
    private String mZipFilePath;
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "upload.GenerateDubZipFileJob";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public GenerateDubZipFileJob(String dubId) {
        super();
        this.mDubId = dubId;
    }

    @Override
    public void execute(Bundle bundle) {
        super.execute(bundle);
        LogUtil.INSTANCE.i(TAG, "execute generate zip file job...");
        // A missing id in both places fails the job with code 100001 before anything is generated.
        if (TextUtils.isEmpty(this.mDubId)) {
            String str = null;
            if (bundle != null) {
                str = bundle.getString("key_of_id");
            }
            if (TextUtils.isEmpty(str)) {
                notifyFailed(100001, "generate zip file failed because id is empty.");
                return;
            }
            this.mDubId = str;
        }
        generateZip();
    }

    @Override
    public void pause() {
        super.pause();
        LogUtil.INSTANCE.i(TAG, "pause generating zip file...");
    }

    @Override
    public void restart() {
        super.restart();
        LogUtil.INSTANCE.i(TAG, "restart to generate zip file...");
        generateZip();
    }

    @Override
    public void cancel() {
        super.cancel();
        LogUtil.INSTANCE.i(TAG, "cancel generating zip file...");
    }

    private final void generateZip() {
        LogUtil.INSTANCE.i(TAG, "start generating zip file. dubId = " + this.mDubId + ", mZipFilePath = " + this.mZipFilePath);
        if (TextUtils.isEmpty(this.mZipFilePath)) {
            // Runs only while no path is cached. An empty result leaves the field empty, so the
            // next call generates again.
            this.mZipFilePath = DubDataProxy.INSTANCE.generateDubZip(this.mDubId);
        }
        // Only report the result while the job is running (state 1).
        if (getJobState() == 1) {
            // When the job is not running, a generated path is kept but not reported, and restart
            // reports it later. An empty path fails with code 101000.
            if (TextUtils.isEmpty(this.mZipFilePath)) {
                notifyFailed(101000, "generate zip file error.");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("key_of_path", this.mZipFilePath);
            notifySuccess(bundle);
        }
    }
}
