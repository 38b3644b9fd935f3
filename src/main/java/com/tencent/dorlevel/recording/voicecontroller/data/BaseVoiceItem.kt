package com.tencent.dorlevel.recording.voicecontroller.data

/**
 * Both indices are transient fields, so serializers that honour transient never persist them.
 */
abstract class BaseVoiceItem(
  /**
   * 编辑器视图上父容器的索引值
   */
  @Transient var pictureIndex: Int,

  /**
   * RecyclerView adapter 里的位置
   */
  @Transient var adapterPosition: Int = 0
) {

  /**
   * 获取当前padding 和 trimmer 的控件宽度
   */
  abstract fun getWidthPx(): Int
}
