package com.tencent.dorlevel.navigation.subarea.channel

/**
 * A tab of the recommended channels (a tag classify): its name and id.
 */
data class RecommendChannelTabData(val name: String, val id: Long)
