package com.tencent.ugc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the cloud video upload SDK's publisher (the SDK is not served to this build). It
 * checks the request the way the SDK does (a signature and an existing file are needed, else a
 * non-zero return code), then sends the file with its signature to the video cloud, which is the
 * stand-in backend (UgcWire): it keeps the file and answers the video's id and address. The outcome
 * reaches the listener on the main thread: progress once the file is sent, then onPublishComplete
 * with retCode 0 and the id and address, or the cloud's code (a signature it did not issue is refused;
 * ERR_UPLOAD_UNAVAILABLE: no answer). A stopped upload delivers nothing more.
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
        File file = new File(param.videoPath);
        UgcWire req = new UgcWire();
        req.signature = TextUtils.isEmpty(param.signature) ? param.title : param.signature;
        req.fileName = file.getName();
        try {
            req.data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return ERR_FILE_NOT_FOUND;
        }
        stopped = false;
        long total = req.data.length;
        UgcWire.call("upload", req, (rsp, code, message) -> handler.post(() -> {
            TXUGCPublishTypeDef.ITXVideoPublishListener l = listener;
            if (stopped || l == null) {
                return;
            }
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            if (rsp == null) {
                result.retCode = code;
                result.descMsg = message;
            } else {
                l.onPublishProgress(total, total);
                result.videoId = rsp.videoId;
                result.videoURL = rsp.videoURL;
            }
            l.onPublishComplete(result);
        }));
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
