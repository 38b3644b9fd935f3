package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.feeds.common.SUItemViewGuessYouLookingListItem

/** The width of a cell of the guess-you-looking list: the one SUItemViewGuessYouLookingListItem gives its cells. */
class ItemSizeProvider {
    companion object {
        fun getItemWidth(): Int = SUItemViewGuessYouLookingListItem.computeItemWidth()
    }
}
