/*
 * Reports whether a bitmap file could be delivered, using the held pushJson both as the upload
 * context and as the key for PushManager.reportStatus. A null or nonexistent file is reported as a
 * failure straight away on the calling thread. Otherwise a task posted to the debug runtime zips
 * the file, uploads the zip and then reports success or failure.
 */
package com.tencent.debugplatform.sdk;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public class WebShotBitmapCallback {
    /**
     * Read through getPushJson when the posted task runs, so a setPushJson call made before then
     * changes what the task uploads with and reports to.
     */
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
            // Failure report here is {"status": -1, "data": "bitmap file is empty"}, and nothing
            // is zipped or uploaded.
            if (bitmapFile == null || !bitmapFile.exists()) {
                report.put("status", -1);
                report.put("data", "bitmap file is empty");
                PushManager.Companion.getInstance().reportStatus(this.pushJson, report.toString());
            } else {
                // The same report object is filled in later by the task; a successful upload
                // leaves it as {"status": 0} with no "data" key.
                DebugEngine.Companion.getInstance().getDebugRuntime().postTaskToThread(new Runnable() {
                    public final void run() {
                        try {
                            String debugPlatformZipFileName = FileUtils.getDebugPlatformZipFileName();
                            File file = new File(debugPlatformZipFileName);
                            // Zipping must finish before the upload, because the File sent is the
                            // zip path, not the bitmap itself.
                            FileUtils.zipFile(bitmapFile, debugPlatformZipFileName);
                            if (new UploadFileManager().uploadFile(file, getPushJson())) {
                                report.put("status", 0);
                            } else {
                                report.put("status", -1);
                                report.put("data", "upload fail");
                            }
                            PushManager.Companion.getInstance().reportStatus(getPushJson(), report.toString());
                        } catch (Throwable thrown) {
                            // Rethrows the original throwable unwrapped, letting checked
                            // exceptions from the JSON or file calls leave run() without being
                            // declared.
                            throw sneakyThrow(thrown);
                        }
                    }

                    // The cast to the type parameter is erased, so the throwable is thrown as it
                    // is and the RuntimeException return type exists only so callers can write
                    // "throw".
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }, 0);
            }
        } catch (Exception e) {
            DebugEngine.Companion.getInstance().getDebugRuntime().log(WebUtils.getWEB_UTILS_TAG(), DebugConstants.LogConstants.INSTANCE.getLOG_ERROR(), "WebShotBitmapCallback exception e = ", (Throwable) e);
        }
    }
}
