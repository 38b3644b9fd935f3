/*
 * Builds a friend-count request with a fixed command and an empty request packet. It sends the
 * request on the wns scheduler and delivers only the response data on the main thread.
 */
package com.tencent.dorlevel.navigation.attention

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumReq
import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object QQAvatarBindUtil {
  fun getQQFriends(): Observable<GetBoodoQQFriendNumRsp> {
    val request = ToServiceMsg.build<GetBoodoQQFriendNumReq> {
      cmd = "community.FansServer.FansObj/getBoodoQQFriendNum"
      requestPacket = GetBoodoQQFriendNumReq()
    }
    return WnsClient.INSTANCE.sendWnsRequest(request,
        GetBoodoQQFriendNumRsp::class.java)
        .subscribeOn(ThreadManager2.Schedulers.wns)
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.data }
  }
}
