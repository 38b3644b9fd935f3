package com.tencent.dorlevel.event

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.tencent.dorlevel.account.core.BaseAccount
import com.tencent.dorlevel.utils.NetworkState
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.hybrid.NetType
import com.tencent.hybrid.api.HybridWebView
import java.lang.ref.SoftReference
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App-wide events: account changes, the activity stack with the front/background switch, network
 * changes and the change of day. Listeners are called on the thread that raises the event.
 */
object GlobalEventManager {
    private const val TAG = "GlobalEventManager"

    /** One constant set, reached by both names the callers use. */
    class AccountChangeType private constructor(val name: String) {
        override fun toString() = name

        companion object {
            @JvmField val INITIALIZE = AccountChangeType("INITIALIZE")
            @JvmField val LOGIN = AccountChangeType("LOGIN")
            @JvmField val VISITOR_LOGIN = AccountChangeType("VISITOR_LOGIN")
            @JvmField val LOGOUT = AccountChangeType("LOGOUT")
            @JvmField val BEFORE_LOGOUT = AccountChangeType("BEFORE_LOGOUT")
            @JvmField val LOGIN_CANCEL = AccountChangeType("LOGIN_CANCEL")
            @JvmField val LOGIN_FAIL = AccountChangeType("LOGIN_FAIL")
            @JvmField val REFRESH_TOKEN = AccountChangeType("REFRESH_TOKEN")
            @JvmField val REFRESH_COOKIE = AccountChangeType("REFRESH_COOKIE")
            @JvmField val CHECK_TOKEN_EXPIRE = AccountChangeType("CHECK_TOKEN_EXPIRE")
        }
    }

    object AccountStateType {
        @JvmField val INITIALIZE = AccountChangeType.INITIALIZE
        @JvmField val LOGIN = AccountChangeType.LOGIN
        @JvmField val VISITOR_LOGIN = AccountChangeType.VISITOR_LOGIN
        @JvmField val LOGOUT = AccountChangeType.LOGOUT
        @JvmField val BEFORE_LOGOUT = AccountChangeType.BEFORE_LOGOUT
        @JvmField val LOGIN_CANCEL = AccountChangeType.LOGIN_CANCEL
        @JvmField val LOGIN_FAIL = AccountChangeType.LOGIN_FAIL
        @JvmField val REFRESH_TOKEN = AccountChangeType.REFRESH_TOKEN
        @JvmField val REFRESH_COOKIE = AccountChangeType.REFRESH_COOKIE
        @JvmField val CHECK_TOKEN_EXPIRE = AccountChangeType.CHECK_TOKEN_EXPIRE
    }

    class AccountState @JvmOverloads constructor(val type: AccountChangeType, val account: BaseAccount? = null) {
        override fun toString() = "AccountState(type=$type)"
    }

    private val accountListeners = CopyOnWriteArrayList<(AccountState) -> Unit>()
    private val networkListeners = CopyOnWriteArrayList<(NetworkState) -> Unit>()
    private val dateListeners = CopyOnWriteArrayList<() -> Unit>()

    val crashLogger: (Throwable) -> Unit = { LogUtil.error(TAG, "listener failed", it) }

    fun tag(): String = TAG

    fun getTAG(): String = TAG

    fun errorHandler(): (Throwable) -> Unit = crashLogger

    // ---- account
    fun createListener(listener: (AccountState) -> Unit): (AccountState) -> Unit {
        accountListeners.add(listener)
        return listener
    }

    fun unregister(listener: ((AccountState) -> Unit)?) {
        accountListeners.remove(listener ?: return)
    }

    fun addAccountChangeObserver(observer: (AccountState) -> Unit) = createListener(observer)

    fun removeAccountChangeObserver(observer: ((AccountState) -> Unit)?) = unregister(observer)

    fun post(state: AccountState) {
        LogUtil.info(TAG, "account changed: $state")
        for (listener in accountListeners) {
            try {
                listener(state)
            } catch (e: Throwable) {
                crashLogger(e)
            }
        }
    }

