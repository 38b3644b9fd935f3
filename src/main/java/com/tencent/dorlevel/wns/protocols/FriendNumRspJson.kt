package com.tencent.dorlevel.wns.protocols

import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumRsp
import com.tencent.dorlevel.wns.protocols.community.QQFriendInfo
import org.json.JSONObject

/**
 * The QQ-friend count answer read back from its cached JSON (the follow tab keeps it on disk):
 * the same field names as the JCE struct.
 */
fun JSONObject.toFriendNumRsp(): GetBoodoQQFriendNumRsp {
    val rsp = GetBoodoQQFriendNumRsp()
    rsp.ret = optInt("ret")
    rsp.errMsg = optString("errMsg")
    rsp.qqFriendBoodoNum = optInt("qqFriendBoodoNum")
    val list = ArrayList<QQFriendInfo>()
    optJSONArray("qqFriendList")?.toArrayList<Any>()?.forEach { obj ->
        (obj as? JSONObject)?.let { list.add(it.toQQFriendInfo()) }
    }
    // qqFriendList is always set, and empty when "qqFriendList" is absent.
    rsp.qqFriendList = list
    rsp.qqFriendJumpUrl = optString("qqFriendJumpUrl")
    return rsp
}

fun JSONObject.toQQFriendInfo(): QQFriendInfo {
    val info = QQFriendInfo()
    info.uin = optLong("uin")
    info.avatar = optString("avatar")
    info.hasFollow = optInt("hasFollow")
    info.hasFollowMe = optInt("hasFollowMe")
    info.userFlag = optInt("userFlag")
    info.qqNick = optString("qqNick")
    info.appNick = optString("appNick")
    info.isInvite = optInt("isInvite")
    return info
}
