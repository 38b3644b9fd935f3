package com.tencent.dorlevel.debug

import android.os.Bundle
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.debug.doraemon.sysinfo.ConfigViewFragment

/**
 * The debug screen DebugHelper opens: the device's figures and the app's common config (ConfigViewFragment), the
 * intent's extras ("debug_info_type") as the page's arguments.
 */
class DebugSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ConfigViewFragment().apply { arguments = intent.extras })
                .commitAllowingStateLoss()
        }
    }
}
