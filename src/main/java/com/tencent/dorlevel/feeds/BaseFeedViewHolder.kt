package com.tencent.dorlevel.feeds

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.list.framework.behavior.ListItemExposureAndDismissBehavior
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData

/**
 * feeds列表中用到的卡片ViewHolder基类
 *
 * 主要功能是:
 *
 * 1、提供带缓存的{[findView]}方法；
 *
 * 2、提供对卡片曝光与消除的处理方法{[dispatchExposure]}、{[dispatchDismiss]}。
 *
 * @param itemView 显示视图
 */
abstract class BaseFeedViewHolder<T : BaseData>(itemView: View) : BaseViewHolder<T>(itemView) {

  companion object

  private var exposureBehavior: ListItemExposureAndDismissBehavior? = null

  // 查找到的View缓存在itemView的tag中的SparseArray里
  @Suppress("UNCHECKED_CAST")
  fun <T : View> findView(viewId: Int): T {
    // Any other tag already on itemView is replaced by this cache.
    val sparseArray = itemView.tag as? SparseArray<View> ?: SparseArray<View>()
    itemView.tag = sparseArray
    var view = sparseArray[viewId]
    // A missing id is cached as null, so it is looked up again on every call.
    if (view == null) {
      view = itemView.findViewById<View>(viewId)
      sparseArray.put(viewId, view)
    }
    // The cast is unchecked, so asking for the wrong type fails at the caller with
    // ClassCastException.
    return view as T
  }

  /**
   * 给id对应的View设定onClick监听，参见[BaseViewHolder.bindClick]
   */
  protected fun bindViewClick(id: Int) {
    bindClick(findView(id))
  }

  /**
   * 给id对应的View设定onLongClick监听，参见[BaseViewHolder.bindLongClick]
   */
  protected fun bindViewLongClick(id: Int) {
    bindLongClick(findView(id))
  }

  /** The data last bound. */
  val data: T
    get() = getData2()

  val context: android.content.Context
    get() = itemView.context

  /** The page showing this holder's list (set by setChannelPage), or null. */
  val listContext: com.tencent.dorlevel.list.framework.logic.IChannelPage?
    get() = getChannelPage()

  /** A click on a button of the row: told to the holder's behaviours as a view click. */
  fun onButtonClick(view: View, holder: RecyclerView.ViewHolder) {
    getLifecycleBehaviors().forEach { it.onViewClick(view, holder) }
  }

  /** A click on the row (its item view) or on a view in it: told to the behaviours as an item or a view click. */
  fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
    getLifecycleBehaviors().forEach { if (view === holder.itemView) it.onItemViewClick(view, holder) else it.onViewClick(view, holder) }
  }

  /** A click bound by [bindClick] (a view of the row): handed on to the behaviours as well. */
  override fun onItemShown(view: View, holder: RecyclerView.ViewHolder) {
    super.onItemShown(view, holder)
    onItemClick(view, holder)
  }

  /** A click on the row itself: handed on to the behaviours as well. */
  override fun onItemHidden(view: View, holder: RecyclerView.ViewHolder) {
    super.onItemHidden(view, holder)
    onItemClick(view, holder)
  }

  /** Binds the item; holders override this rather than bindData. */
  open fun onBindData(data: T?) {}

  override fun bindData(data: T) {
    onBindData(data)
  }

  open fun getItemViewW(): Int {
    val width = itemView.width
    // Width is 0 before layout, so fall back to half the screen minus 33dp. For example, at
    // density 3: (1080 - 99) / 2 = 490.
    return if (width == 0) {
      (ViewUtil.instance.getScreenWidth() - ViewUtil.instance.dip2px(33F)) / 2
    } else width
  }

  override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
    super.onRegisterLifecycleBehavior(behaviors)
    // The field is set even when behaviors is null. Until this runs, dispatchExposure and
    // dispatchDismiss do nothing and return null.
    exposureBehavior = ListItemExposureAndDismissBehavior(this).also {
      behaviors?.add(it)
      // a footer item, so the holder hands it the list's and its own events (see ItemClickHolder)
      addFooter(it)
    }
    behaviors?.add(ExposureReportBehavior())
    // Passed as a function rather than a list, so the lookup goes through findView's cache
    // whenever it is called.
    behaviors?.add(InnerListViewLifecycleBehavior<T>(::getInnerListViews))
  }

  // 如果有内嵌的list，需要重写此方法
  protected open fun getInnerListViewIds(): List<Int>? = null

  // 返回内嵌list View,用于控制曝光
  private fun getInnerListViews(): List<RecyclerView>? = getInnerListViewIds()?.map {
    findView<RecyclerView>(it)
  }


  /**
   * 执行处理曝光.
   */
  fun dispatchExposure(list: RecyclerView) = exposureBehavior?.onExposed(list)

  /**
   * 执行处理卡片消除逻辑.
   */
  fun dispatchDismiss(isScrolled: Boolean) = exposureBehavior?.setExposed(isScrolled)
}
