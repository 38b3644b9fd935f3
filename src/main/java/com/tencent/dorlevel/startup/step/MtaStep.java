/*
 * Starts MTA statistics off the calling path. doStep posts an MtaInitTask to the UI handler and
 * returns true at once, so the true result does not mean MTA is running. The task gets the
 * application from BaseApplicationLike and applies the StatConfig settings: app key, install
 * channel from AppSettings and reporting switches. It then binds the context, registers activity
 * lifecycle callbacks and starts the service.
 */
package com.tencent.dorlevel.startup.step;

import android.app.Application;

import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

public final class MtaStep extends Step{

    // Configures and starts the MTA statistics service.
    static final class MtaInitTask implements Runnable{

        @Override
        public final void run(){
            try{
                Application gApplication = BaseApplicationLike.getBaseApplication().getApplication();
                StatConfig.setAppKey("YOUR_MTA_APP_KEY");
                StatConfig.setInstallChannel(gApplication, AppSettings.channel);
                LogUtil.INSTANCE.i("Step", "market = " + StatConfig.getInstallChannel(gApplication));
                StatConfig.setAutoExceptionCaught(false);
                StatConfig.setEnableSmartReporting(false);
                StatConfig.setEnableConcurrentProcess(true);
                StatConfig.setDebugEnable(false);
                StatService.setContext(gApplication);
                StatService.registerActivityLifecycleCallbacks(gApplication);
                StatService.startStatService(gApplication, "YOUR_MTA_APP_KEY", "3.4.7");
            }catch(Exception e){
                LogUtil.INSTANCE.w("Step", "MTA init failed.", e);
            }
        }

        MtaInitTask() {
        }
    }

    public MtaStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        ThreadManager.INSTANCE.getUIHandler().post(new MtaInitTask());
        return true;
    }
}
