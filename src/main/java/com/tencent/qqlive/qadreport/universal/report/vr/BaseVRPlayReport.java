package com.tencent.qqlive.qadreport.universal.report.vr;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.universal.UVPlayerEvent;

import java.util.HashMap;
import java.util.Map;

/** Base of the panorama playback reports: the player event and the ad's VR report parameters. */
abstract class BaseVRPlayReport implements IVRPlayReport {
    protected final UVPlayerEvent mPlayerEvent;
    protected final Map<String, ?> mVRParams;

    BaseVRPlayReport(@NonNull UVPlayerEvent playerEvent, Map<String, ?> vrParam) {
        this.mPlayerEvent = playerEvent;
        this.mVRParams = vrParam;
    }

    /** The ad's VR parameters, then the event's own VR parameters over them. */
    protected Map<String, Object> createCommonParams() {
        Map<String, Object> params = new HashMap<>();
        if (mVRParams != null) {
            params.putAll(mVRParams);
        }
        if (mPlayerEvent.extraVRParams != null) {
            params.putAll(mPlayerEvent.extraVRParams);
        }
        return params;
    }
}
