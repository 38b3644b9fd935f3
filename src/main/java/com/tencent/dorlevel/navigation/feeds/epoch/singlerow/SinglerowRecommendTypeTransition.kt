package com.tencent.dorlevel.navigation.feeds.epoch.singlerow

/**
 * The name callers use for the single-row recommend type transition.
 */
typealias SinglerowRecommendTypeTransition = SinglerowBaseRecommendTypeTransition
