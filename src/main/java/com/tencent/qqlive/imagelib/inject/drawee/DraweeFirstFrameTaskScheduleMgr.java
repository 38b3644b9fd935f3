/*
 * Receives pipeline callbacks for a delegate's NetworkPipelineContext and turns them into the base
 * manager's request events, keyed by request id. onSubmit first stores the id on the context, and
 * DraweeFirstFrameImageDelegate.onFetchSuccess later compares against that id. Submit events carry
 * the load type mapped by DraweeScheduleUtils. Success events report whether the result is
 * animated and whether its format is a first-frame format.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.O0000Oo0.O00000o0_2;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.NetworkPipelineStatus;
import com.facebook.pipeline_context.PipelineCallback;
import com.tencent.qqlive.imagelib.inject.base.schedule.BaseImageTaskScheduleMgr;

public class DraweeFirstFrameTaskScheduleMgr extends BaseImageTaskScheduleMgr implements
        PipelineCallback,
        ControllerListenerDelegate {

    @Override
    public void onSubmit(String requestId, Object extra) {
        // An extra that is not a NetworkPipelineContext produces no submit event and no stored id.
        if (extra instanceof NetworkPipelineContext) {
            NetworkPipelineContext pipelineContext = (NetworkPipelineContext) extra;
            pipelineContext.setRequestId(requestId);
            String requestUrl = pipelineContext.getImgUrl();
            com.tencent.qqlive.imagelib.inject.base.schedule.LoadType loadType =
                    DraweeScheduleUtils.convertLoadTypeToExternal(pipelineContext.getLoadType());
            onRequestSubmit(requestId, loadType, requestUrl);
        }
    }

    @Override
    public void onFinalImageSet(String requestId, Object imageInfo, Animatable animatable) {
        boolean hasAnim = animatable != null;
        // False when imageInfo is not an O00000o0_2 or its format is null; otherwise the format
        // itself decides.
        boolean isFirstFrame = (imageInfo instanceof O00000o0_2)
            && ((O00000o0_2) imageInfo).getImageFormat() != null
            && ((O00000o0_2) imageInfo).getImageFormat().isFirstFrameFormat();
        onRequestSuccess(requestId, hasAnim, isFirstFrame);
    }

    @Override
    public void onFailure(String requestId, Throwable error) {
        onRequestFailed(requestId, error);
    }

    @Override
    public void onRelease(String requestId) {
        onRequestReleased(requestId);
    }

    public void onForceCanceled(String requestId, String lastImgUrl, NetworkPipelineStatus lastStatus, LoadType lastLoadType) {
        onRequestCanceled(requestId);
    }
}
