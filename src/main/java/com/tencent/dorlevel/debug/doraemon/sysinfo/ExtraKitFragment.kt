package com.tencent.dorlevel.debug.doraemon.sysinfo

import com.tencent.dorlevel.R

/**
 * DoKitUniversalActivity's third page (index 103), the extra tools: neither version says which tools it lists,
 * so it shows the system-info page's list, empty.
 */
class ExtraKitFragment : DebugBaseFragment() {

    override fun onRequestLayout(): Int = R.layout.dk_fragment_sys_info
}
