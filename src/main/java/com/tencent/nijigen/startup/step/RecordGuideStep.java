/*
 * Initializes GuideStatus and then checks the guide status. A static flag makes later calls in the
 * same process skip both, and doStep always returns true.
 */
package com.tencent.nijigen.startup.step;

import com.tencent.dorlevel.startup.step.Step;

import com.tencent.nijigen.recording.GuideStatus;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordGuideStep extends Step{
    public static final Companion Companion;
    private static final AtomicBoolean isInitRecordGuideStep;

    public static final class Companion{

        private Companion(){
        }
    }

    static{
        Companion = new Companion();
        isInitRecordGuideStep = new AtomicBoolean(false);
    }

    public RecordGuideStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        if(!isInitRecordGuideStep.get()){
            // The flag is set before the GuideStatus calls, so if either throws, later calls will
            // not retry them.
            isInitRecordGuideStep.set(true);
            GuideStatus.INSTANCE.init();
            GuideStatus.INSTANCE.checkGuideStatus();
        }
        return true;
    }
}
