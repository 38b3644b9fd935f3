/*
 * Starts the overlay permission flow and reports its outcome through a one-shot callback.
 * setOverlaysPermission stores the callback and starts SetOverlaysPermissionActivity. The result
 * arrives later as an OverlaysPermissionEvent on RxBus, and its handler re-checks the permission,
 * passes the answer to the stored callback, then clears it.
 */
package com.tencent.dorlevel.widget.audiofloatball

import android.app.Activity
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

object SetOverlaysPermissionHelper {
    private val compositeDisposable = CompositeDisposable()
    private var callback: SetOverlaysPermissionCallback? = null

    /**
     * Runs once, when the object is first accessed, and the subscription is kept in
     * compositeDisposable for the object's lifetime.
     */
    init {
        compositeDisposable.add(RxBus.toFlowable(OverlaysPermissionEvent::class.java).subscribeOn(AndroidSchedulers.mainThread()).subscribe {
            handleOverlaysPermissionEvent(it)
        })
    }

    private fun handleOverlaysPermissionEvent(event: OverlaysPermissionEvent) {
        when (event.type) {
            1 -> {
                LogUtil.debug("OverlaysPermission.SetOverlaysPermissionHelper",
                        StringOptimizer.obtainStringBuilder().append("receive on overlays permission changed event. isCallback = ").append(event.isCallback).also {
                            StringOptimizer.recycleStringBuilder(it)
                        }.toString())
                // Events without isCallback leave the stored callback in place for a later event.
                if (event.isCallback) {
                    callback?.onResult(OverlaysPermissionUtils.hasOverlaysPermission())
                    callback = null
                }
            }
        }
    }

    fun checkOverlaysPermission(): Boolean {
        return OverlaysPermissionUtils.hasOverlaysPermission()
    }

    fun setOverlaysPermission(callback: SetOverlaysPermissionCallback? = null, activity: Activity? = null, content: String = "") {
        // Falls back to the top activity. If neither exists, nothing is started and the callback
        // is never stored or called. A new call replaces any callback that is still waiting, and
        // the replaced callback is never called.
        var topActivity = activity ?: GlobalEventManager.getTopActivityReference()?.get()
        if (topActivity != null) {
            this.callback = callback
            SetOverlaysPermissionActivity.start(topActivity, content)
        }
    }
}
