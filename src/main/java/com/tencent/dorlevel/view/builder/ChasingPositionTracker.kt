package com.tencent.dorlevel.view.builder

/**
 * The position (from 1) of the tapped item of the feed's chasing row, sent with the follow and praise
 * reports of the recommend feed; 0 while no chasing item was tapped.
 */
object ChasingPositionTracker {
    var type: Int = 0
}