    fun notifyAccountChanged(state: AccountState) = post(state)

    fun dispatch(state: AccountState) = post(state)

    /** Observers handed out to callers, each with the listener registered for it. */
    private val observers = ConcurrentHashMap<Observer, Any>()

    fun addAccountStateListener(listener: (AccountState) -> Unit): Observer {
        val observer = Observer { _, state -> listener(state as AccountState) }
        observers[observer] = createListener { observer.update(null, it) }
        return observer
    }

    fun <T> addAccountListener(owner: T, task: T.(AccountState) -> Unit) = owner.subscribeAccountChange(task)

    @Suppress("UNCHECKED_CAST")
    fun removeAccountStateListener(observer: Observer) {
        unregister(observers.remove(observer) as ((AccountState) -> Unit)?)
    }

    // ---- front / background
    fun observeFrontState(listener: (Boolean) -> Unit): (Boolean) -> Unit = ActivityStack.addListener(listener)

    fun subscribeFrontOrBackground(listener: (Boolean) -> Unit): (Boolean) -> Unit = ActivityStack.addListener(listener)

    fun setFrontBackgroundListener(listener: (Boolean) -> Unit): (Boolean) -> Unit = ActivityStack.addListener(listener)

    fun registerFrontBackSwitch(listener: (Boolean) -> Unit): (Boolean) -> Unit = ActivityStack.addListener(listener)

    fun addFrontOrBackgroundSwitchObserver(listener: (Boolean) -> Unit): (Boolean) -> Unit = ActivityStack.addListener(listener)

    fun removeFrontOrBackgroundSwitchObserver(listener: (Boolean) -> Unit) = ActivityStack.removeListener(listener)

    fun unregisterFrontBackSwitch(listener: (Boolean) -> Unit) = ActivityStack.removeListener(listener)

    fun addFrontOrBackgroundListener(listener: (Boolean) -> Unit): Observer {
        val observer = Observer { _, isFront -> listener(isFront as Boolean) }
        observers[observer] = ActivityStack.addListener { observer.update(null, it) }
        return observer
    }

    fun observeFrontOrBackground(listener: (Boolean) -> Unit): Observer = addFrontOrBackgroundListener(listener)

    fun subscribe(listener: (Boolean) -> Unit): Observer = addFrontOrBackgroundListener(listener)

    @Suppress("UNCHECKED_CAST")
    fun removeFrontOrBackgroundObserver(observer: Observer) {
        (observers.remove(observer) as ((Boolean) -> Unit)?)?.let { ActivityStack.removeListener(it) }
    }

    fun unsubscribe(observer: Observer) = removeFrontOrBackgroundObserver(observer)

    fun observe(listener: (Boolean) -> Unit): Observer = addFrontOrBackgroundListener(listener)

    fun removeObserver(observer: Observer) = removeFrontOrBackgroundObserver(observer)

    val isInBackground: Boolean
        get() = !ActivityStack.isAppForeground()

    val topActivity: Reference<Activity>?
        get() = ActivityStack.topActivityRef

    @JvmName("topActivityOrNull")
    fun getTopActivity(): Reference<Activity>? = topActivity

    fun currentActivityRef(): Reference<Activity>? = topActivity

    fun getCurrentActivityRef(): Reference<Activity>? = topActivity

    fun topActivityReference(): Reference<Activity>? = topActivity

    fun getTopActivityReference(): Reference<Activity>? = topActivity

    /** Told of the activity that has come to the top of the stack. */
    @Volatile
    private var topChangeListener: ((Activity?) -> Unit)? = null

    fun setTopChangeListener(listener: (Activity?) -> Unit) {
        topChangeListener = listener
    }

    /** The hybrid page that last started audio, for the app-wide audio events. */
    var playAudioHybridView: SoftReference<HybridWebView>? = null

    fun setHybridViewRef(ref: SoftReference<HybridWebView>?) {
        playAudioHybridView = ref
    }

