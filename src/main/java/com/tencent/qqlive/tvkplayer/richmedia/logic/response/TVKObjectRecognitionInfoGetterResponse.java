/*
 * Holds the result of an object-recognition getter as a list of entries, each with a time in
 * milliseconds, an int type and a star id. getRichMediaGetterType returns 1, and the response
 * factory uses that value to cast a generic getter response to this class.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.response;

import java.util.ArrayList;

/**
 * 物体识别回包
 */

public class TVKObjectRecognitionInfoGetterResponse extends TVKRichMediaInfoGetterResponse {

    private ArrayList<TVKObjectRecognitionInfoGetterResponseData> responseDatas;

    @Override
    public int getRichMediaGetterType() {
        // This must stay equal to the value the response factory switches on, because case 1 there
        // casts to this class.
        return 1;
    }

    public ArrayList<TVKObjectRecognitionInfoGetterResponseData> getResponseDatas() {
        // Returns the stored list itself, not a copy. It is null until setResponseDatas is called.
        return responseDatas;
    }

    public void setResponseDatas(ArrayList<TVKObjectRecognitionInfoGetterResponseData> responseDatas) {
        this.responseDatas = responseDatas;
    }

    public static class TVKObjectRecognitionInfoGetterResponseData {
        private long timeMs;
        private int type;
        private String starId;

        public long getTimeMs() {
            return timeMs;
        }

        public void setTimeMs(long timeMs) {
            this.timeMs = timeMs;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStarId() {
            return starId;
        }

        public void setStarId(String starId) {
            this.starId = starId;
        }
    }
}
