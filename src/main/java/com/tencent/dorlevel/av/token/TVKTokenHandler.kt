/*
 * Fetches and refreshes a video token over WNS. Each call builds a request packet, wraps it in a
 * ToServiceMsg with its command path, and sends it through WnsClient. The typed response is then
 * mapped into a TVKTokenWrapper by the shared buildTokenResult. The object keeps no state besides
 * its log tag, so the calls can be made in any order.
 */
package com.tencent.dorlevel.av.token

import io.reactivex.Observable
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.av.token2.TokenInfo2
import com.tencent.dorlevel.av.token2.TVKTokenManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetTxVideoTokenReq
import com.tencent.dorlevel.wns.protocols.community.SGetTxVideoTokenRsp
import com.tencent.dorlevel.wns.protocols.community.SRefreshTxVideoTokenReq
import com.tencent.dorlevel.wns.protocols.community.SRefreshTxVideoTokenRsp
import com.tencent.dorlevel.wns.protocols.community.STxVideoInnerToken
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

object TVKTokenHandler {
    private const val TAG = "TVKTokenHandler"

    /**
     * The request is sent empty. Only map is applied to the result, so a transport error reaches
     * subscribers unchanged, while a server-side failure arrives as a normal wrapper with a
     * nonzero ret.
     */
    internal fun getTxVideoToken(): Observable<TVKTokenManager.TVKTokenWrapper> {
        val req = SGetTxVideoTokenReq()
        val oo_ = ToServiceMsg.build<SGetTxVideoTokenReq>({
            setCmd("community.TencentVideoMtServer.TencentVideoMtObj/GetTxVideoToken")
            setRequestPacket(req)
        })
        LogUtil.debug(TAG, "[tvk] get token to server")
        return WnsClient.INSTANCE.sendWnsRequest(oo_, SGetTxVideoTokenRsp::class.java).map {
            LogUtil.debug(TAG, "[tvk] get token response from server: ret=${it.data.ret}," +
                    " msg=${it.data.err_msg}")
            buildTokenResult(it.data.ret, it.data.err_msg, it.data.token)
        }
    }

    /**
     * oldToken is packed with the same field pairing that buildTokenResult reads back: refreshTime
     * goes into vuserid, token into vusession and issueTime into expire. A TokenInfo2 returned by
     * either call can therefore be passed here unchanged.
     */
    internal fun refreshVideoToken(oldToken: TokenInfo2): Observable<TVKTokenManager.TVKTokenWrapper> {
        val req = SRefreshTxVideoTokenReq()
        val token = STxVideoInnerToken()
        token.vuserid = (oldToken.refreshTime)
        token.vusession = (oldToken.token)
        token.expire = (oldToken.issueTime)
        req.token = (token)
        val oo_ = ToServiceMsg.build<SRefreshTxVideoTokenReq>({
            setCmd("community.TencentVideoMtServer.TencentVideoMtObj/RefreshTxVideoToken")
            setRequestPacket(req)
        })
        LogUtil.debug(TAG, "[tvk] refresh token to server")
        return WnsClient.INSTANCE.sendWnsRequest(oo_, SRefreshTxVideoTokenRsp::class.java).map {
            LogUtil.debug(TAG, "[tvk] refresh token response from server: ret=${it.data.ret}," +
                    " msg=${it.data.err_msg}")
            buildTokenResult(it.data.ret, it.data.err_msg, it.data.token)
        }
    }

    /**
     * Shared by get and refresh. On a nonzero ret the wrapper carries only ret, eventId and errorMsg
     * and its token stays unset, so callers must check ret-derived fields before using it.
     */
    private fun buildTokenResult(ret: Int, errMsg: String?, innerToken: STxVideoInnerToken): TVKTokenManager.TVKTokenWrapper {
        val tokenWrapper = TVKTokenManager.TVKTokenWrapper()
        // Only ret 0 produces a token. For example, issueTime 7200 with a server time of 1,000,000
        // gives an expireTime of 7,200,000 + 1,000,000 = 8,200,000.
        if (ret == 0) {
            var info = TokenInfo2()
            info.refreshTime = innerToken.vuserid
            info.token = innerToken.vusession
            info.issueTime = innerToken.expire
            // absolute expiry: lifetime scaled by 1000 plus the current server time
            info.expireTime = info.issueTime * 1000 + BaseApplicationLike.getServerTime()
            tokenWrapper.token = info
        } else {
            tokenWrapper.ret = ret
            // eventId reuses ret, so both fields carry the same server code.
            tokenWrapper.eventId = ret
            tokenWrapper.errorMsg = errMsg
        }
        return tokenWrapper
    }
}
