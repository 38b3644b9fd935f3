package com.tencent.dorlevel.recording.sourcepage

import com.tencent.dorlevel.wns.protocols.community.tabItem

/**
 * One tab of the dubbing source page, as the server sent it.
 */
class RecordingSourceTabData(val data: tabItem)
