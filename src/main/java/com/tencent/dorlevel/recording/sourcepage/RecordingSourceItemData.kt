package com.tencent.dorlevel.recording.sourcepage

import com.tencent.dorlevel.wns.protocols.community.dubMaterial

/**
 * One dubbing material of a source page list, as the server sent it.
 */
class RecordingSourceItemData(val data: dubMaterial)
