package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.imagepipeline.O0000o0.O00000o0_2;
import com.tencent.qqlive.imagelib.inject.base.schedule.LoadType;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DraweeScheduleUtils {

    /**
     * LOAD_FULL_IMAGE_DIRECTLY and any type not listed map to IGNORE. A null loadType throws
     * NullPointerException at the switch.
     */
    public static LoadType convertLoadTypeToExternal(com.facebook.pipeline_context.LoadType loadType) {
        LoadType result;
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

    /**
     * NETWORK and any level not listed map to FULL_FETCH. A null level throws NullPointerException
     * at the switch.
     */
    public static O00000o0_2.O00000Oo_2 convertRequestLevelToExternal(RequestLevel level){
        O00000o0_2.O00000Oo_2 result;
        switch (level){
            case MEMORY:
                result = O00000o0_2.O00000Oo_2.BITMAP_MEMORY_CACHE;
                break;
            case DISK:
                result = O00000o0_2.O00000Oo_2.DISK_CACHE;
                break;
            case NETWORK:
                result = O00000o0_2.O00000Oo_2.FULL_FETCH;
                break;
            default:
                result = O00000o0_2.O00000Oo_2.FULL_FETCH;
                break;
        }
        return result;
    }

}
