/*
 * Converts the pipeline's load types to the scheduler's load types, and the scheduler's request
 * levels to Fresco request levels.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.qqlive.imagelib.inject.base.schedule.LoadType;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DraweeScheduleUtils {

    public static LoadType convertLoadTypeToExternal(com.facebook.pipeline_context.LoadType loadType) {
        LoadType result;
        // A null argument throws NullPointerException at the switch. Direct full loads map to
        // IGNORE, as does any unlisted type.
        switch (loadType) {
            case LOAD_FIRST_FRAME_ONLY:
                result = LoadType.LOAD_FIRST_FRAME;
                break;
            case LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY:
                result = LoadType.LOAD_FULL_IMG;
                break;
            case LOAD_FULL_IMAGE_DIRECTLY:
            default:
                result = LoadType.IGNORE;
                break;
        }
        return result;
    }

    public static ImageRequest.RequestLevel convertRequestLevelToExternal(RequestLevel level){
        ImageRequest.RequestLevel result;
        // For example, DISK becomes DISK_CACHE, as used by first-frame cache hits. Any level not
        // listed falls back to FULL_FETCH, the same as NETWORK.
        switch (level){
            case MEMORY:
                result = ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE;
                break;
            case DISK:
                result = ImageRequest.RequestLevel.DISK_CACHE;
                break;
            case NETWORK:
                result = ImageRequest.RequestLevel.FULL_FETCH;
                break;
            default:
                result = ImageRequest.RequestLevel.FULL_FETCH;
                break;
        }
        return result;
    }

}
