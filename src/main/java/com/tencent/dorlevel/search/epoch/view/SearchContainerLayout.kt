package com.tencent.dorlevel.search.epoch.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The search screen's top container (search box and buttons). The screen's opening animation
 * drives setProgress from 1 down to 0 (1 - the animation's fraction): the container fades in with
 * it. (Written from its only caller, EpochSearchActivity.doAnim; how the original container
 * animated is not known.)
 */
class SearchContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    /** The part of the opening still to run: 1 = not shown yet, 0 = fully shown. */
    fun setProgress(progress: Float) {
        alpha = 1f - progress.coerceIn(0f, 1f)
    }
}
