/*
 * Hands QbSdk initialization to HybridInitializer as a startup step and always returns true.
 */
package com.tencent.nijigen.startup.step;

import com.tencent.dorlevel.hybrid.HybridInitializer;

public final class QbSdkInitStep extends Step{
    public QbSdkInitStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        HybridInitializer.INSTANCE.initQbSdk();
        return true;
    }
}
