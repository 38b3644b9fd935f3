/*
 * Binds one chasing item card, showing its name, an update label, progress text and a cover image.
 * The cover is loaded at the shared item width and a 9:16 height, and a default drawable is used
 * when there is no picture id. The holder also registers a GuessYouLookingBehavior with the list
 * lifecycle.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.chasing

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.nijigen.R
import com.tencent.dorlevel.base.SUBaseLabel
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.GuessYouLookingBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.builder.ItemSizeProvider
import com.tencent.dorlevel.view.data.GuessYouChasingItemData

class GuessYouLookingListItemViewHolder(view: View) : BaseFeedViewHolder<GuessYouChasingItemData>(view) {

    companion object {
        private const val TAG = "GuessYouLookingListItemViewHolder"
    }

    /**
     * Read once when the holder is created, so a later change to the provider's width does not
     * resize this holder's cover.
     */
    private val itemWidth: Int = ItemSizeProvider.getItemWidth()
    /**
     * Height is width times 9/16, truncated; a width of 320 gives 180.
     */
    private val itemHeight: Int = (itemWidth * 0.5625f).toInt()

    override fun onRegisterLifecycleBehavior(list: MutableList<IListLifecycleBehavior>?) {
        // The base class registers first, then the extra behavior is appended; a null list is
        // skipped.
        super.onRegisterLifecycleBehavior(list)
        list?.apply {
            add(GuessYouLookingBehavior())
        }
    }

    override fun onBindData(data: GuessYouChasingItemData?) {
        data?.let {
            itemView.findViewById<TextView>(R.id.su_guess_you_looking_manga_name).text = it.comicName

            val mangaUpdateDescView = itemView.findViewById<SUBaseLabel>(R.id.su_manga_update_desc)
            mangaUpdateDescView.style = 2
            val updateProgressTv = itemView.findViewById<TextView>(R.id.su_manga_update_to)
            // The progress text is set in both branches; only the label's visibility depends on
            // isUpdate.
            if (it.isUpdate) {
                mangaUpdateDescView.visibility = View.VISIBLE
                updateProgressTv.text = it.progressInfo
            } else {
                mangaUpdateDescView.visibility = View.GONE
                updateProgressTv.text = it.progressInfo
            }

            val coverView = itemView.findViewById<SimpleDraweeView>(R.id.su_guess_you_looking_manga_cover)
            // An empty picture id falls back to the bundled default cover.
            val coverUri = if (it.sPicId.isNotEmpty()) {
                ImageUrlUtils.toUri(it.sPicId)
            } else {
                ImageLoader.DrawableUriUtil.getUri(R.drawable.img_boodo_default_2_1)
            }
            // The computed width and height are passed to the loader so the image is sized to the
            // card.
            ImageLoader.load(coverView, coverUri, width = itemWidth, height = itemHeight)
            LogUtil.debug(TAG, "load ${it.comicName} cover uri:$coverUri")
        }
    }

    override fun getExposureParam(): PvExposureParam? {
        // Returns a parameter object built entirely from its default values.
        return PvExposureParam()
    }
}
