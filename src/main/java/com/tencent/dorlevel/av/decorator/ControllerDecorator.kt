/*
 * Connects the root view's video controller to the decorator chain. When the root view is created
 * it stores the controller. When the layer container is created, blank clicks go to the
 * controller's state manager and the controller is added full-size to the container. Once a player
 * is bound, the state manager listens to player state and is brought up to date with the current
 * state, and ad skip clicks are passed to the decorator chain. onRootViewCreated must run first,
 * since reading videoController before then throws.
 */
package com.tencent.dorlevel.av.decorator

import android.view.View
import android.widget.FrameLayout
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout
import com.tencent.dorlevel.av.common.IAdVideoPlayer
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.utils.LogUtil
import kotlin.properties.Delegates

class ControllerDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateController,
    VideoViewDecorator.RespondPlayerState {

  /**
   * Delegates.notNull throws IllegalStateException on any read before onRootViewCreated assigns
   * it.
   */
  private var videoController: VideoController by Delegates.notNull()

  override fun onRootViewCreated(rootView: BoodoVideoView) {
    videoController = rootView.getVideoController()
  }

  companion object {
    private const val TAG = "ControllerDecorator"
  }

  override fun getController(): VideoController = videoController


  override fun getVideoStyle(): BoodoVideoStyle {
    return videoController.videoStyle
  }

  override fun onVideoContainerCreated(rootView: VideoLayerFrameLayout) {
    rootView.setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(v: View) {
            videoController.stateManager.onBlankClick()
          }
        })
    rootView.addLayerView(videoController, layer = 4, layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
  }

  override fun onPlayerAdStart() {
  }

  override fun onPlayerStart() {
  }

  override fun onPlayerBound() {
    val videoStateListener = videoController.stateManager
    videoView.addVideoStateChangeListener(videoStateListener)
    // Only onAdSkipClick is overridden here, so the interface's other callbacks keep their default
    // bodies.
    videoView.addVideoStateChangeListener(object : VideoStateChangedListener {
      override fun onAdSkipClick(adPlayer: IAdVideoPlayer?) {
        decorators.onAdSkipClick()
      }
    })

    // Bring the controller in line with the state the player is already in.
    if (videoView.isBuffering()) {
      val player = videoView.getPlayer()
      if (player != null) {
        // Seek completion is replayed only once the first frame has rendered; otherwise the
        // controller is not told about the buffering.
        if (player.isRenderFirstFrame) {
          videoStateListener.onSeekComplete(videoView.getCurrentPosition(), true)
        }
      }
    }

    if (videoView.isPreparing()) {
      videoStateListener.onPreAdPrepared()
    }

    if (videoView.isFinished()) {
      videoStateListener.onCompletion()
    }
  }

  /**
   * Only a size of 0x0 logs a warning; every size, 0x0 included, ends with no change here.
   */
  override fun onVideoSizeSet(width: Int, height: Int) {
    if (width == 0 && height == 0) {
      LogUtil.instance.warn(TAG,
          "onVideoSizeSet: size is 0, just return")
      return
    }
  }

  override fun onFullscreenStateChanged(fullscreen: Boolean) {
    super.onFullscreenStateChanged(fullscreen)
    // Runs after the base handling, so the controller's vertical layout follows the video's
    // orientation on every fullscreen change.
    getController().setVerticalView(videoView.isVerticalVideo())
  }
}
