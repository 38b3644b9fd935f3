/*
 * Builds the share panel of the video controller and keeps it in step with the view model.
 * createComponentView makes a VideoShareView with copy-link on and add-to-desktop off, and
 * registers this component as its item, cancel and share-result listener.
 * onComponentViewInitialize then fills in the share info and the native-share flag. handle
 * re-reads share info on event 10 and refreshes the list when event 4 shows panel 14. Both an item
 * click and the cancel button send event 4 with shown false.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.View
import android.widget.AdapterView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.view.ShareResult
import com.tencent.dorlevel.av.controller.view.VideoShareView
import com.tencent.dorlevel.av.controller.viewmodel.Message
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import org.jetbrains.anko.backgroundColor

class PanelShareComponent(context: ComponentContext) : ListPanelComponent<VideoShareView>(context), View.OnClickListener, VideoShareView.ShareResultListener {

    companion object {
        private const val PORTRAIT_HEIGHT = 280f
    }

    override fun onComponentViewInitialize(view: VideoShareView) {
        // Share info is pushed only when the view model returns one, so a null result leaves the
        // view's current value.
        viewModel.getShareInfo()?.apply {
            getRealView()?.shareInfo = this
        }
        getRealView()?.useNativeShare = viewModel.isNativeShareEnabled()
    }

    override fun createComponentView(orientation: Int): VideoShareView = with(context) {
        // the panel offers the copy-link entry; there is no add-to-desktop action on the video share path
        VideoShareView(context, orientation, needCopyLink = true, needAddDesktop = false).apply {
            backgroundColor = context.resources.getColor(R.color.video_control_panel_bg_color)
            onItemClickListener = this@PanelShareComponent
            onCancelClickListener = this@PanelShareComponent
            shareResultListener = this@PanelShareComponent
        }
    }

    override fun getPortraitHeight(): Int {
        // The 280 dp portrait height is converted to pixels on every call.
        return ConvertUtil.dp2px(PORTRAIT_HEIGHT)
    }

    override fun handle(message: Message) {
        when (message.event) {
            // Panel request: (shown, panel id)
            4 -> {
                // The casts expect a Boolean then a Number; a hide request or any other panel id
                // leaves the view untouched.
                if (message.first() as Boolean && (message.second() as Number).toInt() == 14) {
                    getRealView()?.updateData()
                }
            }
            // Share info changed
            10 -> {
                // Unlike initialization, a null from the view model is assigned here as is.
                getRealView()?.shareInfo = viewModel.getShareInfo()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The safe cast sends a null item when the view is null or its tag is not an
        // ActionSheetItem; the position is sent either way.
        dispatch(9, position, view?.tag as? ActionSheetItem)
        // The panel is closed after every item click, sent after event 9.
        dispatch(4, false, 0)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.share_cancel -> {
                dispatch(4, false, 0)
            }
        }
    }

    override fun onShareResult(type: ShareType, result: ShareResult) {
    }
}
