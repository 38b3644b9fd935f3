package com.tencent.adcore.tad.service.dsr;

import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.adcore.utility.AdAudioRecorder;

import java.util.ArrayList;

/** Stand-in (missing from the tree): what DsrManager tells the page of a voice recording and its recognition. */
public interface IDsrStatusListener {
    void onAuthorized(boolean isAuthorized);

    void onRecordSuccess(AdAudioRecorder.RecordParam param, byte[] data);

    void onRecordFailed(String reason, String details);

    void onDsrFinished(ArrayList<DsrServerProxy.DsrResult> result);

    void onDsrFailed(String type, String errorMsg);

    void onDsrVolumeUpdate(double volume);

    void onRecordTimeOut();
}
