/*
 * Builds a lock toggle button at the start edge of the video controller. The ImageView's tag holds
 * its locked state as a Boolean, starting false with the unlocked icon. Each click flips the tag,
 * swaps the icon and dispatches event 15 when locking or 14 when unlocking. The component handles
 * no messages, and its layout params wrap its width and fill the parent's height.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.component.BaseUIComponent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.NotchUtils
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class PanelUnlockerComponent(context: ComponentContext) : BaseUIComponent<View>(context) {

    companion object {

        /**
         * Both paddings are converted from dp to pixels once, when the companion object is
         * initialized.
         */
        private val ICON_PADDING = ConvertUtil.dp2px(5f)

        private val LEFT_PADDING = ConvertUtil.dp2px(8f)
    }

    override fun createComponentView(orientation: Int): FrameLayout {
        return androidContext.frameLayout {
            // Orientation 0 on a notched screen leaves room for the notch
            leftPadding = LEFT_PADDING + (if (orientation == 0 && NotchUtils.hasNotch(context)) NotchUtils.getNotchHeight(context) else 0)
            imageView {
                imageResource = R.drawable.btn_anim_player_unlocked
                tag = false
                ICON_PADDING.let { setPadding(it, it, it, it) }
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // A missing or non-Boolean tag counts as unlocked.
                        val oldState = tag as? Boolean ?: false
                        // With oldState false, the click dispatches 15 and shows the locked icon;
                        // the next click dispatches 14 and restores the unlocked icon.
                        imageResource = when (oldState) {
                            true -> {
                                dispatchEvent(14)
                                R.drawable.btn_anim_player_unlocked
                            }
                            false -> {
                                dispatchEvent(15)
                                R.drawable.btn_anim_player_locked
                            }
                        }
                        // The flipped tag is the state the next click reads.
                        tag = !oldState
                    }
                })
            }.lparams(wrapContent, wrapContent, Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }

    override fun handle(message: Message) {
        // No messages are handled here
    }

    override fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(wrapContent, matchParent, Gravity.START)
    }
}
