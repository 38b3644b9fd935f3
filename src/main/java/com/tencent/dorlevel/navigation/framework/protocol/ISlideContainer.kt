package com.tencent.dorlevel.navigation.framework.protocol

import com.tencent.dorlevel.widget.viewpager2.SlideLinearLayout

/**
 * 可滑动的容器
 *
 */
interface ISlideContainer {

    /**
     * 返回可滑动的 [SlideLinearLayout]
     */
    fun getSlideContainer(): SlideLinearLayout?
}
