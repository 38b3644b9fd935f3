/*
 * Base fragment that forwards its visibility changes to registered image targets, attaches page
 * reporting plugins, and owns RxBus subscriptions and a coroutine scope tied to its lifetime.
 * Targets join through bindChild, which also sets this fragment as their container.
 * onFragmentVisibilityChanged then calls onVisible or onUnVisible, which pass the change to every
 * bound target in the order they were bound. Subscriptions made through subscribe are collected in
 * one CompositeDisposable, and onDestroy clears it and cancels mainScope.
 */
package com.tencent.dorlevel

import android.app.Activity
import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.navigation.framework.HomeBottomBarPlugin
import com.tencent.dorlevel.page.IAndroidPage
import com.tencent.dorlevel.page.IDisposableContainer
import com.tencent.dorlevel.page.PageDurationReportPlugin
import com.tencent.dorlevel.page.PagePvReportPlugin
import com.tencent.dorlevel.report.ReportLocalSession
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.userop.UserOpRecorder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.visible.ImageTarget
import com.tencent.dorlevel.widget.visible.VisibleContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class VisibleFragment : BasePluggableFragment(), IAndroidPage,
        RxBusObservable, VisibleContainer, IDisposableContainer {

    private val TAG = javaClass.simpleName

    /**
     * Bound targets in binding order. The contains check in bindChild keeps each target in the
     * list at most once, so a target bound twice is notified only once.
     */
    private val visibleChildes: ArrayList<ImageTarget>  by lazy { ArrayList<ImageTarget>() }

    private val mReportInfo: ReportLocalSession = ReportLocalSession()

    /**
     * 管理所有 rxbus 的订阅
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()


    /**
     * Cancelled in onDestroy, so coroutines that subclasses launch here stop with the fragment.
     */
    protected val mainScope = MainScope()

    /**
     * Binding a target that is already present does nothing: it is not added again and
     * setContainer is not called again.
     */
    override fun bindChild(child: ImageTarget) {
        if (!visibleChildes.contains(child)) {
            visibleChildes.add(child)
            val builder = StringOptimizer.obtainStringBuilder().append("bindChild current count is ")
                    .append(visibleChildes.size)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            child.setContainer(this)
        }
    }

    /**
     * Removing a target that was never bound leaves the list unchanged but still logs the count.
     */
    override fun unBindChild(child: ImageTarget) {
        visibleChildes.remove(child)
        val builder = StringOptimizer.obtainStringBuilder().append("unbindChild current count is ")
                .append(visibleChildes.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
    }


    /**
     * Left empty, so the fragment ignores the parent container and scroll callbacks.
     */
    override fun setContainer(father: VisibleContainer) {
    }

    override fun onScrollInContainer() {
    }

    override fun onScrollStop() {
    }

    override fun onVisible() {
        LogUtil.debug(TAG, "onVisible")
        visibleChildes.forEach {
            it.onVisible()
        }
    }

    override fun onUnVisible() {
        val builder = StringOptimizer.obtainStringBuilder().append("onUnVisible \uff0c child count is ")
                .append(visibleChildes.size)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        visibleChildes.forEach {
            it.onUnVisible()
        }
    }

    /**
     * Returns the live list rather than a copy, so later binds and unbinds show through it.
     */
    override fun getChildes(): List<ImageTarget> {
        return visibleChildes
    }

    /**
     * The subscription is added to compositeDisposable, so it ends when onDestroy clears it.
     * onNext runs on the Android main thread.
     */
    override fun <T> subscribe(eventClz: Class<T>, onNext: (T) -> Unit) {
        addDisposable(RxBus.toFlowable(eventClz)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext))
    }

    override fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The three plugins are added before super.onCreate runs. The report session is initialised
     * afterwards with the current owner id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        addPlugin(PagePvReportPlugin(this::getPageId, this::getPvParam))
        addPlugin(PageDurationReportPlugin(this::getPageId))
        addPlugin(HomeBottomBarPlugin(activity as Activity?))
        super.onCreate(savedInstanceState)
        mReportInfo.init(ReportSession.obj_ownerId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription but leaves the composite usable.
        compositeDisposable.clear()
        mainScope.cancel()
    }

    override fun isVisibleOfComponent(): Boolean {
        return isFragmentVisible()
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        val builder = StringOptimizer.obtainStringBuilder().append("onFragmentVisibilityChanged, ")
                .append(javaClass.simpleName).append(" isVisible=").append(visible)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.info("FragmentVisibilityManager", builder.toString())
        if (visible) {
            onVisible()
        } else {
            onUnVisible()
        }

        // Only when the fragment becomes visible is a user-op record added, in the form class name
        // followed by the hash code in brackets, for example MyFragment[12345].
        if (visible) {
            val reportJson = mReportInfo.reportJson
            ReportSession.getReportArgFromJsonObj(reportJson)
            val opBuilder = StringOptimizer.obtainStringBuilder().append(javaClass.name).append('[')
                    .append(hashCode()).append(']')
            StringOptimizer.recycleStringBuilder(opBuilder)
            UserOpRecorder.addOpRecord(opBuilder.toString())

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
