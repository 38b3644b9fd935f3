package com.tencent.dorlevel.navigation.framework

import android.content.Context
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.navigation.feeds.epoch.EpochRecommendFragment
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment
import com.tencent.dorlevel.navigation.framework.component.SingleFragmentModule
import com.tencent.dorlevel.navigation.framework.template.SimpleFeedsTemplate
import com.tencent.dorlevel.navigation.mine.MineTabFragment
import com.tencent.dorlevel.navigation.subarea.SubareaFragment

/**
 * The page each bottom tab of the main screen shows (FrameworkFragment.newInstance(index)):
 * the recommend feed, the comic feeds, the zones, and the user's own page. Tab 2 is the publish
 * button and has no page.
 *
 * @param index the bottom tab's index
 * @param configCreator builds the tab's page config for the FrameworkFragment hosting it
 */
enum class PageConfigProvider(val index: Int, val configCreator: (Context, Fragment) -> PageConfig) {

    FEED(0, { context, parent -> singleFragmentPage(context, parent, "", EpochRecommendFragment()) }),

    FOLLOW(1, { context, parent -> singleFragmentPage(context, parent, "", ComicFeedsFragment.newInstance()) }),

    ZONE(3, { context, parent -> singleFragmentPage(context, parent, "", SubareaFragment()) }),

    PROFILE(4, { context, parent -> singleFragmentPage(context, parent, "163", MineTabFragment.newInstance(), needNotch = false) });

    companion object {
        /** An unknown index gets the feed page. */
        fun fromIndex(index: Int): PageConfigProvider = values().firstOrNull { it.index == index } ?: FEED
    }
}

/**
 * A page holding one fragment, under the notch unless [needNotch] is false.
 */
private fun singleFragmentPage(context: Context, parent: Fragment, pageId: String, fragment: Fragment, needNotch: Boolean = true): PageConfig {
    val template = SimpleFeedsTemplate().apply {
        isNeedNotch = needNotch
        setFragmentModule(SingleFragmentModule(context, fragment, parent))
    }
    return PageConfig(pageId, template, emptyList())
}
