/*
 * Creates the auto-play reader item holder for view type 2068. Its view is built through a
 * PostItemViewFactory with fixed parameters, and a bottom-interaction bind helper is attached to
 * the holder. Any other type gets no view and a null holder.
 */
package com.tencent.dorlevel.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feedlist.holder.ViewHolderCreator
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.PostBottomInteractionBindHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view.PostItemViewFactory
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.reader.ReaderExtendAutoPlayViewHolder
import com.tencent.dorlevel.view.data.PostData

class ReaderExtendItemRegister : ViewHolderCreator {

    /**
     * This register instance reuses one factory and one parameter object for every create call.
     */
    private val postItemViewFactory = PostItemViewFactory()
    private val viewParams = PostItemViewFactory.ItemViewParams(
            false,
            PostItemViewFactory.ItemViewMode.NONE,
            PostItemViewFactory.ItemDisplayType.NEW,
            false,
            false)

    override fun create(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<*>? {
        var viewHolder: BaseViewHolder<PostData>? = null
        val view = getItemView(parent, viewType)
        if (view != null) {
            viewHolder = when(viewType) {
                2068 -> ReaderExtendAutoPlayViewHolder(view).apply {
                    addBindHelper(PostBottomInteractionBindHelper())
                }
                else -> null
            }
        }
        return viewHolder
    }

    private fun getItemView(parent: ViewGroup, viewType: Int): View? = when (viewType) {
        // The factory is asked for its type 2062 view rather than 2068, so the holder registered
        // for 2068 receives that view, built with the parent's context.
        2068 -> postItemViewFactory.createView(parent.context, viewParams, 2062)
        else -> null
    }

}
