package com.tencent.dorlevel.recording.voicecontroller.view;


public interface SegmentClickListener {
    int RE_RECORD = 2;
    int START = 0;
    int STOP = 1;
    Companion Companion_2 = Companion.$$INSTANCE;

    boolean checkIfAudioRecordInited();

    void onNextSegmentBtnClick(int nextPos, boolean needRecord);

    boolean onPermissionRequest();

    void onRecordButtonClick(int state, int position, boolean fromUser, boolean continuousMode);

    void onRecordNextSegmentBtnClick();

    void onRecordNextSegmentBtnExpouse();

    void onSegmentLayoutClick(int position);

    boolean shouldInterceptRecordButtonClick();

    public static final class Companion {
        public static final int RE_RECORD = 2;
        public static final int START = 0;
        public static final int STOP = 1;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
