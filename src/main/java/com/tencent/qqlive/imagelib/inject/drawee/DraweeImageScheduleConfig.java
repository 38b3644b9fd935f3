/*
 * A static facade over ImageScheduleConfig for the Drawee package, where every getter simply
 * delegates. init also copies the debug flag into NetworkPipelineContextHelper.IS_DEBUG, so the
 * pipeline's flag follows the params only when init is called through this class.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import com.facebook.pipeline_context.NetworkPipelineContextHelper;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfigParams;
import com.tencent.qqlive.imagelib.inject.base.report.IImageScheduleRecord;

public class DraweeImageScheduleConfig {

    public static void init(ImageScheduleConfigParams params){
        ImageScheduleConfig.init(params);
        NetworkPipelineContextHelper.IS_DEBUG = params.mIsDebug;
    }

    public static boolean isDebug() {
        return ImageScheduleConfig.isDebug();
    }

    public static IImageScheduleRecord getRecorder() {
        return ImageScheduleConfig.getRecorder();
    }

    public static boolean isOpenSchedule() {
        return ImageScheduleConfig.isOpenSchedule();
    }

    public static void switchScheduleStatus(){
        ImageScheduleConfig.switchScheduleStatus();
    }

    public static ImageScheduleConfigParams.ScheduleType getScheduleType(){
        return ImageScheduleConfig.getScheduleType();
    }
}
