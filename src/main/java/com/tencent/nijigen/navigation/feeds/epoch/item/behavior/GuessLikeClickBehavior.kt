/*
 * Routes clicks on a guess-you-chasing item: the three slot views each open the matching entry of
 * data.list through RecommendNavigator, and the more view starts the Footprint route.
 */
package com.tencent.nijigen.navigation.feeds.epoch.item.behavior

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.view.data.GuessYouChasingData

class GuessLikeClickBehavior : BaseFeedBehavior<GuessYouChasingData>() {

    companion object {
        private const val FIRST_ITEM = 0
        private const val SECOND_ITEM = 1
        private const val THIRD_ITEM = 2
    }

    /**
     * The slot views map to fixed indices 0, 1 and 2, so a click on a slot expects data.list to
     * hold an entry at that index; for example guess_like_third needs at least three entries.
     */
    @SuppressLint("IndexOutOfBounds")
    override fun onViewClick(view: View, data: GuessYouChasingData, position: Int, activity: Activity) {
        when(view.id) {
            R.id.guess_like_first -> RecommendNavigator.navigate(data.list[FIRST_ITEM],activity)
            R.id.guess_like_second -> RecommendNavigator.navigate(data.list[SECOND_ITEM],activity)
            R.id.guess_like_third -> RecommendNavigator.navigate(data.list[THIRD_ITEM],activity)
            R.id.guess_like_more -> {
                Router
                    .build("Footprint")
                    .apply {
                        // open the footprint page on its second tab for this page type
                        if (getFeedPage().getPageType() == 12) {
                            withExtra("fav_default_tab", 1)
                            withExtra("history_default_tab", 1)
                        }
                    }
                    .start(view.context)
            }
        }
    }

}
