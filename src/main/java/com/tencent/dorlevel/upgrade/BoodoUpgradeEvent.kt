package com.tencent.dorlevel.upgrade

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Posted when an upgrade starts to show (the upgrade dialog comes up); [type] is 1 for a forced
 * upgrade, 0 otherwise. Open prompts (the sign-in dialog) close on it.
 */
class BoodoUpgradeEvent(val type: Int) : RxBaseEvent()
