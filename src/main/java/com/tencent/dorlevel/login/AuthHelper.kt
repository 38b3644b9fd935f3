/*
 * Logs an account in, or refreshes its token, by sending a WNS request and copying the reply's
 * fields onto the caller's account object. Each public method builds a request packet and wraps it
 * in a ToServiceMsg with a command string. It sends the message through WnsClient.INSTANCE and
 * maps the response inside the returned Observable. The visitor, QQ and WX logins share the
 * "comic_login/login" command and differ in login_type and the credentials they fill in, while
 * refreshToken uses "comic_login/check_login". The passed account is mutated and emitted back, so
 * subscribers get the same instance they handed in.
 */
package com.tencent.dorlevel.login

import android.text.TextUtils
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.account.login.WXAccount
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession
import com.tencent.dorlevel.wns.protocols.comic_center.SCheckLoginReq
import com.tencent.dorlevel.wns.protocols.comic_center.SCheckLoginRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginReq
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.WnsManager
import io.reactivex.Observable

/**
 * The constructor is private, so the only instance is the one held by the companion.
 */
class AuthHelper private constructor() {

    companion object {

        /**
         * Only refreshToken logs with this tag; the login methods pass the same string as a
         * literal.
         */
        const val TAG = "AccountAuthImpl"

        /**
         * Built on first access; Kotlin's default lazy is synchronized, so concurrent first
         * callers share one instance.
         */
        val instance: AuthHelper by lazy { AuthHelper() }

    }

    /**
     * Sends only appid and login_type with no user credential, then copies uin, token, expiry and
     * token type from the reply onto the given account.
     */
    fun loginByVisitor(account: VisitorAccount): Observable<VisitorAccount> {

        val req = SLoginReq()
        req.appid = "<QQ_APP_ID>"
        req.login_type = 0
        val msg = ToServiceMsg.build<SLoginReq> {
            cmd = "comic_login/login"
            requestPacket = req
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SLoginRsp::class.java)
                .map { sLoginRspFromServiceMsg ->
                    val rsp = sLoginRspFromServiceMsg.data
                    // The token is logged only after going through LogUtil.filterKeyForCookie with
                    // a "comic_token=" prefix.
                    LogUtil.debug("AccountAuthImpl", "loginByVisitor success uid=  ${rsp.uin}, ${LogUtil.filterKeyForCookie("comic_token=" + rsp.token)}")
                    account.uin = rsp.uin
                    account.token = rsp.token
                    account.expire = rsp.token_expires
                    account.tokenType = rsp.token_type
                    account
                }
    }

    /**
     * The revert_account_delete value, 0 unless given, goes into the request unchanged; the reply
     * is applied by mapLoginQQAction.
     */
    fun loginByQQ(qqAccount: QQAccount, revert_account_delete: Int = 0): Observable<QQAccount> {
        val req = SLoginReq()
        req.access_token = qqAccount.sessionKey
        req.appid = "<QQ_APP_ID>"
        req.openid = qqAccount.openId
        req.login_type = 1
        req.revert_account_delete = revert_account_delete
        val msg = ToServiceMsg.build<SLoginReq> {
            cmd = "comic_login/login"
            requestPacket = req
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SLoginRsp::class.java)
                .map { sLoginRspFromServiceMsg ->
                    mapLoginQQAction(sLoginRspFromServiceMsg.data, qqAccount)
                }
    }

    /**
     * Besides the token fields, stores the IM signature, copies account_delete_flag into state and
     * copies account_delete_ts into refreshTime. The log prints "***" for a non-empty signature
     * and nothing for an empty one.
     */
    private fun mapLoginQQAction(rsp: SLoginRsp, qqAccount: QQAccount): QQAccount {
        LogUtil.debug("AccountAuthImpl", "loginByQQ success uid="
                + "  ${rsp.uin}, " +
                "imUserSign = ${if (TextUtils.isEmpty(rsp.im_cloud_user_sign)) "" else "***"}, " +
                "${LogUtil.filterKeyForCookie("comic_token=" + rsp.token)}" +
                ", account_delete_flag= ${rsp.account_delete_flag}")
        qqAccount.uin = rsp.uin
        qqAccount.token = rsp.token
        qqAccount.expire = rsp.token_expires
        qqAccount.tokenType = rsp.token_type
        qqAccount.imUserSig = rsp.im_cloud_user_sign
        qqAccount.state = rsp.account_delete_flag
        qqAccount.refreshTime = rsp.account_delete_ts
        return qqAccount
    }

