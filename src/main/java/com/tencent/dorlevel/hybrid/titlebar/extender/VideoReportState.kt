package com.tencent.dorlevel.hybrid.titlebar.extender

/**
 * Steps of one video start, in the order VideoPlayReport accepts them.
 */
enum class VideoReportState {
    VIDEO_STATE_STATE_IDLE,
    VIDEO_STATE_STATE_CLICK,
    VIDEO_STATE_PREPARE_INIT,
    VIDEO_STATE_WILL_APPEAR,
    VIDEO_STATE_CALL_PLAY,
    VIDEO_STATE_FIRST_I_FRAME
}
