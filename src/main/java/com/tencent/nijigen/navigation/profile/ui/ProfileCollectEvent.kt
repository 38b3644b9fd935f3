/*
 * Bus event carrying whether posts are checked, read through isPostChecked.
 */
package com.tencent.nijigen.navigation.profile.ui

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class ProfileCollectEvent(private val postChecked: Boolean) : RxBaseEvent() {
	fun isPostChecked() = postChecked
}
