package com.tencent.dorlevel.login

import com.tencent.dorlevel.IUserInfoManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoReq
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.Observable
import java.util.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The signed-in user's personal info (getPersonalInfo), fetched on login and on request and
 * published to observers. Written from its callers (UserInfoMapper, UserInfoCallback,
 * FetchRetryCallback, the player decorators, the profile tab).
 */
object UserInfoManager : IUserInfoManager {
    private const val TAG = "UserInfoManager"
    /** userFlag bit of a video VIP. */
    private const val VIP_FLAG = 0x4

    /** Generation of the latest request; callbacks of older requests are dropped. */
    val requestSeq = AtomicInteger(0)

    /** The one shared result node that UserInfoMapper and FetchRetryCallback fill in. */
    val currentNode = UserInfoWrapper()

    private var loading = false

    /**
     * While false (a login dialog opened by a caller is showing), a LOGIN account change does not
     * start a fetch: the dialog's caller asks for one itself with its event id.
     */
    private var loginPending = true

    private val observable = UserInfoObservable()

    init {
        subscribeAccountChange(this) {
            handleAccountChanged(it)
        }
    }

    @JvmStatic
    fun getInstance(): UserInfoManager = this

    val profileInfo: ProfileInfoData?
        get() = currentNode.profile

    fun getUserInfo(): UserInfoWrapper = currentNode

    fun getUserInfoWrapper(): UserInfoWrapper = currentNode

    fun isFetching(): Boolean = loading

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    fun setLoginPending(pending: Boolean) {
        loginPending = pending
    }

    fun isTvkVip(): Boolean = ((currentNode.profile?.userFlag ?: 0) and VIP_FLAG) != 0

    override fun updateUserInfo(eventId: Int) {
        if (!AccountUtil.isLogin()) {
            LogUtil.debug(TAG, "not login, no user info to update")
            return
        }
        val seq = requestSeq.incrementAndGet()
        setLoading(true)
        requestPersonalInfo(GlobalEventManager.AccountState(GlobalEventManager.AccountStateType.LOGIN), seq, 0, eventId)
    }

    fun notifyRechargeSuccess(eventId: Int) = updateUserInfo(eventId)

    /**
     * [userId] is the caller's event id; it is carried into the published wrapper (eventId).
     */
    fun requestPersonalInfo(accountState: GlobalEventManager.AccountState, seq: Int, retryCount: Int, userId: Int) {
        val req = SPersonalInfoReq().apply {
            uin = AccountUtil.getUid()
            type = 0
        }
        val msg = ToServiceMsg.build(PersonalInfoRequestBuilder(req))
        val callback = UserInfoCallback(seq, userId)
        WnsClient.INSTANCE.sendWnsRequest(msg, SPersonalInfoRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .map(UserInfoMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { callback(it) },
                UserInfoErrorConsumer(FetchRetryCallback(seq, retryCount, accountState, userId)))
    }

    fun notifyUserInfo(wrapper: UserInfoWrapper) {
        LogUtil.debug(TAG, "user info changed, ret=${wrapper.ret}")
        observable.publish(wrapper)
    }

    /**
     * Keep the returned Observer for removeUserInfoObserver. Arguments that are not a
     * UserInfoWrapper are ignored.
     */
    fun addUserInfoObserver(observe: (UserInfoWrapper) -> Unit): Observer = object : Observer {
        override fun update(o: Observable?, arg: Any?) {
            if (arg is UserInfoWrapper) {
                observe(arg)
            }
        }
    }.apply { observable.addObserver(this) }

    fun removeUserInfoObserver(observer: Observer?) {
        observer?.let { observable.deleteObserver(it) }
    }

    fun addObserver(observe: (UserInfoWrapper) -> Unit): Observer = addUserInfoObserver(observe)

    fun removeObserver(observer: Observer) = removeUserInfoObserver(observer)

    private fun handleAccountChanged(accountState: GlobalEventManager.AccountState) {
        when (accountState.type) {
            GlobalEventManager.AccountStateType.LOGIN -> {
                if (loginPending) {
                    updateUserInfo(0)
                }
            }
            GlobalEventManager.AccountStateType.LOGOUT -> {
                // In-flight requests are outdated once the user logs out.
                requestSeq.incrementAndGet()
                setLoading(false)
                currentNode.setRetCode(0)
                currentNode.setErrorMsg(null)
                currentNode.profile = null
                currentNode.setUserId(0)
                notifyUserInfo(currentNode)
            }
        }
    }

    private class UserInfoObservable : Observable() {
        fun publish(arg: Any) {
            setChanged()
            notifyObservers(arg)
        }
    }

    class UserInfoWrapper {
        var profile: ProfileInfoData? = null
        private var retCode = 0
        private var message: String? = null
        private var event = 0

        val ret: Int
            get() = retCode
        val errorMsg: String?
            get() = message
        /** The event id of the request that produced this result (0: none). */
        val eventId: Int
            get() = event
        val userInfo: ProfileInfoData?
            get() = profile

        fun setRetCode(ret: Int) {
            retCode = ret
        }

        fun setErrorMsg(msg: String?) {
            message = msg
        }

        fun setUserId(userId: Int) {
            event = userId
        }
    }
}
