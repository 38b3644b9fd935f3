/*
 * Mutable cursor position made of adapter, picture and segment indexes; the picture index starts
 * at -1.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

class CursorPositionInfo(var adapterIndex: Int = 0,
                         var pictureIndex: Int = -1,
                         var segmentIndex: Int = 0
)
