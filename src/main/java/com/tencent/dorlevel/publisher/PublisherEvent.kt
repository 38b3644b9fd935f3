package com.tencent.dorlevel.publisher

import android.os.Bundle

/**
 * An RxBus event of the publisher screen: 2 carries new settings under "keyConfig", 3 asks to
 * preview the media at "keyMediaPath".
 */
class PublisherEvent(val type: Int, bundle: Bundle? = null) {
    val data: Bundle? = bundle
}
