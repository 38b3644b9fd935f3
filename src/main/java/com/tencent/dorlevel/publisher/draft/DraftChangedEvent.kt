package com.tencent.dorlevel.publisher.draft

/**
 * 草稿改变事件
 */
class DraftChangedEvent
