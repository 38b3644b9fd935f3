/*
 * Startup step that calls ReChargeManager.initMidas once right away and again after each LOGIN
 * account change. Every change is logged with the current uid and its type.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.pay.ReChargeManager
import com.tencent.dorlevel.utils.LogUtil

class MidasStep: Step{
    constructor(stepName:String): super(stepName)

    override fun doStep(): Boolean {
        ReChargeManager.initMidas()
        subscribeAccountChange(this){
            LogUtil.debug("MidasStep", "init subscribeAccountChange uid = ${AccountUtil.LoginState.uid} , it.type = ${it.type}")
            // Only LOGIN repeats the init; other change types are just logged.
            if(it.type == GlobalEventManager.AccountStateType.LOGIN){
                ReChargeManager.initMidas()
            }
        }
        return true
    }

}
