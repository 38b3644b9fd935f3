/*
 * Runs an app-upgrade check as a startup step: it fetches the Application from the base
 * application holder, passes it to the upgrade manager, and then reports success.
 */
package com.tencent.dorlevel.startup.step;

import android.app.Application;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.upgrade.BoodoUpgradeManager;

public final class UpgradeStep extends Step{
    private static final String TAG = "UpgradeStep";
    public static final Companion Companion;

    public static final class Companion{

        private Companion(){
        }
    }

    static{
        // The Companion instance is built once in the static initializer and holds no members.
        Companion = new Companion();
    }

    public UpgradeStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        BoodoUpgradeManager boodoUpgradeManager = BoodoUpgradeManager.INSTANCE;
        // If this returns null, the next line throws a NullPointerException, so the base
        // application must already be set when the step runs.
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Application application = baseApplication.getApplication();
        // Checks for an app upgrade with the fixed string "101". The step returns true whatever
        // the check finds.
        boodoUpgradeManager.checkAppVersionUpgrade(application, "101");
        return true;
    }
}
