/*
 * Gates VIP-only player actions behind login and VIP payment, then replays them once the user
 * qualifies. Each click handler stores a closure in actionMap under an event id and calls
 * playOnVipStateOrLogin, which runs the closure at once for a VIP, or opens the login dialog or
 * the TVK H5 pay page. Login success refreshes user info with that event id, and the pay page's
 * success URL carries baseActionId. The later update from the UserInfoManager observer is routed
 * by its event id in onUserInfoChanged. For login type 2, a VIP action also waits for a TVK token
 * through playOnTokenReceive, which onTVKTokenChanged fires or drops. Both observers are
 * registered in onAttachedToWindow and removed in onDetachedFromWindow.
 */
package com.tencent.dorlevel.av.decorator

import android.util.SparseArray
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.business.tvkpay.TvkPayBusiness
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.av.player.PlayerUserInfo
import com.tencent.dorlevel.av.tvk.pay.TVKH5PayHelper
import com.tencent.dorlevel.av.token2.TVKTokenManager
import com.tencent.dorlevel.av.token2.TVKTokenManager.TVKTokenWrapper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.login.UserInfoManager
import com.tencent.dorlevel.login.UserInfoManager.UserInfoWrapper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.UserData
import java.util.Observer

/**
 * 用于管理Player用户信息，处理用户播放相关流程
 */
