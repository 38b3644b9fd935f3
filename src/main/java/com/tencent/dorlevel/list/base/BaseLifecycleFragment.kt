/*
 * Turns Android fragment callbacks into page lifecycle events for a channel list page. arguments()
 * stores the channel model and a recycled flag in the fragment's bundle, and onCreateView reads
 * them back. The root view is built once and cached, so later onCreateView calls return the same
 * view without new create events. Show, hide, all-show and view-destroy events pass the recycler
 * and channel name to ListBehaviorCallback.Dispatcher. Subclasses supply the root view and the
 * adapter data handling.
 */
package com.tencent.dorlevel.list.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.list.data.IChannelModel
import com.tencent.dorlevel.list.framework.IPageLifecycle
import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback
import com.tencent.dorlevel.list.framework.logic.IChannelPage
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import java.io.Serializable

abstract class BaseLifecycleFragment : BaseFragment(), IChannelPage,
    IPageLifecycle {

    protected var recycler: RecyclerView? = null

    /**
     * Read from the arguments. When true, onViewCreated replays recycle and refresh once, then
     * clears the flag.
     */
    private var isRecycled = false

    private var channel: IChannelModel? = null

    private var rootView: View? = null

    override fun getPageId(): String {
        return FeedDataConverter.normalize(channel?.getPageId())
    }

    protected abstract fun setAdapterData(list: List<BaseData>)

    protected abstract fun addAdapterData(list: List<BaseData>)

    /**
     * Reuses any existing bundle, so other argument keys survive. The cast throws
     * ClassCastException if the channel is not Serializable. It returns this, so it can be chained
     * after the constructor.
     */
    fun arguments(channel: IChannelModel, isRecycled: Boolean = false): BaseLifecycleFragment {
        val bundle = this.arguments ?: Bundle()
        bundle.putSerializable("channel_key", channel as Serializable)
        bundle.putBoolean(KEY_RECYCLED, isRecycled)
        arguments = bundle
        return this
    }

    /**
     * Runs on every onCreateView. The as? cast leaves channel null when the key is absent or holds
     * another type.
     */
    private fun handleArguments() {
        this.arguments?.let { bundle ->
            this.channel = bundle.getSerializable("channel_key") as? IChannelModel
            this.isRecycled = bundle.getBoolean(KEY_RECYCLED, false)
        }
    }

    abstract fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /**
     * Final, so the caching below cannot be bypassed. Only the first call creates the view, fires
     * onPageViewCreate and does the first refresh. Later calls return the cached rootView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        handleArguments()
        if (rootView == null) {//rootVIew维护
            rootView = createRootView(inflater, container, savedInstanceState)
            onPageViewCreate(rootView)
            LogUtil.instance.info(TAG, "onPageViewCreate")
            onPageViewRefresh()
            LogUtil.instance.info(TAG, "onPageViewRefresh when create")
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isRecycled) {
            onPageViewRecycle()
            LogUtil.instance.info(TAG, "onPageViewRecycle")
            // Removing the key means the next handleArguments reads false. Without this, every
            // view recreation would replay the recycle events.
            arguments?.remove(KEY_RECYCLED)
            isRecycled = false
            onPageViewRefresh()
            LogUtil.instance.info(TAG, "onPageViewRefresh when recycle")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.onPageViewDestroy()
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        if (isVisible) {
            onPageShow()
        } else {
            onPageHide()
        }
    }

    @CallSuper
    open fun onPageShow() {
        ListBehaviorCallback.Dispatcher.dispatchResume(recycler, channel?.getChannelName())
    }

    @CallSuper
    open fun onPageHide() {
        ListBehaviorCallback.Dispatcher.dispatchReset(recycler, channel?.getChannelName())
    }

    override fun onPageAllShow() {
        ListBehaviorCallback.Dispatcher.dispatchDismiss(recycler, channel?.getChannelName())
    }

    @CallSuper
    open fun onPageViewDestroy() {
        // Runs on each onDestroyView, even though rootView stays cached and is returned again on
        // the next onCreateView.
        ListBehaviorCallback.Dispatcher.dispatchRefresh(recycler, channel?.getChannelName())
    }

    companion object {

        const val KEY_RECYCLED = "fragment_is_recycled"

        private const val TAG = "BaseLifecycleFragment"

    }

    override fun getChannelModel(): IChannelModel? {
        return channel
    }

    override fun isPageShowing(): Boolean {
        return isVisibleOfComponent()
    }

    override fun getChannelType(): Int {
        // With no channel set, this returns 0 instead of null.
        return channel?.getChannelType() ?: 0
    }

    override fun getChannelName(): String {
        return FeedDataConverter.normalize(channel?.getChannelName())
    }

}
