package com.tencent.dorlevel.debug.doraemon.sysinfo

import com.didichuxing.doraemonkit.kit.core.BaseFragment

/**
 * The app's debug pages: DoKit pages (their layout the one onRequestLayout names), which DoKitUniversalActivity
 * hosts.
 */
abstract class DebugBaseFragment : BaseFragment()