    /**
     * Sends either a code or an openid and access_token pair, then applies the reply much like the
     * QQ path and also stores the returned openid and access token.
     */
    fun loginByWX(wxAccount: WXAccount, revert_account_delete: Int = 0): Observable<WXAccount> {

        val req = SLoginReq()
        // Without an openId the login goes by the authorization code
        if (TextUtils.isEmpty(wxAccount.openId)) {
            // Only the code is set here; openid and access_token are sent in the other branch.
            req.code = wxAccount.sessionKey
        } else {
            req.openid = wxAccount.openId
            req.access_token = wxAccount.sessionKey
        }
        req.appid = "<WX_APP_ID>"
        req.login_type = 2
        req.revert_account_delete = revert_account_delete
        val msg = ToServiceMsg.build<SLoginReq> {
            cmd = "comic_login/login"
            requestPacket = req
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SLoginRsp::class.java)
                .map { sLoginRspFromServiceMsg ->
                    val rsp = sLoginRspFromServiceMsg.data
                    LogUtil.debug("AccountAuthImpl", "loginByWX success uid="
                            + "  ${rsp.uin} , " +
                            "imUserSign = ${if (TextUtils.isEmpty(rsp.im_cloud_user_sign)) "" else "***"}," +
                            " ${LogUtil.filterKeyForCookie("comic_token=" + rsp.token)}" +
                            ", openId: ${rsp.openid}")
                    wxAccount.uin = rsp.uin
                    wxAccount.token = rsp.token
                    wxAccount.expire = rsp.token_expires
                    wxAccount.tokenType = rsp.token_type
                    wxAccount.openUid = rsp.openid
                    // sessionKey, which held the code or access token just sent, is overwritten
                    // with the reply's access_token.
                    wxAccount.sessionKey = rsp.access_token
                    wxAccount.imUserSig = rsp.im_cloud_user_sign
                    wxAccount.state = rsp.account_delete_flag
                    wxAccount.refreshTime = rsp.account_delete_ts
                    wxAccount
                }
    }


    /**
     * The request carries only the current uid session from appDataListener. If the listener is
     * null or returns something other than SUidSession, the safe cast leaves session_data_app
     * null.
     */
    fun refreshToken(account: Account): Observable<Account> {
        val req = SCheckLoginReq()
        req.session_data_app = WnsManager.INSTANCE.appDataListener?.getUidSession() as? SUidSession

        val msg = ToServiceMsg.build<SCheckLoginReq> {
            cmd = "comic_login/check_login"
            requestPacket = req
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SCheckLoginRsp::class.java)
                .map { sLoginRspFromServiceMsg ->
                    val rsp = sLoginRspFromServiceMsg.data
                    // The token fields come from session_data_ext, while the IM signature comes
                    // from the top level of the reply.
                    val cloudInfo = rsp.session_data_ext
                    LogUtil.debug(TAG, "SCheckLoginRsp success uid=  ${cloudInfo.uin}, imUserSign = ${if (TextUtils.isEmpty(rsp.im_cloud_user_sign)) "" else "***"}")
                    account.uin = cloudInfo.uin
                    account.token = cloudInfo.token
                    account.expire = cloudInfo.token_expires
                    account.tokenType = cloudInfo.token_type
                    account.imUserSig = rsp.im_cloud_user_sign
                    // sessionKey changes only for WX accounts and only when the reply's
                    // access_token is non-empty; otherwise the old key stays.
                    if (!TextUtils.isEmpty(cloudInfo.access_token) && account is WXAccount) {
                        account.sessionKey = cloudInfo.access_token
                    }
                    LogUtil.debug(TAG, "SCheckLoginRsp uin: ${account.uin} , ${LogUtil.filterKeyForCookie("token=" + account.token)}, tokenExpires: ${account.expire}${LogUtil.filterKeyForCookie("access_token=" + cloudInfo.access_token)}")
                    account
                }
    }

}
