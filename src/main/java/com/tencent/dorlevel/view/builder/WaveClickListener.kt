/*
 * Forwards a click to the listener and, when the user is logged in and the author's follow status
 * is 0, shows a wave view found in a second holder and plays an animated drawable in it.
 */
package com.tencent.dorlevel.view.builder

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class WaveClickListener(
    private val listener: OnViewClickListener?,
    private val data: PostData,
    private val itemHolder: LaputaViewHolder,
    private val viewHolder: LaputaViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        // The listener is called first, so the check below reads the follow status after the
        // listener has run.
        listener?.onViewClick(view, data, itemHolder.layoutPosition)

        // Play the wave animation when the follow status is 0 and the user is logged in
        if(data.authorInfo.followStatus == 0 && AccountUtil.LoginState.isLogin()){
            // The wave view is looked up in viewHolder, which may differ from itemHolder, whose
            // position is reported.
            val wave = viewHolder.findView<SimpleDraweeView>(R.id.wave)
            wave.visibility = View.VISIBLE
            val waveUri = ImageLoader.DrawableUriUtil.getUri(R.drawable.blue_wave)
            // Each qualifying click builds a new WaveControllerListener, so its play-once count
            // starts at zero every time.
            ImageLoader.loadImage(wave, waveUri, 0, 0, controllerListener = WaveControllerListener(wave))

        }
    }
}
