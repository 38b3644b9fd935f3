/*
 * Extension lambda that passes an account state change on to the receiver's handleAccountChange.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.event.GlobalEventManager

val recommendUtilAccountChangeHandler: RecommendUtil.(GlobalEventManager.AccountState) -> Unit =
    { handleAccountChange(it) }
