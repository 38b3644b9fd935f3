/*
 * Sets up the database named Laputa_DB when invoked; the async context it receives is not used.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.data.interfaces.DaoExt
import com.tencent.dorlevel.thread.AnkoAsyncContext

object DaoSetupAction : Function1<AnkoAsyncContext<BoodoAccountManager>, Unit> {
    /**
     * 在异步线程中初始化数据库
     */
    override fun invoke(params: AnkoAsyncContext<BoodoAccountManager>) {
        DaoExt.setupDataBase("Laputa_DB")
    }
}
