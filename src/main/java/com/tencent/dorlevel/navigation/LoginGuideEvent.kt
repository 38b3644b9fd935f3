package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

/**
 * Asks the main screen to show or hide its login guide.
 *
 * @param isShown show the new-style login guide
 * @param needAnim slide the bottom guide in or out
 * @param showOldGuide the old-style login guide may show instead
 */
class LoginGuideEvent(val isShown: Boolean, val needAnim: Boolean = false, val showOldGuide: Boolean = false) : RxBaseEvent()
