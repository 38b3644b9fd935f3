/*
 * Adds a hidden tip under the reader's top bar and briefly reveals a message built from the view
 * model's sourceInfo. onTopBarCreated must run first, because it creates the view and the
 * references held in topTip and tvTopTip. Before that, the safe calls in showTopTip do nothing.
 * showTopTip sets the text, shows the view with slideTopOut and schedules a delayed hide. showSeq
 * lets each pending hide tell whether a newer show has happened since.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.uiDelay

class TopTipDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateTopTip {
    private var topTip: View? = null
    private var tvTopTip: TextView? = null
    private var showSeq = 0
    private val slideTopIn: Animation by lazy { AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_top_out) }
    private val slideTopOut: Animation by lazy { AnimationUtils.loadAnimation(BaseApplicationLike.gApplicationLike.application, R.anim.slide_top_in) }

    override fun onTopBarCreated(topBarContainer: RelativeLayout) {
        val view = LayoutInflater.from(topBarContainer.context).inflate(R.layout.reader_decorator_top_tip, topBarContainer, false)
        tvTopTip = view.findViewById<TextView>(R.id.tv_top_tip)
        // If the layout file set no params, the tip falls back to full width and the
        // reader_decorator_top_tip_height dimension, so the cast below always finds RelativeLayout
        // params.
        if (view.layoutParams == null) {
            view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtil.getDimenInt(R.dimen.reader_decorator_top_tip_height))
        }

        view.layoutParams = (view.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(RelativeLayout.BELOW, R.id.reader_pure_bar)
        }

        view.setVisibility(false)

        // A negative Z puts the tip below any sibling with zero or higher Z in drawing order.
        ViewCompat.setZ(view, -1f)

        topTip = view
        topBarContainer.addView(topTip)
    }

    override fun showTopTip() {
        viewModel?.sourceInfo?.also {
            var msg: String
            // An empty sourceName uses the default text, so the message never shows the prefix
            // followed by a blank name.
            if (it.sourceName.isNotEmpty()) {
                val builder = StringOptimizer.obtainStringBuilder().append(ResourceUtil.getString(R.string.reader_change_tip_prefix)).append(it.sourceName)
                StringOptimizer.recycleStringBuilder(builder)
                msg = builder.toString()
            } else {
                msg = ResourceUtil.getString(R.string.reader_change_tip_default)
            }
            tvTopTip?.setText(msg)

            topTip?.visibility = View.VISIBLE
            topTip?.startAnimation(slideTopOut)

            // Each call schedules its own hide after HIDE_DELAY (3000 ms); only the latest one takes effect.
            val seq = ++showSeq
            // For example, calls at 0 ms and 2000 ms raise showSeq to 1 and then 2. At 3000 ms the
            // first hide sees 1 ≠ 2 and does nothing, so the tip hides only at 5000 ms.
            uiDelay(HIDE_DELAY) {
                if (seq == showSeq) {
                    topTip?.startAnimation(slideTopIn)
                    topTip?.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private const val HIDE_DELAY = 3000L
    }

}