class UserInfoDecorator : BaseVideoDecorator(), VideoViewDecorator.RespondWindowState,
    VideoViewDecorator.RespondControllerBusiness, VideoViewDecorator.InstigateUserInfo {

    companion object

    //用户信息的监听器
    private var loginObserver: Observer? = null

    //TVK平台的登录态监听者
    private var tvkTokenObserver: Observer? = null

    //是否为VIP
    private var isVip = false

    //发起充值的事件ID，充值完成后据此执行对应的动作
    private var pendingEventId = 0

    //待切换的清晰度
    private var currentDefinition: VideoDefinition? = null

    //是否需要在播放器准备就绪后再播放
    private var needPlayOnPlayerReady = false

    //当获取到TVKToken后需要立即播放的操作
    private var playOnTokenReceive: (() -> Unit)? = null

    //事件ID的基数，同时作为充值成功的事件ID
    private val baseActionId = hashCode()

    //按事件ID记录待执行的播放动作
    private val actionMap = SparseArray<() -> Unit>()
    /**
     * Ids are offsets from this instance's hashCode. With hashCode 1000: play 1001, open VIP 1002,
     * switch definition 1003, corner recharge 1004, and 1000 itself marks a user-info update after
     * recharge success.
     */
    private val playActionId = baseActionId + 1
    private val openVipActionId = baseActionId + 2
    private val switchDefinitionActionId = baseActionId + 3
    private val eventWhenRechargeId = baseActionId + 4

    /**
     * Queues a user-info refresh of the player under eventWhenRechargeId. It runs now for a VIP,
     * otherwise after login or payment succeeds.
     */
    override fun onTopRightCornerOpenVipClick() {
        actionMap.put(eventWhenRechargeId,
            {
                decorators.player?.setUserInfo(getCurrentVideoUserInfo())
            })
        playOnVipStateOrLogin(eventWhenRechargeId)
    }

    /**
     * Same flow as the corner click, but under playActionId, which also selects a different pay
     * source tag.
     */
    override fun onAdSkipClick() {
        actionMap.put(playActionId,
            {
                decorators.player?.setUserInfo(getCurrentVideoUserInfo())
            })
        playOnVipStateOrLogin(playActionId)
    }

    /**
     * Queued under openVipActionId, whose pay source tag further depends on whether the host is
     * fullscreen.
     */
    override fun onOpenVipClick() {
        actionMap.put(openVipActionId,
            {
                decorators.player?.setUserInfo(getCurrentVideoUserInfo())
            })
        playOnVipStateOrLogin(openVipActionId)
    }

    /**
     * Only downloaded definitions are gated. currentDefinition is kept because, for a non-VIP
     * user, playOnVipStateOrLogin replaces this closure with one that reads currentDefinition.
     */
    override fun onSwitchDefinition(definition: VideoDefinition, silently: Boolean) {
        if (definition.downloaded) {
            currentDefinition = definition
            actionMap.put(switchDefinitionActionId,
                {
                    decorators.startSwitchDefinition(definition, silently)
                }
            )
            playOnVipStateOrLogin(switchDefinitionActionId)
        } else {
            decorators.startSwitchDefinition(definition, silently)
        }
    }

    override fun isVip(): Boolean {
        return isVip
    }

    override fun playOrUpdateUserInfo() {
        // If no play is waiting for the player to become ready, the player plays (resumes).
        if (needPlayOnPlayerReady) {
            // needPlayOnPlayerReady is set by temporaryCheckIsVipOrJumpToOpenVip when the player
            // was missing or unavailable, so the deferred user info is pushed here and the flag is
            // cleared.
            decorators.player?.setUserInfo(getCurrentVideoUserInfo())
            needPlayOnPlayerReady = false
        } else {
            decorators.player?.play()
        }
    }

    override fun getCurrentVideoUserInfo(): VideoUserInfo {
        // Delegates to PlayerUserInfo; this decorator keeps no copy of its own.
        return PlayerUserInfo.getCurrentUserInfo()
    }

    override fun onAttachedToWindow() {
        // Observers are registered before checkUserInfo seeds isVip, so later updates compare
        // against that seeded value.
        loginObserver = UserInfoManager.addObserver({ onUserInfoChanged(it) })
        tvkTokenObserver = TVKTokenManager.addTokenObserver({ onTVKTokenChanged(it) })
        checkUserInfo()
    }

    override fun onDetachedFromWindow() {
        // The observer fields are not reset to null, so a second detach calls remove with the same
        // observers again.
        loginObserver?.let { UserInfoManager.removeObserver(it) }
        tvkTokenObserver?.let { TVKTokenManager.removeTokenObserver(it) }
    }

    /*
     * 用户信息的变化会带来最终播放动作的执行，但其中条件较为复杂，需要进一步进行处理
     */
    private fun onUserInfoChanged(wrapper: UserInfoWrapper) {
        val isEventIdMatched: Boolean
        val profile = wrapper.profile
        val eventId = wrapper.eventId
        // The infix and binds tighter than the comparison, so this is (userFlag and vipFlag) > 0.
        // A null profile counts as 0, not VIP. If vipFlag were 4, userFlag 5 would be VIP and
        // userFlag 3 would not.
        val newIsVip = (profile?.userFlag ?: 0) and UserData.vipFlag > 0
        // isEventIdMatched ends up true only when the VIP state flips in either direction; it is
        // unrelated to the event id.
        if (newIsVip) {
            if (!isVip) {
                isVip = true
                isEventIdMatched = true
            } else {
                isEventIdMatched = false
            }
        } else {
            if (isVip) {
                isVip = false
                isEventIdMatched = true
            } else {
                isEventIdMatched = false
            }
        }

        LogUtil.debug(ClassNameUtils.getTag(this),
            "[avplayer] onUserInfoChanged isVip = $isVip , eventId = ${wrapper.eventId}")

        // Updates started by these four actions go to the login handler.
        if (eventId == playActionId || eventId == openVipActionId || eventId == switchDefinitionActionId ||
            eventId == eventWhenRechargeId) {
            onUserInfoChange2Login(wrapper)
        } else if (eventId == baseActionId) {
            onUserInfoChange2RechargeSuc(wrapper)
        } else if (isEventIdMatched) {
            // A flip to non-VIP only records the new state; nothing is replayed.
            if (isVip) {
                temporaryCheckIsVipOrJumpToOpenVip()
            }
        }
    }

    private fun onUserInfoChange2Login(wrapper: UserInfoWrapper) {
        val eventId = wrapper.eventId
        // After login, a VIP runs the queued action. A non-VIP with ret 0, treated here as a
        // successful query, goes on to the pay page.
        if (isVip) {
            playOnVipState(eventId)
        } else {
            if (wrapper.ret == 0) {
                toTVKH5Pay(eventId)
            } else {
                LogUtil.error(ClassNameUtils.getTag(this), "get userInfo error when login")
            }
        }
    }

    private fun onUserInfoChange2RechargeSuc(wrapper: UserInfoWrapper) {
        // Replays the action recorded when the pay page was opened, whatever isVip now is; the
        // branches below only log.
        playOnVipState(pendingEventId)
        // Resetting to 0 stops a later recharge update from replaying the same action.
        pendingEventId = 0
        if (isVip) {
            LogUtil.debug(ClassNameUtils.getTag(this), "recharge vip over and query user is vip")
        } else {
            val userInfoRet = wrapper.ret
            if (userInfoRet == 0) {
                LogUtil.error(ClassNameUtils.getTag(this),
                    "recharge vip over but query userInfo is not vip")
            } else {
                LogUtil.error(ClassNameUtils.getTag(this),
                    "get userInfo error when recharge vip over errorMsg == ${wrapper.errorMsg} and ret == $userInfoRet")
            }
        }
    }

    private fun temporaryCheckIsVipOrJumpToOpenVip() {
        val player = decorators.player
        // With no usable player, the info is handed over where possible and the play is deferred
        // to playOrUpdateUserInfo.
        if (player == null || !player.isAvailable()) {
            player?.setUserInfo(getCurrentVideoUserInfo())
            needPlayOnPlayerReady = true
        } else {
            // Login type 2 needs a TVK token first. Without one, a fetch is started unless one is
            // already running, and the refresh is parked for onTVKTokenChanged.
            if (AccountUtil.LoginState.loginType == 2) {
                val wrapper = TVKTokenManager.tokenWrapper.token
                if (wrapper == null) {
                    if (!TVKTokenManager.isWorking) {
                        TVKTokenManager.fetchTVKToken(0, 0)
                    }
                    playOnTokenReceive = { player.setUserInfo(getCurrentVideoUserInfo()) }
                } else {
                    player.setUserInfo(getCurrentVideoUserInfo())
                }
            } else {
                player.setUserInfo(getCurrentVideoUserInfo())
            }
        }
    }

    private fun onTVKTokenChanged(wrapper: TVKTokenWrapper) {
        val token = wrapper.token
        // The parked action runs at most once because it is cleared right after invoking.
        if (token != null) {
            playOnTokenReceive?.let {
                it.invoke()
                playOnTokenReceive = null
            }
        } else {
            // A null token with a nonzero eventId is treated as a failed fetch and drops the
            // parked action. A null token with eventId 0 leaves it waiting.
            if (wrapper.eventId != 0 && playOnTokenReceive != null) {
                playOnTokenReceive = null
                LogUtil.error(ClassNameUtils.getTag(this),
                    "getToken fail errorMsg == ${wrapper.errorMsg} and ret == ${wrapper.eventId}")
            }
        }
    }

    private fun playOnVipState(eventId: Int) {
        // Running an action clears the whole map, so other queued actions are discarded. A login
        // type other than 1 or 2 runs nothing.
        if (AccountUtil.LoginState.loginType == 1) {
            actionMap[eventId]?.invoke()
            actionMap.clear()
        } else if (AccountUtil.LoginState.loginType == 2) {
            if (TVKTokenManager.tokenWrapper.token != null) {
                //wx本地有token值
                LogUtil.debug(ClassNameUtils.getTag(this),
                    "user is vip and already have TVKToken")
                actionMap[eventId]?.invoke()
                actionMap.clear()
            } else {
                //本地没有该token值
                LogUtil.debug(ClassNameUtils.getTag(this),
                    "user is vip but don't have TVKToken, waiting...")
                if (!TVKTokenManager.isWorking) {
                    //TVKTokenManager未在工作时主动拉取token
                    LogUtil.error(ClassNameUtils.getTag(this),
                        "fetch TVKToken because token is null when manager is not working, waiting...")
                    TVKTokenManager.fetchTVKToken(0, 0)
                }
                //等拿到token后再执行
                playOnTokenReceive = actionMap[eventId]
            }
        }
    }

    private fun playOnVipStateOrLogin(eventId: Int) {
        if (isVip) {
            LogUtil.debug(ClassNameUtils.getTag(this), "[avplayer] isLogin = true , and isVip = true")
            playOnVipState(eventId)
        } else {
            // A non-VIP switch replaces the queued startSwitchDefinition call with one that sets
            // the clarify value directly (0 when no definition is stored) and refreshes user info.
            // The player reference is captured now, not when the closure runs.
            if (eventId == switchDefinitionActionId) {
                decorators.let { it ->
                    val player = it.player
                    actionMap.put(switchDefinitionActionId,
                        {
                            player?.setDefinition(currentDefinition?.clarify ?: 0)
                            player?.setUserInfo(getCurrentVideoUserInfo())
                        }
                    )
                }
            }
            // A logged-out user must log in first. A logged-in non-VIP user goes straight to
            // payment.
            if (!AccountUtil.LoginState.isLogin) {
                LogUtil.debug(ClassNameUtils.getTag(this), "[avplayer] isLogin = false, go to login")
                toLogin(eventId)
            } else {
                LogUtil.debug(ClassNameUtils.getTag(this),
                    "[avplayer] isLogin = true , and isVip = false, go to TVKH5pay")
                toTVKH5Pay(eventId)
            }
        }
    }

    private fun toLogin(eventId: Int) {
        // Nothing happens unless the dialog may be shown and the host context resolves to an
        // Activity. Fullscreen is exited first so the dialog is visible.
        if (LoginDialog.canShow()) {
            decorators.let { decorator ->
                decorator.host.context.toActivity()?.let { context ->
                    if (decorator.host.isFullscreen()) {
                        decorator.host.exitFullscreen(true)
                    }
                    // Login pending is set to false while the dialog is open, and set back to true
                    // on success or failure. Cancel leaves it false and keeps actionMap intact.
                    UserInfoManager.setLoginPending(false)
                    LoginDialog(context, R.style.LoginDialog).also {
                        it.loginCallback = object : LoginDialog.LoginCallback {
                            override fun onLoginSuccess() {
                                LogUtil.debug(ClassNameUtils.getTag(this),
                                    "login success and updateUserInfo")
                                // Passing the event id lets onUserInfoChanged route the resulting
                                // update to onUserInfoChange2Login.
                                UserInfoManager.updateUserInfo(eventId)
                                UserInfoManager.setLoginPending(true)
                            }

                            override fun onLoginFailure() {
                                // Clearing the map on failure keeps a stale action from running on
                                // a later update.
                                actionMap.clear()
                                UserInfoManager.setLoginPending(true)
                                LogUtil.error(ClassNameUtils.getTag(this),
                                    "login failure")
                            }

                            override fun onLoginCancel() {
                            }
                        }
                    }.show()
                }
            }
        }
    }

    private fun toTVKH5Pay(eventId: Int) {
        val host = decorators.host
        var behavior = ""
        //按触发支付的事件确定来源标识
        when (eventId) {
            switchDefinitionActionId -> behavior = "8"
            playActionId -> behavior = "1"
            openVipActionId -> behavior = if (host.isFullscreen()) {
                "39"
            } else {
                "37"
            }
            eventWhenRechargeId -> {
                behavior = if (host.isFullscreen()) {
                    "38"
                } else {
                    "36"
                }
            }
        }
        // Stored so onUserInfoChange2RechargeSuc can replay the right action after payment.
        pendingEventId = eventId
        val tvkPayBusi = decorators.getBusinessHandler(TvkPayBusiness::class.java)
        // The URL carries baseActionId, the id onUserInfoChanged treats as recharge success.
        val notifyUrl =
            "https://vip.example/openTvkVipSuccess?result=notifyVideoViewRechargeSuc" +
                "cess&eventId=$baseActionId"
        // The pay page takes openid and access token from the login state itself; it plays in
        // portrait by default.
        TVKH5PayHelper.openPayPage(
            context = host.context,
            cid = tvkPayBusi?.getCid().toStringExt(),
            vid = tvkPayBusi?.getVid().toStringExt(),
            paySuccessUrl = notifyUrl,
            sourceTag = behavior)
    }

    /**
     * The login, profile and token checks only log diagnostics. The final line is the only state
     * change, seeding isVip from the cached profile.
     */
    private fun checkUserInfo() {
        if (AccountUtil.LoginState.isLogin) {
            if (UserInfoManager.getUserInfoWrapper().profile != null) {
                LogUtil.debug(ClassNameUtils.getTag(this), "user is login and userInfo is ok")
            } else {
                if (UserInfoManager.isFetching()) {
                    LogUtil.error(ClassNameUtils.getTag(this),
                        "user is login but userInfo is fetching when videoView created")
                } else {
                    val ret = UserInfoManager.getUserInfoWrapper().ret
                    val errMsg = UserInfoManager.getUserInfoWrapper().errorMsg
                    LogUtil.error(ClassNameUtils.getTag(this),
                        "user is login but userInfo is null when videoView created and ret is $ret msg is $errMsg")
                }
            }
            if (AccountUtil.LoginState.loginType == 2) {
                if (TVKTokenManager.tokenWrapper.token == null) {
                    if (TVKTokenManager.isWorking) {
                        LogUtil.error(
                            ClassNameUtils.getTag(this),
                            "user is login but wx token is fetching when videoView created")
                    } else {
                        LogUtil.error(ClassNameUtils.getTag(this),
                            "user is login but wx token is null when videoView created")
                    }
                } else {
                    LogUtil.debug(ClassNameUtils.getTag(this), "user is login and wx token is ok")
                }
            }
        }
        // The bit test matches onUserInfoChanged; a missing profile or userFlag yields 0, so the
        // user counts as non-VIP.
        isVip = (UserInfoManager.getUserInfoWrapper().profile?.userFlag?.and(UserData.vipFlag) ?: 0) > 0
        LogUtil.debug(ClassNameUtils.getTag(this), "user isVip == $isVip when videoView created")
    }

}
