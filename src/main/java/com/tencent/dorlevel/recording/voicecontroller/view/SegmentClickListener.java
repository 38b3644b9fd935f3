package com.tencent.dorlevel.recording.voicecontroller.view;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\r\bf\u0018\0 \u00132\u00020\u0001:\u0001\u0013J\b\u0010\u0002\u001a\u00020\u0003H&J\u0018\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0003H&J\b\u0010\t\u001a\u00020\u0003H&J(\u0010\n\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u00072\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u00032\u0006\u0010\u000e\u001a\u00020\u0003H&J\b\u0010\u000f\u001a\u00020\u0005H&J\b\u0010\u0010\u001a\u00020\u0005H&J\u0010\u0010\u0011\u001a\u00020\u00052\u0006\u0010\f\u001a\u00020\u0007H&J\b\u0010\u0012\u001a\u00020\u0003H&\u00a8\u0006\u0014"}, d2 = {"Lcom/tencent/dorlevel/recording/voicecontroller/view/SegmentClickListener;", "", "checkIfAudioRecordInited", "", "onNextSegmentBtnClick", "", "nextPos", "", "needRecord", "onPermissionRequest", "onRecordButtonClick", "state", "position", "fromUser", "continuousMode", "onRecordNextSegmentBtnClick", "onRecordNextSegmentBtnExpouse", "onSegmentLayoutClick", "shouldInterceptRecordButtonClick", "Companion", "app_release"})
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

    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/dorlevel/recording/voicecontroller/view/SegmentClickListener$Companion;", "", "()V", "RE_RECORD", "", "START", "STOP", "app_release"})
    public static final class Companion {
        public static final int RE_RECORD = 2;
        public static final int START = 0;
        public static final int STOP = 1;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
