/*
 * Checks whether the logged-in account's token is still valid before reader start-up goes on, and
 * refreshes it when it is not. onNext sets the token-check error message first. It then either
 * posts a MangaEngineEvent carrying MangaFetchInfoState at once, or passes an anonymous callback
 * to refreshToken. That callback picks the next state: MangaFetchInfoState when auth succeeds or
 * login finishes, and MangaErrorState, with the error fields filled in, when auth fails. Each step
 * forward is posted through RxBus as a type 0 event, with the view model as arg1.
 */
package com.tencent.dorlevel.reader.startup

import android.os.Bundle
import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.account.core.AccountAuth
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.login.AccountAuthImpl
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.viewmodel.MangaReaderStates
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.utils.LogUtil

class MangaCheckTokenState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        // Set before any check, so a later MangaErrorState reports the token-check message unless
        // the auth failure bundle replaces it.
        viewModel.errorMsg = MangaReaderStates.ErrorMessages.tokenCheck
        LogUtil.instance.debug(TAG,
                "[2] check token, mangaId=${viewModel.mangaId} chapterId=${viewModel.chapterId}")
        // A valid token skips the refresh and goes straight to MangaFetchInfoState. Otherwise the auth
        // callback picks the next state.
        if (!checkTokenIsEffective()) {
            refreshToken(object : AccountAuth.AccountAuthCallback {
                override fun onAuthFinished(result: Int, data: Bundle?) {
                    // Result codes other than 0 and 1 post no event, so start-up does not move on
                    // from this state.
                    when (result) {
                        0 -> {
                            LogUtil.instance.debug("AccountAuthImpl",
                                    "[2] refreshToken success ${AccountUtil.LoginState.account?.uin}")
                            RxBus.post(MangaEngineEvent(0, MangaFetchInfoState(), viewModel))
                        }
                        1 -> {
                            LogUtil.instance.error("AccountAuthImpl",
                                    "[2] refreshToken fail: ${AccountUtil.LoginState.account?.uin}")
                            // 200002 is only a default for both fields. A non-null bundle replaces
                            // errorCode with its "key_code" value, which is 0 if the key is
                            // missing, and replaces errorMsg with "key_msg", or an empty string if
                            // that is missing.
                            viewModel.state = 200002
                            viewModel.errorCode = 200002
                            data?.let {
                                val code = it.getInt("key_code")
                                viewModel.errorCode = code
                                viewModel.errorMsg = it.getString("key_msg") ?: ""
                            }
                            RxBus.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
                        }
                    }
                }

                // Moves on to MangaFetchInfoState whatever the login result or account.
                override fun onLoginFinished(result: Int, account: Account?, args: AccountAuth.AccountAuthCallback.LoginError?) {
                    LogUtil.instance.debug(TAG,
                            "[2] login finished, mangaId=${viewModel.mangaId} chapterId=${viewModel.chapterId}")
                    RxBus.post(MangaEngineEvent(0, MangaFetchInfoState(), viewModel))
                }
            })
        } else {
            LogUtil.instance.debug(TAG,
                    "[2] token is effective mangaId=${viewModel.mangaId} chapterId=${viewModel.chapterId}")
            RxBus.post(MangaEngineEvent(0, MangaFetchInfoState(), viewModel))
        }
    }

    /**
     * Does nothing, so it does not stop the callback that was handed to refreshToken.
     */
    override fun onCancel() {
    }

    /**
     * A null account counts as not effective, the same as an expired one, so both cases go to
     * refreshToken.
     */
    private fun checkTokenIsEffective(): Boolean {
        val account = AccountUtil.LoginState.account
        return account != null && !account.isExpired()
    }

    private fun refreshToken(authCallback: AccountAuth.AccountAuthCallback) {
        val account = AccountUtil.LoginState.account
        if (account != null) {
            AccountAuthImpl.instance.refreshAuth(account, authCallback)
        } else {
            // With no account there is nothing to refresh, so the failure branch runs at once with
            // no bundle. This leaves errorCode at 200002 and errorMsg at the token-check message.
            authCallback.onAuthFinished(1)
        }
    }
}
