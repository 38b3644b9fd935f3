package com.tencent.dorlevel.widget.banner

/**
 * An item of LoopBannerView: the picture it shows (LoopBannerAdapter loads imageUrl).
 * Subclasses (e.g. RecommendLoopBannerItem) add what a tap needs.
 */
open class BaseLoopBannerItem(val imageUrl: String)
