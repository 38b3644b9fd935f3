/*
 * Handles clicks on the empty-search recommendation card. A click on the refresh icon spins it
 * once with an animation, and when the animation ends a new batch of recommended manga is loaded
 * and bound back into the same view holder. A click on one of the three manga slots opens that
 * manga's hybrid page. The refresh path uses the holder-based click overload; the slot clicks use
 * the data-based one.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.search.epoch.datasource.RecommendMangaSource
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchEmptyMangaViewHolder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.data.GroupMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.wns.protocols.PostProtocols
import java.util.ArrayList

class SearchEmptyMangaClickBehavior : BaseFeedBehavior<GroupMangaData>() {

    companion object {
        private const val TAG = "SearchEmptyMangaClickBehavior"
    }

    /**
     * Built on the first refresh click and then reused. Its end listener is attached only at that
     * moment, so every later spin reloads into the view holder passed on that first click.
     */
    private var refreshAnimation: Animation? = null

    override fun onViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        super.onViewClick(view, viewHolder)
        view?.let { v ->
            val activity = v.context?.toActivity() ?: return
            when (v.id) {
                R.id.recommend_refresh -> {
                    // The refresh icon spins once, then the recommendations are reloaded
                    if (refreshAnimation == null) {
                        refreshAnimation = AnimationUtils.loadAnimation(
                            activity,
                            R.anim.epoch_search_recommend_manga_refresh_anim
                        ).apply {
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationEnd(animation: Animation) {
                                    // Loading waits for the spin to end, so the icon finishes
                                    // turning before the card's data changes.
                                    pullManga(viewHolder)
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                    // No-op
                                }

                                override fun onAnimationStart(animation: Animation) {
                                    // No-op
                                }
                            })
                        }
                    }
                    // Starting the shared animation again restarts it on this view, and its end
                    // callback fires again.
                    v.startAnimation(refreshAnimation)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Each slot id reads a fixed index, 0 to 2, so the items list must hold an entry at the
     * clicked slot's index. A null entry is skipped by openMangaItem.
     */
    override fun onViewClick(view: View, data: GroupMangaData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.recommend_manga_item0 -> {
                openMangaItem(data.items[0], activity)
            }
            R.id.recommend_manga_item1 -> {
                openMangaItem(data.items[1], activity)
            }
            R.id.recommend_manga_item2 -> {
                openMangaItem(data.items[2], activity)
            }
        }
    }

    /**
     * A BaseActivity gets the page opener with protocol data built from the item and an empty
     * source. Any other activity opens only the item's URL.
     */
    private fun openMangaItem(item: GroupMangaItemData?, activity: Activity) {
        item?.let { m ->
            if (activity is BaseActivity) {
                HybridPageOpener.openPage(
                    activity = activity,
                    url = m.url,
                    data = PostProtocols.getProtocol(m),
                    source = ""
                )
            } else {
                HybridHelper.openHybridActivity(activity, m.url)
            }
        }
    }

    /**
     * Each refresh creates a new data source and passes it an empty config list, so no state
     * carries over between loads.
     */
    private fun pullManga(viewHolder: RecyclerView.ViewHolder?) {
        val dataSource = RecommendMangaSource()
        val config = ArrayList<String>()
        dataSource.loadData(config, object : LoadDataCallback<ArrayList<String>, GroupMangaData> {

            override fun onLoadDataSuccess(
                param: ArrayList<String>,
                d: GroupMangaData
            ) {
                val sb = StringOptimizer.obtainStringBuilder()
                    .append("pull recommend manga success, result: ")
                    .append(d)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug(TAG, sb.toString())
                (viewHolder as? SearchEmptyMangaViewHolder)?.let { it.bindData(d, it.adapterPosition, null) }
            }

            // On failure nothing is rebound, so the card keeps showing the previous
            // recommendations, and the error is only logged.
            override fun onLoadDataFailed(
                param: ArrayList<String>,
                errorCode: Int,
                errorMsg: String?
            ) {
                val sb = StringOptimizer.obtainStringBuilder()
                    .append("pull recommend manga error: ")
                    .append("errorCode=").append(errorCode)
                    .append(", errorMsg=").append(errorMsg)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.warn(TAG, sb.toString())
            }
        })
    }

}
