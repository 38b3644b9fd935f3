/*
 * Stores a position set by its caller and shares, across all menus, dp-to-px button sizes and
 * default dislike reason ids for four content kinds.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.ConvertUtil

class NegativeFeedbackMenu {
    private var position = 0
    fun setPosition(position: Int) {
        this.position = position
    }

    companion object {
        private val singleButtonWidth = ConvertUtil.dp2px(175f)
        private val twoButtonMargin = ConvertUtil.dp2px(6f)
        /**
         * Reason ids are boxed Long values in an Any array.
         */
        private val defaultComicDislikeReasons = arrayOf<Any>(2L, 4L)
        private val defaultVideoDislikeReasons = arrayOf<Any>(2L, 8L)
        private val defaultTopicDislikeReasons = arrayOf<Any>(2L, 4L, 8L)
        private val defaultBannerDislikeReasons = arrayOf<Any>(2L, 4L, 8L)
    }
}
