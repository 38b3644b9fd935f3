/*
 * Sets up push handling at startup by initializing BoodoPushHelper, registering live-update
 * actions with LiveUpdater, starting it and then initializing NewMedalCollector. In the main
 * process, once AuthStep has flagged account setup, it also announces the current account as an
 * INITIALIZE account change. The static hasDoStep flag, readable through Companion.getHasDoStep,
 * records that doStep has finished.
 */
package com.tencent.nijigen.startup.step;

import android.app.Application;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.nijigen.account.core.Account;
import com.tencent.dorlevel.event.GlobalEventManager;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.navigation.profile.NewMedalCollector;
import com.tencent.dorlevel.push.BoodoPushHelper;
import com.tencent.dorlevel.push.liveupdate.LiveUpdater;
import com.tencent.nijigen.push.liveupdate.actions.ChannelTabDataUpdateAction;
import com.tencent.nijigen.push.liveupdate.actions.FansNumberOverloadUpdateAction;
import com.tencent.nijigen.push.liveupdate.actions.InteractAction;
import com.tencent.dorlevel.push.liveupdate.actions.NewUserAttentionAction;
import com.tencent.dorlevel.push.liveupdate.actions.OpTabUpdateAction;
import com.tencent.dorlevel.push.liveupdate.actions.RedPointUpdateAction;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.ProcessUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PushStep extends Step{
    public static final Companion Companion;
    private static String TAG;
    /**
     * Set to true only after every other part of doStep has run, so it stays false if an earlier
     * call throws.
     */
    private static final AtomicBoolean hasDoStep;

    public static final class Companion{

        private Companion(){
        }

        public final AtomicBoolean getHasDoStep(){
            return PushStep.hasDoStep;
        }
    }

    static{
        PushStep.TAG = "PushStep";
        Companion = new Companion();
        hasDoStep = new AtomicBoolean(false);
    }

    public PushStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        BoodoPushHelper boodoPushHelper = BoodoPushHelper.INSTANCE;
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Application application = baseApplication.getApplication();
        boodoPushHelper.initialize(application);
        // Each action is registered under its own integer key before LiveUpdater.initialize runs,
        // so all six are in place when the updater starts.
        LiveUpdater.INSTANCE.addUpdateAction(1, new RedPointUpdateAction(12));
        LiveUpdater.INSTANCE.addUpdateAction(5, new OpTabUpdateAction(0, 1, null));
        LiveUpdater.INSTANCE.addUpdateAction(3, new NewUserAttentionAction(8));
        LiveUpdater.INSTANCE.addUpdateAction(4, new InteractAction(8));
        LiveUpdater.INSTANCE.addUpdateAction(6, new ChannelTabDataUpdateAction(0, 1, null));
        LiveUpdater.INSTANCE.addUpdateAction(7, new FansNumberOverloadUpdateAction(0, 1, null));
        LiveUpdater.INSTANCE.initialize();
        NewMedalCollector.INSTANCE.initialize();
        BaseApplicationLike gApplicationLike = BaseApplicationLike.gApplicationLike;
        Application application2 = gApplicationLike.getApplication();
        // Both conditions must hold: the code runs in the main process and AuthStep's
        // account-initialize flag is already true. Otherwise no account event is sent from here.
        if(ProcessUtil.isMainProcess(application2) && AuthStep.Companion.getAccountInitialize().get()){
            Account account = AccountUtil.INSTANCE.getAccount();
            // A null account from AccountUtil skips the notification.
            if(account != null){
                GlobalEventManager.INSTANCE.notifyAccountChanged(new GlobalEventManager.AccountState(GlobalEventManager.AccountChangeType.INITIALIZE, account));
            }
        }
        hasDoStep.set(true);
        LogUtil.INSTANCE.d(TAG, "pushStep init done");
        return true;
    }
}
