/*
 * Shows the user's post history in a profile tab and keeps it in step with changes made elsewhere.
 * On creation it subscribes to history-item open events and opens the post's detail or comment
 * page. It also registers data-sync callbacks that forward likes, collects, replies and comment
 * deletions to the presenter. On post deletion it also rebuilds the list and its date headers.
 * Visibility changes resume or reset the history list's items.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback.Dispatcher
import com.tencent.dorlevel.navigation.BaseHistoryFragment
import com.tencent.dorlevel.navigation.mine.history.event.HistoryToHybridEvent
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.TabType
import com.tencent.dorlevel.view.dataSyncCommentDelete
import com.tencent.dorlevel.view.dataSyncCommentReply
import com.tencent.dorlevel.view.dataSyncPostCollect
import com.tencent.dorlevel.view.dataSyncPostDelete
import com.tencent.dorlevel.view.dataSyncPostPrise
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.helper.PostHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class PostHistoryFragment : BaseHistoryFragment() {

    /**
     * Profile info set through setPersonalInfo and passed to the post pages; it stays null until
     * that call, and the pages then receive null.
     */
    private var mPersonalInfoData: ProfileInfoData? = null

    fun setPersonalInfo(profileInfoData: ProfileInfoData) {
        mPersonalInfoData = profileInfoData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTabIndex(1)
        // Events are handled on the main thread and only while the fragment has a context. The
        // subscription is handed to addDisposable so the base fragment can dispose of it.
        val disposable = RxBus.toFlowable(HistoryToHybridEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                context?.let { ctx ->
                    gotoHybridActivity(event.data, ctx, event.isJumpToComment)
                }
            }
        addDisposable(disposable)
        // Each callback does nothing when there is no presenter. All except onPostCollect pass
        // TabType.ME_TAB, and onPostCollect passes false instead.
        DataSyncManager(this).setCallback(object : DataSyncManager.Callback {
            override fun onPostPrise(data: JSONObject?) {
                presenter?.let {
                    it.dataSyncPostPrise(data, TabType.ME_TAB)
                }
            }

            override fun onPostCollect(data: JSONObject?) {
                presenter?.let {
                    it.dataSyncPostCollect(data, false)
                }
            }

            override fun onPostDelete(data: JSONObject?) {
                presenter?.let {
                    it.dataSyncPostDelete(data, TabType.ME_TAB)
                }
                // After the presenter removes the post, the list is rebuilt from the
                // ProfileDynamicItemData entries only, so any other BaseData items are dropped.
                val postItemDataList = presenter?.getDataList() ?: listOf()
                val newPostItemDataList = mutableListOf<BaseData>()
                // The selectedIds set is cleared and reused to hold the date strings already seen.
                // For dates A, A, B, showDate comes out true, false, true.
                val selectedIdSet = selectedIds
                selectedIdSet.clear()
                var count = 0
                // The date is shown on the first post of each date only
                postItemDataList.forEach {
                    if (it is ProfileDynamicItemData) {
                        count++
                        if (selectedIdSet.contains(it.historyTimeString)) {
                            it.showDate = false
                        } else {
                            it.showDate = true
                            selectedIdSet.add(it.historyTimeString)
                        }
                        newPostItemDataList.add(it)
                    }
                }
                presenter?.setAdapterData(newPostItemDataList)
                // With two or more posts left the tab is selected again; with one or none the
                // empty view is shown.
                if (count > 1) {
                    selectTab()
                } else {
                    showEmptyView()
                }
                // The empty layout is hidden once at least one post remains.
                emptyLayout?.visibility = if (count > 0) View.GONE else View.VISIBLE
                onHistoryUpdated()
            }

            override fun onCommentReply(data: JSONObject?) {
                presenter?.let {
                    it.dataSyncCommentReply(data, TabType.ME_TAB)
                }
            }

            override fun onCommentDelete(data: JSONObject?) {
                presenter?.let {
                    it.dataSyncCommentDelete(data, TabType.ME_TAB)
                }
            }
        })
    }

    /**
     * Only ProfileDynamicItemData is opened; any other data type is ignored. isJumpToComment picks
     * the comment page over the detail page.
     */
    private fun gotoHybridActivity(data: BaseData, context: Context, isJumpToComment: Boolean) {
        if (data is ProfileDynamicItemData) {
            if (isJumpToComment) {
                PostHelper.openProfilePostCommentPage(context, data, mPersonalInfoData, "168")
            } else {
                PostHelper.openProfilePostDetailPage(context, data, mPersonalInfoData, "168")
            }
        }
    }

    /**
     * Uses the history RecyclerView looked up from the current view; before the view exists the
     * lookup yields null.
     */
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        if (isVisible) {
            Dispatcher.dispatchResume(view?.findViewById<RecyclerView>(ViewIds.Id.history_recycler_view), "")
        } else {
            Dispatcher.dispatchReset(view?.findViewById<RecyclerView>(ViewIds.Id.history_recycler_view), "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
