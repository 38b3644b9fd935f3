/*
 * Groups plain upload data holders: UploadParams carries title, description, video and cover paths
 * and two flags, UploadListener gets byte progress and a finished UploadResult with ids, URLs,
 * token and code.
 */
package com.tencent.dorlevel.publisher.upload;

public class UploadModels {
    public static final class UploadParams {
        public String title;
        public String description;
        public String videoPath;
        public String coverPath;
        /**
         * New params default to publicly visible with comments disabled.
         */
        public boolean publicVisible = true;
        public boolean commentsEnabled = false;
    }

    public interface UploadListener {
        void onProgress(long uploadedSize, long totalSize);

        void onFinished(UploadResult uploadResult);
    }

    public static final class UploadResult {
        public String videoId;
        public String url;
        public String coverUrl;
        public String token;
        public int code;
    }
}
