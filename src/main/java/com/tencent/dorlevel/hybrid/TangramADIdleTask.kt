/*
 * An idle task that initializes the Tangram ad SDK at most once per process, unless a config
 * blacklist blocks it. The shared isInit flag records whether init has happened, and run uses it
 * to choose its return code.
 */
package com.tencent.dorlevel.hybrid

import com.qq.e.ads.tangram.TangramAdManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import java.util.concurrent.atomic.AtomicBoolean

class TangramADIdleTask(id: Int = 18) : HybridIdleTaskHelper.IdleTask(id) {
    // 未初始化时执行初始化并返回1，否则返回2
    override fun run(): Int {
        var code = 2
        // A blacklisted initSDK call still yields 1 but leaves isInit false, so each later run
        // checks the blacklist again.
        if (!isInit.get()) {
            initSDK()
            code = 1
        }
        return code
    }

    companion object {

        fun initSDK() {
            if (isBlackList()) {
                return
            }
            // compareAndSet lets only one caller, across threads, reach init.
            if (isInit.compareAndSet(false, true)) {
                TangramAdManager.getInstance().init(
                    BaseApplicationLike.gApplicationLike.application, "YOUR_TANGRAM_APP_ID", null
                )
            }
        }

        var isInit = AtomicBoolean(false)
        private const val SDK_CONFIG_OBJECT_NAME = "sdk_config"
        private const val SDK_COMMON_API_BLACK_LIST = "gdt_common_api_forbidden_list"
        /**
         * Delegates to CommonConfig with the sdk_config object name and the forbidden-list key.
         * initSDK skips init when this returns true.
         */
        fun isBlackList(): Boolean {
            return CommonConfig.isBlackApi(
                SDK_CONFIG_OBJECT_NAME,
                SDK_COMMON_API_BLACK_LIST
            )
        }
    }
}
