package com.tencent.ugc;

/**
 * Stand-in for the type definitions of the cloud video upload SDK (not served to this build):
 * only the members the app uses. See TXUGCPublish.
 */
public class TXUGCPublishTypeDef {

    /**
     * What to upload: the local video file and the upload signature the app's back end issued. Unset fields are
     * empty (the app reads title before it sets it).
     */
    public static class TXPublishParam {
        /** The upload signature. */
        public String signature = "";
        public String videoPath = "";
        public String coverPath = "";
        /** The app sets its signature here. */
        public String title = "";
    }

    /** The outcome of one upload: retCode 0 = uploaded, with the video's id and url. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
