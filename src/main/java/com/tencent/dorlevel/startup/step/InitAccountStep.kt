package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.account.core.AccountConfig
import com.tencent.dorlevel.login.AccountAuthImpl
import com.tencent.dorlevel.login.AccountSecurityImpl
import com.tencent.dorlevel.login.BoodoAccountManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil

class InitAccountStep : Step {
	companion object {
		const val TAG = "InitAccountStep"
	}

	constructor(stepName: String) : super(stepName)

	override fun doStep(): Boolean {
		LogUtil.debug(TAG, "now initialize account!")
		// Built before either manager is initialised, so AccountManager.init gets a complete
		// config.
		val accountConfig = AccountConfig.create {
			// Uses the application context, which lives as long as the process.
			setContext(BaseApplicationLike.gApplicationLike.application)
			setLog(LogUtil)
			setThreadManager(ThreadManager2)
			configure(AccountAuthImpl.instance)
			setAccountSecurity(AccountSecurityImpl ())
		}
		BoodoAccountManager.initialize()
		// Runs after BoodoAccountManager.initialize(); the order is kept as written.
		com.tencent.dorlevel.account.Account.AccountManager.init(accountConfig)
		return true
	}
}
