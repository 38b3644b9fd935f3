package com.tencent.dorlevel.av.decorator.controller

import android.content.Context
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * The common top and bottom tool bars of the player (title, share, star, next, section,
 * definition and speed pickers). The buttons follow what the view model holds for the video.
 */
class ToolbarDecorator : BaseTopBtmDecorator(), VideoViewDecorator.InstigateToolbar, MessageHandler {

    private val bar: CommonTopAndBottomBar
        get() = topBottomBarView as CommonTopAndBottomBar

    override fun generateTopAndBottomBar(context: Context, controllerType: BoodoVideoStyle): BaseTopAndBottomBar {
        return CommonTopAndBottomBar(context, controllerType)
    }

    override fun onPlayerAdStart() {
    }

    /**
     * The section, definition and speed pickers open their panels (the panel factory's ids 12, 14
     * and 17); what is picked there comes back as a message.
     */
    override fun onControllerCreated(controller: VideoController) {
        super.onControllerCreated(controller)
        val dispatcher = controller.messageDispatcher
        dispatcher.addHandler(this)
        bar.seriesPicker.setOnClickListener { dispatcher.dispatch(3, 12) }
        bar.definitionPicker.setOnClickListener { dispatcher.dispatch(3, 14) }
        bar.playSpeed.setOnClickListener { dispatcher.dispatch(3, 17) }
    }

    override fun handle(message: Message) {
        val controller = getDecorators().controller
        val viewModel = controller.viewModel
        when (message.event) {
            // A definition picked in its panel: (current index, picked index, silently).
            7 -> {
                viewModel.getDefinitionByIndex(message.second())?.let {
                    getDecorators().onSwitchDefinition(it, message.third())
                }
                controller.messageDispatcher.dispatch(4, false, 14)
            }
            // A speed picked in its panel; the view model holds its index.
            17 -> {
                val speed = viewModel.getSpeedRateDataList()[viewModel.getSpeedIndex()]
                videoView.setVideoSpeed(speed.speed)
                getDecorators().setSpeed(speed.name)
                controller.messageDispatcher.dispatch(4, false, 17)
            }
        }
    }

    override fun setTitle(title: String?, fromUser: Boolean) {
        bar.title.text = title ?: ""
    }

    override fun setShareIconVisibility() {
        bar.share.setVisibility(videoView.viewModel.hasShareInfo())
    }

    override fun setNextButtonState(enabled: Boolean) {
        bar.next.isEnabled = enabled
    }

    /**
     * The section picker shows in full screen when the video has sections; the next button while
     * a next section exists.
     */
    override fun setSectionRelatedUIVisibility() {
        val viewModel = videoView.viewModel
        bar.seriesPicker.setVisibility(viewModel.hasSection() && videoView.isFullscreen())
        bar.next.setVisibility(viewModel.hasSection() && viewModel.hasNextSection())
    }

    override fun setDefinitionRelatedUIVisibility() {
        bar.definitionPicker.setVisibility(videoView.viewModel.hasDefinition() && videoView.isFullscreen())
    }

    /**
     * The speed picker shows in full screen only; returns whether it shows.
     */
    override fun setPlaySpeedVisibility(): Boolean {
        val visible = videoView.isFullscreen()
        bar.playSpeed.setVisibility(visible)
        return visible
    }

    override fun setStarBtnStatus() {
        bar.starBtn.isSelected = getDecorators().isCollect()
    }

    override fun setDefinition(definition: String?) {
        bar.definitionPicker.text = definition ?: ""
    }

    override fun setSpeed(content: String?) {
        bar.playSpeed.text = content ?: ""
    }

    /**
     * The picker shows the new definition at once and the player switches to it (the business
     * decorators' checks ran before, in onSwitchDefinition).
     */
    override fun startSwitchDefinition(definition: VideoDefinition, jump: Boolean) {
        bar.definitionPicker.text = definition.name ?: ""
        getDecorators().controller.stateManager.onDefinitionChanging(definition.name ?: "")
        getDecorators().player?.switchDefinition(definition)
    }
}
