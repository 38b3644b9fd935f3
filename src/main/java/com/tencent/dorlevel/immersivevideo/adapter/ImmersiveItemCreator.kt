/*
 * Declares what an immersive pager item creator must provide: an item type for a post, a page
 * position for a view, view holder creation and binding from a list of posts, and a countdown task
 * returned as a Disposable.
 */
package com.tencent.dorlevel.immersivevideo.adapter

import android.view.ViewGroup
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.viewpager.ViewHolderRecyclingPagerAdapter
import io.reactivex.disposables.Disposable
import java.util.ArrayList

interface ImmersiveItemCreator {

    fun getItemType(item: PostData): Int

    fun getItemPosition(view: Any, currentPosition: Int): Int

    /**
     * The result is nullable, so callers must handle an implementation that returns no task.
     */
    fun getCutDownTask(count: Long, next: Int, nextData: PostData, viewHolder: ViewHolderRecyclingPagerAdapter.ViewHolder): Disposable?
    fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolderRecyclingPagerAdapter.ViewHolder?
    fun onBindViewHolder(items: ArrayList<PostData>, position: Int, holder: ViewHolderRecyclingPagerAdapter.ViewHolder)
}