    // ---- date
    fun subscribeDateChange(listener: () -> Unit) {
        dateListeners.add(listener)
    }

    private var lastDay = -1

    /** Called on each switch to the front: tells the date listeners when the day has changed. */
    private fun checkNewDay() {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (lastDay != -1 && lastDay != day) {
            onNewDay()
        }
        lastDay = day
    }

    fun onNewDay() {
        for (listener in dateListeners) {
            listener()
        }
    }

    // ---- network
    private var lastNetworkType = -1

    fun getLastNetworkType(): Int = lastNetworkType

    fun observeNetworkState(listener: (NetworkState) -> Unit) {
        networkListeners.add(listener)
    }

    fun addNetworkStateListener(listener: (NetworkState) -> Unit) = observeNetworkState(listener)

    fun addListener(listener: (NetworkState) -> Unit) = observeNetworkState(listener)

    fun removeNetworkStateListener(listener: (NetworkState) -> Unit) {
        networkListeners.remove(listener)
    }

    /** The current network type (NetType codes), NetType.NONE without a connection. */
    fun getNetType(): Int = if (NetworkUtil.isNetworkAvailable()) NetworkUtil.getNetworkType() else NetType.NONE

    fun getNetworkType(): Int = getNetType()

    fun update(isAvailable: Boolean, networkType: Int, lastType: Int) = onNetworkChanged(isAvailable, networkType, lastType)

    fun notifyConnectivityChanged(isAvailable: Boolean, networkType: Int, lastType: Int) =
            onNetworkChanged(isAvailable, networkType, lastType)

    fun onNetworkChanged(isAvailable: Boolean, networkType: Int, lastType: Int) {
        lastNetworkType = networkType
        val state = NetworkState(isAvailable, networkType, lastType)
        NetworkUtil.setNetworkState(state)
        for (listener in networkListeners) {
            listener(state)
        }
    }

    /**
     * The activities shown (top last), kept by reference, and whether the app is in the front.
     */
    object ActivityStack {
        private val stack = ArrayList<Reference<Activity>>()
        private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
        @Volatile
        private var foreground = false

        fun push(ref: Reference<Activity?>) {
            synchronized(stack) {
                stack.removeAll { it.get() == null || it.get() === ref.get() }
                @Suppress("UNCHECKED_CAST")
                stack.add(ref as Reference<Activity>)
            }
            topChangeListener?.invoke(ref.get())
        }

        val topActivityRef: Reference<Activity>?
            get() = synchronized(stack) {
                stack.removeAll { it.get() == null || it.get()!!.isFinishing }
                stack.lastOrNull()
            }

        fun isAppForeground(): Boolean = foreground

        fun setForeground(isForeground: Boolean) {
            foreground = isForeground
            if (isForeground) {
                checkNewDay()
            }
            for (listener in listeners) {
                try {
                    listener(isForeground)
                } catch (e: Throwable) {
                    LogUtil.error(TAG, "front/background listener failed", e)
                }
            }
        }

        fun addListener(listener: (Boolean) -> Unit): (Boolean) -> Unit {
            listeners.add(listener)
            return listener
        }

        fun removeListener(listener: (Boolean) -> Unit) {
            listeners.remove(listener)
        }

        fun addForegroundListener(listener: (Boolean) -> Unit): (Boolean) -> Unit = addListener(listener)

        fun isInBackground(): Boolean = !foreground
    }
}

/** The main thread and a handler on it, for listeners that must run there. */
object ContextHelper {
    val handler = Handler(Looper.getMainLooper())

    val mainThread: Thread
        get() = Looper.getMainLooper().thread
}

/** Holds a subscriber weakly, with the account observer made for it. */
class GlobalAsyncContext<T>(val weakRef: WeakReference<T>) {
    val className: String = weakRef.get()?.javaClass?.name ?: "null"
    var observable: ((GlobalEventManager.AccountState) -> Unit)? = null
}
