package com.tencent.dorlevel.navigation.data

import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumRsp

/**
 * Data the main screen shares with its tabs through NavigationViewModel.
 *
 * @param friendNumRsp the QQ friends on the app, read from the follow tab's local cache
 */
class NavigationData(var friendNumRsp: GetBoodoQQFriendNumRsp? = null)
