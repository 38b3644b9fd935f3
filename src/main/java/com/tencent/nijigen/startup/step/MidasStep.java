/*
 * Queues a Midas idle task on the hybrid idle-task helper only when ReChargeManager reports it is
 * initialized; otherwise nothing is queued, and doStep returns true either way.
 */
package com.tencent.nijigen.startup.step;

import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper;
import com.tencent.dorlevel.pay.ReChargeManager;

public final class MidasStep extends Step{
    public MidasStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        if(ReChargeManager.INSTANCE.isInited()){
            HybridIdleTaskHelper.Companion.getInstance().addIdleTask(new HybridIdleTaskHelper.MidasIdleTask(0, 1, null));
        }
        return true;
    }
}
