/*
 * Bundles the Android context, component factory, message dispatcher and video view model that UI
 * components are created with and share.
 */
package com.tencent.dorlevel.av.controller.ui

import android.content.Context
import com.tencent.dorlevel.av.controller.viewmodel.MessageDispatcher
import com.tencent.dorlevel.av.controller.viewmodel.VideoViewModel

class ComponentContext(val context: Context,
                       val factory: UIComponentFactory,
                       val dispatcher: MessageDispatcher,
                       val viewModel: VideoViewModel)
