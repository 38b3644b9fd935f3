package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.account.core.AccountConfig
import com.tencent.dorlevel.login.AccountAuthImpl
import com.tencent.dorlevel.login.AccountSecurityImpl
import com.tencent.dorlevel.login.BoodoAccountManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

class InitAccountStep : Step {
	companion object {
		const val TAG = "InitAccountStep"

		/** Set once the account is initialised; PushStep posts the INITIALIZE account event after it. */
		val authFinish = AtomicBoolean(false)
	}

	constructor(stepName: String) : super(stepName)

	override fun doStep(): Boolean {
		LogUtil.debug(TAG, "now initialize account!")
		// Built before either manager is initialised, so AccountManager.init gets a complete
		// config.
		val accountConfig = AccountConfig.build {
			// Uses the application context, which lives as long as the process.
			context = BaseApplicationLike.gApplicationLike.application
			log = AppLog
			threadManager = ThreadManager2
			accountAuth = AccountAuthImpl.instance
			accountSecurity = AccountSecurityImpl ()
		}
		BoodoAccountManager.initialize()
		// Runs after BoodoAccountManager.initialize(); the order is kept as written.
		com.tencent.dorlevel.account.AccountManager.accountManager.config = accountConfig
		// The account kept between runs (or a visitor's) becomes the current one on the UI thread.
		com.tencent.dorlevel.login.AccountFromDbReader.invoke()
		authFinish.set(true)
		return true
	}
}
