/*
 * Gives the post media code app-specific UI at startup: doStep installs a PowerProvider that
 * supplies the audio item layout, builds an auto-playing feeds video view and opens hybrid pages,
 * all using the application context. The step always returns true.
 */
package com.tencent.dorlevel.startup.step

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.power.PostMediaInfoProvider
import com.tencent.dorlevel.power.PowerProvider
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen

class StandardUiStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        var application = BaseApplicationLike.getBaseApplication().application

        PostMediaInfoProvider.setPowerProvider(object : PowerProvider {

            override fun getCustomAudioLayout(): Int {
                return R.layout.post_audio_item;
            }

            // Builds a new view on each call, full width and wrap-content height with a 12dp
            // bottom margin; these RelativeLayout params only take full effect inside a
            // RelativeLayout parent.
            override fun getCustomVideoView(): View {
                // Remaining constructor parameters keep their defaults
                val view = BoodoVideoView(application, null, 0, BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY)
                view.id = R.id.post_video_view
                var params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = Dimen.dip12
                view.layoutParams = params
                return view
            }

            // Starts the hybrid page from the application context, not from an activity.
            override fun openHybridView(url: String) {
                HybridHelper.openHybridActivity(application, url)
            }
        })

        return true
    }
}
