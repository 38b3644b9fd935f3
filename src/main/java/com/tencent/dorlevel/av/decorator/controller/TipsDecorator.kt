/*
 * Manages the player's overlay text: a top-right open-VIP label, a center toast, a player toast, a
 * definition-switch tip and two one-time speed tips. onControllerCreated must run first, because
 * it looks up every view and sets the speed-text tip's right margin. Until then every view field
 * is null, and the calls that touch views do nothing. Toolbar, fullscreen and host callbacks then
 * toggle these views. Speed tips appear only in animation styles, only while the player is ready
 * and the host can resume, and each at most once.
 */
package com.tencent.dorlevel.av.decorator.controller

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.anim.ControllerAnimations
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.base.tips.SUBaseTips
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.extensions.setVisibility

class TipsDecorator : BaseVideoDecorator(), View.OnClickListener,
  VideoViewDecorator.InstigateTips, VideoViewDecorator.InstigateTopBottomBar {

  private var playerToastTextView: TextView? = null
  private var defSwitchTip: TextView? = null
  private var playerCenterToastView: TextView? = null
  private var upRightOpenVipTextView: TextView? = null
  private var speedTipAboveFullScreenIcon: SUBaseTips? = null
  private var speedTipAboveSpeedText: SUBaseTips? = null

  // Persisted flags so that each speed tip is only shown once
  private var isSpeedTipAboveFullScreenShowed by PreferenceExt.preference(SPEED_TIP_SHOW_SP_NAME,
      SPEED_TIP_ABOVE_FULLSCREEN_SHOW_KEY, false, false)

  private var isSpeedTipAboveTextShowed by PreferenceExt.preference(SPEED_TIP_SHOW_SP_NAME,
      SPEED_TIP_ABOVE_TEXT_SHOW_KEY, false, false)

  /**
   * The margin cast requires the speed-text tip's parent to supply MarginLayoutParams, or it
   * throws. In landscape on a notched device the margin is the base dimen plus the notch height,
   * for example 20 px + 80 px = 100 px.
   */
  override fun onControllerCreated(controller: VideoController) {
    playerToastTextView = controller.findViewById(R.id.player_toast)
    playerCenterToastView = controller.findViewById(R.id.center_toast)
    defSwitchTip = controller.findViewById(R.id.def_switch_tip)
    upRightOpenVipTextView = controller.findViewById(R.id.up_right_open_vip)
    speedTipAboveFullScreenIcon = controller.findViewById(R.id.speed_tip_above_fullscreen_icon)
    speedTipAboveSpeedText = controller.findViewById(R.id.speed_tip_above_speed_text)

    upRightOpenVipTextView?.setOnClickListener(this)
    speedTipAboveSpeedText?.let {
      val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
      val margin = if (decorators.host.videoStyle == BoodoVideoStyle.TYPE_ANIM_PORTRAIT) {
        ResourceUtil.getDimenInt(R.dimen.speed_tip_above_speed_text_right_margin_anim_portrait)
      } else {
        if (NotchUtils.hasNotch(decorators.context)) {
          ResourceUtil.getDimenInt(R.dimen.speed_tip_above_speed_text_right_margin) + NotchUtils.getNotchHeight(decorators.context)
        } else {
          ResourceUtil.getDimenInt(R.dimen.speed_tip_above_speed_text_right_margin)
        }
      }
      layoutParams.rightMargin = margin
      // Assigning the params back is what applies the new margin to the view.
      it.layoutParams = layoutParams
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.up_right_open_vip -> decorators.onTopRightCornerOpenVipClick()
    }
  }

  /**
   * Acts only while the controller is showing. When the bottom bar is shown, the VIP label is
   * hidden. When the bottom bar is not shown, the label is restored unless the player toast is
   * visible. Not showing the bottom bar also hides both speed tips.
   */
  override fun displayToolBar(displayBtm: Boolean, displayTop: Boolean, withAnim: Boolean, isDelay: Boolean) {
    if (decorators.controller.isShowing) {
      if (displayBtm)
        upRightOpenVipTextView?.setVisibility(false)
      else if (playerToastTextView?.visibility != View.VISIBLE)
        upRightOpenVipTextView?.setVisibility(true)
    }
    if (!displayBtm) {
      speedTipAboveFullScreenIcon?.setVisibility(false)
      speedTipAboveSpeedText?.setVisibility(false)
    }
  }

  /**
   * A true hasIcon means the tip above the speed text; false means the tip above the fullscreen
   * icon. Entering fullscreen hides the fullscreen-icon tip. The speed-text tip then shows for
   * 5000 ms only if setPlaySpeedVisibility returns true and the app version string contains the
   * checked substring. Leaving fullscreen hides the speed-text tip.
   */
  override fun onFullscreenStateChanged(fullscreen: Boolean) {
    super.onFullscreenStateChanged(fullscreen)
    if (fullscreen) {
      decorators.hideSpeedTip(false)
      if (decorators.setPlaySpeedVisibility() && AppSettings.appVersion.contains("2.7")) {
        decorators.showSpeedTip(5000L, true)
      }
    } else {
      decorators.hideSpeedTip(true)
    }
  }

  /**
   * The text is replaced even on a hide call. Hiding happens only if the tip is currently visible.
   * It is either immediate or delayed by 1000 ms, with the fade-out started at that moment.
   */
  override fun displayDefSwitchTip(display: Boolean, tipText: CharSequence, hideImmediate: Boolean) {
    defSwitchTip?.let { errorTipView ->
      errorTipView.text = tipText

      if (display) {
        errorTipView.setVisibility(true)
        errorTipView.startAnimation(ControllerAnimations.fadeIn())
      } else if (errorTipView.visibility == View.VISIBLE) {
        if (hideImmediate) {
          errorTipView.setVisibility(false)
        } else {
          errorTipView.postDelayed({
            errorTipView.setVisibility(false)
            errorTipView.startAnimation(ControllerAnimations.fadeOut())
          }, 1000L)
        }
      }
    }
  }

  override fun toast(toastString: String, duration: Long) {
    // Updates the text, then lets ViewUtil.temporaryShow drive visibility through the callback for
    // the given duration.
    playerCenterToastView?.let { textView ->
      textView.text = toastString
      ViewUtil.temporaryShow({ visible ->
        textView.setVisibility(visible)
        textView.id
      }, duration)
    }
  }

  override fun setUpRightVipVisibility(visible: Boolean) {
    upRightOpenVipTextView?.setVisibility(visible)
  }

  override fun showPlayerToast(text: String, duration: Long) {
    playerToastTextView?.let { textView ->
      textView.text = text
      ViewUtil.temporaryShow(textView, duration)
    }
  }

  override fun hidePlayerToast() {
    playerToastTextView?.setVisibility(false)
  }

  override fun showSpeedTip(duration: Long, hasIcon: Boolean) {
    if (isNeedShowSpeedTip()) {
      showAnimationSpeedTip(hasIcon, duration)
    }
  }

  /**
   * A null player makes the let yield null, which is not false, so no tip is shown. Preparing or
   * buffering also blocks the tip.
   */
  private fun isNeedShowSpeedTip(): Boolean {
    if ((decorators.host.videoStyle == BoodoVideoStyle.TYPE_ANIM_LANDSCAPE
            || decorators.host.videoStyle == BoodoVideoStyle.TYPE_ANIM_PORTRAIT)
        && decorators.player?.let { it.isPreparing() || it.isBuffering() } == false
        && decorators.host.canResume()) {
      return true
    }
    return false
  }

  private fun showAnimationSpeedTip(hasIcon: Boolean, duration: Long) {
    // The persisted flag is set even when the tip view is null, so that tip will not be attempted
    // again.
    if (hasIcon && !isSpeedTipAboveTextShowed) {
      speedTipAboveSpeedText?.let {
        ViewUtil.temporaryShow(it, duration)
      }
      isSpeedTipAboveTextShowed = true
    }
    if (!hasIcon && !isSpeedTipAboveFullScreenShowed) {
      speedTipAboveFullScreenIcon?.let {
        ViewUtil.temporaryShow(it, duration)
      }
      isSpeedTipAboveFullScreenShowed = true
    }
  }

  override fun hideSpeedTip(hasIcon: Boolean) {
    if (hasIcon) {
      speedTipAboveSpeedText?.setVisibility(false)
    } else {
      speedTipAboveFullScreenIcon?.setVisibility(false)
    }
  }

  companion object {
    private const val SPEED_TIP_SHOW_SP_NAME = "speed_tip_show_sp_name"
    private const val SPEED_TIP_ABOVE_FULLSCREEN_SHOW_KEY = "speed_tip_above_fullscreen_show_key"
    private const val SPEED_TIP_ABOVE_TEXT_SHOW_KEY = "speed_tip_above_text_show_key"
  }
}
