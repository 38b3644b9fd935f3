/*
 * Squares the post's image view to a fixed side, loads the post's first cover image into it, then
 * sets the content text formatted with source and creation time.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.PostData

class PostSingleImgBindHelper : BindHelper<PostData> {

    /**
     * A third of the screen width minus Dimen.dip12, computed once per helper; with 1080 and 36
     * pixels the side is 348.
     */
    private val picSize = ((ConvertUtil.screenWidth() - Dimen.dip12) / 3f).toInt()

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        val image = holder.findView(R.id.post_single_img) as SimpleDraweeView
        if (image.layoutParams.height != picSize) {
            image.layoutParams.height = picSize
            // Reassigning the params makes the view lay out again with the new height; the check
            // above skips this when the height already matches.
            image.layoutParams = image.layoutParams
        }
        val img = FeedImageBinder.getCoverList(data).firstOrNull()
        if (img != null) {
            FeedImageBinder.loadImage(image, FeedImageBinder.FeedImgParams(img.url, picSize, picSize))
        }
        val tv = holder.findView(R.id.post_content) as TextView
        tv.text = FeedImageBinder.formatText(data.dataFrom, data.content.toStringExt(), data.createTime)
    }

}
