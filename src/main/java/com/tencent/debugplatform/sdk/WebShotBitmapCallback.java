package com.tencent.debugplatform.sdk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata(mv = {1, 1, 8}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\u0010\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004¨\u0006\f", d2 = {"Lcom/tencent/debugplatform/sdk/WebShotBitmapCallback;", "", "pushJson", "Lorg/json/JSONObject;", "(Lorg/json/JSONObject;)V", "getPushJson", "()Lorg/json/JSONObject;", "setPushJson", "callback", "", "bitmapFile", "Ljava/io/File;", "sdk_release"})
public class WebShotBitmapCallback {
    private JSONObject pushJson;

    public WebShotBitmapCallback(JSONObject pushJson) {
        Intrinsics.checkParameterIsNotNull(pushJson, "pushJson");
        this.pushJson = pushJson;
    }

    public final JSONObject getPushJson() {
        return this.pushJson;
    }

    public final void setPushJson(JSONObject pushJson) {
        Intrinsics.checkParameterIsNotNull(pushJson, "<set-?>");
        this.pushJson = pushJson;
    }

    public final void callback(final File bitmapFile) {
        try {
            final JSONObject report = new JSONObject();
            if (bitmapFile == null || !bitmapFile.exists()) {
                report.put("status", -1);
                report.put("data", "bitmap file is empty");
            } else {
                DebugEngine.Companion.getInstance().getDebugRuntime().postTaskToThread(new Runnable() {
                    public final void run() {
                        try {
                            String debugPlatformZipFileName = FileUtils.getDebugPlatformZipFileName();
                            File file = new File(debugPlatformZipFileName);
                            FileUtils.zipFile(bitmapFile, debugPlatformZipFileName);
                            if (new UploadFileManager().uploadFile(file, getPushJson())) {
                                report.put("status", 0);
                            } else {
                                report.put("status", -1);
                                report.put("data", "upload fail");
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }, 0);
            }
            PushManager.Companion.getInstance().reportStatus(this.pushJson, report.toString());
        } catch (Exception e) {
            DebugEngine.Companion.getInstance().getDebugRuntime().log(WebUtils.getWEB_UTILS_TAG(), DebugConstants.LogConstants.INSTANCE.getLOG_ERROR(), "WebShotBitmapCallback exception e = ", (Throwable) e);
        }
    }
}
