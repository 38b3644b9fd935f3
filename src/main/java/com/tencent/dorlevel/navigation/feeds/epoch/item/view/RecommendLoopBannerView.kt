/*
 * Shows a single looping banner of recommendation items, with its size worked out from the screen
 * width so the aspect ratio is the same on every device. The container background is set to
 * transparent, so only the banner's own images or placeholder drawables are seen.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.graphics.Color
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.RecommendLoopBannerItem
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.helper.PlaceHolderHelper
import com.tencent.dorlevel.widget.banner.LoopBannerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView

class RecommendLoopBannerView(context: Context) : BaseItemView(context) {

    companion object {
        /**
         * This is worked out once, when the companion is first used: the screen width minus the
         * side margin on both sides.
         */
        private val BANNER_WIDTH = ViewUtil.screenWidth - ResourceUtil.getDimenInt(R.dimen.base_feeds_side_margin) * 2
        /**
         * The height keeps a fixed ratio to the width; a 1000 px width gives 398 px, because toInt
         * truncates 398.9.
         */
        private val BANNER_HEIGHT = (BANNER_WIDTH * 0.3989F).toInt()
    }

    init {
        ankoView({ LoopBannerView<RecommendLoopBannerItem>(it) }, 0) {
            id = R.id.recommend_loop_banner
            setBannerSize(BANNER_WIDTH, BANNER_HEIGHT)
            setBannerDrawable(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l),
                PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        }.lparams(BANNER_WIDTH, BANNER_HEIGHT) {
            marginStart = Dimen.dip12
            marginEnd = Dimen.dip12
        }
        backgroundColor = Color.TRANSPARENT
    }


}
