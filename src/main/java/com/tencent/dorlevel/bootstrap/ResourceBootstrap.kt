package com.tencent.dorlevel.bootstrap

import com.tencent.dorlevel.resource.ResourceManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * Runs right after [ResourceManager.Loader.init]: makes sure the resource directory the loader was
 * given exists, so later downloads can write into it.
 */
class ResourceBootstrap {
    companion object {
        private const val TAG = "ResourceBootstrap"

        fun init() {
            val dir = ResourceManager.Loader.rootDir
            if (dir == null) {
                LogUtil.warn(TAG, "ResourceManager.Loader has not been initialised")
                return
            }
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtil.warn(TAG, "cannot create resource dir ${dir.path}")
            }
        }
    }
}
