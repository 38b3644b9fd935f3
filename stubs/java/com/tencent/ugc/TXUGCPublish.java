package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for the cloud video upload SDK's publisher (the SDK is not served to this build). It
 * checks the request the way the SDK does (a signature and an existing file are needed, else a
 * non-zero return code), but it cannot talk to the cloud storage: every accepted upload ends in
 * onPublishComplete with retCode ERR_UPLOAD_UNAVAILABLE. It never reports success.
 */
public class TXUGCPublish {
    public static final int ERR_INVALID_PARAM = 1012;
    public static final int ERR_FILE_NOT_FOUND = 1014;
    public static final int ERR_UPLOAD_UNAVAILABLE = 1015;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    private volatile boolean stopped;

    public TXUGCPublish(Context context, String customId) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /** 0 when the upload was accepted (its result comes through the listener), else an error code. */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || TextUtils.isEmpty(param.videoPath)
                || (TextUtils.isEmpty(param.signature) && TextUtils.isEmpty(param.title))) {
            return ERR_INVALID_PARAM;
        }
        if (!new File(param.videoPath).isFile()) {
            return ERR_FILE_NOT_FOUND;
        }
        stopped = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stopped || listener == null) {
                    return;
                }
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                result.retCode = ERR_UPLOAD_UNAVAILABLE;
                result.descMsg = "video upload service is not available in this build";
                listener.onPublishComplete(result);
            }
        });
        return 0;
    }

    /** The app's name for publishVideo. */
    public int startPublish(TXUGCPublishTypeDef.TXPublishParam param) {
        return publishVideo(param);
    }

    public int publish(TXUGCPublishTypeDef.TXPublishParam param) {
        return publishVideo(param);
    }

    /** Cancels the running upload: its result is no longer delivered. */
    public void canclePublish() {
        stopped = true;
    }

    public void stop() {
        canclePublish();
    }
}
